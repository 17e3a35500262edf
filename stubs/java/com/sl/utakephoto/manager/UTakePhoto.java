/*
 * Stand-in for the uTakePhoto library's UTakePhoto. No camera or gallery here: taking or picking
 * a photo hands back, on the main looper, a plain picture (one solid colour, PNG) that it writes to
 * the activity's cache folder, as a device would hand back its photo; a photo a test has set
 * (setPhotoForTest) comes back instead. Only a picture that can't be written answers "cancelled".
 */
package com.sl.utakephoto.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.crop.CropOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import standin.Main;

public class UTakePhoto {
    private static Uri photo;
    private final Activity activity;

    private UTakePhoto(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the photo the next takes return (null: the stand-in's own picture). */
    public static void setPhotoForTest(Uri uri) {
        photo = uri;
    }

    public static UTakePhoto with(Activity activity) {
        return new UTakePhoto(activity);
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
        Uri uri = photo != null ? photo : picture();
        Main.post(() -> {
            if (uri != null) {
                result.takeSuccess(Collections.singletonList(uri));
            } else {
                result.takeCancel();
            }
        });
    }

    /** The plain picture the device hands back: a grey 320x240 PNG, a new file each time. */
    private Uri picture() {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try {
            File file = File.createTempFile("photo", ".png", activity.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
