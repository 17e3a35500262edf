/*
 * Maps each image resource name to a fixed int identifier, so other code names a mipmap resource
 * as R$mipmap.field instead of writing its number. The class holds only constants and shares no
 * mutable state. Every field is a static final int initialised with a literal, so the Java
 * compiler copies the value into each class that reads it, and changing a value here reaches those
 * classes only after they are rebuilt. Values rise strictly in the order the field names sort, but
 * with gaps, so an identifier is found by its field name and not worked out from a neighbour's
 * value.
 */
package com.caltevan.car.client;

public final class R$mipmap {
  /**
   * This is the smallest value in the table. 2131623936 equals 32526 × 65536, so its low 16 bits
   * are zero, and the low 16 bits of any other field here are its offset from this one;
   * base_grey_down, for example, is 2131623938, offset 2. The 19 base_ fields fill offsets 0 to 18
   * with no gap.
   */
  public static final int base_blue_down_arrow = 2131623936;

  public static final int base_down_orange = 2131623937;

  public static final int base_grey_down = 2131623938;

  public static final int base_grey_next = 2131623939;

  /**
   * The three base_grey_ icons take offsets 2, 3 and 4 in the name order down, next, up. So up is
   * two above down, not one, and code that switches between them has to name each field.
   */
  public static final int base_grey_up = 2131623940;

  public static final int base_ic_light = 2131623941;

  public static final int base_member_bg_normal = 2131623942;

  public static final int base_member_bg_pass = 2131623943;

  /**
   * The checked and unchecked member icons sit at offsets 8 and 13, five apart, because
   * base_member_icon_1, base_member_next and the two right icons sort between them.
   */
  public static final int base_member_checked = 2131623944;

  public static final int base_member_icon_1 = 2131623945;

  public static final int base_member_next = 2131623946;

  public static final int base_member_right_1 = 2131623947;

  public static final int base_member_right_2 = 2131623948;

  public static final int base_member_uncheck = 2131623949;

  public static final int base_no_secret = 2131623950;

  public static final int base_ocr = 2131623951;

  public static final int base_secret = 2131623952;

  public static final int base_white_back = 2131623953;

  public static final int base_white_warn = 2131623954;

  /**
   * The car_ block starts here at offset 23. base_white_warn is offset 18, so the four values
   * 2131623955 to 2131623958 match no field in this class. A test that treats any int between the
   * lowest and highest constant as one of these icons would also accept those four.
   */
  public static final int car = 2131623959;

  public static final int car_arrow = 2131623960;

  public static final int car_arrow_icon = 2131623961;

  public static final int car_black_arrow = 2131623962;

  public static final int car_black_arrow_1 = 2131623963;

  public static final int car_black_location = 2131623964;

  public static final int car_blue_location = 2131623965;

  public static final int car_blue_marker = 2131623966;

  public static final int car_blue_next_1 = 2131623967;

  public static final int car_call_customer_service = 2131623968;

  public static final int car_call_driver = 2131623969;

  public static final int car_call_invoice = 2131623970;

  public static final int car_cancel_bg = 2131623971;

  public static final int car_cancel_icon = 2131623972;

  public static final int car_cancel_reason = 2131623973;

  public static final int car_carpool_icon = 2131623974;

  public static final int car_change = 2131623975;

  /**
   * car_chanter_line_1 to car_chanter_line_4 hold the unbroken run 2131623976 to 2131623979, so
   * for n from 1 to 4 the value is car_chanter_line_1 + n - 1. n = 5 would give 2131623980, which
   * is car_charter_address, not a fifth line icon.
   */
  public static final int car_chanter_line_1 = 2131623976;

  public static final int car_chanter_line_2 = 2131623977;

  public static final int car_chanter_line_3 = 2131623978;

  public static final int car_chanter_line_4 = 2131623979;

  public static final int car_charter_address = 2131623980;

  public static final int car_charter_address_no = 2131623981;

  public static final int car_charter_bg = 2131623982;

  public static final int car_charter_capacities_icon = 2131623983;

  public static final int car_charter_day_icon = 2131623984;

  public static final int car_charter_icon = 2131623985;

  public static final int car_charter_icon_1 = 2131623986;

  public static final int car_charter_icon_2 = 2131623987;

  public static final int car_charter_icon_3 = 2131623988;

  public static final int car_charter_icon_4 = 2131623989;

  public static final int car_charter_line_icon = 2131623990;

  public static final int car_charter_no_line = 2131623991;

  public static final int car_charter_no_location = 2131623992;

  /**
   * car_charter_order_1 to car_charter_order_5 run from 2131623993 to 2131623997. Adding 5 to
   * car_charter_order_1 lands on car_charter_tick at 2131623998, so any index added to this run's
   * first value must stay within 0 to 4.
   */
  public static final int car_charter_order_1 = 2131623993;

  public static final int car_charter_order_2 = 2131623994;

  public static final int car_charter_order_3 = 2131623995;

  public static final int car_charter_order_4 = 2131623996;

  public static final int car_charter_order_5 = 2131623997;

  public static final int car_charter_tick = 2131623998;

  public static final int car_charter_time = 2131623999;

  public static final int car_charter_tip_icon = 2131624000;

  public static final int car_common_home = 2131624001;

  public static final int car_common_map = 2131624002;

  public static final int car_common_work = 2131624003;

  public static final int car_copy_icon = 2131624004;

  public static final int car_cost_questions = 2131624005;

  public static final int car_coupon_bg = 2131624006;

  public static final int car_create_arrow = 2131624007;

  public static final int car_create_car_default = 2131624008;

  public static final int car_create_notify = 2131624009;

  public static final int car_create_warn = 2131624010;

  public static final int car_default_history = 2131624011;

  public static final int car_default_hot = 2131624012;

  public static final int car_default_icon = 2131624013;

  public static final int car_delete_grey = 2131624014;

  public static final int car_driver_blue_point = 2131624015;

  public static final int car_driver_head = 2131624016;

  public static final int car_driver_head_default = 2131624017;

  public static final int car_driver_location_black = 2131624018;

  public static final int car_driver_location_black_1 = 2131624019;

  public static final int car_driver_location_orange = 2131624020;

  public static final int car_driver_location_white = 2131624021;

  public static final int car_driver_no_detail = 2131624022;

  public static final int car_driver_orange_point = 2131624023;

  public static final int car_dy_logo = 2131624024;

  public static final int car_edit_grey = 2131624025;

  /**
   * car_end_icon and its _1, _2 and _3 forms are 2131624026 to 2131624029, with the unsuffixed
   * name first. Compare car_start_icon further down, where the unsuffixed name is followed
   * directly by _2.
   */
  public static final int car_end_icon = 2131624026;

  public static final int car_end_icon_1 = 2131624027;

  public static final int car_end_icon_2 = 2131624028;

  public static final int car_end_icon_3 = 2131624029;

  public static final int car_ensure_rule_warn = 2131624030;

  public static final int car_ensure_start_bg = 2131624031;

  public static final int car_ensure_warn = 2131624032;

  /**
   * The filter icons take 2131624033 to 2131624036 in the order default, down, time, up.
   * car_filter_up is therefore three above car_filter_down, not one, because time sorts between
   * them.
   */
  public static final int car_filter_default = 2131624033;

  public static final int car_filter_down = 2131624034;

  public static final int car_filter_time = 2131624035;

  public static final int car_filter_up = 2131624036;

  public static final int car_find_bg = 2131624037;

  public static final int car_float_back = 2131624038;

  public static final int car_hailing_find_bg = 2131624039;

  public static final int car_help_old_banner = 2131624040;

  public static final int car_hire_shift_car = 2131624041;

  public static final int car_history_none = 2131624042;

  public static final int car_home_change_icon = 2131624043;

  public static final int car_home_time_icon = 2131624044;

  /**
   * car_ic_ names sort before car_icon_ because the underscore after ic comes before the letter o
   * in character order. So car_ic_up at 2131624049 sits just below car_icon at 2131624050.
   */
  public static final int car_ic_down = 2131624045;

  public static final int car_ic_refund = 2131624046;

  public static final int car_ic_select = 2131624047;

  public static final int car_ic_unrefund = 2131624048;

  public static final int car_ic_up = 2131624049;

  public static final int car_icon = 2131624050;

  public static final int car_icon_add = 2131624051;

  public static final int car_icon_alternate = 2131624052;

  public static final int car_icon_alternate_pay = 2131624053;

  public static final int car_icon_assign = 2131624054;

  public static final int car_icon_back = 2131624055;

  public static final int car_icon_black = 2131624056;

  public static final int car_icon_change = 2131624057;

  public static final int car_icon_charter_tel = 2131624058;

  /**
   * Each checked and unchecked icon under a different prefix has its own value:
   * car_icon_check_normal 2131624059 and car_icon_checked 2131624060 here, car_round_checked
   * 2131624200 and icon_checked 2131624253 later. Comparing a stored id with one of them matches
   * only that exact int, never its counterpart under another prefix.
   */
  public static final int car_icon_check_normal = 2131624059;

  public static final int car_icon_checked = 2131624060;

  public static final int car_icon_close_black = 2131624061;

  public static final int car_icon_company = 2131624062;

  public static final int car_icon_contact = 2131624063;

  public static final int car_icon_delete = 2131624064;

  public static final int car_icon_delete_black = 2131624065;

  /**
   * car_icon_down_1 (2131624066) and car_icon_up_1 (2131624105) are 39 apart, while
   * car_icon_map_down and car_icon_map_up are adjacent at 2131624080 and 2131624081. Name order
   * alone sets the distance between an up icon and a down icon.
   */
  public static final int car_icon_down_1 = 2131624066;

  public static final int car_icon_down_black = 2131624067;

  public static final int car_icon_ele_checked = 2131624068;

  public static final int car_icon_grey_round_checked = 2131624069;

  public static final int car_icon_grey_round_uncheck = 2131624070;

  public static final int car_icon_guide_default = 2131624071;

  public static final int car_icon_help_old = 2131624072;

  public static final int car_icon_home = 2131624073;

  public static final int car_icon_insure = 2131624074;

  public static final int car_icon_insure_default = 2131624075;

  public static final int car_icon_location = 2131624076;

  public static final int car_icon_location_3 = 2131624077;

  public static final int car_icon_location_blue = 2131624078;

  public static final int car_icon_location_green = 2131624079;

  public static final int car_icon_map_down = 2131624080;

  public static final int car_icon_map_up = 2131624081;

  public static final int car_icon_more = 2131624082;

  public static final int car_icon_next_grey_1 = 2131624083;

  public static final int car_icon_next_white = 2131624084;

  public static final int car_icon_online_address_next = 2131624085;

  public static final int car_icon_orange = 2131624086;

  public static final int car_icon_passenger_package = 2131624087;

  public static final int car_icon_pay_fail = 2131624088;

  public static final int car_icon_pay_success = 2131624089;

  public static final int car_icon_paying = 2131624090;

  public static final int car_icon_police = 2131624091;

  public static final int car_icon_qr = 2131624092;

  public static final int car_icon_right_default = 2131624093;

  public static final int car_icon_roll_end = 2131624094;

  public static final int car_icon_roll_start = 2131624095;

  /**
   * car_icon_round_checked, car_icon_round_unable and car_icon_round_uncheck are 2131624096,
   * 2131624097 and 2131624098. A three-state value mapped by adding 0, 1 or 2 to the first would
   * follow the name order checked, unable, uncheck.
   */
  public static final int car_icon_round_checked = 2131624096;

  public static final int car_icon_round_unable = 2131624097;

  public static final int car_icon_round_uncheck = 2131624098;

  public static final int car_icon_safe = 2131624099;

  public static final int car_icon_search_map = 2131624100;

  public static final int car_icon_site = 2131624101;

  public static final int car_icon_star = 2131624102;

  public static final int car_icon_tel = 2131624103;

  public static final int car_icon_time_blue = 2131624104;

  public static final int car_icon_up_1 = 2131624105;

  public static final int car_icon_up_black = 2131624106;

  public static final int car_icon_warn_1 = 2131624107;

  public static final int car_icon_warn_grey = 2131624108;

  public static final int car_icon_warn_orange = 2131624109;

  public static final int car_icon_white_tel = 2131624110;

  public static final int car_intercity_arrow_down = 2131624111;

  public static final int car_intercity_arrow_up = 2131624112;

  public static final int car_intercity_history = 2131624113;

  public static final int car_intercity_location = 2131624114;

  public static final int car_intercity_more_bg = 2131624115;

  public static final int car_intercity_must_bg = 2131624116;

  public static final int car_intercity_shift_blue = 2131624117;

  public static final int car_intercity_shift_grey = 2131624118;

  public static final int car_intercity_time_icon = 2131624119;

  public static final int car_load_fail = 2131624120;

  /**
   * car_loading_1 to car_loading_3 are 2131624121 to 2131624123. The next values, 2131624124 and
   * 2131624125, are car_loading_blue and car_loading_grey, so counting past _3 yields a colour
   * variant, not a fourth numbered icon.
   */
  public static final int car_loading_1 = 2131624121;

  public static final int car_loading_2 = 2131624122;

  public static final int car_loading_3 = 2131624123;

  public static final int car_loading_blue = 2131624124;

  public static final int car_loading_grey = 2131624125;

  public static final int car_location_ic_normal = 2131624126;

  public static final int car_location_icon = 2131624127;

  public static final int car_location_unable = 2131624128;

  public static final int car_location_warn = 2131624129;

  public static final int car_luggage_icon = 2131624130;

  public static final int car_main_ic_location = 2131624131;

  public static final int car_map_baidu = 2131624132;

  public static final int car_map_gaode = 2131624133;

  public static final int car_map_location = 2131624134;

  public static final int car_map_location_icon = 2131624135;

  public static final int car_map_location_icon_normal = 2131624136;

  public static final int car_map_location_icon_pass = 2131624137;

  public static final int car_map_outlined = 2131624138;

  public static final int car_map_search_address = 2131624139;

  public static final int car_map_tencent = 2131624140;

  public static final int car_navi_icon = 2131624141;

  public static final int car_net_car_time = 2131624142;

  public static final int car_net_city_car = 2131624143;

  /**
   * Six numbered icons, car_net_city_must_1 to car_net_city_must_6, take 2131624144 to 2131624149
   * without a break. One past the sixth is car_net_city_up at 2131624150.
   */
  public static final int car_net_city_must_1 = 2131624144;

  public static final int car_net_city_must_2 = 2131624145;

  public static final int car_net_city_must_3 = 2131624146;

  public static final int car_net_city_must_4 = 2131624147;

  public static final int car_net_city_must_5 = 2131624148;

  public static final int car_net_city_must_6 = 2131624149;

  public static final int car_net_city_up = 2131624150;

  public static final int car_net_default = 2131624151;

  public static final int car_next = 2131624152;

  public static final int car_next_blue_small = 2131624153;

  public static final int car_old_find = 2131624154;

  public static final int car_old_home_bg = 2131624155;

  public static final int car_online_car_black = 2131624156;

  public static final int car_online_car_blue = 2131624157;

  public static final int car_online_car_grey = 2131624158;

  public static final int car_online_msg = 2131624159;

  public static final int car_online_msg_new = 2131624160;

  public static final int car_online_order_icon = 2131624161;

  public static final int car_online_order_passenger = 2131624162;

  public static final int car_online_prepaid = 2131624163;

  public static final int car_online_safe = 2131624164;

  public static final int car_online_share_location = 2131624165;

  public static final int car_online_share_person = 2131624166;

  /**
   * The car_online_take_ group runs consecutively from 2131624167 to 2131624172, six values in
   * name order: cancel, change, phone, police, share, warn.
   */
  public static final int car_online_take_cancel = 2131624167;

  public static final int car_online_take_change = 2131624168;

  public static final int car_online_take_phone = 2131624169;

  public static final int car_online_take_police = 2131624170;

  public static final int car_online_take_share = 2131624171;

  public static final int car_online_take_warn = 2131624172;

  /**
   * car_orange_warning, _1 and _2 are 2131624173 to 2131624175. The unsuffixed name takes the
   * lowest value, as with car_end_icon and unlike car_start_icon.
   */
  public static final int car_orange_warning = 2131624173;

  public static final int car_orange_warning_1 = 2131624174;

  public static final int car_orange_warning_2 = 2131624175;

  public static final int car_order_default = 2131624176;

  public static final int car_order_dispatch_bg = 2131624177;

  public static final int car_order_time_icon = 2131624178;

  public static final int car_order_trip = 2131624179;

  public static final int car_package_tab_line = 2131624180;

  public static final int car_pre_route = 2131624181;

  public static final int car_pressing_contact = 2131624182;

  public static final int car_problem_reporting = 2131624183;

  public static final int car_qa_indicator_down = 2131624184;

  public static final int car_qa_indicator_up = 2131624185;

  public static final int car_quick_default = 2131624186;

  public static final int car_quick_icon = 2131624187;

  public static final int car_refund_price = 2131624188;

  public static final int car_refund_success = 2131624189;

  public static final int car_report_add = 2131624190;

  public static final int car_report_correct = 2131624191;

  public static final int car_report_image_add = 2131624192;

  public static final int car_report_image_delete = 2131624193;

  public static final int car_report_location = 2131624194;

  public static final int car_report_map = 2131624195;

  public static final int car_report_road = 2131624196;

  public static final int car_result_success = 2131624197;

  public static final int car_revenue_bg = 2131624198;

  public static final int car_right_icon = 2131624199;

  /**
   * car_round_checked 2131624200, car_round_disable 2131624201 and car_round_uncheck 2131624202
   * form their own run. It sits 104 above car_icon_round_checked at 2131624096, so the two sets
   * never share a value.
   */
  public static final int car_round_checked = 2131624200;

  public static final int car_round_disable = 2131624201;

  public static final int car_round_uncheck = 2131624202;

  public static final int car_routed = 2131624203;

  public static final int car_search_address = 2131624204;

  /**
   * Five search location icons follow one another from 2131624205 to 2131624209: unsuffixed, blue,
   * gray, orange, red. A colour-to-id mapping must list them by name, since their order comes from
   * spelling alone.
   */
  public static final int car_search_location = 2131624205;

  public static final int car_search_location_blue = 2131624206;

  public static final int car_search_location_gray = 2131624207;

  public static final int car_search_location_orange = 2131624208;

  public static final int car_search_location_red = 2131624209;

  public static final int car_self = 2131624210;

  public static final int car_service_package_bg = 2131624211;

  public static final int car_settings_outlined = 2131624212;

  public static final int car_splash = 2131624213;

  /**
   * car_start_icon 2131624214 is followed at once by car_start_icon_2 and car_start_icon_3. There
   * is no car_start_icon_1 field, so a suffix number n from 2 to 3 gives car_start_icon + n - 1.
   */
  public static final int car_start_icon = 2131624214;

  public static final int car_start_icon_2 = 2131624215;

  public static final int car_start_icon_3 = 2131624216;

  public static final int car_taxi_default = 2131624217;

  public static final int car_warn_icon = 2131624218;

  public static final int car_white_loading_circol = 2131624219;

  public static final int car_white_location = 2131624220;

  /**
   * This is the last car_ field, at offset 285. The car_ block's 263 fields fill every offset from
   * 23 to 285, so inside that span each value belongs to exactly one field.
   */
  public static final int car_white_next = 2131624221;

  public static final int center_marker_green = 2131624222;

  public static final int ic_arrow_chevron_right = 2131624223;

  public static final int ic_grey_arrow_up = 2131624224;

  public static final int ic_im_user = 2131624225;

  public static final int ic_launcher = 2131624226;

  public static final int ic_phone_filled = 2131624227;

  public static final int ic_settings_outlined = 2131624228;

  /**
   * ic_settings_outlined 2131624228 and ic_settings_outlined_ext 2131624229 are adjacent but
   * distinct. car_settings_outlined at 2131624212 is a third, separate value for a name with the
   * same ending.
   */
  public static final int ic_settings_outlined_ext = 2131624229;

  public static final int ic_star_filled = 2131624230;

  public static final int ic_star_filled_empty = 2131624231;

  public static final int ic_star_half = 2131624232;

  /**
   * icon_adult is 2131624234 while ic_star_half is 2131624232, so 2131624233 belongs to no field
   * here. The ic_ group ends at offset 296 and icon_ starts at 298.
   */
  public static final int icon_adult = 2131624234;

  public static final int icon_all_tab = 2131624235;

  public static final int icon_back_black = 2131624236;

  public static final int icon_back_blue = 2131624237;

  public static final int icon_blue_7_next = 2131624238;

  public static final int icon_blue_down = 2131624239;

  public static final int icon_blue_edit = 2131624240;

  public static final int icon_cancel_account = 2131624241;

  public static final int icon_car_add_white = 2131624242;

  public static final int icon_card_location = 2131624243;

  public static final int icon_carry = 2131624244;

  public static final int icon_carry_head = 2131624245;

  public static final int icon_change = 2131624246;

  public static final int icon_check = 2131624247;

  public static final int icon_check_able = 2131624248;

  public static final int icon_check_able_1 = 2131624249;

  /**
   * The value 2131624250, between icon_check_able_1 and icon_check_normal, has no field. So the
   * icon_check_ names are not one unbroken run even though they sort together.
   */
  public static final int icon_check_normal = 2131624251;

  public static final int icon_check_unable = 2131624252;

  public static final int icon_checked = 2131624253;

  public static final int icon_checked_1 = 2131624254;

  public static final int icon_child = 2131624255;

  public static final int icon_clear = 2131624256;

  public static final int icon_close = 2131624257;

  public static final int icon_close_grey = 2131624258;

  public static final int icon_contact_service = 2131624259;

  public static final int icon_correct_blue = 2131624260;

  public static final int icon_correct_orange = 2131624261;

  public static final int icon_default_page = 2131624262;

  public static final int icon_delete = 2131624263;

  public static final int icon_down = 2131624264;

  public static final int icon_edit = 2131624265;

  /**
   * icon_edit is 2131624265 and icon_grey_delete is 2131624270, leaving four values with no field.
   * This is the widest break inside the icon_ group.
   */
  public static final int icon_grey_delete = 2131624270;

  public static final int icon_grey_next = 2131624271;

  public static final int icon_know = 2131624272;

  public static final int icon_light_blue = 2131624273;

  public static final int icon_light_grey = 2131624274;

  public static final int icon_loading = 2131624275;

  public static final int icon_more = 2131624276;

  public static final int icon_msg_blue = 2131624277;

  public static final int icon_msg_white = 2131624278;

  public static final int icon_next = 2131624279;

  public static final int icon_notify = 2131624280;

  /**
   * After a one-value break from icon_notify at 2131624280, the three safe slider icons take
   * 2131624282 to 2131624284 in the order arrow, refresh, succeed.
   */
  public static final int icon_safe_slider_arrow = 2131624282;

  public static final int icon_safe_slider_refresh = 2131624283;

  public static final int icon_safe_slider_succeed = 2131624284;

  public static final int icon_search = 2131624285;

  public static final int icon_search_no = 2131624286;

  /**
   * The five seat icons run from 2131624287 to 2131624291 as driver, locked, selected, unable,
   * unselect. icon_travel follows at 2131624295, four above icon_seat_unselect, with no field for
   * the three values in between.
   */
  public static final int icon_seat_driver = 2131624287;

  public static final int icon_seat_locked = 2131624288;

  public static final int icon_seat_selected = 2131624289;

  public static final int icon_seat_unable = 2131624290;

  public static final int icon_seat_unselect = 2131624291;

  public static final int icon_travel = 2131624295;

  public static final int icon_travel_code = 2131624296;

  public static final int icon_travel_location = 2131624297;

  public static final int icon_uncheck = 2131624298;

  public static final int icon_up = 2131624299;

  public static final int icon_white_arrow = 2131624300;

  public static final int label_green_left = 2131624301;

  public static final int label_green_right = 2131624302;

  /**
   * This is the first of 35 lib_ fields, which fill offsets 367 to 401 without a gap. It comes
   * right after icon_white_arrow at 2131624300 and the two label_green_ icons at 2131624301 and
   * 2131624302.
   */
  public static final int lib_coupon_bg = 2131624303;

  public static final int lib_coupon_icon = 2131624304;

  public static final int lib_coupon_rule = 2131624305;

  public static final int lib_emergency_name = 2131624306;

  public static final int lib_emergency_phone = 2131624307;

  public static final int lib_home_normal = 2131624308;

  public static final int lib_home_passed = 2131624309;

  public static final int lib_icon_add = 2131624310;

  public static final int lib_icon_add_1 = 2131624311;

  public static final int lib_icon_coupon_no = 2131624312;

  public static final int lib_icon_delete = 2131624313;

  public static final int lib_icon_notify = 2131624314;

  public static final int lib_icon_orange_notice = 2131624315;

  public static final int lib_icon_star_grey = 2131624316;

  public static final int lib_icon_star_orange = 2131624317;

  public static final int lib_icon_succeed = 2131624318;

  public static final int lib_icon_warn = 2131624319;

  public static final int lib_load_fail = 2131624320;

  /**
   * lib_loading, lib_loading_blue, lib_loading_circol and lib_loading_circol_blue are 2131624321
   * to 2131624324. Similar names elsewhere, such as loading, loading_blue, car_loading_blue and
   * icon_loading, each carry a different value, so the prefix must match exactly.
   */
  public static final int lib_loading = 2131624321;

  public static final int lib_loading_blue = 2131624322;

  public static final int lib_loading_circol = 2131624323;

  public static final int lib_loading_circol_blue = 2131624324;

  public static final int lib_login_with_no_password = 2131624325;

  public static final int lib_main_ic_location = 2131624326;

  public static final int lib_next_orange = 2131624327;

  public static final int lib_next_white = 2131624328;

  public static final int lib_order_normal = 2131624329;

  public static final int lib_own_normal = 2131624330;

  public static final int lib_own_passed = 2131624331;

  public static final int lib_prefect_icon = 2131624332;

  public static final int lib_push_delete = 2131624333;

  public static final int lib_result_fail = 2131624334;

  public static final int lib_result_success = 2131624335;

  public static final int lib_share_location_icon = 2131624336;

  public static final int lib_warn_orange = 2131624337;

  /**
   * loading 2131624338 is followed by loading_1 to loading_3 and then by loading_blue at
   * 2131624342, because digits sort before letters in character order.
   */
  public static final int loading = 2131624338;

  public static final int loading_1 = 2131624339;

  public static final int loading_2 = 2131624340;

  public static final int loading_3 = 2131624341;

  public static final int loading_blue = 2131624342;

  public static final int logo = 2131624343;

  /**
   * logo is 2131624343 (offset 407) and map_icon is 2131624351 (offset 415), so the seven values
   * between them belong to no field in this class.
   */
  public static final int map_icon = 2131624351;

  public static final int map_notice_icon = 2131624352;

  public static final int marker_green = 2131624353;

  public static final int next_blue = 2131624354;

  /**
   * next_blue is 2131624354, so one value is skipped before this field at 2131624356. Its _ext
   * form takes the next value, 2131624357.
   */
  public static final int pickup_cirlce_icon_blue = 2131624356;

  public static final int pickup_cirlce_icon_blue_ext = 2131624357;

  public static final int point_rect_icon = 2131624358;

  public static final int pressing_contact = 2131624359;

  public static final int save_our_souls = 2131624360;

  /**
   * This is the highest value, offset 606, which is 182 above save_our_souls at 2131624360, with
   * no field for the 181 values between. The table holds 404 fields spread over the 607 values
   * from offset 0 to 606. Every offset stays far below 65536, so no value here reaches 2131689472,
   * the value used in R$plurals.
   */
  public static final int tuding = 2131624542;

  /**
   * Private and empty, so the class cannot be instantiated from outside; its values are reached
   * only through the static fields.
   */
  private R$mipmap() {}
}
