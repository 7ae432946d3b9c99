/*
 * getMe starts RequestAPI.GetMyDetail and returns the info field as it stands when that call
 * returns; only the callback's onSuccess fills info, with the response data.
 */
package com.calridex.haoka.util;

import android.content.Context;

import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.UserInfoEntity;

/**
 * 获取我的详细信息
 */
public class MeDetail {
    Context context;

    public MeDetail(Context context) {
        this.context = context;
    }

    UserInfoEntity info;

    private void getMyDeail() {
        RequestAPI.GetMyDetail(context, new NetCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {
                info = response.getData();

            }
        });
    }

    /**
     * Each call issues a new request before reading info.
     */
    public UserInfoEntity getMe() {
        getMyDeail();
        return info;
    }
}
