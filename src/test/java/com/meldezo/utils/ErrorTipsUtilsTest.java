/*
 * Checks which text errorText picks for a failed request. Code 50003 gives the string resource
 * passed last, another code gives the server's message, and an empty message gives the fallback
 * text.
 */
package com.meldezo.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reason a failed request shows. */
@RunWith(RobolectricTestRunner.class)
public class ErrorTipsUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void noAnswerShowsTheNetworkError() {
        // android.R.string.cancel is just a resource id any context can resolve; the resolved text
        // is what gets compared.
        assertEquals(context.getString(android.R.string.cancel),
                ErrorTipsUtils.errorText(context, 50003, "timeout", "注册失败", android.R.string.cancel));
    }

    @Test
    public void serverRefusalShowsTheServersMessage() {
        assertEquals("验证码错误",
                ErrorTipsUtils.errorText(context, 2, "验证码错误", "注册失败", android.R.string.cancel));
    }

    @Test
    public void refusalWithoutMessageShowsTheFallback() {
        // Code 30001 with an empty message falls through to the fallback argument.
        assertEquals("注册失败", ErrorTipsUtils.errorText(context, 30001, "", "注册失败", android.R.string.cancel));
    }
}
