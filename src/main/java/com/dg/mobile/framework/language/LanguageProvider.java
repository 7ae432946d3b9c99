/*
 * Serves translated strings from a local per-language database and falls back to the Android
 * string resources. download fetches a language pack and maps each record's key to a local string
 * resource id. It stores the records that match, plus a LanguageInfo holding the version and the
 * current id of R.string.zzzzzzzzzz; isUpdate later compares that stored version. getText, setText
 * and setTextArray read the current language from LanguageSp, look up records by resource id, and
 * turn \' into '. updateIdentifyId re-resolves the stored ids when the marker's current resource
 * id no longer matches the stored one, because generated resource ids can be renumbered between
 * builds.
 */
package com.dg.mobile.framework.language;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.TextView;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.language.db.LanguageInfoMrg;
import com.dg.mobile.framework.language.db.LanguageStringMrg;
import com.dg.mobile.framework.language.db.bean.LanguageInfo;
import com.dg.mobile.framework.language.db.bean.StringRecord;
import com.dg.mobile.framework.language.db.bean.StringRecordJsonData;
import com.dg.mobile.framework.net.httprequest.ApiCallback;
import com.dg.mobile.framework.net.httprequest.HttpNet;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.dg.mobile.framework.utils.log.LogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取和设置应用的语言。
 */
public class LanguageProvider {
    private static final String TAG = "LanguageProvider";
    /**
     * Endpoint path passed to HttpNet for a GET with no parameters.
     */
    private static final String LANGUAGE_PACK_API = "/SysPublic/GetLanguageVersion";

    /**
     * 为旧的数据分配新的identifyId，触发点为语言包的可变标识符变更
     */
    public static void updateIdentifyId(Context context) {
        // 可变的标识符为 zzzzzzzzzz
        String currentLanguage = LanguageProvider.getLanguage(context);
        LanguageInfo info = LanguageInfoMrg.query(context, currentLanguage);
        // No LanguageInfo means no pack was stored for this language, so there are no ids to
        // remap.
        if (info == null) {
            return;
        }

        int stringChangeId = info.getStringChangeId();
        // A stored -1 is never remapped. Otherwise a mismatch means resource ids shifted: for
        // example, a stored marker id of 0x7f0f0123 against a current R.string.zzzzzzzzzz of
        // 0x7f0f0150 triggers remapping.
        if (stringChangeId != -1 && stringChangeId != R.string.zzzzzzzzzz) {
            // The new marker is saved before the records, so a second call in the same build
            // returns at the check above even if no record changed.
            info.setStringChangeId(R.string.zzzzzzzzzz);
            LanguageInfoMrg.updateLanguageInfo(context, info);
            List<StringRecord> oldStringRecords = LanguageStringMrg.queryAll(context, currentLanguage);

            if (oldStringRecords == null || oldStringRecords.isEmpty()) {
                return;
            }
            List<StringRecord> newStringRecords = new ArrayList<>();

            // 为旧的数据分配新的identifyId
            String packageName = context.getPackageName();
            for (StringRecord stringRecord : oldStringRecords) {
                if (stringRecord != null && !TextUtils.isEmpty(stringRecord.getKey())) {
                    // getIdentifier resolves the key name to its id in this build and returns 0
                    // when no string resource has that name.
                    int identifyId = context.getResources().getIdentifier(stringRecord.getKey(), "string", packageName);
                    // Only records whose id actually changed are collected. Keys with no local
                    // resource (0) keep their old id.
                    if (identifyId != 0 && identifyId != stringRecord.getIdentifyId()) {
                        LogUtil.d(TAG, "updateIdentifyId is update >>" + stringRecord.getKey());
                        stringRecord.setIdentifyId(identifyId);
                        newStringRecords.add(stringRecord);
                    }
                }
            }
            // Writes back only the changed records; the list may be empty.
            LanguageStringMrg.update(context, currentLanguage, newStringRecords);
        }

    }

    /**
     * 设置语言并存储该语言。
     *
     * @param language e.g., zh_CN.
     */
    public static void setLocaleLanguage(Context context, String language) {
        LanguageSp.setLanguage(context, language);
    }

    /**
     * 获取当前存储的语言。
     *
     * @param context Context.
     * @return e.g., zh_CN.
     */
    public static String getLanguage(Context context) {
        String language = LanguageSp.getLanguage(context);
        return language;
    }

    public static String getText(Context context, int identifyId, Object... objects) {
        String string = getText(context, identifyId);
        // Both branches format with the arguments; only a non-empty string gets the \' unescaping.
        // That unescaping also covers resource fallback text, which the single-argument getText
        // leaves as it is.
        if (TextUtils.isEmpty(string)) {
            return String.format(string, objects);
        } else {
            string = string.replace("\\'", "'");
            return String.format(string, objects);
        }
    }

    public static String getText(Context context, int identifyId) {
        String currentLanguage = getLanguage(context);
        // Records are keyed by the resource id, not by the key name, so the ids must match the
        // current build.
        StringRecord stringRecord = LanguageStringMrg.queryByIdentifyId(context, currentLanguage, identifyId);
        if (stringRecord != null) {
            // 转义翻译文件中的字符
            String value = stringRecord.getValue();
            // A record whose value is empty is returned as is, and the resource text is not used
            // in its place.
            if (!TextUtils.isEmpty(value)) {
                value = value.replace("\\'", "'");
            }
            return value;
        }
        // Resources.getString throws Resources.NotFoundException for an id that isn't a string
        // resource.
        return context.getResources().getString(identifyId);
    }

    /**
     * 设置TV展示文字
     */
    public static void setText(TextView textView, int identifyId) {
        // Same lookup as getText, applied directly to the view through its own context.
        String currentLanguage = getLanguage(textView.getContext());
        StringRecord stringRecord = LanguageStringMrg.queryByIdentifyId(textView.getContext(), currentLanguage, identifyId);
        if (stringRecord != null) {
            // 转义翻译文件中的字符
            String value = stringRecord.getValue();
            if (!TextUtils.isEmpty(value)) {
                value = value.replace("\\'", "'");
            }
            textView.setText(value);
        } else {
            // TextView.setText(int) loads the resource text for that id.
            textView.setText(identifyId);
        }
    }

    /**
     * 同时设置多个TV展示文字
     */
    public static void setTextArray(TextView[] tvArray, int[] resIdArray) {
        // A null array is ignored without error, while arrays of different lengths throw.
        if (tvArray == null || resIdArray == null) {
            return;
        }

        if (tvArray.length != resIdArray.length) {
            throw new RuntimeException("The length of tvArray and resIdArray is not consistent");
        }
        // Every view is resolved in the language read through the first view's context.
        Context context = tvArray[0].getContext();
        String currentLanguage = LanguageSp.getLanguage(context);
        // A single batch query for all ids; the result maps resource id to translated value.
        SparseArray<String> sparseArray = LanguageStringMrg.queryByIdentifyIds(context, currentLanguage, resIdArray);
        // A null result means no translations are available, so every view gets its resource text.
        if (sparseArray == null) {
            LogUtil.d(TAG, "sparseArray is null");
            for (int i = 0; i < tvArray.length; i++) {
                tvArray[i].setText(resIdArray[i]);
            }
            return;
        }

        for (int i = 0; i < tvArray.length; i++) {
            String value = sparseArray.get(resIdArray[i]);

            // value 为空情况
            if (TextUtils.isEmpty(value)) {
                // A missing or empty value falls back to the resource, but an id of 0 leaves the
                // view unchanged. For example, with {R.string.a, 0} and no stored value for a, the
                // first view shows the resource text and the second keeps its old text.
                if (resIdArray[i] != 0) {
                    tvArray[i].setText(resIdArray[i]);
                }
                continue;
            }

            // 转义翻译文件中的字符
            if (!TextUtils.isEmpty(value)) {
                value = value.replace("\\'", "'");
            }
            tvArray[i].setText(value);
        }

    }

    /**
     * 查询本地数据库是否需要更新
     */
    public static boolean isUpdate(Context context, String currentLanguage, String currentVersion) {
        LanguageInfo languageInfo = LanguageInfoMrg.query(context, currentLanguage);
        // A missing record means nothing was downloaded yet, so an update is needed.
        if (languageInfo == null) {
            return true;
        }
        // Exact string comparison: a stored "3" against a current "4" returns true.
        return !languageInfo.getVersion().equals(currentVersion);
    }

    /**
     * 获取语言包
     *
     * @param currentLanguage 当前语言
     * @param currentVersion  当前版本号
     * @param apiCallback     结果回调
     */
    public static void download(final Context context, String baseUrl, final String currentLanguage, final String currentVersion, final ApiCallback apiCallback) {


        // The anonymous TypeToken subclass keeps the generic type so Gson can deserialize
        // StringRecordJsonData.
        Type gsonType = new TypeToken<StringRecordJsonData>() {
        }.getType();

        HttpNet.getInstance(context, baseUrl).get(LANGUAGE_PACK_API, null, getRequestCallback(context, gsonType,
                currentLanguage, currentVersion, apiCallback));
    }

    /**
     * 网络请求的回调函数
     *
     * @param gsonType        需要转换成json的实体类Type
     * @param currentLanguage 当前语言
     * @param currentVersion  当前版本号
     * @param apiCallback     回调函数
     * @return okhttp3的CallBack
     */
    private static Callback getRequestCallback(final Context context, final Type gsonType,
                                               final String currentLanguage,
                                               final String currentVersion,
                                               final ApiCallback apiCallback) {
        return new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.d(TAG, "responseCode=" + response.code());
                Gson gson = new GsonBuilder().create();
                if (response.isSuccessful()) {

                    //访问成功
                    try {
                        // 1.数据转化成接口定义的javabean
                        StringRecordJsonData data = gson.fromJson(response.body().string(), gsonType
                        );

                        // 2.补充父类中的识别Id
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            List<StringRecord> newStringRecords = data.getData();
                            List<StringRecord> updateStringRecords = new ArrayList<>();
                            String packageName = context.getPackageName();
                            for (StringRecord stringRecord : newStringRecords) {
                                // 没有key值的数据忽略掉
                                if (stringRecord == null || TextUtils.isEmpty(stringRecord.getKey())) {
                                    continue;
                                }
                                // 只保留本地资源中存在的key
                                int identifyId = context.getResources().getIdentifier(stringRecord.getKey(), "string", packageName);
                                // A server key is stored only when a string resource with that
                                // name exists: "btn_ok" is kept only if R.string.btn_ok exists.
                                if (identifyId != 0) {
                                    stringRecord.setIdentifyId(identifyId);
                                    updateStringRecords.add(stringRecord);
                                }
                            }

                            // 3.创建对应的语言存储,如果已经存在，不影响
                            LanguageStringMrg.createLanguangeTab(context, currentLanguage);
                            // 4.插入该语言下的数据
                            LanguageStringMrg.insert(context, currentLanguage, updateStringRecords);
                            // 5.插入该语言下的信息
                            LanguageInfo languageInfo = new LanguageInfo(currentLanguage, currentVersion, R.string.zzzzzzzzzz);
                            LanguageInfoMrg.updateLanguageInfo(context, languageInfo);
                        }


                        // 6.通知回调结果
                        apiCallback.onSuccess(data);
                    } catch (Exception e) {
                        //请求虽然成功，但是数据解析或者数据库操作失败
                        apiCallback.onFailed(response.code(), e.toString());
                        e.printStackTrace();
                    }

                } else {
                    //请求不合法
                    apiCallback.onFailed(response.code(),
                            response.message());
                    // The response is closed to release the connection, because the body is never
                    // read on this path.
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (apiCallback != null) {
                    // Code 0 marks a transport failure that has no HTTP status. Only this path
                    // checks apiCallback for null.
                    apiCallback.onFailed(0, e.getMessage());
                }
            }
        };
    }
}
