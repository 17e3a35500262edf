/*
 * Stand-in for the QQ connect SDK's Tencent entry point. isQQInstalled asks the package manager;
 * no QQ client can be talked to here, so a share reports "not installed" through the listener
 * (on the main looper) when QQ is missing, and a cancel otherwise.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import standin.Main;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answer(activity, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(activity, listener);
    }

    private void answer(Activity activity, IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (isQQInstalled(activity)) {
            Main.post(listener::onCancel);
        } else {
            Main.post(() -> listener.onError(new UiError(-1, "QQ is not installed", appId)));
        }
    }
}
