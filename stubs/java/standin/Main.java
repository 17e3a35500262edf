/*
 * Stand-in helper (own code, not a vendor SDK): posts the callbacks of the outside-SDK stand-ins
 * in this folder to the main looper, as the real SDKs deliver them.
 */
package standin;

import android.os.Handler;
import android.os.Looper;

public final class Main {
    private Main() {
    }

    public static void post(Runnable r) {
        post(null, r);
    }

    /** Posts to the given looper, or to the main looper when it is null. */
    public static void post(Looper looper, Runnable r) {
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(r);
    }
}
