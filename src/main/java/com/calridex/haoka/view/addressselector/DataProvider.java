/*
 * Defines an asynchronous contract: a provider fetches Root entries for a parent code and level,
 * returning them through DataReceiver.send.
 */
package com.calridex.haoka.view.addressselector;

import com.calridex.haoka.model.entity.Root;

import java.util.List;

public interface DataProvider {

    void provideData(int parentCode, int level, DataReceiver dataReceiver);

    interface DataReceiver {
        void send(List<Root> list);
    }
}
