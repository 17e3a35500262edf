/*
 * Callback for one permission request that tracks which permissions it still awaits.
 * PermissionsManager fills it through registerPermissions and feeds results through onResult.
 * onResult calls onGranted or onDenied once per awaited permission. Both methods are
 * package-private, so only code in this package drives them.
 */
package com.zh.carbyticket.util.grant;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 权限申请结果的回调：每个权限各回调一次
 */
public abstract class PermissionsResultAction {

    /**
     * A set, so a permission listed twice is answered only once.
     */
    private final Set<String> pending = new HashSet<>();

    public abstract void onGranted(String permission);

    public abstract void onDenied(String permission);

    synchronized void registerPermissions(String[] permissions) {
        Collections.addAll(pending, permissions);
    }

    /**
     * 分发一个权限的结果，这个回调等待的权限都有结果后返回true
     */
    synchronized boolean onResult(String permission, Permissions result) {
        // A result not awaited, or already answered, triggers no callback but still reports
        // whether anything is left.
        if (!pending.remove(permission)) {
            return pending.isEmpty();
        }
        if (result == Permissions.GRANTED) {
            onGranted(permission);
        } else {
            onDenied(permission);
        }
        return pending.isEmpty();
    }
}
