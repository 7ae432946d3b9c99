/*
 * Binds each product comment to a list row: avatar, nickname, formatted time, star rating, text,
 * an optional photo grid and an optional group of attribute tags. mDataList and mContext come from
 * ListBaseAdapter, which uses item_all_comment as the row layout. Photos come from a
 * comma-separated string, and attributes come from a JSON array of key/value objects. Each
 * optional view has its visibility set on both the shown and the hidden path, because rows are
 * reused for different items.
 */
package com.calridex.haoka.view.good_comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.ProductCommentJson;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.my_evaluate.MyEvaluateNewGridAdapter;
import com.calridex.haoka.view.classify.MyGridView;
import com.calridex.haoka.widget.tag.TagGroup;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllCommentAdapter extends ListBaseAdapter<ProductCommentJson> {
    public AllCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_all_comment;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ProductCommentJson productCommentJson = mDataList.get(position);
        ImageView iv_headImg = holder.getView(R.id.iv_headImg);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        RatingBar ratingBar = holder.getView(R.id.ratingBar);
        TextView tv_evaluation = holder.getView(R.id.tv_evaluation);
        MyGridView tv_grid_photo = holder.getView(R.id.grid_photo);
        TagGroup tv_property = holder.getView(R.id.tag_group);

        ImageLoader.loadCircleImage(productCommentJson.getUserPic(), iv_headImg, null, R.mipmap.icon_profile);
        tv_name.setText(productCommentJson.getUserNick());
        // The numeric comment time is turned into a string before DateUtilsl formats it.
        tv_time.setText(DateUtilsl.getMyTimeMMLow(String.valueOf(productCommentJson.getCommentTime())));
        ratingBar.setStar(productCommentJson.getCommentStar());
        tv_evaluation.setText(productCommentJson.getCommentContent());
        // split always returns at least one element, so the isEmpty test is what hides the grid.
        // For example, "a.jpg,b.jpg" gives two pictures, while "" gives one empty element and the
        // grid is hidden.
        String[] commentPics = productCommentJson.getCommentPic().split(",");
        if (commentPics.length > 0 && !TextUtils.isEmpty(productCommentJson.getCommentPic())) {
            tv_grid_photo.setVisibility(View.VISIBLE);
            tv_grid_photo.setAdapter(new MyEvaluateNewGridAdapter(mContext, commentPics));
            // Keeps the grid itself from taking focus.
            tv_grid_photo.setFocusable(false);
        } else {
            tv_grid_photo.setVisibility(View.GONE);
        }
        // propertyName is parsed as a JSON array, for example
        // [{"attrKey":"size","attrValue":"L"}], and each object becomes one tag.
        if (productCommentJson.getPropertyName() != null && !TextUtils.isEmpty(productCommentJson.getPropertyName())) {
            List<String> attrList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(productCommentJson.getPropertyName());
                String content = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getString throws JSONException when a key is missing, which abandons the
                    // whole tag list for this row.
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // One tag per pair: size L and colour red give "size:L; " and "color:Red; ".
                    content = jsonObject.getString("attrKey")
                            + ":" + jsonObject.getString("attrValue") + "; ";
                    attrList.add(content);
                }
                // An empty array such as "[]" hides the tag group.
                if (attrList.size() > 0) {
                    tv_property.setVisibility(View.VISIBLE);
                    tv_property.setTags(attrList);
                } else {
                    tv_property.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // On malformed JSON only the stack trace is printed, and the tag group's
                // visibility is left as it was.
                e.printStackTrace();
            }
        } else {
            tv_property.setVisibility(View.GONE);
        }
    }
}
