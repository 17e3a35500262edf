/*
 * Reverse-geocodes a longitude/latitude pair to a short city name through the Google Maps
 * geocoding web service, falling back to "成都" whenever no city can be found. getAddress does a
 * blocking HTTP GET on the calling thread and reads the whole body. It then parses the address
 * components of the first result.
 */
package com.zh.define;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeCity {
    /***
     * 将经度纬度通过api接口转换成城市名称
     *
     * @param Longitude
     * @param Latitude
     * @return
     */
    @SuppressWarnings("deprecation")
    public String getAddress(Double Longitude, Double Latitude) {
        // The service takes latitude before longitude, so the order here is the reverse of the
        // method's arguments; the language parameter asks for Chinese names.
        String url = "http://maps.google.com/maps/api/geocode/json?latlng=" + Latitude + "," + Longitude + "&language=zh_CN&sensor=false";
        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(url);
        StringBuilder sb = new StringBuilder();
        HttpResponse res = null;
        BufferedReader reader = null;
        try {
            res = client.execute(get);
            HttpEntity entity = res.getEntity();
            reader = new BufferedReader(new InputStreamReader(entity.getContent()));
            String result = "";
            // Lines are joined without separators. After a network error sb is partial or empty,
            // and the parse below then falls through to the default city.
            while ((result = reader.readLine()) != null) {
                sb.append(result);
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs whether or not the request succeeded, releasing the client's connections after
            // the reader is closed.
            client.getConnectionManager().shutdown();
        }
        try {
            JSONObject jsonObject = new JSONObject(sb.toString());
            String getJsonData = jsonObject.getString("results");
            JSONArray jsonObjs = new JSONArray(getJsonData);
            // Only the first result is used; an empty results array throws and returns the
            // default.
            String s = jsonObjs.get(0).toString();
            JSONObject jo = new JSONObject(s);
            String address = jo.getString("address_components");
            JSONArray jsonObjs2 = new JSONArray(address);
            String city = "成都";
            for (int i = 0; i < jsonObjs2.length(); i++) {
                JSONObject jo3 = jsonObjs2.getJSONObject(i);
                // "types" comes back as a JSON array string, so strip brackets and quotes
                String typesText = jo3.getString("types").replace("[", "").replace("]", "").replace("\"", "");
                String[] types = typesText.split("\\,");
                // A component counts as the city only when it has at least two types and the first
                // is "locality", e.g. "locality,political". If several components match, the last
                // one wins.
                if (types.length > 1) {
                    if (types[0].equals("locality")) {
                        city = jo3.getString("short_name");
                    }
                }
            }
            return city;
        } catch (JSONException e) {
            /**
             * 有可能当执行到此处时，请求城市失败，无定位信息，导致异常，默认设置成都
             */
            return "成都";
        }
    }
}
