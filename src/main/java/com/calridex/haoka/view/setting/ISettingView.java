/*
 * Contract that both settings screens implement; setNewClient receives the latest version record
 * for the update check.
 */
package com.calridex.haoka.view.setting;

import com.calridex.haoka.model.entity.MyAppVersionJson;
import com.calridex.haoka.view.base.BaseInterface;

public interface ISettingView extends BaseInterface {

    void  setNewClient(MyAppVersionJson json);


}
