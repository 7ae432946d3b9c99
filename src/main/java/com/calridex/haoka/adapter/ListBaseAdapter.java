/*
 * Base RecyclerView adapter that owns the item list and the inflate-and-bind cycle.
 * onCreateViewHolder inflates the subclass's getLayoutId layout into a SuperViewHolder, and every
 * bind is routed to onBindItemHolder. Subclasses read mDataList and mContext directly. Each
 * list-changing method updates mDataList and sends the matching notify call so the RecyclerView
 * stays in step. Two Glide helpers load images with full disk caching, center crop and cross-fade.
 */
package com.calridex.haoka.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calridex.haoka.util.SuperViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter基类, 所有的Adapter都应该继承ListBaseAdapter并实现 getLayoutId() 和
 * onBindItemHolder() 方法
 *
 * @param <T> Item bean 类型
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();

    private LayoutInflater mInflater;

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the layout keeps its own layout params.
        View itemView = mInflater.inflate(getLayoutId(), viewGroup, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise the payload overload runs, which
        // does nothing unless a subclass overrides it.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindItemHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the passed
     * collection are not seen.
     */
    public void setDataList(Collection<T> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        int lastIndex = mDataList.size();
        // addAll returns false for an empty collection, so no insert is notified. Adding 3 items
        // to a list of 5 notifies an insert at 5 of 3 items, covering positions 5 to 7.
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void remove(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);

        // Example: removing position 2 from 5 items leaves 4, so rows 2 and 3 are rebound and
        // their bind-time positions are refreshed. Removing position 4 leaves size 4, equal to the
        // position, so nothing more is notified.
        if (position != getDataList().size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }


    /**
     * 当ViewHolder内Item的布局一致时的绑定方法
     *
     * @param holder   ViewHolder
     * @param position item位置
     */
    public abstract void onBindItemHolder(SuperViewHolder holder, final int position);

    /**
     * 当ViewHolder内Item的布局不一致时的绑定方法
     *
     * @param holder   ViewHolder
     * @param position item位置
     * @param payloads payloads
     */
    public void onBindItemHolder(SuperViewHolder holder, int position, List<Object> payloads) {
    }

    /**
     * 返回布局文件
     *
     * @return 布局文件id
     */
    @LayoutRes
    public abstract int getLayoutId();

    protected void displayImage(String imgUrl, ImageView imageView){
        Glide.with(mContext)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    protected void displayHeadImage(String imgUrl, final ImageView imageView){
        Glide.with(mContext)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .crossFade()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // The drawable is set by hand from a SimpleTarget instead of Glide loading
                        // straight into the ImageView.
                        imageView.setImageDrawable(resource);
                    }
                });
    }

}
