/*
 * Supplies the photo grid inside an evaluation row from an array of image URLs. Each cell shows
 * one image with a placeholder, and tapping a cell opens CommonImageReviewActivity with the tapped
 * index and the full list of URLs.
 */
package com.calridex.haoka.view.my_evaluate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calridex.haoka.R;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.view.image.CommonImageReviewActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class MyEvaluateNewGridAdapter extends BaseAdapter {
    private Context mContext;
    private String[] imgStr;

    public MyEvaluateNewGridAdapter(Context mContext, String[] imgStr) {
        this.mContext = mContext;
        this.imgStr = imgStr;
    }

    @Override
    public int getCount() {
        // One cell per array entry, including an empty entry if one was passed in.
        return imgStr.length;
    }

    @Override
    public Object getItem(int position) {
        return imgStr[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call; convertView is not used.
        View view = View.inflate(mContext, R.layout.item_evaluate_img, null);
        ImageView iv_evaluate_img = (ImageView) view.findViewById(R.id.iv_evaluate_img);
        ImageLoader.loadImage(mContext, imgStr[position], iv_evaluate_img,
                null, R.mipmap.banner_holder_shape);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh ArrayList of all URLs on each tap. Tapping the second of three
                // photos, for example, passes index 1 and the three-entry list.
                ArrayList<String> list = new ArrayList<>(Arrays.asList(imgStr));
                    CommonImageReviewActivity.launch(mContext,position, list);
            }
        });
        return view;
    }
}
