/*
 * Customer list page: BaseWebFragment loads a URL built from ApiConfig.testBaseUrl plus the
 * customer list path with platform=android, shows an up arrow, and uses the customer resource
 * title.
 */
package com.welvilia.assistant.view.main;

import com.meldezo.borker.R;

import unnamed.ApiConfig;

public class CustomerResourceFragment extends BaseWebFragment {


    @Override
    public boolean showsHomeAsUp() {
        return true;
    }

    @Override
    public String getUrl() {
        return String.format("%s%s%s", ApiConfig.testBaseUrl, "/fxt/wxauth/", "customer/list.htm?platform=android");
    }

    @Override
    public String getTitleText() {
        // BaseWebFragment compares this title with the page title to keep it when the page title
        // is 客源列表.
        return getResources().getString(R.string.customer_resource_title);
    }
}
