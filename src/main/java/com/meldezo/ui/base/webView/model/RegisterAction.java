/*
 * Action subtype carrying only the "register" name constant.
 */
package com.meldezo.ui.base.webView.model;

/** 注册
 */

public class RegisterAction extends  BaseHostAction {


    public  final  static  String  Register = "register";

}
