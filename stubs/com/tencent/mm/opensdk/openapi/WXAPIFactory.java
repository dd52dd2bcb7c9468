// Stand-in for the chat app's open SDK (com.tencent.mm.opensdk), a sign-in service that can't be had here.
// The chat app answers a sign-in request as the real one does: a moment later it opens the app's
// <package>.wxapi.WXEntryActivity with the answer, which handleIntent hands to the activity's handler.
// The answer carries a new authorization code each time.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public class WXAPIFactory {
    private static final String EXTRA_CODE = "_wxapi_sendauth_resp_code";
    private static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";
    private static final long ANSWER_MILLIS = 300;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Context app = context.getApplicationContext();
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Always true here, even on a device without the chat app, where the SDK answers
                // false.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Only sign-in requests get an answer here; any other request gives false, where
                // the SDK passes it on to the chat app.
                if (!(req instanceof SendAuth.Req)) return false;
                Intent answer = new Intent()
                        .setComponent(new ComponentName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity"))
                        .putExtra(EXTRA_CODE, UUID.randomUUID().toString())
                        .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                new Handler(Looper.getMainLooper()).postDelayed(() -> app.startActivity(answer), ANSWER_MILLIS);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_CODE)) return false;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = SendAuth.Resp.ERR_OK;
                resp.code = intent.getStringExtra(EXTRA_CODE);
                resp.state = intent.getStringExtra(EXTRA_STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
