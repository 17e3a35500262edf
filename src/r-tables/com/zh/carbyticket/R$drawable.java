/*
 * Gives each drawable resource name in this Android package a fixed int identifier, one public
 * static final field per name, so that code can refer to a drawable by constant instead of by
 * string. The 880 fields are declared in character order of their names, and their values climb by
 * exactly one from each field to the next. They run from 0x7f080029 on the first field to
 * 0x7f080398 on the last, so every value shares the upper sixteen bits 0x7f08. No field is ever
 * written after its initializer, so the table is fixed for the life of the process.
 */
package com.zh.carbyticket;

/**
 * The class is final and every field is a static final int set from a literal, which makes each
 * field a compile-time constant. Java copies such constants into every class that reads them when
 * that class is compiled. A value edited here therefore reaches other code only after that code is
 * recompiled, and stale classes keep the old number without any error.
 */
public final class R$drawable {
  /**
   * The sequence starts here: 0x7f080029 is the lowest value in the table. Each later field is one
   * more than the field above it. For example, abc_action_bar_item_background_material below is
   * 0x7f08002a and abc_btn_borderless_material is 0x7f08002b. So the position of a name in this
   * list, counted from zero, plus 0x7f080029 gives its value, and the 880th field lands on
   * 0x7f080398.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080029;

  public static final int abc_action_bar_item_background_material = 0x7f08002a;

  public static final int abc_btn_borderless_material = 0x7f08002b;

  public static final int abc_btn_check_material = 0x7f08002c;

  public static final int abc_btn_check_material_anim = 0x7f08002d;

  /**
   * The _000 and _015 suffixes are sorted as characters, and the two fields hold consecutive
   * values (0x7f08002e, 0x7f08002f). The digits in the suffix are not offsets: the second value is
   * one higher, not fifteen.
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
   * The _00001 and _00012 suffixes likewise give adjacent values 0x7f080036 and 0x7f080037. The
   * gap of eleven between the suffix numbers does not appear between the ids.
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
   * Character ordering places actionbar_translucent right after the last abc_ name, because "abc"
   * sorts before "act". Its value 0x7f080078 is one above abc_vector_test's 0x7f080077.
   */
  public static final int actionbar_translucent = 0x7f080078;

  public static final int authsdk_bg_loading_dialog = 0x7f080079;

  public static final int authsdk_checkbox_checked_bg = 0x7f08007a;

  public static final int authsdk_checkbox_uncheck_bg = 0x7f08007b;

  public static final int authsdk_dialog_login_btn_bg = 0x7f08007c;

  public static final int authsdk_dialog_shape_corner = 0x7f08007d;

  public static final int authsdk_load_dot_white = 0x7f08007e;

  public static final int authsdk_privacy_btn = 0x7f08007f;

  public static final int authsdk_privacy_btn_normal = 0x7f080080;

  public static final int authsdk_privacy_btn_press = 0x7f080081;

  public static final int authsdk_privacyclose_bg = 0x7f080082;

  public static final int authsdk_return_bg = 0x7f080083;

  public static final int authsdk_waiting_icon = 0x7f080084;

  public static final int avd_hide_password = 0x7f080085;

  public static final int avd_show_password = 0x7f080086;

  public static final int background_map_popup = 0x7f080087;

  public static final int bg_station_circle_green = 0x7f080088;

  public static final int bg_station_circle_orange = 0x7f080089;

  public static final int bg_station_gradient = 0x7f08008a;

  public static final int brvah_sample_footer_loading = 0x7f08008b;

  public static final int brvah_sample_footer_loading_progress = 0x7f08008c;

  public static final int btn_blue_g_4 = 0x7f08008d;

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

  public static final int car_address_guide_box_bg = 0x7f080098;

  public static final int car_address_guide_text_bg = 0x7f080099;

  public static final int car_address_recommend_bg = 0x7f08009a;

  public static final int car_btn_location = 0x7f08009b;

  public static final int car_btn_orange_g_8 = 0x7f08009c;

  public static final int car_card_blue_g = 0x7f08009d;

  public static final int car_cyclic_blue = 0x7f08009e;

  public static final int car_cyclic_blue_1 = 0x7f08009f;

  public static final int car_cyclic_blue_g = 0x7f0800a0;

  public static final int car_cyclic_blue_g_1 = 0x7f0800a1;

  public static final int car_cyclic_blue_g_2 = 0x7f0800a2;

  public static final int car_cyclic_green_1 = 0x7f0800a3;

  public static final int car_cyclic_green_g = 0x7f0800a4;

  public static final int car_cyclic_grey = 0x7f0800a5;

  public static final int car_cyclic_grey_1 = 0x7f0800a6;

  public static final int car_cyclic_grey_2 = 0x7f0800a7;

  public static final int car_cyclic_orange = 0x7f0800a8;

  public static final int car_cyclic_orange_1 = 0x7f0800a9;

  public static final int car_cyclic_orange_g = 0x7f0800aa;

  public static final int car_cyclic_red = 0x7f0800ab;

  public static final int car_cyclic_white_bottom = 0x7f0800ac;

  public static final int car_cyclic_white_frame = 0x7f0800ad;

  public static final int car_dotted = 0x7f0800ae;

  public static final int car_dotted_vertical = 0x7f0800af;

  public static final int car_driver_im_content_bg = 0x7f0800b0;

  public static final int car_grey_g = 0x7f0800b1;

  public static final int car_head_left = 0x7f0800b2;

  public static final int car_head_right = 0x7f0800b3;

  public static final int car_map_price_add_bg = 0x7f0800b4;

  public static final int car_me_im_content_bg = 0x7f0800b5;

  public static final int car_my_order = 0x7f0800b6;

  public static final int car_other_im_content_bg = 0x7f0800b7;

  public static final int car_personal_orders_bg = 0x7f0800b8;

  public static final int car_priced_popup_bg = 0x7f0800b9;

  public static final int car_progress_bg_blue = 0x7f0800ba;

  public static final int car_progress_bg_white = 0x7f0800bb;

  public static final int car_qa_title_dot = 0x7f0800bc;

  public static final int car_qr_bg = 0x7f0800bd;

  public static final int car_rear_left = 0x7f0800be;

  public static final int car_rear_right = 0x7f0800bf;

  public static final int car_rect_1 = 0x7f0800c0;

  public static final int car_rect_4 = 0x7f0800c1;

  public static final int car_rect_5 = 0x7f0800c2;

  public static final int car_rect_6 = 0x7f0800c3;

  public static final int car_shape_background_gradient = 0x7f0800c4;

  /**
   * Order follows characters, not numbers. car_shape_blue_15 (0x7f0800c5) comes before
   * car_shape_blue_2 (0x7f0800c6) because '1' sorts before '2'. Numeric suffixes therefore cannot
   * be used to predict relative id order.
   */
  public static final int car_shape_blue_15 = 0x7f0800c5;

  public static final int car_shape_blue_2 = 0x7f0800c6;

  /**
   * car_shape_blue_2_10 and car_shape_blue_2_11 (0x7f0800c7, 0x7f0800c8) sit between
   * car_shape_blue_2 and car_shape_blue_2_2 (0x7f0800c9), because "_1" sorts before "_2". A reader
   * who expects _2_2 to come first will misplace these ids.
   */
  public static final int car_shape_blue_2_10 = 0x7f0800c7;

  public static final int car_shape_blue_2_11 = 0x7f0800c8;

  public static final int car_shape_blue_2_2 = 0x7f0800c9;

  public static final int car_shape_blue_2_3 = 0x7f0800ca;

  public static final int car_shape_blue_2_4 = 0x7f0800cb;

  public static final int car_shape_blue_2_5 = 0x7f0800cc;

  public static final int car_shape_blue_2_6 = 0x7f0800cd;

  public static final int car_shape_blue_2_7 = 0x7f0800ce;

  public static final int car_shape_blue_2_8 = 0x7f0800cf;

  public static final int car_shape_blue_2_9 = 0x7f0800d0;

  public static final int car_shape_blue_2_r_1 = 0x7f0800d1;

  public static final int car_shape_blue_6 = 0x7f0800d2;

  public static final int car_shape_blue_6_1 = 0x7f0800d3;

  public static final int car_shape_blue_6_2 = 0x7f0800d4;

  public static final int car_shape_blue_6_3 = 0x7f0800d5;

  public static final int car_shape_blue_6_g_1 = 0x7f0800d6;

  public static final int car_shape_blue_8 = 0x7f0800d7;

  public static final int car_shape_blue_8_1 = 0x7f0800d8;

  public static final int car_shape_blue_8_2 = 0x7f0800d9;

  public static final int car_shape_blue_8_3 = 0x7f0800da;

  public static final int car_shape_blue_8_4 = 0x7f0800db;

  public static final int car_shape_blue_8_5 = 0x7f0800dc;

  public static final int car_shape_blue_8_6 = 0x7f0800dd;

  public static final int car_shape_blue_8_7 = 0x7f0800de;

  public static final int car_shape_blue_8_8 = 0x7f0800df;

  public static final int car_shape_blue_8_9 = 0x7f0800e0;

  public static final int car_shape_blue_8_g_b = 0x7f0800e1;

  public static final int car_shape_blue_8_g_lt_rb = 0x7f0800e2;

  public static final int car_shape_blue_8_g_t = 0x7f0800e3;

  public static final int car_shape_blue_b_6 = 0x7f0800e4;

  public static final int car_shape_blue_frame_12 = 0x7f0800e5;

  public static final int car_shape_blue_frame_12_1 = 0x7f0800e6;

  public static final int car_shape_blue_frame_2 = 0x7f0800e7;

  public static final int car_shape_blue_frame_23 = 0x7f0800e8;

  public static final int car_shape_blue_frame_4 = 0x7f0800e9;

  public static final int car_shape_blue_frame_4_1 = 0x7f0800ea;

  public static final int car_shape_blue_frame_4_2 = 0x7f0800eb;

  public static final int car_shape_blue_frame_4_3 = 0x7f0800ec;

  public static final int car_shape_blue_frame_6 = 0x7f0800ed;

  public static final int car_shape_blue_frame_6_1 = 0x7f0800ee;

  public static final int car_shape_blue_frame_8 = 0x7f0800ef;

  public static final int car_shape_blue_frame_8_1 = 0x7f0800f0;

  public static final int car_shape_blue_frame_8_2 = 0x7f0800f1;

  public static final int car_shape_blue_g = 0x7f0800f2;

  public static final int car_shape_blue_g_1 = 0x7f0800f3;

  public static final int car_shape_blue_g_2 = 0x7f0800f4;

  public static final int car_shape_blue_g_23_1 = 0x7f0800f5;

  public static final int car_shape_blue_g_23_2 = 0x7f0800f6;

  public static final int car_shape_blue_g_23_3 = 0x7f0800f7;

  public static final int car_shape_blue_g_3 = 0x7f0800f8;

  public static final int car_shape_blue_g_33 = 0x7f0800f9;

  public static final int car_shape_blue_g_8_1 = 0x7f0800fa;

  public static final int car_shape_blue_g_8_2 = 0x7f0800fb;

  public static final int car_shape_blue_g_8_3 = 0x7f0800fc;

  public static final int car_shape_blue_g_lt_rt = 0x7f0800fd;

  public static final int car_shape_blue_gradient_8 = 0x7f0800fe;

  public static final int car_shape_blue_green_4 = 0x7f0800ff;

  public static final int car_shape_blue_grey_24 = 0x7f080100;

  public static final int car_shape_blue_main_g = 0x7f080101;

  public static final int car_shape_blue_pass_4 = 0x7f080102;

  public static final int car_shape_blue_right_6 = 0x7f080103;

  public static final int car_shape_blue_top_16 = 0x7f080104;

  public static final int car_shape_blue_top_g_16 = 0x7f080105;

  public static final int car_shape_blue_top_g_16_1 = 0x7f080106;

  public static final int car_shape_blue_trans_lt_rb_8 = 0x7f080107;

  public static final int car_shape_brow_g_8 = 0x7f080108;

  public static final int car_shape_gradient_blue = 0x7f080109;

  public static final int car_shape_gray_frame_24 = 0x7f08010a;

  public static final int car_shape_green_2 = 0x7f08010b;

  public static final int car_shape_green_2_1 = 0x7f08010c;

  public static final int car_shape_green_frame_2 = 0x7f08010d;

  public static final int car_shape_green_g_1 = 0x7f08010e;

  public static final int car_shape_green_g_3 = 0x7f08010f;

  public static final int car_shape_grey_10 = 0x7f080110;

  public static final int car_shape_grey_2 = 0x7f080111;

  public static final int car_shape_grey_22 = 0x7f080112;

  public static final int car_shape_grey_2_1 = 0x7f080113;

  public static final int car_shape_grey_2_2 = 0x7f080114;

  public static final int car_shape_grey_2_3 = 0x7f080115;

  public static final int car_shape_grey_3 = 0x7f080116;

  public static final int car_shape_grey_33 = 0x7f080117;

  public static final int car_shape_grey_6 = 0x7f080118;

  public static final int car_shape_grey_8 = 0x7f080119;

  public static final int car_shape_grey_8_1 = 0x7f08011a;

  public static final int car_shape_grey_8_2 = 0x7f08011b;

  public static final int car_shape_grey_blue_6 = 0x7f08011c;

  public static final int car_shape_grey_frame_12 = 0x7f08011d;

  public static final int car_shape_grey_frame_2 = 0x7f08011e;

  public static final int car_shape_grey_frame_2_1 = 0x7f08011f;

  public static final int car_shape_grey_frame_4 = 0x7f080120;

  public static final int car_shape_grey_frame_4_1 = 0x7f080121;

  public static final int car_shape_grey_frame_4_2 = 0x7f080122;

  public static final int car_shape_grey_frame_4_3 = 0x7f080123;

  public static final int car_shape_grey_frame_4_4 = 0x7f080124;

  public static final int car_shape_grey_frame_6 = 0x7f080125;

  public static final int car_shape_grey_frame_8 = 0x7f080126;

  public static final int car_shape_grey_frame_8_1 = 0x7f080127;

  public static final int car_shape_grey_frame_8_2 = 0x7f080128;

  public static final int car_shape_grey_g_1 = 0x7f080129;

  public static final int car_shape_grey_g_9 = 0x7f08012a;

  public static final int car_shape_grey_lb_rt = 0x7f08012b;

  public static final int car_shape_grey_lt_rt = 0x7f08012c;

  public static final int car_shape_notice_top_16 = 0x7f08012d;

  public static final int car_shape_orage_2 = 0x7f08012e;

  public static final int car_shape_orage_rt_rb = 0x7f08012f;

  public static final int car_shape_orange_10_g_lt_rb = 0x7f080130;

  public static final int car_shape_orange_2 = 0x7f080131;

  public static final int car_shape_orange_2_1 = 0x7f080132;

  public static final int car_shape_orange_2_2 = 0x7f080133;

  public static final int car_shape_orange_33 = 0x7f080134;

  public static final int car_shape_orange_4 = 0x7f080135;

  public static final int car_shape_orange_6 = 0x7f080136;

  public static final int car_shape_orange_8 = 0x7f080137;

  public static final int car_shape_orange_8_1 = 0x7f080138;

  public static final int car_shape_orange_8_g_b = 0x7f080139;

  public static final int car_shape_orange_8_g_lt_rb = 0x7f08013a;

  public static final int car_shape_orange_frame_12_1 = 0x7f08013b;

  public static final int car_shape_orange_frame_2 = 0x7f08013c;

  public static final int car_shape_orange_frame_2_1 = 0x7f08013d;

  public static final int car_shape_orange_g_1 = 0x7f08013e;

  public static final int car_shape_orange_g_24 = 0x7f08013f;

  public static final int car_shape_orange_g_3 = 0x7f080140;

  public static final int car_shape_orange_g_8 = 0x7f080141;

  public static final int car_shape_orange_top_16 = 0x7f080142;

  public static final int car_shape_order_top_16 = 0x7f080143;

  public static final int car_shape_purple_g_8_lt_rb = 0x7f080144;

  public static final int car_shape_shadow_down = 0x7f080145;

  public static final int car_shape_shadow_up = 0x7f080146;

  public static final int car_shape_special_orange = 0x7f080147;

  public static final int car_shape_white_12 = 0x7f080148;

  public static final int car_shape_white_25 = 0x7f080149;

  public static final int car_shape_white_frame_18 = 0x7f08014a;

  public static final int car_shape_white_frame_8 = 0x7f08014b;

  public static final int car_shape_white_top_16 = 0x7f08014c;

  public static final int car_triangle_blue_left = 0x7f08014d;

  public static final int car_triangle_blue_right = 0x7f08014e;

  public static final int car_triangle_orange = 0x7f08014f;

  /**
   * From here the card_ names follow the car_ names. "card" sorts after every "car_" name because
   * '_' (0x5F) is below 'd' (0x64) in character order. The last car_ value, car_triangle_orange at
   * 0x7f08014f, is directly followed by card_bg_r8 at 0x7f080150.
   */
  public static final int card_bg_r8 = 0x7f080150;

  public static final int card_bg_t_r16 = 0x7f080151;

  public static final int card_blue_gradient = 0x7f080152;

  public static final int card_white = 0x7f080153;

  public static final int cursor_blue = 0x7f080154;

  public static final int cursor_drawable = 0x7f080155;

  public static final int cyclic_blue = 0x7f080156;

  public static final int cyclic_blue_8 = 0x7f080157;

  public static final int cyclic_blue_btn = 0x7f080158;

  public static final int cyclic_blue_trans = 0x7f080159;

  public static final int cyclic_dim = 0x7f08015a;

  public static final int cyclic_green = 0x7f08015b;

  public static final int cyclic_green_ext = 0x7f08015c;

  public static final int cyclic_grey = 0x7f08015d;

  public static final int cyclic_grey_8 = 0x7f08015e;

  public static final int cyclic_grey_btn = 0x7f08015f;

  public static final int cyclic_orange = 0x7f080160;

  public static final int cyclic_orange_8 = 0x7f080161;

  public static final int cyclic_orange_ext = 0x7f080162;

  public static final int cyclic_orange_trans = 0x7f080163;

  public static final int cyclic_red = 0x7f080164;

  public static final int cyclic_white = 0x7f080165;

  public static final int default_head = 0x7f080166;

  public static final int design_fab_background = 0x7f080167;

  public static final int design_ic_visibility = 0x7f080168;

  public static final int design_ic_visibility_off = 0x7f080169;

  public static final int design_password_eye = 0x7f08016a;

  public static final int design_snackbar_background = 0x7f08016b;

  public static final int dot_select = 0x7f08016c;

  public static final int dot_unselect = 0x7f08016d;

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

  public static final int ic_road_feedback = 0x7f080183;

  public static final int ic_search_black_24 = 0x7f080184;

  public static final int icon_back_black = 0x7f080185;

  public static final int icon_check_able = 0x7f080186;

  public static final int icon_checked = 0x7f080187;

  public static final int indicator_active = 0x7f080188;

  public static final int indicator_inactive = 0x7f080189;

  public static final int lib_login_with_no_password = 0x7f08018a;

  public static final int lib_progress_bg = 0x7f08018b;

  public static final int lib_progress_blue_bg = 0x7f08018c;

  public static final int loading_black = 0x7f08018d;

  public static final int loading_blue = 0x7f08018e;

  public static final int loading_online = 0x7f08018f;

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

  public static final int main_cyclic_blue = 0x7f08019c;

  public static final int main_cyclic_frame_grey = 0x7f08019d;

  public static final int main_cyclic_red = 0x7f08019e;

  public static final int main_shape_blue_6_1 = 0x7f08019f;

  public static final int main_shape_blue_6_2 = 0x7f0801a0;

  public static final int main_shape_blue_g_2 = 0x7f0801a1;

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

  public static final int mq_anim_voice_left_playing = 0x7f0801ad;

  public static final int mq_anim_voice_right_playing = 0x7f0801ae;

  public static final int mq_arrow_right = 0x7f0801af;

  public static final int mq_bg_card = 0x7f0801b0;

  public static final int mq_bg_card_primary = 0x7f0801b1;

  public static final int mq_bg_edit_view = 0x7f0801b2;

  public static final int mq_bg_msg_left = 0x7f0801b3;

  public static final int mq_bg_msg_right = 0x7f0801b4;

  public static final int mq_bg_title = 0x7f0801b5;

  public static final int mq_checkbox_uncheck = 0x7f0801b6;

  public static final int mq_checkbox_unchecked = 0x7f0801b7;

  public static final int mq_conversation_edit_bg = 0x7f0801b8;

  /**
   * The 36 emoji ids are in character order, not numeric order, so mq_emoji_1 is 0x7f0801b9,
   * mq_emoji_10 is 0x7f0801ba and mq_emoji_2 is 0x7f0801c4. An id for emoji n therefore cannot be
   * computed as mq_emoji_1 + (n - 1). For n = 2 that formula gives 0x7f0801ba, which is
   * mq_emoji_10, so the field must be named directly or mapped through a table.
   */
  public static final int mq_emoji_1 = 0x7f0801b9;

  public static final int mq_emoji_10 = 0x7f0801ba;

  public static final int mq_emoji_11 = 0x7f0801bb;

  public static final int mq_emoji_12 = 0x7f0801bc;

  public static final int mq_emoji_13 = 0x7f0801bd;

  public static final int mq_emoji_14 = 0x7f0801be;

  public static final int mq_emoji_15 = 0x7f0801bf;

  public static final int mq_emoji_16 = 0x7f0801c0;

  public static final int mq_emoji_17 = 0x7f0801c1;

  public static final int mq_emoji_18 = 0x7f0801c2;

  public static final int mq_emoji_19 = 0x7f0801c3;

  public static final int mq_emoji_2 = 0x7f0801c4;

  public static final int mq_emoji_20 = 0x7f0801c5;

  public static final int mq_emoji_21 = 0x7f0801c6;

  public static final int mq_emoji_22 = 0x7f0801c7;

  public static final int mq_emoji_23 = 0x7f0801c8;

  public static final int mq_emoji_24 = 0x7f0801c9;

  public static final int mq_emoji_25 = 0x7f0801ca;

  public static final int mq_emoji_26 = 0x7f0801cb;

  public static final int mq_emoji_27 = 0x7f0801cc;

  public static final int mq_emoji_28 = 0x7f0801cd;

  public static final int mq_emoji_29 = 0x7f0801ce;

  public static final int mq_emoji_3 = 0x7f0801cf;

  public static final int mq_emoji_30 = 0x7f0801d0;

  public static final int mq_emoji_31 = 0x7f0801d1;

  public static final int mq_emoji_32 = 0x7f0801d2;

  public static final int mq_emoji_33 = 0x7f0801d3;

  public static final int mq_emoji_34 = 0x7f0801d4;

  public static final int mq_emoji_35 = 0x7f0801d5;

  public static final int mq_emoji_36 = 0x7f0801d6;

  /**
   * mq_emoji_4 through mq_emoji_9 close the emoji run at 0x7f0801d7 to 0x7f0801dc. They follow
   * mq_emoji_36 (0x7f0801d6) because the single digits 4 to 9 sort after "36".
   */
  public static final int mq_emoji_4 = 0x7f0801d7;

  public static final int mq_emoji_5 = 0x7f0801d8;

  public static final int mq_emoji_6 = 0x7f0801d9;

  public static final int mq_emoji_7 = 0x7f0801da;

  public static final int mq_emoji_8 = 0x7f0801db;

  public static final int mq_emoji_9 = 0x7f0801dc;

  /**
   * mq_emoji_delete (0x7f0801dd) comes directly after mq_emoji_9. Any loop that walks the emoji
   * ids by adding one must stop before this value.
   */
  public static final int mq_emoji_delete = 0x7f0801dd;

  public static final int mq_evaluate_bad = 0x7f0801de;

  public static final int mq_evaluate_good = 0x7f0801df;

  public static final int mq_evaluate_medium = 0x7f0801e0;

  public static final int mq_ic_add_img = 0x7f0801e1;

  public static final int mq_ic_angry_face = 0x7f0801e2;

  public static final int mq_ic_back = 0x7f0801e3;

  public static final int mq_ic_back_white = 0x7f0801e4;

  public static final int mq_ic_camera_active = 0x7f0801e5;

  public static final int mq_ic_camera_normal = 0x7f0801e6;

  public static final int mq_ic_cb_checked = 0x7f0801e7;

  public static final int mq_ic_cb_normal = 0x7f0801e8;

  public static final int mq_ic_delete_icon = 0x7f0801e9;

  public static final int mq_ic_download = 0x7f0801ea;

  public static final int mq_ic_download_gray = 0x7f0801eb;

  public static final int mq_ic_emoji_active = 0x7f0801ec;

  public static final int mq_ic_emoji_normal = 0x7f0801ed;

  public static final int mq_ic_evaluate_active = 0x7f0801ee;

  public static final int mq_ic_evaluate_normal = 0x7f0801ef;

  public static final int mq_ic_evaluate_outline = 0x7f0801f0;

  public static final int mq_ic_file = 0x7f0801f1;

  public static final int mq_ic_gallery_arrow_down = 0x7f0801f2;

  public static final int mq_ic_gallery_arrow_up = 0x7f0801f3;

  public static final int mq_ic_gallery_camera = 0x7f0801f4;

  public static final int mq_ic_holder_avatar = 0x7f0801f5;

  public static final int mq_ic_holder_dark = 0x7f0801f6;

  public static final int mq_ic_holder_light = 0x7f0801f7;

  public static final int mq_ic_holder_white = 0x7f0801f8;

  public static final int mq_ic_image_active = 0x7f0801f9;

  public static final int mq_ic_image_normal = 0x7f0801fa;

  public static final int mq_ic_mic_active = 0x7f0801fb;

  public static final int mq_ic_mic_normal = 0x7f0801fc;

  public static final int mq_ic_msg_failed = 0x7f0801fd;

  public static final int mq_ic_neutral_face = 0x7f0801fe;

  public static final int mq_ic_send_icon_grey = 0x7f0801ff;

  public static final int mq_ic_send_icon_white = 0x7f080200;

  public static final int mq_ic_smiling_face = 0x7f080201;

  public static final int mq_ic_video_active = 0x7f080202;

  public static final int mq_ic_video_normal = 0x7f080203;

  public static final int mq_ic_video_play = 0x7f080204;

  public static final int mq_info_icon = 0x7f080205;

  /**
   * mq_loading is followed by mq_loading_1, _2 and _3 at 0x7f080207 to 0x7f080209. The
   * single-digit suffixes keep these three in numeric order, one apart.
   */
  public static final int mq_loading = 0x7f080206;

  public static final int mq_loading_1 = 0x7f080207;

  public static final int mq_loading_2 = 0x7f080208;

  public static final int mq_loading_3 = 0x7f080209;

  public static final int mq_radio_btn_checked = 0x7f08020a;

  public static final int mq_radio_btn_uncheck = 0x7f08020b;

  public static final int mq_rectangle_primary_16dp = 0x7f08020c;

  /**
   * The two-digit zero-padded suffixes 00 to 31 make character order match numeric order. So
   * mq_redirect_queue_00 + n gives frame n for n from 0 to 31 in this table. For example,
   * 0x7f08020d + 31 = 0x7f08022c, which is mq_redirect_queue_31.
   */
  public static final int mq_redirect_queue_00 = 0x7f08020d;

  public static final int mq_redirect_queue_01 = 0x7f08020e;

  public static final int mq_redirect_queue_02 = 0x7f08020f;

  public static final int mq_redirect_queue_03 = 0x7f080210;

  public static final int mq_redirect_queue_04 = 0x7f080211;

  public static final int mq_redirect_queue_05 = 0x7f080212;

  public static final int mq_redirect_queue_06 = 0x7f080213;

  public static final int mq_redirect_queue_07 = 0x7f080214;

  public static final int mq_redirect_queue_08 = 0x7f080215;

  public static final int mq_redirect_queue_09 = 0x7f080216;

  public static final int mq_redirect_queue_10 = 0x7f080217;

  public static final int mq_redirect_queue_11 = 0x7f080218;

  public static final int mq_redirect_queue_12 = 0x7f080219;

  public static final int mq_redirect_queue_13 = 0x7f08021a;

  public static final int mq_redirect_queue_14 = 0x7f08021b;

  public static final int mq_redirect_queue_15 = 0x7f08021c;

  public static final int mq_redirect_queue_16 = 0x7f08021d;

  public static final int mq_redirect_queue_17 = 0x7f08021e;

  public static final int mq_redirect_queue_18 = 0x7f08021f;

  public static final int mq_redirect_queue_19 = 0x7f080220;

  public static final int mq_redirect_queue_20 = 0x7f080221;

  public static final int mq_redirect_queue_21 = 0x7f080222;

  public static final int mq_redirect_queue_22 = 0x7f080223;

  public static final int mq_redirect_queue_23 = 0x7f080224;

  public static final int mq_redirect_queue_24 = 0x7f080225;

  public static final int mq_redirect_queue_25 = 0x7f080226;

  public static final int mq_redirect_queue_26 = 0x7f080227;

  public static final int mq_redirect_queue_27 = 0x7f080228;

  public static final int mq_redirect_queue_28 = 0x7f080229;

  public static final int mq_redirect_queue_29 = 0x7f08022a;

  public static final int mq_redirect_queue_30 = 0x7f08022b;

  public static final int mq_redirect_queue_31 = 0x7f08022c;

  /**
   * mq_rotate_progress_bar (0x7f08022d) directly follows the last redirect-queue frame. A loop
   * over those frames that used n up to 32 would reach this unrelated id.
   */
  public static final int mq_rotate_progress_bar = 0x7f08022d;

  public static final int mq_rotate_progress_bar_photopicker = 0x7f08022e;

  public static final int mq_selector_btn_photo_send = 0x7f08022f;

  public static final int mq_selector_checkbox = 0x7f080230;

  public static final int mq_selector_emotion_indicator = 0x7f080231;

  public static final int mq_selector_evaluate_et = 0x7f080232;

  public static final int mq_selector_evaluate_rb = 0x7f080233;

  public static final int mq_selector_ic_camera = 0x7f080234;

  public static final int mq_selector_ic_evaluate = 0x7f080235;

  public static final int mq_selector_ic_image = 0x7f080236;

  public static final int mq_selector_ic_video = 0x7f080237;

  public static final int mq_selector_input_bg = 0x7f080238;

  public static final int mq_selector_item_bottom = 0x7f080239;

  public static final int mq_selector_item_bottom_left = 0x7f08023a;

  public static final int mq_selector_item_bottom_right = 0x7f08023b;

  public static final int mq_selector_item_center = 0x7f08023c;

  public static final int mq_selector_item_folder = 0x7f08023d;

  public static final int mq_selector_item_top = 0x7f08023e;

  public static final int mq_selector_radio_btn = 0x7f08023f;

  public static final int mq_shape_agent_status_off_duty = 0x7f080240;

  public static final int mq_shape_agent_status_offline = 0x7f080241;

  public static final int mq_shape_agent_status_online = 0x7f080242;

  public static final int mq_shape_bg_rich_text = 0x7f080243;

  public static final int mq_shape_chat_unread_circle_bg = 0x7f080244;

  public static final int mq_shape_circle_gray_outline = 0x7f080245;

  public static final int mq_shape_cursor = 0x7f080246;

  public static final int mq_shape_dialog_bg = 0x7f080247;

  public static final int mq_shape_evaluate_angry = 0x7f080248;

  public static final int mq_shape_evaluate_neutral = 0x7f080249;

  public static final int mq_shape_evaluate_smiling = 0x7f08024a;

  public static final int mq_shape_gray_dot = 0x7f08024b;

  public static final int mq_shape_leave_tip_gradient_line = 0x7f08024c;

  public static final int mq_shape_photo_folder_pw_bg = 0x7f08024d;

  public static final int mq_shape_send_back_normal = 0x7f08024e;

  public static final int mq_shape_send_back_pressed = 0x7f08024f;

  public static final int mq_shape_send_button = 0x7f080250;

  /**
   * The left-playing levels 1 to 3 are consecutive at 0x7f080252 to 0x7f080254, one above
   * mq_voice_left_normal at 0x7f080251.
   */
  public static final int mq_voice_left_normal = 0x7f080251;

  public static final int mq_voice_left_playing_level1 = 0x7f080252;

  public static final int mq_voice_left_playing_level2 = 0x7f080253;

  public static final int mq_voice_left_playing_level3 = 0x7f080254;

  /**
   * mq_voice_level1 to mq_voice_level9 use single-digit suffixes, so they stay in numeric order
   * with consecutive values 0x7f080255 to 0x7f08025d. Level k maps to 0x7f080254 + k, for example
   * level 5 is 0x7f080259. That holds only up to 9: a tenth level named level10 would sort between
   * level1 and level2.
   */
  public static final int mq_voice_level1 = 0x7f080255;

  public static final int mq_voice_level2 = 0x7f080256;

  public static final int mq_voice_level3 = 0x7f080257;

  public static final int mq_voice_level4 = 0x7f080258;

  public static final int mq_voice_level5 = 0x7f080259;

  public static final int mq_voice_level6 = 0x7f08025a;

  public static final int mq_voice_level7 = 0x7f08025b;

  public static final int mq_voice_level8 = 0x7f08025c;

  public static final int mq_voice_level9 = 0x7f08025d;

  public static final int mq_voice_right_normal = 0x7f08025e;

  /**
   * The right-playing levels 1 to 3 are consecutive at 0x7f08025f to 0x7f080261, one above
   * mq_voice_right_normal at 0x7f08025e. They follow the same pattern as the left-hand set.
   */
  public static final int mq_voice_right_playing_level1 = 0x7f08025f;

  public static final int mq_voice_right_playing_level2 = 0x7f080260;

  public static final int mq_voice_right_playing_level3 = 0x7f080261;

  public static final int mq_voice_want_cancel = 0x7f080262;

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

  public static final int notify_panel_notification_icon_bg = 0x7f080294;

  public static final int pickup_cirlce_icon = 0x7f080295;

  public static final int se_call_r13 = 0x7f080296;

  public static final int se_reason_bg_r8 = 0x7f080297;

  public static final int se_text_toggle_bg_r4 = 0x7f080298;

  public static final int select_more_tab = 0x7f080299;

  public static final int shape_background_gradient_left = 0x7f08029a;

  public static final int shape_base_blue_frame_2 = 0x7f08029b;

  public static final int shape_bg_10 = 0x7f08029c;

  public static final int shape_blue_1 = 0x7f08029d;

  public static final int shape_blue_13 = 0x7f08029e;

  public static final int shape_blue_14 = 0x7f08029f;

  public static final int shape_blue_16 = 0x7f0802a0;

  public static final int shape_blue_18 = 0x7f0802a1;

  public static final int shape_blue_24 = 0x7f0802a2;

  public static final int shape_blue_2_2 = 0x7f0802a3;

  public static final int shape_blue_2_3 = 0x7f0802a4;

  public static final int shape_blue_4 = 0x7f0802a5;

  public static final int shape_blue_4_1 = 0x7f0802a6;

  public static final int shape_blue_6 = 0x7f0802a7;

  public static final int shape_blue_8_1 = 0x7f0802a8;

  public static final int shape_blue_back_8 = 0x7f0802a9;

  public static final int shape_blue_bg_12 = 0x7f0802aa;

  public static final int shape_blue_frame_2 = 0x7f0802ab;

  public static final int shape_blue_frame_4 = 0x7f0802ac;

  public static final int shape_blue_frame_4_1 = 0x7f0802ad;

  public static final int shape_blue_frame_4_2 = 0x7f0802ae;

  public static final int shape_blue_frame_4_4 = 0x7f0802af;

  public static final int shape_blue_frame_4_5 = 0x7f0802b0;

  public static final int shape_blue_frame_8 = 0x7f0802b1;

  public static final int shape_blue_frame_trans_4 = 0x7f0802b2;

  public static final int shape_blue_g_24 = 0x7f0802b3;

  public static final int shape_blue_gradient_17 = 0x7f0802b4;

  public static final int shape_blue_gradient_4 = 0x7f0802b5;

  public static final int shape_blue_gradient_8 = 0x7f0802b6;

  public static final int shape_blue_left_23 = 0x7f0802b7;

  public static final int shape_blue_light_4 = 0x7f0802b8;

  public static final int shape_blue_press_4 = 0x7f0802b9;

  public static final int shape_blue_right = 0x7f0802ba;

  public static final int shape_blue_right_23 = 0x7f0802bb;

  public static final int shape_blue_solid_4 = 0x7f0802bc;

  public static final int shape_choice_frame_4 = 0x7f0802bd;

  public static final int shape_dark_20 = 0x7f0802be;

  public static final int shape_green_2 = 0x7f0802bf;

  public static final int shape_green_frame_2 = 0x7f0802c0;

  public static final int shape_green_trans_2 = 0x7f0802c1;

  public static final int shape_grey_1 = 0x7f0802c2;

  public static final int shape_grey_10 = 0x7f0802c3;

  public static final int shape_grey_10_lt = 0x7f0802c4;

  public static final int shape_grey_12 = 0x7f0802c5;

  /**
   * Suffix letters after a number also follow character order. shape_grey_12_lt (0x7f0802c6) comes
   * after shape_grey_12 (0x7f0802c5) and before shape_grey_16 (0x7f0802c7).
   */
  public static final int shape_grey_12_lt = 0x7f0802c6;

  public static final int shape_grey_16 = 0x7f0802c7;

  public static final int shape_grey_18 = 0x7f0802c8;

  public static final int shape_grey_19 = 0x7f0802c9;

  public static final int shape_grey_20 = 0x7f0802ca;

  public static final int shape_grey_22 = 0x7f0802cb;

  public static final int shape_grey_4 = 0x7f0802cc;

  public static final int shape_grey_9 = 0x7f0802cd;

  public static final int shape_grey_frame = 0x7f0802ce;

  public static final int shape_grey_frame_14 = 0x7f0802cf;

  public static final int shape_grey_frame_16 = 0x7f0802d0;

  public static final int shape_grey_frame_2 = 0x7f0802d1;

  public static final int shape_grey_frame_4 = 0x7f0802d2;

  public static final int shape_grey_frame_4_2 = 0x7f0802d3;

  public static final int shape_grey_frame_4_3 = 0x7f0802d4;

  public static final int shape_grey_frame_6 = 0x7f0802d5;

  public static final int shape_grey_frame_8 = 0x7f0802d6;

  public static final int shape_grey_frame_8_1 = 0x7f0802d7;

  public static final int shape_grey_frame_pass_4 = 0x7f0802d8;

  public static final int shape_grey_gradient = 0x7f0802d9;

  public static final int shape_grey_gradient_1 = 0x7f0802da;

  public static final int shape_grey_icon = 0x7f0802db;

  public static final int shape_grey_trans_2_30 = 0x7f0802dc;

  public static final int shape_grey_trans_4_30 = 0x7f0802dd;

  public static final int shape_line_frame_4 = 0x7f0802de;

  public static final int shape_loading_4 = 0x7f0802df;

  public static final int shape_mark_dot = 0x7f0802e0;

  public static final int shape_mark_green_bg = 0x7f0802e1;

  public static final int shape_mark_line = 0x7f0802e2;

  public static final int shape_mark_orange_bg = 0x7f0802e3;

  public static final int shape_orange_13 = 0x7f0802e4;

  public static final int shape_orange_2_1 = 0x7f0802e5;

  public static final int shape_orange_2_2 = 0x7f0802e6;

  public static final int shape_orange_8 = 0x7f0802e7;

  public static final int shape_orange_8_top_16 = 0x7f0802e8;

  public static final int shape_orange_frame_14 = 0x7f0802e9;

  public static final int shape_orange_frame_4 = 0x7f0802ea;

  public static final int shape_orange_g_lb = 0x7f0802eb;

  public static final int shape_orange_gradient_14 = 0x7f0802ec;

  public static final int shape_orange_gradient_4 = 0x7f0802ed;

  public static final int shape_orange_gradient_8 = 0x7f0802ee;

  public static final int shape_orange_gradient_8_1 = 0x7f0802ef;

  public static final int shape_orange_gradient_irregularity = 0x7f0802f0;

  public static final int shape_orange_press_4 = 0x7f0802f1;

  public static final int shape_orange_press_8 = 0x7f0802f2;

  public static final int shape_orange_trans_2 = 0x7f0802f3;

  public static final int shape_orange_trans_lt_rb_8 = 0x7f0802f4;

  public static final int shape_purple_2_1 = 0x7f0802f5;

  public static final int shape_purple_2_2 = 0x7f0802f6;

  public static final int shape_red_5 = 0x7f0802f7;

  public static final int shape_red_press_4 = 0x7f0802f8;

  public static final int shape_red_trb_8 = 0x7f0802f9;

  public static final int shape_solid_main_tab = 0x7f0802fa;

  public static final int shape_toast_trans_4 = 0x7f0802fb;

  public static final int shape_trans_gradient = 0x7f0802fc;

  public static final int shape_white_10 = 0x7f0802fd;

  public static final int shape_white_12 = 0x7f0802fe;

  public static final int shape_white_14 = 0x7f0802ff;

  public static final int shape_white_15 = 0x7f080300;

  public static final int shape_white_16 = 0x7f080301;

  public static final int shape_white_18 = 0x7f080302;

  public static final int shape_white_2 = 0x7f080303;

  public static final int shape_white_4 = 0x7f080304;

  public static final int shape_white_6 = 0x7f080305;

  public static final int shape_white_8 = 0x7f080306;

  public static final int shape_white_bottom_15 = 0x7f080307;

  public static final int shape_white_bottom_8 = 0x7f080308;

  public static final int shape_white_frame_4 = 0x7f080309;

  public static final int shape_white_frame_6 = 0x7f08030a;

  public static final int shape_white_frame_8 = 0x7f08030b;

  public static final int shape_white_left = 0x7f08030c;

  public static final int shape_white_left_23 = 0x7f08030d;

  public static final int shape_white_right_23 = 0x7f08030e;

  public static final int shape_white_top = 0x7f08030f;

  public static final int shape_white_top_16 = 0x7f080310;

  public static final int splash_pic = 0x7f080311;

  public static final int tab_checked = 0x7f080312;

  public static final int test_level_drawable = 0x7f080313;

  public static final int ticket_blue_gradient = 0x7f080314;

  public static final int ticket_cyclic_blue = 0x7f080315;

  public static final int ticket_cyclic_green = 0x7f080316;

  public static final int ticket_cyclic_green_1 = 0x7f080317;

  public static final int ticket_cyclic_green_9 = 0x7f080318;

  public static final int ticket_cyclic_grey = 0x7f080319;

  public static final int ticket_cyclic_grey_1 = 0x7f08031a;

  public static final int ticket_cyclic_orange = 0x7f08031b;

  public static final int ticket_cyclic_orange_1 = 0x7f08031c;

  public static final int ticket_cyclic_orange_2 = 0x7f08031d;

  public static final int ticket_cyclic_orange_9 = 0x7f08031e;

  public static final int ticket_cyclic_purple = 0x7f08031f;

  public static final int ticket_grey_gradient = 0x7f080320;

  public static final int ticket_progress_update = 0x7f080321;

  public static final int ticket_selector_background = 0x7f080322;

  public static final int ticket_selector_blue = 0x7f080323;

  public static final int ticket_selector_btn_actions = 0x7f080324;

  public static final int ticket_selector_call = 0x7f080325;

  public static final int ticket_selector_gradient_submit = 0x7f080326;

  public static final int ticket_selector_navigation_button = 0x7f080327;

  public static final int ticket_shape_background_8 = 0x7f080328;

  public static final int ticket_shape_background_gradient = 0x7f080329;

  public static final int ticket_shape_balck = 0x7f08032a;

  public static final int ticket_shape_blue = 0x7f08032b;

  public static final int ticket_shape_blue_11 = 0x7f08032c;

  public static final int ticket_shape_blue_18 = 0x7f08032d;

  public static final int ticket_shape_blue_2 = 0x7f08032e;

  public static final int ticket_shape_blue_21 = 0x7f08032f;

  public static final int ticket_shape_blue_24 = 0x7f080330;

  public static final int ticket_shape_blue_25 = 0x7f080331;

  public static final int ticket_shape_blue_2_1 = 0x7f080332;

  public static final int ticket_shape_blue_4_18 = 0x7f080333;

  public static final int ticket_shape_blue_4_g = 0x7f080334;

  public static final int ticket_shape_blue_4_g_12 = 0x7f080335;

  public static final int ticket_shape_blue_5 = 0x7f080336;

  public static final int ticket_shape_blue_6 = 0x7f080337;

  public static final int ticket_shape_blue_6_1 = 0x7f080338;

  public static final int ticket_shape_blue_8 = 0x7f080339;

  public static final int ticket_shape_blue_8_1 = 0x7f08033a;

  public static final int ticket_shape_blue_frame_11 = 0x7f08033b;

  public static final int ticket_shape_blue_frame_12 = 0x7f08033c;

  public static final int ticket_shape_blue_frame_13 = 0x7f08033d;

  public static final int ticket_shape_blue_frame_18 = 0x7f08033e;

  public static final int ticket_shape_blue_frame_4_2 = 0x7f08033f;

  public static final int ticket_shape_blue_frame_4_3 = 0x7f080340;

  public static final int ticket_shape_blue_frame_4_5 = 0x7f080341;

  public static final int ticket_shape_blue_frame_6 = 0x7f080342;

  public static final int ticket_shape_blue_g = 0x7f080343;

  public static final int ticket_shape_blue_g_1 = 0x7f080344;

  public static final int ticket_shape_blue_gradient = 0x7f080345;

  public static final int ticket_shape_blue_gradient_12 = 0x7f080346;

  public static final int ticket_shape_blue_lt_rb_l_8 = 0x7f080347;

  public static final int ticket_shape_blue_press = 0x7f080348;

  public static final int ticket_shape_blue_rt_rb_21 = 0x7f080349;

  public static final int ticket_shape_brown_frame_8 = 0x7f08034a;

  public static final int ticket_shape_dark_20 = 0x7f08034b;

  public static final int ticket_shape_date_background = 0x7f08034c;

  public static final int ticket_shape_dot_line = 0x7f08034d;

  public static final int ticket_shape_feedback_g = 0x7f08034e;

  public static final int ticket_shape_frame_black = 0x7f08034f;

  public static final int ticket_shape_frame_blue = 0x7f080350;

  public static final int ticket_shape_frame_blue_no_circl = 0x7f080351;

  public static final int ticket_shape_frame_gray_train = 0x7f080352;

  public static final int ticket_shape_frame_red = 0x7f080353;

  public static final int ticket_shape_gradient = 0x7f080354;

  public static final int ticket_shape_gradient_blue = 0x7f080355;

  public static final int ticket_shape_gradient_submit = 0x7f080356;

  public static final int ticket_shape_gradient_title = 0x7f080357;

  public static final int ticket_shape_gray = 0x7f080358;

  public static final int ticket_shape_gray_frame_24 = 0x7f080359;

  public static final int ticket_shape_green_25 = 0x7f08035a;

  public static final int ticket_shape_green_6 = 0x7f08035b;

  public static final int ticket_shape_green_blue_lt_rb_l_9 = 0x7f08035c;

  public static final int ticket_shape_grey_1 = 0x7f08035d;

  public static final int ticket_shape_grey_20 = 0x7f08035e;

  public static final int ticket_shape_grey_21 = 0x7f08035f;

  public static final int ticket_shape_grey_24 = 0x7f080360;

  public static final int ticket_shape_grey_4 = 0x7f080361;

  public static final int ticket_shape_grey_4_1 = 0x7f080362;

  public static final int ticket_shape_grey_4_2 = 0x7f080363;

  public static final int ticket_shape_grey_8 = 0x7f080364;

  public static final int ticket_shape_grey_8_1 = 0x7f080365;

  public static final int ticket_shape_grey_blue_lt_rb_l_8 = 0x7f080366;

  public static final int ticket_shape_grey_frame_4 = 0x7f080367;

  public static final int ticket_shape_grey_gradient_12 = 0x7f080368;

  public static final int ticket_shape_grey_lt_lb_21 = 0x7f080369;

  public static final int ticket_shape_grey_tran_b_8 = 0x7f08036a;

  public static final int ticket_shape_navigation_button = 0x7f08036b;

  public static final int ticket_shape_navigation_button_press = 0x7f08036c;

  public static final int ticket_shape_orange = 0x7f08036d;

  public static final int ticket_shape_orange_2 = 0x7f08036e;

  public static final int ticket_shape_orange_4 = 0x7f08036f;

  public static final int ticket_shape_orange_4_1 = 0x7f080370;

  public static final int ticket_shape_orange_bottom_8 = 0x7f080371;

  public static final int ticket_shape_orange_frame_2 = 0x7f080372;

  public static final int ticket_shape_orange_frame_4 = 0x7f080373;

  public static final int ticket_shape_orange_g_16 = 0x7f080374;

  public static final int ticket_shape_orange_g_24 = 0x7f080375;

  public static final int ticket_shape_orange_gradient_4 = 0x7f080376;

  public static final int ticket_shape_orange_gradient_8 = 0x7f080377;

  public static final int ticket_shape_orange_lt_rb_l_8 = 0x7f080378;

  public static final int ticket_shape_orange_rt_lb_l_8 = 0x7f080379;

  public static final int ticket_shape_orange_trans_4 = 0x7f08037a;

  public static final int ticket_shape_pay_orange = 0x7f08037b;

  public static final int ticket_shape_quick_submit = 0x7f08037c;

  public static final int ticket_shape_special_orange = 0x7f08037d;

  public static final int ticket_shape_update_orange = 0x7f08037e;

  public static final int ticket_shape_white = 0x7f08037f;

  public static final int ticket_shape_white_down = 0x7f080380;

  public static final int ticket_shape_white_frame_31 = 0x7f080381;

  public static final int ticket_shape_white_g_top_15 = 0x7f080382;

  public static final int ticket_shape_white_t_8 = 0x7f080383;

  public static final int ticket_socialize_alipay = 0x7f080384;

  public static final int ticket_socialize_qq = 0x7f080385;

  public static final int ticket_socialize_qzone = 0x7f080386;

  public static final int ticket_socialize_wechat = 0x7f080387;

  public static final int ticket_socialize_wxcircle = 0x7f080388;

  public static final int ticket_splash_list_start_pic = 0x7f080389;

  public static final int ticket_style_content_indistinct = 0x7f08038a;

  public static final int ticket_style_content_write = 0x7f08038b;

  public static final int ticket_style_def_btn_content_bright = 0x7f08038c;

  public static final int ticket_style_def_btn_content_indistinct = 0x7f08038d;

  public static final int ticket_style_eticket_ui_background = 0x7f08038e;

  public static final int ticket_style_notice_background = 0x7f08038f;

  public static final int ticket_triangle_orange = 0x7f080390;

  public static final int ticket_vector_circle = 0x7f080391;

  public static final int ticket_vector_face_circle = 0x7f080392;

  public static final int tooltip_frame_dark = 0x7f080393;

  public static final int tooltip_frame_light = 0x7f080394;

  public static final int trans_icon = 0x7f080395;

  public static final int triangle_left = 0x7f080396;

  public static final int triangle_up = 0x7f080397;

  /**
   * This is the highest value, 0x7f080398, which is 0x7f080029 + 879 and matches the 880 fields
   * from the top of the class. A name inserted anywhere in the sorted order would shift every
   * later value by one.
   */
  public static final int triangle_white = 0x7f080398;

  /**
   * The private constructor blocks instances, so the fields can only be read statically, as
   * R$drawable.name.
   */
  private R$drawable() {}
}
