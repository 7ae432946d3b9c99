/*
 * Presenter contract for a search screen: running a search, loading hot searches by type, and
 * reading, adding, clearing and checking local search history records.
 */
package com.calridex.haoka.presenter.search;

import com.calridex.haoka.presenter.base.BaseInPresenter;

public interface ISearchPresenter extends BaseInPresenter{
    void search(String word);
    void getHotSearch(int type);
    void getSearchHisory(String word);

    //添加本地搜索记录数据
    void insertData(String word);
    // 删除本地搜索记录数据
    void deleteData();
    // 从本地查找记录
    boolean getHasData(String word);
}
