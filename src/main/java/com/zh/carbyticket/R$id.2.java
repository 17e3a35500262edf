package com.zh.carbyticket;

/**
 * Holds one int constant per view ID, read by other classes through the nested-class name R.id.
 * Each field is static final with a constant initializer, so Java copies the literal into every
 * class that reads it. A class compiled against one set of values keeps those values until it is
 * recompiled. Code should therefore always refer to these fields by name and never hard-code the
 * hex numbers. The class is final and has no members other than the constants.
 */
public final class R$id {
  /**
   * Every value follows Android's resource ID layout: the top byte is the package, the next byte
   * is the resource type, and the low 16 bits are the entry. For 0x7f09065e that gives package
   * 0x7f, type 0x09 and entry 0x065e, which is 1630. Every field in this class shares the 0x7f09
   * prefix, so only the entry part tells two IDs apart.
   */
  public static final int item_contact_card_type = 0x7f09065e;
  /**
   * Entries rise by exactly one per field in name order, so 0x065e here is followed by 0x065f. The
   * IDs are dense and unique within this class. No two fields share a value, which matters because
   * a view lookup with a given int must resolve to a single ID.
   */
  public static final int item_contact_check = 0x7f09065f;
  public static final int item_contact_delete = 0x7f090660;
  public static final int item_contact_line = 0x7f090661;
  public static final int item_contact_name = 0x7f090662;
  public static final int item_contact_type = 0x7f090663;
  public static final int item_count_layout = 0x7f090664;
  public static final int item_count_name = 0x7f090665;
  public static final int item_count_unit = 0x7f090666;
  public static final int item_electronic_ticket_title = 0x7f090667;
  public static final int item_electronic_ticket_value = 0x7f090668;
  public static final int item_evaluate_view = 0x7f090669;
  public static final int item_feedback_name = 0x7f09066a;
  public static final int item_feedback_page_recycler = 0x7f09066b;
  public static final int item_feedback_tel = 0x7f09066c;
  public static final int item_fix_text = 0x7f09066d;
  public static final int item_grid_menu_icon = 0x7f09066e;
  public static final int item_grid_menu_text = 0x7f09066f;
  public static final int item_grid_page_recycler = 0x7f090670;
  public static final int item_hailing_recommend_name = 0x7f090671;
  public static final int item_hire_refund_check = 0x7f090672;
  public static final int item_hire_refund_number = 0x7f090673;
  public static final int item_hire_refund_type = 0x7f090674;
  public static final int item_insurance_check = 0x7f090675;
  public static final int item_insurance_name = 0x7f090676;
  public static final int item_insurance_num = 0x7f090677;
  public static final int item_insurance_type = 0x7f090678;
  public static final int item_intercity_address = 0x7f090679;
  public static final int item_intercity_amount = 0x7f09067a;
  public static final int item_intercity_arrow = 0x7f09067b;
  public static final int item_intercity_btn_layout = 0x7f09067c;
  public static final int item_intercity_car_dec = 0x7f09067d;
  public static final int item_intercity_car_icon = 0x7f09067e;
  public static final int item_intercity_car_line = 0x7f09067f;
  public static final int item_intercity_car_model = 0x7f090680;
  public static final int item_intercity_car_name = 0x7f090681;
  public static final int item_intercity_car_price = 0x7f090682;
  public static final int item_intercity_car_step = 0x7f090683;
  public static final int item_intercity_change = 0x7f090684;
  public static final int item_intercity_count = 0x7f090685;
  public static final int item_intercity_delete = 0x7f090686;
  /**
   * The fields are listed in plain lexicographic order of their names. That is why
   * item_intercity_end comes after item_intercity_delete and before item_intercity_evaluate, and
   * the hex values keep climbing in that same order. A hand-written field slotted in here would
   * break the one-step sequence the values follow.
   */
  public static final int item_intercity_end = 0x7f090687;
  public static final int item_intercity_evaluate = 0x7f090688;
  public static final int item_intercity_history_dec = 0x7f090689;
  public static final int item_intercity_history_name = 0x7f09068a;
  public static final int item_intercity_location = 0x7f09068b;
  public static final int item_intercity_more_end = 0x7f09068c;
  public static final int item_intercity_more_end_icon = 0x7f09068d;
  public static final int item_intercity_more_price = 0x7f09068e;
  public static final int item_intercity_more_price_unit = 0x7f09068f;
  public static final int item_intercity_more_start = 0x7f090690;
  public static final int item_intercity_more_start_icon = 0x7f090691;
  public static final int item_intercity_more_time = 0x7f090692;
  public static final int item_intercity_more_tip = 0x7f090693;
  public static final int item_intercity_multi_step = 0x7f090694;
  public static final int item_intercity_multi_time = 0x7f090695;
  public static final int item_intercity_order_icon = 0x7f090696;
  public static final int item_intercity_order_next = 0x7f090697;
  public static final int item_intercity_order_state = 0x7f090698;
  public static final int item_intercity_order_type = 0x7f090699;
  public static final int item_intercity_passenger_carry = 0x7f09069a;
  public static final int item_intercity_passenger_name = 0x7f09069b;
  public static final int item_intercity_passenger_type = 0x7f09069c;
  public static final int item_intercity_pay = 0x7f09069d;
  public static final int item_intercity_refund_check = 0x7f09069e;
  public static final int item_intercity_refund_name = 0x7f09069f;
  public static final int item_intercity_shift_info_agreement = 0x7f0906a0;
  public static final int item_intercity_shift_info_block = 0x7f0906a1;
  public static final int item_intercity_shift_info_date = 0x7f0906a2;
  public static final int item_intercity_shift_info_refund = 0x7f0906a3;
  public static final int item_intercity_shift_info_station = 0x7f0906a4;
  public static final int item_intercity_start = 0x7f0906a5;
  public static final int item_intercity_text = 0x7f0906a6;
  public static final int item_intercity_time = 0x7f0906a7;
  /**
   * The names are used as they stand. A prefix such as item_lib_ is only part of the name string
   * and carries no meaning in this class. The constants are plain ints, and nothing here ties a
   * field to a particular layout or view type.
   */
  public static final int item_lib_calendar_month = 0x7f0906a8;
  public static final int item_lib_calendar_month_recycler = 0x7f0906a9;
  public static final int item_lib_cancel_choice_check = 0x7f0906aa;
  public static final int item_lib_cancel_choice_line = 0x7f0906ab;
  public static final int item_lib_cancel_choice_name = 0x7f0906ac;
  public static final int item_lib_coupon_check = 0x7f0906ad;
  public static final int item_lib_coupon_dec = 0x7f0906ae;
  public static final int item_lib_coupon_dec_icon = 0x7f0906af;
  public static final int item_lib_coupon_dec_layout = 0x7f0906b0;
  public static final int item_lib_coupon_icon = 0x7f0906b1;
  public static final int item_lib_coupon_info = 0x7f0906b2;
  public static final int item_lib_coupon_layout = 0x7f0906b3;
  public static final int item_lib_coupon_line = 0x7f0906b4;
  public static final int item_lib_coupon_money = 0x7f0906b5;
  public static final int item_lib_coupon_name = 0x7f0906b6;
  public static final int item_lib_coupon_price = 0x7f0906b7;
  public static final int item_lib_coupon_reason = 0x7f0906b8;
  public static final int item_lib_coupon_root = 0x7f0906b9;
  public static final int item_lib_coupon_time = 0x7f0906ba;
  public static final int item_lib_coupon_unit_before = 0x7f0906bb;
  public static final int item_lib_coupon_unit_end = 0x7f0906bc;
  public static final int item_lib_coupon_use = 0x7f0906bd;
  public static final int item_lib_emergency_dec = 0x7f0906be;
  public static final int item_lib_emergency_dec_layout = 0x7f0906bf;
  public static final int item_lib_emergency_name = 0x7f0906c0;
  public static final int item_lib_emergency_phone = 0x7f0906c1;
  public static final int item_lib_emergency_root = 0x7f0906c2;
  public static final int item_lib_map_main_address_text = 0x7f0906c3;
  public static final int item_lib_map_main_text = 0x7f0906c4;
  public static final int item_lib_member_bottom = 0x7f0906c5;
  public static final int item_lib_member_buy = 0x7f0906c6;
  public static final int item_lib_member_des = 0x7f0906c7;
  public static final int item_lib_member_down = 0x7f0906c8;
  public static final int item_lib_member_first = 0x7f0906c9;
  public static final int item_lib_member_name = 0x7f0906ca;
  public static final int item_lib_member_price = 0x7f0906cb;
  public static final int item_lib_member_ticket = 0x7f0906cc;
  public static final int item_lib_member_unit = 0x7f0906cd;
  public static final int item_lib_more_close = 0x7f0906ce;
  public static final int item_lib_more_layout = 0x7f0906cf;
  public static final int item_lib_more_recycler = 0x7f0906d0;
  public static final int item_lib_more_root = 0x7f0906d1;
  public static final int item_lib_normal = 0x7f0906d2;
  public static final int item_lib_normal_buy = 0x7f0906d3;
  public static final int item_lib_normal_price = 0x7f0906d4;
  public static final int item_lib_notice_content = 0x7f0906d5;
  public static final int item_lib_notice_time = 0x7f0906d6;
  public static final int item_lib_notice_title = 0x7f0906d7;
  public static final int item_lib_tab_icon = 0x7f0906d8;
  public static final int item_lib_tab_mark = 0x7f0906d9;
  public static final int item_lib_tab_title = 0x7f0906da;
  public static final int item_main_station_distance = 0x7f0906db;
  public static final int item_main_station_icon = 0x7f0906dc;
  public static final int item_main_station_navi = 0x7f0906dd;
  public static final int item_main_station_tel = 0x7f0906de;
  public static final int item_member_card_bg = 0x7f0906df;
  public static final int item_member_card_date = 0x7f0906e0;
  public static final int item_member_card_most = 0x7f0906e1;
  public static final int item_member_card_name = 0x7f0906e2;
  public static final int item_member_card_number = 0x7f0906e3;
  public static final int item_member_card_price = 0x7f0906e4;
  public static final int item_member_card_warn = 0x7f0906e5;
  public static final int item_member_info_layout = 0x7f0906e6;
  public static final int item_member_info_name = 0x7f0906e7;
  public static final int item_member_list_bg = 0x7f0906e8;
  public static final int item_member_list_card_price = 0x7f0906e9;
  public static final int item_member_list_check = 0x7f0906ea;
  public static final int item_member_list_dis_price = 0x7f0906eb;
  public static final int item_member_list_name = 0x7f0906ec;
  public static final int item_member_list_rights = 0x7f0906ed;
  public static final int item_member_rights_bg = 0x7f0906ee;
  public static final int item_member_rights_intro = 0x7f0906ef;
  public static final int item_member_rights_name = 0x7f0906f0;
  public static final int item_member_rights_price = 0x7f0906f1;
  public static final int item_member_rights_unit = 0x7f0906f2;
  public static final int item_month = 0x7f0906f3;
  public static final int item_net_city_choice = 0x7f0906f4;
  public static final int item_net_city_dec_seat = 0x7f0906f5;
  public static final int item_net_city_dec_time = 0x7f0906f6;
  public static final int item_net_city_departure_time = 0x7f0906f7;
  public static final int item_net_city_icon = 0x7f0906f8;
  public static final int item_net_city_price = 0x7f0906f9;
  public static final int item_net_city_take_time = 0x7f0906fa;
  public static final int item_net_city_text = 0x7f0906fb;
  public static final int item_online_amount_copy = 0x7f0906fc;
  public static final int item_online_amount_line = 0x7f0906fd;
  public static final int item_online_amount_mile = 0x7f0906fe;
  public static final int item_online_amount_money = 0x7f0906ff;
  public static final int item_online_amount_name = 0x7f090700;
  public static final int item_online_amount_time = 0x7f090701;
  public static final int item_online_btn_layout = 0x7f090702;
  public static final int item_online_evaluate_alter = 0x7f090703;
  public static final int item_online_evaluate_root = 0x7f090704;
  public static final int item_online_evaluate_star = 0x7f090705;
  public static final int item_online_evaluate_time = 0x7f090706;
  public static final int item_online_flow_dec = 0x7f090707;
  public static final int item_online_flow_icon = 0x7f090708;
  public static final int item_online_flow_line_bottom = 0x7f090709;
  public static final int item_online_flow_line_top = 0x7f09070a;
  public static final int item_online_flow_name = 0x7f09070b;
  public static final int item_online_flow_time = 0x7f09070c;
  public static final int item_online_more_line = 0x7f09070d;
  public static final int item_online_more_line_name = 0x7f09070e;
  public static final int item_online_more_line_next = 0x7f09070f;
  public static final int item_online_more_line_price = 0x7f090710;
  public static final int item_online_more_line_price_unit = 0x7f090711;
  public static final int item_online_more_line_unit = 0x7f090712;
  public static final int item_online_order_carpool = 0x7f090713;
  public static final int item_online_order_count = 0x7f090714;
  public static final int item_online_order_delete = 0x7f090715;
  public static final int item_online_order_end = 0x7f090716;
  public static final int item_online_order_icon = 0x7f090717;
  public static final int item_online_order_line = 0x7f090718;
  public static final int item_online_order_next = 0x7f090719;
  public static final int item_online_order_reserve = 0x7f09071a;
  public static final int item_online_order_start = 0x7f09071b;
  public static final int item_online_order_state = 0x7f09071c;
  public static final int item_online_order_time = 0x7f09071d;
  public static final int item_online_order_time_layout = 0x7f09071e;
  public static final int item_online_order_type = 0x7f09071f;
  public static final int item_online_pay = 0x7f090720;
  public static final int item_online_price_gap = 0x7f090721;
  public static final int item_online_price_money = 0x7f090722;
  public static final int item_online_price_name = 0x7f090723;
  public static final int item_online_res_icon = 0x7f090724;
  public static final int item_online_res_title = 0x7f090725;
  public static final int item_online_rule_extra_money = 0x7f090726;
  public static final int item_online_rule_extra_name = 0x7f090727;
  public static final int item_online_rule_extra_title = 0x7f090728;
  public static final int item_online_rule_money = 0x7f090729;
  public static final int item_online_rule_name = 0x7f09072a;
  public static final int item_online_rule_outside_money = 0x7f09072b;
  public static final int item_online_rule_outside_name = 0x7f09072c;
  public static final int item_online_safe_icon = 0x7f09072d;
  public static final int item_online_safe_next = 0x7f09072e;
  public static final int item_online_safe_text = 0x7f09072f;
  public static final int item_online_safe_title = 0x7f090730;
  public static final int item_order_amount_line = 0x7f090731;
  public static final int item_order_amount_name = 0x7f090732;
  public static final int item_order_amount_price = 0x7f090733;
  public static final int item_order_hire_car_count = 0x7f090734;
  public static final int item_order_hire_car_line = 0x7f090735;
  public static final int item_order_hire_car_name = 0x7f090736;
  public static final int item_order_hire_car_refund = 0x7f090737;
  public static final int item_order_price_line = 0x7f090738;
  public static final int item_order_price_title = 0x7f090739;
  public static final int item_order_refund_name = 0x7f09073a;
  public static final int item_order_refund_price = 0x7f09073b;
  public static final int item_order_refund_state = 0x7f09073c;
  public static final int item_package_insure_detail = 0x7f09073d;
  public static final int item_package_insure_icon = 0x7f09073e;
  public static final int item_package_insure_name = 0x7f09073f;
  public static final int item_package_insure_state = 0x7f090740;
  public static final int item_passenger_card_no = 0x7f090741;
  public static final int item_passenger_change = 0x7f090742;
  public static final int item_passenger_delete = 0x7f090743;
  public static final int item_passenger_edit = 0x7f090744;
  public static final int item_passenger_layout = 0x7f090745;
  public static final int item_passenger_line = 0x7f090746;
  public static final int item_passenger_list_line = 0x7f090747;
  public static final int item_passenger_name = 0x7f090748;
  public static final int item_passenger_qr = 0x7f090749;
  public static final int item_passenger_refund = 0x7f09074a;
  public static final int item_passenger_right_layout = 0x7f09074b;
  public static final int item_passenger_seat = 0x7f09074c;
  public static final int item_passenger_self = 0x7f09074d;
  public static final int item_passenger_type = 0x7f09074e;
  public static final int item_point_child = 0x7f09074f;
  public static final int item_point_shift_address = 0x7f090750;
  public static final int item_point_shift_amount = 0x7f090751;
  public static final int item_point_shift_count = 0x7f090752;
  public static final int item_point_shift_dec = 0x7f090753;
  public static final int item_point_shift_end = 0x7f090754;
  public static final int item_point_shift_end_icon = 0x7f090755;
  public static final int item_point_shift_end_time = 0x7f090756;
  public static final int item_point_shift_guide = 0x7f090757;
  public static final int item_point_shift_icon = 0x7f090758;
  public static final int item_point_shift_layout = 0x7f090759;
  public static final int item_point_shift_line = 0x7f09075a;
  public static final int item_point_shift_pass = 0x7f09075b;
  public static final int item_point_shift_points = 0x7f09075c;
  public static final int item_point_shift_price_layout = 0x7f09075d;
  public static final int item_point_shift_start = 0x7f09075e;
  public static final int item_point_shift_start_icon = 0x7f09075f;
  public static final int item_point_shift_start_time = 0x7f090760;
  public static final int item_point_shift_time_layout = 0x7f090761;
  public static final int item_point_shift_top = 0x7f090762;
  public static final int item_point_shift_type = 0x7f090763;
  public static final int item_point_shift_use_time = 0x7f090764;
  public static final int item_point_tag_barrier = 0x7f090765;
  public static final int item_point_tag_left = 0x7f090766;
  public static final int item_point_tag_right = 0x7f090767;
  public static final int item_quick_roll_layout = 0x7f090768;
  public static final int item_reason_child_check = 0x7f090769;
  public static final int item_reason_child_root_layout = 0x7f09076a;
  public static final int item_reason_child_title = 0x7f09076b;
  public static final int item_reason_parent_line = 0x7f09076c;
  public static final int item_reason_parent_next = 0x7f09076d;
  public static final int item_reason_parent_title = 0x7f09076e;
  public static final int item_refund_detail = 0x7f09076f;
  public static final int item_refund_icon = 0x7f090770;
  public static final int item_refund_layout = 0x7f090771;
  public static final int item_refund_line = 0x7f090772;
  public static final int item_refund_price_icon = 0x7f090773;
  public static final int item_refund_price_reason = 0x7f090774;
  public static final int item_refund_price_time = 0x7f090775;
  public static final int item_refund_price_title = 0x7f090776;
  public static final int item_refund_real_price = 0x7f090777;
  public static final int item_refund_result_icon = 0x7f090778;
  public static final int item_refund_result_tip = 0x7f090779;
  public static final int item_refund_result_title = 0x7f09077a;
  public static final int item_refund_success_layout = 0x7f09077b;
  public static final int item_refund_time = 0x7f09077c;
  public static final int item_refund_title = 0x7f09077d;
  public static final int item_report_add = 0x7f09077e;
  public static final int item_report_delete = 0x7f09077f;
  public static final int item_report_image = 0x7f090780;
  public static final int item_report_question_icon = 0x7f090781;
  public static final int item_report_question_title = 0x7f090782;
  public static final int item_roll_end_icon = 0x7f090783;
  public static final int item_roll_end_text = 0x7f090784;
  public static final int item_roll_start_icon = 0x7f090785;
  public static final int item_roll_start_text = 0x7f090786;
  public static final int item_run_refund_banner_name = 0x7f090787;
  public static final int item_run_refund_banner_tip = 0x7f090788;
  public static final int item_run_refund_price_amount = 0x7f090789;
  public static final int item_run_refund_price_dec = 0x7f09078a;
  public static final int item_run_refund_price_name = 0x7f09078b;
  public static final int item_run_refund_ticket_check = 0x7f09078c;
  public static final int item_run_refund_ticket_insure = 0x7f09078d;
  public static final int item_run_refund_ticket_name = 0x7f09078e;
  public static final int item_run_refund_ticket_state = 0x7f09078f;
  public static final int item_run_refund_ticket_type = 0x7f090790;
  public static final int item_seat_layout = 0x7f090791;
  public static final int item_seat_name = 0x7f090792;
  public static final int item_select_delete = 0x7f090793;
  public static final int item_select_icon = 0x7f090794;
  public static final int item_select_layout = 0x7f090795;
  public static final int item_select_text = 0x7f090796;
  public static final int item_share_image = 0x7f090797;
  public static final int item_share_title = 0x7f090798;
  public static final int item_shift_info = 0x7f090799;
  public static final int item_special_traffic_address = 0x7f09079a;
  public static final int item_special_traffic_bg = 0x7f09079b;
  public static final int item_special_traffic_check = 0x7f09079c;
  public static final int item_special_traffic_cycle = 0x7f09079d;
  public static final int item_special_traffic_icon = 0x7f09079e;
  public static final int item_special_traffic_line = 0x7f09079f;
  public static final int item_special_traffic_name = 0x7f0907a0;
  public static final int item_station_address = 0x7f0907a1;
  public static final int item_station_address_layout = 0x7f0907a2;
  public static final int item_station_distance_icon = 0x7f0907a3;
  public static final int item_station_layout = 0x7f0907a4;
  public static final int item_station_line = 0x7f0907a5;
  public static final int item_station_mark = 0x7f0907a6;
  public static final int item_station_name = 0x7f0907a7;
  public static final int item_station_set_start = 0x7f0907a8;
  public static final int item_ticket_biz_image = 0x7f0907a9;
  public static final int item_ticket_biz_name = 0x7f0907aa;
  public static final int item_ticket_code = 0x7f0907ab;
  public static final int item_ticket_code_card = 0x7f0907ac;
  public static final int item_ticket_code_name = 0x7f0907ad;
  public static final int item_ticket_map_icon = 0x7f0907ae;
  public static final int item_ticket_map_name = 0x7f0907af;
  public static final int item_ticket_order_icon = 0x7f0907b0;
  public static final int item_ticket_order_title = 0x7f0907b1;
  public static final int item_ticket_own_order_icon = 0x7f0907b2;
  public static final int item_ticket_own_order_text = 0x7f0907b3;
  public static final int item_ticket_own_tool_icon = 0x7f0907b4;
  public static final int item_ticket_own_tool_text = 0x7f0907b5;
  public static final int item_ticket_problem_line = 0x7f0907b6;
  public static final int item_ticket_problem_name = 0x7f0907b7;
  public static final int item_ticket_tel = 0x7f0907b8;
  public static final int item_ticket_tel_layout = 0x7f0907b9;
  public static final int item_ticket_tel_line = 0x7f0907ba;
  public static final int item_ticket_tel_name = 0x7f0907bb;
  /**
   * This is the last item_ entry, at 0x07bc. The iv_ names sort after it because 'v' comes after
   * 't' in "item", so the numbering carries straight on into the next block without a gap.
   */
  public static final int item_touch_helper_previous_elevation = 0x7f0907bc;
  /**
   * The iv_ block continues the same sequence, beginning at 0x07bd, which is one past the last
   * item_ value.
   */
  public static final int iv_action_tag = 0x7f0907bd;
  public static final int iv_car_check = 0x7f0907be;
  public static final int iv_car_check_close = 0x7f0907bf;
  public static final int iv_car_head_left = 0x7f0907c0;
  public static final int iv_car_head_right = 0x7f0907c1;
  public static final int iv_car_rear_left = 0x7f0907c2;
  public static final int iv_car_rear_right = 0x7f0907c3;
  public static final int iv_checked = 0x7f0907c4;
  public static final int iv_choice_end_next = 0x7f0907c5;
  public static final int iv_choice_start_next = 0x7f0907c6;
  public static final int iv_detail_car_tel = 0x7f0907c7;
  public static final int iv_detail_driver_head = 0x7f0907c8;
  public static final int iv_dot = 0x7f0907c9;
  public static final int iv_eticket_barcode = 0x7f0907ca;
  public static final int iv_eticket_qrcode = 0x7f0907cb;
  public static final int iv_grid_advent = 0x7f0907cc;
  public static final int iv_guide_image = 0x7f0907cd;
  public static final int iv_handy_site_photo = 0x7f0907ce;
  public static final int iv_handy_site_select = 0x7f0907cf;
  public static final int iv_head = 0x7f0907d0;
  public static final int iv_icon = 0x7f0907d1;
  public static final int iv_indicator = 0x7f0907d2;
  public static final int iv_intercity_edit_address_line = 0x7f0907d3;
  public static final int iv_intercity_edit_end_address = 0x7f0907d4;
  public static final int iv_intercity_edit_end_next = 0x7f0907d5;
  public static final int iv_intercity_edit_start_address = 0x7f0907d6;
  public static final int iv_intercity_edit_start_next = 0x7f0907d7;
  public static final int iv_intercity_filter_default = 0x7f0907d8;
  public static final int iv_intercity_filter_down = 0x7f0907d9;
  public static final int iv_intercity_filter_time = 0x7f0907da;
  public static final int iv_intercity_filter_up = 0x7f0907db;
  public static final int iv_invoice_qrcode = 0x7f0907dc;
  public static final int iv_item_emotion_keyboard_icon = 0x7f0907dd;
  public static final int iv_item_emotion_keyboard_tv = 0x7f0907de;
  public static final int iv_light = 0x7f0907df;
  public static final int iv_map_default_logo = 0x7f0907e0;
  public static final int iv_multi_check = 0x7f0907e1;
  public static final int iv_multi_point = 0x7f0907e2;
  public static final int iv_multiple_adult = 0x7f0907e3;
  public static final int iv_multiple_carry = 0x7f0907e4;
  public static final int iv_multiple_child = 0x7f0907e5;
  public static final int iv_next_logo = 0x7f0907e6;
  public static final int iv_order_end_nav = 0x7f0907e7;
  public static final int iv_order_show_end = 0x7f0907e8;
  public static final int iv_order_show_start = 0x7f0907e9;
  public static final int iv_order_start_nav = 0x7f0907ea;
  public static final int iv_pass = 0x7f0907eb;
  public static final int iv_pass_nav = 0x7f0907ec;
  public static final int iv_passenger_hint_arrow = 0x7f0907ed;
  /**
   * This is the highest value shown, 0x7f0907ee, with entry 0x07ee (2030). Counting from 0x065e to
   * 0x07ee inclusive gives 0x190 + 1 = 401 IDs, which matches the 401 fields in this class. Any
   * added, removed or renamed field must keep the values and the compiled resource table in
   * agreement. An ID that does not match a view in the inflated layout makes Android's
   * findViewById return null rather than throw.
   */
  public static final int iv_passing_close = 0x7f0907ee;
}
