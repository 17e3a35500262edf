/*
 * Holds a fixed table of named int constants and nothing else: 569 public static final fields,
 * each set to a literal and grouped by name prefix such as base_, bus_, car_, icon_, lib_ and
 * ticket_. No method reads or changes them, and there is no shared mutable state, so no call order
 * applies. Each value is larger than the one on the field above it, and the set runs from
 * 2131623936 to 2131624542 with no repeats. Every field is a compile-time constant, so Java
 * inlines its value into any class that names it, and a changed number reaches that code only when
 * it is compiled again.
 */
package com.caltevan.ticket.client;

/**
 * The class is final and its only constructor is private, so the table is reached through static
 * field access alone. No subclass can add or hide fields, and no code outside the class can make
 * an instance. The fields carry no behaviour, so reading one has no side effect and needs no setup
 * first.
 */
public final class R$mipmap {
  /**
   * 2131623936 is the smallest value in the table. From here the base_ fields rise by exactly one
   * per field up to base_white_warn at 2131623954, nineteen fields in all. Within this run a
   * field's offset from 2131623936 is its position minus one: base_ocr is sixteenth and holds
   * 2131623951.
   */
  public static final int base_blue_down_arrow = 2131623936;
  
  /**
   * No two values in the table are equal, because each one is larger than the field above it. This
   * lets any mix of these fields serve as case labels in one switch. Giving two fields the same
   * number would make any switch that uses both of them fail to compile with a duplicate label.
   */
  public static final int base_down_orange = 2131623937;
  
  public static final int base_grey_down = 2131623938;
  
  public static final int base_grey_next = 2131623939;
  
  public static final int base_grey_up = 2131623940;
  
  public static final int base_ic_light = 2131623941;
  
  public static final int base_member_bg_normal = 2131623942;
  
  public static final int base_member_bg_pass = 2131623943;
  
  public static final int base_member_checked = 2131623944;
  
  public static final int base_member_icon_1 = 2131623945;
  
  public static final int base_member_next = 2131623946;
  
  public static final int base_member_right_1 = 2131623947;
  
  public static final int base_member_right_2 = 2131623948;
  
  public static final int base_member_uncheck = 2131623949;
  
  /**
   * base_no_secret (2131623950) and base_secret (2131623952) are two apart, with base_ocr between
   * them, because fields are placed by name. Names that read as a pair are not promised adjacent
   * values.
   */
  public static final int base_no_secret = 2131623950;
  
  public static final int base_ocr = 2131623951;
  
  public static final int base_secret = 2131623952;
  
  public static final int base_white_back = 2131623953;
  
  public static final int base_white_warn = 2131623954;
  
  /**
   * The bus_ fields follow base_white_warn with no gap, since 2131623954 + 1 = 2131623955, and
   * they end at bus_hot_arrow with 2131623958.
   */
  public static final int bus_city_history = 2131623955;
  
  public static final int bus_city_hot = 2131623956;
  
  public static final int bus_city_location = 2131623957;
  
  public static final int bus_hot_arrow = 2131623958;
  
  /**
   * car sorts ahead of car_arrow because the shorter name is a prefix of the longer one. It opens
   * the largest unbroken run in the table: 263 fields from 2131623959 to car_white_next at
   * 2131624221, and every value between them is taken, since 2131624221 − 2131623959 + 1 = 263.
   */
  public static final int car = 2131623959;
  
  public static final int car_arrow = 2131623960;
  
  public static final int car_arrow_icon = 2131623961;
  
  /**
   * car_black_arrow and car_black_arrow_1 are separate constants, 2131623962 and 2131623963. The
   * suffix only fixes the sort order, which puts the suffixed name straight after the plain one.
   * Code that needs the suffixed value must name that field itself.
   */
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
   * The four car_chanter_line_ fields sort before the car_charter_ fields because n comes before
   * r. They are distinct names with their own values, 2131623976 to 2131623979, and code that
   * names one prefix gets nothing from the other.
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
   * Suffixes 1 to 5 map to the consecutive values 2131623993 to 2131623997, so within this run
   * car_charter_order_n equals 2131623992 + n. For example, n = 3 gives 2131623995. That relation
   * holds only inside this run.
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
   * car_end_icon and its suffixes _1 to _3 hold 2131624026 to 2131624029, so car_end_icon_n equals
   * 2131624026 + n here. The car_start_ group further down follows a different offset.
   */
  public static final int car_end_icon = 2131624026;
  
  public static final int car_end_icon_1 = 2131624027;
  
  public static final int car_end_icon_2 = 2131624028;
  
  public static final int car_end_icon_3 = 2131624029;
  
  public static final int car_ensure_rule_warn = 2131624030;
  
  public static final int car_ensure_start_bg = 2131624031;
  
  public static final int car_ensure_warn = 2131624032;
  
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
  
  public static final int car_ic_down = 2131624045;
  
  public static final int car_ic_refund = 2131624046;
  
  public static final int car_ic_select = 2131624047;
  
  public static final int car_ic_unrefund = 2131624048;
  
  public static final int car_ic_up = 2131624049;
  
  /**
   * car_icon (2131624050) opens the car_icon_ fields, which run to car_icon_white_tel at
   * 2131624110. That is 61 consecutive values, all inside the larger unbroken car run.
   */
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
   * car_icon_check_normal sorts ahead of car_icon_checked because an underscore orders before a
   * lowercase letter, so 2131624059 comes before 2131624060 even though the two names share a
   * stem.
   */
  public static final int car_icon_check_normal = 2131624059;
  
  public static final int car_icon_checked = 2131624060;
  
  public static final int car_icon_close_black = 2131624061;
  
  public static final int car_icon_company = 2131624062;
  
  public static final int car_icon_contact = 2131624063;
  
  public static final int car_icon_delete = 2131624064;
  
  public static final int car_icon_delete_black = 2131624065;
  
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
   * The three car_icon_round_ fields take 2131624096 to 2131624098, in name order checked, unable,
   * uncheck. That order comes from the alphabet, not from any state sequence.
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
   * car_loading_1 to car_loading_3 (2131624121 to 2131624123) come before car_loading_blue and
   * car_loading_grey (2131624124 and 2131624125) because digits sort before letters.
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
   * car_net_city_must_1 to _6 take 2131624144 to 2131624149, so car_net_city_must_n equals
   * 2131624143 + n for n from 1 to 6. car_net_city_up follows at 2131624150.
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
  
  public static final int car_online_take_cancel = 2131624167;
  
  public static final int car_online_take_change = 2131624168;
  
  public static final int car_online_take_phone = 2131624169;
  
  public static final int car_online_take_police = 2131624170;
  
  public static final int car_online_take_share = 2131624171;
  
  public static final int car_online_take_warn = 2131624172;
  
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
  
  /**
   * The _down and _up fields hold consecutive values: 2131624184 and 2131624185 here. Code that
   * flips between them by adding or subtracting one relies on this placement, and a rename that
   * changes the sort order would break it.
   */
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
   * car_round_checked, car_round_disable and car_round_uncheck (2131624200 to 2131624202) hold
   * values separate from the car_icon_round_ fields (2131624096 to 2131624098). A comparison made
   * against one set never matches the other.
   */
  public static final int car_round_checked = 2131624200;
  
  public static final int car_round_disable = 2131624201;
  
  public static final int car_round_uncheck = 2131624202;
  
  public static final int car_routed = 2131624203;
  
  public static final int car_search_address = 2131624204;
  
  /**
   * The plain car_search_location (2131624205) is followed by its _blue, _gray, _orange and _red
   * forms at 2131624206 to 2131624209, in name order.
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
   * Here the plain name holds 2131624214, and _2 and _3 follow at 2131624215 and 2131624216.
   * Suffix n therefore maps to 2131624213 + n, which is a different offset from the car_end_icon
   * fields above.
   */
  public static final int car_start_icon = 2131624214;
  
  public static final int car_start_icon_2 = 2131624215;
  
  public static final int car_start_icon_3 = 2131624216;
  
  public static final int car_taxi_default = 2131624217;
  
  public static final int car_warn_icon = 2131624218;
  
  public static final int car_white_loading_circol = 2131624219;
  
  public static final int car_white_location = 2131624220;
  
  /**
   * car_white_next closes the car run at 2131624221, the 263rd value counted from 2131623959.
   */
  public static final int car_white_next = 2131624221;
  
  /**
   * center_marker_green carries on at 2131624222 with no gap. marker_green further down holds
   * 2131624353, so the two names are not interchangeable.
   */
  public static final int center_marker_green = 2131624222;
  
  /**
   * The ic_ fields take eleven consecutive values, 2131624223 to 2131624233. They sort ahead of
   * every icon_ field because ic_ orders before ico.
   */
  public static final int ic_arrow_chevron_right = 2131624223;
  
  public static final int ic_grey_arrow_up = 2131624224;
  
  public static final int ic_im_user = 2131624225;
  
  public static final int ic_launcher = 2131624226;
  
  public static final int ic_phone_filled = 2131624227;
  
  public static final int ic_settings_outlined = 2131624228;
  
  public static final int ic_settings_outlined_ext = 2131624229;
  
  /**
   * ic_star_filled, ic_star_filled_empty and ic_star_half hold 2131624230, 2131624231 and
   * 2131624232. A field's name gives no numeric link to the others beyond this alphabetical
   * placement.
   */
  public static final int ic_star_filled = 2131624230;
  
  public static final int ic_star_filled_empty = 2131624231;
  
  public static final int ic_star_half = 2131624232;
  
  public static final int ic_ticket_tel = 2131624233;
  
  /**
   * The icon_ fields span 2131624234 to 2131624300, which is 67 values, but only 64 fields hold
   * them. Counting positions from icon_adult therefore gives the right value only as far as
   * icon_edit.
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
  
  /**
   * icon_check_able, _1 and _2 hold 2131624248, 2131624249 and 2131624250, so icon_check_able_n
   * equals 2131624248 + n for n of 1 or 2.
   */
  public static final int icon_check_able = 2131624248;
  
  public static final int icon_check_able_1 = 2131624249;
  
  public static final int icon_check_able_2 = 2131624250;
  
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
   * The value jumps by 4 from icon_edit (2131624265) to icon_grey_arrow (2131624269), and no field
   * here holds 2131624266 to 2131624268. One field's value cannot be found by adding one to the
   * field above it.
   */
  public static final int icon_grey_arrow = 2131624269;
  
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
  
  public static final int icon_round_uncheck = 2131624281;
  
  public static final int icon_safe_slider_arrow = 2131624282;
  
  public static final int icon_safe_slider_refresh = 2131624283;
  
  public static final int icon_safe_slider_succeed = 2131624284;
  
  public static final int icon_search = 2131624285;
  
  public static final int icon_search_no = 2131624286;
  
  /**
   * The five icon_seat_ fields take 2131624287 to 2131624291 in name order: driver, locked,
   * selected, unable, unselect.
   */
  public static final int icon_seat_driver = 2131624287;
  
  public static final int icon_seat_locked = 2131624288;
  
  public static final int icon_seat_selected = 2131624289;
  
  public static final int icon_seat_unable = 2131624290;
  
  public static final int icon_seat_unselect = 2131624291;
  
  public static final int icon_ticket_check_mark = 2131624292;
  
  public static final int icon_ticket_nav = 2131624293;
  
  public static final int icon_ticket_time = 2131624294;
  
  public static final int icon_travel = 2131624295;
  
  public static final int icon_travel_code = 2131624296;
  
  public static final int icon_travel_location = 2131624297;
  
  public static final int icon_uncheck = 2131624298;
  
  public static final int icon_up = 2131624299;
  
  public static final int icon_white_arrow = 2131624300;
  
  /**
   * label_green_left and label_green_right hold 2131624301 and 2131624302, directly after
   * icon_white_arrow.
   */
  public static final int label_green_left = 2131624301;
  
  public static final int label_green_right = 2131624302;
  
  /**
   * The lib_ fields form an unbroken run of 35 values, 2131624303 to 2131624337. This matches the
   * 35 lib_ fields, since 2131624337 − 2131624303 + 1 = 35.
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
  
  public static final int lib_loading = 2131624321;
  
  public static final int lib_loading_blue = 2131624322;
  
  /**
   * lib_loading_circol and lib_loading_circol_blue hold 2131624323 and 2131624324. These names
   * stand as written, and code must use them exactly.
   */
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
   * loading holds 2131624338, and loading_1 to loading_3 hold 2131624339 to 2131624341, so
   * loading_n equals 2131624338 + n. loading_blue comes last at 2131624342.
   */
  public static final int loading = 2131624338;
  
  public static final int loading_1 = 2131624339;
  
  public static final int loading_2 = 2131624340;
  
  public static final int loading_3 = 2131624341;
  
  public static final int loading_blue = 2131624342;
  
  public static final int logo = 2131624343;
  
  /**
   * map_icon jumps 8 from logo (2131624343 to 2131624351), leaving 2131624344 to 2131624350 unheld
   * here. This is the second largest step in the table.
   */
  public static final int map_icon = 2131624351;
  
  public static final int map_notice_icon = 2131624352;
  
  public static final int marker_green = 2131624353;
  
  public static final int next_blue = 2131624354;
  
  /**
   * The three pickup_cirlce_ fields keep that spelling as written. They hold 2131624355 to
   * 2131624357 in name order: plain, _blue, then _blue_ext.
   */
  public static final int pickup_cirlce_icon = 2131624355;
  
  public static final int pickup_cirlce_icon_blue = 2131624356;
  
  public static final int pickup_cirlce_icon_blue_ext = 2131624357;
  
  /**
   * point_rect_icon (2131624358) and ttm_point_rect_icon (2131624541) share a suffix but have
   * different values, because the prefix sets their place in the order.
   */
  public static final int point_rect_icon = 2131624358;
  
  public static final int pressing_contact = 2131624359;
  
  public static final int save_our_souls = 2131624360;
  
  /**
   * The ticket_ fields run from 2131624361 to ticket_weixin at 2131624540. That is 180 values
   * shared by 152 fields, so 28 values in that span belong to no field here, spread over ten jumps
   * that are each marked below.
   */
  public static final int ticket_alipay = 2131624361;
  
  public static final int ticket_arrow_white_up = 2131624362;
  
  public static final int ticket_artificial_head = 2131624363;
  
  public static final int ticket_back = 2131624364;
  
  public static final int ticket_backing = 2131624365;
  
  /**
   * The value jumps 4 from ticket_backing (2131624365) to ticket_bg_grab_order_state (2131624369).
   */
  public static final int ticket_bg_grab_order_state = 2131624369;
  
  public static final int ticket_blue_location = 2131624370;
  
  public static final int ticket_blue_location_1 = 2131624371;
  
  public static final int ticket_booked = 2131624372;
  
  public static final int ticket_booking_1 = 2131624373;
  
  public static final int ticket_bus_green_card = 2131624374;
  
  public static final int ticket_button_checked_new = 2131624375;
  
  public static final int ticket_button_uncheck_new = 2131624376;
  
  public static final int ticket_call = 2131624377;
  
  public static final int ticket_call_press = 2131624378;
  
  public static final int ticket_car_hire = 2131624379;
  
  public static final int ticket_check_unable = 2131624380;
  
  public static final int ticket_checked = 2131624381;
  
  /**
   * The value jumps 2 from ticket_checked (2131624381) to ticket_coupon_icon (2131624383).
   */
  public static final int ticket_coupon_icon = 2131624383;
  
  public static final int ticket_delete_normal = 2131624384;
  
  public static final int ticket_down = 2131624385;
  
  public static final int ticket_drive_direction = 2131624386;
  
  public static final int ticket_driver_head_default = 2131624387;
  
  public static final int ticket_e_ticket_qr_icon = 2131624388;
  
  public static final int ticket_et_icon = 2131624389;
  
  public static final int ticket_eticket_notice = 2131624390;
  
  public static final int ticket_favorite_unchecked = 2131624391;
  
  public static final int ticket_free_insurance_bg = 2131624392;
  
  public static final int ticket_grab_train_ticket_change = 2131624393;
  
  public static final int ticket_grab_train_you = 2131624394;
  
  public static final int ticket_home_change_icon = 2131624395;
  
  public static final int ticket_home_time_icon = 2131624396;
  
  public static final int ticket_ic_car = 2131624397;
  
  public static final int ticket_ic_down = 2131624398;
  
  /**
   * ticket_ic_round_checked (2131624399) and ticket_icon_round_uncheck (2131624421) are 22 apart,
   * because the ticket_ic_ and ticket_icon_ prefixes sort into separate blocks.
   */
  public static final int ticket_ic_round_checked = 2131624399;
  
  public static final int ticket_ic_round_uncheck = 2131624400;
  
  public static final int ticket_ic_up = 2131624401;
  
  public static final int ticket_icon_add = 2131624402;
  
  public static final int ticket_icon_add_passenger = 2131624403;
  
  public static final int ticket_icon_back_ticket = 2131624404;
  
  public static final int ticket_icon_bus_no_data = 2131624405;
  
  public static final int ticket_icon_bus_station = 2131624406;
  
  public static final int ticket_icon_carry_head = 2131624407;
  
  public static final int ticket_icon_check_normal = 2131624408;
  
  public static final int ticket_icon_checked = 2131624409;
  
  public static final int ticket_icon_choice_contact = 2131624410;
  
  public static final int ticket_icon_default = 2131624411;
  
  public static final int ticket_icon_fixed_bus = 2131624412;
  
  /**
   * The value jumps 4 from ticket_icon_fixed_bus (2131624412) to ticket_icon_insurance
   * (2131624416).
   */
  public static final int ticket_icon_insurance = 2131624416;
  
  public static final int ticket_icon_navi = 2131624417;
  
  public static final int ticket_icon_net = 2131624418;
  
  public static final int ticket_icon_order_no = 2131624419;
  
  public static final int ticket_icon_pre_bus = 2131624420;
  
  public static final int ticket_icon_round_uncheck = 2131624421;
  
  public static final int ticket_icon_safeguard = 2131624422;
  
  public static final int ticket_icon_station = 2131624423;
  
  public static final int ticket_icon_success = 2131624424;
  
  public static final int ticket_icon_ticket_invoice_succeed = 2131624425;
  
  public static final int ticket_icon_train = 2131624426;
  
  public static final int ticket_icon_train_pay = 2131624427;
  
  public static final int ticket_icon_train_shift_no = 2131624428;
  
  public static final int ticket_icon_train_waring = 2131624429;
  
  public static final int ticket_icon_up_grey = 2131624430;
  
  public static final int ticket_ins_protocol_bg = 2131624431;
  
  public static final int ticket_ins_protocol_title = 2131624432;
  
  public static final int ticket_insurance_bg = 2131624433;
  
  public static final int ticket_insurance_icon = 2131624434;
  
  public static final int ticket_insurance_warning = 2131624435;
  
  public static final int ticket_login_12306_fast = 2131624436;
  
  public static final int ticket_login_12306_id = 2131624437;
  
  public static final int ticket_login_12306_qr = 2131624438;
  
  public static final int ticket_logo_12306 = 2131624439;
  
  public static final int ticket_main_location = 2131624440;
  
  public static final int ticket_main_location_1 = 2131624441;
  
  /**
   * The value jumps 2 from ticket_main_location_1 (2131624441) to ticket_main_navi (2131624443),
   * and again to ticket_main_station_default (2131624445) on the next field.
   */
  public static final int ticket_main_navi = 2131624443;
  
  public static final int ticket_main_station_default = 2131624445;
  
  public static final int ticket_map_baidu = 2131624446;
  
  public static final int ticket_map_gaode = 2131624447;
  
  public static final int ticket_map_tencent = 2131624448;
  
  public static final int ticket_navigation = 2131624449;
  
  public static final int ticket_net_default = 2131624450;
  
  public static final int ticket_next = 2131624451;
  
  public static final int ticket_next_black = 2131624452;
  
  public static final int ticket_next_black_1 = 2131624453;
  
  public static final int ticket_next_orange = 2131624454;
  
  public static final int ticket_next_white = 2131624455;
  
  /**
   * The value jumps 2 from ticket_next_white (2131624455) to ticket_no_train (2131624457).
   */
  public static final int ticket_no_train = 2131624457;
  
  public static final int ticket_notice = 2131624458;
  
  /**
   * The six ticket_order_state_ fields hold 2131624459 to 2131624464, in name order: back, failed,
   * finish, paid, token, unpay. The numbers follow the alphabet, so a range check on them does not
   * test any ordering of states.
   */
  public static final int ticket_order_state_back = 2131624459;
  
  public static final int ticket_order_state_failed = 2131624460;
  
  public static final int ticket_order_state_finish = 2131624461;
  
  public static final int ticket_order_state_paid = 2131624462;
  
  public static final int ticket_order_state_token = 2131624463;
  
  public static final int ticket_order_state_unpay = 2131624464;
  
  /**
   * This is the largest step in the table: from ticket_order_state_unpay (2131624464) to
   * ticket_pass_down (2131624474) the value rises by 10, and 2131624465 to 2131624473 are held by
   * no field here.
   */
  public static final int ticket_pass_down = 2131624474;
  
  public static final int ticket_pass_end = 2131624475;
  
  public static final int ticket_pass_icon = 2131624476;
  
  public static final int ticket_pass_start = 2131624477;
  
  public static final int ticket_pass_up = 2131624478;
  
  public static final int ticket_password = 2131624479;
  
  public static final int ticket_pay_succeed = 2131624480;
  
  public static final int ticket_phone_icon = 2131624481;
  
  public static final int ticket_push_delete = 2131624482;
  
  public static final int ticket_refund_checked_un_cancel = 2131624483;
  
  public static final int ticket_revenue_bg = 2131624484;
  
  public static final int ticket_run_refund_bg = 2131624485;
  
  public static final int ticket_safeguard_background = 2131624486;
  
  public static final int ticket_safeguard_head = 2131624487;
  
  /**
   * The value jumps 4 from ticket_safeguard_head (2131624487) to ticket_settings_outlined
   * (2131624491).
   */
  public static final int ticket_settings_outlined = 2131624491;
  
  public static final int ticket_shift_arrow = 2131624492;
  
  public static final int ticket_shift_back_bg = 2131624493;
  
  public static final int ticket_shift_bus_train = 2131624494;
  
  public static final int ticket_shift_car_icon = 2131624495;
  
  public static final int ticket_shift_insure = 2131624496;
  
  public static final int ticket_shift_quick_icon = 2131624497;
  
  public static final int ticket_shift_rapid = 2131624498;
  
  public static final int ticket_shift_service = 2131624499;
  
  /**
   * ticket_shuttle_state_back and _paid (2131624500 and 2131624501) differ from
   * ticket_order_state_back and _paid (2131624459 and 2131624462). A value tested against one
   * prefix never matches the other.
   */
  public static final int ticket_shuttle_state_back = 2131624500;
  
  public static final int ticket_shuttle_state_paid = 2131624501;
  
  /**
   * Each ticket_sort_ name comes as a _blue and _grey pair, and the grey value is always the blue
   * value plus one: down gives 2131624502 and 2131624503, station gives 2131624504 and 2131624505,
   * up gives 2131624506 and 2131624507.
   */
  public static final int ticket_sort_down_blue = 2131624502;
  
  public static final int ticket_sort_down_grey = 2131624503;
  
  public static final int ticket_sort_station_blue = 2131624504;
  
  public static final int ticket_sort_station_grey = 2131624505;
  
  public static final int ticket_sort_up_blue = 2131624506;
  
  public static final int ticket_sort_up_grey = 2131624507;
  
  public static final int ticket_special_arrow = 2131624508;
  
  public static final int ticket_special_down_icon = 2131624509;
  
  public static final int ticket_special_up_icon = 2131624510;
  
  /**
   * The value jumps 4 from ticket_special_up_icon (2131624510) to ticket_station_tel (2131624514).
   */
  public static final int ticket_station_tel = 2131624514;
  
  public static final int ticket_train_bg = 2131624515;
  
  public static final int ticket_train_grab_notice = 2131624516;
  
  public static final int ticket_train_list_screen_un_checked = 2131624517;
  
  public static final int ticket_train_order_arrow = 2131624518;
  
  public static final int ticket_train_pay_arrow = 2131624519;
  
  /**
   * The seat letters a, b, c, d and f each have a _blue and _grey field, and grey is blue plus one
   * in each pair. For example, a gives 2131624520 and 2131624521, and f gives 2131624528 and
   * 2131624529.
   */
  public static final int ticket_train_seat_a_blue = 2131624520;
  
  public static final int ticket_train_seat_a_grey = 2131624521;
  
  public static final int ticket_train_seat_b_blue = 2131624522;
  
  public static final int ticket_train_seat_b_grey = 2131624523;
  
  public static final int ticket_train_seat_c_blue = 2131624524;
  
  public static final int ticket_train_seat_c_grey = 2131624525;
  
  public static final int ticket_train_seat_d_blue = 2131624526;
  
  public static final int ticket_train_seat_d_grey = 2131624527;
  
  public static final int ticket_train_seat_f_blue = 2131624528;
  
  public static final int ticket_train_seat_f_grey = 2131624529;
  
  public static final int ticket_train_sit_check = 2131624530;
  
  public static final int ticket_uncheck = 2131624531;
  
  public static final int ticket_union = 2131624532;
  
  public static final int ticket_up = 2131624533;
  
  /**
   * The value jumps 4 from ticket_up (2131624533) to ticket_user (2131624537), the last jump in
   * the table.
   */
  public static final int ticket_user = 2131624537;
  
  public static final int ticket_verify_icon = 2131624538;
  
  public static final int ticket_warn_icon = 2131624539;
  
  public static final int ticket_weixin = 2131624540;
  
  public static final int ttm_point_rect_icon = 2131624541;
  
  /**
   * 2131624542 is the largest value here. An int tops out at 2147483647, so adding more than
   * 15859105 to it would overflow to a negative number.
   */
  public static final int tuding = 2131624542;
  
  /**
   * The empty private constructor exists only so that no code outside the class can create an
   * instance. The table never needs one, because every member is static.
   */
  private R$mipmap() {}
}
