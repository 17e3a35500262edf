/*
 * Maps drawable names to fixed int constants, so other code reads an entry by field name, such as
 * R$drawable.cyclic_blue, rather than by writing the number. No method runs here: every field is a
 * compile-time constant, so javac copies its value into each class that reads it, and that read
 * neither loads nor initializes this class. The values rise strictly from the first field to the
 * last, so no two fields share a value, but the sequence skips numbers in several places. The
 * private constructor leaves the class holding static data only.
 */
package com.caltevan.ticket.client;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated and
 * every use is a static field read. Because each initializer is a literal, these fields are
 * constant expressions and may appear as switch case labels and annotation values, which ordinary
 * static fields may not. If a value here changes, every class that reads it must be recompiled,
 * since javac copied the old number into those classes.
 */
public final class R$drawable {
  /**
   * First of 79 constants with the abc_ prefix, running from 2131230761 to 2131230839 with no
   * value skipped: 2131230839 minus 2131230761 plus 1 gives 79, which matches the count of fields
   * down to abc_vector_test. Code should still look each entry up by name rather than add an
   * offset to this first value, because nothing in the class requires the run to stay unbroken.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
  
  public static final int abc_action_bar_item_background_material = 2131230762;
  
  public static final int abc_btn_borderless_material = 2131230763;
  
  public static final int abc_btn_check_material = 2131230764;
  
  public static final int abc_btn_check_material_anim = 2131230765;
  
  /**
   * This field and the one after it differ only in the trailing digits _000 and _015, which belong
   * to the name alone. The values are simply the next two numbers in the sequence, 2131230766 and
   * 2131230767, so a suffix gives no way to compute an id.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
  
  public static final int abc_btn_colored_material = 2131230768;
  
  public static final int abc_btn_default_mtrl_shape = 2131230769;
  
  public static final int abc_btn_radio_material = 2131230770;
  
  public static final int abc_btn_radio_material_anim = 2131230771;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
  
  public static final int abc_cab_background_internal_bg = 2131230776;
  
  public static final int abc_cab_background_top_material = 2131230777;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230778;
  
  public static final int abc_control_background_material = 2131230779;
  
  public static final int abc_dialog_material_background = 2131230780;
  
  public static final int abc_edit_text_material = 2131230781;
  
  public static final int abc_ic_ab_back_material = 2131230782;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;
  
  public static final int abc_ic_clear_material = 2131230784;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
  
  public static final int abc_ic_go_search_api_material = 2131230786;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;
  
  public static final int abc_ic_menu_overflow_material = 2131230789;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;
  
  public static final int abc_ic_search_api_material = 2131230793;
  
  public static final int abc_ic_voice_search_api_material = 2131230794;
  
  public static final int abc_item_background_holo_dark = 2131230795;
  
  public static final int abc_item_background_holo_light = 2131230796;
  
  public static final int abc_list_divider_material = 2131230797;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230798;
  
  public static final int abc_list_focused_holo = 2131230799;
  
  public static final int abc_list_longpressed_holo = 2131230800;
  
  public static final int abc_list_pressed_holo_dark = 2131230801;
  
  public static final int abc_list_pressed_holo_light = 2131230802;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230803;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230804;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230805;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230806;
  
  public static final int abc_list_selector_holo_dark = 2131230807;
  
  public static final int abc_list_selector_holo_light = 2131230808;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
  
  public static final int abc_popup_background_mtrl_mult = 2131230810;
  
  public static final int abc_ratingbar_indicator_material = 2131230811;
  
  public static final int abc_ratingbar_material = 2131230812;
  
  public static final int abc_ratingbar_small_material = 2131230813;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230818;
  
  public static final int abc_seekbar_thumb_material = 2131230819;
  
  public static final int abc_seekbar_tick_mark_material = 2131230820;
  
  public static final int abc_seekbar_track_material = 2131230821;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230822;
  
  public static final int abc_spinner_textfield_background_material = 2131230823;
  
  public static final int abc_star_black_48dp = 2131230824;
  
  public static final int abc_star_half_black_48dp = 2131230825;
  
  public static final int abc_switch_thumb_material = 2131230826;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230827;
  
  public static final int abc_tab_indicator_material = 2131230828;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
  
  public static final int abc_text_cursor_material = 2131230830;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230831;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230832;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230833;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230834;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230835;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;
  
  public static final int abc_textfield_search_material = 2131230838;
  
  public static final int abc_vector_test = 2131230839;
  
  /**
   * Holds 2131230840, the highest value before a skip: the next field jumps to 2131230853.
   */
  public static final int actionbar_translucent = 2131230840;
  
  /**
   * Jumps from 2131230840 on the field above to 2131230853, a step of 13, so no field in this
   * class holds any of the twelve numbers in between. An int taken from that span therefore
   * compares unequal to every constant here, and a switch over these fields would send it to the
   * default branch.
   */
  public static final int avd_hide_password = 2131230853;
  
  public static final int avd_show_password = 2131230854;
  
  public static final int background_map_popup = 2131230855;
  
  public static final int bg_station_circle_green = 2131230856;
  
  public static final int bg_station_circle_orange = 2131230857;
  
  public static final int bg_station_gradient = 2131230858;
  
  public static final int brvah_sample_footer_loading = 2131230859;
  
  public static final int brvah_sample_footer_loading_progress = 2131230860;
  
  public static final int btn_blue_g_4 = 2131230861;
  
  public static final int btn_checkbox_checked_mtrl = 2131230862;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230863;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230864;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230865;
  
  public static final int btn_orange_g_4 = 2131230866;
  
  public static final int btn_radio_off_mtrl = 2131230867;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230868;
  
  public static final int btn_radio_on_mtrl = 2131230869;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230870;
  
  public static final int camera_crop = 2131230871;
  
  /**
   * First of 184 constants with the car_ prefix, running from 2131230872 to 2131231055 with no
   * number skipped, since 2131231055 minus 2131230872 plus 1 is 184. These values never overlap
   * those of fields that share a suffix under another prefix: car_cyclic_blue here and cyclic_blue
   * lower down hold different numbers.
   */
  public static final int car_address_guide_box_bg = 2131230872;
  
  public static final int car_address_guide_text_bg = 2131230873;
  
  public static final int car_address_recommend_bg = 2131230874;
  
  public static final int car_btn_location = 2131230875;
  
  public static final int car_btn_orange_g_8 = 2131230876;
  
  public static final int car_card_blue_g = 2131230877;
  
  public static final int car_cyclic_blue = 2131230878;
  
  public static final int car_cyclic_blue_1 = 2131230879;
  
  public static final int car_cyclic_blue_g = 2131230880;
  
  public static final int car_cyclic_blue_g_1 = 2131230881;
  
  public static final int car_cyclic_blue_g_2 = 2131230882;
  
  public static final int car_cyclic_green_1 = 2131230883;
  
  public static final int car_cyclic_green_g = 2131230884;
  
  public static final int car_cyclic_grey = 2131230885;
  
  public static final int car_cyclic_grey_1 = 2131230886;
  
  public static final int car_cyclic_grey_2 = 2131230887;
  
  public static final int car_cyclic_orange = 2131230888;
  
  public static final int car_cyclic_orange_1 = 2131230889;
  
  public static final int car_cyclic_orange_g = 2131230890;
  
  public static final int car_cyclic_red = 2131230891;
  
  public static final int car_cyclic_white_bottom = 2131230892;
  
  public static final int car_cyclic_white_frame = 2131230893;
  
  public static final int car_dotted = 2131230894;
  
  public static final int car_dotted_vertical = 2131230895;
  
  public static final int car_driver_im_content_bg = 2131230896;
  
  public static final int car_grey_g = 2131230897;
  
  public static final int car_head_left = 2131230898;
  
  public static final int car_head_right = 2131230899;
  
  public static final int car_map_price_add_bg = 2131230900;
  
  public static final int car_me_im_content_bg = 2131230901;
  
  public static final int car_my_order = 2131230902;
  
  public static final int car_other_im_content_bg = 2131230903;
  
  public static final int car_personal_orders_bg = 2131230904;
  
  public static final int car_priced_popup_bg = 2131230905;
  
  public static final int car_progress_bg_blue = 2131230906;
  
  public static final int car_progress_bg_white = 2131230907;
  
  public static final int car_qa_title_dot = 2131230908;
  
  public static final int car_qr_bg = 2131230909;
  
  public static final int car_rear_left = 2131230910;
  
  public static final int car_rear_right = 2131230911;
  
  public static final int car_rect_1 = 2131230912;
  
  public static final int car_rect_4 = 2131230913;
  
  public static final int car_rect_5 = 2131230914;
  
  public static final int car_rect_6 = 2131230915;
  
  public static final int car_shape_background_gradient = 2131230916;
  
  /**
   * Fields are ordered by comparing names one character at a time, not by numeric suffix, and the
   * values follow that order. Thus car_shape_blue_15 (2131230917) comes before car_shape_blue_2
   * (2131230918), because the character 1 sorts before 2.
   */
  public static final int car_shape_blue_15 = 2131230917;
  
  public static final int car_shape_blue_2 = 2131230918;
  
  /**
   * Shows the same ordering one level deeper: car_shape_blue_2_10 holds 2131230919 while
   * car_shape_blue_2_2 holds 2131230921, because after the shared text car_shape_blue_2_ the name
   * ending 10 starts with 1 and sorts first. A larger numeral in a name does not mean a larger
   * value.
   */
  public static final int car_shape_blue_2_10 = 2131230919;
  
  public static final int car_shape_blue_2_11 = 2131230920;
  
  public static final int car_shape_blue_2_2 = 2131230921;
  
  public static final int car_shape_blue_2_3 = 2131230922;
  
  public static final int car_shape_blue_2_4 = 2131230923;
  
  public static final int car_shape_blue_2_5 = 2131230924;
  
  public static final int car_shape_blue_2_6 = 2131230925;
  
  public static final int car_shape_blue_2_7 = 2131230926;
  
  public static final int car_shape_blue_2_8 = 2131230927;
  
  public static final int car_shape_blue_2_9 = 2131230928;
  
  public static final int car_shape_blue_2_r_1 = 2131230929;
  
  public static final int car_shape_blue_6 = 2131230930;
  
  public static final int car_shape_blue_6_1 = 2131230931;
  
  public static final int car_shape_blue_6_2 = 2131230932;
  
  public static final int car_shape_blue_6_3 = 2131230933;
  
  public static final int car_shape_blue_6_g_1 = 2131230934;
  
  public static final int car_shape_blue_8 = 2131230935;
  
  public static final int car_shape_blue_8_1 = 2131230936;
  
  public static final int car_shape_blue_8_2 = 2131230937;
  
  public static final int car_shape_blue_8_3 = 2131230938;
  
  public static final int car_shape_blue_8_4 = 2131230939;
  
  public static final int car_shape_blue_8_5 = 2131230940;
  
  public static final int car_shape_blue_8_6 = 2131230941;
  
  public static final int car_shape_blue_8_7 = 2131230942;
  
  public static final int car_shape_blue_8_8 = 2131230943;
  
  public static final int car_shape_blue_8_9 = 2131230944;
  
  public static final int car_shape_blue_8_g_b = 2131230945;
  
  public static final int car_shape_blue_8_g_lt_rb = 2131230946;
  
  public static final int car_shape_blue_8_g_t = 2131230947;
  
  public static final int car_shape_blue_b_6 = 2131230948;
  
  public static final int car_shape_blue_frame_12 = 2131230949;
  
  public static final int car_shape_blue_frame_12_1 = 2131230950;
  
  public static final int car_shape_blue_frame_2 = 2131230951;
  
  public static final int car_shape_blue_frame_23 = 2131230952;
  
  public static final int car_shape_blue_frame_4 = 2131230953;
  
  public static final int car_shape_blue_frame_4_1 = 2131230954;
  
  public static final int car_shape_blue_frame_4_2 = 2131230955;
  
  public static final int car_shape_blue_frame_4_3 = 2131230956;
  
  public static final int car_shape_blue_frame_6 = 2131230957;
  
  public static final int car_shape_blue_frame_6_1 = 2131230958;
  
  public static final int car_shape_blue_frame_8 = 2131230959;
  
  public static final int car_shape_blue_frame_8_1 = 2131230960;
  
  public static final int car_shape_blue_frame_8_2 = 2131230961;
  
  public static final int car_shape_blue_g = 2131230962;
  
  public static final int car_shape_blue_g_1 = 2131230963;
  
  public static final int car_shape_blue_g_2 = 2131230964;
  
  public static final int car_shape_blue_g_23_1 = 2131230965;
  
  public static final int car_shape_blue_g_23_2 = 2131230966;
  
  public static final int car_shape_blue_g_23_3 = 2131230967;
  
  public static final int car_shape_blue_g_3 = 2131230968;
  
  public static final int car_shape_blue_g_33 = 2131230969;
  
  public static final int car_shape_blue_g_8_1 = 2131230970;
  
  public static final int car_shape_blue_g_8_2 = 2131230971;
  
  public static final int car_shape_blue_g_8_3 = 2131230972;
  
  public static final int car_shape_blue_g_lt_rt = 2131230973;
  
  public static final int car_shape_blue_gradient_8 = 2131230974;
  
  public static final int car_shape_blue_green_4 = 2131230975;
  
  public static final int car_shape_blue_grey_24 = 2131230976;
  
  public static final int car_shape_blue_main_g = 2131230977;
  
  public static final int car_shape_blue_pass_4 = 2131230978;
  
  public static final int car_shape_blue_right_6 = 2131230979;
  
  public static final int car_shape_blue_top_16 = 2131230980;
  
  public static final int car_shape_blue_top_g_16 = 2131230981;
  
  public static final int car_shape_blue_top_g_16_1 = 2131230982;
  
  public static final int car_shape_blue_trans_lt_rb_8 = 2131230983;
  
  public static final int car_shape_brow_g_8 = 2131230984;
  
  public static final int car_shape_gradient_blue = 2131230985;
  
  public static final int car_shape_gray_frame_24 = 2131230986;
  
  public static final int car_shape_green_2 = 2131230987;
  
  public static final int car_shape_green_2_1 = 2131230988;
  
  public static final int car_shape_green_frame_2 = 2131230989;
  
  public static final int car_shape_green_g_1 = 2131230990;
  
  public static final int car_shape_green_g_3 = 2131230991;
  
  public static final int car_shape_grey_10 = 2131230992;
  
  /**
   * car_shape_grey_22 (2131230994) lies between car_shape_grey_2 and car_shape_grey_2_1
   * (2131230995), because a digit sorts before an underscore, which has the larger character code.
   * Code that walks these fields through reflection in declaration order sees that sequence and
   * not a numeric one.
   */
  public static final int car_shape_grey_2 = 2131230993;
  
  public static final int car_shape_grey_22 = 2131230994;
  
  public static final int car_shape_grey_2_1 = 2131230995;
  
  public static final int car_shape_grey_2_2 = 2131230996;
  
  public static final int car_shape_grey_2_3 = 2131230997;
  
  public static final int car_shape_grey_3 = 2131230998;
  
  public static final int car_shape_grey_33 = 2131230999;
  
  public static final int car_shape_grey_6 = 2131231000;
  
  public static final int car_shape_grey_8 = 2131231001;
  
  public static final int car_shape_grey_8_1 = 2131231002;
  
  public static final int car_shape_grey_8_2 = 2131231003;
  
  public static final int car_shape_grey_blue_6 = 2131231004;
  
  public static final int car_shape_grey_frame_12 = 2131231005;
  
  public static final int car_shape_grey_frame_2 = 2131231006;
  
  public static final int car_shape_grey_frame_2_1 = 2131231007;
  
  public static final int car_shape_grey_frame_4 = 2131231008;
  
  public static final int car_shape_grey_frame_4_1 = 2131231009;
  
  public static final int car_shape_grey_frame_4_2 = 2131231010;
  
  public static final int car_shape_grey_frame_4_3 = 2131231011;
  
  public static final int car_shape_grey_frame_4_4 = 2131231012;
  
  public static final int car_shape_grey_frame_6 = 2131231013;
  
  public static final int car_shape_grey_frame_8 = 2131231014;
  
  public static final int car_shape_grey_frame_8_1 = 2131231015;
  
  public static final int car_shape_grey_frame_8_2 = 2131231016;
  
  public static final int car_shape_grey_g_1 = 2131231017;
  
  public static final int car_shape_grey_g_9 = 2131231018;
  
  public static final int car_shape_grey_lb_rt = 2131231019;
  
  public static final int car_shape_grey_lt_rt = 2131231020;
  
  public static final int car_shape_notice_top_16 = 2131231021;
  
  /**
   * Spelled orage, and a separate constant from car_shape_orange_2 at 2131231025. The two names
   * hold different values, 2131231022 and 2131231025, so whichever spelling a caller writes fixes
   * the drawable id it gets; the compiler does not link the two names.
   */
  public static final int car_shape_orage_2 = 2131231022;
  
  public static final int car_shape_orage_rt_rb = 2131231023;
  
  public static final int car_shape_orange_10_g_lt_rb = 2131231024;
  
  public static final int car_shape_orange_2 = 2131231025;
  
  public static final int car_shape_orange_2_1 = 2131231026;
  
  public static final int car_shape_orange_2_2 = 2131231027;
  
  public static final int car_shape_orange_33 = 2131231028;
  
  public static final int car_shape_orange_4 = 2131231029;
  
  public static final int car_shape_orange_6 = 2131231030;
  
  public static final int car_shape_orange_8 = 2131231031;
  
  public static final int car_shape_orange_8_1 = 2131231032;
  
  public static final int car_shape_orange_8_g_b = 2131231033;
  
  public static final int car_shape_orange_8_g_lt_rb = 2131231034;
  
  public static final int car_shape_orange_frame_12_1 = 2131231035;
  
  public static final int car_shape_orange_frame_2 = 2131231036;
  
  public static final int car_shape_orange_frame_2_1 = 2131231037;
  
  public static final int car_shape_orange_g_1 = 2131231038;
  
  public static final int car_shape_orange_g_24 = 2131231039;
  
  public static final int car_shape_orange_g_3 = 2131231040;
  
  public static final int car_shape_orange_g_8 = 2131231041;
  
  public static final int car_shape_orange_top_16 = 2131231042;
  
  public static final int car_shape_order_top_16 = 2131231043;
  
  public static final int car_shape_purple_g_8_lt_rb = 2131231044;
  
  public static final int car_shape_shadow_down = 2131231045;
  
  public static final int car_shape_shadow_up = 2131231046;
  
  public static final int car_shape_special_orange = 2131231047;
  
  public static final int car_shape_white_12 = 2131231048;
  
  public static final int car_shape_white_25 = 2131231049;
  
  public static final int car_shape_white_frame_18 = 2131231050;
  
  public static final int car_shape_white_frame_8 = 2131231051;
  
  public static final int car_shape_white_top_16 = 2131231052;
  
  public static final int car_triangle_blue_left = 2131231053;
  
  public static final int car_triangle_blue_right = 2131231054;
  
  /**
   * Last of the car_ run at 2131231055; the card_ fields that follow carry on with 2131231056.
   */
  public static final int car_triangle_orange = 2131231055;
  
  public static final int card_bg_r8 = 2131231056;
  
  public static final int card_bg_t_r16 = 2131231057;
  
  public static final int card_blue_gradient = 2131231058;
  
  /**
   * Follows card_blue_gradient (2131231058) with 2131231060, so no field here holds 2131231059.
   * Here the skip is a single number.
   */
  public static final int cursor_blue = 2131231060;
  
  public static final int cursor_drawable = 2131231061;
  
  /**
   * First of 16 constants with the cyclic_ prefix, 2131231062 through 2131231077 with no gap. The
   * car_cyclic_ and ticket_cyclic_ fields are separate runs with their own values, so cyclic_blue,
   * car_cyclic_blue and ticket_cyclic_blue are three distinct ids.
   */
  public static final int cyclic_blue = 2131231062;
  
  public static final int cyclic_blue_8 = 2131231063;
  
  public static final int cyclic_blue_btn = 2131231064;
  
  public static final int cyclic_blue_trans = 2131231065;
  
  public static final int cyclic_dim = 2131231066;
  
  public static final int cyclic_green = 2131231067;
  
  public static final int cyclic_green_ext = 2131231068;
  
  public static final int cyclic_grey = 2131231069;
  
  public static final int cyclic_grey_8 = 2131231070;
  
  public static final int cyclic_grey_btn = 2131231071;
  
  public static final int cyclic_orange = 2131231072;
  
  public static final int cyclic_orange_8 = 2131231073;
  
  public static final int cyclic_orange_ext = 2131231074;
  
  public static final int cyclic_orange_trans = 2131231075;
  
  public static final int cyclic_red = 2131231076;
  
  public static final int cyclic_white = 2131231077;
  
  public static final int default_head = 2131231078;
  
  public static final int design_fab_background = 2131231079;
  
  public static final int design_ic_visibility = 2131231080;
  
  public static final int design_ic_visibility_off = 2131231081;
  
  public static final int design_password_eye = 2131231082;
  
  public static final int design_snackbar_background = 2131231083;
  
  public static final int dot_select = 2131231084;
  
  public static final int dot_unselect = 2131231085;
  
  public static final int dotted_line = 2131231086;
  
  public static final int filtershow_background_new = 2131231087;
  
  public static final int filtershow_button_background = 2131231088;
  
  public static final int filtershow_button_selected_background = 2131231089;
  
  public static final int filtershow_tiled_background = 2131231090;
  
  public static final int geometry_shadow = 2131231091;
  
  /**
   * First of 17 constants with the ic_ prefix, 2131231092 through 2131231108 with no gap. The
   * icon_ fields right after continue the sequence and are ordered after ic_search_black_24,
   * because the underscore in ic_ sorts after the o in icon.
   */
  public static final int ic_arrow_back_black_24 = 2131231092;
  
  public static final int ic_clear_black_24 = 2131231093;
  
  public static final int ic_clock_black_24dp = 2131231094;
  
  public static final int ic_keyboard_black_24dp = 2131231095;
  
  public static final int ic_launcher_background = 2131231096;
  
  public static final int ic_launcher_foreground = 2131231097;
  
  public static final int ic_m3_chip_check = 2131231098;
  
  public static final int ic_m3_chip_checked_circle = 2131231099;
  
  public static final int ic_m3_chip_close = 2131231100;
  
  /**
   * ic_menu_savephoto, at 2131231101, and menu_save_photo, further down at 2131231148, are
   * unrelated constants with different values even though their names are alike.
   */
  public static final int ic_menu_savephoto = 2131231101;
  
  public static final int ic_menu_savephoto_disabled = 2131231102;
  
  public static final int ic_mtrl_checked_circle = 2131231103;
  
  public static final int ic_mtrl_chip_checked_black = 2131231104;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231105;
  
  public static final int ic_mtrl_chip_close_circle = 2131231106;
  
  public static final int ic_road_feedback = 2131231107;
  
  public static final int ic_search_black_24 = 2131231108;
  
  public static final int icon_back_black = 2131231109;
  
  public static final int icon_check_able = 2131231110;
  
  public static final int icon_checked = 2131231111;
  
  public static final int indicator_active = 2131231112;
  
  public static final int indicator_inactive = 2131231113;
  
  public static final int lib_login_with_no_password = 2131231114;
  
  public static final int lib_progress_bg = 2131231115;
  
  public static final int lib_progress_blue_bg = 2131231116;
  
  public static final int loading_black = 2131231117;
  
  public static final int loading_blue = 2131231118;
  
  public static final int loading_online = 2131231119;
  
  public static final int loading_waiting = 2131231120;
  
  /**
   * First of 11 constants with the m3_ prefix, 2131231121 through 2131231131 with no gap. The
   * material_ run that follows starts at 2131231138, so no field holds any of the six numbers
   * 2131231132 through 2131231137.
   */
  public static final int m3_appbar_background = 2131231121;
  
  public static final int m3_avd_hide_password = 2131231122;
  
  public static final int m3_avd_show_password = 2131231123;
  
  public static final int m3_password_eye = 2131231124;
  
  public static final int m3_popupmenu_background_overlay = 2131231125;
  
  public static final int m3_radiobutton_ripple = 2131231126;
  
  public static final int m3_selection_control_ripple = 2131231127;
  
  public static final int m3_tabs_background = 2131231128;
  
  public static final int m3_tabs_line_indicator = 2131231129;
  
  public static final int m3_tabs_rounded_line_indicator = 2131231130;
  
  public static final int m3_tabs_transparent_background = 2131231131;
  
  /**
   * First of 10 material_ constants, 2131231138 through 2131231147 with no gap. The single
   * menu_save_photo field then takes 2131231148.
   */
  public static final int material_cursor_drawable = 2131231138;
  
  public static final int material_ic_calendar_black_24dp = 2131231139;
  
  public static final int material_ic_clear_black_24dp = 2131231140;
  
  public static final int material_ic_edit_black_24dp = 2131231141;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231142;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231143;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231144;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231145;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231146;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231147;
  
  /**
   * Holds 2131231148, and the next field in the class holds 2131231331, a difference of 183. That
   * leaves 182 numbers unheld by any field here, the widest skip in the class.
   */
  public static final int menu_save_photo = 2131231148;
  
  /**
   * First of 37 constants with the mtrl_ prefix, running from 2131231331 to 2131231367 with no
   * gap. Within the run, names built from the same words in a different order are separate
   * entries: mtrl_switch_thumb_checked_pressed holds 2131231357 and
   * mtrl_switch_thumb_pressed_checked holds 2131231360.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231331;
  
  public static final int mtrl_checkbox_button = 2131231332;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231333;
  
  public static final int mtrl_checkbox_button_icon = 2131231334;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231335;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231336;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231337;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231338;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231339;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231340;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231341;
  
  public static final int mtrl_dialog_background = 2131231342;
  
  public static final int mtrl_dropdown_arrow = 2131231343;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231344;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231345;
  
  public static final int mtrl_ic_cancel = 2131231346;
  
  public static final int mtrl_ic_check_mark = 2131231347;
  
  public static final int mtrl_ic_checkbox_checked = 2131231348;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131231349;
  
  public static final int mtrl_ic_error = 2131231350;
  
  public static final int mtrl_ic_indeterminate = 2131231351;
  
  public static final int mtrl_navigation_bar_item_background = 2131231352;
  
  public static final int mtrl_popupmenu_background = 2131231353;
  
  public static final int mtrl_popupmenu_background_overlay = 2131231354;
  
  public static final int mtrl_switch_thumb = 2131231355;
  
  public static final int mtrl_switch_thumb_checked = 2131231356;
  
  /**
   * Not the same entry as mtrl_switch_thumb_pressed_checked (2131231360) despite the shared words,
   * because the words come in a different order. Swapping the words in a reference compiles
   * without error and silently selects the other id.
   */
  public static final int mtrl_switch_thumb_checked_pressed = 2131231357;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231358;
  
  public static final int mtrl_switch_thumb_pressed = 2131231359;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131231360;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231361;
  
  public static final int mtrl_switch_thumb_unchecked = 2131231362;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231363;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231364;
  
  public static final int mtrl_switch_track = 2131231365;
  
  public static final int mtrl_switch_track_decoration = 2131231366;
  
  public static final int mtrl_tabs_default_indicator = 2131231367;
  
  public static final int navigation_empty_icon = 2131231368;
  
  /**
   * First of 11 notification_ constants, 2131231369 through 2131231379 with no gap.
   * notify_panel_notification_icon_bg continues at 2131231380 and sorts after them, because the i
   * in notify comes after the c in notification.
   */
  public static final int notification_action_background = 2131231369;
  
  public static final int notification_bg = 2131231370;
  
  public static final int notification_bg_low = 2131231371;
  
  public static final int notification_bg_low_normal = 2131231372;
  
  public static final int notification_bg_low_pressed = 2131231373;
  
  public static final int notification_bg_normal = 2131231374;
  
  public static final int notification_bg_normal_pressed = 2131231375;
  
  public static final int notification_icon_background = 2131231376;
  
  public static final int notification_template_icon_bg = 2131231377;
  
  public static final int notification_template_icon_low_bg = 2131231378;
  
  public static final int notification_tile_bg = 2131231379;
  
  public static final int notify_panel_notification_icon_bg = 2131231380;
  
  public static final int pickup_cirlce_icon = 2131231381;
  
  public static final int se_call_r13 = 2131231382;
  
  public static final int se_reason_bg_r8 = 2131231383;
  
  public static final int se_text_toggle_bg_r4 = 2131231384;
  
  public static final int select_more_tab = 2131231385;
  
  /**
   * First of 118 constants with the shape_ prefix. They run from 2131231386 to 2131231504, a span
   * of 119 values, so exactly one number inside the span is held by no field; the skip sits
   * between shape_blue_frame_8 and shape_blue_g_24.
   */
  public static final int shape_background_gradient_left = 2131231386;
  
  public static final int shape_base_blue_frame_2 = 2131231387;
  
  public static final int shape_bg_10 = 2131231388;
  
  public static final int shape_blue_1 = 2131231389;
  
  public static final int shape_blue_13 = 2131231390;
  
  public static final int shape_blue_14 = 2131231391;
  
  public static final int shape_blue_16 = 2131231392;
  
  public static final int shape_blue_18 = 2131231393;
  
  public static final int shape_blue_24 = 2131231394;
  
  public static final int shape_blue_2_2 = 2131231395;
  
  public static final int shape_blue_2_3 = 2131231396;
  
  public static final int shape_blue_4 = 2131231397;
  
  public static final int shape_blue_4_1 = 2131231398;
  
  public static final int shape_blue_6 = 2131231399;
  
  public static final int shape_blue_8_1 = 2131231400;
  
  public static final int shape_blue_back_8 = 2131231401;
  
  public static final int shape_blue_bg_12 = 2131231402;
  
  public static final int shape_blue_frame_2 = 2131231403;
  
  public static final int shape_blue_frame_4 = 2131231404;
  
  public static final int shape_blue_frame_4_1 = 2131231405;
  
  public static final int shape_blue_frame_4_2 = 2131231406;
  
  public static final int shape_blue_frame_4_4 = 2131231407;
  
  public static final int shape_blue_frame_4_5 = 2131231408;
  
  public static final int shape_blue_frame_8 = 2131231409;
  
  /**
   * Holds 2131231411 after shape_blue_frame_8 at 2131231409, so 2131231410 is the one number in
   * the shape_ span that no field here holds.
   */
  public static final int shape_blue_g_24 = 2131231411;
  
  public static final int shape_blue_gradient_17 = 2131231412;
  
  public static final int shape_blue_gradient_4 = 2131231413;
  
  public static final int shape_blue_gradient_8 = 2131231414;
  
  public static final int shape_blue_left_23 = 2131231415;
  
  public static final int shape_blue_light_4 = 2131231416;
  
  public static final int shape_blue_press_4 = 2131231417;
  
  public static final int shape_blue_right = 2131231418;
  
  public static final int shape_blue_right_23 = 2131231419;
  
  public static final int shape_blue_solid_4 = 2131231420;
  
  public static final int shape_choice_frame_4 = 2131231421;
  
  public static final int shape_dark_20 = 2131231422;
  
  public static final int shape_green_2 = 2131231423;
  
  public static final int shape_green_frame_2 = 2131231424;
  
  public static final int shape_green_trans_2 = 2131231425;
  
  public static final int shape_grey_1 = 2131231426;
  
  public static final int shape_grey_10 = 2131231427;
  
  public static final int shape_grey_10_lt = 2131231428;
  
  public static final int shape_grey_12 = 2131231429;
  
  public static final int shape_grey_12_lt = 2131231430;
  
  public static final int shape_grey_16 = 2131231431;
  
  public static final int shape_grey_18 = 2131231432;
  
  public static final int shape_grey_19 = 2131231433;
  
  public static final int shape_grey_20 = 2131231434;
  
  public static final int shape_grey_22 = 2131231435;
  
  public static final int shape_grey_4 = 2131231436;
  
  public static final int shape_grey_9 = 2131231437;
  
  /**
   * shape_grey_frame has no suffix and sorts before shape_grey_frame_14, because a name that is a
   * prefix of another sorts first. It therefore holds the smaller value, 2131231438 against
   * 2131231439.
   */
  public static final int shape_grey_frame = 2131231438;
  
  public static final int shape_grey_frame_14 = 2131231439;
  
  public static final int shape_grey_frame_16 = 2131231440;
  
  public static final int shape_grey_frame_2 = 2131231441;
  
  public static final int shape_grey_frame_4 = 2131231442;
  
  public static final int shape_grey_frame_4_2 = 2131231443;
  
  public static final int shape_grey_frame_4_3 = 2131231444;
  
  public static final int shape_grey_frame_6 = 2131231445;
  
  public static final int shape_grey_frame_8 = 2131231446;
  
  public static final int shape_grey_frame_8_1 = 2131231447;
  
  public static final int shape_grey_frame_pass_4 = 2131231448;
  
  public static final int shape_grey_gradient = 2131231449;
  
  public static final int shape_grey_gradient_1 = 2131231450;
  
  public static final int shape_grey_icon = 2131231451;
  
  public static final int shape_grey_trans_2_30 = 2131231452;
  
  public static final int shape_grey_trans_4_30 = 2131231453;
  
  public static final int shape_line_frame_4 = 2131231454;
  
  public static final int shape_loading_4 = 2131231455;
  
  public static final int shape_mark_dot = 2131231456;
  
  public static final int shape_mark_green_bg = 2131231457;
  
  public static final int shape_mark_line = 2131231458;
  
  public static final int shape_mark_orange_bg = 2131231459;
  
  public static final int shape_orange_13 = 2131231460;
  
  public static final int shape_orange_2_1 = 2131231461;
  
  public static final int shape_orange_2_2 = 2131231462;
  
  public static final int shape_orange_8 = 2131231463;
  
  public static final int shape_orange_8_top_16 = 2131231464;
  
  public static final int shape_orange_frame_14 = 2131231465;
  
  public static final int shape_orange_frame_4 = 2131231466;
  
  public static final int shape_orange_g_lb = 2131231467;
  
  public static final int shape_orange_gradient_14 = 2131231468;
  
  public static final int shape_orange_gradient_4 = 2131231469;
  
  public static final int shape_orange_gradient_8 = 2131231470;
  
  public static final int shape_orange_gradient_8_1 = 2131231471;
  
  public static final int shape_orange_gradient_irregularity = 2131231472;
  
  public static final int shape_orange_press_4 = 2131231473;
  
  public static final int shape_orange_press_8 = 2131231474;
  
  public static final int shape_orange_trans_2 = 2131231475;
  
  public static final int shape_orange_trans_lt_rb_8 = 2131231476;
  
  public static final int shape_purple_2_1 = 2131231477;
  
  public static final int shape_purple_2_2 = 2131231478;
  
  public static final int shape_red_5 = 2131231479;
  
  public static final int shape_red_press_4 = 2131231480;
  
  public static final int shape_red_trb_8 = 2131231481;
  
  public static final int shape_solid_main_tab = 2131231482;
  
  public static final int shape_toast_trans_4 = 2131231483;
  
  public static final int shape_trans_gradient = 2131231484;
  
  public static final int shape_white_10 = 2131231485;
  
  public static final int shape_white_12 = 2131231486;
  
  public static final int shape_white_14 = 2131231487;
  
  public static final int shape_white_15 = 2131231488;
  
  public static final int shape_white_16 = 2131231489;
  
  public static final int shape_white_18 = 2131231490;
  
  public static final int shape_white_2 = 2131231491;
  
  public static final int shape_white_4 = 2131231492;
  
  public static final int shape_white_6 = 2131231493;
  
  public static final int shape_white_8 = 2131231494;
  
  public static final int shape_white_bottom_15 = 2131231495;
  
  public static final int shape_white_bottom_8 = 2131231496;
  
  public static final int shape_white_frame_4 = 2131231497;
  
  public static final int shape_white_frame_6 = 2131231498;
  
  public static final int shape_white_frame_8 = 2131231499;
  
  public static final int shape_white_left = 2131231500;
  
  public static final int shape_white_left_23 = 2131231501;
  
  public static final int shape_white_right_23 = 2131231502;
  
  public static final int shape_white_top = 2131231503;
  
  public static final int shape_white_top_16 = 2131231504;
  
  /**
   * With tab_checked and test_level_drawable after it, this field fills 2131231505 through
   * 2131231507, so the values run without a break from the end of the shape_ fields into the
   * ticket_ fields at 2131231508.
   */
  public static final int splash_pic = 2131231505;
  
  public static final int tab_checked = 2131231506;
  
  public static final int test_level_drawable = 2131231507;
  
  /**
   * First of 102 constants with the ticket_ prefix, from 2131231508 to 2131231634. That span holds
   * 127 values, so 25 numbers inside it belong to no field in this class. For example,
   * ticket_cyclic_orange_9 (2131231518) is followed by ticket_grey_gradient (2131231520).
   */
  public static final int ticket_blue_gradient = 2131231508;
  
  public static final int ticket_cyclic_blue = 2131231509;
  
  public static final int ticket_cyclic_green = 2131231510;
  
  public static final int ticket_cyclic_green_1 = 2131231511;
  
  public static final int ticket_cyclic_green_9 = 2131231512;
  
  public static final int ticket_cyclic_grey = 2131231513;
  
  public static final int ticket_cyclic_grey_1 = 2131231514;
  
  public static final int ticket_cyclic_orange = 2131231515;
  
  public static final int ticket_cyclic_orange_1 = 2131231516;
  
  public static final int ticket_cyclic_orange_2 = 2131231517;
  
  public static final int ticket_cyclic_orange_9 = 2131231518;
  
  /**
   * Holds 2131231520, one step past the skipped 2131231519; the next field skips again to
   * 2131231522.
   */
  public static final int ticket_grey_gradient = 2131231520;
  
  public static final int ticket_selector_background = 2131231522;
  
  public static final int ticket_selector_blue = 2131231523;
  
  public static final int ticket_selector_btn_actions = 2131231524;
  
  public static final int ticket_selector_call = 2131231525;
  
  public static final int ticket_selector_gradient_submit = 2131231526;
  
  public static final int ticket_shape_background_8 = 2131231528;
  
  public static final int ticket_shape_background_gradient = 2131231529;
  
  public static final int ticket_shape_blue = 2131231531;
  
  public static final int ticket_shape_blue_11 = 2131231532;
  
  public static final int ticket_shape_blue_18 = 2131231533;
  
  public static final int ticket_shape_blue_2 = 2131231534;
  
  public static final int ticket_shape_blue_21 = 2131231535;
  
  public static final int ticket_shape_blue_24 = 2131231536;
  
  public static final int ticket_shape_blue_2_1 = 2131231538;
  
  public static final int ticket_shape_blue_4_18 = 2131231539;
  
  public static final int ticket_shape_blue_4_g = 2131231540;
  
  public static final int ticket_shape_blue_4_g_12 = 2131231541;
  
  public static final int ticket_shape_blue_5 = 2131231542;
  
  public static final int ticket_shape_blue_6 = 2131231543;
  
  public static final int ticket_shape_blue_6_1 = 2131231544;
  
  public static final int ticket_shape_blue_8 = 2131231545;
  
  public static final int ticket_shape_blue_8_1 = 2131231546;
  
  public static final int ticket_shape_blue_frame_11 = 2131231547;
  
  public static final int ticket_shape_blue_frame_12 = 2131231548;
  
  public static final int ticket_shape_blue_frame_13 = 2131231549;
  
  public static final int ticket_shape_blue_frame_18 = 2131231550;
  
  public static final int ticket_shape_blue_frame_4_2 = 2131231551;
  
  public static final int ticket_shape_blue_frame_4_3 = 2131231552;
  
  public static final int ticket_shape_blue_frame_4_5 = 2131231553;
  
  public static final int ticket_shape_blue_frame_6 = 2131231554;
  
  public static final int ticket_shape_blue_g = 2131231555;
  
  public static final int ticket_shape_blue_gradient = 2131231557;
  
  public static final int ticket_shape_blue_gradient_12 = 2131231558;
  
  public static final int ticket_shape_blue_lt_rb_l_8 = 2131231559;
  
  public static final int ticket_shape_blue_press = 2131231560;
  
  public static final int ticket_shape_blue_rt_rb_21 = 2131231561;
  
  public static final int ticket_shape_brown_frame_8 = 2131231562;
  
  public static final int ticket_shape_date_background = 2131231564;
  
  public static final int ticket_shape_dot_line = 2131231565;
  
  public static final int ticket_shape_frame_black = 2131231567;
  
  public static final int ticket_shape_frame_blue = 2131231568;
  
  public static final int ticket_shape_frame_blue_no_circl = 2131231569;
  
  public static final int ticket_shape_frame_gray_train = 2131231570;
  
  public static final int ticket_shape_frame_red = 2131231571;
  
  public static final int ticket_shape_gradient = 2131231572;
  
  public static final int ticket_shape_gradient_blue = 2131231573;
  
  public static final int ticket_shape_gradient_submit = 2131231574;
  
  public static final int ticket_shape_gradient_title = 2131231575;
  
  public static final int ticket_shape_gray = 2131231576;
  
  public static final int ticket_shape_gray_frame_24 = 2131231577;
  
  public static final int ticket_shape_green_6 = 2131231579;
  
  public static final int ticket_shape_green_blue_lt_rb_l_9 = 2131231580;
  
  public static final int ticket_shape_grey_1 = 2131231581;
  
  public static final int ticket_shape_grey_21 = 2131231583;
  
  public static final int ticket_shape_grey_4 = 2131231585;
  
  public static final int ticket_shape_grey_4_1 = 2131231586;
  
  public static final int ticket_shape_grey_4_2 = 2131231587;
  
  public static final int ticket_shape_grey_8 = 2131231588;
  
  public static final int ticket_shape_grey_8_1 = 2131231589;
  
  public static final int ticket_shape_grey_blue_lt_rb_l_8 = 2131231590;
  
  public static final int ticket_shape_grey_frame_4 = 2131231591;
  
  public static final int ticket_shape_grey_lt_lb_21 = 2131231593;
  
  /**
   * Holds 2131231597 after ticket_shape_grey_lt_lb_21 at 2131231593, so the three numbers between
   * them belong to no field. A stored int that falls in such a gap matches no name in this table.
   */
  public static final int ticket_shape_orange = 2131231597;
  
  public static final int ticket_shape_orange_2 = 2131231598;
  
  public static final int ticket_shape_orange_4 = 2131231599;
  
  public static final int ticket_shape_orange_4_1 = 2131231600;
  
  public static final int ticket_shape_orange_bottom_8 = 2131231601;
  
  public static final int ticket_shape_orange_frame_2 = 2131231602;
  
  public static final int ticket_shape_orange_frame_4 = 2131231603;
  
  public static final int ticket_shape_orange_g_24 = 2131231605;
  
  public static final int ticket_shape_orange_gradient_4 = 2131231606;
  
  public static final int ticket_shape_orange_gradient_8 = 2131231607;
  
  public static final int ticket_shape_orange_lt_rb_l_8 = 2131231608;
  
  public static final int ticket_shape_orange_rt_lb_l_8 = 2131231609;
  
  public static final int ticket_shape_orange_trans_4 = 2131231610;
  
  public static final int ticket_shape_pay_orange = 2131231611;
  
  public static final int ticket_shape_quick_submit = 2131231612;
  
  public static final int ticket_shape_special_orange = 2131231613;
  
  public static final int ticket_shape_white = 2131231615;
  
  public static final int ticket_shape_white_g_top_15 = 2131231618;
  
  public static final int ticket_shape_white_t_8 = 2131231619;
  
  /**
   * First of the ticket_style_ fields, at 2131231626 after ticket_shape_white_t_8 at 2131231619;
   * the six numbers between are unheld. From here to the end of the class the values rise by
   * exactly one per field.
   */
  public static final int ticket_style_content_indistinct = 2131231626;
  
  public static final int ticket_style_content_write = 2131231627;
  
  public static final int ticket_style_def_btn_content_bright = 2131231628;
  
  public static final int ticket_style_def_btn_content_indistinct = 2131231629;
  
  public static final int ticket_style_eticket_ui_background = 2131231630;
  
  public static final int ticket_style_notice_background = 2131231631;
  
  public static final int ticket_triangle_orange = 2131231632;
  
  public static final int ticket_vector_circle = 2131231633;
  
  public static final int ticket_vector_face_circle = 2131231634;
  
  public static final int tooltip_frame_dark = 2131231635;
  
  public static final int tooltip_frame_light = 2131231636;
  
  public static final int trans_icon = 2131231637;
  
  public static final int triangle_left = 2131231638;
  
  public static final int triangle_up = 2131231639;
  
  /**
   * Holds the largest value in the class, 2131231640. Every value lies between 2131230761 and this
   * one, so each is positive and well under Integer.MAX_VALUE (2147483647), and comparisons or
   * subtractions between any two of these fields cannot overflow an int.
   */
  public static final int triangle_white = 2131231640;
  
  /**
   * Empty and private, and nothing in the class calls it, so no instance is ever created. The
   * class is used only through its static fields, which callers read as constants inlined at
   * compile time.
   */
  private R$drawable() {}
}
