/*
 * Full-screen popup that shows an advertisement image loaded from push.getFidUrl, with a
 * transparent placeholder while it loads. A tap on the image only reports onClick to the listener
 * and leaves the popup open. A tap on the cancel button or on the surrounding layout reports
 * onCancel and then dismisses. The listener is set after construction and may stay null, in which
 * case taps still dismiss but report nothing. showPopup toggles: it dismisses a visible popup,
 * otherwise it shows the popup at the top unless the activity is finishing.
 */
package com.caltevan.ticket.main.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.ticket.client.R;

public class MainPushPopup extends PopupWindow {

    private final Activity activity;
    private final View contentView;
    private OnPushListener pushListener;
    /**
     * Kept only so callers can read it back through getPushTab.
     */
    private final String pushTab;

    @SuppressLint("InflateParams")
    public MainPushPopup(Activity context, String pushTab, AdvertisementResultG push) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = context;
        this.pushTab = pushTab;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_ticket_push, null);
        setContentView(contentView);
        // Lets the window extend beyond the screen bounds, so the full-screen overlay can also
        // cover system bar areas.
        setClippingEnabled(false);
        // Touches outside the window do not dismiss it; closing goes through the cancel and layout
        // handlers.
        setOutsideTouchable(false);
        ImageView imageView = contentView.findViewById(R.id.popup_push_image);
        PicassoUtil.picasso(context, push.getFidUrl(), R.drawable.trans_icon, imageView);
        imageView.setOnClickListener(this::onImageClick);
        contentView.findViewById(R.id.popup_push_cancel).setOnClickListener(this::onCancelClick);
        contentView.findViewById(R.id.popup_image_layout).setOnClickListener(this::onLayoutClick);
    }

    /**
     * Does not dismiss; the listener must close the popup if that is needed.
     */
    private void onImageClick(View view) {
        if (pushListener != null) {
            pushListener.onClick();
        }
    }

    private void onCancelClick(View view) {
        if (pushListener != null) {
            pushListener.onCancel();
        }
        dismiss();

    }

    private void onLayoutClick(View view) {
        if (pushListener != null) {
            pushListener.onCancel();
        }
        dismiss();
    }

    public String getPushTab() {
        return pushTab;
    }

    public void setOnPushListener(OnPushListener listener) {
        this.pushListener = listener;
    }

    /**
     * Returns this so callers can chain the call; skipping a finishing activity keeps the popup
     * off a window that is being torn down.
     */
    public MainPushPopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else if (!activity.isFinishing()) {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnPushListener {

        void onClick();

        void onCancel();
    }
}
