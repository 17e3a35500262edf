/*
 * Maps user-type strings to car icon settings and answers two questions: which drawable to show,
 * and whether the icon rotates. Unknown types fall back to R.mipmap.car and to rotating. The map
 * comes either from plain resource ids, each wrapped in a new CarTypeConfig, or from a ready
 * CarTypeConfig map.
 */
package com.tencent.map.carpreview.utils;

import com.tencent.map.carpreview.CarTypeConfig;
import com.tencent.map.carpreview.tencentcarpreview.R;

import java.util.HashMap;

public class CarIconConfig {
    private HashMap<String, CarTypeConfig> configs;

    private CarIconConfig() {
    }

    /**
     * Only the resource id is set on each new CarTypeConfig, so its other settings keep
     * CarTypeConfig's own defaults.
     */
    public CarIconConfig(HashMap<String, Integer> configs) {
        HashMap<String, CarTypeConfig> result = new HashMap<String, CarTypeConfig>();
        for (String key : configs.keySet()) {
            CarTypeConfig config = new CarTypeConfig();
            config.setRes(configs.get(key));
            result.put(key, config);
        }
        this.configs = result;

    }

    public static CarIconConfig fromConfigs(HashMap<String, CarTypeConfig> configs) {
        CarIconConfig config = new CarIconConfig();
        // The caller's map is stored by reference, so later changes to it show through here.
        config.configs = configs;
        return config;
    }

    public int getIconRes(String userType) {
        CarTypeConfig config = configs.get(userType);
        if (config != null) {
            // getRes can yield null, and this check stops the unboxing into int from throwing.
            if (config.getRes() != null) {
                return config.getRes();
            }
        }
        return R.mipmap.car;
    }

    public boolean shouldRotate(String userType) {
        CarTypeConfig config = configs.get(userType);
        if (config == null) {
            return true;
        }
        return config.isWillRotate();
    }
}
