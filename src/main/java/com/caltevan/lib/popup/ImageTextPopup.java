/*
 * Shows an image, a line of text and one action button in a full-screen popup. The close icon, the
 * action button and the background layout all route to a single onClick, which picks its branch by
 * view id. Only the action button also notifies the OnPopupListener set through
 * setOnPopupListener. The setters write directly into the views found in initViews, so they work
 * only after construction.
 */
package com.caltevan.lib.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.lib.R;

/**
 * One onClick serves all three registered views, and it tells them apart by id.
 */
public class ImageTextPopup extends PopupWindow implements View.OnClickListener{

    public final View contentView;
    public ImageView imageView;
    public TextView textView,buttonView;
    public OnPopupListener listener;

    @SuppressLint("InflateParams")
    public ImageTextPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = activity.getLayoutInflater();
        contentView = inflater.inflate(R.layout.popup_lib_image_text, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews();
        this.setClippingEnabled(false);
    }

    public final void initViews() {
        imageView = contentView.findViewById(R.id.popup_it_image);
        textView = contentView.findViewById(R.id.popup_it_text);
        buttonView = contentView.findViewById(R.id.popup_it_button);
        contentView.findViewById(R.id.popup_it_close).setOnClickListener(this);
        contentView.findViewById(R.id.popup_it_button).setOnClickListener(this);
        contentView.findViewById(R.id.popup_it_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.popup_it_layout
                || id == R.id.popup_it_close){
            dismiss();
        }else if(id == R.id.popup_it_button){
            dismiss();
            if(listener != null){
                listener.onEnsure();
            }
        }
    }

    /**
     * Only a Bitmap is accepted here, and there is no resource-id overload.
     */
    public ImageTextPopup setImage(Bitmap icon) {
        this.imageView.setImageBitmap(icon);
        return this;
    }

    public ImageTextPopup setText(String text) {
        this.textView.setText(text);
        return this;
    }

    public ImageTextPopup setButton(String text) {
        this.buttonView.setText(text);
        return this;
    }

    /**
     * Calling this while the popup is showing dismisses it; otherwise it shows the popup at the
     * top with zero offsets.
     */
    public ImageTextPopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public ImageTextPopup setOnPopupListener(OnPopupListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnPopupListener{
        void onEnsure();
    }
}
