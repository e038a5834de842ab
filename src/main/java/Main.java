/*
 * Reads the whole source file into one string, runs it through the algorithm and mode named by the
 * first two arguments, and writes the result to the target file. Arguments are algorithm, mode,
 * source path and target path, in that order.
 */
import algorithm.Base64ReBuild;
import algorithm.GzipImpl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class Main {
    public static void main(String[] args) throws IOException {
        String algorithmName = args[0];
        String mode = args[1];
        String targetPath = args[3];
        String sourcePath = args[2];
        // The target file is created or emptied here, before the source is read, even when the
        // arguments match no case.
        FileWriter targetWriter = new FileWriter(targetPath);
        FileReader sourceReader = new FileReader(sourcePath);
        BufferedReader bufferedReader = new BufferedReader(sourceReader);
        StringBuilder sourceStrBuilder = new StringBuilder();

        String line;
        // readLine strips line terminators, so "ab\ncd" becomes "abcd".
        while ((line = bufferedReader.readLine()) != null) {
            sourceStrBuilder.append(line);
        }
        String sourceText = sourceStrBuilder.toString();
        System.out.println("===========================我是分割线================================");
        // Cases break only inside a matching mode branch, so "base64rebuild" with mode "zip" falls
        // through into the gzip case.
        switch (algorithmName) {
            case "base64rebuild":
                if ("encrypt".equals(mode)) {
                    targetWriter.write(Base64ReBuild.encode(sourceText, 0));
                    break;
                } else if ("decrypt".equals(mode)) {
                    targetWriter.write(Base64ReBuild.decode(sourceText));
                    break;
                }
            case "gzip":
                if ("zip".equals(mode)) {
                    targetWriter.write(GzipImpl.zip(sourceText));
                    break;
                } else if ("unzip".equals(mode)) {
                    targetWriter.write(GzipImpl.unzip(sourceText));
                    break;
                }
            default:
                System.out.println("*——*骚年，看下是不是参数错了*——*");
                break;
        }

        // Closing the writer flushes the result to the target file.
        targetWriter.close();
        bufferedReader.close();
    }

}
