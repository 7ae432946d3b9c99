package com.calridex.haoka.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    private final static Gson gson;

    static {
        gson = new Gson();
    }

    /**
     * fromJson
     *
     * @param json        jsonString
     * @param destElement 需要转换的类class
     * @return 返回泛型T类型
     */
    public static <T> T jsonToBean(String json, Class<?> destElement) {
        // Returns null for null or empty input instead of letting Gson parse it.
        if (gson != null && !TextUtils.isEmpty(json))
            return (T) gson.fromJson(json, destElement);
        return null;
    }

    /**
     * fromJson
     *
     * @param json        json
     * @param destElement 需要转换的类class
     * @return 返回泛型list
     */
    public static <T> List<T> jsonToBeanList(String json, Class<?> destElement) {
        // On a malformed array the items parsed before the failure are kept. If the outer parse
        // fails, the list is empty.
        List<T> items = new ArrayList<T>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is turned back into text and parsed on its own, so one element per
                // Gson call.
                String str = jsonArray.getString(i);
                Object item = gson.fromJson(str, destElement);
                items.add((T) item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * fromJson
     *
     * @param type 转成T
     * @return 返回泛型T
     */
    @SuppressWarnings("unchecked")
    public static <T> T jsonToBean(String json, Type type) {
        if (!TextUtils.isEmpty(json)) {
            // Dispatch is by the type's string form. The JSONObject check must stay first, and the
            // String type returns the raw text unparsed.
            if (type.toString().contains("org.json.JSONObject")) {
                try {
                    return (T) new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Clearing json makes the method fall through to the null return.
                    json = null;
                }
            } else if (type == String.class) {
                return (T) json;
            } else {
                // Every other type goes to Gson. Empty input never reaches here.
                return gson.fromJson(json, type);
            }
        }
        return null;
    }

    public static <T> String listToJson(List<T> list) {
        String json = gson.toJson(list, new TypeToken<List<T>>() {
        }.getType());
        return json;
    }

    /**
     * 将json转成list《String》集合
     *
     * @param jsonValue jsonString
     * @return list
     */
    public static List<String> jsonToStringList(String jsonValue) {
        // Returns whatever Gson yields for the input, including null when the input is null.
        return gson.fromJson(jsonValue, new TypeToken<List<String>>() {
        }.getType());
    }

}
