/*
 * Home page presenter contract with one request per section: hot categories, group products, news
 * by type, group successes, recommendations, activities, search keywords and adverts.
 */
package com.calridex.haoka.presenter.mainpage;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface IMainPageNewPresenter extends BaseInPresenter {
    void getHotCategoryList(int page, int productsPerPage);
    void getCollage(int productTypeId, int page, int productsPerPage);
    void getInfo(int newsTypeId, int page, int newsPerPage);
    void getGroupSuccessList();
    void getRecommendProductList(int page, int productsPerPage);
    void getActivities();
    void getKeywords();
    void getAdvert();
}
