/*
 * Lets a caller push each section of the home page into the screen, one setter per section: the
 * advert, the scrolling group-success text, group-buy products, activity tiles, search keywords,
 * hot categories, recommended products and video news.
 */
package com.calridex.haoka.view.mainpage;

import android.content.Context;

import com.calridex.haoka.model.entity.ActivityJson;
import com.calridex.haoka.model.entity.AdJson;
import com.calridex.haoka.model.entity.GroupProductJson;
import com.calridex.haoka.model.entity.HotCategoryJson;
import com.calridex.haoka.model.entity.KeyWordJson;
import com.calridex.haoka.model.entity.MainProductJson;
import com.calridex.haoka.model.entity.NewsContentsJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

/**
 * Extends BaseInterface, so implementers also satisfy that contract. The setters take lists
 * directly, except setGroupSuccessList, which takes one String, and setNewsContentsList, which
 * also takes the category id the list belongs to.
 */
public interface MainPageNewView extends BaseInterface {

    /**
     * Redeclared from BaseInterface; it adds no new contract.
     */
    @Override
    Context getActivityContext();

    /**
     *首页广告
     *
     * @param adJson
     */
    void setAd(AdJson adJson);

    /**
     * 拼团成功消息
     *
     * @param userPhone
     */
    void setGroupSuccessList(String userPhone);

    /**
     * 拼团
     *
     * @param productList
     */
    void setGroupProductList(List<GroupProductJson> productList);

    /**
     * 首页活动
     *
     * @param list
     */
    void setActivitiesData(List<ActivityJson> list);

    /**
     * 搜索关键词
     *
     * @param list
     */
    void setKeywords(List<KeyWordJson> list);

    /**
     *  热门分类
     * @param list
     */
    void setCategoryList(List<HotCategoryJson> list);

    /**
     * 为你推荐
     * @param list
     */
    void setRecommendProductList(List<MainProductJson> list);

    /**
     * 微聊视频
     * @param list
     */
    void setNewsContentsList(List<NewsContentsJson> list, int categoryId);
}
