/*
 * Renders the first native ad from a load result into the supplied container, and reports the ad's
 * lifecycle to the tracking events and to an FAdsNativeListener. onAdLoaded sorts the ad into an
 * express ad or an image/video mode, inflates a matching layout and fills a view holder. For
 * non-express ads, bindAdView then registers the views with the SDK and installs this object as
 * the ad listener. Express ads render through the SDK instead, and their view is placed into the
 * layout from onRenderSuccess. The ad is kept in nativeAd only after a view was built, and every
 * later tracking call reads the platform, rit and ecpm values from it. Listener calls are
 * forwarded only while the weakly held context is still reachable.
 */
package com.rallevio.tt.interstitial;

import static strings.StringDecoder.decode;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.mdid.iidentifier.ui.Bi;
import com.rallevio.tt.R;
import com.rallevio.tt.bi.track.FAdsEventClick;
import com.rallevio.tt.bi.track.FAdsEventClose;
import com.rallevio.tt.bi.track.FAdsEventFail;
import com.rallevio.tt.bi.track.FAdsEventImpression;
import com.rallevio.tt.bi.track.FAdsEventInfo;
import com.rallevio.tt.bi.track.FAdsEventInfo1;
import com.rallevio.tt.bi.track.FAdsEventInventory;
import com.rallevio.tt.ui.FAdsNativeListener;
import com.rallevio.tt.ui.FAdsNativeListenerImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements five SDK callback interfaces, so one instance acts as load callback, dislike
 * callback, ad listener, express listener and video listener for a single placement.
 */
public final class NativeAdRenderer implements GMDislikeCallback, GMNativeAdListener, GMNativeAdLoadCallback, GMNativeExpressAdListener, GMVideoListener {
    // Layout kinds chosen in onAdLoaded
    private static final int AD_TYPE_UNKNOWN = 0;
    /**
     * These selectors exist only for the switch in onAdLoaded; AD_TYPE_UNKNOWN builds no view,
     * which ends in reportLoadFailure.
     */
    private static final int AD_TYPE_GROUP_IMG = 1;
    private static final int AD_TYPE_SMALL_IMG = 2;
    private static final int AD_TYPE_LARGE_IMG = 3;
    private static final int AD_TYPE_VIDEO = 4;
    private static final int AD_TYPE_VERTICAL = 5;
    private static final int AD_TYPE_EXPRESS = 6;

    // Values returned by GMNativeAd.getAdImageMode()
    private static final int AD_IMAGE_MODE_SMALL = 2;
    private static final int AD_IMAGE_MODE_LARGE = 3;
    private static final int AD_IMAGE_MODE_GROUP = 4;
    private static final int AD_IMAGE_MODE_VIDEO = 5;
    /**
     * The two video modes, 5 and 15, both map to AD_TYPE_VIDEO in onAdLoaded, while 16 maps to
     * AD_TYPE_VERTICAL; any other mode stays AD_TYPE_UNKNOWN.
     */
    private static final int AD_IMAGE_MODE_VIDEO_VERTICAL = 15;
    private static final int AD_IMAGE_MODE_VERTICAL = 16;

    /**
     * Held directly and used for inflation, for Glide loads and for the Activity casts in the
     * dislike setup; contextRef below only decides whether listener calls go out.
     */
    Context context;

    String slotId;
    String scene;
    /**
     * Read only in onAdLoadedFail, where its load info list is written to the error log.
     */
    GMUnifiedNativeAd unifiedAd;

    /**
     * Every listener forward first checks that this reference still returns a context, so
     * callbacks arriving after the context is gone reach no listener.
     */
    WeakReference<Context> contextRef;
    /**
     * Assigned only at the end of onAdLoaded when a view was built; until then getPlatformId and
     * getRitId return "" and getEcpm returns 0.
     */
    GMNativeAd nativeAd;

    FAdsNativeListener listener;
    /**
     * Target for the ad view: it is cleared and refilled on a successful load, and cleared again
     * when the user picks a dislike reason.
     */
    RelativeLayout container;
    
    /**
     * Builds one line per entry as key, decoded separator, value and " \n", in the map's key
     * iteration order; a null map yields "" so the permissions view shows only its prefix.
     */
    private static String formatPermissions(Map<String, String> map) {
        if (map == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            sb.append(key + decode("") + map.get(key) + " \n");
        }
        return sb.toString();
    }
    /**
     * A null holder returns before any view is touched; a missing ad or missing app info hides the
     * whole app info block instead of leaving stale text. Otherwise each text view gets a decoded
     * prefix followed by the value, so numbers such as the package size are shown through string
     * concatenation.
     */
    private static void bindAppInfo(GMNativeAd bean, BaseViewHolder viewHolder) {
        if (viewHolder == null) return;
        if (bean == null || bean.getNativeAdAppInfo() == null) {
            viewHolder.appInfoLayout.setVisibility(View.GONE);
            return;
        }
        viewHolder.appInfoLayout.setVisibility(View.VISIBLE);
        TTNativeAdAppInfo appInfo = bean.getNativeAdAppInfo();
        viewHolder.appNameView.setText(decode("") + appInfo.getAppName());
        viewHolder.authorView.setText(decode("") + appInfo.getAuthorName());
        viewHolder.packageSizeView.setText(decode("") + appInfo.getPackageSizeBytes());
        viewHolder.permissionsUrlView.setText(decode("") + appInfo.getPermissionsUrl());
        viewHolder.privacyView.setText(decode("") + appInfo.getPrivacyAgreement());
        viewHolder.versionView.setText(decode("") + appInfo.getVersionName());
        viewHolder.permissionsView.setText(decode("") + formatPermissions(appInfo.getPermissionsMap()));
    }

    /**
     * Fields shared by every non-express layout, filled by findViewById in onAdLoaded or
     * inflateVideoView. A field stays null when its branch does not look it up; for example the
     * small picture branch never sets logoLayout. The binder maps the same layout's ids for
     * registerView.
     */
    abstract static class BaseViewHolder {
        ImageView iconView;
        ImageView dislikeView;
        Button ctaButton;
        TextView titleView;
        TextView descView;
        TextView sourceView;
        RelativeLayout logoLayout;
        LinearLayout appInfoLayout;
        TextView appNameView;
        TextView authorView;
        TextView packageSizeView;
        TextView permissionsUrlView;
        TextView permissionsView;
        TextView privacyView;
        TextView versionView;
        GMViewBinder binder;
    }

    /**
     * The three image views receive the first three URLs of getImageList in the group branch of
     * onAdLoaded.
     */
    static final class GroupPicViewHolder extends BaseViewHolder {
        ImageView image1View;
        ImageView image2View;
        ImageView image3View;
    }

    static final class LargePicViewHolder extends BaseViewHolder {
        ImageView imageView;
    }

    static final class SmallPicViewHolder extends BaseViewHolder {
        ImageView imageView;
    }

    static final class VerticalPicViewHolder extends BaseViewHolder {
        ImageView imageView;
    }

    /**
     * videoContainer is the view whose id the video binder passes as the media view id.
     */
    static final class VideoViewHolder extends BaseViewHolder {
        FrameLayout videoContainer;
    }

    /**
     * Only stores its arguments and wraps the context in a WeakReference; nothing is inflated
     * until onAdLoaded runs.
     */
    public NativeAdRenderer(Context context, GMUnifiedNativeAd unifiedAd, RelativeLayout container, FAdsNativeListener listener, String slotId, String scene) {
        this.context = context;
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
        this.slotId = slotId;
        this.scene = scene;
        this.unifiedAd = unifiedAd;
        this.container = container;
    }

    /**
     * Supplies the tracking field naming the host context's class, or "" when no context was
     * given.
     */
    private String getContextClassName() {
        if (context == null) {
            return "";
        }
        return context.getClass().getName();
    }

    /**
     * The int platform id is turned into text by concatenation with ""; before an ad is stored the
     * result is "".
     */
    private String getPlatformId() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getAdNetworkPlatformId() + "";
    }

    /**
     * Same conversion as getPlatformId, for the rit id reported with failure and info events.
     */
    private String getRitId() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getAdNetworkRitId() + "";
    }

    /**
     * Parses the pre-ecpm string and divides it by 100, so "250" gives 2.5. A missing ad or an
     * empty string gives 0. The value is recomputed on each call, which makes it follow whichever
     * ad is currently stored.
     */
    private double getEcpm() {
        if (null == nativeAd) {
            return 0;
        }
        if (TextUtils.isEmpty(nativeAd.getPreEcpm())) {
            return 0;
        }

        return Double.parseDouble(nativeAd.getPreEcpm()) / 100.0;
    }

    /*-------------------------------------------- Listener start --------------------------------------------------*/
    @Override
    public void onAdLoaded(List<GMNativeAd> list) {
        // A null or empty result is handled like any other local failure: a fail event is tracked
        // and the listener gets onAdFailed.
        if (list == null || list.isEmpty()) {
            reportLoadFailure();
            return;
        }

        // Only the first ad is used; any further ads in the list are ignored.
        GMNativeAd nativeAd = list.get(0);
        // A missing container also counts as failure, since the built view would have nowhere to
        // go.
        if (nativeAd == null || container == null) {
            reportLoadFailure();
            return;
        }

        View adView = null;


        // The mode stays AD_TYPE_UNKNOWN for unrecognised image modes, which leaves adView null
        // and reaches the failure branch after the switch.
        int mode = AD_TYPE_UNKNOWN;

        // The express check comes first, so an express ad never goes through the image mode
        // checks.
        if (nativeAd.isExpressAd()) {
            mode = AD_TYPE_EXPRESS;
        } else {
            if (nativeAd.getAdImageMode() == AD_IMAGE_MODE_SMALL) {
                mode = AD_TYPE_SMALL_IMG;
            } else if (nativeAd.getAdImageMode() == AD_IMAGE_MODE_LARGE) {
                mode = AD_TYPE_LARGE_IMG;
            } else if (nativeAd.getAdImageMode() == AD_IMAGE_MODE_VERTICAL) {
                mode = AD_TYPE_VERTICAL;
            } else if (nativeAd.getAdImageMode() == AD_IMAGE_MODE_GROUP) {
                mode = AD_TYPE_GROUP_IMG;
            } else if (nativeAd.getAdImageMode() == AD_IMAGE_MODE_VIDEO_VERTICAL) {
                mode = AD_TYPE_VIDEO;
            } else if (nativeAd.getAdImageMode() == AD_IMAGE_MODE_VIDEO) {
                mode = AD_TYPE_VIDEO;
            }
        }

        switch (mode) {
            case AD_TYPE_EXPRESS:
                // Returns null if inflation or any SDK setup throws; the express content itself is
                // attached later, in the render success callback.
                adView = inflateExpressView(adView, nativeAd);
                break;
            case AD_TYPE_SMALL_IMG:
                // Inflated without a parent; the layout params are supplied when the view is added
                // to the container at the end of this method.
                adView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_small_pic, null, false);

                SmallPicViewHolder smallViewHolder = new SmallPicViewHolder();
                smallViewHolder.titleView = adView.findViewById(R.id.tv_listitem_ad_title);
                smallViewHolder.sourceView = adView.findViewById(R.id.tv_listitem_ad_source);
                smallViewHolder.descView = adView.findViewById(R.id.tv_listitem_ad_desc);
                smallViewHolder.imageView = adView.findViewById(R.id.iv_listitem_image);
                smallViewHolder.iconView = adView.findViewById(R.id.iv_listitem_icon);
                smallViewHolder.dislikeView = adView.findViewById(R.id.iv_listitem_dislike);
                smallViewHolder.ctaButton = adView.findViewById(R.id.btn_listitem_creative);

                smallViewHolder.appInfoLayout = adView.findViewById(R.id.app_info);
                smallViewHolder.appNameView = adView.findViewById(R.id.app_name);
                smallViewHolder.authorView = adView.findViewById(R.id.author_name);
                smallViewHolder.packageSizeView = adView.findViewById(R.id.package_size);
                smallViewHolder.permissionsUrlView = adView.findViewById(R.id.permissions_url);
                smallViewHolder.permissionsView = adView.findViewById(R.id.permissions_content);
                smallViewHolder.privacyView = adView.findViewById(R.id.privacy_agreement);
                smallViewHolder.versionView = adView.findViewById(R.id.version_name);

                // The ids given to the builder must exist in the same layout, so that registerView
                // can find title, image, logo, action and icon views.
                smallViewHolder.binder = new GMViewBinder.Builder(R.layout.listitem_ad_small_pic)
                        .titleId(R.id.tv_listitem_ad_title)
                        .sourceId(R.id.tv_listitem_ad_source)
                        .descriptionTextId(R.id.tv_listitem_ad_desc)
                        .mainImageId(R.id.iv_listitem_image)
                        .logoLayoutId(R.id.tt_ad_logo)
                        .callToActionId(R.id.btn_listitem_creative)
                        .iconImageId(R.id.iv_listitem_icon)
                        .build();
                adView.setTag(smallViewHolder);

                // bindAdView sets the texts, the icon, the listener and the click registration; it
                // does not load the main picture, so each picture branch loads its own image with
                // Glide afterwards.
                bindAdView(adView, smallViewHolder, nativeAd, smallViewHolder.binder);

                // A null URL skips the load and leaves the image view empty; the ad is still
                // shown.
                if (nativeAd.getImageUrl() != null)
                    Glide.with(context).load(nativeAd.getImageUrl()).into(smallViewHolder.imageView);
                break;
            case AD_TYPE_LARGE_IMG:
                adView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_large_pic, null, false);

                LargePicViewHolder largeViewHolder = new LargePicViewHolder();
                largeViewHolder.titleView = adView.findViewById(R.id.tv_listitem_ad_title);
                largeViewHolder.descView = adView.findViewById(R.id.tv_listitem_ad_desc);
                largeViewHolder.sourceView = adView.findViewById(R.id.tv_listitem_ad_source);
                largeViewHolder.imageView = adView.findViewById(R.id.iv_listitem_image);
                largeViewHolder.iconView = adView.findViewById(R.id.iv_listitem_icon);
                largeViewHolder.dislikeView = adView.findViewById(R.id.iv_listitem_dislike);
                largeViewHolder.ctaButton = adView.findViewById(R.id.btn_listitem_creative);
                largeViewHolder.logoLayout = adView.findViewById(R.id.tt_ad_logo);
                largeViewHolder.appInfoLayout = adView.findViewById(R.id.app_info);
                largeViewHolder.appNameView = adView.findViewById(R.id.app_name);
                largeViewHolder.authorView = adView.findViewById(R.id.author_name);
                largeViewHolder.packageSizeView = adView.findViewById(R.id.package_size);
                largeViewHolder.permissionsUrlView = adView.findViewById(R.id.permissions_url);
                largeViewHolder.permissionsView = adView.findViewById(R.id.permissions_content);
                largeViewHolder.privacyView = adView.findViewById(R.id.privacy_agreement);
                largeViewHolder.versionView = adView.findViewById(R.id.version_name);
                largeViewHolder.binder = new GMViewBinder.Builder(R.layout.listitem_ad_large_pic)
                        .titleId(R.id.tv_listitem_ad_title)
                        .descriptionTextId(R.id.tv_listitem_ad_desc)
                        .sourceId(R.id.tv_listitem_ad_source)
                        .mainImageId(R.id.iv_listitem_image)
                        .callToActionId(R.id.btn_listitem_creative)
                        .logoLayoutId(R.id.tt_ad_logo)
                        .iconImageId(R.id.iv_listitem_icon)
                        .build();
                adView.setTag(largeViewHolder);

                bindAdView(adView, largeViewHolder, nativeAd, largeViewHolder.binder);

                if (nativeAd.getImageUrl() != null)
                    Glide.with(context).load(nativeAd.getImageUrl()).into(largeViewHolder.imageView);

                break;
            case AD_TYPE_VIDEO:
                // The null argument only seeds a local that inflateVideoView overwrites.
                adView = inflateVideoView(null, nativeAd);
                break;
            case AD_TYPE_VERTICAL:
                adView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_vertical_pic, null, false);

                VerticalPicViewHolder verticalViewHolder = new VerticalPicViewHolder();
                verticalViewHolder.titleView = adView.findViewById(R.id.tv_listitem_ad_title);
                verticalViewHolder.sourceView = adView.findViewById(R.id.tv_listitem_ad_source);
                verticalViewHolder.descView = adView.findViewById(R.id.tv_listitem_ad_desc);
                verticalViewHolder.imageView = adView.findViewById(R.id.iv_listitem_image);
                verticalViewHolder.iconView = adView.findViewById(R.id.iv_listitem_icon);
                verticalViewHolder.dislikeView = adView.findViewById(R.id.iv_listitem_dislike);
                verticalViewHolder.ctaButton = adView.findViewById(R.id.btn_listitem_creative);
                verticalViewHolder.logoLayout = adView.findViewById(R.id.tt_ad_logo);
                verticalViewHolder.appInfoLayout = adView.findViewById(R.id.app_info);
                verticalViewHolder.appNameView = adView.findViewById(R.id.app_name);
                verticalViewHolder.authorView = adView.findViewById(R.id.author_name);
                verticalViewHolder.packageSizeView = adView.findViewById(R.id.package_size);
                verticalViewHolder.permissionsUrlView = adView.findViewById(R.id.permissions_url);
                verticalViewHolder.permissionsView = adView.findViewById(R.id.permissions_content);
                verticalViewHolder.privacyView = adView.findViewById(R.id.privacy_agreement);
                verticalViewHolder.versionView = adView.findViewById(R.id.version_name);
                verticalViewHolder.binder = new GMViewBinder.Builder(R.layout.listitem_ad_vertical_pic)
                        .titleId(R.id.tv_listitem_ad_title)
                        .descriptionTextId(R.id.tv_listitem_ad_desc)
                        .mainImageId(R.id.iv_listitem_image)
                        .iconImageId(R.id.iv_listitem_icon)
                        .callToActionId(R.id.btn_listitem_creative)
                        .sourceId(R.id.tv_listitem_ad_source)
                        .logoLayoutId(R.id.tt_ad_logo)
                        .build();
                adView.setTag(verticalViewHolder);

                bindAdView(adView, verticalViewHolder, nativeAd, verticalViewHolder.binder);

                if (nativeAd.getImageUrl() != null)
                    Glide.with(context).load(nativeAd.getImageUrl()).into(verticalViewHolder.imageView);
                break;
            case AD_TYPE_GROUP_IMG:
                adView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_group_pic, null, false);

                GroupPicViewHolder groupViewHolder = new GroupPicViewHolder();
                groupViewHolder.titleView = adView.findViewById(R.id.tv_listitem_ad_title);
                groupViewHolder.sourceView = adView.findViewById(R.id.tv_listitem_ad_source);
                groupViewHolder.descView = adView.findViewById(R.id.tv_listitem_ad_desc);
                groupViewHolder.image1View = adView.findViewById(R.id.iv_listitem_image1);
                groupViewHolder.image2View = adView.findViewById(R.id.iv_listitem_image2);
                groupViewHolder.image3View = adView.findViewById(R.id.iv_listitem_image3);
                groupViewHolder.iconView = adView.findViewById(R.id.iv_listitem_icon);
                groupViewHolder.dislikeView = adView.findViewById(R.id.iv_listitem_dislike);
                groupViewHolder.ctaButton = adView.findViewById(R.id.btn_listitem_creative);
                groupViewHolder.logoLayout = adView.findViewById(R.id.tt_ad_logo);
                groupViewHolder.appInfoLayout = adView.findViewById(R.id.app_info);
                groupViewHolder.appNameView = adView.findViewById(R.id.app_name);
                groupViewHolder.authorView = adView.findViewById(R.id.author_name);
                groupViewHolder.packageSizeView = adView.findViewById(R.id.package_size);
                groupViewHolder.permissionsUrlView = adView.findViewById(R.id.permissions_url);
                groupViewHolder.permissionsView = adView.findViewById(R.id.permissions_content);
                groupViewHolder.privacyView = adView.findViewById(R.id.privacy_agreement);
                groupViewHolder.versionView = adView.findViewById(R.id.version_name);
                // Only the first of the three image views is declared as the main image; the other
                // two are passed to registerView as plain target views in bindAdView.
                groupViewHolder.binder = new GMViewBinder.Builder(R.layout.listitem_ad_group_pic)
                        .titleId(R.id.tv_listitem_ad_title)
                        .descriptionTextId(R.id.tv_listitem_ad_desc)
                        .sourceId(R.id.tv_listitem_ad_source)
                        .mainImageId(R.id.iv_listitem_image1)
                        .logoLayoutId(R.id.tt_ad_logo)
                        .callToActionId(R.id.btn_listitem_creative)
                        .iconImageId(R.id.iv_listitem_icon)
                        .build();
                adView.setTag(groupViewHolder);

                bindAdView(adView, groupViewHolder, nativeAd, groupViewHolder.binder);


                // Fewer than three URLs leaves all three views empty, and more than three shows
                // only the first three. Each null entry is skipped on its own, so one missing URL
                // still lets the others load.
                if (nativeAd.getImageList() != null && nativeAd.getImageList().size() >= 3) {
                    String url1 = nativeAd.getImageList().get(0);
                    String url2 = nativeAd.getImageList().get(1);
                    String url3 = nativeAd.getImageList().get(2);
                    if (url1 != null) {
                        Glide.with(context).load(url1).into(groupViewHolder.image1View);
                    }
                    if (url2 != null) {
                        Glide.with(context).load(url2).into(groupViewHolder.image2View);
                    }
                    if (url3 != null) {
                        Glide.with(context).load(url3).into(groupViewHolder.image3View);
                    }
                }

                break;
            case AD_TYPE_UNKNOWN:
                //不支持的广告类型
                break;
        }

        // The ad is stored only here, after a view exists. Any previous content is removed, then
        // the new view is added full width and wrap content, centred both ways.
        if (adView != null) {
            this.nativeAd = nativeAd;
            container.removeAllViews();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            container.addView(adView, lp);
        } else {
            // Reached for an unknown mode and for a null from inflateExpressView or
            // inflateVideoView.
            reportLoadFailure();
        }
    }

    @Override
    public void onAdLoadedFail(AdError adError) {
        // The load info list from the unified ad is written to the error log before the failure is
        // tracked.
        if (unifiedAd != null) {
            Logs.Logger.logError(decode(""), decode("") + unifiedAd.getAdLoadInfoList());
        }

        // The tracked event carries the third-party SDK message and code, while the listener
        // receives the general message field of the same error.
        FAdsEventFail.track(decode(""), scene, slotId, getContextClassName(), getPlatformId(), adError.thirdSdkErrorMessage, adError.thirdSdkErrorCode + "", getRitId());

        if (contextRef != null && contextRef.get() != null) {
            if (listener != null) {
                listener.onAdFailed(adError.message);
            }
        }
    }

    /**
     * Used for failures found in onAdLoaded, where there is no AdError: it tracks a decoded reason
     * with an empty code and sends a decoded message to the listener.
     */
    private void reportLoadFailure() {
        FAdsEventFail.track(decode(""), scene, slotId, getContextClassName(), getPlatformId(), decode(""), "", getRitId());

        if (contextRef != null && contextRef.get() != null) {
            if (listener != null) {
                listener.onAdFailed(decode(""));
            }
        }
    }


    @Override
    public void onRenderSuccess(float width, float height) {
        // An inventory event is tracked on every render success. Only an FAdsNativeListenerImpl is
        // told, through onAdLoad; listeners of other types get nothing here.
        FAdsEventInventory.track(decode(""), scene, slotId, getContextClassName(), getPlatformId());

        if (contextRef != null && contextRef.get() != null) {
            if (listener != null && listener instanceof FAdsNativeListenerImpl) {
                ((FAdsNativeListenerImpl) listener).onAdLoad();
            }
        }
    }

    @Override
    public void onRenderFail(View adView, String msg, int code) {
        // The render error code is tracked as text, for example 101 becomes "101", and the message
        // alone goes to the listener.
        FAdsEventFail.track(decode(""), scene, slotId, getContextClassName(), getPlatformId(), msg, String.valueOf(code), getRitId());

        if (contextRef != null && contextRef.get() != null) {
            if (listener != null) {
                listener.onAdFailed(msg);
            }
        }
    }

    @Override
    public void onAdShow() {
        Bi.keyEventReport(1, slotId, getEcpm());
        // The impression event gets the ecpm divided by another 1000, so a pre-ecpm of "250" is
        // reported as 2.5 to the other calls and as 0.0025 here.
        FAdsEventImpression.track(getEcpm() / 1000, decode(""), scene, slotId, getContextClassName(), getPlatformId());
        FAdsEventInfo.track(context, slotId, decode(""), getPlatformId(), getRitId(), getEcpm());
        FAdsEventInfo1.track(context, slotId, decode(""), getPlatformId(), getRitId(), getEcpm());

        if (contextRef != null && contextRef.get() != null) {
            if (listener != null) {
                // The listener's onAdReady is sent when the ad is shown, not when it is loaded.
                listener.onAdReady();
            }
        }
    }

    @Override
    public void onAdClick() {
        // A click event is tracked before onAdClicked is sent to the listener.
        FAdsEventClick.track(decode(""), scene, slotId, getContextClassName(), getPlatformId());

        if (contextRef != null && contextRef.get() != null) {
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }

    @Override
    public void onSelected(int position, String value) {
        // A dislike choice removes the ad from the container immediately, then tracks a close
        // event. Only an FAdsNativeListenerImpl is told, through onAdClose.
        if (container != null) {
            container.removeAllViews();
        }

        FAdsEventClose.track(slotId, decode(""), decode(""));

        if (contextRef != null && contextRef.get() != null) {
            if (listener != null && listener instanceof FAdsNativeListenerImpl) {
                ((FAdsNativeListenerImpl) listener).onAdClose();
            }
        }
    }

    @Override
    public void onRefuse() {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoError(AdError adError) {

    }

    @Override
    public void onVideoCompleted() {

    }

    @Override
    public void onProgressUpdate(long current, long duration) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onShow() {

    }
    /*-------------------------------------------- Listener end --------------------------------------------------*/

    /*-------------------------------------------- support start --------------------------------------------------*/
    static final class ExpressViewHolder {
        /**
         * Express ads supply their own rendered view, so this holder keeps only the frame that
         * receives it.
         */
        FrameLayout expressContainer;
    }

    /**
     * Casting the context to Activity for the dislike callback requires an Activity context. Any
     * exception in the setup is caught and turns into a null result, which onAdLoaded reports as a
     * load failure.
     */
    private View inflateExpressView(View adView, final GMNativeAd nativeAd) {
        try {
            adView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, null, false);
            final ExpressViewHolder holder = new ExpressViewHolder();
            holder.expressContainer = adView.findViewById(R.id.iv_listitem_express);
            adView.setTag(holder);
            if (nativeAd.hasDislike()) {
                nativeAd.setDislikeCallback((Activity) this.context, this);
            }
            // An anonymous listener is used here instead of this, so that its render success can
            // also place the express view into this holder's frame.
            nativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdShow() {
                    NativeAdRenderer.this.onAdShow();
                }

                @Override
                public void onAdClick() {
                    NativeAdRenderer.this.onAdClick();
                }

                @Override
                public void onRenderFail(View view, String message, int code) {
                    NativeAdRenderer.this.onRenderFail(view, message, code);
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    // Tracking and the onAdLoad notice happen before the express view is attached
                    // to the frame.
                    NativeAdRenderer.this.onRenderSuccess(width, height);

                    if (holder.expressContainer != null) {
                        int expressWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                        int expressHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                        View expressView = nativeAd.getExpressView();

                        // Sizes other than the MATCH_PARENT/WRAP_CONTENT pair are scaled to the
                        // screen width while keeping the aspect ratio. For example, a 300 by 150
                        // render on a 1080 pixel wide screen gives 1080 by 540.
                        if (width != FrameLayout.LayoutParams.MATCH_PARENT || height != FrameLayout.LayoutParams.WRAP_CONTENT) {
                            expressWidth = UIUtils.getScreenWidth(context);
                            expressHeight = (int) (expressWidth * height / width);
                        }

                        if (expressView != null) {
                            // A view can have only one parent, and adding it while it is still
                            // attached elsewhere would throw, so it is detached first.
                            ViewParent parent = expressView.getParent();
                            if (parent != null && parent instanceof ViewGroup) {
                                ((ViewGroup) parent).removeView(expressView);
                            }
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                            // Clearing the frame before adding keeps a repeated render success
                            // from stacking two copies of the express view.
                            holder.expressContainer.removeAllViews();
                            holder.expressContainer.addView(expressView, lp);
                        }
                    }
                }
            });
            // Both listeners are attached before render() is called, so no render callback can
            // arrive before a listener is in place.
            nativeAd.setVideoListener(this);
            nativeAd.render();
        } catch (Exception e) {
            e.printStackTrace();
            adView = null;
        }
        return adView;
    }


    /**
     * The binder passes the video frame as the media view id, and no image is loaded with Glide
     * for this layout. Exceptions give a null result, just as in inflateExpressView.
     */
    private View inflateVideoView(View adView, final GMNativeAd nativeAd) {
        try {
            adView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_large_video, null, false);
            final VideoViewHolder videoHolder = new VideoViewHolder();

            videoHolder.titleView = adView.findViewById(R.id.tv_listitem_ad_title);
            videoHolder.descView = adView.findViewById(R.id.tv_listitem_ad_desc);
            videoHolder.sourceView = adView.findViewById(R.id.tv_listitem_ad_source);
            videoHolder.videoContainer = adView.findViewById(R.id.iv_listitem_video);
            videoHolder.iconView = adView.findViewById(R.id.iv_listitem_icon);
            videoHolder.dislikeView = adView.findViewById(R.id.iv_listitem_dislike);
            videoHolder.ctaButton = adView.findViewById(R.id.btn_listitem_creative);
            videoHolder.logoLayout = adView.findViewById(R.id.tt_ad_logo);
            videoHolder.appInfoLayout = adView.findViewById(R.id.app_info);
            videoHolder.appNameView = adView.findViewById(R.id.app_name);
            videoHolder.authorView = adView.findViewById(R.id.author_name);
            videoHolder.packageSizeView = adView.findViewById(R.id.package_size);
            videoHolder.permissionsUrlView = adView.findViewById(R.id.permissions_url);
            videoHolder.permissionsView = adView.findViewById(R.id.permissions_content);
            videoHolder.privacyView = adView.findViewById(R.id.privacy_agreement);
            videoHolder.versionView = adView.findViewById(R.id.version_name);
            videoHolder.binder = new GMViewBinder.Builder(R.layout.listitem_ad_large_video)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mediaViewIdId(R.id.iv_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();
            adView.setTag(videoHolder);

            // The video listener is set before bindAdView registers the views with the SDK.
            nativeAd.setVideoListener(this);
            bindAdView(adView, videoHolder, nativeAd, videoHolder.binder);
        } catch (Exception e) {
            e.printStackTrace();
            adView = null;
        }
        return adView;
    }

    /**
     * Runs in a fixed order: dislike setup, app info, ad listener, view registration, texts, icon
     * and call to action. The holder's title, description, source, icon and CTA views must not be
     * null, because they are used without checks.
     */
    private void bindAdView(final View adView, BaseViewHolder holder, GMNativeAd ad, GMViewBinder binder) {
        if (ad.hasDislike()) {
            // The dialog is fetched once per bind. Each click shows it and installs this as its
            // callback, so a chosen reason reaches onSelected.
            final GMAdDislike dislikeDialog = ad.getDislikeDialog((Activity) this.context);
            holder.dislikeView.setVisibility(View.VISIBLE);
            holder.dislikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dislikeDialog.showDislikeDialog();
                    dislikeDialog.setDislikeCallback(NativeAdRenderer.this);
                }
            });
        } else {
            // The null check exists only on this hidden path; the visible path requires the layout
            // to contain the dislike view.
            if (null != holder.dislikeView) {
                holder.dislikeView.setVisibility(View.GONE);
            }
        }

        bindAppInfo(ad, holder);

        // Setting this as the listener sends impressions and clicks of non-express ads to onAdShow
        // and onAdClick.
        ad.setNativeAdListener(this);

        // The target list always holds the root, source, title, description and icon views, and
        // the holder's media views are added by type. A holder of another type adds no media view.
        // Only the CTA button goes into the click list passed to registerView.
        List<View> mTargetViews = new ArrayList<>();
        mTargetViews.add(adView);
        mTargetViews.add(holder.sourceView);
        mTargetViews.add(holder.titleView);
        mTargetViews.add(holder.descView);
        mTargetViews.add(holder.iconView);
        if (holder instanceof LargePicViewHolder) {
            mTargetViews.add(((LargePicViewHolder) holder).imageView);
        } else if (holder instanceof SmallPicViewHolder) {
            mTargetViews.add(((SmallPicViewHolder) holder).imageView);
        } else if (holder instanceof VerticalPicViewHolder) {
            mTargetViews.add(((VerticalPicViewHolder) holder).imageView);
        } else if (holder instanceof VideoViewHolder) {
            mTargetViews.add(((VideoViewHolder) holder).videoContainer);
        } else if (holder instanceof GroupPicViewHolder) {
            mTargetViews.add(((GroupPicViewHolder) holder).image1View);
            mTargetViews.add(((GroupPicViewHolder) holder).image2View);
            mTargetViews.add(((GroupPicViewHolder) holder).image3View);
        }

        List<View> clickViews = new ArrayList<>();
        clickViews.add(holder.ctaButton);
        ad.registerView((ViewGroup) adView, mTargetViews, clickViews, binder);

        // Texts are set after registerView; only the source falls back to a decoded default when
        // it is empty.
        holder.titleView.setText(ad.getTitle());
        holder.descView.setText(ad.getDescription());
        holder.sourceView.setText(TextUtils.isEmpty(ad.getSource()) ? decode("") : ad.getSource());

        // A null icon URL skips the load, leaving the icon view unchanged.
        String url = ad.getIconUrl();
        if (url != null) {
            Glide.with(this.context).load(url).into(holder.iconView);
        }

        Button cta = holder.ctaButton;
        // Types 2, 3 and 4 show the ad's action text, or a decoded default when it is empty. Type
        // 5 always shows a fixed decoded label, and every other type hides the button.
        switch (ad.getInteractionType()) {
            case 2:
            case 3:
                cta.setVisibility(View.VISIBLE);
                cta.setText(TextUtils.isEmpty(ad.getActionText()) ? decode("") : ad.getActionText());
                break;
            case 4:
                cta.setVisibility(View.VISIBLE);
                cta.setText(TextUtils.isEmpty(ad.getActionText()) ? decode("") : ad.getActionText());
                break;
            case 5:
                cta.setVisibility(View.VISIBLE);
                cta.setText(decode(""));
                break;
            default:
                cta.setVisibility(View.GONE);
                break;
        }
    }
}
