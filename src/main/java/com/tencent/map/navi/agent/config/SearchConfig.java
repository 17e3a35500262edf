/*
 * Builds signed request parameters for search web-service calls from a per-function configuration.
 * findFunction reads the configuration JSON that saveKey stored in shared preferences, or a
 * built-in JSON when none is usable, and returns the SearchFunction with the requested name.
 * applyArgMapping then adds that function's default arguments to a caller's TreeMap and rewrites
 * SDK values into service values. sign hashes the request path, the sorted parameters and the
 * secret with MD5, and callers append the result as the last query parameter.
 */
package com.tencent.map.navi.agent.config;

import android.text.TextUtils;

import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.navi.surport.utils.SharePreferencesUtil;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchConfig {
    /**
     * Preference file name and key used by both saveKey and findFunction. They must name the same
     * entry for a saved configuration to be read back.
     */
    public static String prefName = "navi_search_name";
    public static String prefKey = "navi_search_key";

    /**
     * 计算拼装sign
     */
    public static String sign(String path, TreeMap<String, String> map, String secret) {
        // Joins the entries as key=value& in TreeMap key order, so the same parameters always give
        // the same string whatever order they were put in.
        StringBuilder build = new StringBuilder();
        for (String key : map.keySet()) {
            build.append(key);
            build.append("=");
            build.append(map.get(key));
            build.append("&");
        }
        // Removes the trailing separator, so {a=1, b=2} becomes a=1&b=2. An empty map appends
        // nothing, so the digest then covers only the path and the secret.
        if (build.toString().endsWith("&")) {
            int index = build.length();
            build.replace(index - 1, index, "");
        }

        // The digest input is the path, then the query, then the secret, with no separators
        // between them. getBytes uses the platform default charset, so how non-ASCII values are
        // hashed depends on that charset.
        byte sig_original[] = (path + build.toString() + secret).getBytes();
        MessageDigest messageDigest = null;
        String signStr = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            byte byteData[] = messageDigest.digest(sig_original);
            StringBuilder hexString = new StringBuilder("");
            for (int i = 0; i < byteData.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255, and single-digit results
                // are padded: byte 10 gives "a", which becomes "0a". A successful digest is
                // therefore always 32 hex characters.
                String hex = Integer.toHexString(0xFF & byteData[i]);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                hexString.append(hex);
            }
            signStr = hexString.toString().toLowerCase().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signStr;
    }

    /**
     * 设置参数
     */
    public static TreeMap<String, String> applyArgMapping(TreeMap<String, String> map, SearchFunction function) {
        // 先将默认值加入map
        List<SearchFunction.DefaultArg> defaultArgs = function.defaultArgs;
        // Example with the built-in suggestion config: a map without page_size gets page_size=15,
        // while a map that already has page_size=20 keeps 20.
        if (defaultArgs != null && defaultArgs.size() > 0) {
            for (SearchFunction.DefaultArg defaultArg : defaultArgs) {
                String argName = defaultArg.argName;
                String argValue = defaultArg.argValue;
                // 默认值不会覆盖当前已有值
                if (!map.containsKey(argName)) {
                    map.put(argName, argValue);
                }
            }
        }

        // 设置参数mapping
        List<SearchFunction.SetArg> setArgs = function.setArgs;
        // Mapped values are collected in a separate map and merged after the loop. Adding a new
        // key to map while iterating its entrySet would raise ConcurrentModificationException.
        TreeMap<String, String> mappedArgs = new TreeMap<>();
        for (Map.Entry<String, String> param : map.entrySet()) {
            // findFunction always gives setArgs a list, possibly empty, and this loop relies on
            // that.
            for (SearchFunction.SetArg setArg : setArgs) {
                List<SearchFunction.SetArg.ValueMapping> valueMaps = setArg.valueMap;
                if (valueMaps == null || TextUtils.isEmpty(setArg.sdkArgName)) {
                    continue;
                }
                if (setArg.sdkArgName.equals(param.getKey())) {
                    for (SearchFunction.SetArg.ValueMapping valueMapping : valueMaps) {
                        // Example with the built-in suggestion config: policy=1 matches sdkValue
                        // "1" and yields policy=10, policy=2 yields 11, and policy=3 matches
                        // nothing and is left unchanged. If several mappings match the same value,
                        // the last one put wins.
                        if (valueMapping.sdkValue.equals(param.getValue())) {
                            mappedArgs.put(setArg.argName, valueMapping.argValue);
                        }
                    }
                }
            }
        }
        // Mapped entries overwrite keys of the same name. The original SDK key stays in the map
        // when argName differs from it. The input map is changed in place and also returned.
        map.putAll(mappedArgs);
        return map;
    }

    /**
     * 保存配置
     */
    public static void saveKey(String key) {
        // Stores the string unchanged. findFunction parses it only if it contains "result";
        // otherwise it uses the built-in configuration.
        SharePreferencesUtil.save(TencentSearchManager.appContext, prefName, prefKey, key);
    }

    /**
     * 获取SearchFunction
     */
    public static SearchFunction findFunction(String funcName) {
        // Reads and parses the configuration on every call and caches nothing, so a saveKey takes
        // effect on the next lookup.
        String json = SharePreferencesUtil.get(TencentSearchManager.appContext, prefName, prefKey);
        // A missing or empty value, or stored text without the substring "result", falls back to
        // the built-in configuration, which defines suggestion and rgeoc.
        if (json == null || json.isEmpty() || !json.contains("result")) {
            json = "{\n" +
                    "    \"status\": 0,\n" +
                    "    \"message\": \"successful\",\n" +
                    "    \"result\": [\n" +
                    "        {\n" +
                    "            \"func_name\": \"suggestion\",\n" +
                    "            \"func_path\": \"/ws/place/v1/suggestion\",\n" +
                    "            \"default_args\": [\n" +
                    "                {\n" +
                    "                    \"arg_name\": \"get_subpois\",\n" +
                    "                    \"arg_type\": \"long\",\n" +
                    "                    \"arg_value\": \"1\"\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"arg_name\": \"get_subpoi_prob\",\n" +
                    "                    \"arg_type\": \"long\",\n" +
                    "                    \"arg_value\": \"1\"\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"arg_name\": \"page_index\",\n" +
                    "                    \"arg_type\": \"long\",\n" +
                    "                    \"arg_value\": \"1\"\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"arg_name\": \"page_size\",\n" +
                    "                    \"arg_type\": \"long\",\n" +
                    "                    \"arg_value\": \"15\"\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"arg_name\": \"region_fix\",\n" +
                    "                    \"arg_type\": \"long\",\n" +
                    "                    \"arg_value\": \"1\"\n" +
                    "                }\n" +
                    "            ],\n" +
                    "            \"set_args\": [\n" +
                    "                {\n" +
                    "                    \"sdk_arg_name\": \"policy\",\n" +
                    "                    \"arg_name\": \"policy\",\n" +
                    "                    \"arg_type\": \"long\",\n" +
                    "                    \"value_map\": [\n" +
                    "                        {\n" +
                    "                            \"sdk_value\": \"1\",\n" +
                    "                            \"arg_value\": \"10\"\n" +
                    "                        },\n" +
                    "                        {\n" +
                    "                            \"sdk_value\": \"2\",\n" +
                    "                            \"arg_value\": \"11\"\n" +
                    "                        }\n" +
                    "                    ]\n" +
                    "                }\n" +
                    "            ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"func_name\": \"rgeoc\",\n" +
                    "            \"func_path\": \"/ws/geocoder/v1\",\n" +
                    "            \"default_args\": [\n" +
                    "                {\n" +
                    "                    \"arg_name\": \"get_poi\",\n" +
                    "                    \"arg_type\": \"long\",\n" +
                    "                    \"arg_value\": \"1\"\n" +
                    "                },\n" +
                    "                {\n" +
                    "                    \"arg_name\": \"poi_options\",\n" +
                    "                    \"arg_type\": \"string\",\n" +
                    "                    \"arg_value\": \"address_format=short;radius=500;policy=3;page_index=1;page_size=10\"\n" +
                    "                }\n" +
                    "            ],\n" +
                    "            \"set_args\": []\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}\n";
        }
        List<SearchFunction> list = null;
        try {
            JSONObject rspObj = new JSONObject(json);
            int status = rspObj.optInt("status");
            String message = rspObj.optString("message");
            JSONArray result = rspObj.optJSONArray("result");
            list = new ArrayList<>();
            for (int i = 0; i < result.length(); i++) {
                JSONObject object = result.getJSONObject(i);
                SearchFunction function = new SearchFunction();
                function.name = object.optString("func_name");
                List<SearchFunction.DefaultArg> defaultArgList = new ArrayList<>();
                JSONArray defaultArgs = object.optJSONArray("default_args");
                // default_args is optional: a missing array leaves an empty list rather than null.
                for (int j = 0; defaultArgs != null && j < defaultArgs.length(); j++) {
                    SearchFunction.DefaultArg defaultArg = new SearchFunction.DefaultArg();
                    JSONObject defaultArgObj = defaultArgs.getJSONObject(j);
                    defaultArg.argName = defaultArgObj.optString("arg_name");
                    String argType = defaultArgObj.optString("arg_type");
                    defaultArg.argValue = defaultArgObj.optString("arg_value");
                    defaultArgList.add(defaultArg);
                }
                function.defaultArgs = defaultArgList;

                List<SearchFunction.SetArg> setArgList = new ArrayList<>();
                JSONArray setArgs = object.optJSONArray("set_args");
                for (int j = 0; setArgs != null && j < setArgs.length(); j++) {
                    JSONObject setArgsObj = setArgs.getJSONObject(j);
                    SearchFunction.SetArg setArg = new SearchFunction.SetArg();
                    setArg.argName = setArgsObj.optString("arg_name");
                    setArg.sdkArgName = setArgsObj.optString("sdk_arg_name");
                    String argType = setArgsObj.optString("arg_type");

                    // value_map is read with getJSONArray, unlike the optional arrays. A set_args
                    // entry without it therefore throws JSONException, and the whole parse yields
                    // null.
                    JSONArray valueMap = setArgsObj.getJSONArray("value_map");
                    List<SearchFunction.SetArg.ValueMapping> valueMappingList = new ArrayList<>();
                    for (int k = 0; k < valueMap.length(); k++) {
                        SearchFunction.SetArg.ValueMapping valueMapping = new SearchFunction.SetArg.ValueMapping();
                        JSONObject valueMappingObj = valueMap.getJSONObject(k);
                        valueMapping.sdkValue = valueMappingObj.optString("sdk_value");
                        valueMapping.argValue = valueMappingObj.optString("arg_value");
                        valueMappingList.add(valueMapping);
                    }
                    // The SetArg is added before its valueMap is assigned. The list holds the
                    // reference, so the later assignment is still seen through the list.
                    setArgList.add(setArg);
                    setArg.valueMap = valueMappingList;
                }
                function.setArgs = setArgList;
                list.add(function);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list = null;
        }

        if (list == null || list.size() == 0) {
            return null;
        }
        // Returns the first function whose name equals funcName, or null if none matches.
        // optString gives an empty string for a missing func_name, so such entries just never
        // match.
        for (SearchFunction function : list) {
            if (function.name == null) {
                continue;
            }
            if (function.name.equals(funcName)) {
                return function;
            }
        }
        return null;
    }
}
