/*
 * Maps the install channel reported by ChannelUtils to the address of a hosted page: the user
 * agreement, the privacy policy or the rights centre. Each getter compares the channel to one
 * fixed string with Objects.equals. A null or unmatched channel therefore falls through to the
 * default page, and only an exact, case-sensitive match selects the alternate page.
 */
package com.utils.library.utils;

import android.content.Context;

import app.brirelor.ChannelUtils;

import java.util.Objects;

public class PolicyUtil {
    //用户协议
    public static String getUser(Context context) {
        String channel = ChannelUtils.getChannel(context);
        if (Objects.equals(channel,"huawei")) return "https://policy.example/product/terms/app/hwuser.html";
        return "https://policy.example/product/terms/app/user.html";
    }
    //隐私政策
    public static String getPrivacy(Context context) {
        String channel = ChannelUtils.getChannel(context);
        if (Objects.equals(channel,"huawei")) return "https://policy.example/product/terms/app/hwprivacypolicy.html";
        return "https://policy.example/product/terms/app/privacypolicy.html";
    }
    //权益中心
    public static String getRight(Context context) {
        String channel = ChannelUtils.getChannel(context);
        if (Objects.equals(channel,"huawei")) return "https://policy.example/product/terms/app/hwrights.html";
        return "https://policy.example/product/terms/app/rights.html";
    }
}
