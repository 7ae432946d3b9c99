/*
 * Adapter that binds each ShareProviderJson in the inherited list to a my_bottom_list_item row,
 * showing the provider name and a registration-time line.
 */
package com.calridex.haoka.view.my_bottom_business;

import android.content.Context;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.ShareProviderJson;
import com.calridex.haoka.util.SuperViewHolder;

/**
 * Desc: 我的商家列表Adapter
 */
public class MyBottomAdapter extends ListBaseAdapter<ShareProviderJson>
{
    public MyBottomAdapter(Context context)
    {
        super(context);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.my_bottom_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position)
    {
        ShareProviderJson shareProviderJson = mDataList.get(position);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);

        // A null entry skips both setText calls, so a recycled row keeps the texts from its
        // earlier bind.
        if (shareProviderJson != null)
        {
            // Concatenating with an empty string shows a null name as the text "null" instead of
            // throwing.
            tv_name.setText("" + shareProviderJson.getProviderName());
            tv_time.setText("注册时间：" + shareProviderJson.getCreateTime());
        }
    }
}
