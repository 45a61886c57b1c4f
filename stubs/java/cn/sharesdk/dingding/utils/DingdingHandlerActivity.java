// Stand-in for ShareSDK's DingTalk classes (cn.sharesdk.dingding.utils.DingdingHandlerActivity), which
// no registry serves: the activity DingTalk calls back; there is no DingTalk here, so it just closes.
package cn.sharesdk.dingding.utils;

import android.app.Activity;
import android.os.Bundle;

public class DingdingHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
