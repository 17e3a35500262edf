/*
 * Maps string resource names to fixed int IDs, so Java code can refer to each string by a constant
 * instead of by its text. Every field is a static final int built the same way: 0x7f in the top
 * byte, 0x11 in the next byte, and an entry index in the low 16 bits. Callers pass one of these
 * IDs to an API such as Resources.getString, which looks up the text at run time. The class holds
 * no state and has no methods, so there is no call order to keep.
 */
package com.caltevan.lib;

/**
 * Because the fields are compile-time constants, javac copies their values into every class that
 * reads them; if an ID here changes, those classes must be recompiled or they keep the old number.
 */
public final class R$string {
    /**
     * An ID decodes by shifts and masks: for 0x7f110000, >>> 24 gives 0x7f, (>>> 16) & 0xff gives
     * 0x11, and & 0xffff gives 0, the lowest entry index in this table.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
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
     * abc_toolbar_collapse_description above is entry 0x1a (26), and this field jumps to 0x2c
     * (44), so indices are not contiguous and an ID must never be computed from a neighbour's
     * value.
     */
    public static final int androidx_startup = 0x7f11002c;
    /**
     * Fields are listed in name order, and their IDs rise strictly with that order all the way
     * down the table, so every value is distinct and any two can serve as separate case labels in
     * one switch statement.
     */
    public static final int app_name = 0x7f11002d;
    public static final int appbar_scrolling_view_behavior = 0x7f11002e;
    /**
     * Adding 1 to banner_adapter_null_error (0x7f11003b, entry 59) gives 0x7f11003c, which is the
     * next field, but that adjacency holds only where the table shows it.
     */
    public static final int banner_adapter_null_error = 0x7f11003b;
    public static final int banner_adapter_use_error = 0x7f11003c;
    public static final int bottom_sheet_behavior = 0x7f110044;
    public static final int bottomsheet_action_collapse = 0x7f110045;
    public static final int bottomsheet_action_expand = 0x7f110046;
    public static final int bottomsheet_action_expand_halfway = 0x7f110047;
    public static final int bottomsheet_drag_handle_clicked = 0x7f110048;
    public static final int bottomsheet_drag_handle_content_description = 0x7f110049;
    /**
     * The four brvah entries run from 0x4a to 0x4d, entries 74 to 77, with no gap.
     */
    public static final int brvah_app_name = 0x7f11004a;
    public static final int brvah_load_end = 0x7f11004b;
    public static final int brvah_load_failed = 0x7f11004c;
    public static final int brvah_loading = 0x7f11004d;
    /**
     * cancel at entry 0x56 (86) and cancle at 0x5c (92) are separate fields with separate IDs;
     * code that means one must use that exact name.
     */
    public static final int cancel = 0x7f110056;
    public static final int cancle = 0x7f11005c;
    public static final int cannot_load_image = 0x7f11005d;
    /**
     * After cannot_load_image at entry 0x5d (93), the index sequence jumps to 0xc0 (192) here.
     */
    public static final int character_counter_content_description = 0x7f1100c0;
    public static final int character_counter_overflowed_content_description = 0x7f1100c1;
    public static final int character_counter_pattern = 0x7f1100c2;
    public static final int clear_text_end_icon_content_description = 0x7f1100d0;
    /**
     * ensure is entry 0xea (234); lookups go by this number, not by the field name, which no
     * longer appears in callers once javac inlines the constant.
     */
    public static final int ensure = 0x7f1100ea;
    public static final int error_a11y_label = 0x7f1100ed;
    public static final int error_icon_content_description = 0x7f1100ee;
    public static final int exposed_dropdown_menu_content_description = 0x7f1100f6;
    public static final int fab_transformation_scrim_behavior = 0x7f1100f7;
    public static final int fab_transformation_sheet_behavior = 0x7f1100f8;
    /**
     * hide_bottom_view_on_scroll_behavior at 0x10a (266) comes directly before the icon_ group,
     * which starts at 0x110.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f11010a;
    /**
     * The icon_ fields run from 0x110 (272) to 0x12d (301) but skip some indices, for example
     * 0x115 between icon_date and icon_down.
     */
    public static final int icon_add = 0x7f110110;
    public static final int icon_after = 0x7f110111;
    public static final int icon_before = 0x7f110112;
    public static final int icon_content_description = 0x7f110113;
    public static final int icon_date = 0x7f110114;
    public static final int icon_down = 0x7f110116;
    public static final int icon_down_triangle = 0x7f110117;
    public static final int icon_horn = 0x7f110118;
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
    public static final int indicator_color_error = 0x7f110133;
    public static final int indicator_null_error = 0x7f110134;
    public static final int item_view_role_description = 0x7f11013b;
    /**
     * The m3_ group starts at entry 0x144 (324); all IDs here share the upper 0x7f11, so comparing
     * full IDs and comparing entry indices give the same order.
     */
    public static final int m3_ref_typeface_brand_medium = 0x7f110144;
    public static final int m3_ref_typeface_brand_regular = 0x7f110145;
    public static final int m3_ref_typeface_plain_medium = 0x7f110146;
    public static final int m3_ref_typeface_plain_regular = 0x7f110147;
    public static final int m3_sys_motion_easing_emphasized = 0x7f110148;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f110149;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f11014a;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f11014b;
    public static final int m3_sys_motion_easing_legacy = 0x7f11014c;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f11014d;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f11014e;
    public static final int m3_sys_motion_easing_linear = 0x7f11014f;
    public static final int m3_sys_motion_easing_standard = 0x7f110150;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f110151;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f110152;
    /**
     * The material_ entries span 0x155 to 0x16a, 341 to 362, all 22 of them consecutive.
     */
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
     * The mtrl_ entries start at 0x1e1 (481) and run without a break to 0x21e (542), covering
     * badge, checkbox, chip, picker, switch and timepicker names.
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
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1101ee;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1101ef;
    /**
     * The mtrl_picker entries occupy 0x1f0 through 0x214 (496 to 532), 37 consecutive indices in
     * the same order as their names.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f1101f0;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1101f1;
    public static final int mtrl_picker_announce_current_range_selection = 0x7f1101f2;
    public static final int mtrl_picker_announce_current_selection = 0x7f1101f3;
    public static final int mtrl_picker_announce_current_selection_none = 0x7f1101f4;
    /**
     * mtrl_picker_cancel (0x7f1101f5) and cancel (0x7f110056) are different IDs, so a lookup with
     * one never resolves to the other's entry.
     */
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
    /**
     * The eight mtrl_switch entries take 0x215 to 0x21c (533 to 540), directly after the last
     * picker entry at 0x214.
     */
    public static final int mtrl_switch_thumb_group_name = 0x7f110215;
    public static final int mtrl_switch_thumb_path_checked = 0x7f110216;
    public static final int mtrl_switch_thumb_path_morphing = 0x7f110217;
    public static final int mtrl_switch_thumb_path_name = 0x7f110218;
    public static final int mtrl_switch_thumb_path_pressed = 0x7f110219;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7f11021a;
    public static final int mtrl_switch_track_decoration_path = 0x7f11021b;
    public static final int mtrl_switch_track_path = 0x7f11021c;
    /**
     * mtrl_timepicker_cancel and mtrl_timepicker_confirm at 0x21d and 0x21e end the mtrl_ run; the
     * next field, password_toggle_content_description, jumps to 0x245.
     */
    public static final int mtrl_timepicker_cancel = 0x7f11021d;
    public static final int mtrl_timepicker_confirm = 0x7f11021e;
    /**
     * password_toggle_content_description and the four path_password fields form one run from
     * 0x245 to 0x249 (581 to 585).
     */
    public static final int password_toggle_content_description = 0x7f110245;
    public static final int path_password_eye = 0x7f110246;
    public static final int path_password_eye_mask_strike_through = 0x7f110247;
    public static final int path_password_eye_mask_visible = 0x7f110248;
    public static final int path_password_strike_through = 0x7f110249;
    /**
     * save sits at entry 0x286 (646); its full ID is (0x7f << 24) | (0x11 << 16) | 0x286 =
     * 0x7f110286.
     */
    public static final int save = 0x7f110286;
    public static final int search_menu_title = 0x7f110288;
    public static final int searchbar_scrolling_view_behavior = 0x7f110289;
    public static final int searchview_clear_text_content_description = 0x7f11028a;
    public static final int searchview_navigation_content_description = 0x7f11028b;
    public static final int select_image = 0x7f110292;
    public static final int side_sheet_accessibility_pane_title = 0x7f11029d;
    public static final int side_sheet_behavior = 0x7f11029e;
    public static final int status_bar_notification_info_overflow = 0x7f1102a0;
    /**
     * submit_order has the highest entry in this table, 0x2a1 (673), so every ID in this class
     * lies between 0x7f110000 and 0x7f1102a1 inclusive.
     */
    public static final int submit_order = 0x7f1102a1;

    /**
     * The private constructor stops any instance from being made, since the class only carries
     * static constants; because the class is final, it also cannot be subclassed.
     */
    private R$string() {
    }
}
