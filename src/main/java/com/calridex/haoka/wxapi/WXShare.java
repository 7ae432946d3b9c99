package com.calridex.haoka.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;

import com.calridex.haoka.config.Constant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page (to a chat or to Moments) or a group-buy mini program card through the
 * WeChat SDK. When WeChat is missing or refuses the request, the listener's onFail is called.
 */
public class WXShare {

    /** Original id of the shop's mini program, set with the WeChat app id. */
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /** Scene 0 of shareUrl: a chat; 1: Moments. */
    private static final int SCENE_SESSION = 0;

    private Activity activity;
    private IWXAPI api;
    private OnResponseListener listener;

    public WXShare(Activity activity) {
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, Constant.WEIXIN_APP_ID, true);
    }

    /** Registers the app with WeChat; pairs with unregister. */
    public void register() {
        api.registerApp(Constant.WEIXIN_APP_ID);
    }

    public void unregister() {
        api.unregisterApp();
        api.detach();
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Shares a web page with its title, description and thumbnail, to a chat (scene 0) or to
     * Moments (any other scene).
     */
    public void shareUrl(int scene, Activity activity, String url, String title, String description, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == SCENE_SESSION ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        send(req);
    }

    /**
     * Shares the group-buy page as a mini program card to a chat; the url is what older WeChat
     * versions open instead.
     */
    public void shareMiniProgram(long groupId, String title, String description, String url, Bitmap thumb, long partakeId) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = url;
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = "pages/productDetail/productDetail?groupId=" + groupId + "&id=" + partakeId;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        send(req);
    }

    private void send(SendMessageToWX.Req req) {
        if (!api.isWXAppInstalled()) {
            if (listener != null) {
                listener.onFail("您还未安装微信客户端");
            }
            return;
        }
        if (!api.sendReq(req) && listener != null) {
            listener.onFail("分享失败");
        }
    }
}
