/*
 * Adapts a caller-owned list of ReplyListJson to ListView rows. It reuses the comment row layout
 * with the avatar and delete views hidden, and fills the user name, time and comment fields from
 * the replier, the creation time and the comment text.
 */
package com.calridex.haoka.view.complaint_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.ReplyListJson;

import java.util.List;

/**
 * Replies to a complaint: replier, time and text per row, in a comment row layout.
 */
public class ReplyAdapter extends BaseAdapter {

    private Context context;
    private List<ReplyListJson> list;

    public ReplyAdapter(Context context, List<ReplyListJson> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_find_comment, parent, false);
            // Hidden only at inflation. A recycled row was hidden when it was created, and this
            // adapter never shows these views again.
            convertView.findViewById(R.id.iv_headImg).setVisibility(View.GONE);
            convertView.findViewById(R.id.iv_delete).setVisibility(View.GONE);
        }
        // The texts are set on every call because a recycled row still shows its previous reply.
        ReplyListJson item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(item.getReplier());
        ((TextView) convertView.findViewById(R.id.tv_comment_time)).setText(item.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tv_comment)).setText(item.getComment());
        return convertView;
    }
}
