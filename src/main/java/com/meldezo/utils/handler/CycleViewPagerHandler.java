package com.meldezo.utils.handler;

import android.content.Context;
import android.os.Handler;

/**
 * 项目名称 : Project <br/>
 * 功能 : CycleViewPagerHandler <br/>
 * 类型 : Class <br/>
 */
public class CycleViewPagerHandler extends Handler {
    /**
     * The handler binds to the Looper of the thread that constructs it.
     */
    Context context;

    /**
     * Construct on a thread that has a Looper, such as the main thread.
     */
    public CycleViewPagerHandler(Context context) {
        this.context = context;
    }
}
