/*
 * Binds the user's collected products into RecyclerView rows: title, product image or an off-shelf
 * picture, a cash price and a points price, each shown only when above zero, and a checkbox shown
 * only in edit mode. Every checkbox change records the project id and its ticked state in one map,
 * which is posted as a CollectProjectEvent. Each bind unticks the box and removes its id from the
 * map. setIsEdit rebinds all rows, so changing modes clears the selection.
 */
package com.calridex.haoka.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.CollectProductJson;
import com.calridex.haoka.model.event.CollectProjectEvent;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏的商品列表
 */

public class CollectProductAdapter extends ListBaseAdapter<CollectProductJson> {
    DecimalFormat df = new DecimalFormat("#.##");
    //区分该页面是否在编辑状态
    private boolean isEdit = false;
    //记录各项的id及其是否被选中
    private Map<Integer, Boolean> isAdd = new HashMap<Integer, Boolean>();
    public CollectProductAdapter(Context context,boolean isEdit) {
        super(context);
        this.isEdit = isEdit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collect_product;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final CollectProductJson model = mDataList.get(position);
        ImageView item_iv=holder.getView(R.id.item_iv);
        TextView item_title=holder.getView(R.id.item_title);
        TextView tv_resPrice=holder.getView(R.id.tv_resPrice);
        TextView tv_price_new=holder.getView(R.id.tv_price_new);
        TextView tv_discount=holder.getView(R.id.tv_discount);
        RelativeLayout rl_shelved= holder.getView(R.id.rl_shelved);
        TextView tv_jia= holder.getView(R.id.tv_jia);
        TextView tv_jifen= holder.getView(R.id.tv_jifen);

        final CheckBox determine_chekbox=holder.getView(R.id.determine_chekbox);
        if (model != null) {
            item_title.setText(model.getProjectName());

            // An InSale value of 0 shows the fixed off-shelf picture and skips loading the product
            // image.
            if (model.getInSale() == 0) {
                item_iv.setImageResource(R.mipmap.off_the_shelf);
            }else{
                ImageLoader.loadImage(mContext, model.getProductImage(), item_iv, null, R.mipmap.place_goods);
            }

            // The price goes through the R.string.price format after df trims it, so 12.50 is
            // passed in as 12.5. A price of 0 or below hides the view.
            if (model.getPrice()>0) {
                tv_price_new.setVisibility(View.VISIBLE);
            tv_price_new.setText(String.format(mContext.getResources().getString(R.string.price),df.format(model.getPrice())));
            }else{
                tv_price_new.setVisibility(View.GONE);
            }

            // The points number and its tv_jifen label are shown or hidden together. For example,
            // 300.0 shows as 300.
            if (model.getPoints()>0) {
                tv_resPrice.setVisibility(View.VISIBLE);
                tv_jifen.setVisibility(View.VISIBLE);
                tv_resPrice.setText(""+df.format(model.getPoints()));
            }else{
                tv_resPrice.setVisibility(View.GONE);
                tv_jifen.setVisibility(View.GONE);
            }

            // tv_jia shows only when both amounts apply. Price 9.9 with points 100 shows it; price
            // 9.9 with points 0 hides it.
            if (model.getPrice()>0&&model.getPoints()>0){tv_jia.setVisibility(View.VISIBLE);}else {tv_jia.setVisibility(View.GONE);}

            if (isEdit)
                determine_chekbox.setVisibility(View.VISIBLE);
            else
                determine_chekbox.setVisibility(View.GONE);
            // The listener is cleared before the reset, so a recycled row does not run the
            // previous row's callback and post an event.
            determine_chekbox.setOnCheckedChangeListener(null);
            determine_chekbox.setChecked(false);
            isAdd.remove(model.getProjectId());
            determine_chekbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (determine_chekbox.isChecked()) {
                        isAdd.put(mDataList.get(position).getProjectId(), true);
                    } else {
                        // An unticked product stays in the map with false rather than being
                        // removed.
                        isAdd.put(mDataList.get(position).getProjectId(), false);
                    }
                    EventBus.getDefault().post(new CollectProjectEvent(isAdd));
                }
            });

        }
    }

    public void setIsEdit(boolean isEdit){
        this.isEdit=isEdit;
        notifyDataSetChanged();
    }

}
