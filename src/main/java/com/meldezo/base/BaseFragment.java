/*
 * Caches the hosting activity when attached, so subclasses can use these fields after onAttach;
 * initData is an empty hook. The cast requires the host to be a BaseActivity, otherwise attaching
 * throws ClassCastException.
 */
package com.meldezo.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meldezo.MeldezoApplication;

/**
 * Caches the application and the host's loginCustId when attached.
 */
public class BaseFragment extends Fragment {

    protected MeldezoApplication app ;
    protected Activity activity;

    protected String loginCustId=null;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        app = (MeldezoApplication) activity.getApplicationContext();
        this.activity=this.getActivity();
        loginCustId=((BaseActivity) getActivity()).loginCustId;
    }

    public void initData(Bundle savedInstanceState){

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
