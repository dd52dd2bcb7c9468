// Stand-in for the chat app's open SDK (com.tencent.mm.opensdk), a sign-in service that can't be had here.
package com.tencent.mm.opensdk.modelbase;

/**
 * Empty here; the SDK's own request base also holds a transaction and an open id and converts
 * itself to and from a Bundle.
 */
public abstract class BaseReq {
}
