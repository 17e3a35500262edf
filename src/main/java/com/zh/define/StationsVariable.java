/*
 * Holds the fields of one selected bus schedule as process-wide static strings, each starting
 * empty, named like the keys AnalysisJson.getList reads. Because the fields are static, every
 * reader and writer shares them, and each assignment replaces the previous schedule's value.
 */
package com.zh.define;

public class StationsVariable {
    public static String bus_type_name = "";
    public static String stop_name = "";
    public static String mot_name = "";
    public static String pass_id = "";
    public static String sch_id = "";
    public static String child_amount = "";
    public static String carry_sta_name = "";
    public static String sch_type_name = "";
    public static String extra_flag = "";
    public static String end_sta_name = "";
    public static String full_price = "";
    public static String drv_date_time = "";
    public static String amount = "";
    public static String mile = "";
    public static String sch_type_id = "";
    public static String sign_id = "";
    public static String half_price = "";
    public static String carry_sta_id = "";
    public static String carry_city = "";
    public static String service_price = "";
    public static String base_time = "";
    public static String max_sell_num = "";
}
