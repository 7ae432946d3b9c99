/*
 * Contract between CollectPresenter and its view: setCollectList receives the fetched product
 * list, and setCollect takes no data.
 */
package com.calridex.haoka.view.collect;

import com.calridex.haoka.model.entity.CollectionListJson;
import com.calridex.haoka.view.base.BaseInterface;

import java.util.List;

public interface ICollectView extends BaseInterface {
    void setCollectList(List<CollectionListJson> list);

    void setCollect();
}
