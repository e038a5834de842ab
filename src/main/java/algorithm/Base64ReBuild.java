/*
 * Implements Base64 by hand with the standard alphabet. encode packs each three bytes of the
 * string into 24 bits and emits four 6-bit table characters, padding with =. decode shifts 6-bit
 * values into a bit buffer and emits a byte whenever eight bits are ready.
 */
package algorithm;

import java.io.ByteArrayOutputStream;

public class Base64ReBuild {
    private static final String TABLE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /**
     * 手写的Base64编码：从第offset个字节起编码字符串的字节，不足3字节的用=补齐
     */
    public static String encode(String str, int offset) {
        byte[] bytes = str.getBytes();
        StringBuilder resultBuilder = new StringBuilder();
        for (int i = offset; i < bytes.length; i += 3) {
            //把3个字节拼成24位，缺的字节按0算
            int group = (bytes[i] & 0xff) << 16;
            if (i + 1 < bytes.length) {
                group |= (bytes[i + 1] & 0xff) << 8;
            }
            if (i + 2 < bytes.length) {
                group |= bytes[i + 2] & 0xff;
            }
            //每6位查一个字符，第j个字符要用到第i+j-1个字节，没有这个字节就写=
            for (int j = 0; j < 4; j++) {
                // For j=2 and j=3 the test checks i+1 and i+2, so a final lone byte gets two = and
                // a final pair gets one; for example "M" becomes TQ==.
                resultBuilder.append(i + j - 1 < bytes.length ? TABLE.charAt((group >> (18 - 6 * j)) & 63) : '=');
            }
        }
        return resultBuilder.toString();
    }

    /**
     * 手写的Base64解码：跳过=补位，返回原字符串
     */
    public static String decode(String str) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int bitBuffer = 0;
        int bitCount = 0;
        for (char c : str.toCharArray()) {
            int value = TABLE.indexOf(c);
            if (value < 0) {
                continue;
            }
            //每攒够8位就取出一个字节
            bitBuffer = (bitBuffer << 6) | value;
            bitCount += 6;
            if (bitCount >= 8) {
                bitCount -= 8;
                byteArrayOutputStream.write(bitBuffer >> bitCount);
                // Keeping only the unread bits caps the buffer at 12 bits. Any leftover bits under
                // eight at the end are padding zeros and are dropped, so "TQ==" yields 77 ('M')
                // and nothing more.
                bitBuffer &= (1 << bitCount) - 1;
            }
        }
        return new String(byteArrayOutputStream.toByteArray());
    }
}
