/*
 * Fills each row of the work list from one news entry held in the base adapter's mDataList, using
 * the item_main_work layout. Binding loads the image only for a non-empty URL, sets title, summary
 * and the formatted creation time, and shows the divider on every row except the last. A tap on
 * the row opens the work detail screen for that entry's news id.
 */
package com.calridex.haoka.view.mainpage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.NewsContentsJson;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.info.WorkInfoDetailActivity;

public class WorkAdapter extends ListBaseAdapter<NewsContentsJson> {

    public WorkAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_work;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        final NewsContentsJson item = mDataList.get(position);
        ImageView ivWork = holder.getView(R.id.iv_work);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvAuthor = holder.getView(R.id.tv_author);
        View line = holder.getView(R.id.line);
        // With a null or empty URL the loader is not called, and ivWork keeps whatever drawable it
        // already holds.
        if (item.getImg() != null && !TextUtils.isEmpty(item.getImg())) {
            ImageLoader.loadImage(mContext, item.getImg(), ivWork, null);
        }
        tvTitle.setText(item.getNewsTitle());
        tvContent.setText(item.getSummary());
        // Concatenating with the empty string turns createTime into a String before it is passed
        // to the formatter.
        tvTime.setText(DateUtilsl.getMyTimeMM("" + item.createTime));
        // The divider is hidden only below the last item
        if (position == mDataList.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            // This branch is needed because a holder can be bound again at another position, so a
            // divider hidden earlier must be shown again.
            line.setVisibility(View.VISIBLE);
        }
        // Each bind sets a new listener, so a tap opens the entry bound most recently rather than
        // one from a recycled position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WorkInfoDetailActivity.launch(mContext,item.getNewsId());
            }
        });
    }
}
