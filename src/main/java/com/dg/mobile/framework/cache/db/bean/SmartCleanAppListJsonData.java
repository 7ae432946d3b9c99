/*
 * Binds ListJsonData's type parameter to SmartCleanAppJsonData and adds only a serialVersionUID.
 */
package com.dg.mobile.framework.cache.db.bean;

import com.dg.mobile.framework.data.jsondata.ListJsonData;

/**
 * SmartClean 列表数据
 */
public class SmartCleanAppListJsonData extends ListJsonData<SmartCleanAppJsonData>
{
    private static final long serialVersionUID = 8808709364380969459L;
}
