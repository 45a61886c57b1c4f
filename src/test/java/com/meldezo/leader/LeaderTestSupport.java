package com.meldezo.leader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.common.LoginRequest;
import com.meldezo.newapi.response.common.LoginResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.function.BooleanSupplier;

import unnamed.LoginPrefs;

/** Shared steps of the leader and building-dictionary tests: log in as a user does, wait for replies. */
public final class LeaderTestSupport {

    private LeaderTestSupport() {
    }

    /**
     * Logs in against the server and keeps the reply as the login screen does (LoginPrefs), so the
     * screens after it read the account, its store and the leader flag.
     */
    public static void logIn(String account, String pwd) {
        LoginRequest request = new LoginRequest();
        request.setName(account);
        request.setPwd(pwd);
        LoginResponse[] reply = new LoginResponse[1];
        ApiCache.getCommonAction().login(request).enqueue(new BaseCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                reply[0] = data;
            }

            @Override
            public void onFail(int code, String msg, LoginResponse data) {
                throw new AssertionError("login failed: " + msg);
            }
        });
        waitFor(() -> reply[0] != null);
        LoginResponse data = reply[0];
        LoginPrefs.saveLogin(account, pwd, data.getCustId() + "", data.getCustName(), data.getPhoto(), data.getTel(),
                data.getStoreId(), data.getStoreName(), data.getShopGroupId(), data.getIsLeader());
    }

    /** Runs the main looper until the condition holds (replies arrive on it), at most 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not done within 10 s", done.getAsBoolean());
    }

    /** Taps the list's row at the adapter position, as a finger does (the row listeners watch touches). */
    public static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stands in for the device's media provider, which Robolectric lacks: the platform hands a
     * camera's file:// output to it (MediaStore.scanFile) before starting the camera; the file's
     * uri comes back as it is.
     */
    public static void installMediaProvider() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    public static class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
