package listener

/** What a one-page-at-a-time list tells about its pages. */
interface OnViewPagerListener {
    /** A page left the screen; isRight: the list moved on to a later page. */
    fun onPageRelease(isRight: Boolean, position: Int)

    /** The first page is laid out. */
    fun onInitComplete()

    /** The list settled on a page; isBottom: it is the last one loaded. */
    fun onPageSelected(position: Int, isBottom: Boolean)
}
