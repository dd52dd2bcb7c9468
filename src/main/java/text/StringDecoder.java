/*
 * Returns the given text as it is; null in gives null out.
 */
package text;

/** Hands back the text it is given. */
public class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
