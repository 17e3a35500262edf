/*
 * Turns JSON replies from the ticket service into app objects: bus schedules into ShiftInform,
 * per-station schedule counts into maps, and purchase records into RecordVariable. The three
 * static methods share one pattern. A reply of "{}", "" or "-1" gives an empty list; otherwise a
 * named array is walked and each element becomes one list entry. A JSONException is printed and
 * swallowed rather than thrown, and the list comes back holding whatever entries were added before
 * the failure. No state is kept between calls.
 */
package com.zh.define;

import com.zh.db.RecordVariable;
import com.zh.db.ShiftInform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalysisJson {

    /**
     * 获取班次数据
     *
     * @param ReturnStr
     * @return ArrayList<ShiftInform>
     */
    public static ArrayList<ShiftInform> getList(String ReturnStr, String basedCity, int lon) {
        // ReturnStr must be non-null for the sentinel checks; for any sentinel this empty list is
        // returned unchanged.
        ArrayList<ShiftInform> ShiftList = new ArrayList<ShiftInform>();
        if (!ReturnStr.equals("{}") && !ReturnStr.equals("") && !ReturnStr.equals("-1")) {
            ShiftList = new ArrayList<ShiftInform>();
            try {
                // Expects an object with a "ticket_lines_query" array. Every listed key is read
                // with getString, so one missing field in any element throws and ends the loop,
                // and the earlier shifts are returned at the end.
                JSONObject jsonObject = new JSONObject(ReturnStr.toString());
                JSONArray jsonArray = jsonObject.getJSONArray("ticket_lines_query");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ShiftInform Shift = new ShiftInform();
                    JSONObject cat = (JSONObject) jsonArray.get(i);
                    // The elements carry no departure city, so the caller's basedCity is copied
                    // into each shift.
                    Shift.basedCity = basedCity;
                    Shift.basedStation = cat.getString("carry_sta_name");
                    Shift.arriveCity = cat.getString("stop_name");
                    Shift.arriveStation = cat.getString("end_sta_name");
                    Shift.type = cat.getString("sch_type_name");
                    Shift.typeId = cat.getString("sch_type_id");
                    Shift.bus_type_name = cat.getString("bus_type_name");
                    Shift.sch_id = cat.getString("sch_id");
                    Shift.full_price = cat.getString("full_price");
                    Shift.half_price = cat.getString("half_price");
                    Shift.carry_sta_id = cat.getString("carry_sta_id");
                    Shift.sign_id = cat.getString("sign_id");
                    String driveDateTime = cat.getString("drv_date_time");
                    // drv_date_time is split on spaces into date and time, e.g. "YYYY-MM-DD HH:MM"
                    // gives date "YYYY-MM-DD" and time "HH:MM". A value with no space leaves both
                    // fields as ShiftInform initialised them.
                    if (driveDateTime.split(" ").length > 1) {
                        Shift.time = driveDateTime.split(" ")[1];
                        Shift.date = driveDateTime.split(" ")[0];
                    }
                    Shift.amount = cat.getString("amount");
                    Shift.mile = cat.getString("mile");
                    Shift.mot_name = cat.getString("mot_name");
                    Shift.pass_id = cat.getString("pass_id");
                    Shift.extra_flag = cat.getString("extra_flag");
                    Shift.child_amount = cat.getString("child_amount");
                    Shift.sch_type_id = cat.getString("sch_type_id");
                    Shift.bookingUrl = cat.getString("booking_url");
                    Shift.service_price = cat.getString("service_price");
                    Shift.is_insure = cat.getString("is_insure");
                    Shift.max_sell_num = cat.getString("max_sell_num");

                    ShiftList.add(Shift);
                }
                return ShiftList;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ShiftList;
    }

    /**
     * 获取班次列表的各个站的班次数量
     *
     * @param ReturnStr
     * @return
     */
    public static ArrayList<Map<String, String>> getCountList(String ReturnStr, String city, String carry_sta_id) {
        // Builds the station filter list: a leading "所有班次" row whose num is the overall
        // totalCount, then one row per departure station with its own count. Each map has keys
        // city, station, carry_sta_id and num.
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        if (!ReturnStr.equals("{}") && !ReturnStr.equals("") && !ReturnStr.equals("-1")) {
            list = new ArrayList<Map<String, String>>();
            // sum stays "0" when totalCount is absent or unreadable, so the check below skips
            // everything and an empty list is returned.
            String sum = "0";
            try {
                JSONObject jsonObject = new JSONObject(ReturnStr);
                sum = jsonObject.getString("totalCount");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Map<String, String> total = new HashMap<String, String>();
            // totalCount must be an integer string; zero or a negative value yields no rows at
            // all, not even the summary row.
            if (Integer.parseInt(sum) > 0) {
                total.put("city", city);
                // The summary row reuses the caller's carry_sta_id instead of a station's own id.
                total.put("carry_sta_id", carry_sta_id);
                total.put("station", "所有班次");
                total.put("num", sum);

                list.add(total);

                try {
                    JSONObject jsonObject = new JSONObject(ReturnStr.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("header");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Map<String, String> map = new HashMap<String, String>();
                        JSONObject cat = (JSONObject) jsonArray.get(i);
                        // Each header element wraps its data under a key built from its position,
                        // so element 0 holds "row0" and element 2 holds "row2". A differently
                        // keyed element throws, leaving the summary row and the stations already
                        // added.
                        JSONObject sub = cat.getJSONObject("row" + i);
                        map.put("city", city);
                        map.put("station", sub.getString("carry_sta_name"));
                        map.put("carry_sta_id", sub.getString("carry_sta_id"));
                        map.put("num", sub.getString("count"));
                        list.add(map);
                    }
                    return list;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /***
     * 处理购票记录
     *
     * @param ReturnStr
     * @return
     */
    public static ArrayList<RecordVariable> getRecord(String ReturnStr, int lon, List<String> keys) {
        // Converts the "ticket_list" array into purchase records. keys holds order numbers, and
        // only tickets whose "ordernum" equals one of them get record_num set.
        ArrayList<RecordVariable> ShiftList = new ArrayList<RecordVariable>();
        if (!ReturnStr.equals("{}") && !ReturnStr.equals("") && !ReturnStr.equals("-1")) {
            ShiftList = new ArrayList<RecordVariable>();
            try {
                JSONObject jsonObject = new JSONObject(ReturnStr);
                jsonObject.getString("ticket_list");
                JSONArray jsonArray = jsonObject.getJSONArray("ticket_list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    RecordVariable Shift = new RecordVariable();
                    JSONObject cat = jsonArray.getJSONObject(i);
                    Shift.id = cat.getString("ticket_id");
                    Shift.carry_sta_id = cat.getString("carry_sta_id");
                    Shift.carry_sta_name = cat.getString("carry_sta_name");
                    Shift.str_date = cat.getString("drv_date");
                    Shift.sign_id = cat.getString("sign_id");
                    Shift.stop_name = cat.getString("stop_name");
                    Shift.phone_num = cat.getString("receive_phone");
                    Shift.ticket_code = cat.getString("code");
                    Shift.inserttime = cat.getString("created_at");
                    Shift.insure_no = cat.getString("insure_no");
                    Shift.success_at = cat.getString("updated_at");
                    Shift.full_price = cat.getString("full_price");
                    Shift.half_price = cat.getString("half_price");
                    Shift.sch_type_name = cat.getString("sch_type_name");
                    Shift.bus_type_name = cat.getString("bus_type_name");
                    // ordernum is read only when keys is non-empty, and a missing ordernum then
                    // throws. A match sets record_num to the count of comma-separated ticket_ids,
                    // e.g. "a,b,c" gives "3"; an empty ticket_ids leaves record_num untouched.
                    for (int j = 0; j < keys.size(); j++) {
                        if (cat.getString("ordernum").equals(keys.get(j))) {
                            String ticketCode = cat.getString("ticket_ids");
                            if (!ticketCode.equals(""))
                                Shift.record_num = ticketCode.split("\\,").length + "";
                        }
                    }
                    ShiftList.add(Shift);
                }
                return ShiftList;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ShiftList;
    }
}
