/*
 * Binds merchant reviews into RecyclerView rows: avatar, nickname, star score, review text and
 * time, plus a photo grid when the review has photos. The photo field is one string of paths
 * joined by $, which getImageList splits. The grid gets a new StoreDetailAdapter on each bind.
 * Tapping a photo opens ShowPhotoDialog with the unsplit string and the tapped index. Reviews with
 * more than three photos also show the photo count.
 */
package com.calridex.haoka.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.ProviderEvaluateJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.storedetail.StoreDetailAdapter;
import com.calridex.haoka.widget.ShowPhotoDialog;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;

/**
 * 商家评论列表
 */

public class EvaAdapter extends ListBaseAdapter<ProviderEvaluateJson> {

    public EvaAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_eva;
    }
    /**
     * Reassigned on every bind, so it only holds the grid adapter of the most recently bound row.
     */
    StoreDetailAdapter adapter;
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final ProviderEvaluateJson model = mDataList.get(position);
        ImageView iv_icon=holder.getView(R.id.iv_icon);
        TextView tv_name=holder.getView(R.id.tv_name);
        RatingBar rb_star=holder.getView(R.id.rb_star);
        TextView tv_evalue=holder.getView(R.id.tv_evalue);
        TextView tv_time=holder.getView(R.id.tv_time);
        GridView gridView=holder.getView(R.id.gridView);
        TextView tv_num=holder.getView(R.id.tv_num);
        RelativeLayout rl_num=holder.getView(R.id.rl_num);
        if (model != null) {
            ImageLoader.loadImage(mContext, model.getUserPicUrl(), iv_icon, null, R.mipmap.people);
            tv_name.setText(""+model.getUserNickName());
            rb_star.setStar(Float.valueOf(""+model.getCommentScore()));

            tv_evalue.setText("" + model.getComment());
            tv_time.setText(""+model.getCreateTime());

            // The ""+ turns a null photo field into the text "null", which is a one-element list.
            // The grid is therefore made visible first, and the inner null/empty check below is
            // what hides it. An empty field is hidden by that check the same way.
            if (getImageList(""+model.getCommentPhoto()).size() > 0){
                if (getImageList(""+model.getCommentPhoto()).get(0)!= null) {

                    gridView.setVisibility(View.VISIBLE);

                    if (model.getCommentPhoto() != null && !model.getCommentPhoto().isEmpty()) {
                        //评价图片多于3张时显示图片总数
                        if (getImageList("" + model.getCommentPhoto()).size() > 3) {
                            // For example, "a.jpg$b.jpg$c.jpg$d.jpg" splits into 4 paths, so the
                            // count box shows 4; three or fewer paths hide it.
                            rl_num.setVisibility(View.VISIBLE);
                            tv_num.setText("" + getImageList(model.getCommentPhoto()).size());
                        } else {
                            rl_num.setVisibility(View.GONE);
                        }
                        adapter = new StoreDetailAdapter(mContext, getImageList("" + model.getCommentPhoto()));
                        gridView.setAdapter(adapter);

                        //点击图片查看大图
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {
                                // Here position is the tapped grid cell, which shadows the row
                                // position.
                                new ShowPhotoDialog(mContext, model.getCommentPhoto(), position).show();
                            }
                        });

                    } else {
                        rl_num.setVisibility(View.GONE);
                        gridView.setVisibility(View.GONE);
                    }
                }else{
                    gridView.setVisibility(View.GONE);
                }
            }else{
                gridView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Splits on a literal $, escaped because split takes a regex, so "a$b" gives [a, b]. A string
     * without $ comes back as a one-element list holding the whole string.
     */
    private ArrayList<String> getImageList(String images) {
        ArrayList<String> mList = new ArrayList<>();
        if (images.indexOf("$")!=-1){
            String[] list = images.split("\\$");
            for (int i=0; i<list.length; i++) {
                mList.add(list[i]);
            }
        }else{
            mList.add(images);
        }
        return mList;
    }
}
