/*
 * Binds BaseWebViewLayout's views: each required view is looked up by id in the source view and
 * assigned to the layout's package-visible fields, and the retry view gets a debounced click
 * listener that calls clickRetry. unbind nulls those fields, removes that listener and may be
 * called only once.
 */
package com.meldezo.ui.base.webView;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldezo.borker.R;

public class BaseWebViewLayout_ViewBinding implements Unbinder {
  private BaseWebViewLayout target;

  private View retryView;

  /**
   * Each lookup fails with an exception naming the field if the id is absent from the source view.
   */
  public BaseWebViewLayout_ViewBinding(final BaseWebViewLayout target, View source) {
    this.target = target;

    View view;
    target.webViewMainLayout = Utils.findRequiredView(source, R.id.web_view_main_layout, "field 'webViewMainLayout'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.webview_progress_line, "field 'loadingProgressBar'", ProgressBar.class);
    target.loadingWheel = Utils.findRequiredView(source, R.id.webview_progress_wheel, "field 'loadingWheel'");
    target.networkErrorView = Utils.findRequiredView(source, R.id.webview_networkerror, "field 'networkErrorView'");
    target.serviceErrorView = Utils.findRequiredView(source, R.id.webview_serviceerror, "field 'serviceErrorView'");
    // One lookup serves both the field and the click method; the view is kept in retryView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.webview_retry, "field 'webviewRetry' and method 'clickRetry'");
    target.webviewRetry = view;
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRetry();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.web_view_swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseWebViewLayout target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewMainLayout = null;
    target.webView = null;
    target.loadingProgressBar = null;
    target.loadingWheel = null;
    target.networkErrorView = null;
    target.serviceErrorView = null;
    target.webviewRetry = null;
    target.swipeRefreshLayout = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
