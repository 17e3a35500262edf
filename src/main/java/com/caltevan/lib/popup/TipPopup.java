/*
 * Shows a title and a message in a full-screen popup that has a single confirm button on the
 * right. Only that button is wired: a tap notifies the OnEnsureListener set through
 * setOnRightListener and then dismisses the popup. Otherwise the popup closes only through
 * dismiss() or a second call to showPopup.
 */
package com.caltevan.lib.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.lib.R;

public class TipPopup extends PopupWindow {

    public final View contentView;
    public TextView titleView,textView;
    public OnEnsureListener ensureListener;

    public TipPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = activity.getLayoutInflater();
        contentView = inflater.inflate(R.layout.popup_lib_tip, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews();
        this.setClippingEnabled(false);
    }

    public final void initViews() {
        titleView = contentView.findViewById(R.id.popup_tip_title);
        textView = contentView.findViewById(R.id.popup_tip_text);
        // The right button is the only view given a click handler here.
        contentView.findViewById(R.id.popup_tip_right).setOnClickListener(this::onRightClick);
    }

    private void onRightClick(View view) {
        // The listener runs before dismiss, the reverse of ImageTextPopup's button, and the popup
        // closes whether or not a listener is set.
        if(ensureListener != null){
            ensureListener.onEnsure();
        }
        dismiss();
    }

    public TipPopup setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public TipPopup setText(String text) {
        this.textView.setText(text);
        return this;
    }

    /**
     * Calling this while the popup is showing dismisses it; otherwise it shows the popup at the
     * top with zero offsets.
     */
    public TipPopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public TipPopup setOnRightListener(OnEnsureListener listener) {
        this.ensureListener = listener;
        return this;
    }

    public interface OnEnsureListener {
        void onEnsure();
    }
}
