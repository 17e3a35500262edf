/*
 * Declares a final class whose only members are public static final int view id constants, one per
 * name, with no methods and no mutable state. Fields are listed in order of the character codes of
 * their names, and within a run each value is one above the field before it, so a name's position
 * in the list fixes its value. Every value shares the 0x7f09 prefix and differs only in its low 16
 * bits. The class is only read, so no order of calls applies.
 */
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
  /**
   * contentPanel sorts ahead of content_et because the first differing characters are 'P' (80) and
   * '_' (95). content_et therefore takes the next entry, 0x331 or 817. In full that is 2131296256
   * + 817 = 2131297073, where 2131296256 is 0x7f090000, the value an id here would have with entry
   * zero.
   */
  public static final int content_et = 0x7f090331;
  /**
   * After the shared prefix content_, the names in this run order by their next letter: e, g, h,
   * l, p, s, t. So content_gv at 0x332 sits between content_et and content_hvp. A name sorting
   * between two of these could not keep the one-step pattern unless every later value moved up by
   * one.
   */
  public static final int content_gv = 0x7f090332;
  public static final int content_hvp = 0x7f090333;
  public static final int content_lv = 0x7f090334;
  public static final int content_pic = 0x7f090335;
  /**
   * content_pic_iv (0x336, 822) follows content_pic and comes before content_summary_tv, since
   * after content_ the letter 'p' (112) is lower than 's' (115).
   */
  public static final int content_pic_iv = 0x7f090336;
  public static final int content_summary_tv = 0x7f090337;
  public static final int content_sv = 0x7f090338;
  public static final int content_text = 0x7f090339;
  /**
   * Hex letters enter the entry here: 0x33a is 3*256 + 3*16 + 10 = 826, directly after
   * content_text at 0x339 (825). content_text precedes content_tv because, right after content_t,
   * 'e' (101) is lower than 'v' (118).
   */
  public static final int content_tv = 0x7f09033a;
  /**
   * This follows content_tv because "cont" is shared and 'e' (0x65) comes before 'i' (0x69). Case
   * and underscores decide the position, not words.
   */
  public static final int contiguous = 0x7f09033b;
  /**
   * contiguous and continuousVelocity part at the sixth letter, 'g' (103) against 'n' (110). So
   * contiguous keeps 0x33b and this field gets 0x33c, decimal 828.
   */
  public static final int continuousVelocity = 0x7f09033c;
  /**
   * The fourth letter decides here: 'v' (118) in conv follows 't' (116) in cont. That puts both
   * conversation_ names after every cont name, at 0x33d and 0x33e.
   */
  public static final int conversation_voice_img = 0x7f09033d;
  public static final int conversation_voice_indicator = 0x7f09033e;
  public static final int coordinator = 0x7f09033f;
  /**
   * Between coordinator (0x33f) and coordinator_layout (0x340) the low hex digit wraps from f to 0
   * and the next digit rises, 831 to 832. The step is still exactly one.
   */
  public static final int coordinator_layout = 0x7f090340;
  /**
   * cos follows coordinator_layout because the third letters compare 'o' (111) below 's' (115).
   * Once a character differs, length plays no part.
   */
  public static final int cos = 0x7f090341;
  /**
   * count_tv (0x342) comes before counterclockwise (0x343) because after the shared count, '_'
   * (95) is lower than 'e' (101). The same comparison puts cos before count_tv, with 's' (115)
   * under 'u' (117).
   */
  public static final int count_tv = 0x7f090342;
  public static final int counterclockwise = 0x7f090343;
  /**
   * The seven coupon_lib_rule_ names run from 0x344 to 0x34a, which is 0x34a - 0x344 + 1 = 7
   * values. Within them content precedes content_layout as its prefix, and recycler and title
   * follow by letter.
   */
  public static final int coupon_lib_rule_content = 0x7f090344;
  public static final int coupon_lib_rule_content_layout = 0x7f090345;
  public static final int coupon_lib_rule_recycler = 0x7f090346;
  public static final int coupon_lib_rule_title = 0x7f090347;
  public static final int coupon_lib_rule_title_icon = 0x7f090348;
  public static final int coupon_lib_rule_title_layout = 0x7f090349;
  public static final int coupon_lib_rule_title_name = 0x7f09034a;
  /**
   * cradle at 0x34b sits between the co and cu names, since 'r' (114) lies between 'o' (111) and
   * 'u' (117). The create_ names and cropView follow it before currentState.
   */
  public static final int cradle = 0x7f09034b;
  /**
   * Eleven create_address_ names take 0x34c through 0x356, that is 844 to 854. They all come
   * before create_agreement because after create_a the letter 'd' (100) is lower than 'g' (103).
   */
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
  /**
   * create_amount follows create_agreement because the ninth characters are 'g' (103) and 'm'
   * (109), and it precedes create_block. Its value 0x358 is 856.
   */
  public static final int create_amount = 0x7f090358;
  public static final int create_block = 0x7f090359;
  public static final int create_choice_car = 0x7f09035a;
  public static final int create_count = 0x7f09035b;
  /**
   * create_count precedes create_coupon_notes because after create_cou the letter 'n' (110) is
   * lower than 'p' (112). create_choice_car, before both, has 'h' as its second letter after
   * create_c.
   */
  public static final int create_coupon_notes = 0x7f09035c;
  public static final int create_coupon_view = 0x7f09035d;
  public static final int create_hire_shift_time = 0x7f09035e;
  /**
   * create_invoice takes 0x35f, 863. create_marking_price follows at 0x360, 864, where the low
   * digit wraps to zero while the value still rises by one.
   */
  public static final int create_invoice = 0x7f09035f;
  public static final int create_marking_price = 0x7f090360;
  /**
   * create_other_brand, create_other_check and create_other_member_tip take 0x361, 0x362 and 0x363
   * by the letters b, c and m after create_other_. create_other_protocol then follows at 0x364.
   */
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
  /**
   * create_start_navi_view and create_start_to_end share create_start_ and split at 'n' (110)
   * against 't' (116). They take 0x36a and 0x36b, 874 and 875.
   */
  public static final int create_start_to_end = 0x7f09036b;
  /**
   * cropView (0x36c) follows every create_ name because 'o' (111) is above 'e' (101) in the third
   * position. The capital V inside it would matter only against other names starting with crop.
   */
  public static final int cropView = 0x7f09036c;
  public static final int currentState = 0x7f09036d;
  public static final int custom = 0x7f09036e;
  /**
   * After the shared custom, customKeyboardLayout (0x36f), customPanel (0x370) and
   * custom_toast_text (0x371) order by 'K' (75), 'P' (80) and '_' (95). custom itself is a prefix
   * of all three, so it takes the lowest of the four, 0x36e.
   */
  public static final int customKeyboardLayout = 0x7f09036f;
  public static final int customPanel = 0x7f090370;
  public static final int custom_toast_text = 0x7f090371;
  /**
   * cut (0x372) closes the c names. It follows custom_toast_text because the third letters are 's'
   * (115) and 't' (116), and the rest of either name is never compared.
   */
  public static final int cut = 0x7f090372;
  /**
   * The values are only indices into the packaged resource table that is generated with this
   * class. Edit them only by regenerating both; a number changed by hand here names no resource
   * the table knows.
   */
  public static final int dataBinding = 0x7f090373;
  /**
   * date_mouth follows dataBinding because the fourth letters are 'a' (97) and 'e' (101). Its
   * value 0x374 is 884, which in full is 2131297140.
   */
  public static final int date_mouth = 0x7f090374;
  public static final int date_number = 0x7f090375;
  /**
   * date_mouth, date_number, date_picker_actions and date_rest order by m, n, p and r after date_.
   * That gives the unbroken run 0x374 to 0x377.
   */
  public static final int date_picker_actions = 0x7f090376;
  public static final int date_rest = 0x7f090377;
  /**
   * decelerate (0x378) precedes decelerateAndComplete (0x379). Both precede decor_content_parent
   * (0x37a) because decel and decor part at 'e' (101) against 'o' (111).
   */
  public static final int decelerate = 0x7f090378;
  public static final int decelerateAndComplete = 0x7f090379;
  public static final int decor_content_parent = 0x7f09037a;
  public static final int default_activity_button = 0x7f09037b;
  /**
   * deltaRelative (0x37c) comes after the dec names because 'l' (108) is above 'c' (99). It comes
   * before dependency_ordering because 'l' is below 'p' (112).
   */
  public static final int deltaRelative = 0x7f09037c;
  public static final int dependency_ordering = 0x7f09037d;
  /**
   * descending at 0x37e, 894, is followed by design_bottom_sheet at 0x37f. desc and desi part at
   * 'c' (99) against 'i' (105).
   */
  public static final int descending = 0x7f09037e;
  /**
   * Names with library-style prefixes such as design_, epoxy_ and glide_ sit in the same single
   * sorted sequence as the app's own names. App and library ids therefore share one namespace and
   * one numbering. A layout here that declares an id with the same name as a library id gets this
   * same int.
   */
  public static final int design_bottom_sheet = 0x7f09037f;
  /**
   * The value crosses from 0x37f to 0x380 here, 895 to 896, between design_bottom_sheet and this
   * field. The _stub name after it takes 0x381 by the prefix rule.
   */
  public static final int design_menu_item_action_area = 0x7f090380;
  public static final int design_menu_item_action_area_stub = 0x7f090381;
  public static final int design_menu_item_text = 0x7f090382;
  public static final int design_navigation_view = 0x7f090383;
  /**
   * dialog_button (0x384) comes after every de name, since 'i' (105) follows 'e' (101) in the
   * second position. Within dialog_ it precedes dialog_text by 'b' against 't'.
   */
  public static final int dialog_button = 0x7f090384;
  /**
   * dialog_text is a prefix of the fifteen dialog_text_ names after it, so it takes 0x385 ahead of
   * all of them. dialog_text_close through dialog_text_web_view then run from 0x386 to 0x394,
   * which is 0x394 - 0x386 + 1 = 15 values.
   */
  public static final int dialog_text = 0x7f090385;
  public static final int dialog_text_close = 0x7f090386;
  public static final int dialog_text_left = 0x7f090387;
  public static final int dialog_text_line = 0x7f090388;
  public static final int dialog_text_right = 0x7f090389;
  public static final int dialog_text_title = 0x7f09038a;
  /**
   * The ten dialog_text_web_ names take 0x38b to 0x394. They come after dialog_text_title because
   * 'w' (119) is above 't' (116). Among themselves, right precedes root and title precedes top,
   * both by the second letter.
   */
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
  /**
   * dimensions (0x395) follows the dialog_ names since 'm' (109) is above 'a' (97) in the third
   * position. It precedes direct since 'm' is below 'r' (114).
   */
  public static final int dimensions = 0x7f090395;
  public static final int direct = 0x7f090396;
  /**
   * After disable, the capitals H (72), I (73), P (80) and S (83) put disableHome,
   * disableIntraAutoTransition, disablePostScroll and disableScroll at 0x397 to 0x39a. disjoint
   * follows at 0x39b because disa is below disj.
   */
  public static final int disableHome = 0x7f090397;
  public static final int disableIntraAutoTransition = 0x7f090398;
  public static final int disablePostScroll = 0x7f090399;
  public static final int disableScroll = 0x7f09039a;
  public static final int disjoint = 0x7f09039b;
  public static final int download_iv = 0x7f09039c;
  /**
   * The eight drag names take 0x39d to 0x3a4 in the order of their capital after drag: A, C, D, E,
   * L, R, S, U. That is 0x3a4 - 0x39d + 1 = 8 values, 925 to 932.
   */
  public static final int dragAnticlockwise = 0x7f09039d;
  public static final int dragClockwise = 0x7f09039e;
  public static final int dragDown = 0x7f09039f;
  public static final int dragEnd = 0x7f0903a0;
  public static final int dragLeft = 0x7f0903a1;
  public static final int dragRight = 0x7f0903a2;
  public static final int dragStart = 0x7f0903a3;
  public static final int dragUp = 0x7f0903a4;
  /**
   * dropdown_menu (0x3a5) follows the drag names because 'o' (111) comes after 'a' (97) in the
   * third position.
   */
  public static final int dropdown_menu = 0x7f0903a5;
  /**
   * easeIn (0x3a6) is a prefix of easeInOut (0x3a7). Both precede easeOut (0x3a8) because 'I' (73)
   * is below 'O' (79).
   */
  public static final int easeIn = 0x7f0903a6;
  public static final int easeInOut = 0x7f0903a7;
  public static final int easeOut = 0x7f0903a8;
  /**
   * east (0x3a9) follows the three ease names. The fourth letters are 'e' (101) and 't' (116), so
   * no later character is compared.
   */
  public static final int east = 0x7f0903a9;
  public static final int edge = 0x7f0903aa;
  /**
   * edit_lib_text_view is at 0x3ab, 939. It sits after edge because the 'd' matches and then 'i'
   * (105) follows 'g' (103).
   */
  public static final int edit_lib_text_view = 0x7f0903ab;
  /**
   * A name that is a prefix of another sorts first. That is why edit_passenger_phone gets the
   * lower index and edit_passenger_phone_title the next one.
   */
  public static final int edit_passenger_phone = 0x7f0903ac;
  public static final int edit_passenger_phone_title = 0x7f0903ad;
  /**
   * edit_query (0x3ae) comes after edit_passenger_phone_title since 'q' (113) follows 'p' (112)
   * after edit_.
   */
  public static final int edit_query = 0x7f0903ae;
  public static final int elastic = 0x7f0903af;
  public static final int embed = 0x7f0903b0;
  /**
   * The em names split first at the third letter, 'e' (101) against 'o' (111), and emoj precedes
   * emot because 'j' (106) is below 't' (116). That places the two emergency_lib_ names at 0x3b1
   * and 0x3b2 and emotionKeyboardLayout last at 0x3b6.
   */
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
  /**
   * enterAlways (0x3b9) and enterAlwaysCollapsed (0x3ba) follow endToStart because ent comes after
   * end, 't' (116) against 'd' (100).
   */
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
  /**
   * et_evaluate_content (0x3c0) follows the epoxy_ run because the second letters are 'p' (112)
   * and 't' (116). The three et_ names take 0x3c0 to 0x3c2 before evaluate_select_btn, where 'v'
   * (118) follows 't'.
   */
  public static final int et_evaluate_content = 0x7f0903c0;
  public static final int et_handy_search = 0x7f0903c1;
  public static final int et_intercity_edit_phone = 0x7f0903c2;
  public static final int evaluate_select_btn = 0x7f0903c3;
  public static final int evaluate_select_iv = 0x7f0903c4;
  /**
   * exitUntilCollapsed (0x3c5) precedes expand_activities_button (0x3c6) and expanded_menu
   * (0x3c7). exi is below exp, and expand_ is below expande because '_' (95) is below 'e' (101).
   */
  public static final int exitUntilCollapsed = 0x7f0903c5;
  public static final int expand_activities_button = 0x7f0903c6;
  public static final int expanded_menu = 0x7f0903c7;
  /**
   * face_one, face_three and face_two take 0x3c8, 0x3c9 and 0x3ca by spelling: o, then th, then
   * tw. The number each word names plays no part.
   */
  public static final int face_one = 0x7f0903c8;
  public static final int face_three = 0x7f0903c9;
  public static final int face_two = 0x7f0903ca;
  /**
   * fade (0x3cb) follows the face_ names because the third letters are 'c' (99) and 'd' (100).
   */
  public static final int fade = 0x7f0903cb;
  public static final int feedback_page_img = 0x7f0903cc;
  public static final int feedback_problem_layout = 0x7f0903cd;
  public static final int feedback_problem_recycler = 0x7f0903ce;
  public static final int feedback_view_page = 0x7f0903cf;
  public static final int file_container = 0x7f0903d0;
  /**
   * fill (0x3d1) is a prefix of fill_horizontal and fill_vertical (0x3d2, 0x3d3). Both come before
   * filled (0x3d4) because after fill, '_' (95) is below 'e' (101).
   */
  public static final int fill = 0x7f0903d1;
  public static final int fill_horizontal = 0x7f0903d2;
  public static final int fill_vertical = 0x7f0903d3;
  public static final int filled = 0x7f0903d4;
  /**
   * filtershow_cancl (0x3d5) and filtershow_done (0x3d6) follow filled because the fourth letters
   * are 'l' (108) and 't' (116). Within them c precedes d.
   */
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
  /**
   * fixed (0x3dc) follows fitXY (0x3db) because the third letters are 't' (116) and 'x' (120). Its
   * entry is 988.
   */
  public static final int fixed = 0x7f0903dc;
  public static final int flag_iv = 0x7f0903dd;
  public static final int flip = 0x7f0903de;
  public static final int floating = 0x7f0903df;
  public static final int folder_ll = 0x7f0903e0;
  /**
   * folder_ll, forever and formatted take 0x3e0 to 0x3e2. fol is below for, and fore is below form
   * because 'e' (101) is below 'm' (109).
   */
  public static final int forever = 0x7f0903e1;
  public static final int formatted = 0x7f0903e2;
  /**
   * fragment_container_view_tag (0x3e3), free_insure_layout (0x3e4) and frost (0x3e5) order by the
   * third letters a, e and o after fr.
   */
  public static final int fragment_container_view_tag = 0x7f0903e3;
  public static final int free_insure_layout = 0x7f0903e4;
  public static final int frost = 0x7f0903e5;
  public static final int fullscreen_header = 0x7f0903e6;
  /**
   * gaw_content, at 0x3e7 or 999, is the first g name. The g names after it order by second
   * letter: a, h, l, m, o, r.
   */
  public static final int gaw_content = 0x7f0903e7;
  public static final int ghost_view = 0x7f0903e8;
  public static final int ghost_view_holder = 0x7f0903e9;
  public static final int glide_custom_view_target_tag = 0x7f0903ea;
  /**
   * gmv_content (0x3eb) follows glide_custom_view_target_tag since 'l' (108) is below 'm' (109) in
   * the second position.
   */
  public static final int gmv_content = 0x7f0903eb;
  /**
   * Short generic names like gone, fill, horizontal and image are one resource each. Every layout
   * that uses the same name gets this single value. A lookup by id returns the first matching view
   * found in the subtree searched, so reusing a name inside one view hierarchy makes such lookups
   * ambiguous.
   */
  public static final int gone = 0x7f0903ec;
  /**
   * grab_strain_list_notice (0x3ed) comes before every grab_ticket_ and grab_train_ name because
   * after grab_, 's' (115) is below 't' (116).
   */
  public static final int grab_strain_list_notice = 0x7f0903ed;
  public static final int grab_ticket_choice_date_back = 0x7f0903ee;
  public static final int grab_ticket_choice_date_list = 0x7f0903ef;
  public static final int grab_ticket_choice_date_menu = 0x7f0903f0;
  public static final int grab_ticket_choice_shift_back = 0x7f0903f1;
  public static final int grab_ticket_choice_shift_list = 0x7f0903f2;
  /**
   * grab_ticket_choice_shift_list_pre (0x3f3) follows grab_ticket_choice_shift_list (0x3f2) by the
   * prefix rule. It precedes the speed names, since shift and speed part at 'h' (104) against 'p'
   * (112).
   */
  public static final int grab_ticket_choice_shift_list_pre = 0x7f0903f3;
  public static final int grab_ticket_choice_speed_back = 0x7f0903f4;
  public static final int grab_ticket_choice_speed_check = 0x7f0903f5;
  public static final int grab_ticket_choice_speed_desc = 0x7f0903f6;
  public static final int grab_ticket_choice_speed_list = 0x7f0903f7;
  public static final int grab_ticket_choice_speed_name = 0x7f0903f8;
  public static final int grab_ticket_choice_speed_price = 0x7f0903f9;
  public static final int grab_ticket_choice_speed_submit = 0x7f0903fa;
  /**
   * grab_ticket_next (0x3fb) follows every grab_ticket_choice_ name because 'n' (110) is above 'c'
   * (99) after grab_ticket_. It precedes grab_ticket_order_ because 'n' is below 'o' (111).
   */
  public static final int grab_ticket_next = 0x7f0903fb;
  public static final int grab_ticket_order_desc = 0x7f0903fc;
  public static final int grab_ticket_order_detail_cancel = 0x7f0903fd;
  public static final int grab_ticket_order_detail_click = 0x7f0903fe;
  /**
   * grab_ticket_order_detail_date takes 0x3ff, 1023, the highest entry whose upper byte is 0x03.
   * grab_ticket_order_detail_info takes 0x400, 1024. The carry moves into the upper byte while the
   * whole int still rises by one, 2131297279 to 2131297280.
   */
  public static final int grab_ticket_order_detail_date = 0x7f0903ff;
  public static final int grab_ticket_order_detail_info = 0x7f090400;
  public static final int grab_ticket_order_detail_passenger = 0x7f090401;
  public static final int grab_ticket_order_detail_shift = 0x7f090402;
  public static final int grab_ticket_order_detail_sit = 0x7f090403;
  public static final int grab_ticket_order_state = 0x7f090404;
  /**
   * grab_ticket_sit_back (0x405) precedes grab_ticket_submit (0x406) because si is below su.
   * grab_ticket_submit is then a prefix of the nine grab_ticket_submit_ names at 0x407 to 0x40f.
   */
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
  /**
   * The five grab_ticket_tab_ names run 0x410 to 0x414. left, left_line and left_notice come
   * first, since l is below r, then right and right_line. grab_ticket_title follows at 0x415
   * because tab is below tit.
   */
  public static final int grab_ticket_tab_left = 0x7f090410;
  public static final int grab_ticket_tab_left_line = 0x7f090411;
  public static final int grab_ticket_tab_left_notice = 0x7f090412;
  public static final int grab_ticket_tab_right = 0x7f090413;
  public static final int grab_ticket_tab_right_line = 0x7f090414;
  public static final int grab_ticket_title = 0x7f090415;
  /**
   * grab_train_ names come after all grab_ticket_ ones because 'r' (114) is above 'i' (105) at the
   * seventh character. The eight grab_train_list_ names take 0x416 to 0x41d, with section, shift
   * and start ordered by their second letters.
   */
  public static final int grab_train_list_end_city = 0x7f090416;
  public static final int grab_train_list_end_time = 0x7f090417;
  public static final int grab_train_list_price = 0x7f090418;
  public static final int grab_train_list_section_time = 0x7f090419;
  public static final int grab_train_list_shift = 0x7f09041a;
  public static final int grab_train_list_start_city = 0x7f09041b;
  public static final int grab_train_list_start_time = 0x7f09041c;
  public static final int grab_train_list_state = 0x7f09041d;
  /**
   * grab_train_ticket_ names follow grab_train_list_ because 'l' (108) is below 't' (116). Within
   * them, sit, sit_line, sit_name, sit_price and sit_state take 0x421 to 0x425, with sit first as
   * the prefix of the other four.
   */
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
  /**
   * graph (0x428) follows every grab name because the fourth letters are 'b' (98) and 'p' (112).
   * It is a prefix of graph_wrap (0x429), and grayscale (0x42a) follows since 'p' is below 'y'
   * (121).
   */
  public static final int graph = 0x7f090428;
  public static final int graph_wrap = 0x7f090429;
  public static final int grayscale = 0x7f09042a;
  public static final int group_center = 0x7f09042b;
  public static final int group_divider = 0x7f09042c;
  /**
   * group_center and group_divider (0x42b, 0x42c) come before grouping and groups (0x42d, 0x42e).
   * After group, the characters are '_' (95), 'i' (105) and 's' (115).
   */
  public static final int grouping = 0x7f09042d;
  public static final int groups = 0x7f09042e;
  /**
   * The hailing_ names split into address, no_data and search groups, by a, n and s after
   * hailing_. hailing_address_ takes 0x42f to 0x433, and the seven hailing_search_ names take
   * 0x436 to 0x43c.
   */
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
  /**
   * The help_old_ names run from 0x43e to 0x45f, 0x45f - 0x43e + 1 = 34 values, 1086 to 1119. They
   * follow header_title because hea is below hel.
   */
  public static final int help_old_ensure_address = 0x7f09043e;
  public static final int help_old_ensure_address_icon = 0x7f09043f;
  public static final int help_old_ensure_address_left = 0x7f090440;
  public static final int help_old_ensure_address_title = 0x7f090441;
  public static final int help_old_ensure_error_click = 0x7f090442;
  public static final int help_old_ensure_price = 0x7f090443;
  public static final int help_old_ensure_price_layout = 0x7f090444;
  public static final int help_old_ensure_price_title = 0x7f090445;
  public static final int help_old_ensure_price_unit = 0x7f090446;
  /**
   * help_old_ensure_price_unit (0x446) precedes help_old_ensure_right_click (0x447) because 'p'
   * (112) is below 'r' (114) after help_old_ensure_.
   */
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
  /**
   * help_old_ groups order as ensure, find, home, run, take by their first letters e, f, h, r, t.
   * So help_old_run_business (0x453) falls between help_old_home_title and help_old_take_biz.
   */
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
  /**
   * hideable (0x460) follows help_old_take_type because the second letters are 'e' (101) and 'i'
   * (105). high_quality follows it since hid is below hig.
   */
  public static final int hideable = 0x7f090460;
  public static final int high_quality = 0x7f090461;
  /**
   * hire_shift_icon_new and hire_shift_layout_new take 0x462 and 0x463 by i against l.
   * history_delete and history_text follow, since hir is below his.
   */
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
  /**
   * honorRequest (0x468) follows homeAsUp because the third letters are 'm' (109) and 'n' (110).
   * It precedes horizontal since 'n' is below 'r' (114).
   */
  public static final int honorRequest = 0x7f090468;
  public static final int horizontal = 0x7f090469;
  public static final int horizontal_only = 0x7f09046a;
  /**
   * ib_content (0x46b) and ic_msg_evaluate_level (0x46c) order by their second letters b and c,
   * ahead of icon at 0x46d. ic_ precedes ico because '_' (95) is below 'o' (111).
   */
  public static final int ib_content = 0x7f09046b;
  public static final int ic_msg_evaluate_level = 0x7f09046c;
  public static final int icon = 0x7f09046d;
  /**
   * icon_grab_agreement (0x46e) precedes icon_group (0x46f) because after icon_gr the letters 'a'
   * (97) and 'o' (111) decide. icon_iv follows both at 0x470.
   */
  public static final int icon_grab_agreement = 0x7f09046e;
  public static final int icon_group = 0x7f09046f;
  public static final int icon_iv = 0x7f090470;
  /**
   * ifRoom (0x471), ignore (0x472) and ignoreRequest (0x473) order by the second letters f and g.
   * ignore precedes ignoreRequest as its prefix.
   */
  public static final int ifRoom = 0x7f090471;
  public static final int ignore = 0x7f090472;
  public static final int ignoreRequest = 0x7f090473;
  /**
   * im_new_msg_view (0x474) precedes image (0x475) because after im, '_' (95) is below 'a' (97).
   * immediateStop (0x476) follows image since 'a' is below 'm' (109) in the third position.
   */
  public static final int im_new_msg_view = 0x7f090474;
  public static final int image = 0x7f090475;
  public static final int immediateStop = 0x7f090476;
  /**
   * include_notice_text (0x477) precedes included (0x478) because after include, '_' (95) is below
   * 'd' (100).
   */
  public static final int include_notice_text = 0x7f090477;
  public static final int included = 0x7f090478;
  /**
   * indeterminate (0x479) precedes indicatorsLayout (0x47a) by the fourth letter, 'e' (101)
   * against 'i' (105). info at 0x47b follows since 'd' (100) is below 'f' (102).
   */
  public static final int indeterminate = 0x7f090479;
  public static final int indicatorsLayout = 0x7f09047a;
  public static final int info = 0x7f09047b;
  public static final int inner = 0x7f09047c;
  /**
   * The input_ names take 0x47d to 0x47f by c, e and t after input_. They come after inner because
   * inn is below inp.
   */
  public static final int input_container_ll = 0x7f09047d;
  public static final int input_et = 0x7f09047e;
  public static final int input_title = 0x7f09047f;
  /**
   * The fourteen ins_protocol_ names fill 0x480 to 0x48d, 1152 to 1165. They precede every
   * intercity_ name because ins is below int, 's' (115) against 't' (116).
   */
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
  /**
   * The intercity_ names run from 0x48e to 0x4d2, 1166 to 1234, which is 69 values.
   * intercity_add_child_ names open the run, since add is the lowest suffix after intercity_.
   */
  public static final int intercity_add_child_close = 0x7f09048e;
  public static final int intercity_add_child_recycler = 0x7f09048f;
  public static final int intercity_add_child_tip = 0x7f090490;
  public static final int intercity_add_child_title = 0x7f090491;
  public static final int intercity_address_layout = 0x7f090492;
  /**
   * intercity_address_layout, intercity_address_map_layout, intercity_address_t_map and
   * intercity_address_title take 0x492 to 0x495. t_map precedes title because '_' (95) is below
   * 'i' (105) after intercity_address_t.
   */
  public static final int intercity_address_map_layout = 0x7f090493;
  public static final int intercity_address_t_map = 0x7f090494;
  public static final int intercity_address_title = 0x7f090495;
  /**
   * intercity_alter_pay_to_detail (0x496) sits between intercity_address_title and
   * intercity_amount_list. After intercity_a the letters d, l and m rise: 100, 108, 109.
   */
  public static final int intercity_alter_pay_to_detail = 0x7f090496;
  public static final int intercity_amount_list = 0x7f090497;
  public static final int intercity_amount_title = 0x7f090498;
  /**
   * intercity_area_ensure (0x499) follows intercity_amount_title because the letters after
   * intercity_a are 'm' (109) and 'r' (114). intercity_area_item (0x49a) is then a prefix of the
   * three intercity_area_item_ names at 0x49b to 0x49d.
   */
  public static final int intercity_area_ensure = 0x7f090499;
  public static final int intercity_area_item = 0x7f09049a;
  public static final int intercity_area_item_address = 0x7f09049b;
  public static final int intercity_area_item_icon = 0x7f09049c;
  public static final int intercity_area_item_name = 0x7f09049d;
  public static final int intercity_area_layout = 0x7f09049e;
  public static final int intercity_area_location = 0x7f09049f;
  /**
   * The nine intercity_area_point_ names take 0x4a0 to 0x4a8. They follow intercity_area_location
   * because 'l' (108) is below 'p' (112) after intercity_area_.
   */
  public static final int intercity_area_point_address = 0x7f0904a0;
  public static final int intercity_area_point_check = 0x7f0904a1;
  public static final int intercity_area_point_ensure = 0x7f0904a2;
  public static final int intercity_area_point_icon = 0x7f0904a3;
  public static final int intercity_area_point_layout = 0x7f0904a4;
  public static final int intercity_area_point_location = 0x7f0904a5;
  public static final int intercity_area_point_name = 0x7f0904a6;
  public static final int intercity_area_point_recycler = 0x7f0904a7;
  public static final int intercity_area_point_title = 0x7f0904a8;
  /**
   * intercity_assign_recycler (0x4a9) follows the intercity_area_ names since ar is below as. The
   * three assign names run 0x4a9 to 0x4ab in r, t, w order.
   */
  public static final int intercity_assign_recycler = 0x7f0904a9;
  public static final int intercity_assign_title = 0x7f0904aa;
  public static final int intercity_assign_waiting = 0x7f0904ab;
  public static final int intercity_bottom_banner = 0x7f0904ac;
  /**
   * intercity_change_calendar and intercity_change_title (0x4ad, 0x4ae) precede intercity_city_
   * because after intercity_c the letters 'h' (104) and 'i' (105) differ.
   */
  public static final int intercity_change_calendar = 0x7f0904ad;
  public static final int intercity_change_title = 0x7f0904ae;
  public static final int intercity_city_layout = 0x7f0904af;
  public static final int intercity_city_recycler = 0x7f0904b0;
  /**
   * intercity_city_search (0x4b1) is a prefix of intercity_city_search_layout, _no and _recycler
   * at 0x4b2 to 0x4b4. intercity_city_side (0x4b5) follows all four because 'e' (101) is below 'i'
   * (105) after intercity_city_s.
   */
  public static final int intercity_city_search = 0x7f0904b1;
  public static final int intercity_city_search_layout = 0x7f0904b2;
  public static final int intercity_city_search_no = 0x7f0904b3;
  public static final int intercity_city_search_recycler = 0x7f0904b4;
  public static final int intercity_city_side = 0x7f0904b5;
  public static final int intercity_city_title = 0x7f0904b6;
  /**
   * The four intercity_create_alternate_ names take 0x4b7 to 0x4ba by icon, line, text and title.
   * text precedes title because 'e' (101) is below 'i' (105).
   */
  public static final int intercity_create_alternate_icon = 0x7f0904b7;
  public static final int intercity_create_alternate_line = 0x7f0904b8;
  public static final int intercity_create_alternate_text = 0x7f0904b9;
  public static final int intercity_create_alternate_title = 0x7f0904ba;
  public static final int intercity_create_layout = 0x7f0904bb;
  public static final int intercity_create_pay = 0x7f0904bc;
  public static final int intercity_create_title = 0x7f0904bd;
  /**
   * The seven intercity_detail_ names take 0x4be to 0x4c4. phone precedes phone_title as its
   * prefix, and title comes last since 't' is the highest first letter among them.
   */
  public static final int intercity_detail_advent = 0x7f0904be;
  public static final int intercity_detail_dragging = 0x7f0904bf;
  public static final int intercity_detail_layout = 0x7f0904c0;
  public static final int intercity_detail_pay = 0x7f0904c1;
  public static final int intercity_detail_phone = 0x7f0904c2;
  public static final int intercity_detail_phone_title = 0x7f0904c3;
  public static final int intercity_detail_title = 0x7f0904c4;
  /**
   * intercity_driver_a_map (0x4c5) precedes intercity_driver_down (0x4c6) because 'a' (97) is
   * below 'd' (100) after intercity_driver_.
   */
  public static final int intercity_driver_a_map = 0x7f0904c5;
  public static final int intercity_driver_down = 0x7f0904c6;
  public static final int intercity_driver_title = 0x7f0904c7;
  public static final int intercity_driver_up = 0x7f0904c8;
  /**
   * intercity_el_ticket_next, _previous and _recycler take 0x4c9 to 0x4cb. All come before
   * intercity_electronic_address (0x4cc) because after intercity_el, '_' (95) is below 'e' (101).
   */
  public static final int intercity_el_ticket_next = 0x7f0904c9;
  public static final int intercity_el_ticket_previous = 0x7f0904ca;
  public static final int intercity_el_ticket_recycler = 0x7f0904cb;
  public static final int intercity_electronic_address = 0x7f0904cc;
  public static final int intercity_electronic_address_detail = 0x7f0904cd;
  /**
   * intercity_electronic_address is a prefix of intercity_electronic_address_detail, so they take
   * 0x4cc and 0x4cd. intercity_electronic_bar_code follows at 0x4ce, 1230.
   */
  public static final int intercity_electronic_bar_code = 0x7f0904ce;
  public static final int intercity_electronic_bottom = 0x7f0904cf;
  public static final int intercity_electronic_card_no = 0x7f0904d0;
  /**
   * intercity_electronic_checked (0x4d1) precedes intercity_electronic_click (0x4d2) because after
   * intercity_electronic_c the letters 'h' (104) and 'l' (108) decide.
   */
  public static final int intercity_electronic_checked = 0x7f0904d1;
  /**
   * This is the last entry shown for the type, 0x04d2 (1234), or 2131297490 in decimal. Counting
   * back by one per line reaches 0x0330 on the first field.
   */
  public static final int intercity_electronic_click = 0x7f0904d2;

/**
 * Holds one int constant per view ID, read by other classes through the nested-class name R.id.
 * Each field is static final with a constant initializer, so Java copies the literal into every
 * class that reads it. A class compiled against one set of values keeps those values until it is
 * recompiled. Code should therefore always refer to these fields by name and never hard-code the
 * hex numbers. The class is final and has no members other than the constants.
 */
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
  /**
   * item_contact_delete (0x660, 1632) follows item_contact_check because 'c' (99) is below 'd'
   * (100). In full the value is 2131297888.
   */
  public static final int item_contact_delete = 0x7f090660;
  public static final int item_contact_line = 0x7f090661;
  public static final int item_contact_name = 0x7f090662;
  public static final int item_contact_type = 0x7f090663;
  /**
   * item_count_layout (0x664) follows the item_contact_ names because after item_co the letters
   * 'n' (110) and 'u' (117) decide. The three item_count_ names take 0x664 to 0x666 by layout,
   * name and unit.
   */
  public static final int item_count_layout = 0x7f090664;
  public static final int item_count_name = 0x7f090665;
  public static final int item_count_unit = 0x7f090666;
  /**
   * item_electronic_ticket_title and item_electronic_ticket_value take 0x667 and 0x668.
   * item_evaluate_view (0x669) follows since 'l' (108) is below 'v' (118) after item_e.
   */
  public static final int item_electronic_ticket_title = 0x7f090667;
  public static final int item_electronic_ticket_value = 0x7f090668;
  public static final int item_evaluate_view = 0x7f090669;
  public static final int item_feedback_name = 0x7f09066a;
  public static final int item_feedback_page_recycler = 0x7f09066b;
  public static final int item_feedback_tel = 0x7f09066c;
  /**
   * item_fix_text (0x66d) follows the three item_feedback_ names since 'e' (101) is below 'i'
   * (105) after item_f. It precedes item_grid_menu_icon by its first letter.
   */
  public static final int item_fix_text = 0x7f09066d;
  public static final int item_grid_menu_icon = 0x7f09066e;
  public static final int item_grid_menu_text = 0x7f09066f;
  public static final int item_grid_page_recycler = 0x7f090670;
  /**
   * item_hailing_recommend_name (0x671) precedes the three item_hire_refund_ names (0x672 to
   * 0x674) because 'a' (97) is below 'i' (105) after item_h.
   */
  public static final int item_hailing_recommend_name = 0x7f090671;
  public static final int item_hire_refund_check = 0x7f090672;
  public static final int item_hire_refund_number = 0x7f090673;
  public static final int item_hire_refund_type = 0x7f090674;
  public static final int item_insurance_check = 0x7f090675;
  public static final int item_insurance_name = 0x7f090676;
  public static final int item_insurance_num = 0x7f090677;
  public static final int item_insurance_type = 0x7f090678;
  /**
   * item_intercity_ names follow the four item_insurance_ ones because ins is below int. They run
   * from 0x679 to 0x6a7, 1657 to 1703, which is 47 values.
   */
  public static final int item_intercity_address = 0x7f090679;
  public static final int item_intercity_amount = 0x7f09067a;
  public static final int item_intercity_arrow = 0x7f09067b;
  public static final int item_intercity_btn_layout = 0x7f09067c;
  /**
   * The seven item_intercity_car_ names take 0x67d to 0x683 in the order dec, icon, line, model,
   * name, price, step. item_intercity_change (0x684) follows because 'a' (97) is below 'h' (104)
   * after item_intercity_c.
   */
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
  /**
   * The eight item_intercity_more_ names take 0x68c to 0x693. Each _icon or _unit name follows its
   * shorter base directly, as in more_end at 0x68c, then more_end_icon at 0x68d.
   */
  public static final int item_intercity_more_end = 0x7f09068c;
  public static final int item_intercity_more_end_icon = 0x7f09068d;
  public static final int item_intercity_more_price = 0x7f09068e;
  public static final int item_intercity_more_price_unit = 0x7f09068f;
  public static final int item_intercity_more_start = 0x7f090690;
  public static final int item_intercity_more_start_icon = 0x7f090691;
  public static final int item_intercity_more_time = 0x7f090692;
  public static final int item_intercity_more_tip = 0x7f090693;
  /**
   * item_intercity_multi_step and item_intercity_multi_time (0x694, 0x695) follow the more_ names
   * because 'o' (111) is below 'u' (117) after item_intercity_m.
   */
  public static final int item_intercity_multi_step = 0x7f090694;
  public static final int item_intercity_multi_time = 0x7f090695;
  public static final int item_intercity_order_icon = 0x7f090696;
  public static final int item_intercity_order_next = 0x7f090697;
  public static final int item_intercity_order_state = 0x7f090698;
  public static final int item_intercity_order_type = 0x7f090699;
  public static final int item_intercity_passenger_carry = 0x7f09069a;
  public static final int item_intercity_passenger_name = 0x7f09069b;
  public static final int item_intercity_passenger_type = 0x7f09069c;
  /**
   * item_intercity_pay (0x69d) follows the item_intercity_passenger_ names. After
   * item_intercity_pa, the letters 's' (115) and 'y' (121) decide.
   */
  public static final int item_intercity_pay = 0x7f09069d;
  public static final int item_intercity_refund_check = 0x7f09069e;
  public static final int item_intercity_refund_name = 0x7f09069f;
  /**
   * The five item_intercity_shift_info_ names take 0x6a0 to 0x6a4 in the order agreement, block,
   * date, refund, station. item_intercity_start follows at 0x6a5 since sh is below st.
   */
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
  /**
   * item_lib_calendar_month (0x6a8) is a prefix of item_lib_calendar_month_recycler (0x6a9). The
   * item_lib_ names run from 0x6a8 to 0x6da, 1704 to 1754, which is 51 values.
   */
  public static final int item_lib_calendar_month_recycler = 0x7f0906a9;
  public static final int item_lib_cancel_choice_check = 0x7f0906aa;
  public static final int item_lib_cancel_choice_line = 0x7f0906ab;
  public static final int item_lib_cancel_choice_name = 0x7f0906ac;
  /**
   * The seventeen item_lib_coupon_ names take 0x6ad to 0x6bd. dec comes before dec_icon and
   * dec_layout as their prefix, and those two precede icon because 'd' (100) is below 'i' (105).
   */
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
  /**
   * unit_before and unit_end take 0x6bb and 0x6bc by 'b' against 'e'. item_lib_coupon_use (0x6bd)
   * follows both because after item_lib_coupon_u the letters 'n' (110) and 's' (115) decide.
   */
  public static final int item_lib_coupon_unit_before = 0x7f0906bb;
  public static final int item_lib_coupon_unit_end = 0x7f0906bc;
  public static final int item_lib_coupon_use = 0x7f0906bd;
  /**
   * The five item_lib_emergency_ names take 0x6be to 0x6c2. dec precedes dec_layout as its prefix.
   */
  public static final int item_lib_emergency_dec = 0x7f0906be;
  public static final int item_lib_emergency_dec_layout = 0x7f0906bf;
  public static final int item_lib_emergency_name = 0x7f0906c0;
  public static final int item_lib_emergency_phone = 0x7f0906c1;
  public static final int item_lib_emergency_root = 0x7f0906c2;
  /**
   * item_lib_map_main_address_text (0x6c3) precedes item_lib_map_main_text (0x6c4) because 'a'
   * (97) is below 't' (116) after item_lib_map_main_.
   */
  public static final int item_lib_map_main_address_text = 0x7f0906c3;
  public static final int item_lib_map_main_text = 0x7f0906c4;
  /**
   * The nine item_lib_member_ names take 0x6c5 to 0x6cd. bottom precedes buy, and des precedes
   * down, because 'o' (111) is below 'u' (117) and 'e' (101) is below 'o' at the second letter.
   */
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
  /**
   * item_lib_normal (0x6d2) is a prefix of item_lib_normal_buy and item_lib_normal_price (0x6d3,
   * 0x6d4). It follows the item_lib_more_ names because 'm' (109) is below 'n' (110).
   */
  public static final int item_lib_normal = 0x7f0906d2;
  public static final int item_lib_normal_buy = 0x7f0906d3;
  public static final int item_lib_normal_price = 0x7f0906d4;
  public static final int item_lib_notice_content = 0x7f0906d5;
  public static final int item_lib_notice_time = 0x7f0906d6;
  public static final int item_lib_notice_title = 0x7f0906d7;
  public static final int item_lib_tab_icon = 0x7f0906d8;
  public static final int item_lib_tab_mark = 0x7f0906d9;
  public static final int item_lib_tab_title = 0x7f0906da;
  /**
   * item_main_station_distance (0x6db) opens the item_m names. It follows item_lib_tab_title
   * because 'l' (108) is below 'm' (109) after item_, and precedes item_member_ since mai is below
   * mem.
   */
  public static final int item_main_station_distance = 0x7f0906db;
  public static final int item_main_station_icon = 0x7f0906dc;
  public static final int item_main_station_navi = 0x7f0906dd;
  public static final int item_main_station_tel = 0x7f0906de;
  /**
   * The item_member_ groups order card, info, list, rights by the first letters c, i, l, r, and
   * together they take 0x6df to 0x6f2, 20 values. The card group alone is 0x6df to 0x6e5, seven
   * values.
   */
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
  /**
   * item_month (0x6f3) follows item_member_rights_unit because after item_m the letters 'e' (101)
   * and 'o' (111) decide.
   */
  public static final int item_month = 0x7f0906f3;
  /**
   * The eight item_net_city_ names take 0x6f4 to 0x6fb. dec_seat precedes dec_time and
   * departure_time, since dec_ is below dep, and take_time precedes text because ta is below te.
   */
  public static final int item_net_city_choice = 0x7f0906f4;
  public static final int item_net_city_dec_seat = 0x7f0906f5;
  public static final int item_net_city_dec_time = 0x7f0906f6;
  public static final int item_net_city_departure_time = 0x7f0906f7;
  public static final int item_net_city_icon = 0x7f0906f8;
  public static final int item_net_city_price = 0x7f0906f9;
  public static final int item_net_city_take_time = 0x7f0906fa;
  public static final int item_net_city_text = 0x7f0906fb;
  /**
   * The item_online_ names run 0x6fc to 0x730, 1788 to 1840, which is 53 values. They follow the
   * item_net_city_ names because 'n' (110) is below 'o' (111).
   */
  public static final int item_online_amount_copy = 0x7f0906fc;
  public static final int item_online_amount_line = 0x7f0906fd;
  public static final int item_online_amount_mile = 0x7f0906fe;
  public static final int item_online_amount_money = 0x7f0906ff;
  /**
   * item_online_amount_money takes 0x6ff, 1791, and this field takes 0x700, 1792, where the
   * entry's upper byte moves from 0x06 to 0x07. As whole ints they are 2131298047 and 2131298048,
   * still one apart.
   */
  public static final int item_online_amount_name = 0x7f090700;
  public static final int item_online_amount_time = 0x7f090701;
  public static final int item_online_btn_layout = 0x7f090702;
  public static final int item_online_evaluate_alter = 0x7f090703;
  public static final int item_online_evaluate_root = 0x7f090704;
  public static final int item_online_evaluate_star = 0x7f090705;
  public static final int item_online_evaluate_time = 0x7f090706;
  /**
   * The six item_online_flow_ names take 0x707 to 0x70c. line_bottom precedes line_top because 'b'
   * is below 't', and both sit between icon and name.
   */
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
  /**
   * The thirteen item_online_order_ names fill 0x713 to 0x71f. time precedes time_layout as its
   * prefix, and both precede type since 'i' (105) is below 'y' (121).
   */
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
  /**
   * The seven item_online_rule_ names take 0x726 to 0x72c: the extra_ ones first, then money, name
   * and the two outside_ names, by the first letters e, m, n, o.
   */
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
  /**
   * item_order_amount_line (0x731) follows the item_online_ names because after item_o the letters
   * 'n' (110) and 'r' (114) decide.
   */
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
  /**
   * item_passenger_card_no (0x741) follows the item_package_insure_ names since pac is below pas.
   * The fourteen item_passenger_ names run 0x741 to 0x74e.
   */
  public static final int item_passenger_card_no = 0x7f090741;
  public static final int item_passenger_change = 0x7f090742;
  public static final int item_passenger_delete = 0x7f090743;
  public static final int item_passenger_edit = 0x7f090744;
  public static final int item_passenger_layout = 0x7f090745;
  public static final int item_passenger_line = 0x7f090746;
  /**
   * item_passenger_list_line (0x747) follows item_passenger_line (0x746) because after
   * item_passenger_li the letters 'n' (110) and 's' (115) decide, not because list is longer.
   */
  public static final int item_passenger_list_line = 0x7f090747;
  public static final int item_passenger_name = 0x7f090748;
  public static final int item_passenger_qr = 0x7f090749;
  public static final int item_passenger_refund = 0x7f09074a;
  public static final int item_passenger_right_layout = 0x7f09074b;
  public static final int item_passenger_seat = 0x7f09074c;
  public static final int item_passenger_self = 0x7f09074d;
  public static final int item_passenger_type = 0x7f09074e;
  public static final int item_point_child = 0x7f09074f;
  /**
   * The item_point_shift_ names run 0x750 to 0x764, 21 values. They come after item_point_child at
   * 0x74f because 'c' (99) is below 's' (115) after item_point_.
   */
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
  /**
   * The three item_point_tag_ names take 0x765 to 0x767. They follow the shift names since sh is
   * below ta.
   */
  public static final int item_point_tag_barrier = 0x7f090765;
  public static final int item_point_tag_left = 0x7f090766;
  public static final int item_point_tag_right = 0x7f090767;
  /**
   * item_quick_roll_layout, at 0x768 or 1896, is the only item_q name. It sits between
   * item_point_tag_right and item_reason_child_check by the letters p, q, r.
   */
  public static final int item_quick_roll_layout = 0x7f090768;
  /**
   * item_reason_child_ names (0x769 to 0x76b) precede item_reason_parent_ names (0x76c to 0x76e)
   * by 'c' against 'p'. item_refund_ names follow because 'a' (97) is below 'f' (102) after
   * item_re.
   */
  public static final int item_reason_child_check = 0x7f090769;
  public static final int item_reason_child_root_layout = 0x7f09076a;
  public static final int item_reason_child_title = 0x7f09076b;
  public static final int item_reason_parent_line = 0x7f09076c;
  public static final int item_reason_parent_next = 0x7f09076d;
  public static final int item_reason_parent_title = 0x7f09076e;
  /**
   * The item_refund_ names take 0x76f to 0x77d. item_refund_result_ (0x778 to 0x77a) precedes
   * item_refund_success_layout (0x77b) because 'r' is below 's'.
   */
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
  /**
   * item_report_ names (0x77e to 0x782) follow item_refund_title because 'f' (102) is below 'p'
   * (112) after item_re.
   */
  public static final int item_report_add = 0x7f09077e;
  public static final int item_report_delete = 0x7f09077f;
  public static final int item_report_image = 0x7f090780;
  public static final int item_report_question_icon = 0x7f090781;
  public static final int item_report_question_title = 0x7f090782;
  /**
   * The four item_roll_ names take 0x783 to 0x786: end_icon, end_text, start_icon, start_text.
   */
  public static final int item_roll_end_icon = 0x7f090783;
  public static final int item_roll_end_text = 0x7f090784;
  public static final int item_roll_start_icon = 0x7f090785;
  public static final int item_roll_start_text = 0x7f090786;
  /**
   * The ten item_run_refund_ names take 0x787 to 0x790. They come after item_roll_ because 'o'
   * (111) is below 'u' (117), and within them the banner, price and ticket groups follow b, p and
   * t.
   */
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
  /**
   * item_shift_info (0x799) sits after item_share_title because shi follows sha. It comes before
   * item_special_traffic_address because 'h' (104) is below 'p' (112).
   */
  public static final int item_shift_info = 0x7f090799;
  public static final int item_special_traffic_address = 0x7f09079a;
  public static final int item_special_traffic_bg = 0x7f09079b;
  public static final int item_special_traffic_check = 0x7f09079c;
  public static final int item_special_traffic_cycle = 0x7f09079d;
  public static final int item_special_traffic_icon = 0x7f09079e;
  public static final int item_special_traffic_line = 0x7f09079f;
  public static final int item_special_traffic_name = 0x7f0907a0;
  /**
   * The eight item_station_ names take 0x7a1 to 0x7a8. address precedes address_layout as its
   * prefix.
   */
  public static final int item_station_address = 0x7f0907a1;
  public static final int item_station_address_layout = 0x7f0907a2;
  public static final int item_station_distance_icon = 0x7f0907a3;
  public static final int item_station_layout = 0x7f0907a4;
  public static final int item_station_line = 0x7f0907a5;
  public static final int item_station_mark = 0x7f0907a6;
  public static final int item_station_name = 0x7f0907a7;
  public static final int item_station_set_start = 0x7f0907a8;
  /**
   * The item_ticket_ names run 0x7a9 to 0x7bb, nineteen values, grouped as biz, code, map, order,
   * own, problem and tel.
   */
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
  /**
   * item_ticket_tel (0x7b8) is a prefix of item_ticket_tel_layout, _line and _name at 0x7b9 to
   * 0x7bb.
   */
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
  /**
   * iv_action_tag, iv_car_check and iv_car_check_close take 0x7bd to 0x7bf: action before car by a
   * against c, then the shorter name first.
   */
  public static final int iv_car_check = 0x7f0907be;
  public static final int iv_car_check_close = 0x7f0907bf;
  /**
   * iv_car_head_left, head_right, rear_left and rear_right take 0x7c0 to 0x7c3. head precedes rear
   * by 'h' against 'r'.
   */
  public static final int iv_car_head_left = 0x7f0907c0;
  public static final int iv_car_head_right = 0x7f0907c1;
  public static final int iv_car_rear_left = 0x7f0907c2;
  public static final int iv_car_rear_right = 0x7f0907c3;
  /**
   * iv_checked (0x7c4) follows the iv_car_ names because 'a' (97) is below 'h' (104) after iv_c.
   * It precedes iv_choice_ since 'e' is below 'o'.
   */
  public static final int iv_checked = 0x7f0907c4;
  public static final int iv_choice_end_next = 0x7f0907c5;
  public static final int iv_choice_start_next = 0x7f0907c6;
  public static final int iv_detail_car_tel = 0x7f0907c7;
  public static final int iv_detail_driver_head = 0x7f0907c8;
  public static final int iv_dot = 0x7f0907c9;
  /**
   * iv_eticket_barcode and iv_eticket_qrcode take 0x7ca and 0x7cb, since 'b' precedes 'q'.
   */
  public static final int iv_eticket_barcode = 0x7f0907ca;
  public static final int iv_eticket_qrcode = 0x7f0907cb;
  public static final int iv_grid_advent = 0x7f0907cc;
  public static final int iv_guide_image = 0x7f0907cd;
  public static final int iv_handy_site_photo = 0x7f0907ce;
  public static final int iv_handy_site_select = 0x7f0907cf;
  public static final int iv_head = 0x7f0907d0;
  public static final int iv_icon = 0x7f0907d1;
  public static final int iv_indicator = 0x7f0907d2;
  /**
   * The nine iv_intercity_ names take 0x7d3 to 0x7db, edit_ before filter_. iv_invoice_qrcode
   * (0x7dc) follows them because after iv_in the letters 't' (116) and 'v' (118) decide.
   */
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
  /**
   * iv_item_emotion_keyboard_icon (0x7dd) follows iv_invoice_qrcode because 'n' (110) is below 't'
   * (116) after iv_i. Its value in full is 2131298269.
   */
  public static final int iv_item_emotion_keyboard_icon = 0x7f0907dd;
  public static final int iv_item_emotion_keyboard_tv = 0x7f0907de;
  public static final int iv_light = 0x7f0907df;
  public static final int iv_map_default_logo = 0x7f0907e0;
  /**
   * iv_multi_check and iv_multi_point (0x7e1, 0x7e2) precede the iv_multiple_ names (0x7e3 to
   * 0x7e5) because after iv_multi, '_' (95) is below 'p' (112).
   */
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
  /**
   * iv_pass (0x7eb) is a prefix of iv_pass_nav (0x7ec). Both precede iv_passenger_hint_arrow
   * (0x7ed) because after iv_pass, '_' (95) is below 'e' (101).
   */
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

/**
 * Resource id constants for views and layouts.
 */
    /**
     * Each value packs three fields into one int as 0xPPTTEEEE: a package byte 0x7f, a type byte
     * 0x09 that every constant in this class shares, and a 16-bit entry index. Here 0x7f0907ef
     * splits into 0x7f, 0x09 and entry 0x07ef, which is 2031. The top byte is below 0x80, so the
     * whole value is positive (2131298287 in decimal). Signed comparisons therefore keep the same
     * order as the hex.
     */
    public static final int iv_recorder_keyboard_anim = 0x7f0907ef;
    /**
     * iv_robot_already_feedback (0x7f0) and iv_robot_avatar (0x7f1) order by 'l' (108) against 'v'
     * (118) after iv_robot_a. iv_rules_hint_arrow follows since ro is below ru.
     */
    public static final int iv_robot_already_feedback = 0x7f0907f0;
    /**
     * None of these values is 0, which Android treats as "no resource". That lets any of them be
     * told apart from an unset id field.
     */
    public static final int iv_robot_avatar = 0x7f0907f1;
    public static final int iv_rules_hint_arrow = 0x7f0907f2;
    /**
     * iv_scan_back, iv_seat_close and iv_select_delete take 0x7f3 to 0x7f5 by sc, sea and sel.
     */
    public static final int iv_scan_back = 0x7f0907f3;
    public static final int iv_seat_close = 0x7f0907f4;
    public static final int iv_select_delete = 0x7f0907f5;
    /**
     * The iv_shift_ names run 0x7f6 to 0x806, seventeen values, crossing the 0x7ff to 0x800 step
     * partway through.
     */
    public static final int iv_shift_choice_end = 0x7f0907f6;
    public static final int iv_shift_choice_start = 0x7f0907f7;
    public static final int iv_shift_choice_time = 0x7f0907f8;
    /**
     * iv_shift_end (0x7f9) is a prefix of the three iv_shift_end_ names. These take 0x7fa to 0x7fc
     * as handy_navi, navi, next, and navi precedes next because 'a' (97) is below 'e' (101).
     */
    public static final int iv_shift_end = 0x7f0907f9;
    public static final int iv_shift_end_handy_navi = 0x7f0907fa;
    public static final int iv_shift_end_navi = 0x7f0907fb;
    public static final int iv_shift_end_next = 0x7f0907fc;
    /**
     * iv_shift_handy_end and iv_shift_handy_start take 0x7fd and 0x7fe. They come after the end
     * names because 'e' (101) is below 'h' (104) after iv_shift_.
     */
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
    /**
     * iv_shift_start (0x801) follows iv_shift_show_start because sh is below st. Its three start_
     * names follow at 0x802 to 0x804 in the same order as the end_ names above.
     */
    public static final int iv_shift_start = 0x7f090801;
    public static final int iv_shift_start_handy_navi = 0x7f090802;
    public static final int iv_shift_start_navi = 0x7f090803;
    public static final int iv_shift_start_next = 0x7f090804;
    /**
     * iv_shift_time (0x805) and iv_shift_tip (0x806) order by 'm' (109) against 'p' (112) after
     * iv_shift_ti.
     */
    public static final int iv_shift_time = 0x7f090805;
    public static final int iv_shift_tip = 0x7f090806;
    /**
     * iv_site_detail_photo (0x807) follows every iv_shift_ name because after iv_s the letters 'h'
     * (104) and 'i' (105) decide.
     */
    public static final int iv_site_detail_photo = 0x7f090807;
    public static final int iv_station_initial = 0x7f090808;
    /**
     * The five iv_travel_ names take 0x809 to 0x80d. iv_voice_anim (0x80e, 2062) closes the iv_
     * names.
     */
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
    /**
     * justified (0x811) follows jumpToStart because jum is below jus. labeled, at 0x812 or 2066,
     * is the first l name.
     */
    public static final int justified = 0x7f090811;
    public static final int labeled = 0x7f090812;
    /**
     * These are static final int compile-time constants, so javac copies the number itself into
     * every class that reads them. If a value here changes, classes compiled against the old value
     * keep it until they are compiled again. Short names such as layout, left or message share one
     * namespace with every other id, and a second field with the same name would not compile.
     */
    public static final int layout = 0x7f090813;
    /**
     * layout (0x813) is a prefix of every layout_ name. Those run 0x814 to 0x82d, 26 values, and
     * the four layout_artificial_ names take the first four.
     */
    public static final int layout_artificial_agreement = 0x7f090814;
    public static final int layout_artificial_btn = 0x7f090815;
    public static final int layout_artificial_price = 0x7f090816;
    public static final int layout_artificial_price_content = 0x7f090817;
    public static final int layout_contact_checked_child = 0x7f090818;
    public static final int layout_end_station = 0x7f090819;
    /**
     * The six layout_grab_ names take 0x81a to 0x81f. layout_grab_ticket_ precedes
     * layout_grab_train_list_root since 'i' (105) is below 'r' (114) after layout_grab_t.
     */
    public static final int layout_grab_ticket_choice_shift_no = 0x7f09081a;
    public static final int layout_grab_ticket_end_time = 0x7f09081b;
    public static final int layout_grab_ticket_order_detail_click = 0x7f09081c;
    public static final int layout_grab_ticket_tab_left = 0x7f09081d;
    public static final int layout_grab_ticket_tab_right = 0x7f09081e;
    public static final int layout_grab_train_list_root = 0x7f09081f;
    public static final int layout_item_date = 0x7f090820;
    public static final int layout_order_price = 0x7f090821;
    /**
     * layout_pay_bottom (0x822) precedes layout_pay_call_service_phone (0x823) by 'b' against 'c'.
     * Both follow layout_order_price because 'o' is below 'p'.
     */
    public static final int layout_pay_bottom = 0x7f090822;
    public static final int layout_pay_call_service_phone = 0x7f090823;
    public static final int layout_screen_train_list_background = 0x7f090824;
    public static final int layout_start_station = 0x7f090825;
    public static final int layout_ticket_choice_shift_data = 0x7f090826;
    /**
     * layout_train_detail (0x827) is a prefix of layout_train_detail_add_passenger (0x828), which
     * is a prefix of layout_train_detail_add_passenger_add (0x829). layout_train_detail_sit
     * follows at 0x82a since 'a' is below 's'.
     */
    public static final int layout_train_detail = 0x7f090827;
    public static final int layout_train_detail_add_passenger = 0x7f090828;
    public static final int layout_train_detail_add_passenger_add = 0x7f090829;
    public static final int layout_train_detail_sit = 0x7f09082a;
    /**
     * layout_train_grab_service and layout_train_grab_url take 0x82b and 0x82c.
     * layout_train_price_quick (0x82d) closes the layout_ names because 'g' (103) is below 'p'
     * (112).
     */
    public static final int layout_train_grab_service = 0x7f09082b;
    public static final int layout_train_grab_url = 0x7f09082c;
    public static final int layout_train_price_quick = 0x7f09082d;
    /**
     * A name that is a prefix of another sorts first. So left takes 0x7f09082e and leftToRight
     * takes the next value, 0x7f09082f.
     */
    public static final int left = 0x7f09082e;
    public static final int leftToRight = 0x7f09082f;
    /**
     * legacy (0x830) follows leftToRight because the third letters are 'f' (102) and 'g' (103).
     */
    public static final int legacy = 0x7f090830;
    /**
     * lib_ names follow legacy because the second letters are 'e' (101) and 'i' (105). The three
     * lib_add_child_ names precede the eight lib_add_emergency_ names by 'c' against 'e'.
     */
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
    /**
     * The fifteen lib_coupon_ names take 0x83c to 0x84a. The lib_coupon_recommend_ group ends with
     * when_no_data at 0x848, before lib_coupon_recycle at 0x849, because reco is below recy.
     */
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
    /**
     * lib_fragment_container (0x84b) and the two lib_pdf_ names (0x84c, 0x84d) follow the
     * lib_coupon_ run by f and p.
     */
    public static final int lib_fragment_container = 0x7f09084b;
    public static final int lib_pdf_title = 0x7f09084c;
    public static final int lib_pdf_web_view = 0x7f09084d;
    /**
     * line1 and line3 hold adjacent values, 0x7f09084e and 0x7f09084f. Ids are handed out only to
     * names that are declared, so a gap in the names leaves no gap in the values.
     */
    public static final int line1 = 0x7f09084e;
    public static final int line3 = 0x7f09084f;
    /**
     * line_contact_checked (0x850) follows line3 because '3' (51) is below '_' (95). It precedes
     * linear (0x851) because '_' is below 'a' (97).
     */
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
    /**
     * The ten ll_ names take 0x855 to 0x85e after list_lv, since 'i' (105) is below 'l' (108) in
     * the second position. Five ll_robot_ names fill 0x858 to 0x85c, and ll_root_robot_container
     * follows at 0x85d because robo is below root.
     */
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
    /**
     * The three load_more_ names take 0x85f to 0x861. loading (0x862) follows them because after
     * load, '_' (95) is below 'i' (105), and loading_progress and loading_text follow as longer
     * names.
     */
    public static final int load_more_load_end_view = 0x7f09085f;
    public static final int load_more_load_fail_view = 0x7f090860;
    public static final int load_more_loading_view = 0x7f090861;
    public static final int loading = 0x7f090862;
    public static final int loading_progress = 0x7f090863;
    public static final int loading_text = 0x7f090864;
    public static final int location_icon = 0x7f090865;
    public static final int location_text = 0x7f090866;
    /**
     * The login_lib_ names fill 0x867 to 0x87e, 24 values, 2151 to 2174. They follow location_icon
     * and location_text because loc is below log.
     */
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
    /**
     * login_protocol_secret_icon and login_protocol_secret_text (0x87f, 0x880) follow the
     * login_lib_ names because 'l' (108) is below 'p' (112) after login_. low_quality at 0x881
     * follows since 'g' is below 'w'.
     */
    public static final int login_protocol_secret_icon = 0x7f09087f;
    public static final int login_protocol_secret_text = 0x7f090880;
    public static final int low_quality = 0x7f090881;
    /**
     * Digits sort below letters, so m3_side_sheet falls between low_quality and mainPanel rather
     * than after the other names starting with "ma". '3' is 51 and 'a' is 97.
     */
    public static final int m3_side_sheet = 0x7f090882;
    public static final int mainPanel = 0x7f090883;
    /**
     * mainPanel (0x883) and mainView (0x884) order by 'P' (80) against 'V' (86). Both precede
     * main_bottom_recycler.
     */
    public static final int mainView = 0x7f090884;
    public static final int main_bottom_recycler = 0x7f090885;
    public static final int main_bottom_view = 0x7f090886;
    /**
     * The nine main_city_ names take 0x887 to 0x88f. main_city_search is a prefix of the three
     * main_city_search_ names, and main_city_side follows them because 'e' is below 'i'.
     */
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
    /**
     * main_tab_layout and main_tab_pager (0x890, 0x891) precede the six main_ticket_ names (0x892
     * to 0x897) because 'a' (97) is below 'i' (105) after main_t.
     */
    public static final int main_ticket_city = 0x7f090892;
    public static final int main_ticket_message = 0x7f090893;
    public static final int main_ticket_status_bar = 0x7f090894;
    public static final int main_ticket_tab = 0x7f090895;
    public static final int main_ticket_title = 0x7f090896;
    public static final int main_ticket_top_bg = 0x7f090897;
    public static final int main_viewpager = 0x7f090898;
    /**
     * The map_ names run 0x899 to 0x8f5, 2201 to 2293, which is 93 values. They open with eleven
     * map_address_ names at 0x899 to 0x8a3.
     */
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
    /**
     * map_approval_number (0x8a4) follows map_address_search_text because 'd' (100) is below 'p'
     * (112) after map_a.
     */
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
    /**
     * The thirteen map_intercity_address_ names take 0x8b3 to 0x8bf, 2227 to 2239.
     */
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
    /**
     * The ten map_main_ names take 0x8c6 to 0x8cf. start precedes tab since 's' is below 't', and
     * the four time_ names follow tab because 'a' is below 'i'.
     */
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
    /**
     * The sixteen map_point_address_ names take 0x8d5 to 0x8e4. The five map_point_address_order_
     * names among them run 0x8da to 0x8de.
     */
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
    /**
     * map_point_ensure (0x8e5) follows every map_point_address_ name because 'a' (97) is below 'e'
     * (101) after map_point_. map_point_item, map_point_layout and map_point_location follow it.
     */
    public static final int map_point_ensure = 0x7f0908e5;
    public static final int map_point_item = 0x7f0908e6;
    public static final int map_point_layout = 0x7f0908e7;
    public static final int map_point_location = 0x7f0908e8;
    /**
     * The seven map_reset_address_ names take 0x8e9 to 0x8ef. start precedes start_icon,
     * start_text and start_tips, and text precedes tips because 'e' is below 'i'.
     */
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
    /**
     * marker_ names follow map_view because 'p' (112) is below 'r' (114) after ma. Each of the
     * down, left, right and top groups holds icon, name and often in that order, with the single
     * marker_ifno between down and left.
     */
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
    /**
     * marker_right_often takes 0x8ff and marker_top_icon takes 0x900, 2303 and 2304. Here the
     * entry's upper byte goes from 0x08 to 0x09.
     */
    public static final int marker_top_icon = 0x7f090900;
    public static final int marker_top_name = 0x7f090901;
    public static final int marker_top_often = 0x7f090902;
    /**
     * marquee (0x903) follows the marker_ names because after mar the letters 'k' (107) and 'q'
     * (113) decide.
     */
    public static final int marquee = 0x7f090903;
    public static final int mask_overlay = 0x7f090904;
    /**
     * mask_overlay (0x904) precedes masked (0x905) because after mask, '_' (95) is below 'e'
     * (101).
     */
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
    /**
     * material_value_index (0x91b) follows the material_timepicker_ names because 't' (116) is
     * below 'v' (118) after material_.
     */
    public static final int material_value_index = 0x7f09091b;
    public static final int matrix = 0x7f09091c;
    /**
     * The four member_right_ names take 0x91d to 0x920, with text_1 before text_2 by '1' (49)
     * against '2' (50). member_shift_list follows at 0x921.
     */
    public static final int member_right_image = 0x7f09091d;
    public static final int member_right_text_1 = 0x7f09091e;
    public static final int member_right_text_2 = 0x7f09091f;
    public static final int member_right_title = 0x7f090920;
    public static final int member_shift_list = 0x7f090921;
    /**
     * message (0x922) is a prefix of message_red_point and message_tip_tv (0x923, 0x924).
     * messages_lv (0x925) follows all three because '_' (95) is below 's' (115).
     */
    public static final int message = 0x7f090922;
    public static final int message_red_point = 0x7f090923;
    public static final int message_tip_tv = 0x7f090924;
    public static final int messages_lv = 0x7f090925;
    public static final int mic_select_btn = 0x7f090926;
    public static final int middle = 0x7f090927;
    public static final int mini = 0x7f090928;
    /**
     * The four mobile_ticket_ names take 0x929 to 0x92c. mobile_ precedes month_ because after mo
     * the letters 'b' (98) and 'n' (110) decide.
     */
    public static final int mobile_ticket_account = 0x7f090929;
    public static final int mobile_ticket_change = 0x7f09092a;
    public static final int mobile_ticket_icon = 0x7f09092b;
    public static final int mobile_ticket_notice = 0x7f09092c;
    /**
     * The six month_ names take 0x92d to 0x932, with the four month_navigation_ names in the
     * middle in the order bar, fragment_toggle, next, previous.
     */
    public static final int month_grid = 0x7f09092d;
    public static final int month_navigation_bar = 0x7f09092e;
    public static final int month_navigation_fragment_toggle = 0x7f09092f;
    public static final int month_navigation_next = 0x7f090930;
    public static final int month_navigation_previous = 0x7f090931;
    public static final int month_title = 0x7f090932;
    public static final int motion_base = 0x7f090933;
    /**
     * The thirty mq_ names fill 0x934 to 0x951, 2356 to 2385. All come after motion_base because
     * 'o' (111) is below 'q' (113).
     */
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
    /**
     * The four mq_robot_faq_detail_ names take 0x946 to 0x949. mq_robot_rich_text_container
     * (0x94a) follows since 'f' is below 'r' after mq_robot_.
     */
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
    /**
     * mtrl_calendar_day_selector_frame (0x953) precedes mtrl_calendar_days_of_week (0x954) because
     * after mtrl_calendar_day, '_' (95) is below 's' (115).
     */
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
    /**
     * The nine mtrl_picker_ names take 0x95f to 0x967. header is a prefix of the three header_
     * names that follow it.
     */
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
    /**
     * multiply (0x969) follows mtrl_view_tag_bottom_padding because 't' (116) is below 'u' (117)
     * after m. name_tv (0x96a) then opens the n names.
     */
    public static final int multiply = 0x7f090969;
    public static final int name_tv = 0x7f09096a;
    /**
     * The six navigation_bar_item_ names take 0x96b to 0x970. navigation_header_container and the
     * four one-word navigation_ names then follow at 0x971 to 0x975.
     */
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
    /**
     * net_city_choice_layout and net_city_date_recycle (0x976, 0x977) precede the net_city_ensure_
     * names by c, d and e.
     */
    public static final int net_city_choice_layout = 0x7f090976;
    public static final int net_city_date_recycle = 0x7f090977;
    public static final int net_city_ensure_button = 0x7f090978;
    public static final int net_city_ensure_check = 0x7f090979;
    /**
     * net_city_ensure_coupon_after (0x97a) precedes net_city_ensure_coupon_before (0x97b) by 'a'
     * against 'b'. net_city_ensure_coupon_layout and _price follow by l and p.
     */
    public static final int net_city_ensure_coupon_after = 0x7f09097a;
    public static final int net_city_ensure_coupon_before = 0x7f09097b;
    public static final int net_city_ensure_coupon_layout = 0x7f09097c;
    public static final int net_city_ensure_coupon_price = 0x7f09097d;
    public static final int net_city_ensure_end = 0x7f09097e;
    public static final int net_city_ensure_need = 0x7f09097f;
    public static final int net_city_ensure_other = 0x7f090980;
    /**
     * net_city_ensure_passenger (0x981) and net_city_ensure_price (0x982) order by 'a' (97)
     * against 'r' (114) after net_city_ensure_p. protocol follows price since 'i' is below 'o'.
     */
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

/**
 * Holds one int constant per view id name, listed in name order, and each value is one above the
 * previous; 0x7f090b2b through 0x7f090cbd is 0x193 steps, so 404 entries. Layouts and code refer
 * to views by these names, so a name and its value must only change together, through the resource
 * tool that writes this class, never by hand.
 */
  /**
   * Every field is a compile-time constant, so any class that reads one keeps its own copy of the
   * number. A value edited here does not reach classes already built against the old one, and
   * those would then look up the wrong view or none.
   */
  public static final int order_state = 0x7f090b2b;

  /**
   * order_time (0x7f090b2c, entry 2860) follows order_state because 's' (115) is below 't' (116)
   * after order_. In decimal the whole value is 2131299116.
   */
  public static final int order_time = 0x7f090b2c;

  /**
   * order_time and order_title share order_ti and part at 'm' (109) against 't' (116), so
   * order_title takes 0x7f090b2d.
   */
  public static final int order_title = 0x7f090b2d;

  public static final int order_train_no = 0x7f090b2e;

  /**
   * order_train_no (0xb2e) and order_type (0xb2f) order by 'r' (114) against 'y' (121) after
   * order_t.
   */
  public static final int order_type = 0x7f090b2f;

  /**
   * The name is kept exactly as spelled here because lookups match the name text, not its meaning.
   */
  public static final int orizontal = 0x7f090b30;

  public static final int out = 0x7f090b31;

  /**
   * out (0xb31) is a prefix of outline (0xb32) and outward (0xb33), which order by 'l' (108)
   * against 'w' (119).
   */
  public static final int outline = 0x7f090b32;

  public static final int outward = 0x7f090b33;

  /**
   * overshoot (0xb34) follows every out name because the second letters are 'u' (117) and 'v'
   * (118). It precedes own_bottom_banner since 'v' is below 'w' (119).
   */
  public static final int overshoot = 0x7f090b34;

  /**
   * The three own_ names take 0xb35 to 0xb37 by bottom, grid and top.
   */
  public static final int own_bottom_banner = 0x7f090b35;

  public static final int own_grid_menu_view = 0x7f090b36;

  public static final int own_top_banner = 0x7f090b37;

  /**
   * packed (0xb38) and parallax (0xb39) open the p names here, since pac is below par.
   */
  public static final int packed = 0x7f090b38;

  public static final int parallax = 0x7f090b39;

  /**
   * This is distinct from parentPanel, parentRelative and parent_matrix below. Each name gets its
   * own value even where the names share a prefix.
   */
  public static final int parent = 0x7f090b3a;

  /**
   * After parent, the capitals P (80) and R (82) and then '_' (95) give parentPanel 0xb3b,
   * parentRelative 0xb3c and parent_matrix 0xb3d.
   */
  public static final int parentPanel = 0x7f090b3b;

  public static final int parentRelative = 0x7f090b3c;

  public static final int parent_matrix = 0x7f090b3d;

  /**
   * The three passenger_ names take 0xb3e to 0xb40. password_toggle (0xb41) follows them because
   * the fifth letters are 'e' (101) and 'w' (119).
   */
  public static final int passenger_add_button = 0x7f090b3e;

  public static final int passenger_add_recycle_view = 0x7f090b3f;

  public static final int passenger_title = 0x7f090b40;

  public static final int password_toggle = 0x7f090b41;

  /**
   * path (0xb42) is a prefix of pathRelative (0xb43). pay_call_service (0xb44) follows both
   * because the third letters are 't' (116) and 'y' (121).
   */
  public static final int path = 0x7f090b42;

  public static final int pathRelative = 0x7f090b43;

  public static final int pay_call_service = 0x7f090b44;

  /**
   * pay_call_service and pay_choice_model (0xb44, 0xb45) order by 'a' against 'h' after pay_c. The
   * pay_info_ names follow since 'c' is below 'i'.
   */
  public static final int pay_choice_model = 0x7f090b45;

  public static final int pay_info_dec = 0x7f090b46;

  /**
   * The five pay_info_line_ names take 0xb47 to 0xb4b in the order direction, end, icon, price,
   * start.
   */
  public static final int pay_info_line_direction = 0x7f090b47;

  public static final int pay_info_line_end = 0x7f090b48;

  public static final int pay_info_line_icon = 0x7f090b49;

  public static final int pay_info_line_price = 0x7f090b4a;

  public static final int pay_info_line_start = 0x7f090b4b;

  /**
   * pay_info_name (0xb4c) and pay_info_number (0xb4d) order by 'a' (97) against 'u' (117) after
   * pay_info_n.
   */
  public static final int pay_info_name = 0x7f090b4c;

  public static final int pay_info_number = 0x7f090b4d;

  public static final int pay_info_price = 0x7f090b4e;

  public static final int pay_info_ticket = 0x7f090b4f;

  /**
   * pay_ticket_info (0xb50) and pay_time_limit (0xb51) order by 'c' (99) against 'm' (109) after
   * pay_ti. pay_tip_layout (0xb52) follows since 'm' is below 'p', and pay_title (0xb53) since 'p'
   * is below 't'.
   */
  public static final int pay_ticket_info = 0x7f090b50;

  public static final int pay_time_limit = 0x7f090b51;

  public static final int pay_tip_layout = 0x7f090b52;

  public static final int pay_title = 0x7f090b53;

  /**
   * pay_with_weixin (0xb54) is a prefix of the three names after it, which take 0xb55 to 0xb57 as
   * active, check, icon.
   */
  public static final int pay_with_weixin = 0x7f090b54;

  public static final int pay_with_weixin_active = 0x7f090b55;

  public static final int pay_with_weixin_check = 0x7f090b56;

  public static final int pay_with_weixin_icon = 0x7f090b57;

  /**
   * A name in camelCase sits among the snake_case ones and is sorted by plain character order.
   * That is why peekHeight comes before percent and after pay_with_weixin_icon.
   */
  public static final int peekHeight = 0x7f090b58;

  /**
   * percent (0xb59) follows peekHeight because after pe the letters 'e' (101) and 'r' (114)
   * decide. It precedes the personal_ticket_ names since perc is below pers.
   */
  public static final int percent = 0x7f090b59;

  /**
   * The seven personal_ticket_ names take 0xb5a to 0xb60. head is a prefix of head_icon, and
   * mobile_number precedes next by 'm' against 'n'.
   */
  public static final int personal_ticket_exit_login = 0x7f090b5a;

  public static final int personal_ticket_head = 0x7f090b5b;

  public static final int personal_ticket_head_icon = 0x7f090b5c;

  public static final int personal_ticket_mobile_number = 0x7f090b5d;

  public static final int personal_ticket_next = 0x7f090b5e;

  public static final int personal_ticket_real_name = 0x7f090b5f;

  public static final int personal_ticket_title = 0x7f090b60;

  /**
   * photo_iv, photo_select_btn and photo_select_iv take 0xb61 to 0xb63. photo_iv comes first
   * because 'i' (105) is below 's' (115) after photo_.
   */
  public static final int photo_iv = 0x7f090b61;

  public static final int photo_select_btn = 0x7f090b62;

  public static final int photo_select_iv = 0x7f090b63;

  /**
   * The five picker_ names take 0xb64 to 0xb68. pin (0xb69) follows them because after pi the
   * letters 'c' (99) and 'n' (110) decide.
   */
  public static final int picker_cancel = 0x7f090b64;

  public static final int picker_ensure = 0x7f090b65;

  public static final int picker_root = 0x7f090b66;

  public static final int picker_title = 0x7f090b67;

  public static final int picker_value_view = 0x7f090b68;

  public static final int pin = 0x7f090b69;

  /**
   * plain (0xb6a) sits between pin and the pns_ names. 'i' (105) is below 'l' (108), and 'l' is
   * below 'n' (110) in the second position.
   */
  public static final int plain = 0x7f090b6a;

  /**
   * The five pns_ names take 0xb6b to 0xb6f in the order nav_return, nav_title,
   * optional_layer_container, protocol_checkbox, protocol_textview.
   */
  public static final int pns_nav_return = 0x7f090b6b;

  public static final int pns_nav_title = 0x7f090b6c;

  public static final int pns_optional_layer_container = 0x7f090b6d;

  public static final int pns_protocol_checkbox = 0x7f090b6e;

  public static final int pns_protocol_textview = 0x7f090b6f;

  /**
   * The three point_choice_ names take 0xb70 to 0xb72 and follow pns_ because 'n' (110) is below
   * 'o' (111). pooling_ follows point_ since 'i' is below 'o'.
   */
  public static final int point_choice_btn = 0x7f090b70;

  public static final int point_choice_text = 0x7f090b71;

  public static final int point_choice_title = 0x7f090b72;

  /**
   * This id follows the same rule as the rest: one value, one name, next in sequence after popup
   * entries that sort earlier.
   */
  public static final int pooling_container_listener_holder_tag = 0x7f090b73;

  /**
   * The popup_ names take values from 0xb74 up to 0xca2, 2932 to 3234. They follow
   * pooling_container_listener_holder_tag because after po the letters 'o' (111) and 'p' (112)
   * decide.
   */
  public static final int popup_add_child_layout = 0x7f090b74;

  public static final int popup_add_child_root = 0x7f090b75;

  /**
   * The nine popup_base_carry_ names take 0xb76 to 0xb7e, and the nine popup_bus_carry_ names at
   * 0xb80 to 0xb88 use the same suffixes in the same order. popup_booking_recycler sits between
   * them at 0xb7f because bas, boo and bus rise by their second letter.
   */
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

  /**
   * The five popup_bus_extra_ names take 0xb89 to 0xb8d, after popup_bus_carry_ because 'c' is
   * below 'e'. The same five suffixes appear again as popup_car_extra_ at 0xb96 to 0xb9a.
   */
  public static final int popup_bus_extra_delete = 0x7f090b89;

  public static final int popup_bus_extra_layout = 0x7f090b8a;

  public static final int popup_bus_extra_recycler = 0x7f090b8b;

  public static final int popup_bus_extra_root = 0x7f090b8c;

  public static final int popup_bus_extra_title = 0x7f090b8d;

  /**
   * popup_car_bg (0xb8e) opens the popup_car_ names, which run to popup_car_tip at 0xbb9, 3001.
   * Every popup_carpool_ name comes after them.
   */
  public static final int popup_car_bg = 0x7f090b8e;

  public static final int popup_car_cancel = 0x7f090b8f;

  /**
   * The five popup_car_change_contact_ names take 0xb90 to 0xb94. They sit after popup_car_cancel
   * because 'a' (97) is below 'h' (104) after popup_car_c.
   */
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

  /**
   * The fourteen popup_car_package_ names take 0xb9c to 0xba9. The five popup_car_package_product_
   * names sit at 0xba2 to 0xba6, between package_name and package_recycler by n, p and r.
   */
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

  /**
   * The seven popup_car_report_ names take 0xbb1 to 0xbb7. layout precedes layout_root as its
   * prefix.
   */
  public static final int popup_car_report_add = 0x7f090bb1;

  public static final int popup_car_report_close = 0x7f090bb2;

  public static final int popup_car_report_correct = 0x7f090bb3;

  public static final int popup_car_report_feedback = 0x7f090bb4;

  public static final int popup_car_report_layout = 0x7f090bb5;

  public static final int popup_car_report_layout_root = 0x7f090bb6;

  public static final int popup_car_report_road = 0x7f090bb7;

  public static final int popup_car_seat = 0x7f090bb8;

  public static final int popup_car_tip = 0x7f090bb9;

  /**
   * popup_carpool_close (0xbba) follows popup_car_tip (0xbb9) because after popup_car, '_' (95) is
   * below 'p' (112).
   */
  public static final int popup_carpool_close = 0x7f090bba;

  /**
   * The five popup_carpool_count_ names take 0xbbb to 0xbbf as close, ensure, one, root, two. one
   * and two are ordered by spelling.
   */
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

  /**
   * popup_change_bottom and popup_change_layout (0xbc6, 0xbc7) follow the popup_carpool_ names
   * because after popup_c the letters 'a' (97) and 'h' (104) decide.
   */
  public static final int popup_change_bottom = 0x7f090bc6;

  public static final int popup_change_layout = 0x7f090bc7;

  /**
   * The spelling bland is kept as it stands, since any change would make this a different id.
   */
  public static final int popup_charter_bland_list = 0x7f090bc8;

  public static final int popup_charter_bland_name = 0x7f090bc9;

  /**
   * popup_charter_ names take 0xbc8 to 0xbdf in the groups bland, count, luggage, price and
   * protocol. charter follows change because they part at 'n' (110) against 'r' (114).
   */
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

  /**
   * popup_charter_price_detail_ (0xbd6 to 0xbd9) precedes popup_charter_price_protocol_ (0xbda to
   * 0xbdc) because 'd' is below 'p'. popup_charter_protocol_ follows those since pri is below pro.
   */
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

  /**
   * The four popup_choice_ names take 0xbe0 to 0xbe3 after the charter names, since 'a' (97) is
   * below 'o' (111) after popup_ch.
   */
  public static final int popup_choice_cancel = 0x7f090be0;

  public static final int popup_choice_layout = 0x7f090be1;

  public static final int popup_choice_list = 0x7f090be2;

  public static final int popup_choice_root = 0x7f090be3;

  /**
   * popup_contact_ names (0xbe4 to 0xbe8) precede popup_count_ names (0xbe9 to 0xbee) because
   * after popup_co the letters 'n' (110) and 'u' (117) decide.
   */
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

  /**
   * The five popup_download_ names take 0xbef to 0xbf3 as all, cancel, progress, speed, text.
   */
  public static final int popup_download_all = 0x7f090bef;

  public static final int popup_download_cancel = 0x7f090bf0;

  public static final int popup_download_progress = 0x7f090bf1;

  public static final int popup_download_speed = 0x7f090bf2;

  public static final int popup_download_text = 0x7f090bf3;

  public static final int popup_evaluate_cancel = 0x7f090bf4;

  public static final int popup_evaluate_layout = 0x7f090bf5;

  public static final int popup_evaluate_recycler = 0x7f090bf6;

  /**
   * popup_evaluate_result (0xbf7) is a prefix of the three popup_evaluate_result_ names at 0xbf8
   * to 0xbfa. popup_evaluate_root (0xbfb) follows them because 'e' (101) is below 'o' (111) after
   * popup_evaluate_r.
   */
  public static final int popup_evaluate_result = 0x7f090bf7;

  public static final int popup_evaluate_result_img = 0x7f090bf8;

  public static final int popup_evaluate_result_tip = 0x7f090bf9;

  public static final int popup_evaluate_result_title = 0x7f090bfa;

  public static final int popup_evaluate_root = 0x7f090bfb;

  public static final int popup_evaluate_submit = 0x7f090bfc;

  public static final int popup_evaluate_submit_layout = 0x7f090bfd;

  public static final int popup_feedback_service_close = 0x7f090bfe;

  public static final int popup_feedback_service_layout = 0x7f090bff;

  /**
   * popup_feedback_service_layout takes 0xbff, 3071, and popup_feedback_service_online takes
   * 0xc00, 3072. The entry's upper byte goes from 0x0b to 0x0c within one step.
   */
  public static final int popup_feedback_service_online = 0x7f090c00;

  public static final int popup_feedback_service_root = 0x7f090c01;

  public static final int popup_feedback_service_tel = 0x7f090c02;

  /**
   * The four popup_feedback_tel_ names take 0xc03 to 0xc06, after the service names, since 's' is
   * below 't'.
   */
  public static final int popup_feedback_tel_close = 0x7f090c03;

  public static final int popup_feedback_tel_layout = 0x7f090c04;

  public static final int popup_feedback_tel_recycler = 0x7f090c05;

  public static final int popup_feedback_tel_root = 0x7f090c06;

  public static final int popup_image_close = 0x7f090c07;

  public static final int popup_image_dot = 0x7f090c08;

  public static final int popup_image_icon = 0x7f090c09;

  public static final int popup_image_layout = 0x7f090c0a;

  public static final int popup_image_pager = 0x7f090c0b;

  /**
   * The five popup_it_ names take 0xc0c to 0xc10, after the popup_image_ names because 'm' (109)
   * is below 't' (116) after popup_i.
   */
  public static final int popup_it_button = 0x7f090c0c;

  public static final int popup_it_close = 0x7f090c0d;

  public static final int popup_it_image = 0x7f090c0e;

  public static final int popup_it_layout = 0x7f090c0f;

  public static final int popup_it_text = 0x7f090c10;

  /**
   * The three popup_lib_calendar_ names take 0xc11 to 0xc13. popup_loading_content (0xc14) follows
   * since 'i' (105) is below 'o' (111) after popup_l.
   */
  public static final int popup_lib_calendar_cancel = 0x7f090c11;

  public static final int popup_lib_calendar_layout = 0x7f090c12;

  public static final int popup_lib_calendar_recycler = 0x7f090c13;

  public static final int popup_loading_content = 0x7f090c14;

  /**
   * The five popup_main_location_ names take 0xc15 to 0xc19 as automatic, check, close, manual,
   * remember.
   */
  public static final int popup_main_location_automatic = 0x7f090c15;

  public static final int popup_main_location_check = 0x7f090c16;

  public static final int popup_main_location_close = 0x7f090c17;

  public static final int popup_main_location_manual = 0x7f090c18;

  public static final int popup_main_location_remember = 0x7f090c19;

  /**
   * popup_member_card_ names (0xc1a to 0xc1d) precede popup_member_close and popup_member_recycler
   * (0xc1e, 0xc1f) because 'a' (97) is below 'l' (108) after popup_member_c.
   */
  public static final int popup_member_card_bg = 0x7f090c1a;

  public static final int popup_member_card_ensure = 0x7f090c1b;

  public static final int popup_member_card_protocol = 0x7f090c1c;

  public static final int popup_member_card_protocol_layout = 0x7f090c1d;

  public static final int popup_member_close = 0x7f090c1e;

  public static final int popup_member_recycler = 0x7f090c1f;

  /**
   * The eight popup_net_city_choice_ names take 0xc20 to 0xc27. popup_net_city_tab_layout and
   * popup_net_city_view_pager then follow by c, t, v.
   */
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

  /**
   * The popup_online_ names take 0xc2a to 0xc47 in the groups cancel, coupon, pay, prepaid,
   * price_full and refund. pay precedes prepaid, and prepaid precedes price_full, by their second
   * and third letters.
   */
  public static final int popup_online_cancel_cancel = 0x7f090c2a;

  public static final int popup_online_cancel_close = 0x7f090c2b;

  public static final int popup_online_cancel_ensure = 0x7f090c2c;

  public static final int popup_online_cancel_root = 0x7f090c2d;

  public static final int popup_online_cancel_rule = 0x7f090c2e;

  /**
   * popup_online_cancel_tip_1 (0xc2f) and popup_online_cancel_tip_2 (0xc30) order by '1' (49)
   * against '2' (50). The step crosses from 0xc2f to 0xc30, 3119 to 3120.
   */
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

  /**
   * The six popup_online_prepaid_ names take 0xc3b to 0xc40. other_pay precedes pay because 'o' is
   * below 'p'.
   */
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

  /**
   * The three popup_permissions_ names take 0xc48 to 0xc4a, after popup_online_ because 'o' (111)
   * is below 'p' (112).
   */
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

  /**
   * popup_price_detail_list and _tip (0xc4e, 0xc4f) precede popup_price_full (0xc50), which is a
   * prefix of popup_price_full_times (0xc51). popup_price_layout follows at 0xc52.
   */
  public static final int popup_price_full = 0x7f090c50;

  public static final int popup_price_full_times = 0x7f090c51;

  public static final int popup_price_layout = 0x7f090c52;

  /**
   * popup_push_cancel and popup_push_image take 0xc53 and 0xc54. They come after the popup_price_
   * names because 'r' (114) is below 'u' (117).
   */
  public static final int popup_push_cancel = 0x7f090c53;

  public static final int popup_push_image = 0x7f090c54;

  public static final int popup_recommend_bottom = 0x7f090c55;

  public static final int popup_recommend_layout = 0x7f090c56;

  public static final int popup_refund_button = 0x7f090c57;

  public static final int popup_refund_price = 0x7f090c58;

  public static final int popup_refund_recycler = 0x7f090c59;

  public static final int popup_refund_tip = 0x7f090c5a;

  /**
   * The nine popup_revenue_ names take 0xc5b to 0xc63. They follow popup_refund_ because after
   * popup_re the letters 'f' (102) and 'v' (118) decide.
   */
  public static final int popup_revenue_bg = 0x7f090c5b;

  public static final int popup_revenue_cancel = 0x7f090c5c;

  public static final int popup_revenue_close = 0x7f090c5d;

  public static final int popup_revenue_ensure = 0x7f090c5e;

  public static final int popup_revenue_insure = 0x7f090c5f;

  public static final int popup_revenue_rapid = 0x7f090c60;

  public static final int popup_revenue_recycler = 0x7f090c61;

  public static final int popup_revenue_service = 0x7f090c62;

  public static final int popup_revenue_title = 0x7f090c63;

  /**
   * The six popup_safe_ names take 0xc64 to 0xc69: tel and tel_layout, then text, text_layout,
   * text_right and text_title.
   */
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

  /**
   * The twelve popup_secret_ names take 0xc6e to 0xc79. They come after popup_second_ because 'o'
   * (111) is below 'r' (114) after popup_sec.
   */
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

  /**
   * popup_select_tab (0xc7a) follows the popup_secret_ names because after popup_se the letters
   * 'c' (99) and 'l' (108) decide.
   */
  public static final int popup_select_tab = 0x7f090c7a;

  public static final int popup_share_cancel = 0x7f090c7b;

  public static final int popup_share_grid = 0x7f090c7c;

  public static final int popup_share_layout = 0x7f090c7d;

  public static final int popup_share_root = 0x7f090c7e;

  /**
   * The nine popup_station_ names take 0xc7f to 0xc87. navigation is a prefix of navigation_icon
   * and navigation_text.
   */
  public static final int popup_station_address = 0x7f090c7f;

  public static final int popup_station_bus = 0x7f090c80;

  public static final int popup_station_close = 0x7f090c81;

  public static final int popup_station_name = 0x7f090c82;

  public static final int popup_station_navigation = 0x7f090c83;

  public static final int popup_station_navigation_icon = 0x7f090c84;

  public static final int popup_station_navigation_text = 0x7f090c85;

  public static final int popup_station_phone = 0x7f090c86;

  public static final int popup_station_start = 0x7f090c87;

  /**
   * popup_text (0xc88) is a prefix of the six popup_text_ names at 0xc89 to 0xc8e.
   */
  public static final int popup_text = 0x7f090c88;

  public static final int popup_text_close = 0x7f090c89;

  public static final int popup_text_layout = 0x7f090c8a;

  public static final int popup_text_left = 0x7f090c8b;

  public static final int popup_text_line = 0x7f090c8c;

  public static final int popup_text_right = 0x7f090c8d;

  public static final int popup_text_title = 0x7f090c8e;

  /**
   * The four popup_ticket_shift_bottom_ names take 0xc8f to 0xc92. They precede popup_ticket_tel_
   * because 's' is below 't' after popup_ticket_.
   */
  public static final int popup_ticket_shift_bottom_cancel = 0x7f090c8f;

  public static final int popup_ticket_shift_bottom_image = 0x7f090c90;

  public static final int popup_ticket_shift_bottom_layout = 0x7f090c91;

  public static final int popup_ticket_shift_bottom_view = 0x7f090c92;

  public static final int popup_ticket_tel_recycler = 0x7f090c93;

  public static final int popup_ticket_tel_root = 0x7f090c94;

  /**
   * The four popup_tip_ names take 0xc95 to 0xc98. popup_ticket_ precedes them because 'c' (99) is
   * below 'p' (112) after popup_ti.
   */
  public static final int popup_tip_layout = 0x7f090c95;

  public static final int popup_tip_right = 0x7f090c96;

  public static final int popup_tip_text = 0x7f090c97;

  public static final int popup_tip_title = 0x7f090c98;

  /**
   * The five popup_train_verify_ names take 0xc99 to 0xc9d. popup_update_ follows since 't' is
   * below 'u' after popup_.
   */
  public static final int popup_train_verify_bg = 0x7f090c99;

  public static final int popup_train_verify_cancel = 0x7f090c9a;

  public static final int popup_train_verify_code = 0x7f090c9b;

  public static final int popup_train_verify_ensure = 0x7f090c9c;

  public static final int popup_train_verify_layout = 0x7f090c9d;

  public static final int popup_update_cancel = 0x7f090c9e;

  public static final int popup_update_code = 0x7f090c9f;

  public static final int popup_update_content = 0x7f090ca0;

  public static final int popup_update_ensure = 0x7f090ca1;

  /**
   * popup_update_layout_up takes 0xca2, 3234, the last popup_ value. position follows at 0xca3
   * because the third letters are 'p' (112) and 's' (115).
   */
  public static final int popup_update_layout_up = 0x7f090ca2;

  /**
   * This is where the popup_* run ends, and the values carry on without a gap into the position,
   * post, pre and price entries.
   */
  public static final int position = 0x7f090ca3;

  /**
   * position (0xca3) precedes postLayout (0xca4) because after pos the letters 'i' (105) and 't'
   * (116) decide.
   */
  public static final int postLayout = 0x7f090ca4;

  /**
   * The six pre_sale_ names take 0xca5 to 0xcaa. They precede pre_shift_time_dec (0xcab) because
   * 'a' (97) is below 'h' (104) after pre_s.
   */
  public static final int pre_sale_click = 0x7f090ca5;

  public static final int pre_sale_notice = 0x7f090ca6;

  public static final int pre_sale_price_explain = 0x7f090ca7;

  public static final int pre_sale_time_explain = 0x7f090ca8;

  public static final int pre_sale_title = 0x7f090ca9;

  public static final int pre_sale_title_detail_info = 0x7f090caa;

  public static final int pre_shift_time_dec = 0x7f090cab;

  /**
   * pressed (0xcac) follows every pre_ name because after pre, '_' (95) is below 's' (115). The
   * price_ names follow pressed since 'e' is below 'i' in the third position.
   */
  public static final int pressed = 0x7f090cac;

  /**
   * The fifteen price_carpool_ names take 0xcad to 0xcbb, 3245 to 3259. amount is a prefix of
   * amount_real and amount_title.
   */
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

  /**
   * price_charter_detail_line (0xcbc) follows the price_carpool_ names because after price_c the
   * letters 'a' (97) and 'h' (104) decide. It precedes price_charter_detail_name by 'l' against
   * 'n', and its whole value is 2131299516.
   */
  public static final int price_charter_detail_line = 0x7f090cbc;

  /**
   * This is the last entry in this class, at 0x7f090cbd. Any name sorting after it would take the
   * next value in sequence.
   */
  public static final int price_charter_detail_name = 0x7f090cbd;
}
