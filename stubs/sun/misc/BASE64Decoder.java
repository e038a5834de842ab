// Stand-in for the JDK 8 internal class sun.misc.BASE64Decoder, removed in Java 9: hands on to java.util.Base64's MIME codec.
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {
    public byte[] decodeBuffer(String str) throws IOException {
        return Base64.getMimeDecoder().decode(str);
    }
}
