/*
 * Binds each Comment into one row showing the avatar, nickname, time, star rating, text and a
 * photo grid. The photo field is a single string of URLs joined by "$". getImageList splits it
 * into the list for the grid's adapter, and tapping a cell opens ShowPhotoDialog with the unsplit
 * string and the tapped index.
 */
package com.calridex.haoka.view.assess;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.Comment;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.view.storedetail.StoreDetailAdapter;
import com.calridex.haoka.widget.ShowPhotoDialog;
import com.hedgehog.ratingbar.RatingBar;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AssessAdapter extends ListBaseAdapter<Comment> {

    DecimalFormat decimalFormat		= new DecimalFormat("#.##");

    /**
     * Replaced for every row that has photos, so it holds only the adapter created last.
     */
    StoreDetailAdapter adapter;

    public AssessAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.assess_activity_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final Comment bean = mDataList.get(position);

        ImageView assess_itemIcon		= holder.getView(R.id.assess_itemIcon);
        TextView tv_assess_itemName		= holder.getView(R.id.tv_assess_itemName);
        TextView tv_assess_itemTime		= holder.getView(R.id.tv_assess_itemTime);
        RatingBar rating_assess_item	= holder.getView(R.id.rating_assess_item);
        TextView tv_assess_itemContent	= holder.getView(R.id.tv_assess_itemContent);
        GridView gridView				= holder.getView(R.id.gridView);
        TextView tv_assessItem_Goods	= holder.getView(R.id.tv_assessItem_Goods);

        if (bean != null) {
            ImageLoader.loadImage(mContext, bean.getUserPicUrl(), assess_itemIcon, null);
            // Concatenating with "" turns a null value into the text "null" instead of throwing.
            tv_assess_itemName.setText(""+bean.getUserNickName());
            tv_assess_itemTime.setText(""+bean.getCreateTime());

            // The score goes through a string and is parsed back, so 4 becomes "4" and then 4.0f;
            // a value that is not numeric would throw NumberFormatException.
            rating_assess_item.setStar(Float.parseFloat(""+bean.getCommentScore()));

            tv_assess_itemContent.setText(""+bean.getComment());

            // length() is called directly, so the photo field must not be null; an empty string
            // hides the grid.
            if (bean.getCommentPhoto().length() > 0){
                gridView.setVisibility(View.VISIBLE);
                adapter =new StoreDetailAdapter(mContext, getImageList(""+ bean.getCommentPhoto()));
                gridView.setAdapter(adapter);

                // Inside the listener, position is the tapped cell's index, not the row's
                // position; bean is final, so the listener uses this row's comment.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        new ShowPhotoDialog(mContext,bean.getCommentPhoto(),position).show();
                    }
                });
            }else {
                gridView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * "$" must be escaped because split takes a regex, where it is an anchor; "a.jpg$b.jpg" gives
     * [a.jpg, b.jpg], a string without "$" gives a one-element list, "a$b$" gives [a, b] as
     * trailing empties are dropped, and "$a" gives ["", a].
     */
    private ArrayList<String> getImageList(String UrlList){
        ArrayList<String> arrayList = new ArrayList<>();
        if (UrlList.indexOf("$") != -1){
            String[] linearList = UrlList.split("\\$");
            for (int i = 0;i < linearList.length;i ++){
                arrayList.add(linearList[i]);
            }
        }else {
            arrayList.add(UrlList);
        }
        return arrayList;
    }
}
