/*
 * Callbacks that deliver city data to the view: the hot cities, the full open-city list, and the
 * located city's name with its numeric code.
 */
package com.calridex.haoka.view.city;

import com.calridex.haoka.model.entity.HotCity;
import com.calridex.haoka.model.entity.OpenCity;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

public interface ICityView extends BaseInterface {
    void setHotcity(List<HotCity> hotcitys);

    void setAllcity(List<OpenCity> citys);

    void setPositionCity(String city, int code);
}
