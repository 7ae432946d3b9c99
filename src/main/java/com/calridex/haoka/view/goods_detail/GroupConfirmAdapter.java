/*
 * Fills each row of a list of GroupUser items with a circular avatar and a name label, taking the
 * item for the row's position from the list held by ListBaseAdapter.
 */
package com.calridex.haoka.view.goods_detail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.GroupUser;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;

public class GroupConfirmAdapter extends ListBaseAdapter<GroupUser> {

    public GroupConfirmAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_confirm_join;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        GroupUser infor = mDataList.get(position);

        ImageView mHeadImg = holder.getView(R.id.iv_headImg);
        TextView mTvUserName = holder.getView(R.id.tv_name);
        // A null item or an empty image URL falls back to the banner_holder placeholder image, and
        // the name view is not touched in that branch.
        if (infor == null || TextUtils.isEmpty(infor.getImgUrl())) {
            ImageLoader.loadCircleImage(null, mHeadImg, null, R.mipmap.banner_holder);

        }else{
            ImageLoader.loadCircleImage(infor.getImgUrl(), mHeadImg, null);
            // The label is a fixed string resource, not a value taken from the item.
            mTvUserName.setText(R.string.main_group_user);
        }
    }
}
