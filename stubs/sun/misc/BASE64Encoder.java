// Stand-in for the JDK 8 internal class sun.misc.BASE64Encoder, removed in Java 9: hands on to java.util.Base64's MIME codec.
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {
    public String encodeBuffer(byte[] bytes) {
        // The JDK 8 class ends its output with a line break; this one does not.
        return Base64.getMimeEncoder(76, "\n".getBytes()).encodeToString(bytes);
    }
}
