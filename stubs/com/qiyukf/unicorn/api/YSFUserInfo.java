// Stand-in for the unserved Qiyu customer-service SDK (com.qiyukf.unicorn.api.YSFUserInfo): the user handed to the chat.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {

    public String userId;
    public String data;
}
