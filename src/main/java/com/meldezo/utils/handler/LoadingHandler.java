package com.meldezo.utils.handler;

import android.content.Context;
import android.os.Handler;

/**
 * 项目名称 : Project <br/>
 * 功能 : LoadingHandler <br/>
 * 类型 : Class <br/>
 */
public class LoadingHandler extends Handler {

    /**
     * The handler binds to the Looper of the thread that constructs it.
     */
    Context context;

    /**
     * Construct on a thread that has a Looper, such as the main thread.
     */
    public LoadingHandler(Context context) {
        this.context = context;
    }
}
