/*
 * resolve is an identity function: the same reference comes back, null included.
 */
package Texts;

/** Hands back the text it is given. */
public class TextResolver {
    public static String resolve(String text) {
        return text;
    }
}
