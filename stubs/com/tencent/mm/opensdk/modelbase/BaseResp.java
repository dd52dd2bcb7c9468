// Stand-in for the chat app's open SDK (com.tencent.mm.opensdk), a sign-in service that can't be had here.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public static final int ERR_OK = 0;

    public int errCode;
}
