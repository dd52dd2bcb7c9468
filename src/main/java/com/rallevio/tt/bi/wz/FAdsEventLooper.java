/*
 * Writes the tag, the queue and the cached queue as one line through Logger's error call; nothing
 * is sent.
 */
package com.rallevio.tt.bi.wz;

import app.util.Logger;

/** Logs the rewarded ad units' queue and the units loaded from it. */
public class FAdsEventLooper {
    public static void track(String tag, String queue, String cachedQueue) {
        Logger.logError("FAdsEventLooper", tag + " queue=" + queue + " cached=" + cachedQueue);
    }
}
