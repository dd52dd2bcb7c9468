/*
 * Keeps one boolean flag in KvStore under a fixed key. markShown sets it, and nothing here clears
 * it.
 */
package guide

import app.brirelor.KvStore

/** Whether the newcomer guide has been shown; it shows once. */
object GuideState {
    private const val KEY_GUIDE_SHOWN = "guide_shown"

    fun isGuideShown(): Boolean = KvStore.instance.getBoolean(KEY_GUIDE_SHOWN)

    fun markShown() = KvStore.instance.putBoolean(KEY_GUIDE_SHOWN, true)
}
