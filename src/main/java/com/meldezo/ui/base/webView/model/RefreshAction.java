/*
 * Action that carries one enable flag, named by the "setRefresh" constant.
 */
package com.meldezo.ui.base.webView.model;

/** 刷新状态
 */

public class RefreshAction extends  BaseHostAction {


    public  final  static  String  Refresh = "setRefresh";

    /**
     * Defaults to false until setEnable is called.
     */
    boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
