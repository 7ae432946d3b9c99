/*
 * Declares the callbacks a search screen implements to receive saved search history as a cursor,
 * an empty-result signal, and paged goods results tagged with a list type, or store results.
 */
package com.calridex.haoka.view.search_main;

import android.database.Cursor;

import com.calridex.haoka.model.entity.SearchProductJson;
import com.calridex.haoka.model.entity.StoreJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

public interface ISearchMainView extends BaseInterface{
    void setSearchHistory(Cursor cursor);
    void setSearchNull();
    void setSearchProduct(List<SearchProductJson> searchProductJsons,int type);
    void setSearchStore(List<StoreJson> storeJsons);
}
