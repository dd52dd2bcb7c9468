/*
 * Hands the incoming intent to the chat SDK. On a successful sign-in answer, it sends the answer's
 * code to the server method app.wx.login to get a UserInfo. The screen has no view of its own and
 * finishes on every path.
 */
package com.tornebex.cd.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.inland.clibrary.bi.core.cache.cacheWxId
import com.inland.clibrary.net.okcore.catchError
import com.inland.clibrary.net.okcore.okhttpFlowRequest
import com.rp.una.net.KeyModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.utils.library.delegate.UserInfoChangeDelegate
import com.utils.library.entity.UserInfo
import common.showToast
import kotlinx.coroutines.launch

/**
 * Where the chat app answers a sign-in: the server turns the answer's code into the user, whom
 * UserInfoChangeDelegate saves and announces ("WX_LOGIN").
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent returns false when the intent was not the SDK's, and then the activity
        // closes at once.
        if (!WXAPIFactory.createWXAPI(this, cacheWxId, true).handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Non-auth answers, and any errCode other than ERR_OK such as a cancelled sign-in, finish
        // here without sending a request.
        val code = (resp as? SendAuth.Resp)?.takeIf { it.errCode == BaseResp.ERR_OK }?.code ?: return finish()
        lifecycleScope.launch {
            okhttpFlowRequest("app.wx.login", UserInfo::class.java, KeyModel().of("code", code)) { showToast(it.error) }
                .catchError { showToast(message.orEmpty()) }
                .collect { UserInfoChangeDelegate.saveLoginInfo(it) }
            // collect suspends until the flow completes, so finish runs only after the login is
            // saved or the error is shown.
            finish()
        }
    }
}
