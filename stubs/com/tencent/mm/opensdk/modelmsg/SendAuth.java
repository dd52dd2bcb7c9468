// Stand-in for the chat app's open SDK (com.tencent.mm.opensdk), a sign-in service that can't be had here.
// A sign-in request, and its answer: an authorization code the app's server exchanges for the user.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /**
     * Only the code and state come back here; the SDK's own answer also carries url, lang and
     * country.
     */
    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
