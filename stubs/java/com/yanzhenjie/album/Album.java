// Stand-in for the Album 1.x API (com.yanzhenjie.album.Album), which no registry serves (the served
// album 2.x has another API): album(activity) and albumRadio(activity) open AlbumPickerActivity, a picker
// of the device's images (MediaStore.Images) that returns up to selectCount chosen paths (albumRadio: one);
// camera(activity) takes one picture with the system camera (MediaStore.ACTION_IMAGE_CAPTURE) into a
// file and returns its path. Either result reaches the caller's onActivityResult with the request code
// given to start(), and parseResult reads the paths from its intent.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public final class Album {
    private Album() {
    }

    /** Picks several images. */
    public static AlbumRequest album(Activity activity) {
        return new AlbumRequest(activity, false);
    }

    /** Picks one image: a tap on it returns it. */
    public static AlbumRequest albumRadio(Activity activity) {
        return new AlbumRequest(activity, true);
    }

    /** Takes one picture with the system camera. */
    public static CameraRequest camera(Activity activity) {
        return new CameraRequest(activity);
    }

    /** The paths a picker or camera result carries; empty when it carries none. */
    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(AlbumPickerActivity.EXTRA_RESULT);
        return paths == null ? new ArrayList<String>() : paths;
    }

    public static final class AlbumRequest {
        private final Activity activity;
        private final Intent intent;

        AlbumRequest(Activity activity, boolean radio) {
            this.activity = activity;
            this.intent = new Intent(activity, AlbumPickerActivity.class)
                    .putExtra(AlbumPickerActivity.EXTRA_MODE, radio ? AlbumPickerActivity.MODE_RADIO : AlbumPickerActivity.MODE_MULTIPLE);
        }

        /** Whether the picker's first tile takes a picture with the camera. */
        public AlbumRequest camera(boolean camera) {
            intent.putExtra(AlbumPickerActivity.EXTRA_CAMERA, camera);
            return this;
        }

        /** Most images the user may choose (album only; without it, no limit). */
        public AlbumRequest selectCount(int count) {
            intent.putExtra(AlbumPickerActivity.EXTRA_SELECT_COUNT, count);
            return this;
        }

        public AlbumRequest columnCount(int count) {
            intent.putExtra(AlbumPickerActivity.EXTRA_COLUMN_COUNT, count);
            return this;
        }

        public AlbumRequest toolBarColor(int color) {
            intent.putExtra(AlbumPickerActivity.EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        public AlbumRequest statusBarColor(int color) {
            intent.putExtra(AlbumPickerActivity.EXTRA_STATUS_BAR_COLOR, color);
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static final class CameraRequest {
        private final Activity activity;

        CameraRequest(Activity activity) {
            this.activity = activity;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(new Intent(activity, AlbumPickerActivity.class)
                    .putExtra(AlbumPickerActivity.EXTRA_MODE, AlbumPickerActivity.MODE_CAMERA), requestCode);
        }
    }
}
