/*
 * Geographic and setup helpers: distance and bearing between points, an API key from manifest
 * meta-data, and a lowercase hex MD5. getDirection relies on fillDistance, which fills the
 * platform's distance-and-bearing array and then swaps in the local haversine distance.
 */
package com.tencent.map.carpreview.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.security.MessageDigest;

public class CarPreviewUtils {

  private static double toRadians(double degrees) {
    return degrees * Math.PI / 180;
  }

  // Haversine distance in meters
  private static double calculateDistance(
      double lat1, double lon1, double lat2, double lon2
  ) {
    // The radius is in kilometres, hence the final multiply by 1000. Example: points one degree of
    // latitude apart give c ≈ 0.01745 and 6371 × 0.01745 × 1000 ≈ 111195 m.
    double r = 6371;

    double dLat = toRadians(lat2 - lat1);
    double dLon = toRadians(lon2 - lon1);
    lat1 = toRadians(lat1);
    lat2 = toRadians(lat2);

    double a =
        Math.sin(dLat / 2) * Math.sin(dLat / 2) +
            Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(lat1) * Math.cos(lat2);
    double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    return r * c * 1000;
  }

  /**
   * The carpreview key is tried first, and the TencentMapSDK key is used when it is empty.
   * Bundle.getString returns null for a missing key, so the result is null when neither exists. A
   * null context gives "".
   */
  public static String getApiKey(Context context) {
    if (context == null) {
      return "";
    }

    String key = "";

    try {
      ApplicationInfo info = context.getPackageManager().
          getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Bundle meta = info.metaData;
      if (meta != null) {
        key = meta.getString("com.tencent.map.carpreview.api_key");
      }

      if (TextUtils.isEmpty(key) && meta != null) {
        key = meta.getString("TencentMapSDK");
      }
    } catch (Exception e) {
      Log.d("car_preview", "get car preview key: error:" + e.getMessage());
    }

    return key;
  }

  public static String md5Hex(final byte[] source) {
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] mdbytes = md.digest(source);
      StringBuilder hexvalue = new StringBuilder("");

      for (int i = 0; i < mdbytes.length; i++) {
        int val = mdbytes[i] & 0xff;
        String hexByte;
        // Single-digit bytes are padded, e.g. 0x0a becomes "0a", so the digest is always 32 chars.
        if (val < 16) {
          hexByte = "0" + Integer.toHexString(val);
        } else {
          hexByte = Integer.toHexString(val);
        }

        hexvalue.append(hexByte);
      }

      return hexvalue.toString().toLowerCase().trim();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private static void fillDistance(double startLatitude, double startLongitude, double endLatitude,
                                   double endLongitude, float[] results) {
    // Location.distanceBetween needs at least slot 0 and writes bearings into slots 1 and 2 only
    // if they exist.
    if (results == null || results.length < 1) {
      throw new IllegalArgumentException("results is null or has length < 1");
    }
    Location.distanceBetween(startLatitude, startLongitude, endLatitude,
        endLongitude, results);
    // Only the distance is replaced; the platform's bearings stay in the other slots.
    results[0] = (float) calculateDistance(startLatitude, startLongitude, endLatitude, endLongitude);
  }

  /**
   * Returns the initial bearing in degrees, read from results[1]. A null point gives 0.
   */
  public static float getDirection(LatLng fromLatLng, LatLng toLatLng) {
    if (fromLatLng == null || toLatLng == null) {
      return 0;
    }

    float[] results = new float[3];
    fillDistance(fromLatLng.latitude, fromLatLng.longitude, toLatLng.latitude, toLatLng.longitude, results);
    return results[1];
  }

}
