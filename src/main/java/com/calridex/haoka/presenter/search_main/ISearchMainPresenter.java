/*
 * Presenter contract for the main search screen: local search history (filtered read, insert,
 * clear and exact-match check) plus paged product and store searches, where product searches can
 * also be narrowed by product type and store.
 */
package com.calridex.haoka.presenter.search_main;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface ISearchMainPresenter extends BaseInPresenter{
    // 获取搜索记录
    void getSearchHistory(String word);

    //添加本地搜索记录数据
    void insertData(String word);
    // 删除本地搜索记录数据
    void deleteData();
    // 从本地查找记录
    boolean getHasData(String word);
    //搜索商品
    void searchProduct(int pageIndex, int pageSize, int searchType, String keyWord, int productTypeId, int storeId);
    //搜索商户
    void searchStore(int pageIndex, int pageSize, int searchType, String keyWord);
}
