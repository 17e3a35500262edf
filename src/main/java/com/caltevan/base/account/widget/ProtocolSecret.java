/*
 * Consent row made of a check icon and a text naming the privacy and software-service protocols.
 * Each protocol name is a clickable link that reports to OnSecretClickListener. A tap on the icon,
 * or on the text outside the links, flips the checked flag and swaps the icon. Callers read the
 * consent state with isCheck and can flip it themselves with refreshCheck. The flag starts
 * unchecked.
 */
package com.caltevan.base.account.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.SecretProtocol;

public class ProtocolSecret extends LinearLayout {

    /**
     * Changed only by refreshCheck, which keeps it in step with the icon image.
     */
    private boolean checked = false;

    private ImageView checkIcon;

    private OnSecretClickListener secretClickListener;

    public ProtocolSecret(Context context, AttributeSet set) {
        super(context, set);
        LayoutInflater.from(context).inflate(R.layout.widget_lib_secret_view, this, true);
        setupProtocolText(context);
    }

    private void setupProtocolText(Context context) {
        AppCompatTextView protocolText = findViewById(R.id.login_protocol_secret_text);
        // A click on the text outside the links toggles the check, the same as a click on the icon.
        protocolText.setOnClickListener(this::onTextClick);
        // A transparent highlight hides the colour that would otherwise flash behind a link while
        // it is pressed.
        protocolText.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
        String privacyText = SecretProtocol.PRIVACY.getName();
        String softwareText = SecretProtocol.SOFTWARE_SERVICE_PROTOCOL.getName();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("登录即代表您已同意");
        spannableStringBuilder.append(privacyText);
        spannableStringBuilder.append("和");
        spannableStringBuilder.append(softwareText);

        // Each span draws its link blue and underlined, and forwards taps only when a listener is
        // set.
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (secretClickListener != null) {
                    secretClickListener.onPrivacyClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.blue_3));
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan softwareSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (secretClickListener != null) {
                    secretClickListener.onSoftwareClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.blue_3));
                ds.setUnderlineText(true);
            }
        };
        // Offset 9 is the character length of the prefix appended first, so the link covers
        // exactly the privacy name. For example, a 4-character name spans 9 to 13.
        spannableStringBuilder.setSpan(privacySpan, 9,
                9 + privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The extra 1 skips the single joining character "和". With a 4-character privacy name, the
        // software link starts at 14 and runs for its own length.
        int softwareStartPos = 9 + privacyText.length() + 1;
        spannableStringBuilder.setSpan(softwareSpan, softwareStartPos,
                softwareStartPos + softwareText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        protocolText.setText(spannableStringBuilder);
        // LinkMovementMethod is what lets the spans receive taps. Without it the links would only
        // be styled.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());

        // refreshCheck relies on checkIcon being assigned here, during construction.
        checkIcon = findViewById(R.id.login_protocol_secret_icon);
        checkIcon.setOnClickListener(this::onIconClick);
    }

    private void onTextClick(View view) {
        // A tap on a protocol link leaves that link selected, so it does not toggle the check.
        if (((AppCompatTextView) view).getSelectionStart() != -1) {
            return;
        }
        refreshCheck();
    }

    private void onIconClick(View view) {
        refreshCheck();
    }

    public boolean isCheck() {
        return checked;
    }

    /**
     * Flips the flag and shows the matching checked or unchecked image. Two calls restore the
     * original state.
     */
    public void refreshCheck() {
        checked = !checked;
        checkIcon.setImageResource(checked ? R.mipmap.icon_checked : R.mipmap.icon_check_able);
    }

    public void setOnSecretClickListener(OnSecretClickListener listener) {
        this.secretClickListener = listener;
    }

    public interface OnSecretClickListener {
        void onPrivacyClick();

        void onSoftwareClick();
    }
}
