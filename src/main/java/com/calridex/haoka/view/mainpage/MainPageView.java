/*
 * Callbacks for a banner screen: supply a Context, and receive a position string, a raw-typed
 * banner image list or an empty-banner signal, and the AdContents list given to the banner
 * listener setup.
 */
package com.calridex.haoka.view.mainpage;

import android.content.Context;

import com.calridex.haoka.model.entity.AdContents;

import java.util.ArrayList;
import java.util.List;

public interface MainPageView {

    Context getActivityContext();

    void setPosition(String contentsBean);

    /**
     * 设置Banner
     *
     * @param bannerImgs
     */
    void setBanner(ArrayList bannerImgs);

    /**
     * Banner为空
     */
    void setBannerNull();

    void setBannerListener(List<AdContents> adLists);
}
