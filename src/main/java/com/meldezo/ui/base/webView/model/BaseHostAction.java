/*
 * Base type for every action object in the web view model package.
 */
package com.meldezo.ui.base.webView.model;

import java.io.Serializable;

public class BaseHostAction implements Serializable {
}
