/*
 * Drives Main.main end to end through two temporary files. It checks base64rebuild output against
 * java.util.Base64, checks that a gzip zip then unzip round trip restores the text, and checks
 * that an unknown mode prints an error and leaves the target empty. Two further tests call
 * Base64ReBuild and GzipImpl directly.
 */
import algorithm.Base64ReBuild;
import algorithm.GzipImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainTest {
    private static final String TEXT = "骚年，Base64 与 gzip 的测试文本!";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Both files are created empty, so a run that writes nothing reads back as the empty string.
     */
    private String run(String algorithmName, String mode, String sourceText) throws Exception {
        File source = folder.newFile();
        File target = folder.newFile();
        Files.writeString(source.toPath(), sourceText);
        Main.main(new String[]{algorithmName, mode, source.getPath(), target.getPath()});
        return Files.readString(target.toPath());
    }

    @Test
    public void base64rebuildEncryptWritesStandardBase64() throws Exception {
        assertEquals(Base64.getEncoder().encodeToString(TEXT.getBytes()), run("base64rebuild", "encrypt", TEXT));
    }

    @Test
    public void base64rebuildDecryptWritesTextBack() throws Exception {
        assertEquals(TEXT, run("base64rebuild", "decrypt", Base64.getEncoder().encodeToString(TEXT.getBytes())));
    }

    @Test
    public void base64rebuildPadsAndDecodesEachRemainder() {
        // One case for each leftover byte count: one, two and zero bytes after the last full
        // group.
        String[][] cases = {{"M", "TQ=="}, {"Ma", "TWE="}, {"Man", "TWFu"}};
        for (String[] pair : cases) {
            assertEquals(pair[1], Base64ReBuild.encode(pair[0], 0));
            assertEquals(pair[0], Base64ReBuild.decode(pair[1]));
        }
        // Offset 1 skips the M, so only "an" is encoded and one = pads it.
        assertEquals("YW4=", Base64ReBuild.encode("Man", 1));
    }

    @Test
    public void gzipUnzipTurnsZipBack() throws Exception {
        assertEquals(TEXT, run("gzip", "unzip", run("gzip", "zip", TEXT)));
    }

    @Test
    public void wrongModePrintsMessageAndWritesNothing() throws Exception {
        // The original stream is restored in finally so a failed assertion doesn't leave later
        // tests printing into this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            assertEquals("", run("gzip", "squeeze", TEXT));
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString("UTF-8").contains("参数错了"));
    }

    @Test
    public void gzipUnzipOfTextThatIsNotGzipGivesEmpty() {
        assertEquals("", GzipImpl.unzip("bm90IGd6aXA="));
    }
}
