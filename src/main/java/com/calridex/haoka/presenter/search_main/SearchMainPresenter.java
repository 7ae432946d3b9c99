/*
 * Backs the main search screen. Search history is kept in the mainsearch SQLite table through
 * RecordSQLiteOpenHelper, which is opened once in the constructor and used by all four history
 * methods. Product and store searches go to RequestAPI, and their callbacks hand the results
 * straight to ISearchMainView. The history read passes its cursor to the view through an RxJava
 * Observable, while the other history methods return or write synchronously.
 */
package com.calridex.haoka.presenter.search_main;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.SearchProductJson;
import com.calridex.haoka.model.entity.StoreJson;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.util.RecordSQLiteOpenHelper;
import com.calridex.haoka.view.search_main.ISearchMainView;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SearchMainPresenter extends BasePresenter implements ISearchMainPresenter{
    private ISearchMainView view;
    private SQLiteDatabase db;
    /**
     * Opened once with the activity context; every history method gets its database through it.
     */
    private RecordSQLiteOpenHelper helper;

    public SearchMainPresenter(ISearchMainView searchMainView) {
        this.view = searchMainView;
        helper = new RecordSQLiteOpenHelper(searchMainView.getActivityContext());
    }

    @Override
    public void getSearchHistory(String word) {
        // The query runs at call time on the calling thread. It returns rows whose name contains
        // word, newest id first, at most eight, and exposes id as _id, the column name Android
        // cursor adapters expect. A % or _ inside word also acts as a wildcard.
        final Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from mainsearch where name like ? order by id desc limit 8", new String[]{"%" + word + "%"});
        // The Observable only hands the already open cursor to view.setSearchHistory. It never
        // calls onCompleted, and its subscription is kept in the inherited mCompositeSubscription.
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<Cursor>() {
            @Override
            public void call(Subscriber<? super Cursor> subscriber) {
                subscriber.onNext(cursor);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Cursor>() {
                    @Override
                    public void call(Cursor cursor) {
                        view.setSearchHistory(cursor);
                    }
                }));
    }

    @Override
    public boolean getHasData(String word) {
        // Matches name exactly and returns true when at least one row exists; the finally block
        // closes the cursor on both paths.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from mainsearch where name =?", new String[]{word});
        try {
            if (cursor.moveToNext()) {
                return true;
            } else {
                return false;
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public void insertData(String word) {
        // Inserts with no duplicate check; getHasData is the separate exact-match test. The
        // database is closed right after the write.
        db = helper.getWritableDatabase();
        db.execSQL("insert into mainsearch(name) values(?)", new Object[]{word});
        db.close();
    }

    @Override
    public void deleteData() {
        db = helper.getWritableDatabase();
        // Removes every history row, not only those matching a word.
        db.execSQL("delete from mainsearch");
        db.close();
    }

    @Override
    public void searchProduct(final int pageIndex, int pageSize, final int searchType, String keyWord, int productTypeId, int storeId) {
        RequestAPI.searchProduct(view.getActivityContext(), pageIndex, pageSize, searchType, keyWord, productTypeId, storeId, new NetCallback<List<SearchProductJson>>() {
            @Override
            public void onSuccess(Response<List<SearchProductJson>> response) {
                // searchType is passed back to the view together with the results.
                view.setSearchProduct(response.getData(), searchType);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // After the inherited failure handling, the view gets a null list with the same
                // searchType.
                view.setSearchProduct(null, searchType);
            }
        });
    }

    @Override
    public void searchStore(final int pageIndex, int pageSize, final int searchType, String keyWord) {
        RequestAPI.searchStore(view.getActivityContext(), pageIndex, pageSize, searchType, keyWord, new NetCallback<List<StoreJson>>() {
            @Override
            public void onSuccess(Response<List<StoreJson>> response) {
                view.setSearchStore(response.getData());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                view.hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
