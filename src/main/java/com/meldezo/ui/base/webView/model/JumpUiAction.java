/*
 * Action subtype with no fields of its own.
 */
package com.meldezo.ui.base.webView.model;

public class JumpUiAction extends  BaseHostAction {
}
