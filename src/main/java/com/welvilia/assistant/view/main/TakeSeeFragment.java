/*
 * A web fragment that shows the inspection list page with up navigation and the takeSee string as
 * its title, loading a URL built from the API base URL plus a fixed path whose query marks the
 * platform as android.
 */
package com.welvilia.assistant.view.main;

import com.meldezo.borker.R;

import unnamed.ApiConfig;

public class TakeSeeFragment extends BaseWebFragment {

    @Override
    public boolean showsHomeAsUp() {
        return true;
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.takeSee);
    }

    @Override
    public String getUrl() {
        return String.format("%s%s%s", ApiConfig.API_BASE_URL, "/fxt/wxauth/", "inspection/getInspectionList.htm?platform=android");
    }
}
