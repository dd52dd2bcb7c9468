/*
 * Wraps the tiktok_news layout in a RelativeLayout and hosts a draw-feed widget made by
 * DPSdkHolder. Its fragment either goes to the caller through getFragment or is placed into
 * news_frame by setVideo. Both paths build the widget with ad offset 0 and the close control
 * hidden. Each widget gets a NewsListener that logs request failures and forwards page changes to
 * the DrawPageListener given to setListener.
 */
package com.synovan.draw.tt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.synovan.draw.R$id;
import com.synovan.draw.R$layout;

import dpsdk.DPSdkHolder;
import dpsdk.DrawPageListener;
import logging.LogUtils;

import java.util.Map;

/**
 * Hosts a draw feed widget from DPSdkHolder. The field widget holds the most recently created
 * widget; setVideo destroys the one before it, and the last one is destroyed on detach.
 */
public class TTDrawView extends RelativeLayout {

    /**
     * Kept from the constructor; setVideo requires it to be a FragmentActivity.
     */
    private Context context;

    private IDPWidget widget;

    /**
     * Read on every page change, so it can be set before or after a widget exists; null drops page
     * changes.
     */
    private DrawPageListener listener;

    public TTDrawView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated with a null root, so the layout's own root layout_ attributes are not applied,
        // and addView uses this layout's default parameters.
        View rootView = LayoutInflater.from(context).inflate(R$layout.tiktok_news, null);
        this.addView(rootView);
    }

    public Fragment getFragment() {
        // Creates a new widget on each call and overwrites the field; the caller places the
        // returned fragment itself.
        widget = DPSdkHolder.getInstance().createDraw(DPWidgetDrawParams.obtain()
                .adOffset(0)
                .hideClose(true, null)
                .listener(new NewsListener()));
        return widget.getFragment();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching before either creation method has run does nothing.
        if (widget != null) {
            widget.destroy();
        }
    }

    public void setListener(DrawPageListener listener) {
        this.listener = listener;
    }

    public void setVideo(Fragment fragment) {
        // On failure this only logs and returns, leaving any existing widget in place.
        if (!(context instanceof FragmentActivity)) {
            LogUtils.log("anythink_network", "页面没有继承FragmentActivity");
            return;
        }
        if (widget != null) {
            widget.destroy();
        }
        widget = DPSdkHolder.getInstance().createDraw(DPWidgetDrawParams.obtain()
                .adOffset(0)
                .hideClose(true, null)
                .listener(new NewsListener()));
        Fragment frg = widget.getFragment();
        // If the widget has no fragment, it is still kept in the field but nothing is shown.
        if (frg != null) {
            // replace removes whatever fragment news_frame held. commitAllowingStateLoss commits
            // even after state is saved, but the change may then be lost on restore.
            fragment.getChildFragmentManager().beginTransaction()
                    .replace(R$id.news_frame, frg)
                    .commitAllowingStateLoss();
        }
    }

    public void setVideoUserVisibleHint(boolean isVisibleToUser) {
        // Any exception from the fragment, including a null fragment, is swallowed, so visibility
        // updates never throw.
        try {
            if (null != widget) {
                widget.getFragment().setUserVisibleHint(isVisibleToUser);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Inner class, so it reads the outer listener field at callback time rather than when it was
     * created.
     */
    class NewsListener extends IDPNewsListener {
        @Override
        public void onDPRequestFail(int code, String message, Map<String, Object> data) {
            super.onDPRequestFail(code, message, data);
            // Code and message are joined with no separator, e.g. code 101 with message timeout
            // logs 错误码：101错误原因：timeout.
            LogUtils.log("anythink_network", "错误码：" + code + "错误原因：" + message);
        }

        @Override
        public void onDPPageChange(int position, Map<String, Object> data) {
            super.onDPPageChange(position, data);
            if (listener != null) {
                listener.onPageChange(position);
            }
        }
    }
}
