/*
 * Binds each FindCommentJson into an item_my_comment row showing the user's comment on a discover
 * article: commenter avatar, nick, time and text above the article's title, content and first
 * image. Tapping the article opens FindDetailActivity; tapping the delete icon reports the row
 * position and comment id to the Callback registered through setCallback.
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
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.entity.FindCommentJson;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.find.FindDetailActivity;
import com.calridex.haoka.view.classify.MyGridView;

/**
 * 我的评论列表适配器
 */
public class MyCommentAdapter extends ListBaseAdapter<FindCommentJson> {
    /**
     * Set through setCallback; it is used without a null check, so it must be set before any
     * delete icon is tapped.
     */
    private Callback callback;

    public MyCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_comment;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final FindCommentJson item = mDataList.get(position);
        MyGridView gridPhoto = holder.getView(R.id.grid_photo);
        RelativeLayout rlCommodity = holder.getView(R.id.rl_commodity);
        RelativeLayout rlArticle = holder.getView(R.id.rl_article);
        ImageView ivHeadImg = holder.getView(R.id.iv_headImg);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvEvaluation = holder.getView(R.id.tv_evaluation);
        TextView tvArticleName = holder.getView(R.id.tv_article_name);
        TextView tvArticleContent = holder.getView(R.id.tv_article_content);
        ImageView ivImg = holder.getView(R.id.iv_Img);
        ImageView ivDelete = holder.getView(R.id.iv_delete);

        // Visibilities are set on every bind because holders are recycled; this layout always
        // shows the article block and delete icon and hides the photo grid and commodity block.
        gridPhoto.setVisibility(View.GONE);
        rlCommodity.setVisibility(View.GONE);
        rlArticle.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.VISIBLE);

        ImageLoader.loadCircleImage(item.getUserPic(), ivHeadImg, null, R.mipmap.icon_profile);
        tvName.setText(item.getUserNick());
        tvTime.setText(DateUtilsl.getMyTimeMMLow(String.valueOf(item.getCommentTime())));
        tvEvaluation.setText(item.getCommentContent());

        tvArticleName.setText(item.getTitle());
        tvArticleContent.setText(item.getContent());
        if (item.getDiscoverImg() != null && !TextUtils.isEmpty(item.getDiscoverImg())) {
            ivImg.setVisibility(View.VISIBLE);
            // DiscoverImg is a comma-separated list and only the first entry is shown:
            // "a.jpg,b.jpg" loads a.jpg.
            String[] arr = item.getDiscoverImg().split(",");
            ImageLoader.loadImage(mContext, arr[0], ivImg, null, R.mipmap.banner_holder_shape);
        } else {
            ivImg.setVisibility(View.GONE);
        }

        rlArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DiscoverId and position are captured at bind time, and VIEW_TYPE_FIND is passed
                // as the view type.
                FindDetailActivity.launch(mContext, item.getDiscoverId(), Constant.VIEW_TYPE_FIND, position);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time; the callback decides how the row
                // is removed.
                callback.onDelete(position, item.getCommentId());
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the host to act on a delete tap for the given row position and comment id.
     */
    public interface Callback {
        void onDelete(int position, long commentId);
    }
}
