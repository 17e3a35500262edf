/*
 * Delegate application logic that Tinker's DefaultApplicationLike runs, wiring the Bugly Beta
 * hotfix module into the app lifecycle. When the base context is attached it installs multidex and
 * hands itself to Beta. onCreate then turns on automatic patch download, automatic patching and
 * restart prompts, attaches a listener that logs patch events, and initialises Bugly. onTerminate
 * releases Beta again.
 */
package com.caltevan.ticket;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.caltevan.base.util.log.LogF;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.util.Locale;

public class SampleApplicationLike extends DefaultApplicationLike {
    public static final String TAG = "Tinker.SampleApplicationLike";

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Multidex is installed before Beta.installTinker, so classes in secondary dex files can
        // be resolved by the code that runs after it.
        MultiDex.install(base);
        Beta.installTinker(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // These Beta flags are all set before Bugly.init at the end of this method, so they are
        // already in place when the SDK starts.
        Beta.enableHotfix = true;
        Beta.canAutoDownloadPatch = true;
        Beta.canAutoPatch = true;
        Beta.canNotifyUserRestart = true;

        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String s) {
                LogF.e("HotFix", "补丁下载地址");
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                // The percentage guards against a zero total and is computed in long before the
                // cast, so large sizes do not overflow. For example, 512 of 2048 bytes gives
                // 512*100/2048 = 25, which is logged after Beta's downloading text as "25%".
                LogF.e("HotFix", String.format(Locale.getDefault(), "%s %d%%",
                        Beta.strNotificationDownloading,
                        (int) (totalLength == 0 ? 0 : savedLength * 100 / totalLength)));
            }

            @Override
            public void onDownloadSuccess(String s) {
                LogF.e("HotFix", "补丁下载成功");
            }

            @Override
            public void onDownloadFailure(String s) {
                LogF.e("HotFix", "补丁下载失败");
            }

            @Override
            public void onApplySuccess(String s) {
                LogF.e("HotFix", "补丁应用成功");
            }

            @Override
            public void onApplyFailure(String s) {
                LogF.e("HotFix", "补丁应用失败");
            }

            @Override
            public void onPatchRollback() {

            }
        };

        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", true);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Beta.unInit();
    }

    /**
     * This delegate is not itself an Application, so callers register lifecycle callbacks on the
     * real Application through this method.
     */
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }
}
