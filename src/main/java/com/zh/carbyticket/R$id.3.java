package com.zh.carbyticket;

/**
 * Resource id constants for views and layouts.
 */
public final class R$id {
    /**
     * Each value packs three fields into one int as 0xPPTTEEEE: a package byte 0x7f, a type byte
     * 0x09 that every constant in this class shares, and a 16-bit entry index. Here 0x7f0907ef
     * splits into 0x7f, 0x09 and entry 0x07ef, which is 2031. The top byte is below 0x80, so the
     * whole value is positive (2131298287 in decimal). Signed comparisons therefore keep the same
     * order as the hex.
     */
    public static final int iv_recorder_keyboard_anim = 0x7f0907ef;
    public static final int iv_robot_already_feedback = 0x7f0907f0;
    /**
     * None of these values is 0, which Android treats as "no resource". That lets any of them be
     * told apart from an unset id field.
     */
    public static final int iv_robot_avatar = 0x7f0907f1;
    public static final int iv_rules_hint_arrow = 0x7f0907f2;
    public static final int iv_scan_back = 0x7f0907f3;
    public static final int iv_seat_close = 0x7f0907f4;
    public static final int iv_select_delete = 0x7f0907f5;
    public static final int iv_shift_choice_end = 0x7f0907f6;
    public static final int iv_shift_choice_start = 0x7f0907f7;
    public static final int iv_shift_choice_time = 0x7f0907f8;
    public static final int iv_shift_end = 0x7f0907f9;
    public static final int iv_shift_end_handy_navi = 0x7f0907fa;
    public static final int iv_shift_end_navi = 0x7f0907fb;
    public static final int iv_shift_end_next = 0x7f0907fc;
    public static final int iv_shift_handy_end = 0x7f0907fd;
    public static final int iv_shift_handy_start = 0x7f0907fe;
    /**
     * 0x07ff, 2047, is the largest entry index whose upper byte is 0x07. The next constant starts
     * the 0x08 block.
     */
    public static final int iv_shift_show_end = 0x7f0907ff;
    /**
     * The entry index carries into its upper byte here: 0x07ff is followed by 0x0800, which is
     * 2047 then 2048. Compared as whole ints the order still holds. Compared by the low byte
     * alone, this value (0x00) would look smaller than the one above it (0xff).
     */
    public static final int iv_shift_show_start = 0x7f090800;
    public static final int iv_shift_start = 0x7f090801;
    public static final int iv_shift_start_handy_navi = 0x7f090802;
    public static final int iv_shift_start_navi = 0x7f090803;
    public static final int iv_shift_start_next = 0x7f090804;
    public static final int iv_shift_time = 0x7f090805;
    public static final int iv_shift_tip = 0x7f090806;
    public static final int iv_site_detail_photo = 0x7f090807;
    public static final int iv_station_initial = 0x7f090808;
    public static final int iv_travel_code = 0x7f090809;
    public static final int iv_travel_end_address = 0x7f09080a;
    public static final int iv_travel_icon = 0x7f09080b;
    public static final int iv_travel_location = 0x7f09080c;
    public static final int iv_travel_start_address = 0x7f09080d;
    public static final int iv_voice_anim = 0x7f09080e;
    /**
     * Names are ordered by character code, not case-insensitively, and the ids follow that order
     * one step at a time. So jumpToEnd comes before jumpToStart. A capital letter sorts below the
     * underscore, which puts listMode ahead of list_item and mainPanel ahead of
     * main_bottom_recycler.
     */
    public static final int jumpToEnd = 0x7f09080f;
    public static final int jumpToStart = 0x7f090810;
    public static final int justified = 0x7f090811;
    public static final int labeled = 0x7f090812;
    /**
     * These are static final int compile-time constants, so javac copies the number itself into
     * every class that reads them. If a value here changes, classes compiled against the old value
     * keep it until they are compiled again. Short names such as layout, left or message share one
     * namespace with every other id, and a second field with the same name would not compile.
     */
    public static final int layout = 0x7f090813;
    public static final int layout_artificial_agreement = 0x7f090814;
    public static final int layout_artificial_btn = 0x7f090815;
    public static final int layout_artificial_price = 0x7f090816;
    public static final int layout_artificial_price_content = 0x7f090817;
    public static final int layout_contact_checked_child = 0x7f090818;
    public static final int layout_end_station = 0x7f090819;
    public static final int layout_grab_ticket_choice_shift_no = 0x7f09081a;
    public static final int layout_grab_ticket_end_time = 0x7f09081b;
    public static final int layout_grab_ticket_order_detail_click = 0x7f09081c;
    public static final int layout_grab_ticket_tab_left = 0x7f09081d;
    public static final int layout_grab_ticket_tab_right = 0x7f09081e;
    public static final int layout_grab_train_list_root = 0x7f09081f;
    public static final int layout_item_date = 0x7f090820;
    public static final int layout_order_price = 0x7f090821;
    public static final int layout_pay_bottom = 0x7f090822;
    public static final int layout_pay_call_service_phone = 0x7f090823;
    public static final int layout_screen_train_list_background = 0x7f090824;
    public static final int layout_start_station = 0x7f090825;
    public static final int layout_ticket_choice_shift_data = 0x7f090826;
    public static final int layout_train_detail = 0x7f090827;
    public static final int layout_train_detail_add_passenger = 0x7f090828;
    public static final int layout_train_detail_add_passenger_add = 0x7f090829;
    public static final int layout_train_detail_sit = 0x7f09082a;
    public static final int layout_train_grab_service = 0x7f09082b;
    public static final int layout_train_grab_url = 0x7f09082c;
    public static final int layout_train_price_quick = 0x7f09082d;
    /**
     * A name that is a prefix of another sorts first. So left takes 0x7f09082e and leftToRight
     * takes the next value, 0x7f09082f.
     */
    public static final int left = 0x7f09082e;
    public static final int leftToRight = 0x7f09082f;
    public static final int legacy = 0x7f090830;
    public static final int lib_add_child_close = 0x7f090831;
    public static final int lib_add_child_recycler = 0x7f090832;
    public static final int lib_add_child_title = 0x7f090833;
    public static final int lib_add_emergency_ensure = 0x7f090834;
    public static final int lib_add_emergency_line = 0x7f090835;
    public static final int lib_add_emergency_name = 0x7f090836;
    public static final int lib_add_emergency_phone = 0x7f090837;
    public static final int lib_add_emergency_share = 0x7f090838;
    public static final int lib_add_emergency_share_title = 0x7f090839;
    public static final int lib_add_emergency_time = 0x7f09083a;
    public static final int lib_add_emergency_title = 0x7f09083b;
    public static final int lib_coupon_choice_no_data = 0x7f09083c;
    public static final int lib_coupon_choice_recycle = 0x7f09083d;
    public static final int lib_coupon_choice_title = 0x7f09083e;
    public static final int lib_coupon_no_data = 0x7f09083f;
    public static final int lib_coupon_recommend = 0x7f090840;
    public static final int lib_coupon_recommend_buy = 0x7f090841;
    public static final int lib_coupon_recommend_buy_bottom = 0x7f090842;
    public static final int lib_coupon_recommend_buy_top = 0x7f090843;
    public static final int lib_coupon_recommend_title = 0x7f090844;
    public static final int lib_coupon_recommend_title_bottom = 0x7f090845;
    public static final int lib_coupon_recommend_title_top = 0x7f090846;
    public static final int lib_coupon_recommend_when_has_data = 0x7f090847;
    public static final int lib_coupon_recommend_when_no_data = 0x7f090848;
    public static final int lib_coupon_recycle = 0x7f090849;
    public static final int lib_coupon_rule = 0x7f09084a;
    public static final int lib_fragment_container = 0x7f09084b;
    public static final int lib_pdf_title = 0x7f09084c;
    public static final int lib_pdf_web_view = 0x7f09084d;
    /**
     * line1 and line3 hold adjacent values, 0x7f09084e and 0x7f09084f. Ids are handed out only to
     * names that are declared, so a gap in the names leaves no gap in the values.
     */
    public static final int line1 = 0x7f09084e;
    public static final int line3 = 0x7f09084f;
    public static final int line_contact_checked = 0x7f090850;
    public static final int linear = 0x7f090851;
    /**
     * listMode comes before list_item because 'M' (77) sorts below '_' (95). A name placed
     * anywhere other than its character-code position would break the strict step-of-one sequence
     * that the rest of the class keeps.
     */
    public static final int listMode = 0x7f090852;
    public static final int list_item = 0x7f090853;
    public static final int list_lv = 0x7f090854;
    public static final int ll_container = 0x7f090855;
    public static final int ll_emotion_keyboard_indicator = 0x7f090856;
    public static final int ll_operation = 0x7f090857;
    public static final int ll_robot_already_feedback = 0x7f090858;
    public static final int ll_robot_container = 0x7f090859;
    public static final int ll_robot_content = 0x7f09085a;
    public static final int ll_robot_evaluate = 0x7f09085b;
    public static final int ll_robot_relative_container = 0x7f09085c;
    public static final int ll_root_robot_container = 0x7f09085d;
    public static final int ll_station_info = 0x7f09085e;
    public static final int load_more_load_end_view = 0x7f09085f;
    public static final int load_more_load_fail_view = 0x7f090860;
    public static final int load_more_loading_view = 0x7f090861;
    public static final int loading = 0x7f090862;
    public static final int loading_progress = 0x7f090863;
    public static final int loading_text = 0x7f090864;
    public static final int location_icon = 0x7f090865;
    public static final int location_text = 0x7f090866;
    public static final int login_lib_change_new_pwd = 0x7f090867;
    public static final int login_lib_change_new_pwd_again = 0x7f090868;
    public static final int login_lib_change_old_pwd = 0x7f090869;
    public static final int login_lib_change_password_next = 0x7f09086a;
    public static final int login_lib_change_password_title = 0x7f09086b;
    public static final int login_lib_code_phone = 0x7f09086c;
    public static final int login_lib_code_time = 0x7f09086d;
    public static final int login_lib_code_time_tip = 0x7f09086e;
    public static final int login_lib_code_title = 0x7f09086f;
    public static final int login_lib_code_verify = 0x7f090870;
    public static final int login_lib_password_code = 0x7f090871;
    public static final int login_lib_password_edit = 0x7f090872;
    public static final int login_lib_password_forget = 0x7f090873;
    public static final int login_lib_password_next = 0x7f090874;
    public static final int login_lib_password_title = 0x7f090875;
    public static final int login_lib_phone_edit = 0x7f090876;
    public static final int login_lib_phone_next = 0x7f090877;
    public static final int login_lib_phone_title = 0x7f090878;
    public static final int login_lib_register_phone = 0x7f090879;
    public static final int login_lib_secret = 0x7f09087a;
    public static final int login_lib_set_password_edit = 0x7f09087b;
    public static final int login_lib_set_password_next = 0x7f09087c;
    public static final int login_lib_set_password_text = 0x7f09087d;
    public static final int login_lib_set_password_title = 0x7f09087e;
    public static final int login_protocol_secret_icon = 0x7f09087f;
    public static final int login_protocol_secret_text = 0x7f090880;
    public static final int low_quality = 0x7f090881;
    /**
     * Digits sort below letters, so m3_side_sheet falls between low_quality and mainPanel rather
     * than after the other names starting with "ma". '3' is 51 and 'a' is 97.
     */
    public static final int m3_side_sheet = 0x7f090882;
    public static final int mainPanel = 0x7f090883;
    public static final int mainView = 0x7f090884;
    public static final int main_bottom_recycler = 0x7f090885;
    public static final int main_bottom_view = 0x7f090886;
    public static final int main_city_layout = 0x7f090887;
    public static final int main_city_no_data = 0x7f090888;
    public static final int main_city_recycler = 0x7f090889;
    public static final int main_city_search = 0x7f09088a;
    public static final int main_city_search_layout = 0x7f09088b;
    public static final int main_city_search_no_data = 0x7f09088c;
    public static final int main_city_search_recycler = 0x7f09088d;
    public static final int main_city_side = 0x7f09088e;
    public static final int main_city_title = 0x7f09088f;
    public static final int main_tab_layout = 0x7f090890;
    public static final int main_tab_pager = 0x7f090891;
    public static final int main_ticket_city = 0x7f090892;
    public static final int main_ticket_message = 0x7f090893;
    public static final int main_ticket_status_bar = 0x7f090894;
    public static final int main_ticket_tab = 0x7f090895;
    public static final int main_ticket_title = 0x7f090896;
    public static final int main_ticket_top_bg = 0x7f090897;
    public static final int main_viewpager = 0x7f090898;
    public static final int map_address_area_layout = 0x7f090899;
    public static final int map_address_bar = 0x7f09089a;
    public static final int map_address_layout = 0x7f09089b;
    public static final int map_address_location = 0x7f09089c;
    public static final int map_address_map_item = 0x7f09089d;
    public static final int map_address_middle = 0x7f09089e;
    public static final int map_address_middle_layout = 0x7f09089f;
    public static final int map_address_recycler = 0x7f0908a0;
    public static final int map_address_root = 0x7f0908a1;
    public static final int map_address_search = 0x7f0908a2;
    public static final int map_address_search_text = 0x7f0908a3;
    public static final int map_approval_number = 0x7f0908a4;
    public static final int map_choice_icon = 0x7f0908a5;
    public static final int map_choice_no_data = 0x7f0908a6;
    public static final int map_choice_recycler = 0x7f0908a7;
    public static final int map_choice_search = 0x7f0908a8;
    public static final int map_city_layout = 0x7f0908a9;
    public static final int map_city_recycler = 0x7f0908aa;
    public static final int map_city_side = 0x7f0908ab;
    public static final int map_city_text = 0x7f0908ac;
    public static final int map_end_icon = 0x7f0908ad;
    public static final int map_end_text = 0x7f0908ae;
    public static final int map_ensure_free_insure = 0x7f0908af;
    public static final int map_find_free_insure = 0x7f0908b0;
    public static final int map_find_layout = 0x7f0908b1;
    public static final int map_history_recycler = 0x7f0908b2;
    public static final int map_intercity_address_button = 0x7f0908b3;
    public static final int map_intercity_address_end = 0x7f0908b4;
    public static final int map_intercity_address_end_icon = 0x7f0908b5;
    public static final int map_intercity_address_end_text = 0x7f0908b6;
    public static final int map_intercity_address_location = 0x7f0908b7;
    public static final int map_intercity_address_notice = 0x7f0908b8;
    public static final int map_intercity_address_notice_layout = 0x7f0908b9;
    public static final int map_intercity_address_start = 0x7f0908ba;
    public static final int map_intercity_address_start_icon = 0x7f0908bb;
    public static final int map_intercity_address_start_text = 0x7f0908bc;
    public static final int map_intercity_address_tab = 0x7f0908bd;
    public static final int map_intercity_address_time_layout = 0x7f0908be;
    public static final int map_intercity_address_time_text = 0x7f0908bf;
    public static final int map_item_address = 0x7f0908c0;
    public static final int map_item_icon = 0x7f0908c1;
    public static final int map_item_name = 0x7f0908c2;
    public static final int map_location = 0x7f0908c3;
    public static final int map_location_layout = 0x7f0908c4;
    public static final int map_location_title = 0x7f0908c5;
    public static final int map_main_button = 0x7f0908c6;
    public static final int map_main_end = 0x7f0908c7;
    public static final int map_main_location = 0x7f0908c8;
    public static final int map_main_notice = 0x7f0908c9;
    public static final int map_main_start = 0x7f0908ca;
    public static final int map_main_tab = 0x7f0908cb;
    public static final int map_main_time_icon = 0x7f0908cc;
    public static final int map_main_time_layout = 0x7f0908cd;
    public static final int map_main_time_line = 0x7f0908ce;
    public static final int map_main_time_text = 0x7f0908cf;
    public static final int map_notice_brand = 0x7f0908d0;
    public static final int map_notice_icon = 0x7f0908d1;
    public static final int map_notice_layout = 0x7f0908d2;
    public static final int map_notice_next = 0x7f0908d3;
    public static final int map_notice_text = 0x7f0908d4;
    public static final int map_point_address_end = 0x7f0908d5;
    public static final int map_point_address_end_text = 0x7f0908d6;
    public static final int map_point_address_location_warn = 0x7f0908d7;
    public static final int map_point_address_notice_layout = 0x7f0908d8;
    public static final int map_point_address_notice_text = 0x7f0908d9;
    public static final int map_point_address_order_button = 0x7f0908da;
    public static final int map_point_address_order_dec = 0x7f0908db;
    public static final int map_point_address_order_layout = 0x7f0908dc;
    public static final int map_point_address_order_state = 0x7f0908dd;
    public static final int map_point_address_order_tip = 0x7f0908de;
    public static final int map_point_address_start = 0x7f0908df;
    public static final int map_point_address_start_distance = 0x7f0908e0;
    public static final int map_point_address_start_icon = 0x7f0908e1;
    public static final int map_point_address_start_text = 0x7f0908e2;
    public static final int map_point_address_tip_layout = 0x7f0908e3;
    public static final int map_point_address_top_bg = 0x7f0908e4;
    public static final int map_point_ensure = 0x7f0908e5;
    public static final int map_point_item = 0x7f0908e6;
    public static final int map_point_layout = 0x7f0908e7;
    public static final int map_point_location = 0x7f0908e8;
    public static final int map_reset_address_click = 0x7f0908e9;
    public static final int map_reset_address_distance = 0x7f0908ea;
    public static final int map_reset_address_start = 0x7f0908eb;
    public static final int map_reset_address_start_icon = 0x7f0908ec;
    public static final int map_reset_address_start_text = 0x7f0908ed;
    public static final int map_reset_address_start_tips = 0x7f0908ee;
    public static final int map_reset_address_tip_layout = 0x7f0908ef;
    public static final int map_search = 0x7f0908f0;
    public static final int map_start_icon = 0x7f0908f1;
    public static final int map_start_text = 0x7f0908f2;
    public static final int map_take_free_insure = 0x7f0908f3;
    public static final int map_tip = 0x7f0908f4;
    public static final int map_view = 0x7f0908f5;
    public static final int marker_down_icon = 0x7f0908f6;
    public static final int marker_down_name = 0x7f0908f7;
    public static final int marker_down_often = 0x7f0908f8;
    public static final int marker_ifno = 0x7f0908f9;
    public static final int marker_left_icon = 0x7f0908fa;
    public static final int marker_left_name = 0x7f0908fb;
    public static final int marker_left_often = 0x7f0908fc;
    public static final int marker_right_icon = 0x7f0908fd;
    public static final int marker_right_name = 0x7f0908fe;
    public static final int marker_right_often = 0x7f0908ff;
    public static final int marker_top_icon = 0x7f090900;
    public static final int marker_top_name = 0x7f090901;
    public static final int marker_top_often = 0x7f090902;
    public static final int marquee = 0x7f090903;
    public static final int mask_overlay = 0x7f090904;
    public static final int masked = 0x7f090905;
    public static final int match_constraint = 0x7f090906;
    /**
     * match_constraint and match_parent differ first at 'c' versus 'p', so match_constraint takes
     * the lower value, 0x7f090906, and match_parent the next one, 0x7f090907.
     */
    public static final int match_parent = 0x7f090907;
    /**
     * Names that share a prefix, such as the material_clock and material_timepicker groups, stay
     * contiguous only because character-code order keeps them together. Their values form an
     * unbroken run, 0x7f090908 through 0x7f09091a here, but nothing in the format groups them.
     */
    public static final int material_clock_display = 0x7f090908;
    public static final int material_clock_display_and_toggle = 0x7f090909;
    public static final int material_clock_face = 0x7f09090a;
    public static final int material_clock_hand = 0x7f09090b;
    public static final int material_clock_level = 0x7f09090c;
    public static final int material_clock_period_am_button = 0x7f09090d;
    public static final int material_clock_period_pm_button = 0x7f09090e;
    public static final int material_clock_period_toggle = 0x7f09090f;
    public static final int material_hour_text_input = 0x7f090910;
    public static final int material_hour_tv = 0x7f090911;
    public static final int material_label = 0x7f090912;
    public static final int material_minute_text_input = 0x7f090913;
    public static final int material_minute_tv = 0x7f090914;
    public static final int material_textinput_timepicker = 0x7f090915;
    public static final int material_timepicker_cancel_button = 0x7f090916;
    public static final int material_timepicker_container = 0x7f090917;
    public static final int material_timepicker_mode_button = 0x7f090918;
    public static final int material_timepicker_ok_button = 0x7f090919;
    public static final int material_timepicker_view = 0x7f09091a;
    public static final int material_value_index = 0x7f09091b;
    public static final int matrix = 0x7f09091c;
    public static final int member_right_image = 0x7f09091d;
    public static final int member_right_text_1 = 0x7f09091e;
    public static final int member_right_text_2 = 0x7f09091f;
    public static final int member_right_title = 0x7f090920;
    public static final int member_shift_list = 0x7f090921;
    public static final int message = 0x7f090922;
    public static final int message_red_point = 0x7f090923;
    public static final int message_tip_tv = 0x7f090924;
    public static final int messages_lv = 0x7f090925;
    public static final int mic_select_btn = 0x7f090926;
    public static final int middle = 0x7f090927;
    public static final int mini = 0x7f090928;
    public static final int mobile_ticket_account = 0x7f090929;
    public static final int mobile_ticket_change = 0x7f09092a;
    public static final int mobile_ticket_icon = 0x7f09092b;
    public static final int mobile_ticket_notice = 0x7f09092c;
    public static final int month_grid = 0x7f09092d;
    public static final int month_navigation_bar = 0x7f09092e;
    public static final int month_navigation_fragment_toggle = 0x7f09092f;
    public static final int month_navigation_next = 0x7f090930;
    public static final int month_navigation_previous = 0x7f090931;
    public static final int month_title = 0x7f090932;
    public static final int motion_base = 0x7f090933;
    public static final int mq_bad_check_iv = 0x7f090934;
    public static final int mq_bad_ll = 0x7f090935;
    public static final int mq_desc_tv = 0x7f090936;
    public static final int mq_detail_tv = 0x7f090937;
    public static final int mq_file_iv = 0x7f090938;
    public static final int mq_file_sub_title_tv = 0x7f090939;
    public static final int mq_file_title_tv = 0x7f09093a;
    public static final int mq_first_content_tv = 0x7f09093b;
    public static final int mq_good_check_iv = 0x7f09093c;
    public static final int mq_good_ll = 0x7f09093d;
    public static final int mq_input_et = 0x7f09093e;
    public static final int mq_input_tv = 0x7f09093f;
    public static final int mq_mid_check_iv = 0x7f090940;
    public static final int mq_mid_ll = 0x7f090941;
    public static final int mq_next_page = 0x7f090942;
    public static final int mq_pic_iv = 0x7f090943;
    public static final int mq_pre_page = 0x7f090944;
    public static final int mq_right_iv = 0x7f090945;
    public static final int mq_robot_faq_detail_content_vp = 0x7f090946;
    public static final int mq_robot_faq_detail_ll = 0x7f090947;
    public static final int mq_robot_faq_detail_tab_container = 0x7f090948;
    public static final int mq_robot_faq_detail_tab_sv = 0x7f090949;
    public static final int mq_robot_rich_text_container = 0x7f09094a;
    public static final int mq_second_content_ll = 0x7f09094b;
    public static final int mq_second_content_tv = 0x7f09094c;
    public static final int mq_send_tv = 0x7f09094d;
    public static final int mq_title_iv = 0x7f09094e;
    public static final int mq_title_tv = 0x7f09094f;
    public static final int mq_useful_tv = 0x7f090950;
    public static final int mq_useless_tv = 0x7f090951;
    /**
     * The material_ and mtrl_ names draw from the same entry sequence as every other name in this
     * class. An id value does not encode which layout a view belongs to, only its position in this
     * one ordered list.
     */
    public static final int mtrl_anchor_parent = 0x7f090952;
    public static final int mtrl_calendar_day_selector_frame = 0x7f090953;
    public static final int mtrl_calendar_days_of_week = 0x7f090954;
    public static final int mtrl_calendar_frame = 0x7f090955;
    public static final int mtrl_calendar_main_pane = 0x7f090956;
    public static final int mtrl_calendar_months = 0x7f090957;
    public static final int mtrl_calendar_selection_frame = 0x7f090958;
    public static final int mtrl_calendar_text_input_frame = 0x7f090959;
    public static final int mtrl_calendar_year_selector_frame = 0x7f09095a;
    public static final int mtrl_card_checked_layer_id = 0x7f09095b;
    public static final int mtrl_child_content_container = 0x7f09095c;
    public static final int mtrl_internal_children_alpha_tag = 0x7f09095d;
    public static final int mtrl_motion_snapshot_view = 0x7f09095e;
    public static final int mtrl_picker_fullscreen = 0x7f09095f;
    public static final int mtrl_picker_header = 0x7f090960;
    public static final int mtrl_picker_header_selection_text = 0x7f090961;
    public static final int mtrl_picker_header_title_and_selection = 0x7f090962;
    public static final int mtrl_picker_header_toggle = 0x7f090963;
    public static final int mtrl_picker_text_input_date = 0x7f090964;
    public static final int mtrl_picker_text_input_range_end = 0x7f090965;
    public static final int mtrl_picker_text_input_range_start = 0x7f090966;
    public static final int mtrl_picker_title_text = 0x7f090967;
    public static final int mtrl_view_tag_bottom_padding = 0x7f090968;
    public static final int multiply = 0x7f090969;
    public static final int name_tv = 0x7f09096a;
    public static final int navigation_bar_item_active_indicator_view = 0x7f09096b;
    public static final int navigation_bar_item_icon_container = 0x7f09096c;
    public static final int navigation_bar_item_icon_view = 0x7f09096d;
    public static final int navigation_bar_item_labels_group = 0x7f09096e;
    public static final int navigation_bar_item_large_label_view = 0x7f09096f;
    public static final int navigation_bar_item_small_label_view = 0x7f090970;
    public static final int navigation_header_container = 0x7f090971;
    public static final int navigation_jump = 0x7f090972;
    public static final int navigation_next = 0x7f090973;
    public static final int navigation_pager = 0x7f090974;
    public static final int navigation_point = 0x7f090975;
    public static final int net_city_choice_layout = 0x7f090976;
    public static final int net_city_date_recycle = 0x7f090977;
    public static final int net_city_ensure_button = 0x7f090978;
    public static final int net_city_ensure_check = 0x7f090979;
    public static final int net_city_ensure_coupon_after = 0x7f09097a;
    public static final int net_city_ensure_coupon_before = 0x7f09097b;
    public static final int net_city_ensure_coupon_layout = 0x7f09097c;
    public static final int net_city_ensure_coupon_price = 0x7f09097d;
    public static final int net_city_ensure_end = 0x7f09097e;
    public static final int net_city_ensure_need = 0x7f09097f;
    public static final int net_city_ensure_other = 0x7f090980;
    public static final int net_city_ensure_passenger = 0x7f090981;
    public static final int net_city_ensure_price = 0x7f090982;
    public static final int net_city_ensure_protocol = 0x7f090983;
    /**
     * This is the last entry index, 0x0984 or 2436. Counting from the first, 0x07ef or 2031, gives
     * 2436 - 2031 + 1 = 406 values, one per constant in this class. So no value in the run is
     * skipped or used twice. The 16-bit entry field allows at most 65536 ids of this type, 0x0000
     * through 0xffff, and this run stops well short of that.
     */
    public static final int net_city_ensure_start = 0x7f090984;
}
