/*
 * One shared manager for runtime permissions. requestPermissionsIfNecessaryForResult registers the
 * wanted permissions with the callback and reports already-granted ones at once. It requests the
 * rest from the system and keeps the callback pending. The activity must forward its
 * onRequestPermissionsResult arrays to notifyPermissionsChange. That method hands each result to
 * every pending callback and drops a callback once all its permissions have answered. Both methods
 * synchronize on the single instance.
 */
package com.zh.carbyticket.util.grant;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 运行时权限：已有的权限直接回调，缺少的向系统申请，结果由页面的onRequestPermissionsResult转给notifyPermissionsChange
 */
public class PermissionsManager {

    /**
     * Every system request uses this same code.
     */
    private static final int REQUEST_CODE = 1;

    private static final PermissionsManager instance = new PermissionsManager();

    /**
     * Callbacks still waiting for system answers, in the order they were added.
     */
    private final List<PermissionsResultAction> pendingActions = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return instance;
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        // Registering first lets onResult recognize the granted permissions and clear them from
        // the callback's pending set.
        action.registerPermissions(permissions);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (hasPermission(activity, permission)) {
                // Granted permissions are called back synchronously, before any system dialog
                // appears.
                action.onResult(permission, Permissions.GRANTED);
            } else {
                missing.add(permission);
            }
        }
        // If everything was already granted, the callback is not stored.
        if (!missing.isEmpty()) {
            pendingActions.add(action);
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        Iterator<PermissionsResultAction> iterator = pendingActions.iterator();
        while (iterator.hasNext()) {
            PermissionsResultAction action = iterator.next();
            boolean done = false;
            // Stops at the shorter array. Results for permissions a callback did not ask for are
            // ignored by onResult. done takes the last call's value, and that value reflects
            // whether anything is still awaited. Empty arrays leave done false, so the callback
            // stays pending.
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                done = action.onResult(permissions[i],
                        results[i] == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED);
            }
            if (done) {
                iterator.remove();
            }
        }
    }
}
