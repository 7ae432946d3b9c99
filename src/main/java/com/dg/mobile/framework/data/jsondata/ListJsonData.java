/*
 * Extends the response envelope with a page of items, a total count and an ad list. Because T is
 * erased, Gson fills Data with real T objects only when it is given the full parameterized type,
 * for example through a TypeToken.
 */
package com.dg.mobile.framework.data.jsondata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 回应报文列表数据类型
 * @param <T>
 * @package com.dg.mobile.framework.data.jsondata
 */
public class ListJsonData<T> extends BaseJsonData
{
    private static final long serialVersionUID = 5057107789950859321L;

    /** 一共可显示条数 */
    @SerializedName("Total")
    private int Total;
    
    /** <summary>数据列表</summary> */
    @SerializedName("Data")
    private List<T> privateData;
    
    /** 广告数据 */
    private List<AdInfo> privateAdData;
    
    public final int getTotal()
    {
        return Total;
    }
    
    public final void setTotal(int Total)
    {
        this.Total = Total;
    }
    
    /**
     * <summary>数据列表</summary>
     * @return 数据列表
     */
    public final List<T> getData()
    {
        return this.privateData;
    }
    
    /** <summary>数据列表</summary> */
    public final void setData(List<T> value)
    {
        this.privateData = value;
    }
    
    /** 广告数据 */
    public final List<AdInfo> getAdData()
    {
        // The field has no @SerializedName, so Gson matches it by its Java name, privateAdData,
        // unless a naming policy overrides that.
        return this.privateAdData;
    }
    
    /** 广告数据 */
    public final void setAdData(List<AdInfo> value)
    {
        this.privateAdData = value;
    }
    
}
