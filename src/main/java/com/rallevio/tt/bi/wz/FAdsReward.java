/*
 * put stamps the moment a placement's ad appears. env takes that stamp away, classifies the
 * reward, sends wz_reward and hands the type to the callback.
 */
package com.rallevio.tt.bi.wz;

import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.rallevio.tt.bi.track.AdEvents;

import java.util.HashMap;
import java.util.Map;

/**
 * Reward checks: a reward counts (type -1) when the ad was shown and the SDK verified it as watched
 * through; a video that was not watched through is refused as skipped (type 1), one that was never
 * shown otherwise (type 2).
 */
public class FAdsReward {
    public static final int GENUINE = -1;
    public static final int SKIPPED = 1;
    public static final int NOT_SHOWN = 2;

    private static final Map<String, Long> shownAt = new HashMap<>();

    public interface RewardVerify {
        void verify(int type, String errorMsg);
    }

    /** Records that an ad of the placement is on screen. */
    public static synchronized void put(String placementId) {
        shownAt.put(placementId, System.currentTimeMillis());
    }

    public static void env(Context context, String placementId, RewardItem rewardItem, RewardVerify verify) {
        Long shown;
        synchronized (FAdsReward.class) {
            // Removing the stamp means one show pays out once: put, then env with a verified item
            // gives -1, and a second env for that placement gives 2.
            shown = shownAt.remove(placementId);
        }
        // A null reward item counts as skipped when the ad was shown.
        int type = shown == null ? NOT_SHOWN : rewardItem != null && rewardItem.rewardVerify() ? GENUINE : SKIPPED;
        AdEvents.send("wz_reward", "placementId", String.valueOf(placementId), "type", type);
        // The message is empty only for a genuine reward.
        verify.verify(type, type == GENUINE ? "" : type == SKIPPED ? "video skipped" : "ad not shown");
    }
}
