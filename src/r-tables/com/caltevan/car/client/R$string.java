/*
 * Maps names to the integer IDs that Android uses for this app's string resources, so Java code
 * can fetch text through calls such as Context.getString(int) or TextView.setText(int) instead of
 * hard-coding it. Each entry is a public static final int. The table holds no logic: it has no
 * methods, no mutable state and no instances. Values rise strictly down the listing from
 * 2131820544 to 2131821283, so every name has its own ID. The text that an ID yields is chosen at
 * lookup time from the resources for the device's current configuration.
 */
package com.caltevan.car.client;

/**
 * Declared final, with only constant fields, so code uses it through the class name, as in
 * getString(R$string.app_name). Each initializer is a constant expression, so javac copies the
 * literal value into every class that reads a field. This also lets these IDs serve as case labels
 * in a switch over an int.
 */
public final class R$string {
    /**
     * This is the lowest value in the table, and every later field is larger, so no field is 0 or
     * negative. A 0 or -1 used elsewhere to mean no text can therefore never match one of these
     * IDs.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    /**
     * Because readers hold copied literals, a value changed here reaches only classes compiled
     * after the change. Renaming or removing a field instead fails at compile time in every source
     * that names it. The values must also agree with the compiled resource table; otherwise a
     * lookup returns another entry's text or throws Resources.NotFoundException.
     */
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    /**
     * abc_capital_off is 2131820550 and abc_capital_on is 2131820551, one apart. Code that picks
     * between two strings should still name both fields rather than add 1 to one of them, because
     * the spacing between neighbours is not fixed across the table.
     */
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    /**
     * After this field's 2131820570, the next field, activity_discount, holds 2131820573, a step
     * of three. Values are unique and rising but not dense, so a loop that walks IDs by counting
     * would reach numbers that match no field in this class.
     */
    public static final int abc_toolbar_collapse_description = 2131820570;
    public static final int activity_discount = 2131820573;
    public static final int add_child_tip = 2131820575;
    public static final int add_contact = 2131820576;
    public static final int add_contact_child_tip = 2131820577;
    public static final int add_id_type = 2131820578;
    public static final int add_on_card_last = 2131820579;
    public static final int add_passenger_1 = 2131820580;
    public static final int adult = 2131820581;
    /**
     * amount_return_seven_day and its _1 and _2 variants hold 2131820585, 2131820586 and
     * 2131820587. The numeric suffix is only part of the identifier: each field is resolved on its
     * own, and nothing links their text at lookup time.
     */
    public static final int amount_return_seven_day = 2131820585;
    public static final int amount_return_seven_day_1 = 2131820586;
    public static final int amount_return_seven_day_2 = 2131820587;
    public static final int androidx_startup = 2131820588;
    public static final int app_name = 2131820589;
    public static final int appbar_scrolling_view_behavior = 2131820590;
    public static final int apply_refund = 2131820591;
    public static final int back_main = 2131820601;
    public static final int back_protocol = 2131820602;
    public static final int banner_adapter_null_error = 2131820603;
    public static final int banner_adapter_use_error = 2131820604;
    public static final int base_carry_tip = 2131820605;
    public static final int bind_phone = 2131820606;
    /**
     * booking (2131820608) and ticket_booking (2131821224) share a word but are separate entries,
     * 616 apart. A shared part of a name never makes two fields resolve to the same resource.
     */
    public static final int booking = 2131820608;
    public static final int bottom_sheet_behavior = 2131820612;
    public static final int bottomsheet_action_collapse = 2131820613;
    public static final int bottomsheet_action_expand = 2131820614;
    public static final int bottomsheet_action_expand_halfway = 2131820615;
    public static final int bottomsheet_drag_handle_clicked = 2131820616;
    public static final int bottomsheet_drag_handle_content_description = 2131820617;
    public static final int brvah_app_name = 2131820618;
    public static final int brvah_load_end = 2131820619;
    public static final int brvah_load_failed = 2131820620;
    public static final int brvah_loading = 2131820621;
    public static final int buy_train_must_fill_phone = 2131820625;
    public static final int call_driver = 2131820626;
    public static final int call_police = 2131820627;
    public static final int call_policy = 2131820628;
    public static final int call_server = 2131820629;
    /**
     * cancel (2131820630) is not an alias of car_cancel (2131820646), mtrl_picker_cancel
     * (2131821045) or mtrl_timepicker_cancel (2131821085). Each similar name carries its own ID,
     * so passing one in place of another shows whatever text that other ID resolves to.
     */
    public static final int cancel = 2131820630;
    public static final int cancel_order = 2131820632;
    public static final int cancel_out_time = 2131820633;
    public static final int cancel_rule = 2131820634;
    public static final int canceling = 2131820635;
    public static final int cancle = 2131820636;
    public static final int cannot_load_image = 2131820637;
    /**
     * The fields from car_all at 2131820638 through car_zero at 2131820730 form an unbroken run:
     * 93 fields on 93 consecutive values, each exactly one above the field before it.
     */
    public static final int car_all = 2131820638;
    public static final int car_all_price = 2131820639;
    public static final int car_and = 2131820640;
    public static final int car_back_main = 2131820641;
    public static final int car_bad_address = 2131820642;
    public static final int car_bad_net_address = 2131820643;
    public static final int car_booking_instructions = 2131820644;
    public static final int car_can_carpool = 2131820645;
    public static final int car_cancel = 2131820646;
    public static final int car_cancel_order = 2131820647;
    public static final int car_carpool_driver_price = 2131820648;
    public static final int car_carpool_pay_tip = 2131820649;
    public static final int car_carpool_price = 2131820650;
    public static final int car_carpool_tip = 2131820651;
    public static final int car_change_end_point = 2131820652;
    public static final int car_city_no_service = 2131820653;
    public static final int car_deduct_from_card = 2131820654;
    public static final int car_detail_evaluate = 2131820655;
    public static final int car_driver_no_evaluate = 2131820656;
    public static final int car_driver_year = 2131820657;
    public static final int car_ensure_add = 2131820658;
    public static final int car_ensure_call = 2131820659;
    public static final int car_ensure_change = 2131820660;
    public static final int car_ensure_submit = 2131820661;
    public static final int car_evaluate_with_no_name = 2131820662;
    public static final int car_fail_location_input = 2131820663;
    public static final int car_find_car_for_you = 2131820664;
    public static final int car_find_doing = 2131820665;
    public static final int car_find_other_pay = 2131820666;
    public static final int car_get_up_point = 2131820667;
    public static final int car_i_know = 2131820668;
    public static final int car_icon_warn = 2131820669;
    public static final int car_invoice_title = 2131820670;
    public static final int car_location_doing = 2131820671;
    public static final int car_model_count = 2131820672;
    public static final int car_money_unit = 2131820673;
    public static final int car_no_invoice_tip = 2131820674;
    public static final int car_no_location_permission = 2131820675;
    public static final int car_no_location_permission_input = 2131820676;
    public static final int car_no_location_service = 2131820677;
    public static final int car_no_location_service_input = 2131820678;
    public static final int car_not_in_service = 2131820679;
    public static final int car_not_in_service_1 = 2131820680;
    /**
     * IDs rise in the order the fields are listed, and that order follows the spelling of the
     * names, not what they stand for. car_num_one is 2131820681, car_num_three is 2131820682 and
     * car_num_two is 2131820683, so three sits below two.
     */
    public static final int car_num_one = 2131820681;
    public static final int car_num_three = 2131820682;
    public static final int car_num_two = 2131820683;
    public static final int car_offline_pay_tip = 2131820684;
    public static final int car_once = 2131820685;
    public static final int car_original_price = 2131820686;
    public static final int car_pay_finish = 2131820687;
    public static final int car_pay_now = 2131820688;
    public static final int car_please_input_cancel_reason = 2131820689;
    public static final int car_please_input_delete_cancel_reason = 2131820690;
    public static final int car_please_pay_prepaid = 2131820691;
    public static final int car_please_start_time = 2131820692;
    public static final int car_pre = 2131820693;
    public static final int car_pre_pay_price = 2131820694;
    public static final int car_pre_price_dec = 2131820695;
    public static final int car_pre_price_tip = 2131820696;
    public static final int car_pre_travel_price = 2131820697;
    public static final int car_pre_travel_tip = 2131820698;
    public static final int car_prepaid = 2131820699;
    public static final int car_prepaid_tip = 2131820700;
    public static final int car_prepaid_tip_1 = 2131820701;
    public static final int car_prepaid_tip_2 = 2131820702;
    public static final int car_prepaid_tip_3 = 2131820703;
    public static final int car_prepaid_tip_dec = 2131820704;
    public static final int car_price_add = 2131820705;
    public static final int car_price_with_offline = 2131820706;
    public static final int car_qa_title = 2131820707;
    public static final int car_read_booking_Information = 2131820708;
    public static final int car_read_pay_rule = 2131820709;
    public static final int car_real_time_order = 2131820710;
    public static final int car_safe_driver = 2131820711;
    public static final int car_service_evaluate = 2131820712;
    public static final int car_share_travel_friend = 2131820713;
    public static final int car_star = 2131820714;
    public static final int car_submit = 2131820715;
    public static final int car_submit_order = 2131820716;
    public static final int car_subscribe = 2131820717;
    public static final int car_taxis = 2131820718;
    public static final int car_travel_cancel_succeed = 2131820719;
    public static final int car_unit = 2131820720;
    public static final int car_up_here = 2131820721;
    public static final int car_use_Information = 2131820722;
    public static final int car_use_protocol = 2131820723;
    public static final int car_weak_location_input_up_point = 2131820724;
    public static final int car_wechat_friend = 2131820725;
    public static final int car_why_cancel = 2131820726;
    public static final int car_with = 2131820727;
    public static final int car_year = 2131820728;
    public static final int car_yuan = 2131820729;
    public static final int car_zero = 2131820730;
    public static final int carry_child = 2131820731;
    public static final int change = 2131820732;
    public static final int change_phone = 2131820734;
    public static final int change_success = 2131820735;
    public static final int character_counter_content_description = 2131820736;
    public static final int character_counter_overflowed_content_description = 2131820737;
    public static final int character_counter_pattern = 2131820738;
    public static final int charter_dec_text = 2131820739;
    public static final int child_buy_train_must_fill_phone = 2131820740;
    public static final int choice_down_point = 2131820743;
    public static final int choice_up_point = 2131820747;
    public static final int city_default_hint = 2131820748;
    public static final int city_location = 2131820749;
    public static final int city_not_open_service = 2131820750;
    public static final int clear_text_end_icon_content_description = 2131820752;
    public static final int click_error = 2131820753;
    public static final int click_retry = 2131820754;
    public static final int click_wrong = 2131820755;
    public static final int common_passenger = 2131820756;
    /**
     * confirm (2131820757), ensure (2131820778), order_ensure (2131821112) and pay_ensure
     * (2131821133) are four unrelated IDs. Changing which one a caller passes changes the text
     * shown, even where the names look interchangeable.
     */
    public static final int confirm = 2131820757;
    public static final int confirm_change = 2131820758;
    public static final int confirm_payment = 2131820760;
    public static final int confirm_refund = 2131820761;
    public static final int contact_customer_service = 2131820763;
    public static final int contact_mobile_number = 2131820764;
    public static final int contact_permission_denied = 2131820765;
    public static final int contact_phone = 2131820766;
    public static final int continue_wait = 2131820767;
    public static final int coupon = 2131820768;
    public static final int coupon_amount = 2131820769;
    public static final int delete_order = 2131820770;
    public static final int dispatching_information = 2131820771;
    public static final int down_point = 2131820772;
    public static final int driver_driving = 2131820773;
    public static final int driver_location = 2131820774;
    public static final int edit_passenger = 2131820775;
    public static final int element = 2131820776;
    public static final int ensure = 2131820778;
    public static final int ensure_cancel = 2131820779;
    public static final int error_a11y_label = 2131820781;
    public static final int error_icon_content_description = 2131820782;
    public static final int expand_details = 2131820785;
    public static final int exposed_dropdown_menu_content_description = 2131820790;
    public static final int fab_transformation_scrim_behavior = 2131820791;
    public static final int fab_transformation_sheet_behavior = 2131820792;
    public static final int false_report = 2131820793;
    public static final int for_reference_only = 2131820799;
    public static final int get_up_address = 2131820800;
    public static final int get_verification_code_again = 2131820801;
    public static final int getting_location = 2131820802;
    public static final int go_to_order_detail = 2131820804;
    public static final int have_order_to_pay = 2131820808;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820810;
    /**
     * The icon_ fields run from icon_add at 2131820816 to icon_wx_1 at 2131820847, 31 above. They
     * sit in this string table like every other entry here, so they are fetched as text through
     * the same string lookups.
     */
    public static final int icon_add = 2131820816;
    public static final int icon_after = 2131820817;
    public static final int icon_before = 2131820818;
    public static final int icon_content_description = 2131820819;
    public static final int icon_date = 2131820820;
    public static final int icon_delete = 2131820821;
    public static final int icon_down = 2131820822;
    /**
     * icon_down_triangle (2131820823) and icon_up_triangle (2131820845) lie 22 apart, just like
     * icon_down (2131820822) and icon_up (2131820844). Names that form a pair are not placed next
     * to each other, so one cannot be derived from the other.
     */
    public static final int icon_down_triangle = 2131820823;
    public static final int icon_horn = 2131820824;
    public static final int icon_location = 2131820825;
    public static final int icon_location_1 = 2131820826;
    public static final int icon_location_2 = 2131820827;
    public static final int icon_location_3 = 2131820828;
    public static final int icon_next = 2131820829;
    public static final int icon_reduce = 2131820830;
    public static final int icon_rule = 2131820831;
    public static final int icon_scan = 2131820832;
    public static final int icon_sort = 2131820833;
    public static final int icon_sort_change = 2131820834;
    public static final int icon_sort_down = 2131820835;
    public static final int icon_sort_ticket = 2131820836;
    public static final int icon_sort_time = 2131820837;
    public static final int icon_sort_up = 2131820838;
    /**
     * icon_start is 2131820839 and the next field, icon_tel, is 2131820841, a step of two. Even a
     * group sharing a prefix is not guaranteed to be gap-free.
     */
    public static final int icon_start = 2131820839;
    public static final int icon_tel = 2131820841;
    public static final int icon_tel_1 = 2131820842;
    public static final int icon_time = 2131820843;
    public static final int icon_up = 2131820844;
    public static final int icon_up_triangle = 2131820845;
    public static final int icon_warn = 2131820846;
    public static final int icon_wx_1 = 2131820847;
    public static final int id_number = 2131820848;
    public static final int id_type = 2131820849;
    public static final int immediate_payment = 2131820850;
    public static final int indicator_color_error = 2131820851;
    public static final int indicator_null_error = 2131820852;
    public static final int is_cancel_order = 2131820856;
    public static final int is_delete_passenger = 2131820857;
    public static final int issuing_tickets = 2131820858;
    public static final int item_view_role_description = 2131820859;
    public static final int know = 2131820860;
    public static final int lib_add_passenger = 2131820861;
    public static final int loading = 2131820862;
    public static final int location_not_in_service = 2131820863;
    public static final int login_register = 2131820865;
    public static final int look_driver_location = 2131820866;
    public static final int look_now = 2131820867;
    /**
     * The m3_ fields run from 2131820868 to 2131820882, and the material_ fields that follow start
     * at 2131820885. Both groups are plain string IDs, so reading them goes through the same
     * string lookup as any other entry in this class.
     */
    public static final int m3_ref_typeface_brand_medium = 2131820868;
    public static final int m3_ref_typeface_brand_regular = 2131820869;
    public static final int m3_ref_typeface_plain_medium = 2131820870;
    public static final int m3_ref_typeface_plain_regular = 2131820871;
    public static final int m3_sys_motion_easing_emphasized = 2131820872;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131820873;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131820874;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131820875;
    public static final int m3_sys_motion_easing_legacy = 2131820876;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131820877;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131820878;
    public static final int m3_sys_motion_easing_linear = 2131820879;
    public static final int m3_sys_motion_easing_standard = 2131820880;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131820881;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131820882;
    public static final int material_clock_display_divider = 2131820885;
    public static final int material_clock_toggle_content_description = 2131820886;
    public static final int material_hour_24h_suffix = 2131820887;
    public static final int material_hour_selection = 2131820888;
    public static final int material_hour_suffix = 2131820889;
    public static final int material_minute_selection = 2131820890;
    public static final int material_minute_suffix = 2131820891;
    public static final int material_motion_easing_accelerated = 2131820892;
    public static final int material_motion_easing_decelerated = 2131820893;
    public static final int material_motion_easing_emphasized = 2131820894;
    public static final int material_motion_easing_linear = 2131820895;
    public static final int material_motion_easing_standard = 2131820896;
    public static final int material_slider_range_end = 2131820897;
    public static final int material_slider_range_start = 2131820898;
    public static final int material_slider_value = 2131820899;
    public static final int material_timepicker_am = 2131820900;
    public static final int material_timepicker_clock_mode_description = 2131820901;
    public static final int material_timepicker_hour = 2131820902;
    public static final int material_timepicker_minute = 2131820903;
    public static final int material_timepicker_pm = 2131820904;
    public static final int material_timepicker_select_time = 2131820905;
    public static final int material_timepicker_text_input_mode_description = 2131820906;
    /**
     * mobile_number holds 2131820907 and the next field holds 2131821025, a step of 118. That is
     * the widest jump between neighbours anywhere in the table.
     */
    public static final int mobile_number = 2131820907;
    /**
     * The mtrl_ fields, from here to mtrl_timepicker_confirm, form one unbroken run of 62 fields
     * on the consecutive values 2131821025 to 2131821086.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821025;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131821026;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131821027;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131821028;
    public static final int mtrl_checkbox_button_icon_path_name = 2131821029;
    public static final int mtrl_checkbox_button_path_checked = 2131821030;
    public static final int mtrl_checkbox_button_path_group_name = 2131821031;
    public static final int mtrl_checkbox_button_path_name = 2131821032;
    public static final int mtrl_checkbox_button_path_unchecked = 2131821033;
    public static final int mtrl_checkbox_state_description_checked = 2131821034;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131821035;
    public static final int mtrl_checkbox_state_description_unchecked = 2131821036;
    public static final int mtrl_chip_close_icon_content_description = 2131821037;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821038;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821039;
    public static final int mtrl_picker_a11y_next_month = 2131821040;
    public static final int mtrl_picker_a11y_prev_month = 2131821041;
    public static final int mtrl_picker_announce_current_range_selection = 2131821042;
    public static final int mtrl_picker_announce_current_selection = 2131821043;
    public static final int mtrl_picker_announce_current_selection_none = 2131821044;
    public static final int mtrl_picker_cancel = 2131821045;
    public static final int mtrl_picker_confirm = 2131821046;
    public static final int mtrl_picker_date_header_selected = 2131821047;
    public static final int mtrl_picker_date_header_title = 2131821048;
    public static final int mtrl_picker_date_header_unselected = 2131821049;
    public static final int mtrl_picker_day_of_week_column_header = 2131821050;
    public static final int mtrl_picker_end_date_description = 2131821051;
    public static final int mtrl_picker_invalid_format = 2131821052;
    public static final int mtrl_picker_invalid_format_example = 2131821053;
    public static final int mtrl_picker_invalid_format_use = 2131821054;
    public static final int mtrl_picker_invalid_range = 2131821055;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131821056;
    public static final int mtrl_picker_navigate_to_year_description = 2131821057;
    public static final int mtrl_picker_out_of_range = 2131821058;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821059;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821060;
    public static final int mtrl_picker_range_header_selected = 2131821061;
    public static final int mtrl_picker_range_header_title = 2131821062;
    public static final int mtrl_picker_range_header_unselected = 2131821063;
    public static final int mtrl_picker_save = 2131821064;
    public static final int mtrl_picker_start_date_description = 2131821065;
    public static final int mtrl_picker_text_input_date_hint = 2131821066;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821067;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821068;
    public static final int mtrl_picker_text_input_day_abbr = 2131821069;
    public static final int mtrl_picker_text_input_month_abbr = 2131821070;
    public static final int mtrl_picker_text_input_year_abbr = 2131821071;
    public static final int mtrl_picker_today_description = 2131821072;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821073;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821074;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821075;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821076;
    public static final int mtrl_switch_thumb_group_name = 2131821077;
    public static final int mtrl_switch_thumb_path_checked = 2131821078;
    public static final int mtrl_switch_thumb_path_morphing = 2131821079;
    public static final int mtrl_switch_thumb_path_name = 2131821080;
    public static final int mtrl_switch_thumb_path_pressed = 2131821081;
    public static final int mtrl_switch_thumb_path_unchecked = 2131821082;
    public static final int mtrl_switch_track_decoration_path = 2131821083;
    public static final int mtrl_switch_track_path = 2131821084;
    /**
     * mtrl_timepicker_cancel (2131821085) and mtrl_timepicker_confirm (2131821086) sit 40 above
     * mtrl_picker_cancel (2131821045) and mtrl_picker_confirm (2131821046). They are independent
     * entries, not the same pair reused.
     */
    public static final int mtrl_timepicker_cancel = 2131821085;
    public static final int mtrl_timepicker_confirm = 2131821086;
    public static final int need_location = 2131821087;
    public static final int net_city_phone_tip = 2131821088;
    public static final int network_error = 2131821090;
    public static final int next = 2131821091;
    public static final int no_ticket = 2131821093;
    public static final int not_search_data = 2131821094;
    public static final int oline_order_detail_comment = 2131821101;
    public static final int online_car = 2131821102;
    public static final int online_home_title = 2131821103;
    public static final int online_order_list = 2131821104;
    public static final int only_look_hire = 2131821105;
    public static final int open_wifi = 2131821106;
    public static final int open_wifi_tip = 2131821107;
    public static final int order_amount = 2131821108;
    public static final int order_cancelled = 2131821109;
    public static final int order_cancelled_by_driver = 2131821110;
    public static final int order_ensure = 2131821112;
    public static final int order_information = 2131821114;
    public static final int order_list = 2131821115;
    public static final int order_list_empty = 2131821116;
    public static final int order_number = 2131821117;
    public static final int order_running = 2131821118;
    public static final int order_time = 2131821119;
    public static final int passenger_disabled_tip = 2131821120;
    public static final int passenger_information = 2131821121;
    public static final int passenger_name = 2131821122;
    public static final int passenger_type = 2131821123;
    public static final int passengers_count = 2131821124;
    public static final int password_toggle_content_description = 2131821125;
    public static final int path_password_eye = 2131821126;
    public static final int path_password_eye_mask_strike_through = 2131821127;
    public static final int path_password_eye_mask_visible = 2131821128;
    public static final int path_password_strike_through = 2131821129;
    public static final int pay_by_other = 2131821130;
    public static final int pay_compensation = 2131821131;
    public static final int pay_ensure = 2131821133;
    public static final int paying = 2131821137;
    /**
     * The fields from pleas_call_customer_service at 2131821141 to please_set_real_name at
     * 2131821169 are 29 fields on 29 consecutive values. The shorter pleas_ prefix sorts just
     * ahead of the please_ names, which is why this field opens the run.
     */
    public static final int pleas_call_customer_service = 2131821141;
    public static final int please_buy_again = 2131821142;
    public static final int please_choice_city_first = 2131821143;
    public static final int please_choice_id_number = 2131821144;
    public static final int please_choice_id_type = 2131821145;
    public static final int please_choice_refund_count = 2131821146;
    public static final int please_choice_refund_passenger = 2131821147;
    public static final int please_choose = 2131821148;
    public static final int please_complete_information = 2131821149;
    public static final int please_contact_customer_service = 2131821150;
    public static final int please_enter_correct_mobile_number = 2131821151;
    public static final int please_enter_up_point = 2131821152;
    public static final int please_enter_verification_code = 2131821153;
    public static final int please_enter_your_phone_number = 2131821154;
    public static final int please_fill_contact_number = 2131821155;
    public static final int please_fill_mobile_number_1 = 2131821156;
    public static final int please_fill_mobile_phone = 2131821157;
    public static final int please_fill_passenger_name = 2131821158;
    public static final int please_input_password = 2131821159;
    public static final int please_input_password_tip = 2131821160;
    public static final int please_read_and_agreed_hire = 2131821161;
    public static final int please_read_and_agreed_quick = 2131821162;
    public static final int please_select_car = 2131821163;
    public static final int please_select_down = 2131821164;
    public static final int please_select_passenger = 2131821165;
    public static final int please_select_pick_up_time = 2131821166;
    public static final int please_select_start_time = 2131821167;
    public static final int please_select_up = 2131821168;
    public static final int please_set_real_name = 2131821169;
    public static final int price_contact = 2131821175;
    public static final int price_not_contact = 2131821176;
    public static final int query_list = 2131821177;
    public static final int real_amount = 2131821178;
    public static final int recommend = 2131821180;
    public static final int refund_success = 2131821181;
    public static final int register_phone = 2131821182;
    public static final int result_back_to_comment = 2131821184;
    public static final int result_fail_tip = 2131821185;
    public static final int result_fail_title = 2131821186;
    public static final int result_review_comment = 2131821187;
    public static final int result_success_tip = 2131821188;
    public static final int result_success_title = 2131821189;
    public static final int save = 2131821190;
    public static final int search = 2131821191;
    public static final int search_menu_title = 2131821192;
    public static final int searchbar_scrolling_view_behavior = 2131821193;
    public static final int searchview_clear_text_content_description = 2131821194;
    public static final int searchview_navigation_content_description = 2131821195;
    public static final int secret_protocol = 2131821196;
    public static final int seek_help = 2131821197;
    public static final int select_departure = 2131821198;
    public static final int select_departure_date = 2131821199;
    public static final int select_destination = 2131821200;
    public static final int select_down = 2131821201;
    public static final int select_image = 2131821202;
    public static final int select_refunded_passenger = 2131821203;
    public static final int select_up = 2131821204;
    public static final int select_up_down_point = 2131821205;
    public static final int selected_address_not_in_service = 2131821206;
    public static final int selection_date = 2131821207;
    public static final int self = 2131821208;
    public static final int set_departure = 2131821210;
    public static final int set_destination = 2131821211;
    public static final int side_sheet_accessibility_pane_title = 2131821213;
    public static final int side_sheet_behavior = 2131821214;
    public static final int start_drive = 2131821215;
    public static final int status_bar_notification_info_overflow = 2131821216;
    public static final int submit_order = 2131821217;
    public static final int system_is_issuing_tickets = 2131821218;
    public static final int take_time = 2131821221;
    public static final int think_again = 2131821222;
    public static final int ticket_booking = 2131821224;
    public static final int ticket_fail = 2131821226;
    public static final int ticket_member_tip_1 = 2131821227;
    public static final int ticket_member_tip_2 = 2131821228;
    public static final int ticket_member_tip_3 = 2131821229;
    public static final int ticket_price = 2131821232;
    public static final int ticket_result = 2131821234;
    public static final int ticket_success = 2131821239;
    /**
     * ticket_success holds 2131821239 and this field holds 2131821248, a step of nine. As
     * elsewhere, position in the listing says nothing fixed about the distance to the next value.
     */
    public static final int toast_card_number_is_wrong = 2131821248;
    public static final int toast_location_permission_denied = 2131821254;
    public static final int toast_name_is_wrong = 2131821256;
    public static final int toast_phone_is_wrong = 2131821260;
    /**
     * today (2131821262) and tomorrow (2131821263) are adjacent here. A caller that works out a
     * day offset must still pick the field by name, because adding an offset to an ID is not how
     * these entries are looked up.
     */
    public static final int today = 2131821262;
    public static final int tomorrow = 2131821263;
    public static final int total_refund_amount = 2131821264;
    public static final int travel_message = 2131821268;
    public static final int up_point = 2131821273;
    public static final int use_time = 2131821275;
    public static final int wait_driver = 2131821276;
    public static final int wait_find_car = 2131821277;
    /**
     * The five where_ fields hold the consecutive values 2131821279 to 2131821283. They close the
     * table, and the last of them carries its highest ID.
     */
    public static final int where_are_you_going = 2131821279;
    public static final int where_are_you_start = 2131821280;
    public static final int where_down = 2131821281;
    public static final int where_going = 2131821282;
    /**
     * This is the highest value, 2131821283, which is 739 above the first field and 15662364 below
     * Integer.MAX_VALUE, so every ID fits a plain int and stays positive. Each value is larger
     * than the one listed before it, so no two fields share an ID.
     */
    public static final int where_up = 2131821283;

    /**
     * Private and empty, so no instance can be created outside the class. Callers read the static
     * fields directly, and there is no instance state to set up.
     */
    private R$string(){

    }

}
