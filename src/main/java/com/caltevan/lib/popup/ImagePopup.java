/*
 * Shows a single image in a full-screen popup that closes when its close button or its background
 * layout is tapped. After construction the image is supplied through setImage, either as a
 * resource id or as a Bitmap, and showPopup toggles whether the popup is visible.
 */
package com.caltevan.lib.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.caltevan.lib.R;

public class ImagePopup extends PopupWindow {

    public final View contentView;
    public ImageView imageView;

    public ImagePopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = activity.getLayoutInflater();
        contentView = inflater.inflate(R.layout.popup_lib_image, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews();
        // With clipping disabled, the full-screen window may extend past the screen edges and sit
        // under the status bar.
        this.setClippingEnabled(false);
    }

    /**
     * This must run before either setImage call, because both use the imageView found here; the
     * constructor runs it.
     */
    public final void initViews() {
        imageView = contentView.findViewById(R.id.popup_image_icon);
        contentView.findViewById(R.id.popup_image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.popup_image_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public ImagePopup setImage(int icon) {
        imageView.setImageResource(icon);
        return this;
    }

    public ImagePopup setImage(Bitmap icon) {
        this.imageView.setImageBitmap(icon);
        return this;
    }

    /**
     * Calling this while the popup is showing dismisses it; otherwise it shows the popup at the
     * top with zero offsets.
     */
    public ImagePopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

}
