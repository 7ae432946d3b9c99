/*
 * Full-screen pager of zoomable images loaded from a list of URLs, opened at a chosen position
 * with a "current/total" counter. launch puts the start index and list into intent extras, and
 * onCreate reads them back. It then builds the pager, jumps to the start page and updates the
 * counter on each page change. The back button returns the same list as the activity result before
 * leaving.
 */
package com.calridex.haoka.view.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.bumptech.glide.Glide;
import com.calridex.haoka.R;
import com.calridex.haoka.view.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class CommonImageReviewActivity extends BaseActivity {
    private ImgReviewAdapter adapter;

    @BindView(R.id.top_layout_root)
    View topLayoutRoot;

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_page)
    TextView tvPage;

    private int index;       //当前选中位置
    private ArrayList<String> imgs;      //图片url列表


    /**
     * Keys "index" and "imgs" must match those read in initParams.
     */
    public static void launch(Context context, int index, ArrayList<String> imgs) {
        Intent intent = new Intent(context, CommonImageReviewActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("index", index);
        extras.putStringArrayList("imgs", imgs);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read first so the adapter sees the list, and the adapter is attached before
        // initData jumps to the start page.
        initParams();
        initView();
        initData(page);
        bindEvent();
    }

    protected void initParams() {
        // With no intent or extras, index stays 0 and imgs stays null, giving an empty pager and
        // an unset counter.
        if (null == getIntent()) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            index = extras.getInt("index");
            imgs = extras.getStringArrayList("imgs");
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, mContext.getResources().getColor(R.color.color_000000));
        setContentView(R.layout.activity_common_image_review);
        adapter = new ImgReviewAdapter();
        vpContent.setAdapter(adapter);
        // Adds a fixed 25 raw pixels, not dp, to the header's existing top padding.
        topLayoutRoot.setPadding(topLayoutRoot.getPaddingLeft(), topLayoutRoot.getPaddingTop() + 25,
                topLayoutRoot.getPaddingRight(), topLayoutRoot.getPaddingBottom());

    }

    @Override
    protected void initData(int page) {
        // ViewPager clamps the index to the adapter's range, but the counter uses the raw index;
        // for index 2 with five URLs it reads "3/5".
        vpContent.setCurrentItem(index);
        if (null != imgs) {
            tvPage.setText((index + 1) + "/" + imgs.size());
        }
    }

    @Override
    protected void bindEvent() {
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (null != imgs) {
                    // Positions are zero-based, so the first page shows "1/n".
                    tvPage.setText((position + 1) + "/" + imgs.size());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.fl_back)
    public void onClick(View v){
        if (v.getId() == R.id.fl_back) {
            Intent intent = new Intent();
            // Returns the list unchanged under the same "imgs" key used in launch.
            intent.putExtra("imgs", imgs);
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    class ImgReviewAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            // A null list gives zero pages, so instantiateItem is never asked to index it.
            return null == imgs ? 0 : imgs.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a newly inflated view, and Glide loads that position's URL into its
            // PhotoView.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_image_review, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
            Glide.with(mContext).
                    load(imgs.get(position))
                    .into(photoView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the page view itself as the
            // key.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page be destroyed and rebuilt whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }
}
