/*
 * Stand-in helper (own code, not a vendor SDK): posts the callbacks of the outside-SDK stand-ins
 * in this folder to the main looper, as the real SDKs deliver them, and keeps the application
 * context for those that need resources.
 */
package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Main {
    private static Context appContext;

    private Main() {
    }

    /** Remembers the application context (the map views call this), for stand-ins that need resources. */
    public static void remember(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context context() {
        return appContext;
    }

    public static void post(Runnable r) {
        post(null, r);
    }

    /** Posts to the given looper, or to the main looper when it is null. */
    public static void post(Looper looper, Runnable r) {
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(r);
    }
}
