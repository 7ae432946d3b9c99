/*
 * Binds ShareUser rows for the member list, showing avatar, name, account and a time whose label
 * depends on the tab. The activity sets Status through setStatus before it requests rows, and
 * onBindItemHolder reads it at bind time to choose between the submission time and the
 * registration time.
 */
package com.calridex.haoka.view.my_member;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.ShareUser;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;

public class MyMemberAdapter extends ListBaseAdapter<ShareUser>{
    public MyMemberAdapter(Context context) {
        super(context);
    }
    /**
     * Current tab copied from the activity, 0 for pending and 1 for audited, and read on every
     * bind.
     */
    int Status;
    @Override
    public int getLayoutId() {
        return R.layout.my_member_activity_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ShareUser memberEntity=mDataList.get(position);

        ImageView tv_memberItem_icon =(ImageView) holder.getView(R.id.tv_memberItem_icon);
        TextView tv_memberItem_name =(TextView) holder.getView(R.id.tv_memberItem_name);
        TextView tv_memberItem_phone=(TextView) holder.getView(R.id.tv_memberItem_phone);
        TextView tv_memberItem_time =(TextView)holder.getView(R.id.tv_memberItem_time);

        // A null entry leaves all four views with whatever they last showed.
        if (memberEntity!=null){
            ImageLoader.loadCircleImage(memberEntity.getPicUrl(),tv_memberItem_icon,null, R.mipmap.icon_profile);
            tv_memberItem_name.setText(memberEntity.getUserName()+"");
            tv_memberItem_phone.setText(memberEntity.getAccount()+"");
            // Status 0 shows the submission time and 1 the registration time; any other value
            // leaves the time view's previous text unchanged.
            if (Status==0)
                tv_memberItem_time.setText("提交时间："+memberEntity.getCreateTime());
            else if (Status==1)
                tv_memberItem_time.setText("注册时间："+memberEntity.getRegTime());
        }
    }


    public void setStatus(int status) {
        Status = status;
    }
}
