package com.meldezo.utils.handler;

import android.content.Context;
import android.os.Handler;

/**
 * <p/>
 * <p/>
 * 功能 : MyHandler <br/>
 * <p/>
 * <p/>
 */
public class MyHandler extends Handler {
    /**
     * The handler binds to the Looper of the thread that constructs it.
     */
    Context context;

    /**
     * Construct on a thread that has a Looper, such as the main thread.
     */
    public MyHandler(Context context) {
        this.context = context;
    }
}
