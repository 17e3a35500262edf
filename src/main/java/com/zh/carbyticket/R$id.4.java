package com.zh.carbyticket;

/**
 * Holds one int constant per view id name, listed in name order, and each value is one above the
 * previous; 0x7f090b2b through 0x7f090cbd is 0x193 steps, so 404 entries. Layouts and code refer
 * to views by these names, so a name and its value must only change together, through the resource
 * tool that writes this class, never by hand.
 */
public final class R$id {
  /**
   * Every field is a compile-time constant, so any class that reads one keeps its own copy of the
   * number. A value edited here does not reach classes already built against the old one, and
   * those would then look up the wrong view or none.
   */
  public static final int order_state = 0x7f090b2b;

  public static final int order_time = 0x7f090b2c;

  public static final int order_title = 0x7f090b2d;

  public static final int order_train_no = 0x7f090b2e;

  public static final int order_type = 0x7f090b2f;

  /**
   * The name is kept exactly as spelled here because lookups match the name text, not its meaning.
   */
  public static final int orizontal = 0x7f090b30;

  public static final int out = 0x7f090b31;

  public static final int outline = 0x7f090b32;

  public static final int outward = 0x7f090b33;

  public static final int overshoot = 0x7f090b34;

  public static final int own_bottom_banner = 0x7f090b35;

  public static final int own_grid_menu_view = 0x7f090b36;

  public static final int own_top_banner = 0x7f090b37;

  public static final int packed = 0x7f090b38;

  public static final int parallax = 0x7f090b39;

  /**
   * This is distinct from parentPanel, parentRelative and parent_matrix below. Each name gets its
   * own value even where the names share a prefix.
   */
  public static final int parent = 0x7f090b3a;

  public static final int parentPanel = 0x7f090b3b;

  public static final int parentRelative = 0x7f090b3c;

  public static final int parent_matrix = 0x7f090b3d;

  public static final int passenger_add_button = 0x7f090b3e;

  public static final int passenger_add_recycle_view = 0x7f090b3f;

  public static final int passenger_title = 0x7f090b40;

  public static final int password_toggle = 0x7f090b41;

  public static final int path = 0x7f090b42;

  public static final int pathRelative = 0x7f090b43;

  public static final int pay_call_service = 0x7f090b44;

  public static final int pay_choice_model = 0x7f090b45;

  public static final int pay_info_dec = 0x7f090b46;

  public static final int pay_info_line_direction = 0x7f090b47;

  public static final int pay_info_line_end = 0x7f090b48;

  public static final int pay_info_line_icon = 0x7f090b49;

  public static final int pay_info_line_price = 0x7f090b4a;

  public static final int pay_info_line_start = 0x7f090b4b;

  public static final int pay_info_name = 0x7f090b4c;

  public static final int pay_info_number = 0x7f090b4d;

  public static final int pay_info_price = 0x7f090b4e;

  public static final int pay_info_ticket = 0x7f090b4f;

  public static final int pay_ticket_info = 0x7f090b50;

  public static final int pay_time_limit = 0x7f090b51;

  public static final int pay_tip_layout = 0x7f090b52;

  public static final int pay_title = 0x7f090b53;

  public static final int pay_with_weixin = 0x7f090b54;

  public static final int pay_with_weixin_active = 0x7f090b55;

  public static final int pay_with_weixin_check = 0x7f090b56;

  public static final int pay_with_weixin_icon = 0x7f090b57;

  /**
   * A name in camelCase sits among the snake_case ones and is sorted by plain character order.
   * That is why peekHeight comes before percent and after pay_with_weixin_icon.
   */
  public static final int peekHeight = 0x7f090b58;

  public static final int percent = 0x7f090b59;

  public static final int personal_ticket_exit_login = 0x7f090b5a;

  public static final int personal_ticket_head = 0x7f090b5b;

  public static final int personal_ticket_head_icon = 0x7f090b5c;

  public static final int personal_ticket_mobile_number = 0x7f090b5d;

  public static final int personal_ticket_next = 0x7f090b5e;

  public static final int personal_ticket_real_name = 0x7f090b5f;

  public static final int personal_ticket_title = 0x7f090b60;

  public static final int photo_iv = 0x7f090b61;

  public static final int photo_select_btn = 0x7f090b62;

  public static final int photo_select_iv = 0x7f090b63;

  public static final int picker_cancel = 0x7f090b64;

  public static final int picker_ensure = 0x7f090b65;

  public static final int picker_root = 0x7f090b66;

  public static final int picker_title = 0x7f090b67;

  public static final int picker_value_view = 0x7f090b68;

  public static final int pin = 0x7f090b69;

  public static final int plain = 0x7f090b6a;

  public static final int pns_nav_return = 0x7f090b6b;

  public static final int pns_nav_title = 0x7f090b6c;

  public static final int pns_optional_layer_container = 0x7f090b6d;

  public static final int pns_protocol_checkbox = 0x7f090b6e;

  public static final int pns_protocol_textview = 0x7f090b6f;

  public static final int point_choice_btn = 0x7f090b70;

  public static final int point_choice_text = 0x7f090b71;

  public static final int point_choice_title = 0x7f090b72;

  /**
   * This id follows the same rule as the rest: one value, one name, next in sequence after popup
   * entries that sort earlier.
   */
  public static final int pooling_container_listener_holder_tag = 0x7f090b73;

  public static final int popup_add_child_layout = 0x7f090b74;

  public static final int popup_add_child_root = 0x7f090b75;

  public static final int popup_base_carry_block = 0x7f090b76;

  public static final int popup_base_carry_close = 0x7f090b77;

  public static final int popup_base_carry_contact = 0x7f090b78;

  public static final int popup_base_carry_count = 0x7f090b79;

  public static final int popup_base_carry_ensure = 0x7f090b7a;

  public static final int popup_base_carry_icon = 0x7f090b7b;

  public static final int popup_base_carry_name = 0x7f090b7c;

  public static final int popup_base_carry_root = 0x7f090b7d;

  public static final int popup_base_carry_title = 0x7f090b7e;

  /**
   * The popup_* names fill most of this range in contiguous runs per prefix, which keeps related
   * ids adjacent when reading this class. Adjacency carries no meaning at run time, and only the
   * exact value counts.
   */
  public static final int popup_booking_recycler = 0x7f090b7f;

  public static final int popup_bus_carry_block = 0x7f090b80;

  public static final int popup_bus_carry_close = 0x7f090b81;

  public static final int popup_bus_carry_contact = 0x7f090b82;

  public static final int popup_bus_carry_count = 0x7f090b83;

  public static final int popup_bus_carry_ensure = 0x7f090b84;

  public static final int popup_bus_carry_icon = 0x7f090b85;

  public static final int popup_bus_carry_name = 0x7f090b86;

  public static final int popup_bus_carry_root = 0x7f090b87;

  public static final int popup_bus_carry_title = 0x7f090b88;

  public static final int popup_bus_extra_delete = 0x7f090b89;

  public static final int popup_bus_extra_layout = 0x7f090b8a;

  public static final int popup_bus_extra_recycler = 0x7f090b8b;

  public static final int popup_bus_extra_root = 0x7f090b8c;

  public static final int popup_bus_extra_title = 0x7f090b8d;

  public static final int popup_car_bg = 0x7f090b8e;

  public static final int popup_car_cancel = 0x7f090b8f;

  public static final int popup_car_change_contact_close = 0x7f090b90;

  public static final int popup_car_change_contact_ensure = 0x7f090b91;

  public static final int popup_car_change_contact_layout = 0x7f090b92;

  public static final int popup_car_change_contact_name = 0x7f090b93;

  public static final int popup_car_change_contact_phone = 0x7f090b94;

  public static final int popup_car_ensure = 0x7f090b95;

  public static final int popup_car_extra_delete = 0x7f090b96;

  public static final int popup_car_extra_layout = 0x7f090b97;

  public static final int popup_car_extra_recycler = 0x7f090b98;

  public static final int popup_car_extra_root = 0x7f090b99;

  public static final int popup_car_extra_title = 0x7f090b9a;

  public static final int popup_car_list = 0x7f090b9b;

  public static final int popup_car_package_dec = 0x7f090b9c;

  public static final int popup_car_package_delete = 0x7f090b9d;

  public static final int popup_car_package_detail = 0x7f090b9e;

  public static final int popup_car_package_label = 0x7f090b9f;

  public static final int popup_car_package_layout = 0x7f090ba0;

  public static final int popup_car_package_name = 0x7f090ba1;

  public static final int popup_car_package_product_layout = 0x7f090ba2;

  public static final int popup_car_package_product_protocol = 0x7f090ba3;

  public static final int popup_car_package_product_submit = 0x7f090ba4;

  public static final int popup_car_package_product_title = 0x7f090ba5;

  public static final int popup_car_package_product_web = 0x7f090ba6;

  public static final int popup_car_package_recycler = 0x7f090ba7;

  public static final int popup_car_package_root = 0x7f090ba8;

  public static final int popup_car_package_tip = 0x7f090ba9;

  public static final int popup_car_qr_close = 0x7f090baa;

  public static final int popup_car_qr_image = 0x7f090bab;

  public static final int popup_car_qr_time = 0x7f090bac;

  public static final int popup_car_rect_marker_dec = 0x7f090bad;

  public static final int popup_car_rect_marker_layout = 0x7f090bae;

  public static final int popup_car_rect_marker_next = 0x7f090baf;

  public static final int popup_car_rect_marker_title = 0x7f090bb0;

  public static final int popup_car_report_add = 0x7f090bb1;

  public static final int popup_car_report_close = 0x7f090bb2;

  public static final int popup_car_report_correct = 0x7f090bb3;

  public static final int popup_car_report_feedback = 0x7f090bb4;

  public static final int popup_car_report_layout = 0x7f090bb5;

  public static final int popup_car_report_layout_root = 0x7f090bb6;

  public static final int popup_car_report_road = 0x7f090bb7;

  public static final int popup_car_seat = 0x7f090bb8;

  public static final int popup_car_tip = 0x7f090bb9;

  public static final int popup_carpool_close = 0x7f090bba;

  public static final int popup_carpool_count_close = 0x7f090bbb;

  public static final int popup_carpool_count_ensure = 0x7f090bbc;

  public static final int popup_carpool_count_one = 0x7f090bbd;

  public static final int popup_carpool_count_root = 0x7f090bbe;

  public static final int popup_carpool_count_two = 0x7f090bbf;

  public static final int popup_carpool_dec = 0x7f090bc0;

  public static final int popup_carpool_discount = 0x7f090bc1;

  public static final int popup_carpool_img = 0x7f090bc2;

  public static final int popup_carpool_left = 0x7f090bc3;

  public static final int popup_carpool_right = 0x7f090bc4;

  public static final int popup_carpool_title = 0x7f090bc5;

  public static final int popup_change_bottom = 0x7f090bc6;

  public static final int popup_change_layout = 0x7f090bc7;

  /**
   * The spelling bland is kept as it stands, since any change would make this a different id.
   */
  public static final int popup_charter_bland_list = 0x7f090bc8;

  public static final int popup_charter_bland_name = 0x7f090bc9;

  public static final int popup_charter_count_bg = 0x7f090bca;

  public static final int popup_charter_count_cancel = 0x7f090bcb;

  public static final int popup_charter_count_ensure = 0x7f090bcc;

  public static final int popup_charter_count_layout = 0x7f090bcd;

  public static final int popup_charter_count_list = 0x7f090bce;

  public static final int popup_charter_count_title = 0x7f090bcf;

  public static final int popup_charter_luggage_bg = 0x7f090bd0;

  public static final int popup_charter_luggage_cancel = 0x7f090bd1;

  public static final int popup_charter_luggage_count = 0x7f090bd2;

  public static final int popup_charter_luggage_layout = 0x7f090bd3;

  public static final int popup_charter_luggage_passenger = 0x7f090bd4;

  public static final int popup_charter_luggage_title = 0x7f090bd5;

  public static final int popup_charter_price_detail_amount = 0x7f090bd6;

  public static final int popup_charter_price_detail_cancel = 0x7f090bd7;

  public static final int popup_charter_price_detail_list = 0x7f090bd8;

  public static final int popup_charter_price_detail_tip = 0x7f090bd9;

  public static final int popup_charter_price_protocol_bg = 0x7f090bda;

  public static final int popup_charter_price_protocol_cancel = 0x7f090bdb;

  public static final int popup_charter_price_protocol_layout = 0x7f090bdc;

  public static final int popup_charter_protocol_bg = 0x7f090bdd;

  public static final int popup_charter_protocol_cancel = 0x7f090bde;

  public static final int popup_charter_protocol_layout = 0x7f090bdf;

  public static final int popup_choice_cancel = 0x7f090be0;

  public static final int popup_choice_layout = 0x7f090be1;

  public static final int popup_choice_list = 0x7f090be2;

  public static final int popup_choice_root = 0x7f090be3;

  public static final int popup_contact_bg = 0x7f090be4;

  public static final int popup_contact_cancel = 0x7f090be5;

  public static final int popup_contact_ensure = 0x7f090be6;

  public static final int popup_contact_layout = 0x7f090be7;

  public static final int popup_contact_list = 0x7f090be8;

  public static final int popup_count_bg = 0x7f090be9;

  public static final int popup_count_cancel = 0x7f090bea;

  public static final int popup_count_ensure = 0x7f090beb;

  public static final int popup_count_layout = 0x7f090bec;

  public static final int popup_count_list = 0x7f090bed;

  public static final int popup_count_title = 0x7f090bee;

  public static final int popup_download_all = 0x7f090bef;

  public static final int popup_download_cancel = 0x7f090bf0;

  public static final int popup_download_progress = 0x7f090bf1;

  public static final int popup_download_speed = 0x7f090bf2;

  public static final int popup_download_text = 0x7f090bf3;

  public static final int popup_evaluate_cancel = 0x7f090bf4;

  public static final int popup_evaluate_layout = 0x7f090bf5;

  public static final int popup_evaluate_recycler = 0x7f090bf6;

  public static final int popup_evaluate_result = 0x7f090bf7;

  public static final int popup_evaluate_result_img = 0x7f090bf8;

  public static final int popup_evaluate_result_tip = 0x7f090bf9;

  public static final int popup_evaluate_result_title = 0x7f090bfa;

  public static final int popup_evaluate_root = 0x7f090bfb;

  public static final int popup_evaluate_submit = 0x7f090bfc;

  public static final int popup_evaluate_submit_layout = 0x7f090bfd;

  public static final int popup_feedback_service_close = 0x7f090bfe;

  public static final int popup_feedback_service_layout = 0x7f090bff;

  public static final int popup_feedback_service_online = 0x7f090c00;

  public static final int popup_feedback_service_root = 0x7f090c01;

  public static final int popup_feedback_service_tel = 0x7f090c02;

  public static final int popup_feedback_tel_close = 0x7f090c03;

  public static final int popup_feedback_tel_layout = 0x7f090c04;

  public static final int popup_feedback_tel_recycler = 0x7f090c05;

  public static final int popup_feedback_tel_root = 0x7f090c06;

  public static final int popup_image_close = 0x7f090c07;

  public static final int popup_image_dot = 0x7f090c08;

  public static final int popup_image_icon = 0x7f090c09;

  public static final int popup_image_layout = 0x7f090c0a;

  public static final int popup_image_pager = 0x7f090c0b;

  public static final int popup_it_button = 0x7f090c0c;

  public static final int popup_it_close = 0x7f090c0d;

  public static final int popup_it_image = 0x7f090c0e;

  public static final int popup_it_layout = 0x7f090c0f;

  public static final int popup_it_text = 0x7f090c10;

  public static final int popup_lib_calendar_cancel = 0x7f090c11;

  public static final int popup_lib_calendar_layout = 0x7f090c12;

  public static final int popup_lib_calendar_recycler = 0x7f090c13;

  public static final int popup_loading_content = 0x7f090c14;

  public static final int popup_main_location_automatic = 0x7f090c15;

  public static final int popup_main_location_check = 0x7f090c16;

  public static final int popup_main_location_close = 0x7f090c17;

  public static final int popup_main_location_manual = 0x7f090c18;

  public static final int popup_main_location_remember = 0x7f090c19;

  public static final int popup_member_card_bg = 0x7f090c1a;

  public static final int popup_member_card_ensure = 0x7f090c1b;

  public static final int popup_member_card_protocol = 0x7f090c1c;

  public static final int popup_member_card_protocol_layout = 0x7f090c1d;

  public static final int popup_member_close = 0x7f090c1e;

  public static final int popup_member_recycler = 0x7f090c1f;

  public static final int popup_net_city_choice_cancel = 0x7f090c20;

  public static final int popup_net_city_choice_ensure = 0x7f090c21;

  public static final int popup_net_city_choice_flow = 0x7f090c22;

  public static final int popup_net_city_choice_layout = 0x7f090c23;

  public static final int popup_net_city_choice_step = 0x7f090c24;

  public static final int popup_net_city_choice_time = 0x7f090c25;

  public static final int popup_net_city_choice_tip = 0x7f090c26;

  public static final int popup_net_city_choice_title = 0x7f090c27;

  public static final int popup_net_city_tab_layout = 0x7f090c28;

  public static final int popup_net_city_view_pager = 0x7f090c29;

  public static final int popup_online_cancel_cancel = 0x7f090c2a;

  public static final int popup_online_cancel_close = 0x7f090c2b;

  public static final int popup_online_cancel_ensure = 0x7f090c2c;

  public static final int popup_online_cancel_root = 0x7f090c2d;

  public static final int popup_online_cancel_rule = 0x7f090c2e;

  public static final int popup_online_cancel_tip_1 = 0x7f090c2f;

  public static final int popup_online_cancel_tip_2 = 0x7f090c30;

  public static final int popup_online_coupon_close = 0x7f090c31;

  public static final int popup_online_coupon_show = 0x7f090c32;

  public static final int popup_online_coupon_tip = 0x7f090c33;

  public static final int popup_online_coupon_use = 0x7f090c34;

  public static final int popup_online_pay_amount = 0x7f090c35;

  public static final int popup_online_pay_button = 0x7f090c36;

  public static final int popup_online_pay_close = 0x7f090c37;

  public static final int popup_online_pay_member = 0x7f090c38;

  public static final int popup_online_pay_other = 0x7f090c39;

  public static final int popup_online_pay_root = 0x7f090c3a;

  public static final int popup_online_prepaid_close = 0x7f090c3b;

  public static final int popup_online_prepaid_other_pay = 0x7f090c3c;

  public static final int popup_online_prepaid_pay = 0x7f090c3d;

  public static final int popup_online_prepaid_price = 0x7f090c3e;

  public static final int popup_online_prepaid_protocol = 0x7f090c3f;

  public static final int popup_online_prepaid_root = 0x7f090c40;

  public static final int popup_online_price_full_call = 0x7f090c41;

  public static final int popup_online_price_full_close = 0x7f090c42;

  public static final int popup_online_price_full_layout = 0x7f090c43;

  public static final int popup_online_price_full_text = 0x7f090c44;

  public static final int popup_online_price_full_title = 0x7f090c45;

  public static final int popup_online_refund_close = 0x7f090c46;

  public static final int popup_online_refund_root = 0x7f090c47;

  public static final int popup_permissions_layout = 0x7f090c48;

  public static final int popup_permissions_text = 0x7f090c49;

  public static final int popup_permissions_title = 0x7f090c4a;

  /**
   * The spelling prefect is kept as it stands for the same reason as the other names here.
   */
  public static final int popup_prefect_cancel = 0x7f090c4b;

  public static final int popup_prefect_close = 0x7f090c4c;

  public static final int popup_prefect_ensure = 0x7f090c4d;

  public static final int popup_price_detail_list = 0x7f090c4e;

  public static final int popup_price_detail_tip = 0x7f090c4f;

  public static final int popup_price_full = 0x7f090c50;

  public static final int popup_price_full_times = 0x7f090c51;

  public static final int popup_price_layout = 0x7f090c52;

  public static final int popup_push_cancel = 0x7f090c53;

  public static final int popup_push_image = 0x7f090c54;

  public static final int popup_recommend_bottom = 0x7f090c55;

  public static final int popup_recommend_layout = 0x7f090c56;

  public static final int popup_refund_button = 0x7f090c57;

  public static final int popup_refund_price = 0x7f090c58;

  public static final int popup_refund_recycler = 0x7f090c59;

  public static final int popup_refund_tip = 0x7f090c5a;

  public static final int popup_revenue_bg = 0x7f090c5b;

  public static final int popup_revenue_cancel = 0x7f090c5c;

  public static final int popup_revenue_close = 0x7f090c5d;

  public static final int popup_revenue_ensure = 0x7f090c5e;

  public static final int popup_revenue_insure = 0x7f090c5f;

  public static final int popup_revenue_rapid = 0x7f090c60;

  public static final int popup_revenue_recycler = 0x7f090c61;

  public static final int popup_revenue_service = 0x7f090c62;

  public static final int popup_revenue_title = 0x7f090c63;

  public static final int popup_safe_tel = 0x7f090c64;

  public static final int popup_safe_tel_layout = 0x7f090c65;

  public static final int popup_safe_text = 0x7f090c66;

  public static final int popup_safe_text_layout = 0x7f090c67;

  public static final int popup_safe_text_right = 0x7f090c68;

  public static final int popup_safe_text_title = 0x7f090c69;

  public static final int popup_second_left = 0x7f090c6a;

  public static final int popup_second_right = 0x7f090c6b;

  public static final int popup_second_text = 0x7f090c6c;

  public static final int popup_second_title = 0x7f090c6d;

  public static final int popup_secret_bg = 0x7f090c6e;

  public static final int popup_secret_cancel = 0x7f090c6f;

  public static final int popup_secret_close = 0x7f090c70;

  public static final int popup_secret_code = 0x7f090c71;

  public static final int popup_secret_ensure = 0x7f090c72;

  public static final int popup_secret_layout = 0x7f090c73;

  public static final int popup_secret_left = 0x7f090c74;

  public static final int popup_secret_phone = 0x7f090c75;

  public static final int popup_secret_right = 0x7f090c76;

  public static final int popup_secret_send = 0x7f090c77;

  public static final int popup_secret_text = 0x7f090c78;

  public static final int popup_secret_title = 0x7f090c79;

  public static final int popup_select_tab = 0x7f090c7a;

  public static final int popup_share_cancel = 0x7f090c7b;

  public static final int popup_share_grid = 0x7f090c7c;

  public static final int popup_share_layout = 0x7f090c7d;

  public static final int popup_share_root = 0x7f090c7e;

  public static final int popup_station_address = 0x7f090c7f;

  public static final int popup_station_bus = 0x7f090c80;

  public static final int popup_station_close = 0x7f090c81;

  public static final int popup_station_name = 0x7f090c82;

  public static final int popup_station_navigation = 0x7f090c83;

  public static final int popup_station_navigation_icon = 0x7f090c84;

  public static final int popup_station_navigation_text = 0x7f090c85;

  public static final int popup_station_phone = 0x7f090c86;

  public static final int popup_station_start = 0x7f090c87;

  public static final int popup_text = 0x7f090c88;

  public static final int popup_text_close = 0x7f090c89;

  public static final int popup_text_layout = 0x7f090c8a;

  public static final int popup_text_left = 0x7f090c8b;

  public static final int popup_text_line = 0x7f090c8c;

  public static final int popup_text_right = 0x7f090c8d;

  public static final int popup_text_title = 0x7f090c8e;

  public static final int popup_ticket_shift_bottom_cancel = 0x7f090c8f;

  public static final int popup_ticket_shift_bottom_image = 0x7f090c90;

  public static final int popup_ticket_shift_bottom_layout = 0x7f090c91;

  public static final int popup_ticket_shift_bottom_view = 0x7f090c92;

  public static final int popup_ticket_tel_recycler = 0x7f090c93;

  public static final int popup_ticket_tel_root = 0x7f090c94;

  public static final int popup_tip_layout = 0x7f090c95;

  public static final int popup_tip_right = 0x7f090c96;

  public static final int popup_tip_text = 0x7f090c97;

  public static final int popup_tip_title = 0x7f090c98;

  public static final int popup_train_verify_bg = 0x7f090c99;

  public static final int popup_train_verify_cancel = 0x7f090c9a;

  public static final int popup_train_verify_code = 0x7f090c9b;

  public static final int popup_train_verify_ensure = 0x7f090c9c;

  public static final int popup_train_verify_layout = 0x7f090c9d;

  public static final int popup_update_cancel = 0x7f090c9e;

  public static final int popup_update_code = 0x7f090c9f;

  public static final int popup_update_content = 0x7f090ca0;

  public static final int popup_update_ensure = 0x7f090ca1;

  public static final int popup_update_layout_up = 0x7f090ca2;

  /**
   * This is where the popup_* run ends, and the values carry on without a gap into the position,
   * post, pre and price entries.
   */
  public static final int position = 0x7f090ca3;

  public static final int postLayout = 0x7f090ca4;

  public static final int pre_sale_click = 0x7f090ca5;

  public static final int pre_sale_notice = 0x7f090ca6;

  public static final int pre_sale_price_explain = 0x7f090ca7;

  public static final int pre_sale_time_explain = 0x7f090ca8;

  public static final int pre_sale_title = 0x7f090ca9;

  public static final int pre_sale_title_detail_info = 0x7f090caa;

  public static final int pre_shift_time_dec = 0x7f090cab;

  public static final int pressed = 0x7f090cac;

  public static final int price_carpool_amount = 0x7f090cad;

  public static final int price_carpool_amount_real = 0x7f090cae;

  public static final int price_carpool_amount_title = 0x7f090caf;

  public static final int price_carpool_dis_layout = 0x7f090cb0;

  public static final int price_carpool_dis_name = 0x7f090cb1;

  public static final int price_carpool_dis_price = 0x7f090cb2;

  public static final int price_carpool_layout = 0x7f090cb3;

  public static final int price_carpool_name = 0x7f090cb4;

  public static final int price_carpool_no = 0x7f090cb5;

  public static final int price_carpool_recycler = 0x7f090cb6;

  public static final int price_carpool_reserved = 0x7f090cb7;

  public static final int price_carpool_rule = 0x7f090cb8;

  public static final int price_carpool_tab_widget = 0x7f090cb9;

  public static final int price_carpool_tip = 0x7f090cba;

  public static final int price_carpool_title = 0x7f090cbb;

  public static final int price_charter_detail_line = 0x7f090cbc;

  /**
   * This is the last entry in this class, at 0x7f090cbd. Any name sorting after it would take the
   * next value in sequence.
   */
  public static final int price_charter_detail_name = 0x7f090cbd;
}
