/*
 * Resource id constants for three views used by this package's layouts.
 */
package com.synovan.draw;

public final class R$id {
    public static final int news_frame = 2131232014;
    public static final int rv = 2131232181;
    public static final int srl = 2131232291;
}
