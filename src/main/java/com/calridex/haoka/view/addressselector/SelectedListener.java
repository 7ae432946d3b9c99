/*
 * Callback handing back the list of Root entries the user has selected.
 */
package com.calridex.haoka.view.addressselector;

import com.calridex.haoka.model.entity.Root;

import java.util.ArrayList;

public interface SelectedListener {
    void onAddressSelected(ArrayList<Root> selectedList);
}
