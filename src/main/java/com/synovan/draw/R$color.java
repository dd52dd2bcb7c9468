/*
 * Resource id constant for the tab_text color in this package.
 */
package com.synovan.draw;

public final class R$color {
    public static final int tab_text = 2131035016;
}
