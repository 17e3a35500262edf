package startup;

import android.app.Application;

import androidx.multidex.MultiDex;

/**
 * Work that must run when the application's base context is attached, before onCreate.
 */
public class ContextAttacher {

    public static void attach(Application application) {
        // Secondary dex files must be installed before any class in them is loaded.
        MultiDex.install(application);
    }
}
