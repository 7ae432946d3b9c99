package com.dg.mobile.framework.language.db.bean;

import com.dg.mobile.framework.data.jsondata.ListJsonData;

/**
 * Reply of the language pack request: the texts in Data.
 */
public class StringRecordJsonData extends ListJsonData<StringRecord> {
    private static final long serialVersionUID = 1L;
}
