/*
 * Binds balance records into RecyclerView rows: a title, a description, a creation time and a
 * signed, colored amount.
 */
package com.calridex.haoka.adapter;

import android.content.Context;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.InfoListJson;
import com.calridex.haoka.util.SuperViewHolder;

import java.text.DecimalFormat;

/**
 * 零钱列表
 */

public class MoneyDetailAdapter extends ListBaseAdapter<InfoListJson> {
    public MoneyDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_moneydetail;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final InfoListJson model = mDataList.get(position);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_money = holder.getView(R.id.tv_money);

            // The pay title and the event text are preferred when present, falling back to the
            // plain title and content.
            if (model.getPayTitle() != null)
                tv_title.setText(model.getPayTitle());
            else
                tv_title.setText(model.getTitle());

      if (model.getEvent() != null)
        tv_content.setText(model.getEvent());
      else
            tv_content.setText(model.getContent());

            tv_time.setText("" + model.getCreateTime());
        // 0.00 always prints two decimals, so 3.5 shows as 3.50.
        DecimalFormat df = new DecimalFormat("0.00");
            // Income codes 0 and 3 are shown in pink with a minus sign; any other code shows a
            // plus sign in grey.
            if (model.getIncome() == 0||model.getIncome()==3){
                tv_money.setTextColor(mContext.getResources().getColor(R.color.text_pink));
                tv_money.setText("-" + df.format(model.getMoney()));
            }else{
                tv_money.setTextColor(mContext.getResources().getColor(R.color.homepage_text_color_grey));
                tv_money.setText("+" + df.format(model.getMoney()));
            }
    }
}
