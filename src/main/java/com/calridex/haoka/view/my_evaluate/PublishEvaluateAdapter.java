/*
 * List adapter that shows each product's thumbnail, star rating and comment field and writes the
 * user's edits straight back into that product object. Because holders are reused, each bind
 * removes the text watcher left by the previous bind before attaching a new one. The watcher is
 * stored in the EditText's tag under the et_content key, so it is the only record of which watcher
 * to remove.
 */
package com.calridex.haoka.view.my_evaluate;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.ListBaseAdapter;
import com.calridex.haoka.model.entity.OrderProductListJson;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.SuperViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class PublishEvaluateAdapter extends ListBaseAdapter<OrderProductListJson> {

    /**
     * Stored by setCallback but not invoked in this class.
     */
    private Callback callback;

    public PublishEvaluateAdapter(Context context) {
        super(context);

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_publish_evaluate;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final OrderProductListJson item = mDataList.get(position);
        final ImageView ivProduct = holder.getView(R.id.iv_product);
        RatingBar ratingBar = holder.getView(R.id.ratingBar);
        final EditText etContent = holder.getView(R.id.et_content);


        // The first comma-separated image is used as the thumbnail.
        String[] st = item.getImgList().split(",");
        ImageLoader.loadImage(mContext, st[0], ivProduct, null);


        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The rating goes straight into the bound item.
                item.setCommentStar(ratingCount);
            }
        });

        // The watcher from the previous bind of the holder is removed before a new one is added.
        Object oldWatcher = etContent.getTag(R.id.et_content);
        if (oldWatcher instanceof TextWatcher) {
            etContent.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Set before the new watcher is attached, so filling the field neither fires the old
        // item's watcher nor rewrites this item.
        etContent.setText(item.getCommentContent());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text after each edit, so the item never holds leading or
                // trailing spaces.
                item.setCommentContent(etContent.getText().toString().trim());
            }
        };
        etContent.addTextChangedListener(watcher);
        // Kept in the tag so the next bind of this holder can remove it.
        etContent.setTag(R.id.et_content, watcher);
    }

    private void addPhoto(String path, final List<String> list) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_upload_photo, null);
        ImageView ivPhoto = view.findViewById(R.id.iv_photo);
        ImageView ivClose = view.findViewById(R.id.iv_close);


        ImageLoader.loadImage(mContext, path, ivPhoto, null, R.mipmap.banner_holder);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public interface Callback {
        void OnClick(int position);
    }
}
