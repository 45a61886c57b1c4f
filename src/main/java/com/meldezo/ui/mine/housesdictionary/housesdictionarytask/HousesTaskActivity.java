/*
 * Hosts the sub-task list screen under a title bar: it creates the initial fragment, cross-wires
 * it with a SubTaskListPresenter2 before the base activity shows it, and offers two static helpers
 * that launch the screen.
 */
package com.meldezo.ui.mine.housesdictionary.housesdictionarytask;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.meldezo.base.BaseTitleBarActivity;

import unnamed.SubTaskListContract;
import unnamed.SubTaskListPresenter2;

public class HousesTaskActivity extends BaseTitleBarActivity {
    @Override
    public Fragment getInitialFragment() {
        final SubTaskListContract.SubTaskListView view = new HousesTaskFragment();
        // The presenter receives the view in its constructor and the view receives the presenter
        // back through setPresenter, so each holds the other before the fragment is returned.
        SubTaskListContract.Presenter presenter = new SubTaskListPresenter2(view);
        view.setPresenter(presenter);
        return view.getFragment();
    }

    @Override
    public String getTitleName() {
        return "子任务列表";
    }
    public static void start(Context context){
        context.startActivity(new Intent(context,HousesTaskActivity.class));
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets the screen be started from a Context that is not an Activity,
     * where a plain startActivity call would fail.
     */
    public static void startWithNewTask(Context context){
        Intent intent = new Intent(context,HousesTaskActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
