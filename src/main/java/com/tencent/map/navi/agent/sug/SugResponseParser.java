/*
 * Turns a raw suggestion reply into a SugRsp and reports it to the listener. The JSON is read in
 * two passes. First every sub_pois entry becomes a child POIInfo. Then each data entry becomes a
 * POIInfo that receives the children whose parent_id equals its id. The results are ordered so
 * that type 6 entries come after all other entries, and the status field decides between onSuccess
 * and onError.
 */
package com.tencent.map.navi.agent.sug;

import android.content.Context;

import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.map.navi.agent.sug.beans.SugRsp;
import com.tencent.map.navi.agent.sug.interfaces.SugListener;
import com.tencent.navi.surport.net.NetResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据解析
 */
public class SugResponseParser {
    /**
     * Stored but never read by parseResponse.
     */
    public Context context;
    /**
     * May be null. Each callback in parseResponse checks it first, so parsing then runs without
     * reporting anything.
     */
    public SugListener listener;

    public SugResponseParser(Context context, SugListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * Parses a suggestion response and reports it once. Status 0 goes to onSuccess. Any other
     * status goes to onError with that status and message. A JSONException goes to onError with
     * code -1, a failed request with code 1002.
     */
    public final void parseResponse(NetResult netResult) {
        // A null result returns without any callback.
        if(netResult != null){

            SugRsp sugRsp = new SugRsp();
            // The list starts empty so that getPoiInfoList is never null and the appends further
            // down have a list to add to.
            sugRsp.setPoiInfoList(new ArrayList<POIInfo>());

            // If the request did not succeed, no JSON is parsed and error 1002 is reported
            // instead.
            if(netResult.success()){
                // sub_pois 数组保存了父点的子点，按 parent_id 挂到对应的父点上
                ArrayList<POIInfo> subPoiInfoList = new ArrayList<POIInfo>();
                try {
                    JSONObject reObject = null;
                    // Malformed data throws a JSONException here, which ends in onError(-1, ...).
                    reObject = new JSONObject(netResult.getData());

                    //获取子POI
                    JSONArray subPoiArray = reObject.optJSONArray("sub_pois");
                    // If sub_pois is absent, no children are attached to any POI.
                    if(subPoiArray != null){
                        for(int i=0;i<subPoiArray.length();i++){
                            POIInfo poiInfo = new POIInfo();

                            JSONObject subPoiObject = subPoiArray.optJSONObject(i);

                            //sub_pois PoiInfo结构 父ID
                            poiInfo.setParentId(subPoiObject.optString("parent_id",""));
                            //sub_pois PoiInfo结构 ID
                            poiInfo.setId(subPoiObject.optString("id", ""));
                            //sub_pois PoiInfo结构 标题
                            poiInfo.setTitle(subPoiObject.optString("title", ""));
                            //sub_pois PoiInfo结构 地址
                            poiInfo.setAddress(subPoiObject.optString("address", ""));
                            //sub_pois PoiInfo结构 城市
                            poiInfo.setCity(subPoiObject.optString("city",""));
                            //sub_pois PoiInfo结构 区域的唯一标识
                            poiInfo.setAdcode(subPoiObject.optInt("adcode")+"");

                            //subPois PoiInfo结构 坐标
                            SearchLatLng latLng = new SearchLatLng();
                            // A missing location is replaced by an empty object, so optDouble
                            // gives NaN for lat and lng instead of failing.
                            JSONObject locationObject = subPoiObject.optJSONObject("location");
                            if(locationObject == null){
                                locationObject = new JSONObject();
                            }
                            latLng.setLat(locationObject.optDouble("lat"));
                            latLng.setLng(locationObject.optDouble("lng"));
                            poiInfo.setLocation(latLng);

                            // All children are collected before the data loop runs, because each
                            // parent scans this complete list.
                            subPoiInfoList.add(poiInfo);
                        }
                    }

                    // 数据个数
                    sugRsp.setCount(reObject.optInt("count"));
                    // 结果状态码 0 为正常, 其他为异常
                    sugRsp.setStatus(reObject.optInt("status"));
                    // 状态说明
                    sugRsp.setMessage(reObject.optString("message"));
                    // 请求ID
                    sugRsp.setRequestId(reObject.optString("request_id"));


                    //循环获取 data 数组中的POI
                    ArrayList<POIInfo> restaurantList = new ArrayList<POIInfo>();
                    // Non type 6 POIs go here. restaurantList holds the type 6 ones, and the two
                    // lists are joined at the end.
                    ArrayList<POIInfo> poiInfoList = new ArrayList<POIInfo>();
                    // If data is absent, the list stays empty, but the status is still reported
                    // below.
                    JSONArray dataObject = reObject.optJSONArray("data");
                    if(dataObject != null){
                        for (int i=0;i<dataObject.length();i++){
                            POIInfo poiInfo = new POIInfo();

                            JSONObject mObject = dataObject.optJSONObject(i);
                            poiInfo.setId(mObject.optString("id",""));
                            poiInfo.setTitle(mObject.optString("title", ""));
                            poiInfo.setAddress(mObject.optString("address",""));
                            poiInfo.setProvince(mObject.optString("province", ""));
                            poiInfo.setCity(mObject.optString("city", ""));
                            poiInfo.setAdcode(mObject.optInt("adcode") + "");
                            poiInfo.setType(mObject.optInt("type"));
                            poiInfo.setDistrict(mObject.optString("district", ""));
                            if(mObject.has("_distance") ){
                                // getInt throws when the value cannot be read as a number, which
                                // fails the whole reply with code -1.
                                poiInfo.setDistance(mObject.getInt("_distance"));
                            }

                            //将附属数据放到主数据内
                            if(subPoiInfoList.size() != 0){
                                // Each parent scans every child, so the work is parents times
                                // children. Example: parent id "A" with children whose parent_id
                                // values are "A", "B" and "A" receives the first and third child,
                                // in that order.
                                ArrayList<POIInfo> cpois = new ArrayList<POIInfo>();
                                for(POIInfo cpoi:subPoiInfoList){
                                    if(cpoi != null && cpoi.getParentId() != null && poiInfo.getId() != null){
                                        if(cpoi.getParentId().equals(poiInfo.getId())){
                                            cpois.add(cpoi);
                                        }
                                    }
                                }
                                // This is set only when at least one child exists overall. A
                                // parent with no matching child gets an empty list, while with no
                                // children at all the setter is never called.
                                poiInfo.setSubPoiList(cpois);
                            }

                            SearchLatLng latLng = new SearchLatLng();
                            JSONObject locationObject = mObject.optJSONObject("location");
                            if(locationObject == null){
                                locationObject = new JSONObject();
                            }
                            latLng.setLat(locationObject.optDouble("lat"));
                            latLng.setLng(locationObject.optDouble("lng"));
                            poiInfo.setLocation(latLng);

                            // type 为 6 的POI排在列表末尾
                            if(poiInfo.getType() == 6){
                                // Type 6 entries keep their relative order but move after all
                                // others.
                                restaurantList.add(poiInfo);
                            }else{
                                poiInfoList.add(poiInfo);
                            }
                        }

                        // Example: types [6,1,6,2] come out in the order 1, 2, 6, 6, which are the
                        // 2nd, 4th, 1st and 3rd entries.
                        sugRsp.getPoiInfoList().addAll(poiInfoList);
                        sugRsp.getPoiInfoList().addAll(restaurantList);
                    }


                    if(listener != null){
                        // A non-zero status reports onError even though the POI list may already
                        // be filled.
                        if(sugRsp.getStatus() == 0){
                            listener.onSuccess(sugRsp);
                        }else{
                            listener.onError(sugRsp.getStatus(),sugRsp.getMessage());
                        }
                    }

                } catch (JSONException e) {
                    // Any JSON failure during parsing, including the _distance read, lands here
                    // with code -1 and the exception text.
                    e.printStackTrace();
                    if(listener != null){
                        listener.onError(-1,e.toString());
                    }
                }

            }else if(listener != null){
                // A failed request reports a fixed code 1002 together with a message.
                listener.onError(1002,"网络请求失败！");
            }
        }
    }
}
