/*
 * Resource id constants for two layouts, one of which TTDrawView inflates.
 */
package com.synovan.draw;

public final class R$layout {
    public static final int recycle_view_lrv = 2131427734;
    public static final int tiktok_news = 2131427749;
}
