/*
 * Base fragment that inflates its layout once, keeps itself across configuration changes, and
 * detaches the object passed to attachView when the fragment leaves its host. Progress dialogs go
 * through the child fragment manager.
 */
package com.welvilia.assistant.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.Presenter;
import unnamed.ViewLifecycle;
import unnamed.ProgressDialogController;

public abstract class BaseFragment<T extends ViewLifecycle> extends Fragment implements Presenter<T> {
    public T presenter;
    private View rootView;
    private ProgressDialogController fragmentHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps rootView and fragmentHelper, so onCreateView returns the same
        // view and initViews runs only on the first inflation.
        setRetainInstance(true);
        fragmentHelper = new ProgressDialogController(getChildFragmentManager());
        // Needed for this fragment to receive options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            initViews(rootView, savedInstanceState);
        }
        return rootView;
    }

    public abstract void initViews(View rootView, Bundle savedInstanceState);


    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching happens here rather than in onDestroy, which only delegates.
        if (presenter != null) presenter.detach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void attachView(T presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideProgress() {
        fragmentHelper.hide();
    }

    @Override
    public void showProgress() {
        fragmentHelper.show();
    }

    public abstract int getLayoutId();
}
