// Stand-in for FamiliarRecyclerView (cn.iwgang.familiarrecyclerview), a list library the registry
// does not serve: a RecyclerView that shows header and footer views around its adapter's rows and
// reports item clicks with the row's position in the adapter.
package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * setAdapter wraps the adapter in Wrapper, which puts the header views before its rows and the
 * footer views after, and moves each change the inner adapter reports down by the header count; a
 * move redraws everything. Header n gets view type -1000 - n and footer n gets -2000 - n, so with
 * two headers, position 3 is inner row 1. A click reports only the inner row, never a header or
 * footer.
 */
public class FamiliarRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(FamiliarRecyclerView parent, View view, int position);
    }

    private static final int HEADER_TYPE = -1000;
    private static final int FOOTER_TYPE = -2000;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private Wrapper wrapper;

    public FamiliarRecyclerView(Context context) {
        this(context, null);
    }

    public FamiliarRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamiliarRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapper != null) wrapper.notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        if (wrapper != null) wrapper.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void setAdapter(Adapter adapter) {
        wrapper = adapter == null ? null : new Wrapper(adapter);
        super.setAdapter(wrapper);
    }

    private class Wrapper extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        Wrapper(Adapter<ViewHolder> inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headers.size(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + headers.size(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headers.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headers.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) return HEADER_TYPE - position;
            int row = position - headers.size();
            if (row < inner.getItemCount()) return inner.getItemViewType(row);
            return FOOTER_TYPE - (row - inner.getItemCount());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType <= HEADER_TYPE && viewType > FOOTER_TYPE) return new ViewHolder(headers.get(HEADER_TYPE - viewType)) { };
            if (viewType <= FOOTER_TYPE) return new ViewHolder(footers.get(FOOTER_TYPE - viewType)) { };
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int row = position - headers.size();
            if (row < 0 || row >= inner.getItemCount()) return;
            inner.onBindViewHolder(holder, row);
            holder.itemView.setOnClickListener(view -> {
                int at = holder.getBindingAdapterPosition() - headers.size();
                if (itemClickListener != null && at >= 0 && at < inner.getItemCount()) {
                    itemClickListener.onItemClick(FamiliarRecyclerView.this, view, at);
                }
            });
        }
    }
}
