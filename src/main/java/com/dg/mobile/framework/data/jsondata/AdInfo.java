/*
 * Holds one advertisement entry that Gson parses from JSON. Each field is bound to a server key
 * through @SerializedName and has a final getter and setter. Gson builds the object through the
 * empty constructor, so a key missing from the JSON leaves its field at the Java default: 0 for
 * the ints and null for the strings. Values pass through unchanged. Instances also appear inside
 * ListJsonData's ad list and can go through Java serialization.
 */
package com.dg.mobile.framework.data.jsondata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 广告数据
 * 
 * @package com.dg.mobile.framework.data.jsondata
 */
public class AdInfo implements Serializable
{
    /**
     * Pinned so that stored serialized instances still read back after compatible field changes.
     * Changing it makes older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3213043540417835702L;
    
    /**
     * 广告的资源ID
     * @serial 广告的资源ID
     */
    @SerializedName("SoftItemId")
    private int privateSoftItemId;
    
    /**
     * 广告编号
     * @serial 广告编号
     */
    @SerializedName("AdItemId")
    private int privateAdItemId;
    
    /**
     * 广告标题
     * @serial 广告标题
     */
    @SerializedName("AdItemTitle")
    private String privateAdItemTitle;
    
    /**
     * 广告描述
     * @serial 广告描述
     */
    @SerializedName("AdItemSummary")
    private String privateAdItemSummary;
    
    /**
     * 广告图片的地址
     * @serial 广告图片的地址
     */
    @SerializedName("ImageUrl")
    private String privateImageUrl;
    
    /**
     * 资源类型，和资源分类类型一致
     * @serial 资源类型，和资源分类类型一致
     */
    @SerializedName("ResourceType")
    private int privateResourceType;
    
    /**
     * 资源值
     * @serial 资源值
     */
    @SerializedName("ResourceValue")
    private int privateResourceValue;
    
    /**
     * 活动广告展示的时间长度（秒数）
     * @serial 活动广告展示的时间长度（秒数）
     */
    @SerializedName("StayTime")
    private int privateStayTime;
    
    /**
     * 对应的专题编号
     * @serial 对应的专题编号
     */
    @SerializedName("CategoryParentId")
    private int privateCategoryParentId;
    
    /**
     * 外链地址
     * @serial 外链地址
     */
    @SerializedName("LinkUrl")
    private String privateLinkUrl;
    
    /**
     * 背景色
     * @serial 背景色
     */
    @SerializedName("BgColor")
    private String privateBgColor;
    
    /**
     * 构造函数
     * 
     */
    public AdInfo()
    {
        // 当前无事可做
    }
    
    /**
     * 广告的资源ID
     * @return 广告的资源ID
     */
    public final int getSoftItemId()
    {
        // A value of 0 may mean the SoftItemId key was absent, because Gson leaves an unmatched
        // int at its default.
        return this.privateSoftItemId;
    }
    
    /** 广告的资源ID */
    public final void setSoftItemId(int value)
    {
        // Every accessor in this class is final, so a subclass cannot change how a value is
        // stored.
        this.privateSoftItemId = value;
    }
    
    /**
     * 广告编号
     * @return 广告编号
     */
    public final int getAdItemId()
    {
        return this.privateAdItemId;
    }
    
    /** 广告编号 */
    public final void setAdItemId(int value)
    {
        this.privateAdItemId = value;
    }
    
    /**
     * 广告标题
     * @return 广告标题
     */
    public final String getAdItemTitle()
    {
        // May be null when the AdItemTitle key was absent or null in the JSON, so display code
        // needs a null check.
        return this.privateAdItemTitle;
    }
    
    /** 广告标题 */
    public final void setAdItemTitle(String value)
    {
        this.privateAdItemTitle = value;
    }
    
    /**
     * 广告描述
     * @return 广告描述
     */
    public final String getAdItemSummary()
    {
        return this.privateAdItemSummary;
    }
    
    /** 广告描述 */
    public final void setAdItemSummary(String value)
    {
        this.privateAdItemSummary = value;
    }
    
    /**
     * 广告图片的地址
     * @return 广告图片的地址
     */
    public final String getImageUrl()
    {
        return this.privateImageUrl;
    }
    
    /** 广告图片的地址 */
    public final void setImageUrl(String value)
    {
        this.privateImageUrl = value;
    }
    
    /**
     * 资源类型，和资源分类类型一致
     * @return 资源类型
     */
    public final int getResourceType()
    {
        // Returns the raw int from ResourceType; nothing here checks it against a list of known
        // types, so unknown codes come back as they are.
        return this.privateResourceType;
    }
    
    /** 资源类型，和资源分类类型一致 */
    public final void setResourceType(int value)
    {
        this.privateResourceType = value;
    }
    
    /**
     * 资源值
     * @return 资源值
     */
    public final int getResourceValue()
    {
        return this.privateResourceValue;
    }
    
    /** 资源值 */
    public final void setResourceValue(int value)
    {
        this.privateResourceValue = value;
    }
    
    /**
     * 活动广告展示的时间长度（秒数）
     * @return 活动广告展示的时间长度（秒数）
     */
    public final int getStayTime()
    {
        // Returned exactly as sent; it is 0 if StayTime was missing, and the setter does not
        // reject negative values.
        return this.privateStayTime;
    }
    
    /** 活动广告展示的时间长度（秒数） */
    public final void setStayTime(int value)
    {
        this.privateStayTime = value;
    }
    
    /**
     * 对应的专题编号
     * @return 对应的专题编号
     */
    public final int getCategoryParentId()
    {
        return this.privateCategoryParentId;
    }
    
    /** 对应的专题编号 */
    public final void setCategoryParentId(int value)
    {
        this.privateCategoryParentId = value;
    }
    
    /**
     * 外链地址
     * @return 外链地址
     */
    public final String getLinkUrl()
    {
        // Returned without validation: the string is whatever LinkUrl held, possibly null or not a
        // well-formed address.
        return this.privateLinkUrl;
    }
    
    /** 外链地址 */
    public final void setLinkUrl(String value)
    {
        this.privateLinkUrl = value;
    }
    
    /**
     * 背景色
     * @return 背景色
     */
    public final String getBackColor()
    {
        // Reads the field filled from BgColor; the getter is named getBackColor while its setter
        // is setBgColor, so a rename must touch both names.
        return this.privateBgColor;
    }
    
    /** 背景色 */
    public final void setBgColor(String value)
    {
        this.privateBgColor = value;
    }
    
}
