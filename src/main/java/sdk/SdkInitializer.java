package sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.umeng.commonsdk.UMConfigure;

/**
 * Pre-initialises the analytics SDK from Application.onCreate. The full init waits until the user
 * has agreed to the privacy policy (UmengService.initUmeng).
 */
public class SdkInitializer {

    private static final SdkInitializer instance = new SdkInitializer();

    public static SdkInitializer getInstance() {
        return instance;
    }

    public void preInit(Context context) {
        UMConfigure.preInit(context, metaData(context, "umeng_key"), metaData(context, "umeng_chanel"));
    }

    /**
     * Read from the given context, because this runs before BaseApplication is initialised.
     */
    private static String metaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
