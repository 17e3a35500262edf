/*
 * Pairs Android runtime permission strings with the title of their usage explanation, and maps a
 * permission string back to its entry.
 */
package com.caltevan.base.data.enums

import android.Manifest

enum class PermissionType(var value: String, var title: String) {

    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, "位置权限使用说明"),

    CAMERA(Manifest.permission.CAMERA, "相机权限使用说明"),
    /**
     * READ_STORAGE and WHITE_STORAGE share one title, so a title alone does not identify the
     * entry.
     */
    READ_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限使用说明"),
    WHITE_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限使用说明"),
    CONTACTS(Manifest.permission.READ_CONTACTS, "通讯录权限使用说明"),
    NONE("", "");

    companion object {
        @JvmStatic
        fun typeOf(value: String): PermissionType? {
            for (mPermissionType in values()) {
                if (mPermissionType.value == value) {
                    return mPermissionType
                }
            }
            return NONE
        }
    }
}
