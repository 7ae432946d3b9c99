package com.calridex.haoka.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.calridex.haoka.config.Constant;
import com.calridex.haoka.view.activity.ActivityDetailActivity;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.view.info.WorkInfoDetailActivity;
import com.calridex.haoka.view.store.StoreDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the target of a tapped ad. resourceType says what resourceValue names:
 * 1 a product (productId), 2 a mall store (mchId), 3 a promotion (activityId; extraParams may be
 * a JSON object with its header "image" and "color"), 4 an article (newsId); any other type opens
 * resourceValue as a web link.
 */
public class AdGetIntentUtil {

    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_STORE = 2;
    public static final int TYPE_ACTIVITY = 3;
    public static final int TYPE_NEWS = 4;

    /**
     * Starts the target screen and returns its Intent, or null (and starts nothing) when the value
     * does not name a target.
     */
    public static Intent getIntentToActivity(Context context, int resourceType, String resourceValue, String extraParams) {
        Intent intent = null;
        try {
            switch (resourceType) {
                case TYPE_PRODUCT:
                    intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra(Constant.PASS_OBJECT, Long.parseLong(resourceValue.trim()));
                    break;
                case TYPE_STORE:
                    intent = new Intent(context, StoreDetailActivity.class);
                    intent.putExtra("mchId", Integer.parseInt(resourceValue.trim()));
                    break;
                case TYPE_ACTIVITY:
                    intent = new Intent(context, ActivityDetailActivity.class);
                    intent.putExtra("activityId", Long.parseLong(resourceValue.trim()));
                    JSONObject extra = TextUtils.isEmpty(extraParams) ? new JSONObject() : new JSONObject(extraParams);
                    intent.putExtra("image", extra.optString("image", null));
                    intent.putExtra("color", extra.optString("color", null));
                    break;
                case TYPE_NEWS:
                    intent = new Intent(context, WorkInfoDetailActivity.class);
                    intent.putExtra("newsId", Long.parseLong(resourceValue.trim()));
                    break;
                default:
                    if (!TextUtils.isEmpty(resourceValue)) {
                        String url = resourceValue.trim();
                        if (!url.contains("://")) {
                            url = "http://" + url;
                        }
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    }
                    break;
            }
        } catch (NumberFormatException | NullPointerException | JSONException e) {
            intent = null;
        }
        if (intent != null) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return intent;
    }
}
