/*
 * Binds each row of the user's evaluation list: star rating, reviewer avatar, name, time, text,
 * the first product image, the product name, an attribute summary and a grid of review photos. The
 * commodity block is always shown and the article block always hidden, and tapping the commodity
 * block opens the goods detail page for that product.
 */
package com.calridex.haoka.view.my_evaluate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.EvaluateListJson;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.view.classify.MyGridView;
import com.hedgehog.ratingbar.RatingBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyEvaluateNewAdapter extends ListBaseAdapter<EvaluateListJson> {

    public MyEvaluateNewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_evaluate;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final EvaluateListJson item = mDataList.get(position);
        MyGridView grid_photo = holder.getView(R.id.grid_photo);
        RelativeLayout rl_commodity = holder.getView(R.id.rl_commodity);
        RelativeLayout rl_article = holder.getView(R.id.rl_article);
        ImageView iv_headImg = holder.getView(R.id.iv_headImg);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_evaluation = holder.getView(R.id.tv_evaluation);
        ImageView iv_commodity = holder.getView(R.id.iv_commodity);
        TextView tv_commodity_name = holder.getView(R.id.tv_commodity_name);
        TextView tv_commodity_sku = holder.getView(R.id.tv_commodity_sku);

        //评分星级
        RatingBar ratingBar = holder.getView(R.id.ratingBar);
        ratingBar.setStar(item.getCommentStar());

        rl_commodity.setVisibility(View.VISIBLE);
        rl_article.setVisibility(View.GONE);

        ImageLoader.loadCircleImage(item.getUserPic(),
                iv_headImg, null, R.mipmap.icon_profile);
        tv_name.setText(item.getUserNick());
        tv_time.setText(DateUtilsl.getMyTimeMMLow(String.valueOf(item.getCommentTime())));
        tv_evaluation.setText(item.getCommentContent());

        // productImg is a comma-separated list and only its first entry is loaded; for example,
        // "a.jpg,b.jpg" shows a.jpg. getProductImg() must not be null here.
        String[] imgStr = item.getProductImg().split(",");
        ImageLoader.loadImage(mContext, imgStr[0], iv_commodity,
                null);
        tv_commodity_name.setText(item.getProductName());
        // Cleared first because rows are recycled; otherwise a row without properties would keep
        // the previous row's attribute text.
        tv_commodity_sku.setText("");
        if (item.getPropertyName() != null && !TextUtils.isEmpty(item.getPropertyName())) {
            try {
                // propertyName holds a JSON array of objects with attrKey and attrValue. For
                // example,
                // [{"attrKey":"Color","attrValue":"Red"},{"attrKey":"Size","attrValue":"L"}]
                // becomes "Color:Red; Size:L; ". Malformed JSON or a missing key is only logged
                // and leaves the text cleared.
                JSONArray ja = new JSONArray(item.getPropertyName());
                String sku = "";
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jsonObject = ja.optJSONObject(i);
                    sku = sku + jsonObject.getString("attrKey") + ":" + jsonObject.getString("attrValue") + "; ";
                }
                tv_commodity_sku.setText(sku);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // split always returns at least one element ("" gives one empty entry), so the emptiness
        // check on the raw string is what actually hides the grid. getCommentPic() must not be
        // null.
        String[] photoStr = item.getCommentPic().split(",");
        if(photoStr.length > 0 && !TextUtils.isEmpty(item.getCommentPic())){
            grid_photo.setVisibility(View.VISIBLE);
            grid_photo.setAdapter(new MyEvaluateNewGridAdapter(mContext, photoStr));
            // Keeps the nested grid from taking focus away from the row.
            grid_photo.setFocusable(false);
        }else{
            grid_photo.setVisibility(View.GONE);
        }

        // The listener captures this row's item, so it is replaced on every bind.
        rl_commodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsDetailActivity.launch(mContext, item.getProductId());
            }
        });

    }
}
