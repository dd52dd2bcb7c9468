/*
 * decode is an identity function: the same reference comes back, null included.
 */
package codec;

/** Hands back the text it is given. */
public class StringCodec {
    public static String decode(String text) {
        return text;
    }
}
