/*
 * Looks up the marker icon and rotation flag for a car type string. Both ways of building it fill
 * one map of CarTypeConfig entries, which getCarIcon and shouldRotate read, with fallbacks for
 * types that have no entry.
 */
package com.tencent.map.carpreview.utils;

import android.graphics.Bitmap;

import com.tencent.map.carpreview.CarTypeConfig;
import com.tencent.map.carpreview.tencentcarpreview.R;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;

import java.util.HashMap;

public class CarIconManager {
  private CarIconManager () {}
  /**
   * Each resource id is wrapped in a fresh CarTypeConfig that has no bitmap, so getCarIcon loads
   * these icons from the resource.
   */
  public CarIconManager(HashMap<String, Integer> icons) {
    HashMap<String, CarTypeConfig> iconConfigs = new HashMap<>();
    for (String key: icons.keySet()) {
      CarTypeConfig config = new CarTypeConfig();
      config.setRes(icons.get(key));
      iconConfigs.put(key, config);
    }
    this.carTypeConfigs = iconConfigs;
  }

  public static CarIconManager fromConfigs(HashMap<String, CarTypeConfig> carTypeConfigs) {
    CarIconManager manager = new CarIconManager();
    // The caller's map is kept by reference, so later changes to it are seen here.
    manager.carTypeConfigs = carTypeConfigs;
    return manager;
  }

  private HashMap<String, CarTypeConfig> carTypeConfigs;

  /**
   * An unknown type gets the built-in car mipmap. A config bitmap wins over its resource id, and a
   * config with neither yields null.
   */
  public BitmapDescriptor getCarIcon(String type) {
    CarTypeConfig config = carTypeConfigs.get(type);
    if (config == null) {
      return BitmapDescriptorFactory.fromResource(R.mipmap.car);
    }

    Bitmap bitmap = config.getCarIconBitmap();
    if (bitmap != null) {
      return BitmapDescriptorFactory.fromBitmap(bitmap);
    } else {
      Integer res = config.getRes();
      if (res == null) {
        return null;
      }
      return BitmapDescriptorFactory.fromResource(res);
    }
  }


  /**
   * Types without an entry rotate by default.
   */
  public boolean shouldRotate(String type) {
    CarTypeConfig config = carTypeConfigs.get(type);
    if (config == null) {
      return true;
    } else {
      return config.isWillRotate();
    }
  }

}
