/*
 * Top-level keys, properties and functions over KvStore, ApiClient's context and
 * UserInfoChangeDelegate. The computed properties read their source on every access, so nothing is
 * held in memory. packageName and getCacheVersionName need a context, so they work only after
 * ApiClient.init has set it. Before that, the lateinit context throws.
 */
package com.inland.clibrary.bi.core.cache

import android.content.pm.PackageManager
import app.brirelor.KvStore
import com.inland.clibrary.net.okcore.ApiClient
import com.utils.library.delegate.UserInfoChangeDelegate

// What the client keeps of the server's answers and of this install, in KvStore.

private const val KEY_ANDROID_ID = "cache_android_id"
/**
 * Each key names one stored value, and changing a key string leaves the value stored under the old
 * key unread.
 */
private const val KEY_SOURCE = "cache_source"
private const val KEY_VARIANT = "cache_variant"
private const val KEY_USER_LEVEL = "cache_user_level"
private const val KEY_REWARD_PLAY_NUMBER = "cache_reward_play_number"
private const val KEY_CAN_PLAY_REWARD = "cache_can_play_reward"

/** The variant of the app's config under which withdrawals go straight on after a login. */
private const val NORMAL_VARIANT = "normal"

/** The chat app's id for this app. */
val cacheWxId: String = "YOUR_WX_APP_ID"

/** The signed-in user's chat-app open id, as UserInfoChangeDelegate keeps the login; null when nobody is signed in. */
val cacheWxOpenId: String?
    get() = UserInfoChangeDelegate.getUserLoginInfo()?.openid

val packageName: String
    get() = ApiClient.context.packageName

val userLevel: String
    get() = KvStore.instance.getString(KEY_USER_LEVEL)

val rewardPlayNumber: Int
    get() = KvStore.instance.getInt(KEY_REWARD_PLAY_NUMBER)

/**
 * A null, empty or whitespace-only open id counts as not logged in.
 */
fun wxLogined(): Boolean = !cacheWxOpenId.isNullOrBlank()

fun saveAndroidId(androidId: String) = KvStore.instance.putString(KEY_ANDROID_ID, androidId)

fun getCacheAndroidId(): String = KvStore.instance.getString(KEY_ANDROID_ID)

fun saveSource(track: String) = KvStore.instance.putString(KEY_SOURCE, track)

fun saveVariant(variant: String) = KvStore.instance.putString(KEY_VARIANT, variant)

/**
 * This is an exact, case-sensitive match, so any other stored variant, for example "Normal", gives
 * false.
 */
fun isNormalVariant(): Boolean = KvStore.instance.getString(KEY_VARIANT) == NORMAL_VARIANT

fun saveUserLevel(level: String) = KvStore.instance.putString(KEY_USER_LEVEL, level)

fun saveRwardPlayNumber(number: Int) = KvStore.instance.putInt(KEY_REWARD_PLAY_NUMBER, number)

/** Until the server has said otherwise, rewarded videos may be played. */
fun getCacheCanPlayReward(): Boolean = KvStore.instance.getBoolean(KEY_CAN_PLAY_REWARD, true)

/**
 * Overrides the default of true in getCacheCanPlayReward. Once false is saved, it stays false
 * until true is saved again.
 */
fun saveTodyCanPlayReward(allow: Boolean) = KvStore.instance.putBoolean(KEY_CAN_PLAY_REWARD, allow)

fun getCacheVersionName(): String = ApiClient.context.let {
    // A package with no versionName gives an empty string.
    it.packageManager.getPackageInfo(it.packageName, PackageManager.GET_META_DATA).versionName.orEmpty()
}
