/*
 * Action that carries one message string for a toast.
 */
package com.meldezo.ui.base.webView.model;

/** 显示toast
 */

public class ToastAction extends  BaseHostAction {

    /**
     * Null until setMsg is called.
     */
    String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
