// Stand-in for the unserved library LRecyclerView (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the app's adapter. Rows: the refresh indicator (position 0), the header views, the wrapped
 * adapter's items, then the load-more footer while load-more is enabled.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER_FIRST = Integer.MIN_VALUE + 2;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private View refreshHeader;
    private View footer;
    private boolean footerShown;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /** Called by LRecyclerView with its refresh indicator and footer views. */
    void attach(View refreshHeader, View footer, boolean footerShown) {
        this.refreshHeader = refreshHeader;
        this.footer = footer;
        this.footerShown = footerShown;
        notifyDataSetChanged();
    }

    void setFooterShown(boolean footerShown) {
        if (this.footerShown != footerShown) {
            this.footerShown = footerShown;
            notifyDataSetChanged();
        }
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Whether the row at this position is one of the wrapped adapter's items. */
    public boolean isItem(int position) {
        int inner = position - 1 - headerViews.size();
        return inner >= 0 && inner < innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return 1 + headerViews.size() + innerAdapter.getItemCount() + (footerShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_REFRESH_HEADER;
        }
        if (position <= headerViews.size()) {
            return TYPE_HEADER_FIRST + position - 1;
        }
        if (isItem(position)) {
            return innerAdapter.getItemViewType(position - 1 - headerViews.size());
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_REFRESH_HEADER) {
            view = refreshHeader != null ? refreshHeader : new View(parent.getContext());
        } else if (viewType == TYPE_FOOTER) {
            view = footer != null ? footer : new View(parent.getContext());
        } else if (viewType >= TYPE_HEADER_FIRST && viewType < TYPE_HEADER_FIRST + headerViews.size()) {
            view = headerViews.get(viewType - TYPE_HEADER_FIRST);
        } else {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!isItem(position)) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - 1 - headerViews.size(), payloads);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (onItemClickListener != null && isItem(adapterPosition)) {
                        onItemClickListener.onItemClick(v, adapterPosition - 1 - headerViews.size());
                    }
                }
            });
        }
    }
}
