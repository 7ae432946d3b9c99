package com.calridex.haoka.widget.expandtabview;

/**
 * A drop-down panel of SearchTabView, told when it is opened and closed.
 */
public interface ViewBaseAction {

    void show();

    void hide();
}
