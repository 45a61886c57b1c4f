// Stand-in for uuzuche's lib_zxing (com.uuzuche.lib_zxing.activity.CaptureActivity), which no registry
// serves (the project's own com.welvilia.assistant.view.scancode.CaptureActivity is a different screen:
// it binds a device and returns no scan text). There is no camera: the scan reads the text of the setting
// standin.scan.result (standin.StandInSettings) and returns it as result_string with result_type 1; an
// empty setting cancels the scan.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.StandInSettings;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = StandInSettings.scanResult();
        if (text.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra("result_type", 1);
            result.putExtra("result_string", text);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
