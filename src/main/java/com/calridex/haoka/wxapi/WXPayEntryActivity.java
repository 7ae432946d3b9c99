package com.calridex.haoka.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.event.WxPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat returns payment results to (it must be this package's wxapi.WXPayEntryActivity).
 * It posts a WxPayEvent, paid when errCode is 0, for the screens that started the payment (when paid,
 * also BecomeVipEvent and ShareVipEvent for the member screens), and
 * closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WEIXIN_APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayEvent event = new WxPayEvent();
            event.setPaySuccess(resp.errCode == BaseResp.ErrCode.ERR_OK);
            EventBus.getDefault().post(event);
            if (event.isPaySuccess()) {
                EventBus.getDefault().post(new com.calridex.haoka.view.become_member.BecomeVipEvent());
                EventBus.getDefault().post(new com.calridex.haoka.view.share_vip.ShareVipEvent());
            }
        }
        finish();
    }
}
