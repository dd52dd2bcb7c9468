/*
 * Layout ids as compile-time int constants, which javac copies into the code that reads them.
 */
package com.module.jibumain;

/**
 * Layout ids of this module's first bindings; the packaged resource table gives the same numbers
 * (public.xml).
 */
public final class R$layout {
    public static final int fragment_main = 0x7f0b0200;
    public static final int main_header = 0x7f0b0201;
}
