/*
 * Reads a JSON list of services, each mapping a name to a URL, from an asset or a stream into the
 * services map. readStream drains the stream into memory, decodes it as UTF-8 and hands it to
 * parseServices, which fills the map only when the document's sdk_protocol is at least 1.0.
 * loadFromAssets runs at most once per loader, guarded by the loaded flag, and clears earlier
 * entries before reading.
 */
package com.tencent.map.lssupport.internal;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.map.lssupport.bean.TLSAccount;
import com.tencent.map.lssupport.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetConfigLoader {

    private static final String PROTOCOL_VERSION = "1.0";
    private static final String KEY_SDK_PROTOCOL = "sdk_protocol";
    private static final String KEY_SERVICES = "services";
    private static final String KEY_NAME = "name";
    private static final String KEY_URL = "url";
    boolean loaded = false;
    private final TLSAccount account;

    public NetConfigLoader(TLSAccount account) {
        this.account = account;
    }

    final Map<String, String> services = new HashMap<>();


    private Map<String, String> getServiceMap() {
        return services;
    }

    private void loadFromAssets(Context context, String name) {
        if (loaded || TextUtils.isEmpty(name)) {
            return;
        }
        // The flag is set before reading, so a failed read is not retried on a later call.
        loaded = true;
        services.clear();
        readAssetInto(context, name, getServiceMap());
    }

    private void readAssetInto(Context context, String path,
                               Map<String, String> srvMap) {
        // The map is emptied first, so entries from an earlier read never survive a new one, even
        // when this read fails.
        srvMap.clear();
        InputStream in = null;
        try {
            in = context.getResources().getAssets().open(path);
            readStream(in, srvMap);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(in);
        }
    }

    private void parseServices(String cfg, Map<String, String> srvMap) {
        try {
            JSONObject jo = new JSONObject(cfg);
            // A missing key defaults to "-1", which parses below 1.0 and so leaves the map
            // untouched; "0.9" is rejected the same way, while "1.0" or "2" pass.
            String protocol = jo.optString(KEY_SDK_PROTOCOL, "-1");
            if (TextUtils.isEmpty(protocol)
                    || Float.parseFloat(protocol) < Float
                    .parseFloat(PROTOCOL_VERSION)) {
                return;
            }
            JSONArray services = jo.optJSONArray(KEY_SERVICES);
            if (services == null || services.length() <= 0) {
                return;
            }
            for (int i = 0; i < services.length(); i++) {
                JSONObject srv = services.getJSONObject(i);
                String name = srv.optString(KEY_NAME);
                String url = srv.optString(KEY_URL);
                // optString returns an empty string for a missing key, so entries without a name
                // or URL are skipped; if a name repeats, the last URL wins.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
                    continue;
                }
                srvMap.put(name, url);
            }
            Logger.devLog(account, "net config: " + srvMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void readStream(InputStream inputStream,
                          Map<String, String> srvMap) {
        if (inputStream == null) {
            return;
        }
        byte[] data;
        try {
            ByteArrayOutputStream outputStream = null;
            try {
                byte[] buffer = new byte[1024];
                int len = 0;
                outputStream = new ByteArrayOutputStream();
                // Copies 1024 bytes at a time until read returns -1, so the whole stream is
                // buffered before parsing starts.
                while (-1 != (len = inputStream.read(buffer))) {
                    outputStream.write(buffer, 0, len);
                }
                data = outputStream.toByteArray();
                parseServices(new String(data, Charset.forName("UTF-8")), srvMap);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                FileUtils.closeQuietly(outputStream);
            }
        } finally {
            // Closes the input even when reading or parsing fails.
            FileUtils.closeQuietly(inputStream);
        }
    }

}
