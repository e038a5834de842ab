/*
 * Compresses a string with gzip and encodes the bytes as Base64 text, and unzip reverses both
 * steps. Both methods use the platform default charset for the string-to-byte conversion in each
 * direction. Each method catches and prints any failure and then returns whatever output was
 * produced so far, so an error shows up as partial or empty text rather than as an exception.
 */
package algorithm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class GzipImpl {
    /**
     * 用gzip压缩字符串，返回Base64编码后的结果
     */
    public static String zip(String originStr) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutputStream = null;

        try {
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            // getBytes uses the platform default charset, the same charset unzip uses when it
            // rebuilds the string.
            gzipOutputStream.write(originStr.getBytes());
        } catch (Exception e) {
            System.out.println("GzipImpl->zip压缩异常");
            e.printStackTrace();
        } finally {
            // The close must run before the bytes are read at the return, because closing finishes
            // the deflate data and writes the gzip trailer; without it the output could not be
            // unzipped.
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();

                } catch (Exception e) {
                    System.out.println("GzipImpl->zip压缩异常");
                    e.printStackTrace();
                }
            }
        }
        return new BASE64Encoder().encodeBuffer(byteArrayOutputStream.toByteArray());
    }


    /**
     * 先Base64解码，再用gzip解压，返回原字符串
     */
    public static String unzip(String zipStr) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gzipInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(new BASE64Decoder().decodeBuffer(zipStr));
            //使用GZIPInputStream造一个gzipInputStream出来
            gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            // Decompressed data is copied in chunks of up to 1024 bytes until read returns -1 at
            // the end of the stream.
            byte[] buffer = new byte[1024];
            int n;
            while ((n = gzipInputStream.read(buffer)) > 0) {
                //将该对象的特定字节数组写入此 byte 数组输出流。用字节数组写数据
                byteArrayOutputStream.write(buffer, 0, n);
            }
        } catch (Exception e) {
            System.out.println("GzipImpl->unzip解压异常");
            e.printStackTrace();
        } finally {
            if (gzipInputStream != null) {
                try {
                    gzipInputStream.close();
                } catch (IOException e) {
                    System.out.println("GzipImpl->unzip解压异常");
                    e.printStackTrace();
                }
            }
        }
        return new String(byteArrayOutputStream.toByteArray());
    }
}
