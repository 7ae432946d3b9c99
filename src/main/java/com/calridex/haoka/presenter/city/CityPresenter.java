/*
 * Fetches city data for a city-picker view: the device's located city, a hot-city list, and every
 * open city flattened into one list tagged with its group's short spell. getHotCity starts a
 * location lookup whose callback reports the city to the view, and requests hot regions without
 * waiting for that lookup. getAllCity requests open regions and rebuilds openCityList from them.
 * Each network success is wrapped in an Rx Observable added to the inherited
 * mCompositeSubscription, whose subscriber pushes the data to the view. The view supplies the
 * Context for every request and receives all results through ICityView.
 */
package com.calridex.haoka.presenter.city;

import android.util.Log;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.LocationManage;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.CityJson;
import com.calridex.haoka.model.entity.HotCity;
import com.calridex.haoka.model.entity.OpenCity;
import com.calridex.haoka.model.entity.OpenRegion;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.presenter.base.BasePresenter;
import com.calridex.haoka.view.city.ICityView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CityPresenter extends BasePresenter implements ICityPresenter {
    /**
     * View that supplies the Context for requests and receives every result; it is set once in the
     * constructor.
     */
    private ICityView iCityView;

    /**
     * Flattened open-city list kept across getAllCity calls; each success clears and refills it,
     * and this same list object is what setAllcity receives.
     */
    List<OpenCity> openCityList=new ArrayList<>();

    public CityPresenter(ICityView iCityView) {
        this.iCityView = iCityView;
    }

    @Override
    public void getHotCity() {
        //0.获取当前定位的城市   获取热门城市
        final LocationManage locationManage = new LocationManage(iCityView.getActivityContext());
        // Starts the location lookup; its result comes through the listener set in the next
        // statement, which forwards only the city name and code to the view and ignores the x and
        // y values.
        locationManage.getLocation();
        locationManage.setCompleteListener(new LocationManage.LocationComplete() {
            @Override
            public void onFinish(double x, double y, String city, int cityCode) {
                iCityView.setPositionCity(city,cityCode);
            }
        });

        // Issued right after the location lookup starts, not after it finishes, so the located
        // city and the hot cities reach the view independently.
        RequestAPI.getHotRegionsList(iCityView.getActivityContext(), new NetCallback<List<HotCity>>() {
            @Override
            public void onSuccess(final Response<List<HotCity>> response) {
                // Wraps data already received in an Observable that emits it once through onNext,
                // and registers the subscription with the presenter's inherited subscription set.
                mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<List<HotCity>>() {
                    @Override
                    public void call(Subscriber<? super List<HotCity>> subscriber) {
                        // Whatever getData returns, including null, is passed to setHotcity
                        // unchanged.
                        List<HotCity> list = response.getData();
                        subscriber.onNext(list);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<HotCity>>() {
                    @Override
                    public void call(List<HotCity> list) {
                        iCityView.setHotcity(list);
                    }
                }));
            }
        });
    }

    @Override
    public void getAllCity() {
        //1.获取所有城市 并分组
        RequestAPI.getopenRegionsList(iCityView.getActivityContext(), new NetCallback<List<OpenRegion>>() {
            @Override
            public void onSuccess(final Response<List<OpenRegion>> response) {
                // Open regions arrive grouped: each region carries a short spell and its own list
                // of cities.
                List<OpenRegion> list = response.getData();
                // Cleared first so a repeated call replaces the earlier result instead of
                // appending duplicates to it.
                openCityList.clear();
                // Each city becomes one OpenCity tagged with its region's short spell, in server
                // order; for example regions with 3 and 2 cities give 5 entries, the first three
                // sharing the first region's short spell.
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getCityList().size(); j++) {
                        OpenCity openCity = new OpenCity();
                        openCity.setFirstName(list.get(i).getShortSpell());
                        openCity.setAreaName(list.get(i).getCityList().get(j).getAreaName());
                        openCity.setAreaCode(list.get(i).getCityList().get(j).getAreaCode());
                        openCityList.add(openCity);
                    }
                }
                // Emits the shared openCityList itself, after logging each area name at error
                // level.
                mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<List<OpenCity>>() {
                    @Override
                    public void call(Subscriber<? super List<OpenCity>> subscriber) {
                        for(int i=0;i<openCityList.size();i++){
                            Log.e("放入城市数据",openCityList.get(i).getAreaName()+"");
                        }
                        subscriber.onNext(openCityList);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<OpenCity>>() {
                    @Override
                    public void call(List<OpenCity> list) {
                        // Only this success path calls hideLoading, so the view's loading
                        // indicator goes away only once the full list has been handed over.
                        iCityView.setAllcity(list);
                        //所有城市都传给视图后 加载框消失
                        iCityView.hideLoading();
                    }
                }));
            }
        });

    }


    @Override
    public void onDestroy() {

    }
}
