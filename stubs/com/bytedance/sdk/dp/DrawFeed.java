// Stand-in for the short-video content SDK (com.bytedance.sdk.dp), a content service that can't be had here:
// the draw feed, a vertical pager of numbered pages (a new page each time the last one is reached) that
// reports each page it settles on to the listener of its params. Like a full-screen feed it takes all the
// room its container offers, also inside a wrap_content container, and pages on a vertical drag.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Collections;

final class DrawFeed implements IDPWidget {
    private final DPWidgetDrawParams params;
    private Fragment fragment;

    DrawFeed(DPWidgetDrawParams params) {
        this.params = params;
    }

    @Override
    public Fragment getFragment() {
        if (fragment == null) fragment = new FeedFragment(params);
        return fragment;
    }

    @Override
    public void destroy() {
        fragment = null;
    }

    public static final class FeedFragment extends Fragment {
        private final DPWidgetDrawParams params;
        private int pages = 2;

        public FeedFragment() {
            this(DPWidgetDrawParams.obtain());
        }

        FeedFragment(DPWidgetDrawParams params) {
            this.params = params;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewPager2 pager = new ViewPager2(inflater.getContext());
            pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    TextView page = new TextView(parent.getContext());
                    page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    page.setGravity(Gravity.CENTER);
                    page.setTextColor(Color.WHITE);
                    page.setTextSize(24);
                    return new RecyclerView.ViewHolder(page) { };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText("视频 " + (position + 1));
                    holder.itemView.setBackgroundColor(position % 2 == 0 ? 0xFF263238 : 0xFF37474F);
                }

                @Override
                public int getItemCount() {
                    return pages;
                }
            });
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    if (position == pages - 1) {
                        pages++;
                        pager.post(() -> pager.getAdapter().notifyItemInserted(pages - 1));
                    }
                    // The page's details always come as an empty map in this stub, while the SDK
                    // passes facts about the video being shown.
                    if (params.listener != null) params.listener.onDPPageChange(position, Collections.emptyMap());
                }
            });
            FrameLayout feed = new FrameLayout(inflater.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(fill(widthMeasureSpec), fill(heightMeasureSpec));
                }
            };
            feed.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return feed;
        }

        private static int fill(int measureSpec) {
            return View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.AT_MOST
                    ? View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), View.MeasureSpec.EXACTLY)
                    : measureSpec;
        }
    }
}
