/*
 * Callbacks the search presenter uses to give the search screen its hot-search list, history
 * cursor, suggestion visibility and empty result.
 */
package com.calridex.haoka.view.search;

import android.database.Cursor;

import com.calridex.haoka.model.entity.HotSearchJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

public interface ISearchView extends BaseInterface {

    void setHotSearch(List<HotSearchJson> hotSearchList);

    void setSearchHistory(Cursor cursor);

    /**
     * SearchActivity hides the suggestion block when this is true and leaves it alone when false.
     */
    void setSearchHistoryView(boolean isShowEmpty);

    void setSearchNull();
}
