/*
 * Binds one comment per row: avatar, nick name, time, text and a divider. A delete icon appears
 * only on comments owned by the logged-in user. Deletion is delegated through Callback, so the
 * host screen runs the request and removes the row, as the all-comments activity does.
 */
package com.calridex.haoka.view.find;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.FindCommentJson;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;

public class FindAllCommentAdapter extends ListBaseAdapter<FindCommentJson> {

    /**
     * When true, comment text is drawn in color_616161. Only the two-argument constructor sets it.
     */
    private boolean isVideoDetail = false;
    public FindAllCommentAdapter(Context context) {
        super(context);
    }

    public FindAllCommentAdapter(Context context, boolean isVideoDetail) {
        super(context);

        this.isVideoDetail = isVideoDetail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_find_comment;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final FindCommentJson item = mDataList.get(position);
        ImageView ivHeadImg = holder.getView(R.id.iv_headImg);
        TextView tvUserName = holder.getView(R.id.tv_user_name);
        TextView tvCommentTime = holder.getView(R.id.tv_comment_time);
        TextView tvComment = holder.getView(R.id.tv_comment);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        View line = holder.getView(R.id.line);

        if(isVideoDetail) {
            tvComment.setTextColor(mContext.getResources().getColor(R.color.color_616161));
        }

        // The last row has no divider. With 5 comments, position 4 hides it and positions 0 to 3
        // show it.
        if(mDataList.size() - 1 == position) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        ImageLoader.loadCircleImage(item.getUserPic(), ivHeadImg, null, R.mipmap.icon_profile);
        // The name is cleared when the nick name is empty.
        if(item.getUserNick() != null && !TextUtils.isEmpty(item.getUserNick())) {
            tvUserName.setText(item.getUserNick());
        } else {
            tvUserName.setText("");
        }
        tvCommentTime.setText(DateUtilsl.getMyTimeMMLow(String.valueOf(item.getCommentTime())));
        tvComment.setText(item.getCommentContent());

        //是否显示删除
        if (UCLoginManager.getLoginEn(mContext) != null && UCLoginManager.getLoginEn(mContext).getUid() == item.getUserId()) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound position and the comment's id. If no callback is set, a tap
                // does nothing.
                if (callback != null) {
                    callback.onDelete(position, item.getCommentId());
                }
            }
        });

    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        /**
         * Receives the comment id from this adapter under the parameter name redPacketId.
         */
        void onDelete(int position, long redPacketId);
    }
}
