/*
 * Shows a full-screen update prompt with a version code, a scrollable change list, and confirm and
 * cancel controls, configured by chained setters before showPopup. The two controls only notify
 * the OnDialogListener. Neither control dismisses the popup itself, so the caller must do so.
 */
package com.caltevan.ticket.main.widget;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zh.carbyticket.R;

public class UpdateGradePopup extends PopupWindow {

    private final View contentView;

    private final Activity activity;

    private TextView codeText, contentText;

    private ImageView cancelButton;

    private OnDialogListener dialogListener;

    public UpdateGradePopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_ticket_update, null);
        setContentView(contentView);
        setClippingEnabled(false);
        setupViews();
    }

    private void setupViews() {
        codeText = contentView.findViewById(R.id.popup_update_code);
        contentText = contentView.findViewById(R.id.popup_update_content);
        // ScrollingMovementMethod lets a long change list scroll inside the TextView.
        contentText.setMovementMethod(new ScrollingMovementMethod());
        contentText.setGravity(Gravity.CENTER_VERTICAL);
        cancelButton = contentView.findViewById(R.id.popup_update_cancel);
        cancelButton.setOnClickListener(this::onCancelClick);
        contentView.findViewById(R.id.popup_update_ensure)
                .setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View v) {
        if (dialogListener != null) {
            dialogListener.confirm();
        }
    }

    private void onCancelClick(View v) {
        if (dialogListener != null) {
            dialogListener.cancel();
        }
    }

    /**
     * A forced upgrade hides the cancel button and ignores outside taps; passing false afterwards
     * restores outside touch but leaves the button hidden.
     */
    public UpdateGradePopup isMustUpgrade(boolean mustUpgrade) {
        if (mustUpgrade) {
            cancelButton.setVisibility(View.GONE);
            setOutsideTouchable(false);
        } else {
            setOutsideTouchable(true);
        }
        return this;
    }

    public UpdateGradePopup setCode(String code) {
        codeText.setText(code);
        return this;
    }

    public UpdateGradePopup setContent(String content) {
        // Semicolons become line breaks, so "Fix login;Faster search" shows as two lines.
        content = content.replace(";", "\n");
        contentText.setText(content);
        return this;
    }

    public UpdateGradePopup setOnDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    /**
     * Anchored to the activity's decor view; calling it while showing dismisses instead.
     */
    public UpdateGradePopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnDialogListener {
        void confirm();

        void cancel();
    }

}
