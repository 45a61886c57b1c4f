/*
 * Plain message dialog that uses the base alert unchanged and is shown under its own fragment tag.
 */
package com.welvilia.assistant.view.dialog;

import android.support.v4.app.FragmentManager;

public class SimpleDialogFragment extends BaseDialogFragment {
    public SimpleDialogFragment() {

    }


    @Override
    public void showDialog(FragmentManager fm) {
        show(fm, "SimpleDialogFragment");
    }

}
