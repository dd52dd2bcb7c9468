/*
 * attach runs the query in the activity's lifecycleScope, so it is cancelled when the activity is
 * destroyed. On success, the recorded play count and today's allowance are saved through the bi
 * cache helpers.
 */
package initializer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.inland.clibrary.bi.core.cache.saveRwardPlayNumber
import com.inland.clibrary.bi.core.cache.saveTodyCanPlayReward
import com.inland.clibrary.net.okcore.ApiRequestService
import kotlinx.coroutines.launch

/** What the main screen sets up when it opens: today's rewarded-video allowance, from the server. */
class MainInitializer {

    fun attach(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            // Only a success callback is passed.
            ApiRequestService.INSTANCES.rewardedConnector.queryRewardAllow({
                saveRwardPlayNumber(it.recordValue)
                saveTodyCanPlayReward(it.allow)
            })
        }
    }
}
