/*
 * Utility functions for screens that need device checks, timers, an APK download and install, a
 * WeChat login and a single location fix. checkEnv gathers device and account data and sends it to
 * RxInit. It passes the returned status to checkUserSafe, and resolveUserSafeResponse turns that
 * verdict into success or ktxKillAppDialog. downloadApkInstall hands the finished file to
 * installApk, and registerWx reuses showSimpleDialogMessage for its prompt. Results leave through
 * callbacks, LiveDataBus and NetTractEventObject events, so callers must pass a live
 * LifecycleOwner or activity.
 */
package com.utils.library.utils

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.brirelor.ChannelUtils
import common.LiveDataBus
import app.brirelor.Logger
import app.brirelor.ToastUtils
import common.isNotBlankOrNull
import device.DeviceIdHelper
import com.inland.clibrary.R
import com.inland.clibrary.bi.NetTractEventObject
import com.inland.clibrary.bi.core.cache.getCacheVersionName
import com.inland.clibrary.bi.core.cache.getCacheWxId
import com.inland.clibrary.bi.core.cache.getCacheWxOpenId
import com.inland.clibrary.net.model.response.CheckUserSafeResponse
import com.inland.clibrary.net.okcore.ApiRequestService
import com.rallevio.tt.bi.wz.FAdsLocation
import com.rp.una.RxCallback
import com.rp.una.RxInit
import com.rp.una.net.KeyModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.utils.library.application.CBApplication
import com.utils.library.bi.EventType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file

/**
 * Runs a two-stage environment check: an RxInit request first, then a checkUserSafe call with the
 * returned status. success runs only if the safety response or the isFailCanEnter path allows
 * entry; every failure path ends in ktxKillAppDialog.
 */
fun FragmentActivity.checkEnv(
    isFailCanEnter: Boolean = false,
    amount: Int = 0,
    scene: CheckEnvScene,
    success: () -> Unit,
) {
    // The scene is set before reading bd_did, so the id is fetched under the current scene.
    DeviceIdHelper.setScene(scene.value)
    val bdDid = DeviceIdHelper.getBdDid()
    Logger.debug("bd_did==$bdDid")
    val osVersion = Build.VERSION.RELEASE
    Logger.debug("os_version==$osVersion")
    val deviceBrand = Build.BRAND
    val deviceModel = Build.MODEL
    val uin = getCacheWxOpenId()
    val versionName = getCacheVersionName()
    val keyModel = KeyModel().of("action", scene.value)
        .of("bd_did", bdDid)
        .of("os_version", osVersion)
        .of("device_brand", deviceBrand)
        .of("device_type", deviceModel)
        .of("channel", ChannelUtils.getChannel(this))
        .of("activity_id", scene.value)
        .of("app_version", versionName)
    // amount is sent only when positive; the default of 0 leaves the key out of the request.
    if (amount>0){
        keyModel.of("amount", amount)
    }
    // open_id is added only when the cached open id is non-blank; otherwise the request goes
    // without it.
    if (!uin.isNotBlankOrNull()) {

    } else {
        keyModel.of("open_id", uin)
    }
    RxInit.with(this)
        .env("points.toutiao.fire.check", keyModel,
            object : RxCallback() {
                // res is parsed as an integer both for tracking and as the checkUserSafe argument.
                override fun success(res: String) {
                    // A status of -1 is not reported as a USER_TITLE event, but it is still passed
                    // on to checkUserSafe.
                    if (res.toInt() != -1) {
                        NetTractEventObject.tractEventMap(
                            EventType.USER_TITLE.value,
                            mapOf("state" to res)
                        )
                    }

                    // The check starts once the activity is at least CREATED, and the block is
                    // cancelled when the lifecycle is destroyed.
                    lifecycleScope.launchWhenCreated {
                        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                            // The response goes to resolveUserSafeResponse, and a request failure
                            // shows the retry dialog. The last lambda, passed with isFailCanEnter,
                            // calls success directly.
                            ApiRequestService.INSTANCES.userConnector.checkUserSafe(this@checkEnv, res.toInt(), {
                                resolveUserSafeResponse(it, this@checkEnv,success)
                            }, {
                                ktxKillAppDialog(this@checkEnv, "检测失败请重试")
                            }, isFailCanEnter,{
                                success()
                            })

                        }
                    }
                }
                // The error text is both tracked as the state and shown in the dialog.
                override fun failed(code: String, error: String) {
                    NetTractEventObject.tractEventMap(
                        EventType.USER_TITLE.value,
                        mapOf("state" to error)
                    )
                    ktxKillAppDialog(this@checkEnv, error)
                }
            })
}


/**
 * Starts a countdown that ticks every 1000 ms and calls finishCallback once at the end. For
 * example, 5000 ms gives ticks with the remaining milliseconds, then the finish callback.
 */
fun countDownTimeUtil(
    millisInFuture: Long,
    lifecycleOwner: LifecycleOwner,
    finishCallback: () -> Unit,
    tickCallback: (Long) -> Unit = {},
) {
    val timer = object : TimerLifecycle(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            tickCallback(millisUntilFinished)
        }

        override fun onFinish() {
            // cancel is called before finishCallback so the timer is stopped before any follow-up
            // work runs.
            cancel()
            finishCallback()
        }
    }
    // The timer is registered as an observer of the owner's lifecycle before it starts.
    lifecycleOwner.lifecycle.addObserver(timer)
    timer.start()
}

/**
 * Downloads the APK at url and returns the Disposable, so the caller can cancel the download. The
 * outcome is tracked as a DRAINAGE_DOWNLOAD event, and install starts only on completion.
 */
fun Context.downloadApkInstall(url: String): Disposable {
    ToastUtils.showToast(this, "1.4倍奖励！内测产品，正在准备红包....")
    return url.download()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onError = {
                NetTractEventObject.tractEventMap(
                    EventType.DRAINAGE_DOWNLOAD.value,
                    mapOf("state" to "失败")
                )
            },
            onComplete = {
                NetTractEventObject.tractEventMap(
                    EventType.DRAINAGE_DOWNLOAD.value,
                    mapOf("state" to "成功")
                )
                installApk(this, url.file())
            },
            onNext = {

            }
        )
}

/**
 * Opens the system package installer for file. The new-task flag allows a non-activity Context,
 * and the read-grant flag lets the installer open the content URI.
 */
fun installApk(context: Context, file: File) {
    val intent = Intent(Intent.ACTION_VIEW)
    val authority = context.packageName + ".file.provider"
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
        // FileProvider throws IllegalArgumentException if this authority does not match a
        // configured provider path for the file.
        FileProvider.getUriForFile(context, authority, file)
    } else {
        Uri.fromFile(file)
    }
    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(intent)
}


/**
 * Starts a WeChat authorization request, optionally after a confirmation dialog. The login result
 * arrives later on the WX_LOGIN LiveDataBus channel, and callback receives it while lifecycleOwner
 * is active.
 */
fun Context.registerWx(showPrompt: Boolean = true, lifecycleOwner: LifecycleOwner, callback: (Boolean) -> Unit) {
    if (showPrompt) {
        showSimpleDialogMessage("请先进行微信登录", getString(R.string.dialog_wx_yes), getString(R.string.dialog_wx_cancel), DialogInterface.OnClickListener { _, _ ->
            LiveDataBus.get().with("WX_LOGIN", Boolean::class.java).observe(lifecycleOwner, Observer { callback(it) })
            val wxapi = WXAPIFactory.createWXAPI(this, getCacheWxId(), true)
            if (wxapi != null) {
                wxapi.registerApp(getCacheWxId())
                // Without the WeChat app installed, only a toast is shown and callback never
                // fires.
                if (!wxapi.isWXAppInstalled) {
                    ToastUtils.showToast(this, "没有安装微信");
                } else {

                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "inland_weather_wx_state"
                    wxapi.sendReq(req)
                }
            }
        })
    } else {
        // Same flow as the dialog branch, run immediately without asking the user.
        LiveDataBus.get().with("WX_LOGIN", Boolean::class.java).observe(lifecycleOwner, Observer { callback(it) })
        val wxapi = WXAPIFactory.createWXAPI(this, getCacheWxId(), true)
        if (wxapi != null) {
            wxapi.registerApp(getCacheWxId())
            if (!wxapi.isWXAppInstalled) {
                ToastUtils.showToast(this, "没有安装微信");
            } else {

                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "inland_weather_wx_state"
                wxapi.sendReq(req)
            }
        }
    }
}

/**
 * Maps the safety verdict to an outcome. A blackType of 0 passes. A nonzero blackType with
 * interType AD_CLICK_RATE shows a warning and then passes. Any other nonzero case, including an
 * empty interType, shows ktxKillAppDialog and calls fail.
 */
fun resolveUserSafeResponse(response: CheckUserSafeResponse, context: Context, success: () -> Unit, fail: () -> Unit = {}) {
    if (response.blackType == 0) {
        success()
    } else if (response.blackType != 0 && response.interType.length > 0) {
        if (response.interType == "AD_CLICK_RATE") {
            val alertDialog = AlertDialog.Builder(context) //创建对话框
            alertDialog.setTitle("提示：") // 设置对话框标题
            alertDialog.setMessage(response.interName) // 设置显示的内容
            alertDialog.setPositiveButton("确定") { _, _ ->
            }
            alertDialog.setCancelable(true)
            // success runs on any dismissal, including the OK button and back, because the dialog
            // is cancelable.
            alertDialog.setOnDismissListener {
                Logger.debug("点击频率过快 弹窗消失")
                success()
            }
            alertDialog.show()

        } else {
            ktxKillAppDialog(context, response.interName)
            fail()
        }


    } else {
        ktxKillAppDialog(context, response.interName)
        fail()
    }
}

/**
 * Shows a non-cancelable dialog. With a listener, the positive button runs it and the negative
 * button cancels; without one, there is a single acknowledge button.
 */
fun Context.showSimpleDialogMessage(
    message: String,
    yesContent: String = getString(R.string.text_yes),
    cancleContent: String = getString(R.string.text_cancel),
    listener: DialogInterface.OnClickListener? = null
) {
    val builder = AlertDialog.Builder(this)
    builder.setMessage(message)
    builder.setCancelable(false)
    if (listener != null) {
        builder.setPositiveButton(yesContent, listener)
        builder.setNegativeButton(cancleContent) { dialog, i ->
            dialog.cancel()
        }
    } else {
        builder.setPositiveButton(R.string.text_know) { dialog, id ->
            dialog.dismiss()
        }
    }
    // Nothing is shown unless this is an AppCompatActivity that is not finishing, so other
    // contexts get no dialog.
    if (this is AppCompatActivity && !this.isFinishing) {
        val dialog = builder.show()
        dialog.setCanceledOnTouchOutside(false)
    }
}

/**
 * Requests one location fix when both location permissions are granted. Without them, or without
 * an enabled provider, location is never called.
 */
fun Context.tryStartAndGetLocation( location: (Double, Double) -> Unit = { _, _ -> }) {

    val criteria = Criteria()
    criteria.accuracy = Criteria.ACCURACY_FINE
    criteria.isSpeedRequired = false
    criteria.isAltitudeRequired = false
    criteria.isBearingRequired = false
    criteria.isCostAllowed = true
    criteria.powerRequirement = Criteria.POWER_LOW

    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
    ) {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The true flag limits the choice to enabled providers, so a null or empty result means
        // none fits the criteria.
        val bestProvider = locationManager.getBestProvider(criteria, true)
        if (!TextUtils.isEmpty(bestProvider)) {
            locationManager.requestLocationUpdates(bestProvider!!, 1000L, 0f, object : LocationListener {
                override fun onLocationChanged(newLocation: Location) {
                    // Fixes with a non-positive latitude or longitude are ignored, and updates
                    // continue. The report sends whole degrees, so 31.23, 121.47 becomes 31,121.
                    if (newLocation.latitude > 0 && newLocation.longitude > 0) {
                        FAdsLocation.report(
                            CBApplication.instance(),
                            "user_pc",
                            "number",
                            newLocation.latitude.toInt().toString() + "," + newLocation.longitude.toInt())
                        location(newLocation.latitude, newLocation.longitude)
                        Logger.debug("latitude==${newLocation.latitude}===longitude===${newLocation.longitude}")
                        // Removing the listener after the first accepted fix makes this a one-shot
                        // request.
                        locationManager.removeUpdates(this)
                    }
                }
            })
        }
    }

}
