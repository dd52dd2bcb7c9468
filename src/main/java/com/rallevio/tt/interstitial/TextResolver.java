/*
 * Both methods return their argument unchanged, null included, and keep no state.
 */
package com.rallevio.tt.interstitial;

/** Hands back the text it is given. */
public class TextResolver {
    public static String resolve(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}
