/*
 * Shows a full-screen popup with a channel-specific privacy notice, two buttons and two tappable
 * agreement links. The constructor inflates the layout and setupViews builds the notice text.
 * Callers then chain setButton, setText and setOnRightListener before showPopup. Both buttons
 * dismiss the popup before reporting to the listener, while the agreement links report a protocol
 * type and leave the popup open. The listener is read at click time, so it can be set after
 * construction.
 */
package com.caltevan.ticket.main.widget;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.util.AppUtil;
import com.zh.carbyticket.R;

public class MainSecretPopup extends PopupWindow implements View.OnClickListener {

    private final Activity activity;

    private final View contentView;

    private TextView leftButton, rightButton;

    /**
     * Receives button and link events; it may stay null, in which case the buttons only dismiss
     * and the links do nothing.
     */
    private OnRightListener listener;

    private TextView titleText, contentText;

    public MainSecretPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_main_secret, null);
        this.activity = activity;
        setContentView(contentView);
        setOutsideTouchable(true);
        setupViews();
        // Turning clipping off lets the full-screen window extend past the screen bounds instead
        // of being clamped inside them.
        setClippingEnabled(false);
    }

    private void setupViews() {
        titleText = contentView.findViewById(R.id.popup_secret_title);
        contentText = contentView.findViewById(R.id.popup_secret_text);
        rightButton = contentView.findViewById(R.id.popup_secret_right);
        leftButton = contentView.findViewById(R.id.popup_secret_left);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // A channel that matches none of the three cases leaves text empty, so the notice shows
        // nothing and every indexOf below returns -1, adding no spans.
        String text = "";
        String channel = AppUtil.getMetaData("channel_name");
        if (channel.equals("android_tzcx")) {
            text = "亲，感谢您使用示例甲！" + activity.getResources().getString(R.string.main_secret_text);
        } else if (channel.equals("android_gzhx")) {
            text = "亲，感谢您使用示例乙！" + activity.getResources().getString(R.string.main_secret_text);
        } else if (channel.equals("android_wfcx")) {
            text = "亲，感谢您使用示例丙！" + activity.getResources().getString(R.string.main_secret_text);
        }
        // This plain text is overwritten by the styled builder at the end of this method.
        contentText.setText(text);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        // Each link span only forwards a protocol type to the listener, which decides how to show
        // the agreement.
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onProtocol(TicketProtocolType.PROTOCOL_PRIVACY);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the app's blue with no underline, overriding ClickableSpan's
                // default link look.
                ds.setColor(ContextCompat.getColor(activity, R.color.blue_3));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan service = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onProtocol(TicketProtocolType.PROTOCOL_SOFTWARE_SERVICE);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity, R.color.blue_3));
                ds.setUnderlineText(false);
            }
        };
        // Span ends are the marker length in characters: 《用户隐私协议》 has 8 characters, so a match at
        // index 20 is spanned from 20 to 28.
        int privacyIndex = text.indexOf("《用户隐私协议》");
        if (privacyIndex >= 0) builder.setSpan(privacy, privacyIndex, privacyIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int serviceIndex = text.indexOf("《软件服务协议》");
        if (serviceIndex >= 0) builder.setSpan(service, serviceIndex, serviceIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The permission headings are bolded the same way: 1、位置权限： and 2、存储权限： are 7 characters
        // each, and 3、通讯录权限： is 8.
        int addressIndex = text.indexOf("1、位置权限：");
        if (addressIndex >= 0) builder.setSpan(new StyleSpan(Typeface.BOLD), addressIndex, addressIndex + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int storeIndex = text.indexOf("2、存储权限：");
        if (storeIndex >= 0) builder.setSpan(new StyleSpan(Typeface.BOLD), storeIndex, storeIndex + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int phoneIndex = text.indexOf("3、通讯录权限：");
        if (phoneIndex >= 0) builder.setSpan(new StyleSpan(Typeface.BOLD), phoneIndex, phoneIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(builder);
        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the links would
        // render but do nothing.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss first, so the listener always runs with the popup already closed.
        int id = v.getId();
        if (id == R.id.popup_secret_left) {
            dismiss();
            if (listener != null) {
                listener.onLeft();
            }
        } else if (id == R.id.popup_secret_right) {
            dismiss();
            if (listener != null) {
                listener.onRight();
            }
        }
    }

    public MainSecretPopup setButton(String leftTxt, String rightTxt) {
        rightButton.setText(rightTxt);
        leftButton.setText(leftTxt);
        return this;
    }

    public MainSecretPopup setOnRightListener(OnRightListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Replaces the styled notice with plain content, so the agreement links and bold headings
     * built in setupViews are lost after this call.
     */
    public MainSecretPopup setText(String title, String content) {
        titleText.setText(title);
        contentText.setText(content);
        return this;
    }

    /**
     * Toggles: calling it while the popup is showing closes it instead of showing it again.
     */
    public MainSecretPopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    /**
     * onLeft and onRight run after a dismiss; onProtocol runs while the popup stays open.
     */
    public interface OnRightListener {
        void onLeft();

        void onRight();

        void onProtocol(TicketProtocolType type);

    }

}
