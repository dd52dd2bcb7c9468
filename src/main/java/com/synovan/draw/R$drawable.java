/*
 * Resource id constant for the baidu_no_network drawable in this package.
 */
package com.synovan.draw;

public final class R$drawable {
    public static final int baidu_no_network = 2131165312;
}
