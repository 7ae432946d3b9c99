/*
 * Holds one edit flag, set once in the constructor and read back through getIsEdit.
 */
package com.calridex.haoka.model.event;

public class EditEvent {

    private boolean isEdit;

    public EditEvent(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean getIsEdit() {
        return isEdit;
    }
}
