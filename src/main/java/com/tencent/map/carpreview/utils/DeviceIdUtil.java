/*
 * Returns a device id, preferring the telephony device id. Otherwise it uses a random UUID kept in
 * shared preferences, so later calls return the same value.
 */
package com.tencent.map.carpreview.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.tencent.navi.surport.utils.SharePreferencesUtil;

import java.util.UUID;

public class DeviceIdUtil {
  public static String getDeviceId(Context context) {
    if (context == null) return "";
    TelephonyManager telephonyManager = (TelephonyManager) context
        .getSystemService(Context.TELEPHONY_SERVICE);
    if (telephonyManager == null) { // 当前API没有phone能力的处理直接生成IMEI
      return getOrCreateImei(context);
    }
    String imei;
    try {
      imei = telephonyManager.getDeviceId();
    } catch (Exception e) {
      imei = "";
    }
    // A null value, an empty value or a thrown lookup all fall back to the stored id.
    return imei == null || imei.equals("") ? getOrCreateImei(context) : imei;
  }

  /**
   * The value lives under preference "imei", key "key_imei". It is written only when newly
   * generated, so an existing value is never rewritten.
   */
  public static String getOrCreateImei(Context context) {
    boolean isNew = false;
    String imei = SharePreferencesUtil.get(context, "imei", "key_imei");
    if (imei == null || imei.equals("")) {
      UUID uuid = UUID.randomUUID();
      if (uuid == null) {
        imei = "" + System.currentTimeMillis();
      } else {
        imei = uuid.toString();
      }
      isNew = true;
    }

    if (isNew) {
      SharePreferencesUtil.save(context, "imei", "key_imei", imei);
    }
    return imei;
  }
}
