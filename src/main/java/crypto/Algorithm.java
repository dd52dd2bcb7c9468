/*
 * enc keeps no state and returns its argument unchanged, null included.
 */
package crypto;

/** Hands back the text it is given. */
public class Algorithm {
    public static String enc(String text) {
        return text;
    }
}
