/*
 * Adapts a list of ProductItem to rows with an image, name, SKU text and a review button. getView
 * reuses recycled rows through a ViewHolder kept in the view tag. A product with a positive
 * evaluate status gets a non-clickable "evaluated" button. Any other product gets a button that
 * opens EvaShareOrderActivity with the order id and that product as extras.
 */
package com.calridex.haoka.view.EvaluateList;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.ProductItem;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.view.shareorder.EvaShareOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListAdapter extends BaseAdapter {
    Context context;
    List<ProductItem> list = new ArrayList<>();
    String OrderId;

    public EvaluateListAdapter(Context context, List<ProductItem> list, String OrderId) {
        this.context = context;
        this.list = list;
        this.OrderId = OrderId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, since rows carry no separate key.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only new rows are inflated and looked up, and a recycled row reuses the holder stored in
        // its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.evaluate_list_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) view.getTag();
        ImageLoader.loadImage(context, list.get(position).getPicUrl(), viewHolder.iv_icon, null);
        // Appending an empty string shows a null name as the text "null" instead of passing null
        // to setText.
        viewHolder.tv_name.setText(list.get(position).getProductName() + "");
        viewHolder.tv_sku.setText(list.get(position).getSKUDescribe() + "");
        // Any status above zero counts as already reviewed; zero or negative leaves the button
        // active.
        if (list.get(position).getEvaluateStatus() > 0) {
            viewHolder.btn_evaluate.setText("已评价");
            viewHolder.btn_evaluate.setClickable(false);
        } else {
            viewHolder.btn_evaluate.setText("评价晒单");
            viewHolder.btn_evaluate.setClickable(true);
            // The listener captures this row's position and reads the product from the list only
            // when clicked.
            viewHolder.btn_evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, EvaShareOrderActivity.class);
                    intent.putExtra("OrderId", OrderId);
                    // Intent.putExtra accepts only serializable or parcelable objects, so
                    // ProductItem must be one of these to pass here.
                    intent.putExtra("ProductItem", list.get(position));
                    context.startActivity(intent);

                }
            });
        }

        return view;
    }

    /**
     * Holds the row's four child views so findViewById runs once per inflated row, not on every
     * bind.
     */
    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        Button btn_evaluate;

        TextView tv_sku;

        ViewHolder(View view) {
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            btn_evaluate = (Button) view.findViewById(R.id.btn_evaluate);
            tv_sku = (TextView) view.findViewById(R.id.tv_sku);
        }
    }
}
