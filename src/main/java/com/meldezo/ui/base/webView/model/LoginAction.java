/*
 * Action subtype carrying only the "login" name constant.
 */
package com.meldezo.ui.base.webView.model;

/** 登录action
 */

public class LoginAction extends  BaseHostAction {

    public  final  static  String  Login = "login";


}
