package com.caltevan.app.sellers.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.caltevan.base.account.widget.ProtocolSecret;

/**
 * The consent check of the sellers login: the login consent view, with its two links reported as
 * the privacy policy and the user agreement.
 */
public class SellersProtocol extends ProtocolSecret {

    public SellersProtocol(Context context, AttributeSet set) {
        super(context, set);
    }

    public void setOnSecretClickListener(OnSecretClickListener listener) {
        super.setOnSecretClickListener(new ProtocolSecret.OnSecretClickListener() {
            @Override
            public void onPrivacyClick() {
                listener.onSecretClick();
            }

            @Override
            public void onSoftwareClick() {
                listener.onUserClick();
            }
        });
    }

    public interface OnSecretClickListener {
        void onSecretClick();

        void onUserClick();
    }
}
