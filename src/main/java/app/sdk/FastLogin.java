package app.sdk;

import android.content.Context;

import com.caltevan.base.sdk.BstFastApi;

/**
 * Stand-in for the carrier one-tap login service, which cannot run here. No one-tap page opens
 * and no token is delivered, so the login screen stays on the phone number and code login.
 */
public class FastLogin {

    private static final FastLogin instance = new FastLogin();

    public static FastLogin getInstance() {
        return instance;
    }

    public void startFastLogin(Context context, BstFastApi.OnFastLoginListener listener) {
    }

    public void dismissLoginPage() {
    }
}
