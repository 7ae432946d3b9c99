/*
 * Every query and write goes through the one RecordSQLiteOpenHelper opened in the constructor.
 * Callers typically check getHasData before insertData, and insertData itself never drops repeated
 * words. getSearchHisory hands its result straight to the view, while search only checks whether
 * the shop has matches before passing the word on to another screen.
 */
package com.calridex.haoka.presenter.search;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.HotSearchJson;
import com.calridex.haoka.model.entity.ProductListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.RecordSQLiteOpenHelper;
import com.calridex.haoka.view.category_search.CategorySearchActivity;
import com.calridex.haoka.view.search.ISearchView;

import java.util.List;

/**
 * Mall search: hot words from the shop, the search history in the local mainsearch table, and
 * the product search. Found products are listed by CategorySearchActivity (ISearchView has no
 * result list); when nothing is found the view shows its empty state.
 */
public class SearchPresenter extends BasePresenter implements ISearchPresenter {

    private ISearchView view;
    private RecordSQLiteOpenHelper helper;

    public SearchPresenter(ISearchView view) {
        this.view = view;
        helper = new RecordSQLiteOpenHelper(view.getActivityContext());
    }

    @Override
    public void search(final String word) {
        view.showLoading();
        // Only the first page of 15 is fetched here, and only to see whether anything matches;
        // CategorySearchActivity runs the search again with the same word.
        RequestAPI.SearchProductList(view.getActivityContext(), 1, 15, -99, 0, 0, word, new NetCallback<List<ProductListJson>>() {
            @Override
            public void onSuccess(Response<List<ProductListJson>> response) {
                // A null or empty result shows the history list again together with the empty
                // state, so the user can pick another word.
                if (response.getData() == null || response.getData().isEmpty()) {
                    view.setSearchHistoryView(true);
                    view.setSearchNull();
                } else {
                    CategorySearchActivity.launch(view.getActivityContext(), 0, 0, "", "", word);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                view.hideLoading();
            }
        });
    }

    @Override
    public void getHotSearch(int type) {
        RequestAPI.GetHotSearchList(view.getActivityContext(), type, new NetCallback<List<HotSearchJson>>() {
            @Override
            public void onSuccess(Response<List<HotSearchJson>> response) {
                if (response.getData() != null) {
                    view.setHotSearch(response.getData());
                }
            }
        });
    }

    @Override
    public void getSearchHisory(String word) {
        // The id is aliased to _id, the column name Android's CursorAdapter needs. With an empty
        // word the pattern is "%%", which matches every row. The query returns at most 8 rows,
        // newest insert first.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from mainsearch where name like ? order by id desc limit 8",
                new String[]{"%" + word + "%"});
        // The cursor is not closed here because the view still reads it.
        view.setSearchHistory(cursor);
    }

    @Override
    public void insertData(String word) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("insert into mainsearch(name) values(?)", new Object[]{word});
        // Closing lets the next getWritableDatabase call reopen the database.
        db.close();
    }

    @Override
    public void deleteData() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Every history row is removed, not just those that match a word.
        db.execSQL("delete from mainsearch");
        db.close();
    }

    @Override
    public boolean getHasData(String word) {
        // This is an exact match, unlike the LIKE filter in getSearchHisory.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from mainsearch where name =?", new String[]{word});
        // moveToNext returns true when at least one row matches.
        boolean has = cursor.moveToNext();
        cursor.close();
        return has;
    }

    @Override
    public void onDestroy() {
    }
}
