/*
 * Common response envelope holding a status code and message. The code is stored as a raw int for
 * Gson and exposed as JsonStateEnum.
 */
package com.dg.mobile.framework.data.jsondata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 回应报文简单数据类型
 * @package com.dg.mobile.framework.data.jsondata
 */
public class BaseJsonData implements Serializable
{
    private static final long serialVersionUID = 8751091150253382946L;
    
    /** 状态 */
    @SerializedName("StateCode")
    private int privateStateCode;
    
    /** 状态说明 */
    @SerializedName("StateMsg")
    private String privateStateMsg;
    
    /** 构造函数 */
    public BaseJsonData()
    {
        // Explicit 0, so a response without StateCode maps through forValue(0).
        this.privateStateCode = 0;
    }
    
    public final JsonStateEnum getStateCode()
    {
        return JsonStateEnum.forValue(privateStateCode);
    }
    
    public final void setStateCode(JsonStateEnum StateCode)
    {
        // Stores only the int from getValue(); a null argument throws NullPointerException.
        this.privateStateCode = StateCode.getValue();
    }
    
    public final String getStateMsg()
    {
        return privateStateMsg;
    }
    
    public final void setStateMsg(String StateMsg)
    {
        this.privateStateMsg = StateMsg;
    }
    
}
