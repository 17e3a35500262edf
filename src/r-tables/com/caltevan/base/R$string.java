/*
 * Holds the integer IDs of every string resource this package refers to, so code can look up text
 * by a constant name instead of a literal number. Each value uses the Android 0xPPTTEEEE resource
 * ID layout: package byte 0x7f, type byte 0x11 common to all entries, and a 16-bit entry index.
 * Names run in ascending character order and their values rise with them. That makes a misplaced
 * or hand-edited number easy to spot: it breaks the rising sequence. No value is computed at run
 * time, so these compile-time constants are the only state.
 */
package com.caltevan.base;

/**
 * Final with a private constructor, so it acts only as a namespace for constants and has no
 * instances or subclasses.
 */
public final class R$string {
  /**
   * The first ID is 0x7f110000, which is 2131820544 in decimal (127 × 16777216 plus 17 × 65536).
   * No constant here is zero, the value Android treats as no resource.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  /**
   * The abc_ entries take 27 consecutive indices, 0x0000 through 0x001a, with no gaps between
   * them.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * After the abc_ block the index skips from 0x001a to 0x001f (26 to 31). A gap is harmless as
   * long as each constant matches the index the packaged resource table assigns.
   */
  public static final int add_child_tip = 0x7f11001f;

  public static final int add_contact_child_tip = 0x7f110021;

  public static final int add_id_type = 0x7f110022;

  public static final int add_on_card_last = 0x7f110023;

  public static final int add_passenger_1 = 0x7f110024;

  public static final int adult = 0x7f110025;

  /**
   * The index moves from 0x0025 (adult) to 0x002c here. The sort still holds, since "an" follows
   * "ad".
   */
  public static final int androidx_startup = 0x7f11002c;

  public static final int app_name = 0x7f11002d;

  public static final int appbar_scrolling_view_behavior = 0x7f11002e;

  public static final int back_protocol = 0x7f11003a;

  public static final int banner_adapter_null_error = 0x7f11003b;

  public static final int banner_adapter_use_error = 0x7f11003c;

  public static final int base_carry_tip = 0x7f11003d;

  public static final int bind_phone = 0x7f11003e;

  public static final int bottom_sheet_behavior = 0x7f110044;

  public static final int bottomsheet_action_collapse = 0x7f110045;

  public static final int bottomsheet_action_expand = 0x7f110046;

  public static final int bottomsheet_action_expand_halfway = 0x7f110047;

  public static final int bottomsheet_drag_handle_clicked = 0x7f110048;

  public static final int bottomsheet_drag_handle_content_description = 0x7f110049;

  public static final int brvah_app_name = 0x7f11004a;

  public static final int brvah_load_end = 0x7f11004b;

  public static final int brvah_load_failed = 0x7f11004c;

  public static final int brvah_loading = 0x7f11004d;

  public static final int buy_train_must_fill_phone = 0x7f110051;

  /**
   * Its value is 0x7f110056.
   */
  public static final int cancel = 0x7f110056;

  /**
   * cancel (0x0056) and cancle (0x005c) are separate names with separate IDs, and each resolves
   * only to its own string. cancle sorts after cancel because l follows e.
   */
  public static final int cancle = 0x7f11005c;

  public static final int cannot_load_image = 0x7f11005d;

  /**
   * The index leaps from 0x005d to 0x00bb (93 to 187), the largest single jump in this table.
   * Values need not be dense, only consistent with the resource table.
   */
  public static final int carry_child = 0x7f1100bb;

  public static final int change_phone = 0x7f1100be;

  public static final int character_counter_content_description = 0x7f1100c0;

  public static final int character_counter_overflowed_content_description = 0x7f1100c1;

  public static final int character_counter_pattern = 0x7f1100c2;

  public static final int child_buy_train_must_fill_phone = 0x7f1100c4;

  public static final int clear_text_end_icon_content_description = 0x7f1100d0;

  public static final int common_passenger = 0x7f1100d4;

  public static final int contact_phone = 0x7f1100de;

  public static final int edit_passenger = 0x7f1100e7;

  public static final int ensure = 0x7f1100ea;

  public static final int error_a11y_label = 0x7f1100ed;

  public static final int error_icon_content_description = 0x7f1100ee;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100f6;

  public static final int fab_transformation_scrim_behavior = 0x7f1100f7;

  public static final int fab_transformation_sheet_behavior = 0x7f1100f8;

  public static final int get_verification_code_again = 0x7f110101;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f11010a;

  /**
   * Several icon_ names here also exist in the mipmap table, among them icon_delete, icon_down,
   * icon_next and icon_up. Their IDs differ in the type byte, for example 0x7f110115 here against
   * 0x7f0e0147 there, so the two never collide.
   */
  public static final int icon_add = 0x7f110110;

  public static final int icon_after = 0x7f110111;

  public static final int icon_before = 0x7f110112;

  public static final int icon_content_description = 0x7f110113;

  public static final int icon_date = 0x7f110114;

  public static final int icon_delete = 0x7f110115;

  public static final int icon_down = 0x7f110116;

  public static final int icon_down_triangle = 0x7f110117;

  public static final int icon_horn = 0x7f110118;

  /**
   * icon_location_1 to icon_location_3 hold consecutive indices 0x011a to 0x011c. 0x0119 is
   * skipped after icon_horn at 0x0118.
   */
  public static final int icon_location_1 = 0x7f11011a;

  public static final int icon_location_2 = 0x7f11011b;

  public static final int icon_location_3 = 0x7f11011c;

  public static final int icon_next = 0x7f11011d;

  public static final int icon_reduce = 0x7f11011e;

  public static final int icon_scan = 0x7f110120;

  public static final int icon_sort = 0x7f110121;

  public static final int icon_sort_change = 0x7f110122;

  public static final int icon_sort_down = 0x7f110123;

  public static final int icon_sort_ticket = 0x7f110124;

  public static final int icon_sort_time = 0x7f110125;

  public static final int icon_sort_up = 0x7f110126;

  public static final int icon_start = 0x7f110127;

  public static final int icon_time = 0x7f11012b;

  public static final int icon_up = 0x7f11012c;

  public static final int icon_up_triangle = 0x7f11012d;

  public static final int icon_warn = 0x7f11012e;

  /**
   * id_number sorts before id_type because n precedes t, giving 0x0130 and 0x0131.
   */
  public static final int id_number = 0x7f110130;

  public static final int id_type = 0x7f110131;

  public static final int indicator_color_error = 0x7f110133;

  public static final int indicator_null_error = 0x7f110134;

  public static final int is_delete_passenger = 0x7f110139;

  public static final int item_view_role_description = 0x7f11013b;

  public static final int know = 0x7f11013c;

  public static final int lib_add_passenger = 0x7f11013d;

  public static final int login_register = 0x7f110141;

  /**
   * m3_ names sort ahead of material_ names because the digit 3 (0x33) ranks below the letter a
   * (0x61). So m3_ entries occupy 0x0144 to 0x0152 before material_ begins at 0x0155.
   */
  public static final int m3_ref_typeface_brand_medium = 0x7f110144;

  public static final int m3_ref_typeface_brand_regular = 0x7f110145;

  public static final int m3_ref_typeface_plain_medium = 0x7f110146;

  public static final int m3_ref_typeface_plain_regular = 0x7f110147;

  public static final int m3_sys_motion_easing_emphasized = 0x7f110148;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f110149;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f11014a;

  /**
   * Its value is 0x7f11014b.
   */
  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f11014b;

  public static final int m3_sys_motion_easing_legacy = 0x7f11014c;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f11014d;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f11014e;

  public static final int m3_sys_motion_easing_linear = 0x7f11014f;

  public static final int m3_sys_motion_easing_standard = 0x7f110150;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f110151;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f110152;

  public static final int material_clock_display_divider = 0x7f110155;

  public static final int material_clock_toggle_content_description = 0x7f110156;

  public static final int material_hour_24h_suffix = 0x7f110157;

  public static final int material_hour_selection = 0x7f110158;

  public static final int material_hour_suffix = 0x7f110159;

  public static final int material_minute_selection = 0x7f11015a;

  public static final int material_minute_suffix = 0x7f11015b;

  public static final int material_motion_easing_accelerated = 0x7f11015c;

  public static final int material_motion_easing_decelerated = 0x7f11015d;

  public static final int material_motion_easing_emphasized = 0x7f11015e;

  public static final int material_motion_easing_linear = 0x7f11015f;

  public static final int material_motion_easing_standard = 0x7f110160;

  public static final int material_slider_range_end = 0x7f110161;

  public static final int material_slider_range_start = 0x7f110162;

  public static final int material_slider_value = 0x7f110163;

  public static final int material_timepicker_am = 0x7f110164;

  public static final int material_timepicker_clock_mode_description = 0x7f110165;

  public static final int material_timepicker_hour = 0x7f110166;

  public static final int material_timepicker_minute = 0x7f110167;

  public static final int material_timepicker_pm = 0x7f110168;

  public static final int material_timepicker_select_time = 0x7f110169;

  public static final int material_timepicker_text_input_mode_description = 0x7f11016a;

  /**
   * The index jumps from 0x016a to 0x01e1 (362 to 481) between the last material_ entry and the
   * first mtrl_ entry. A similarly named plurals resource exists under type 0x0f as 0x7f0f0000,
   * which is a different ID from this string.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1101e1;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f1101e2;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1101e3;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1101e4;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f1101e5;

  public static final int mtrl_checkbox_button_path_checked = 0x7f1101e6;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f1101e7;

  public static final int mtrl_checkbox_button_path_name = 0x7f1101e8;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f1101e9;

  public static final int mtrl_checkbox_state_description_checked = 0x7f1101ea;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f1101eb;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f1101ec;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1101ed;

  /**
   * mtrl_exceed_max_badge_number_content_description (0x01ee) and
   * mtrl_exceed_max_badge_number_suffix (0x01ef) are adjacent, because "c" precedes "s" after the
   * shared prefix.
   */
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1101ee;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1101ef;

  public static final int mtrl_picker_a11y_next_month = 0x7f1101f0;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1101f1;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f1101f2;

  public static final int mtrl_picker_announce_current_selection = 0x7f1101f3;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f1101f4;

  public static final int mtrl_picker_cancel = 0x7f1101f5;

  public static final int mtrl_picker_confirm = 0x7f1101f6;

  public static final int mtrl_picker_date_header_selected = 0x7f1101f7;

  public static final int mtrl_picker_date_header_title = 0x7f1101f8;

  public static final int mtrl_picker_date_header_unselected = 0x7f1101f9;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1101fa;

  public static final int mtrl_picker_end_date_description = 0x7f1101fb;

  public static final int mtrl_picker_invalid_format = 0x7f1101fc;

  public static final int mtrl_picker_invalid_format_example = 0x7f1101fd;

  public static final int mtrl_picker_invalid_format_use = 0x7f1101fe;

  public static final int mtrl_picker_invalid_range = 0x7f1101ff;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f110200;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110201;

  public static final int mtrl_picker_out_of_range = 0x7f110202;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110203;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110204;

  public static final int mtrl_picker_range_header_selected = 0x7f110205;

  public static final int mtrl_picker_range_header_title = 0x7f110206;

  public static final int mtrl_picker_range_header_unselected = 0x7f110207;

  public static final int mtrl_picker_save = 0x7f110208;

  public static final int mtrl_picker_start_date_description = 0x7f110209;

  public static final int mtrl_picker_text_input_date_hint = 0x7f11020a;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11020b;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11020c;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f11020d;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f11020e;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f11020f;

  public static final int mtrl_picker_today_description = 0x7f110210;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110211;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110212;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110213;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110214;

  public static final int mtrl_switch_thumb_group_name = 0x7f110215;

  public static final int mtrl_switch_thumb_path_checked = 0x7f110216;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f110217;

  public static final int mtrl_switch_thumb_path_name = 0x7f110218;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f110219;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f11021a;

  public static final int mtrl_switch_track_decoration_path = 0x7f11021b;

  public static final int mtrl_switch_track_path = 0x7f11021c;

  public static final int mtrl_timepicker_cancel = 0x7f11021d;

  public static final int mtrl_timepicker_confirm = 0x7f11021e;

  /**
   * next follows mtrl_timepicker_confirm at 0x021e after a gap of four indices, landing at 0x0223.
   */
  public static final int next = 0x7f110223;

  public static final int passenger_disabled_tip = 0x7f110240;

  public static final int passenger_name = 0x7f110242;

  public static final int passenger_type = 0x7f110243;

  /**
   * password_toggle_content_description (0x0245) sorts after passenger_type (0x0243), because the
   * letter w follows e at the sixth character.
   */
  public static final int password_toggle_content_description = 0x7f110245;

  public static final int path_password_eye = 0x7f110246;

  public static final int path_password_eye_mask_strike_through = 0x7f110247;

  public static final int path_password_eye_mask_visible = 0x7f110248;

  public static final int path_password_strike_through = 0x7f110249;

  /**
   * please_choice_id_number (0x0258) precedes please_choice_id_type (0x0259), and
   * please_complete_information follows at 0x025d because "co" sorts after "ch".
   */
  public static final int please_choice_id_number = 0x7f110258;

  public static final int please_choice_id_type = 0x7f110259;

  public static final int please_complete_information = 0x7f11025d;

  public static final int please_enter_verification_code = 0x7f110261;

  public static final int please_enter_your_phone_number = 0x7f110262;

  public static final int please_fill_mobile_number_1 = 0x7f110264;

  public static final int please_fill_mobile_phone = 0x7f110265;

  public static final int please_fill_passenger_name = 0x7f110266;

  /**
   * please_input_password (0x0267) comes directly before please_input_password_tip (0x0268),
   * because a name sorts ahead of any longer name that begins with it.
   */
  public static final int please_input_password = 0x7f110267;

  public static final int please_input_password_tip = 0x7f110268;

  public static final int please_set_real_name = 0x7f110271;

  public static final int recommend = 0x7f11027c;

  public static final int register_phone = 0x7f11027e;

  public static final int result_back_to_comment = 0x7f110280;

  public static final int result_fail_tip = 0x7f110281;

  public static final int result_fail_title = 0x7f110282;

  public static final int result_review_comment = 0x7f110283;

  public static final int result_success_tip = 0x7f110284;

  public static final int result_success_title = 0x7f110285;

  public static final int save = 0x7f110286;

  /**
   * search_menu_title (0x0288) precedes searchbar_scrolling_view_behavior (0x0289), because the
   * underscore ranks below the letter b.
   */
  public static final int search_menu_title = 0x7f110288;

  public static final int searchbar_scrolling_view_behavior = 0x7f110289;

  public static final int searchview_clear_text_content_description = 0x7f11028a;

  public static final int searchview_navigation_content_description = 0x7f11028b;

  public static final int secret_protocol = 0x7f11028c;

  public static final int select_image = 0x7f110292;

  /**
   * self (0x0298) follows select_image (0x0292), because f sorts after e at the fourth character.
   */
  public static final int self = 0x7f110298;

  public static final int side_sheet_accessibility_pane_title = 0x7f11029d;

  public static final int side_sheet_behavior = 0x7f11029e;

  public static final int status_bar_notification_info_overflow = 0x7f1102a0;

  public static final int submit_order = 0x7f1102a1;

  /**
   * The toast_ entries are not consecutive: 0x02c0, 0x02c8 and 0x02cc leave other indices between
   * them.
   */
  public static final int toast_card_number_is_wrong = 0x7f1102c0;

  public static final int toast_name_is_wrong = 0x7f1102c8;

  public static final int toast_phone_is_wrong = 0x7f1102cc;

  public static final int use_time = 0x7f1102db;

  public static final int where_are_you_going = 0x7f1102df;

  /**
   * The last ID is 0x7f1102e0, entry index 736. So 253 constants spread over indices 0 to 736.
   */
  public static final int where_are_you_start = 0x7f1102e0;

  /**
   * Private, so members are read only as static fields, for example R$string.save.
   */
  private R$string() {
  }
}
