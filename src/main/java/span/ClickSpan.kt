package span

/** A tappable stretch of a text, from start (inclusive) to end (exclusive). */
data class ClickSpan(val start: Int, val end: Int, val function: () -> Unit)
