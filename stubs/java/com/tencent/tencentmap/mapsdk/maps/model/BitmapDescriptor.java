/*
 * Stand-in for the Tencent map SDK's BitmapDescriptor (own code): a marker icon, kept as the
 * source it came from and drawn into a Bitmap on demand.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import standin.Main;

public class BitmapDescriptor {
    final int resourceId;
    final String assetName;
    Bitmap bitmap;

    BitmapDescriptor(int resourceId, String assetName, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.assetName = assetName;
        this.bitmap = bitmap;
    }

    public int getWidth() {
        Bitmap b = getBitmap(Main.context());
        return b == null ? 0 : b.getWidth();
    }

    public int getHeight() {
        Bitmap b = getBitmap(Main.context());
        return b == null ? 0 : b.getHeight();
    }

    /** The icon's bitmap, decoded from its resource or asset on first use; null if it has none. */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && context != null) {
            if (resourceId != 0) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            } else if (assetName != null) {
                try (InputStream in = context.getAssets().open(assetName)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    bitmap = null;
                }
            }
        }
        return bitmap;
    }
}
