/*
 * Parses a JSON suggestion response into an SugRsp and reports it to the listener. The sub_pois
 * array is read first into a flat list. Each entry of the data array is then built and given the
 * sub-entries whose parent id equals its id. Entries of type 6 are moved behind the rest. A status
 * of 0 goes to onSuccess, while any other status, or a JSON error, goes to onError.
 */
package com.tencent.map.navi.agent.sug;

import android.content.Context;

import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.map.navi.agent.sug.beans.SugRsp;
import com.tencent.map.navi.agent.sug.interfaces.SugListener;
import com.tencent.navi.surport.net.NetResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SugResponseHandler {

    public SugListener listener;
    public Context context;

    public SugResponseHandler(Context context, SugListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null result returns without calling the listener. A failed request goes to onError with
     * code 1002.
     */
    public final void parseResponse(NetResult result) {
        if(result == null) {
            return;
        }

        SugRsp response = new SugRsp();
        // The list exists before parsing, so the listener gets a non-null, possibly empty list
        // even when "data" is absent.
        response.setPoiInfoList(new ArrayList<>());
        if(result.success()) {
            // Every sub-entry is collected before the data entries are built, because each data
            // entry is matched against this whole list.
            List<POIInfo> subList = new ArrayList<>();
            try {
                JSONObject responseData = new JSONObject(result.getData());
                JSONArray subPoiArray = responseData.optJSONArray("sub_pois");
                if (subPoiArray != null) {
                    for (int i = 0; i < subPoiArray.length(); i++) {
                        POIInfo poiInfo = new POIInfo();
                        JSONObject subPoi = subPoiArray.optJSONObject(i);
                        poiInfo.setParentId(subPoi.optString("parent_id"));
                        poiInfo.setId(subPoi.optString("id"));
                        poiInfo.setTitle(subPoi.optString("title"));
                        poiInfo.setAddress(subPoi.optString("address"));
                        poiInfo.setCity(subPoi.optString("city"));
                        // Missing numbers fall back to the opt defaults before becoming text: a
                        // missing adcode gives "0" and a missing prob gives "NaN".
                        poiInfo.setAdcode(subPoi.optInt("adcode") + "");
                        poiInfo.setSubPoiProb(subPoi.optDouble("prob") + "");

                        SearchLatLng location = new SearchLatLng();
                        JSONObject locationJ = subPoi.optJSONObject("location");
                        // A missing location object is swapped for an empty one, so lat and lng
                        // read as NaN instead of throwing.
                        if (locationJ == null) {
                            locationJ = new JSONObject();
                        }
                        location.setLat(locationJ.optDouble("lat"));
                        location.setLng(locationJ.optDouble("lng"));
                        poiInfo.setLocation(location);
                        subList.add(poiInfo);
                    }
                }

                // Absent fields default to 0 or an empty string, so a response without "status"
                // reads as 0 and is reported as success.
                response.setCount(responseData.optInt("count"));
                response.setStatus(responseData.optInt("status"));
                response.setMessage(responseData.optString("message"));
                response.setRequestId(responseData.optString("request_id"));

                // Each group keeps the order of the data array, and the groups are appended one
                // after the other. For example, types 1, 6, 2 come out as 1, 2, 6.
                List<POIInfo> list = new ArrayList<>();
                List<POIInfo> listMore = new ArrayList<>();
                JSONArray poiInfoArray = responseData.optJSONArray("data");
                if (poiInfoArray != null) {
                    for (int i = 0; i < poiInfoArray.length(); i++) {
                        POIInfo poiInfo = new POIInfo();
                        JSONObject poi = poiInfoArray.optJSONObject(i);
                        poiInfo.setId(poi.optString("id"));
                        poiInfo.setTitle(poi.optString("title"));
                        poiInfo.setAddress(poi.optString("address"));
                        poiInfo.setProvince(poi.optString("province"));
                        poiInfo.setCity(poi.optString("city"));
                        poiInfo.setAdcode(poi.optInt("adcode") + "");
                        poiInfo.setType(poi.optInt("type"));
                        poiInfo.setDistrict(poi.optString("district"));
                        // getInt is used only after the has check. A non-numeric _distance still
                        // throws JSONException, which is reported as onError with -1.
                        if(poi.has("_distance")) {
                            poiInfo.setDistance(poi.getInt("_distance"));
                        }
                        // Each data entry gets its own new list. It is empty when no sub-entry
                        // names this id, and it is not set at all when there were no sub-entries.
                        // Matching scans every sub-entry for every data entry.
                        if(subList.size() != 0) {
                            List<POIInfo> subListCopy = new ArrayList<>();
                            for (POIInfo subPoi : subList) {
                                if (subPoi != null && subPoi.getParentId() != null && poiInfo.getId() != null && subPoi.getParentId().equals(poiInfo.getId())) {
                                    subListCopy.add(subPoi);
                                }
                            }
                            poiInfo.setSubPoiList(subListCopy);
                        }
                        SearchLatLng location = new SearchLatLng();
                        JSONObject locationJ = poi.optJSONObject("location");
                        if (locationJ == null) {
                            locationJ = new JSONObject();
                        }
                        location.setLat(locationJ.optDouble("lat"));
                        location.setLng(locationJ.optDouble("lng"));
                        poiInfo.setLocation(location);
                        // entries of type 6 are listed after all others
                        boolean isCorner = (poiInfo.getType() == 6);
                        if (isCorner) {
                            listMore.add(poiInfo);
                        } else {
                            list.add(poiInfo);
                        }
                    }
                    response.getPoiInfoList().addAll(list);
                    response.getPoiInfoList().addAll(listMore);
                }

                // With no listener, the response is still parsed but nothing is reported.
                if (listener != null) {
                    if (response.getStatus() == 0) {
                        listener.onSuccess(response);
                    } else {
                        listener.onError(response.getStatus(), response.getMessage());
                    }
                }
            } catch (JSONException e) {
                // Covers unparsable data text as well as bad fields, and passes the exception text
                // as the message.
                e.printStackTrace();
                if (listener != null) {
                    listener.onError(-1, e.toString());
                }
            }
        } else if (listener != null) {
            listener.onError(1002, "网络请求失败！");
        }
    }
}
