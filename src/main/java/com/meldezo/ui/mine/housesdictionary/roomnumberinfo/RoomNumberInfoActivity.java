/*
 * Hosts a RoomNumberFragment. start packs a subtask id, start floor, max floor and family count
 * into the launching Intent, and getInitialFragment copies those four values under the same keys
 * into the fragment's arguments. The title bar is hidden once it is ready.
 */
package com.meldezo.ui.mine.housesdictionary.roomnumberinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meldezo.base.BaseTitleBarActivity;

public class RoomNumberInfoActivity extends BaseTitleBarActivity {
    @Override
    public Fragment getInitialFragment() {
        // Each value falls back to -1 when its extra is absent, and that -1 is passed on to the
        // fragment unchanged.
        int subTaskTd = getIntent().getIntExtra("KEY_SUBTASKID",-1);
        int floor = getIntent().getIntExtra("KEY_START_FLLOR",-1);
        int maxFlfloor = getIntent().getIntExtra("KEY_MAX_FLOOR",-1);
        int familyCount = getIntent().getIntExtra("KEY_FAMILYCOUNT",-1);

        Fragment fragment = new RoomNumberFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SUBTASKID",subTaskTd);
        bundle.putInt("KEY_START_FLLOR",floor);
        bundle.putInt("KEY_MAX_FLOOR",maxFlfloor);
        bundle.putInt("KEY_FAMILYCOUNT",familyCount);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onTitleBarReady() {
        super.onTitleBarReady();
        // Runs after the base class has prepared the title bar and then hides it; with no title
        // shown, getTitleName returns null.
        hideTitleBar();
    }

    @Override
    public String getTitleName() {
        return null;
    }

    /**
     * These keys must match the ones read in getInitialFragment exactly, including KEY_START_FLLOR
     * as written.
     */
    public static void start(Context context, int subtaskid, int startFloor, int maxFloor, int familyCount) {
        Intent intent = new Intent(context, RoomNumberInfoActivity.class);
        intent.putExtra("KEY_SUBTASKID",subtaskid);
        intent.putExtra("KEY_START_FLLOR",startFloor);
        intent.putExtra("KEY_MAX_FLOOR",maxFloor);
        intent.putExtra("KEY_FAMILYCOUNT",familyCount);
        context.startActivity(intent);
    }
}
