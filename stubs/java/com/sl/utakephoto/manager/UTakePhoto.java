/*
 * Stand-in for the uTakePhoto library's UTakePhoto. No camera or gallery here: taking or picking
 * a photo answers "cancelled" on the main looper, unless a test has set the photo to return
 * (setPhotoForTest), which then comes back as the one result.
 */
package com.sl.utakephoto.manager;

import android.app.Activity;
import android.net.Uri;

import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.crop.CropOptions;

import java.util.Collections;

import standin.Main;

public class UTakePhoto {
    private static Uri photo;

    private UTakePhoto() {
    }

    /** For tests only: the photo the next takes return (null: they are cancelled). */
    public static void setPhotoForTest(Uri uri) {
        photo = uri;
    }

    public static UTakePhoto with(Activity activity) {
        return new UTakePhoto();
    }

    public UTakePhoto openCamera() {
        return this;
    }

    public UTakePhoto openAlbum() {
        return this;
    }

    public UTakePhoto setCrop(CropOptions options) {
        return this;
    }

    public UTakePhoto setCompressConfig(CompressConfig config) {
        return this;
    }

    public void build(ITakePhotoResult result) {
        Uri uri = photo;
        Main.post(() -> {
            if (uri != null) {
                result.takeSuccess(Collections.singletonList(uri));
            } else {
                result.takeCancel();
            }
        });
    }
}
