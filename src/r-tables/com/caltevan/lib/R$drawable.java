/*
 * Lists the int IDs of drawable resources, each a compile-time constant with package byte 0x7f and
 * type byte 0x08, to be read by field name wherever a drawable ID is needed. Fields are in name
 * order and their entry indices rise with them, from 0x0029 to 0x0398, but with many skips. No ID
 * can be found by offsetting another or by counting fields. Because the constants are inlined into
 * every class that reads them, changing a value here reaches those classes only when they are
 * recompiled.
 */
package com.caltevan.lib;

/**
 * Being final with a private constructor, the class is a pure namespace. No field depends on
 * another, so they can be read in any order.
 */
public final class R$drawable {
  /**
   * 0x7f080029 splits into package 0x7f, type 0x08 and entry 0x0029, which is 41 decimal. This
   * table's indices therefore start at 41, not 0.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;

  public static final int abc_action_bar_item_background_material = 0x7f08002a;

  public static final int abc_btn_borderless_material = 0x7f08002b;

  public static final int abc_btn_check_material = 0x7f08002c;

  public static final int abc_btn_check_material_anim = 0x7f08002d;

  /**
   * The suffixes _000 and _015 are only part of the names. The two fields hold separate IDs, 0x2e
   * and 0x2f, one apart, while the suffixes differ by 15, so a suffix cannot be used to compute an
   * ID.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;

  public static final int abc_btn_colored_material = 0x7f080030;

  public static final int abc_btn_default_mtrl_shape = 0x7f080031;

  public static final int abc_btn_radio_material = 0x7f080032;

  public static final int abc_btn_radio_material_anim = 0x7f080033;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;

  /**
   * The same holds for _00001 and _00012: their IDs, 0x36 and 0x37, are adjacent although the
   * suffixes differ by 11.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;

  public static final int abc_cab_background_internal_bg = 0x7f080038;

  public static final int abc_cab_background_top_material = 0x7f080039;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003a;

  public static final int abc_control_background_material = 0x7f08003b;

  public static final int abc_dialog_material_background = 0x7f08003c;

  public static final int abc_edit_text_material = 0x7f08003d;

  public static final int abc_ic_ab_back_material = 0x7f08003e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;

  public static final int abc_ic_clear_material = 0x7f080040;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;

  public static final int abc_ic_go_search_api_material = 0x7f080042;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;

  public static final int abc_ic_menu_overflow_material = 0x7f080045;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080048;

  public static final int abc_ic_search_api_material = 0x7f080049;

  public static final int abc_ic_voice_search_api_material = 0x7f08004a;

  public static final int abc_item_background_holo_dark = 0x7f08004b;

  public static final int abc_item_background_holo_light = 0x7f08004c;

  public static final int abc_list_divider_material = 0x7f08004d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08004e;

  public static final int abc_list_focused_holo = 0x7f08004f;

  public static final int abc_list_longpressed_holo = 0x7f080050;

  public static final int abc_list_pressed_holo_dark = 0x7f080051;

  public static final int abc_list_pressed_holo_light = 0x7f080052;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080053;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080054;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080055;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080056;

  public static final int abc_list_selector_holo_dark = 0x7f080057;

  public static final int abc_list_selector_holo_light = 0x7f080058;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;

  public static final int abc_popup_background_mtrl_mult = 0x7f08005a;

  public static final int abc_ratingbar_indicator_material = 0x7f08005b;

  public static final int abc_ratingbar_material = 0x7f08005c;

  public static final int abc_ratingbar_small_material = 0x7f08005d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;

  /**
   * Likewise, _000 and _005 map to 0x5f and 0x60, one index apart.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080061;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080062;

  public static final int abc_seekbar_thumb_material = 0x7f080063;

  public static final int abc_seekbar_tick_mark_material = 0x7f080064;

  public static final int abc_seekbar_track_material = 0x7f080065;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080066;

  public static final int abc_spinner_textfield_background_material = 0x7f080067;

  public static final int abc_star_black_48dp = 0x7f080068;

  public static final int abc_star_half_black_48dp = 0x7f080069;

  public static final int abc_switch_thumb_material = 0x7f08006a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08006b;

  public static final int abc_tab_indicator_material = 0x7f08006c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006d;

  public static final int abc_text_cursor_material = 0x7f08006e;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08006f;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080070;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080071;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080072;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080073;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080075;

  public static final int abc_textfield_search_material = 0x7f080076;

  public static final int abc_vector_test = 0x7f080077;

  /**
   * This ends the unbroken run that began at abc_ab_share_pack_mtrl_alpha: 0x78 - 0x29 + 1 = 80
   * indices, one for each of the 80 fields from there to here.
   */
  public static final int actionbar_translucent = 0x7f080078;

  /**
   * The index jumps from 0x78 to 0x85, so the 12 indices 0x79 to 0x84 are taken by no field in
   * this class.
   */
  public static final int avd_hide_password = 0x7f080085;

  public static final int avd_show_password = 0x7f080086;

  public static final int background_map_popup = 0x7f080087;

  /**
   * 0x88 to 0x8a, three indices, are skipped between background_map_popup at 0x87 and this field
   * at 0x8b.
   */
  public static final int brvah_sample_footer_loading = 0x7f08008b;

  public static final int brvah_sample_footer_loading_progress = 0x7f08008c;

  /**
   * Index 0x8d is skipped between brvah_sample_footer_loading_progress at 0x8c and this field at
   * 0x8e. From here to camera_crop the run is unbroken.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08008e;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08008f;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080090;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080091;

  public static final int btn_orange_g_4 = 0x7f080092;

  public static final int btn_radio_off_mtrl = 0x7f080093;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080094;

  public static final int btn_radio_on_mtrl = 0x7f080095;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080096;

  public static final int camera_crop = 0x7f080097;

  /**
   * This is the largest skip near the start. camera_crop ends at 0x97 (151 decimal) and
   * cursor_blue sits at 0x154 (340), leaving 188 indices that no field here takes.
   */
  public static final int cursor_blue = 0x7f080154;

  /**
   * The cyclic_ fields hold 0x156, 0x159, 0x160, 0x163, 0x164 and 0x165. Gaps of one, two, six and
   * two indices between them mean neighbouring names are not neighbouring IDs.
   */
  public static final int cyclic_blue = 0x7f080156;

  public static final int cyclic_blue_trans = 0x7f080159;

  public static final int cyclic_orange = 0x7f080160;

  public static final int cyclic_orange_trans = 0x7f080163;

  public static final int cyclic_red = 0x7f080164;

  public static final int cyclic_white = 0x7f080165;

  /**
   * From default_head at 0x166 to design_snackbar_background at 0x16b, the six IDs are
   * consecutive.
   */
  public static final int default_head = 0x7f080166;

  public static final int design_fab_background = 0x7f080167;

  public static final int design_ic_visibility = 0x7f080168;

  public static final int design_ic_visibility_off = 0x7f080169;

  public static final int design_password_eye = 0x7f08016a;

  public static final int design_snackbar_background = 0x7f08016b;

  /**
   * dotted_line at 0x16e skips 0x16c and 0x16d after design_snackbar_background.
   */
  public static final int dotted_line = 0x7f08016e;

  public static final int filtershow_background_new = 0x7f08016f;

  public static final int filtershow_button_background = 0x7f080170;

  public static final int filtershow_button_selected_background = 0x7f080171;

  public static final int filtershow_tiled_background = 0x7f080172;

  public static final int geometry_shadow = 0x7f080173;

  public static final int ic_arrow_back_black_24 = 0x7f080174;

  public static final int ic_clear_black_24 = 0x7f080175;

  public static final int ic_clock_black_24dp = 0x7f080176;

  public static final int ic_keyboard_black_24dp = 0x7f080177;

  public static final int ic_launcher_background = 0x7f080178;

  public static final int ic_launcher_foreground = 0x7f080179;

  public static final int ic_m3_chip_check = 0x7f08017a;

  public static final int ic_m3_chip_checked_circle = 0x7f08017b;

  public static final int ic_m3_chip_close = 0x7f08017c;

  public static final int ic_menu_savephoto = 0x7f08017d;

  public static final int ic_menu_savephoto_disabled = 0x7f08017e;

  public static final int ic_mtrl_checked_circle = 0x7f08017f;

  public static final int ic_mtrl_chip_checked_black = 0x7f080180;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080181;

  public static final int ic_mtrl_chip_close_circle = 0x7f080182;

  /**
   * ic_search_black_24 at 0x184 skips 0x183 after ic_mtrl_chip_close_circle at 0x182.
   */
  public static final int ic_search_black_24 = 0x7f080184;

  /**
   * lib_progress_bg at 0x18b leaves six indices, 0x185 to 0x18a, that no field here holds.
   */
  public static final int lib_progress_bg = 0x7f08018b;

  public static final int lib_progress_blue_bg = 0x7f08018c;

  public static final int loading_black = 0x7f08018d;

  public static final int loading_blue = 0x7f08018e;

  /**
   * loading_waiting at 0x190 skips 0x18f after loading_blue at 0x18e.
   */
  public static final int loading_waiting = 0x7f080190;

  public static final int m3_appbar_background = 0x7f080191;

  public static final int m3_avd_hide_password = 0x7f080192;

  public static final int m3_avd_show_password = 0x7f080193;

  public static final int m3_password_eye = 0x7f080194;

  public static final int m3_popupmenu_background_overlay = 0x7f080195;

  public static final int m3_radiobutton_ripple = 0x7f080196;

  public static final int m3_selection_control_ripple = 0x7f080197;

  public static final int m3_tabs_background = 0x7f080198;

  public static final int m3_tabs_line_indicator = 0x7f080199;

  public static final int m3_tabs_rounded_line_indicator = 0x7f08019a;

  public static final int m3_tabs_transparent_background = 0x7f08019b;

  /**
   * material_cursor_drawable at 0x1a2 skips six indices, 0x19c to 0x1a1, after
   * m3_tabs_transparent_background at 0x19b. The next 11 fields, up to menu_save_photo at 0x1ac,
   * are consecutive.
   */
  public static final int material_cursor_drawable = 0x7f0801a2;

  public static final int material_ic_calendar_black_24dp = 0x7f0801a3;

  public static final int material_ic_clear_black_24dp = 0x7f0801a4;

  public static final int material_ic_edit_black_24dp = 0x7f0801a5;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801a6;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801a7;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801a8;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801a9;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801aa;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801ab;

  public static final int menu_save_photo = 0x7f0801ac;

  /**
   * 0x263 - 0x1ac = 0xb7 = 183, so 182 indices lie between menu_save_photo and this field without
   * a name in this class.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f080263;

  public static final int mtrl_checkbox_button = 0x7f080264;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080265;

  public static final int mtrl_checkbox_button_icon = 0x7f080266;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080267;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080268;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080269;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f08026a;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f08026b;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08026c;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f08026d;

  public static final int mtrl_dialog_background = 0x7f08026e;

  public static final int mtrl_dropdown_arrow = 0x7f08026f;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080270;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080271;

  public static final int mtrl_ic_cancel = 0x7f080272;

  public static final int mtrl_ic_check_mark = 0x7f080273;

  public static final int mtrl_ic_checkbox_checked = 0x7f080274;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f080275;

  public static final int mtrl_ic_error = 0x7f080276;

  public static final int mtrl_ic_indeterminate = 0x7f080277;

  public static final int mtrl_navigation_bar_item_background = 0x7f080278;

  public static final int mtrl_popupmenu_background = 0x7f080279;

  public static final int mtrl_popupmenu_background_overlay = 0x7f08027a;

  public static final int mtrl_switch_thumb = 0x7f08027b;

  public static final int mtrl_switch_thumb_checked = 0x7f08027c;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f08027d;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08027e;

  public static final int mtrl_switch_thumb_pressed = 0x7f08027f;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080280;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080281;

  public static final int mtrl_switch_thumb_unchecked = 0x7f080282;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080283;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080284;

  public static final int mtrl_switch_track = 0x7f080285;

  public static final int mtrl_switch_track_decoration = 0x7f080286;

  public static final int mtrl_tabs_default_indicator = 0x7f080287;

  public static final int navigation_empty_icon = 0x7f080288;

  public static final int notification_action_background = 0x7f080289;

  public static final int notification_bg = 0x7f08028a;

  public static final int notification_bg_low = 0x7f08028b;

  public static final int notification_bg_low_normal = 0x7f08028c;

  public static final int notification_bg_low_pressed = 0x7f08028d;

  public static final int notification_bg_normal = 0x7f08028e;

  public static final int notification_bg_normal_pressed = 0x7f08028f;

  public static final int notification_icon_background = 0x7f080290;

  public static final int notification_template_icon_bg = 0x7f080291;

  public static final int notification_template_icon_low_bg = 0x7f080292;

  public static final int notification_tile_bg = 0x7f080293;

  /**
   * This closes the unbroken run from mtrl_bottomsheet_drag_handle: 0x294 - 0x263 + 1 = 50
   * indices, matching the 50 fields between the two.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f080294;

  /**
   * select_more_tab at 0x299 skips four indices, 0x295 to 0x298.
   */
  public static final int select_more_tab = 0x7f080299;

  /**
   * The shape_ fields are sparse. shape_bg_10 at 0x29c skips 0x29b, and shape_blue_13 at 0x29e
   * skips 0x29d.
   */
  public static final int shape_background_gradient_left = 0x7f08029a;

  public static final int shape_bg_10 = 0x7f08029c;

  public static final int shape_blue_13 = 0x7f08029e;

  public static final int shape_blue_14 = 0x7f08029f;

  public static final int shape_blue_16 = 0x7f0802a0;

  /**
   * Ordering is by character, not by number. shape_blue_4 sorts after shape_blue_16 because '1'
   * precedes '4', and its ID, 0x2a5, is higher to match. The four indices 0x2a1 to 0x2a4 between
   * them are taken by no field here.
   */
  public static final int shape_blue_4 = 0x7f0802a5;

  public static final int shape_blue_4_1 = 0x7f0802a6;

  public static final int shape_blue_6 = 0x7f0802a7;

  /**
   * shape_blue_6 at 0x2a7 and this field at 0x2ac leave the four indices 0x2a8 to 0x2ab untaken.
   */
  public static final int shape_blue_frame_4 = 0x7f0802ac;

  public static final int shape_blue_frame_8 = 0x7f0802b1;

  public static final int shape_blue_g_24 = 0x7f0802b3;

  public static final int shape_blue_gradient_17 = 0x7f0802b4;

  public static final int shape_blue_gradient_4 = 0x7f0802b5;

  public static final int shape_blue_gradient_8 = 0x7f0802b6;

  public static final int shape_blue_right = 0x7f0802ba;

  public static final int shape_blue_solid_4 = 0x7f0802bc;

  public static final int shape_choice_frame_4 = 0x7f0802bd;

  /**
   * shape_grey_16 at 0x2c7 comes nine indices, 0x2be to 0x2c6, after shape_choice_frame_4 at
   * 0x2bd.
   */
  public static final int shape_grey_16 = 0x7f0802c7;

  public static final int shape_grey_18 = 0x7f0802c8;

  public static final int shape_grey_22 = 0x7f0802cb;

  public static final int shape_grey_4 = 0x7f0802cc;

  public static final int shape_grey_frame = 0x7f0802ce;

  public static final int shape_grey_frame_14 = 0x7f0802cf;

  public static final int shape_grey_frame_4 = 0x7f0802d2;

  public static final int shape_grey_frame_8 = 0x7f0802d6;

  public static final int shape_grey_gradient = 0x7f0802d9;

  public static final int shape_grey_icon = 0x7f0802db;

  public static final int shape_line_frame_4 = 0x7f0802de;

  public static final int shape_loading_4 = 0x7f0802df;

  /**
   * shape_orange_13 at 0x2e4 skips four indices, 0x2e0 to 0x2e3, after shape_loading_4 at 0x2df.
   */
  public static final int shape_orange_13 = 0x7f0802e4;

  /**
   * A further six indices, 0x2e5 to 0x2ea, lie between shape_orange_13 and this field.
   */
  public static final int shape_orange_g_lb = 0x7f0802eb;

  public static final int shape_orange_gradient_4 = 0x7f0802ed;

  public static final int shape_orange_gradient_irregularity = 0x7f0802f0;

  public static final int shape_orange_press_4 = 0x7f0802f1;

  /**
   * shape_red_trb_8 at 0x2f9 skips seven indices, 0x2f2 to 0x2f8, after shape_orange_press_4 at
   * 0x2f1.
   */
  public static final int shape_red_trb_8 = 0x7f0802f9;

  public static final int shape_solid_main_tab = 0x7f0802fa;

  public static final int shape_toast_trans_4 = 0x7f0802fb;

  public static final int shape_trans_gradient = 0x7f0802fc;

  public static final int shape_white_10 = 0x7f0802fd;

  /**
   * Character ordering again puts shape_white_10 at 0x2fd before shape_white_2 at 0x303. Five
   * indices, 0x2fe to 0x302, lie between them.
   */
  public static final int shape_white_2 = 0x7f080303;

  public static final int shape_white_4 = 0x7f080304;

  public static final int shape_white_8 = 0x7f080306;

  public static final int shape_white_bottom_8 = 0x7f080308;

  public static final int shape_white_left = 0x7f08030c;

  public static final int shape_white_top = 0x7f08030f;

  public static final int shape_white_top_16 = 0x7f080310;

  /**
   * tab_checked at 0x312 skips 0x311 after shape_white_top_16 at 0x310. test_level_drawable
   * follows directly at 0x313.
   */
  public static final int tab_checked = 0x7f080312;

  public static final int test_level_drawable = 0x7f080313;

  /**
   * 0x393 - 0x313 = 0x80 = 128, so 127 indices lie between test_level_drawable and this field
   * without a name in this class.
   */
  public static final int tooltip_frame_dark = 0x7f080393;

  public static final int tooltip_frame_light = 0x7f080394;

  public static final int trans_icon = 0x7f080395;

  /**
   * triangle_white at 0x398 (920 decimal) is the highest entry in this table. It skips 0x396 and
   * 0x397 after trans_icon at 0x395.
   */
  public static final int triangle_white = 0x7f080398;

  /**
   * The private constructor means the class is never instantiated; callers read only its static
   * fields.
   */
  private R$drawable() {}
}
