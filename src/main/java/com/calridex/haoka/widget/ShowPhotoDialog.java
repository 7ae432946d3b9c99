/*
 * Splits the photo string into trimmed, non-empty addresses and shows them in a full-screen black
 * ViewPager, one ImageView per page, loaded through ImageLoader. A "current/total" counter sits at
 * the top centre. It is set once for the start page and then updated from the page-change
 * listener. Tapping an image or the background dismisses the dialog.
 */
package com.calridex.haoka.widget;

import android.content.Context;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a comment's photos, opened on the tapped one. photos is the comment's
 * picture string: addresses joined by '$' (or ','), as the lists store it. Swipe to move between
 * photos; a tap closes.
 */
public class ShowPhotoDialog extends Dialog {

    public ShowPhotoDialog(Context context, String photos, int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final List<String> urls = new ArrayList<>();
        if (photos != null) {
            // Either '$' or ',' separates entries; "a.jpg$ b.jpg,,c.jpg" yields a.jpg, b.jpg and
            // c.jpg. Blank pieces from doubled or trailing separators are dropped.
            for (String url : photos.split("[$,]")) {
                if (!url.trim().isEmpty()) {
                    urls.add(url.trim());
                }
            }
        }
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        final TextView index = new TextView(context);
        index.setTextColor(Color.WHITE);
        index.setPadding(0, 24, 0, 24);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, so identity comparison
                // identifies it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // The page must be added to the container before it is returned; destroyItem
                // removes the same object.
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageLoader.loadImage(container.getContext(), urls.get(i), image, null);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Pages are 0-based, so page 0 of 3 reads "1/3".
                index.setText((i + 1) + "/" + urls.size());
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(index, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // Clamps the requested page into range. Position 5 with 3 photos gives 2, so the counter
        // reads "3/3". With no photos, the min gives -1 and the max lifts it to 0.
        int start = Math.max(0, Math.min(position, urls.size() - 1));
        pager.setCurrentItem(start);
        // Sets the counter for the start page directly rather than relying on a page-change
        // callback. An empty list shows no counter.
        index.setText(urls.isEmpty() ? "" : (start + 1) + "/" + urls.size());
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
    }
}
