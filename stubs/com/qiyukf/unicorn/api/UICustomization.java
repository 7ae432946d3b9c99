// Stand-in for the unserved Qiyu customer-service SDK (com.qiyukf.unicorn.api.UICustomization): chat look, kept only.
package com.qiyukf.unicorn.api;

public class UICustomization {

    public String rightAvatar;
    public boolean titleCenter;
    public boolean hideKeyboardOnEnterConsult;
    public int titleBarStyle;
}
