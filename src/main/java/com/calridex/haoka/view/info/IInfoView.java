/*
 * Contract for a view that receives a page of news content entries with its page number.
 */
package com.calridex.haoka.view.info;

import com.calridex.haoka.model.entity.NewsContentsJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

public interface IInfoView extends BaseInterface {

    void setNewsContentsList(List<NewsContentsJson> json, int pageNum);

}
