/*
 * Binds nearby offline stores to list rows. Each bind loads the shop image with a placeholder and
 * fills in name, star rating, point return, category and area plus distance. The data comes from
 * the inherited mDataList, and the row layout comes from getLayoutId.
 */
package com.calridex.haoka.view.mainpage;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.OfflineProvider;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.text.DecimalFormat;

public class MainPageAdapter extends ListBaseAdapter<OfflineProvider> {

    public MainPageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_store;
    }

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 1.256 shows as "1.26" and 3.0
     * as "3".
     */
    DecimalFormat df = new DecimalFormat("#.##");
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        OfflineProvider data = mDataList.get(position);
        RelativeLayout rlStore = holder.getView(R.id.rl_store);
        ImageView ivStore = holder.getView(R.id.iv_store);
        TextView tvStore = holder.getView(R.id.tv_store);
        RatingBar ratingbar = holder.getView(R.id.ratingbar);
        TextView tvStar = holder.getView(R.id.tv_star);
        TextView tvGift = holder.getView(R.id.tv_gift);
        TextView tvDishType = holder.getView(R.id.tv_dishType);
        TextView tvAddress = holder.getView(R.id.tv_address);
        if (data != null) {
            // place_store is passed as the placeholder for this row's image.
            ImageLoader.loadImage(mContext, data.getShopUrl(), ivStore, null, R.mipmap.place_store);
            tvStore.setText("" + data.getProviderName());
            // The star value is turned into text and parsed back to a float for RatingBar.setStar.
            // Text that isn't a number would throw NumberFormatException.
            ratingbar.setStar(Float.valueOf(data.getStar() + ""));
            tvStar.setText(data.getStar() + "分");
            tvGift.setText("送" + data.getReturnPoint() + "%积分");
            tvDishType.setText(data.getCategoryName() + "");
            // The distance is appended straight after the business circle name with the 公里 unit,
            // e.g. a distance of 0.5 renders as the name followed by "0.5公里".
            tvAddress.setText(data.getBusinessCircleName() + df.format(data.getDistance()) + "公里");
        }
    }
}
