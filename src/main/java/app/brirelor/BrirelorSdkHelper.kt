/*
 * Helpers that send the user to the home screen, log configured ids, and fetch a device id through
 * Main.getQueryID. The fetched id is saved in DeviceIdStore before the caller's callback runs.
 * ensureLogin relies on that stored id: it runs the block at once when an id is stored, and
 * otherwise only after the query calls back. Each query records a start event and a result event
 * through NetTractEventObject.
 */
package app.brirelor

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.shuzilm.core.Main
import com.inland.clibrary.bi.NetTractEventObject
import ad.RewardAdManager

object BrirelorSdkHelper {
/**
 *jumpHome动作
 */
fun goHome(context: Context) {
    val intent = Intent(Intent.ACTION_MAIN)
    // Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a context that is not an Activity
    // throws.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.addCategory(Intent.CATEGORY_HOME)
    context.startActivity(intent)
}

/**
 * 打印各种id
 */
fun logAppIds() {
    Logger.error("Bi_id==YOUR_BI_ID")
    Logger.error("tradplus app id==YOUR_TRADPLUS_APP_ID")

    Logger.error("激励视频 id==${RewardAdManager.getRewardVideoId()}")
    Logger.error("native id==YOUR_NATIVE_AD_ID")
    Logger.error("开屏 id==YOUR_SPLASH_AD_ID")
    Logger.error("插屏 id==YOUR_INTERSTITIAL_AD_ID")

    Logger.error("wx id==YOUR_WX_APP_ID")
    Logger.error("wx SecretID==YOUR_WX_SECRET")
}

/**
 * 获取数孪id
 */
fun Context.queryBrirelorId(success: (did: String?) -> Unit) {
    NetTractEventObject.tractEventJson(
        "brirelor_id", mapOf("start" to "开始调用")
    )
    Main.getQueryID(this, ChannelUtils.getChannel(this), "optMsg", 1
    ) { did ->
        NetTractEventObject.tractEventJson(
            "brirelor_id", mapOf("id" to (did ?: ""))
        )
        // A null did is stored as "", so getDid stays empty and the next ensureLogin queries
        // again.
        DeviceIdStore.saveDid(did ?: "")
        // The callback gets the value read back from storage, so a null did arrives as "" and
        // never as null.
        success.invoke(DeviceIdStore.getDid())

    }
}

fun queryId(context: Context, success: (did: String?) -> Unit) = context.queryBrirelorId(success)

/**
 * Runs block once this install has its device id, asking for it first when none is stored.
 */
fun ensureLogin(context: Context, block: () -> Unit) {
    // The block runs once the query calls back, even if the returned id is empty. If no callback
    // comes, the block never runs.
    if (DeviceIdStore.getDid().isEmpty()) context.queryBrirelorId { block() } else block()
}

fun requestLogin(activity: FragmentActivity, block: () -> Unit) = ensureLogin(activity, block)
}

/**
 * Returns the same object, typed as LiveData so callers see no setters.
 */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this
