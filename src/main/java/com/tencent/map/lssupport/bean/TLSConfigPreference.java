/*
 * Carries SDK setup values built through chained setters, each returning this, and prepares
 * process-wide state. initGlobal fills the static AppInfo fields apiKey, imei, appName and
 * versionName only while they are still null, and starts TLog once. The first call's Context
 * therefore decides those values. getGlobalKey runs initGlobal before reading the key.
 */
package com.tencent.map.lssupport.bean;

import android.content.Context;

import com.tencent.map.lssupport.internal.AppInfo;
import com.tencent.map.lssupport.internal.EnvConfig;
import com.tencent.navi.surport.logutil.TLog;
import com.tencent.navi.surport.utils.DeviceUtils;
import com.tencent.navi.surport.utils.StorageUtil;

public class TLSConfigPreference {

    private boolean allTimeLocation;
    private boolean debuggable;
    private String accountId;
    private String deviceId;
    private String fileName = "";
    private String key;
    private String secretKey;

    /**
     * Returns a fresh instance with every field at its default: false flags, null strings and an
     * empty network config file name.
     */
    public static TLSConfigPreference create() {
       return new TLSConfigPreference();
    }

    public static String getGlobalKey(Context context) {
        initGlobal(context);
        return AppInfo.apiKey;
    }

    public static void initGlobal(Context context) {
        // Each value is read only while it is null, so repeat calls reuse what the first call
        // stored; a read that returns null is retried on the next call.
        if(AppInfo.apiKey == null) {
            AppInfo.apiKey = AppInfo.readApiKey(context);
        }

        if(AppInfo.imei == null) {
            AppInfo.imei = DeviceUtils.getImei(context);
        }

        if(AppInfo.appName == null) {
            AppInfo.appName = AppInfo.readAppName(context);
        }

        if(AppInfo.versionName == null) {
            AppInfo.versionName = AppInfo.readVersionName(context);
        }

        // Guarded by TLog.isInitialized, so the logger gets its storage path and tags only once,
        // with log level 1 applied at that same time.
        if(!TLog.isInitialized()) {
            TLog.init(StorageUtil.getStoragePath(context), EnvConfig.getLogTag(context), EnvConfig.getLogTag(), 1000L);
            TLog.setLogLevel(1);
        }
    }

    public boolean isAllTimeLocation() {
        return allTimeLocation;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getKey() {
        return key;
    }

    public String getNetConfigFileName() {
        return fileName;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public TLSConfigPreference setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public TLSConfigPreference setAllTimeLocation(boolean allTimeLocation) {
        this.allTimeLocation = allTimeLocation;
        return this;
    }

    public TLSConfigPreference setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public TLSConfigPreference setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public TLSConfigPreference setKey(String key) {
        this.key = key;
        return this;
    }

    public TLSConfigPreference setNetConfigFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public TLSConfigPreference setSecretKey(String secretKey) {
        this.secretKey = secretKey;
        return this;
    }


}
