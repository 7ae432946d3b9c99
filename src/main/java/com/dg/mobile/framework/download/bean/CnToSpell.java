/*
 * Turns text into a lowercase sort key: from API 29 an ICU Han-Latin then Latin-ASCII
 * transliterator rewrites Chinese characters as pinyin and drops spaces; on older systems or any
 * exception the plain lowercased text is used, and null gives an empty string.
 */
package com.dg.mobile.framework.download.bean;

import android.os.Build;

import java.util.Locale;

/**
 * 汉字转拼音（全拼，小写，不带声调），用于按名称排序；其他字符原样保留。
 */
public class CnToSpell {

    private static Object mTransliterator;

    public static String getFullSpell(String text) {
        if (text == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                synchronized (CnToSpell.class) {
                    if (mTransliterator == null) {
                        mTransliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
                    }
                    return ((android.icu.text.Transliterator) mTransliterator).transliterate(text)
                            .replace(" ", "").toLowerCase(Locale.US);
                }
            } catch (Exception e) {
                // 没有转换数据时按原文排序
            }
        }
        return text.toLowerCase(Locale.US);
    }
}
