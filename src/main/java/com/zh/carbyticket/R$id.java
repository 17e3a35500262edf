package com.zh.carbyticket;

// View ID constants.
public final class R$id {
  /**
   * Each value has the form 0xPPTTEEEE: package byte 0x7f, type byte 0x09, then a 16-bit entry
   * index. Here the entry is 0x0330 (816). In decimal, as it may show up in logs, the whole value
   * is 0x7f000000 + 0x90000 + 0x330 = 2130706432 + 589824 + 816 = 2131297072. The top byte is
   * below 0x80, so every value here is a positive int and none is 0 or -1, which the platform uses
   * for "no id".
   */
  public static final int contentPanel = 0x7f090330;
  public static final int content_et = 0x7f090331;
  public static final int content_gv = 0x7f090332;
  public static final int content_hvp = 0x7f090333;
  public static final int content_lv = 0x7f090334;
  public static final int content_pic = 0x7f090335;
  public static final int content_pic_iv = 0x7f090336;
  public static final int content_summary_tv = 0x7f090337;
  public static final int content_sv = 0x7f090338;
  public static final int content_text = 0x7f090339;
  public static final int content_tv = 0x7f09033a;
  /**
   * This follows content_tv because "cont" is shared and 'e' (0x65) comes before 'i' (0x69). Case
   * and underscores decide the position, not words.
   */
  public static final int contiguous = 0x7f09033b;
  public static final int continuousVelocity = 0x7f09033c;
  public static final int conversation_voice_img = 0x7f09033d;
  public static final int conversation_voice_indicator = 0x7f09033e;
  public static final int coordinator = 0x7f09033f;
  public static final int coordinator_layout = 0x7f090340;
  public static final int cos = 0x7f090341;
  public static final int count_tv = 0x7f090342;
  public static final int counterclockwise = 0x7f090343;
  public static final int coupon_lib_rule_content = 0x7f090344;
  public static final int coupon_lib_rule_content_layout = 0x7f090345;
  public static final int coupon_lib_rule_recycler = 0x7f090346;
  public static final int coupon_lib_rule_title = 0x7f090347;
  public static final int coupon_lib_rule_title_icon = 0x7f090348;
  public static final int coupon_lib_rule_title_layout = 0x7f090349;
  public static final int coupon_lib_rule_title_name = 0x7f09034a;
  public static final int cradle = 0x7f09034b;
  public static final int create_address_candidate = 0x7f09034c;
  public static final int create_address_end = 0x7f09034d;
  public static final int create_address_end_tip = 0x7f09034e;
  public static final int create_address_hire_time = 0x7f09034f;
  public static final int create_address_quick_title = 0x7f090350;
  public static final int create_address_start = 0x7f090351;
  public static final int create_address_start_tip = 0x7f090352;
  public static final int create_address_time_icon = 0x7f090353;
  public static final int create_address_time_layout = 0x7f090354;
  public static final int create_address_time_text = 0x7f090355;
  public static final int create_address_time_tip = 0x7f090356;
  public static final int create_agreement = 0x7f090357;
  public static final int create_amount = 0x7f090358;
  public static final int create_block = 0x7f090359;
  public static final int create_choice_car = 0x7f09035a;
  public static final int create_count = 0x7f09035b;
  public static final int create_coupon_notes = 0x7f09035c;
  public static final int create_coupon_view = 0x7f09035d;
  public static final int create_hire_shift_time = 0x7f09035e;
  public static final int create_invoice = 0x7f09035f;
  public static final int create_marking_price = 0x7f090360;
  public static final int create_other_brand = 0x7f090361;
  public static final int create_other_check = 0x7f090362;
  public static final int create_other_member_tip = 0x7f090363;
  public static final int create_other_protocol = 0x7f090364;
  public static final int create_phone_view = 0x7f090365;
  public static final int create_protocol_layout = 0x7f090366;
  public static final int create_refund_time = 0x7f090367;
  public static final int create_shift_count_layout = 0x7f090368;
  public static final int create_shift_time = 0x7f090369;
  public static final int create_start_navi_view = 0x7f09036a;
  public static final int create_start_to_end = 0x7f09036b;
  public static final int cropView = 0x7f09036c;
  public static final int currentState = 0x7f09036d;
  public static final int custom = 0x7f09036e;
  public static final int customKeyboardLayout = 0x7f09036f;
  public static final int customPanel = 0x7f090370;
  public static final int custom_toast_text = 0x7f090371;
  public static final int cut = 0x7f090372;
  /**
   * The values are only indices into the packaged resource table that is generated with this
   * class. Edit them only by regenerating both; a number changed by hand here names no resource
   * the table knows.
   */
  public static final int dataBinding = 0x7f090373;
  public static final int date_mouth = 0x7f090374;
  public static final int date_number = 0x7f090375;
  public static final int date_picker_actions = 0x7f090376;
  public static final int date_rest = 0x7f090377;
  public static final int decelerate = 0x7f090378;
  public static final int decelerateAndComplete = 0x7f090379;
  public static final int decor_content_parent = 0x7f09037a;
  public static final int default_activity_button = 0x7f09037b;
  public static final int deltaRelative = 0x7f09037c;
  public static final int dependency_ordering = 0x7f09037d;
  public static final int descending = 0x7f09037e;
  /**
   * Names with library-style prefixes such as design_, epoxy_ and glide_ sit in the same single
   * sorted sequence as the app's own names. App and library ids therefore share one namespace and
   * one numbering. A layout here that declares an id with the same name as a library id gets this
   * same int.
   */
  public static final int design_bottom_sheet = 0x7f09037f;
  public static final int design_menu_item_action_area = 0x7f090380;
  public static final int design_menu_item_action_area_stub = 0x7f090381;
  public static final int design_menu_item_text = 0x7f090382;
  public static final int design_navigation_view = 0x7f090383;
  public static final int dialog_button = 0x7f090384;
  public static final int dialog_text = 0x7f090385;
  public static final int dialog_text_close = 0x7f090386;
  public static final int dialog_text_left = 0x7f090387;
  public static final int dialog_text_line = 0x7f090388;
  public static final int dialog_text_right = 0x7f090389;
  public static final int dialog_text_title = 0x7f09038a;
  public static final int dialog_text_web_bottom_options = 0x7f09038b;
  public static final int dialog_text_web_check = 0x7f09038c;
  public static final int dialog_text_web_close = 0x7f09038d;
  public static final int dialog_text_web_notice = 0x7f09038e;
  public static final int dialog_text_web_protocol = 0x7f09038f;
  public static final int dialog_text_web_right = 0x7f090390;
  public static final int dialog_text_web_root = 0x7f090391;
  public static final int dialog_text_web_title = 0x7f090392;
  public static final int dialog_text_web_top = 0x7f090393;
  public static final int dialog_text_web_view = 0x7f090394;
  public static final int dimensions = 0x7f090395;
  public static final int direct = 0x7f090396;
  public static final int disableHome = 0x7f090397;
  public static final int disableIntraAutoTransition = 0x7f090398;
  public static final int disablePostScroll = 0x7f090399;
  public static final int disableScroll = 0x7f09039a;
  public static final int disjoint = 0x7f09039b;
  public static final int download_iv = 0x7f09039c;
  public static final int dragAnticlockwise = 0x7f09039d;
  public static final int dragClockwise = 0x7f09039e;
  public static final int dragDown = 0x7f09039f;
  public static final int dragEnd = 0x7f0903a0;
  public static final int dragLeft = 0x7f0903a1;
  public static final int dragRight = 0x7f0903a2;
  public static final int dragStart = 0x7f0903a3;
  public static final int dragUp = 0x7f0903a4;
  public static final int dropdown_menu = 0x7f0903a5;
  public static final int easeIn = 0x7f0903a6;
  public static final int easeInOut = 0x7f0903a7;
  public static final int easeOut = 0x7f0903a8;
  public static final int east = 0x7f0903a9;
  public static final int edge = 0x7f0903aa;
  public static final int edit_lib_text_view = 0x7f0903ab;
  /**
   * A name that is a prefix of another sorts first. That is why edit_passenger_phone gets the
   * lower index and edit_passenger_phone_title the next one.
   */
  public static final int edit_passenger_phone = 0x7f0903ac;
  public static final int edit_passenger_phone_title = 0x7f0903ad;
  public static final int edit_query = 0x7f0903ae;
  public static final int elastic = 0x7f0903af;
  public static final int embed = 0x7f0903b0;
  public static final int emergency_lib_recycler = 0x7f0903b1;
  public static final int emergency_lib_title = 0x7f0903b2;
  public static final int emoji_select_btn = 0x7f0903b3;
  public static final int emoji_select_img = 0x7f0903b4;
  public static final int emoji_select_indicator = 0x7f0903b5;
  public static final int emotionKeyboardLayout = 0x7f0903b6;
  /**
   * end gets a lower index than endToStart for the same reason: the shorter name is a prefix of
   * the longer one.
   */
  public static final int end = 0x7f0903b7;
  public static final int endToStart = 0x7f0903b8;
  public static final int enterAlways = 0x7f0903b9;
  public static final int enterAlwaysCollapsed = 0x7f0903ba;
  /**
   * The five epoxy_ entries are consecutive, 0x03bb to 0x03bf. Each is a distinct int even though
   * the names share a prefix; the prefix carries no meaning in the number.
   */
  public static final int epoxy_model_group_child_container = 0x7f0903bb;
  public static final int epoxy_recycler_view_child_initial_size_id = 0x7f0903bc;
  public static final int epoxy_saved_view_style = 0x7f0903bd;
  public static final int epoxy_touch_helper_selection_status = 0x7f0903be;
  public static final int epoxy_visibility_tracker = 0x7f0903bf;
  public static final int et_evaluate_content = 0x7f0903c0;
  public static final int et_handy_search = 0x7f0903c1;
  public static final int et_intercity_edit_phone = 0x7f0903c2;
  public static final int evaluate_select_btn = 0x7f0903c3;
  public static final int evaluate_select_iv = 0x7f0903c4;
  public static final int exitUntilCollapsed = 0x7f0903c5;
  public static final int expand_activities_button = 0x7f0903c6;
  public static final int expanded_menu = 0x7f0903c7;
  public static final int face_one = 0x7f0903c8;
  public static final int face_three = 0x7f0903c9;
  public static final int face_two = 0x7f0903ca;
  public static final int fade = 0x7f0903cb;
  public static final int feedback_page_img = 0x7f0903cc;
  public static final int feedback_problem_layout = 0x7f0903cd;
  public static final int feedback_problem_recycler = 0x7f0903ce;
  public static final int feedback_view_page = 0x7f0903cf;
  public static final int file_container = 0x7f0903d0;
  public static final int fill = 0x7f0903d1;
  public static final int fill_horizontal = 0x7f0903d2;
  public static final int fill_vertical = 0x7f0903d3;
  public static final int filled = 0x7f0903d4;
  public static final int filtershow_cancl = 0x7f0903d5;
  public static final int filtershow_done = 0x7f0903d6;
  public static final int fitCenter = 0x7f0903d7;
  /**
   * fitCenter, fitEnd, fitStart, fitToContents and fitXY sort by the letter after "fit", with
   * uppercase X last among capitals. That gives the run 0x03d7 to 0x03db.
   */
  public static final int fitEnd = 0x7f0903d8;
  public static final int fitStart = 0x7f0903d9;
  public static final int fitToContents = 0x7f0903da;
  public static final int fitXY = 0x7f0903db;
  public static final int fixed = 0x7f0903dc;
  public static final int flag_iv = 0x7f0903dd;
  public static final int flip = 0x7f0903de;
  public static final int floating = 0x7f0903df;
  public static final int folder_ll = 0x7f0903e0;
  public static final int forever = 0x7f0903e1;
  public static final int formatted = 0x7f0903e2;
  public static final int fragment_container_view_tag = 0x7f0903e3;
  public static final int free_insure_layout = 0x7f0903e4;
  public static final int frost = 0x7f0903e5;
  public static final int fullscreen_header = 0x7f0903e6;
  public static final int gaw_content = 0x7f0903e7;
  public static final int ghost_view = 0x7f0903e8;
  public static final int ghost_view_holder = 0x7f0903e9;
  public static final int glide_custom_view_target_tag = 0x7f0903ea;
  public static final int gmv_content = 0x7f0903eb;
  /**
   * Short generic names like gone, fill, horizontal and image are one resource each. Every layout
   * that uses the same name gets this single value. A lookup by id returns the first matching view
   * found in the subtree searched, so reusing a name inside one view hierarchy makes such lookups
   * ambiguous.
   */
  public static final int gone = 0x7f0903ec;
  public static final int grab_strain_list_notice = 0x7f0903ed;
  public static final int grab_ticket_choice_date_back = 0x7f0903ee;
  public static final int grab_ticket_choice_date_list = 0x7f0903ef;
  public static final int grab_ticket_choice_date_menu = 0x7f0903f0;
  public static final int grab_ticket_choice_shift_back = 0x7f0903f1;
  public static final int grab_ticket_choice_shift_list = 0x7f0903f2;
  public static final int grab_ticket_choice_shift_list_pre = 0x7f0903f3;
  public static final int grab_ticket_choice_speed_back = 0x7f0903f4;
  public static final int grab_ticket_choice_speed_check = 0x7f0903f5;
  public static final int grab_ticket_choice_speed_desc = 0x7f0903f6;
  public static final int grab_ticket_choice_speed_list = 0x7f0903f7;
  public static final int grab_ticket_choice_speed_name = 0x7f0903f8;
  public static final int grab_ticket_choice_speed_price = 0x7f0903f9;
  public static final int grab_ticket_choice_speed_submit = 0x7f0903fa;
  public static final int grab_ticket_next = 0x7f0903fb;
  public static final int grab_ticket_order_desc = 0x7f0903fc;
  public static final int grab_ticket_order_detail_cancel = 0x7f0903fd;
  public static final int grab_ticket_order_detail_click = 0x7f0903fe;
  public static final int grab_ticket_order_detail_date = 0x7f0903ff;
  public static final int grab_ticket_order_detail_info = 0x7f090400;
  public static final int grab_ticket_order_detail_passenger = 0x7f090401;
  public static final int grab_ticket_order_detail_shift = 0x7f090402;
  public static final int grab_ticket_order_detail_sit = 0x7f090403;
  public static final int grab_ticket_order_state = 0x7f090404;
  public static final int grab_ticket_sit_back = 0x7f090405;
  public static final int grab_ticket_submit = 0x7f090406;
  public static final int grab_ticket_submit_add_passenger = 0x7f090407;
  public static final int grab_ticket_submit_add_phone = 0x7f090408;
  public static final int grab_ticket_submit_date = 0x7f090409;
  public static final int grab_ticket_submit_info = 0x7f09040a;
  public static final int grab_ticket_submit_mobile_ticket = 0x7f09040b;
  public static final int grab_ticket_submit_shift = 0x7f09040c;
  public static final int grab_ticket_submit_sit = 0x7f09040d;
  public static final int grab_ticket_submit_speed = 0x7f09040e;
  public static final int grab_ticket_submit_title = 0x7f09040f;
  public static final int grab_ticket_tab_left = 0x7f090410;
  public static final int grab_ticket_tab_left_line = 0x7f090411;
  public static final int grab_ticket_tab_left_notice = 0x7f090412;
  public static final int grab_ticket_tab_right = 0x7f090413;
  public static final int grab_ticket_tab_right_line = 0x7f090414;
  public static final int grab_ticket_title = 0x7f090415;
  public static final int grab_train_list_end_city = 0x7f090416;
  public static final int grab_train_list_end_time = 0x7f090417;
  public static final int grab_train_list_price = 0x7f090418;
  public static final int grab_train_list_section_time = 0x7f090419;
  public static final int grab_train_list_shift = 0x7f09041a;
  public static final int grab_train_list_start_city = 0x7f09041b;
  public static final int grab_train_list_start_time = 0x7f09041c;
  public static final int grab_train_list_state = 0x7f09041d;
  public static final int grab_train_ticket_change = 0x7f09041e;
  public static final int grab_train_ticket_end = 0x7f09041f;
  public static final int grab_train_ticket_shift = 0x7f090420;
  public static final int grab_train_ticket_sit = 0x7f090421;
  public static final int grab_train_ticket_sit_line = 0x7f090422;
  public static final int grab_train_ticket_sit_name = 0x7f090423;
  public static final int grab_train_ticket_sit_price = 0x7f090424;
  public static final int grab_train_ticket_sit_state = 0x7f090425;
  public static final int grab_train_ticket_start = 0x7f090426;
  public static final int grab_train_ticket_time = 0x7f090427;
  public static final int graph = 0x7f090428;
  public static final int graph_wrap = 0x7f090429;
  public static final int grayscale = 0x7f09042a;
  public static final int group_center = 0x7f09042b;
  public static final int group_divider = 0x7f09042c;
  public static final int grouping = 0x7f09042d;
  public static final int groups = 0x7f09042e;
  public static final int hailing_address_address = 0x7f09042f;
  public static final int hailing_address_choice = 0x7f090430;
  public static final int hailing_address_default = 0x7f090431;
  public static final int hailing_address_map = 0x7f090432;
  public static final int hailing_address_title = 0x7f090433;
  public static final int hailing_no_data_layout = 0x7f090434;
  public static final int hailing_no_data_report = 0x7f090435;
  public static final int hailing_search_address = 0x7f090436;
  public static final int hailing_search_choice = 0x7f090437;
  public static final int hailing_search_default = 0x7f090438;
  public static final int hailing_search_map = 0x7f090439;
  public static final int hailing_search_map_layout = 0x7f09043a;
  public static final int hailing_search_point = 0x7f09043b;
  public static final int hailing_search_title = 0x7f09043c;
  public static final int header_title = 0x7f09043d;
  public static final int help_old_ensure_address = 0x7f09043e;
  public static final int help_old_ensure_address_icon = 0x7f09043f;
  public static final int help_old_ensure_address_left = 0x7f090440;
  public static final int help_old_ensure_address_title = 0x7f090441;
  public static final int help_old_ensure_error_click = 0x7f090442;
  public static final int help_old_ensure_price = 0x7f090443;
  public static final int help_old_ensure_price_layout = 0x7f090444;
  public static final int help_old_ensure_price_title = 0x7f090445;
  public static final int help_old_ensure_price_unit = 0x7f090446;
  public static final int help_old_ensure_right_click = 0x7f090447;
  public static final int help_old_find_bg = 0x7f090448;
  public static final int help_old_find_cancel = 0x7f090449;
  public static final int help_old_find_time = 0x7f09044a;
  public static final int help_old_find_title = 0x7f09044b;
  public static final int help_old_home_address = 0x7f09044c;
  public static final int help_old_home_bg = 0x7f09044d;
  public static final int help_old_home_click = 0x7f09044e;
  public static final int help_old_home_end = 0x7f09044f;
  public static final int help_old_home_shadow = 0x7f090450;
  public static final int help_old_home_start = 0x7f090451;
  public static final int help_old_home_title = 0x7f090452;
  public static final int help_old_run_business = 0x7f090453;
  public static final int help_old_run_map = 0x7f090454;
  public static final int help_old_run_title = 0x7f090455;
  public static final int help_old_take_biz = 0x7f090456;
  public static final int help_old_take_cancel = 0x7f090457;
  public static final int help_old_take_dec = 0x7f090458;
  public static final int help_old_take_head = 0x7f090459;
  public static final int help_old_take_name = 0x7f09045a;
  public static final int help_old_take_num = 0x7f09045b;
  public static final int help_old_take_phone_layout = 0x7f09045c;
  public static final int help_old_take_phone_text = 0x7f09045d;
  public static final int help_old_take_police = 0x7f09045e;
  public static final int help_old_take_type = 0x7f09045f;
  public static final int hideable = 0x7f090460;
  public static final int high_quality = 0x7f090461;
  public static final int hire_shift_icon_new = 0x7f090462;
  public static final int hire_shift_layout_new = 0x7f090463;
  public static final int history_delete = 0x7f090464;
  public static final int history_text = 0x7f090465;
  /**
   * home and homeAsUp are separate entries, 0x0466 and 0x0467. Keeping a name with one letter
   * different still gives a different value, because only the exact name maps to an index.
   */
  public static final int home = 0x7f090466;
  public static final int homeAsUp = 0x7f090467;
  public static final int honorRequest = 0x7f090468;
  public static final int horizontal = 0x7f090469;
  public static final int horizontal_only = 0x7f09046a;
  public static final int ib_content = 0x7f09046b;
  public static final int ic_msg_evaluate_level = 0x7f09046c;
  public static final int icon = 0x7f09046d;
  public static final int icon_grab_agreement = 0x7f09046e;
  public static final int icon_group = 0x7f09046f;
  public static final int icon_iv = 0x7f090470;
  public static final int ifRoom = 0x7f090471;
  public static final int ignore = 0x7f090472;
  public static final int ignoreRequest = 0x7f090473;
  public static final int im_new_msg_view = 0x7f090474;
  public static final int image = 0x7f090475;
  public static final int immediateStop = 0x7f090476;
  public static final int include_notice_text = 0x7f090477;
  public static final int included = 0x7f090478;
  public static final int indeterminate = 0x7f090479;
  public static final int indicatorsLayout = 0x7f09047a;
  public static final int info = 0x7f09047b;
  public static final int inner = 0x7f09047c;
  public static final int input_container_ll = 0x7f09047d;
  public static final int input_et = 0x7f09047e;
  public static final int input_title = 0x7f09047f;
  public static final int ins_protocol_additional_clause = 0x7f090480;
  public static final int ins_protocol_bg = 0x7f090481;
  public static final int ins_protocol_bottom_layout = 0x7f090482;
  public static final int ins_protocol_bottom_view = 0x7f090483;
  public static final int ins_protocol_cancel = 0x7f090484;
  public static final int ins_protocol_clause = 0x7f090485;
  public static final int ins_protocol_client_declaration = 0x7f090486;
  public static final int ins_protocol_disclaimer = 0x7f090487;
  public static final int ins_protocol_ensure = 0x7f090488;
  public static final int ins_protocol_insured_agreement = 0x7f090489;
  public static final int ins_protocol_notice = 0x7f09048a;
  public static final int ins_protocol_root_layout = 0x7f09048b;
  public static final int ins_protocol_text_layout = 0x7f09048c;
  public static final int ins_protocol_title = 0x7f09048d;
  public static final int intercity_add_child_close = 0x7f09048e;
  public static final int intercity_add_child_recycler = 0x7f09048f;
  public static final int intercity_add_child_tip = 0x7f090490;
  public static final int intercity_add_child_title = 0x7f090491;
  public static final int intercity_address_layout = 0x7f090492;
  public static final int intercity_address_map_layout = 0x7f090493;
  public static final int intercity_address_t_map = 0x7f090494;
  public static final int intercity_address_title = 0x7f090495;
  public static final int intercity_alter_pay_to_detail = 0x7f090496;
  public static final int intercity_amount_list = 0x7f090497;
  public static final int intercity_amount_title = 0x7f090498;
  public static final int intercity_area_ensure = 0x7f090499;
  public static final int intercity_area_item = 0x7f09049a;
  public static final int intercity_area_item_address = 0x7f09049b;
  public static final int intercity_area_item_icon = 0x7f09049c;
  public static final int intercity_area_item_name = 0x7f09049d;
  public static final int intercity_area_layout = 0x7f09049e;
  public static final int intercity_area_location = 0x7f09049f;
  public static final int intercity_area_point_address = 0x7f0904a0;
  public static final int intercity_area_point_check = 0x7f0904a1;
  public static final int intercity_area_point_ensure = 0x7f0904a2;
  public static final int intercity_area_point_icon = 0x7f0904a3;
  public static final int intercity_area_point_layout = 0x7f0904a4;
  public static final int intercity_area_point_location = 0x7f0904a5;
  public static final int intercity_area_point_name = 0x7f0904a6;
  public static final int intercity_area_point_recycler = 0x7f0904a7;
  public static final int intercity_area_point_title = 0x7f0904a8;
  public static final int intercity_assign_recycler = 0x7f0904a9;
  public static final int intercity_assign_title = 0x7f0904aa;
  public static final int intercity_assign_waiting = 0x7f0904ab;
  public static final int intercity_bottom_banner = 0x7f0904ac;
  public static final int intercity_change_calendar = 0x7f0904ad;
  public static final int intercity_change_title = 0x7f0904ae;
  public static final int intercity_city_layout = 0x7f0904af;
  public static final int intercity_city_recycler = 0x7f0904b0;
  public static final int intercity_city_search = 0x7f0904b1;
  public static final int intercity_city_search_layout = 0x7f0904b2;
  public static final int intercity_city_search_no = 0x7f0904b3;
  public static final int intercity_city_search_recycler = 0x7f0904b4;
  public static final int intercity_city_side = 0x7f0904b5;
  public static final int intercity_city_title = 0x7f0904b6;
  public static final int intercity_create_alternate_icon = 0x7f0904b7;
  public static final int intercity_create_alternate_line = 0x7f0904b8;
  public static final int intercity_create_alternate_text = 0x7f0904b9;
  public static final int intercity_create_alternate_title = 0x7f0904ba;
  public static final int intercity_create_layout = 0x7f0904bb;
  public static final int intercity_create_pay = 0x7f0904bc;
  public static final int intercity_create_title = 0x7f0904bd;
  public static final int intercity_detail_advent = 0x7f0904be;
  public static final int intercity_detail_dragging = 0x7f0904bf;
  public static final int intercity_detail_layout = 0x7f0904c0;
  public static final int intercity_detail_pay = 0x7f0904c1;
  public static final int intercity_detail_phone = 0x7f0904c2;
  public static final int intercity_detail_phone_title = 0x7f0904c3;
  public static final int intercity_detail_title = 0x7f0904c4;
  public static final int intercity_driver_a_map = 0x7f0904c5;
  public static final int intercity_driver_down = 0x7f0904c6;
  public static final int intercity_driver_title = 0x7f0904c7;
  public static final int intercity_driver_up = 0x7f0904c8;
  public static final int intercity_el_ticket_next = 0x7f0904c9;
  public static final int intercity_el_ticket_previous = 0x7f0904ca;
  public static final int intercity_el_ticket_recycler = 0x7f0904cb;
  public static final int intercity_electronic_address = 0x7f0904cc;
  public static final int intercity_electronic_address_detail = 0x7f0904cd;
  public static final int intercity_electronic_bar_code = 0x7f0904ce;
  public static final int intercity_electronic_bottom = 0x7f0904cf;
  public static final int intercity_electronic_card_no = 0x7f0904d0;
  public static final int intercity_electronic_checked = 0x7f0904d1;
  /**
   * This is the last entry shown for the type, 0x04d2 (1234), or 2131297490 in decimal. Counting
   * back by one per line reaches 0x0330 on the first field.
   */
  public static final int intercity_electronic_click = 0x7f0904d2;
}
