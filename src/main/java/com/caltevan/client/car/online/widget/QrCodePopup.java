/*
 * Shows a full-screen popup with a QR code bitmap and a countdown text. The builder-style setters
 * return this, so setQrCode and setTime can be chained before showPopup. setTime resets the
 * counter and posts countdownTask to the front of the handler queue. The task repaints the text
 * and then re-posts itself each second while time remains. The close button removes any pending
 * task before dismissing.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.base.util.QRCodeUtils;
import com.caltevan.car.client.R;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;

public class QrCodePopup extends PopupWindow {

    private final View contentView;
    private final MyHandler handler;
    private TextView timeText;
    private ImageView qrImage;

    @SuppressLint("InflateParams")
    public QrCodePopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_car_qrcode, null);
        handler = new MyHandler(activity);
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews();
        setClippingEnabled(false);
    }

    private void initViews() {
        ImageView closeView = contentView.findViewById(R.id.popup_car_qr_close);
        timeText = contentView.findViewById(R.id.popup_car_qr_time);
        qrImage = contentView.findViewById(R.id.popup_car_qr_image);
        closeView.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
        dismiss();
    }

    public QrCodePopup setQrCode(String content) {
        // The content is encoded as a square bitmap, 260dp on each side, converted to pixels.
        Bitmap bitmap = QRCodeUtils.create2DCode(content, Dip.dip2px(260), Dip.dip2px(260));
        qrImage.setImageBitmap(bitmap);
        return this;
    }

    /**
     * Defaults to 30 minutes (1800 seconds) and is replaced by each setTime call.
     */
    private long remainingSeconds = 30 * 60L;

    private Runnable countdownTask = new Runnable() {
        @Override
        @SuppressLint("SetTextI18n")
        public void run() {
            // For setTime(2): the first run shows 2 and drops to 1, the next shows 1 and drops to
            // 0, and the third sees 0, posts nothing and drops to -1. The last text shown is
            // therefore 1.
            long seconds = remainingSeconds;

            if (seconds > 0) {
                timeText.setText(DateUtil.secondToTime(seconds));
                if (handler != null) {
                    handler.postDelayed(countdownTask, 1000);
                }
            } else if (seconds == 0) {
                if (handler != null) {
                    handler.removeCallbacks(countdownTask);
                }
            }
            remainingSeconds--;
        }
    };

    @SuppressLint("SetTextI18n")
    public QrCodePopup setTime(long seconds) {
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
            remainingSeconds = seconds;
            timeText.setText(DateUtil.secondToTime(seconds));
            handler.postAtFrontOfQueue(countdownTask);
        }
        return this;
    }

    public QrCodePopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }
}
