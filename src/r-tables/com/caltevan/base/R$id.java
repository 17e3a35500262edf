/*
 * Maps names to fixed int identifiers, each held in a public static final field of a final class
 * that cannot be instantiated, so callers read a value as R$id.name with no object involved. The
 * fields fall into two groups: the first is initialized where it is declared, which makes each one
 * a compile-time constant, and the second is declared blank and assigned in the static
 * initializer, so uses of it read the field at run time. Both groups share one numbering, with
 * second-group values filling gaps in the first; for example add_child_normal = 2131296351 sits
 * between add_child_name = 2131296350 and add_child_number = 2131296352. Across the values shown,
 * the numbers rise with the names' ASCII order. The only shared state is the class's static
 * fields, and nothing needs a call order beyond normal class initialization.
 */
package com.caltevan.base;

/**
 * The class is final and its only constructor is private, so it serves purely as a holder of
 * static values and can be neither subclassed nor instantiated. The dollar sign is an ordinary
 * Java identifier character, so source code must spell the name as R$id in every reference, and
 * renaming the class means changing each of those references.
 */
public final class R$id {

    /**
     * Each field initialized on its declaration line with a literal is a constant variable. Java
     * builds its value into every class that uses it at compile time, so changing a number here
     * has no effect on an already compiled caller until that caller is recompiled. Because these
     * are constant expressions, they can serve as switch case labels and annotation values.
     * BOTTOM_END = 2131296257 is the lowest value anywhere in this class.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * The numbers follow ASCII order rather than case-insensitive order. "BOTTOM_START"
     * (2131296258) comes before "BaseQuickAdapter_databinding_support" (2131296259) because at the
     * second character 'O' (79) is lower than 'a' (97).
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;

    /**
     * The values are not contiguous. After BaseQuickAdapter_viewholder_support = 2131296262 the
     * next value is NO_DEBUG = 2131296266, and no field in either group of this class holds
     * 2131296263 through 2131296265. For that reason code must look up each identifier by its name
     * and never compute one from another by adding an offset.
     */
    public static final int NO_DEBUG = 2131296266;

    /**
     * SHOW_ALL (2131296268), SHOW_PATH (2131296269) and SHOW_PROGRESS (2131296270) are consecutive
     * because "SHOW_A" < "SHOW_PA" < "SHOW_PR". No field here uses 2131296267, which lies between
     * NO_DEBUG and SHOW_ALL.
     */
    public static final int SHOW_ALL = 2131296268;

    public static final int SHOW_PATH = 2131296269;

    public static final int SHOW_PROGRESS = 2131296270;

    /**
     * TOP_END = 2131296272 skips 2131296271. TOP_START = 2131296273 follows it because 'E' sorts
     * before 'S', which keeps these two upper-case names at the low end of the range.
     */
    public static final int TOP_END = 2131296272;

    public static final int TOP_START = 2131296273;

    /**
     * accelerate = 2131296284 is the first lower-case name. It sits above every upper-case field
     * because upper-case ASCII letters (65 to 90) all sort below lower-case ones (97 to 122).
     */
    public static final int accelerate = 2131296284;

    public static final int accessibility_action_clickable_span = 2131296285;

    /**
     * The numeric suffixes of this series sort as text, not as numbers, so the value cannot be
     * found as base plus suffix. _0 = 2131296286, _1 = 2131296287, _10 = 2131296288 through _19 =
     * 2131296297, and only after those comes _2 = 2131296298. Looking up action n by arithmetic on
     * _0 would return the wrong field for any n from 2 to 31.
     */
    public static final int accessibility_custom_action_0 = 2131296286;

    public static final int accessibility_custom_action_1 = 2131296287;

    public static final int accessibility_custom_action_10 = 2131296288;

    public static final int accessibility_custom_action_11 = 2131296289;

    public static final int accessibility_custom_action_12 = 2131296290;

    public static final int accessibility_custom_action_13 = 2131296291;

    public static final int accessibility_custom_action_14 = 2131296292;

    public static final int accessibility_custom_action_15 = 2131296293;

    public static final int accessibility_custom_action_16 = 2131296294;

    public static final int accessibility_custom_action_17 = 2131296295;

    public static final int accessibility_custom_action_18 = 2131296296;

    public static final int accessibility_custom_action_19 = 2131296297;

    /**
     * Following the text order, _2 = 2131296298 is followed by _20 through _29 (2131296299 to
     * 2131296308) before _3 arrives. A suffix of 2 therefore lies eleven places above _1 rather
     * than one place.
     */
    public static final int accessibility_custom_action_2 = 2131296298;

    public static final int accessibility_custom_action_20 = 2131296299;

    public static final int accessibility_custom_action_21 = 2131296300;

    public static final int accessibility_custom_action_22 = 2131296301;

    public static final int accessibility_custom_action_23 = 2131296302;

    public static final int accessibility_custom_action_24 = 2131296303;

    public static final int accessibility_custom_action_25 = 2131296304;

    public static final int accessibility_custom_action_26 = 2131296305;

    public static final int accessibility_custom_action_27 = 2131296306;

    public static final int accessibility_custom_action_28 = 2131296307;

    public static final int accessibility_custom_action_29 = 2131296308;

    /**
     * _3 = 2131296309 is followed by _30 = 2131296310 and _31 = 2131296311. Next come _4 through
     * _9 as 2131296312 to 2131296317, because no _40 or higher exists to come between them.
     */
    public static final int accessibility_custom_action_3 = 2131296309;

    public static final int accessibility_custom_action_30 = 2131296310;

    public static final int accessibility_custom_action_31 = 2131296311;

    public static final int accessibility_custom_action_4 = 2131296312;

    public static final int accessibility_custom_action_5 = 2131296313;

    public static final int accessibility_custom_action_6 = 2131296314;

    public static final int accessibility_custom_action_7 = 2131296315;

    public static final int accessibility_custom_action_8 = 2131296316;

    public static final int accessibility_custom_action_9 = 2131296317;

    /**
     * Camel-case names sort before underscore names that share their stem. actionDown =
     * 2131296318, actionDownUp = 2131296319 and actionUp = 2131296320 all come before action_bar =
     * 2131296321, since 'D' (68) and 'U' (85) are both below '_' (95).
     */
    public static final int actionDown = 2131296318;

    public static final int actionDownUp = 2131296319;

    public static final int actionUp = 2131296320;

    public static final int action_bar = 2131296321;

    public static final int action_bar_activity_content = 2131296322;

    public static final int action_bar_container = 2131296323;

    public static final int action_bar_root = 2131296324;

    public static final int action_bar_spinner = 2131296325;

    public static final int action_bar_subtitle = 2131296326;

    public static final int action_bar_title = 2131296327;

    public static final int action_container = 2131296328;

    public static final int action_context_bar = 2131296329;

    public static final int action_divider = 2131296330;

    public static final int action_image = 2131296331;

    public static final int action_menu_divider = 2131296332;

    public static final int action_menu_presenter = 2131296333;

    public static final int action_mode_bar = 2131296334;

    public static final int action_mode_bar_stub = 2131296335;

    public static final int action_mode_close_button = 2131296336;

    public static final int action_text = 2131296337;

    /**
     * actions = 2131296338 is followed in this block by activity_chooser_view_content =
     * 2131296340. The value in between, 2131296339, belongs to activity_add_customer in the
     * static-initializer group, which shows the two groups interleaving inside one numbering.
     */
    public static final int actions = 2131296338;

    public static final int activity_chooser_view_content = 2131296340;

    /**
     * add = 2131296344 comes just before a run that lives in the other group: add_adult_name,
     * add_adult_phone, add_adult_recycler and add_adult_train_tip (2131296345 to 2131296348), then
     * add_child_layout = 2131296349. Inline numbering resumes at add_child_name = 2131296350.
     */
    public static final int add = 2131296344;

    /**
     * add_child_name = 2131296350 and add_child_number = 2131296352 are separated by
     * add_child_normal = 2131296351, which is assigned in the static block. The three orders
     * follow the text: "nam" < "nor" < "num".
     */
    public static final int add_child_name = 2131296350;

    public static final int add_child_number = 2131296352;

    public static final int add_child_phone = 2131296353;

    public static final int add_child_type = 2131296354;

    /**
     * The add_passenger_student_* run occupies 2131296369 to 2131296379. The static-group fields
     * add_passenger_layout, add_passenger_ocr and add_passenger_root take 2131296366 to 2131296368
     * just before it, and add_passenger_submit = 2131296380 just after it, because
     * "add_passenger_st" < "add_passenger_su".
     */
    public static final int add_passenger_student_adult_layout = 2131296369;

    public static final int add_passenger_student_card_no = 2131296370;

    public static final int add_passenger_student_class_name = 2131296371;

    public static final int add_passenger_student_end_city = 2131296372;

    public static final int add_passenger_student_province = 2131296373;

    public static final int add_passenger_student_school = 2131296374;

    public static final int add_passenger_student_school_name = 2131296375;

    public static final int add_passenger_student_start_city = 2131296376;

    public static final int add_passenger_student_student_num = 2131296377;

    public static final int add_passenger_student_student_year = 2131296378;

    public static final int add_passenger_student_system_year = 2131296379;

    /**
     * alertTitle = 2131296391 follows agreement_text = 2131296390 from the static block ("agr" <
     * "ale"). The run continues through aligned, all and allStates to 2131296394 before skipping
     * 2131296395.
     */
    public static final int alertTitle = 2131296391;

    public static final int aligned = 2131296392;

    public static final int all = 2131296393;

    public static final int allStates = 2131296394;

    public static final int always = 2131296396;

    public static final int animateToEnd = 2131296400;

    public static final int animateToStart = 2131296401;

    public static final int antiClockwise = 2131296402;

    public static final int anticipate = 2131296403;

    public static final int arc = 2131296404;

    public static final int asConfigured = 2131296415;

    public static final int ascending = 2131296416;

    public static final int async = 2131296417;

    /**
     * auto = 2131296438 follows async = 2131296417 with a jump of 21. No field in this class holds
     * any of 2131296418 to 2131296437, so nearby names are no guide to values.
     */
    public static final int auto = 2131296438;

    public static final int autoComplete = 2131296439;

    public static final int autoCompleteToEnd = 2131296440;

    public static final int autoCompleteToStart = 2131296441;

    public static final int barrier = 2131296446;

    /**
     * base_grid_menu_layout = 2131296448 sits between two static-group fields, base_grid_menu_img
     * = 2131296447 and base_grid_menu_page = 2131296449. Moving a name from one group to the other
     * keeps its value but changes whether that value is built into callers at compile time.
     */
    public static final int base_grid_menu_layout = 2131296448;

    /**
     * baseline = 2131296455 comes after base_web_view = 2131296454 because in "base_" against
     * "basel" the '_' (95) sorts below 'l' (108). Every base_* name therefore falls before
     * baseline.
     */
    public static final int baseline = 2131296455;

    public static final int beginning = 2131296457;

    public static final int bestChoice = 2131296458;

    public static final int blocking = 2131296459;

    public static final int bottom = 2131296462;

    public static final int bottom_sheet = 2131296463;

    public static final int bounce = 2131296464;

    /**
     * buttonPanel = 2131296656 follows bounce = 2131296464, a gap of 192 values that contains no
     * field of this class. Numeric closeness between two fields here says nothing about how their
     * names relate.
     */
    public static final int buttonPanel = 2131296656;

    public static final int calendar_after = 2131296658;

    public static final int calendar_after_icon = 2131296659;

    public static final int calendar_after_layout = 2131296660;

    public static final int calendar_before = 2131296661;

    public static final int calendar_before_icon = 2131296662;

    public static final int calendar_before_layout = 2131296663;

    public static final int calendar_date = 2131296664;

    public static final int calendar_date_icon = 2131296665;

    public static final int calendar_date_layout = 2131296666;

    public static final int calendar_list = 2131296667;

    public static final int calendar_recycler = 2131296668;

    public static final int callMeasure = 2131296671;

    /**
     * cancel_button = 2131296677 lies between cancel_account_title = 2131296676 and
     * cancel_choice_next = 2131296678, both of which are assigned in the static block, since
     * "cancel_a" < "cancel_b" < "cancel_c".
     */
    public static final int cancel_button = 2131296677;

    public static final int carryVelocity = 2131296803;

    public static final int center = 2131296813;

    public static final int centerCrop = 2131296814;

    public static final int centerInside = 2131296815;

    public static final int center_horizontal = 2131296816;

    public static final int center_point_marker_view = 2131296817;

    public static final int center_vertical = 2131296818;

    /**
     * chain = 2131296819 comes before chain2 = 2131296820 because a name that is a prefix of
     * another sorts first. The static-group change_phone_lib_* fields follow at 2131296822 to
     * 2131296824, and the next field after them is checkbox = 2131296980.
     */
    public static final int chain = 2131296819;

    public static final int chain2 = 2131296820;

    /**
     * checkbox = 2131296980 and checked = 2131296982 sit two apart, and no field here holds
     * 2131296981. After checked the next field is chronometer = 2131297001.
     */
    public static final int checkbox = 2131296980;

    public static final int checked = 2131296982;

    public static final int chronometer = 2131297001;

    public static final int circle_center = 2131297002;

    public static final int clear_text = 2131297026;

    public static final int clip_horizontal = 2131297039;

    public static final int clip_vertical = 2131297040;

    public static final int clockwise = 2131297041;

    public static final int closest = 2131297042;

    public static final int collapseActionView = 2131297048;

    public static final int compress = 2131297058;

    public static final int confirm_button = 2131297059;

    /**
     * constraint = 2131297060 and container = 2131297068 enclose the static-group
     * contact_checked_* run (2131297061 to 2131297067). "cons" sorts before "cont", and within
     * "cont" the name "contact_" sorts before "container" because 'c' comes before 'i'.
     */
    public static final int constraint = 2131297060;

    public static final int container = 2131297068;

    /**
     * content = 2131297071 precedes contentPanel = 2131297072, where once again the shorter prefix
     * name comes first. The run then skips to contiguous = 2131297083.
     */
    public static final int content = 2131297071;

    public static final int contentPanel = 2131297072;

    public static final int contiguous = 2131297083;

    public static final int continuousVelocity = 2131297084;

    public static final int coordinator = 2131297087;

    public static final int cos = 2131297089;

    public static final int counterclockwise = 2131297091;

    public static final int cradle = 2131297099;

    public static final int cropView = 2131297132;

    public static final int currentState = 2131297133;

    public static final int custom = 2131297134;

    public static final int customPanel = 2131297136;

    public static final int custom_toast_text = 2131297137;

    public static final int cut = 2131297138;

    public static final int dataBinding = 2131297139;

    public static final int date_picker_actions = 2131297142;

    public static final int decelerate = 2131297144;

    public static final int decelerateAndComplete = 2131297145;

    public static final int decor_content_parent = 2131297146;

    public static final int default_activity_button = 2131297147;

    public static final int deltaRelative = 2131297148;

    public static final int descending = 2131297150;

    public static final int design_bottom_sheet = 2131297151;

    public static final int design_menu_item_action_area = 2131297152;

    public static final int design_menu_item_action_area_stub = 2131297153;

    public static final int design_menu_item_text = 2131297154;

    public static final int design_navigation_view = 2131297155;

    /**
     * dialog_button = 2131297156 and dialog_text = 2131297157 start a block in which
     * dialog_text_close, _left, _line, _right and _title follow at 2131297158 to 2131297162. The
     * bare dialog_text sorts ahead of all of them because it is their common prefix.
     */
    public static final int dialog_button = 2131297156;

    public static final int dialog_text = 2131297157;

    public static final int dialog_text_close = 2131297158;

    public static final int dialog_text_left = 2131297159;

    public static final int dialog_text_line = 2131297160;

    public static final int dialog_text_right = 2131297161;

    public static final int dialog_text_title = 2131297162;

    public static final int disableHome = 2131297175;

    public static final int disjoint = 2131297179;

    public static final int dragAnticlockwise = 2131297181;

    public static final int dragClockwise = 2131297182;

    public static final int dragDown = 2131297183;

    public static final int dragEnd = 2131297184;

    public static final int dragLeft = 2131297185;

    public static final int dragRight = 2131297186;

    public static final int dragStart = 2131297187;

    public static final int dragUp = 2131297188;

    public static final int dropdown_menu = 2131297189;

    public static final int easeIn = 2131297190;

    public static final int easeInOut = 2131297191;

    public static final int easeOut = 2131297192;

    public static final int east = 2131297193;

    public static final int edge = 2131297194;

    public static final int edit_lib_text_view = 2131297195;

    public static final int edit_query = 2131297198;

    public static final int elastic = 2131297199;

    public static final int embed = 2131297200;

    /**
     * end = 2131297207 comes after the static-group emergency_lib_recycler = 2131297201 and
     * emergency_lib_title = 2131297202 ("em" < "en"). No field here uses 2131297203 to 2131297206.
     */
    public static final int end = 2131297207;

    public static final int endToStart = 2131297208;

    public static final int enterAlways = 2131297209;

    public static final int enterAlwaysCollapsed = 2131297210;

    public static final int exitUntilCollapsed = 2131297221;

    public static final int expand_activities_button = 2131297222;

    public static final int expanded_menu = 2131297223;

    public static final int fade = 2131297227;

    public static final int fill = 2131297233;

    public static final int fill_horizontal = 2131297234;

    public static final int fill_vertical = 2131297235;

    public static final int filled = 2131297236;

    public static final int filtershow_cancl = 2131297237;

    public static final int filtershow_done = 2131297238;

    /**
     * fitCenter = 2131297239, fitEnd = 2131297240 and fitStart = 2131297241 are consecutive, but
     * fitXY = 2131297243 skips 2131297242. That gap is one more reason to look ids up by name
     * only.
     */
    public static final int fitCenter = 2131297239;

    public static final int fitEnd = 2131297240;

    public static final int fitStart = 2131297241;

    public static final int fitXY = 2131297243;

    public static final int fixed = 2131297244;

    public static final int flip = 2131297246;

    public static final int floating = 2131297247;

    public static final int forever = 2131297249;

    public static final int fragment_container_view_tag = 2131297251;

    public static final int frost = 2131297253;

    public static final int fullscreen_header = 2131297254;

    public static final int ghost_view = 2131297256;

    public static final int ghost_view_holder = 2131297257;

    public static final int glide_custom_view_target_tag = 2131297258;

    /**
     * gone = 2131297260 is followed by group_divider = 2131297324, a jump of 64 with no field of
     * this class in between.
     */
    public static final int gone = 2131297260;

    public static final int group_divider = 2131297324;

    public static final int header_title = 2131297341;

    public static final int home = 2131297382;

    public static final int homeAsUp = 2131297383;

    public static final int honorRequest = 2131297384;

    public static final int horizontal = 2131297385;

    public static final int horizontal_only = 2131297386;

    /**
     * icon = 2131297389 and icon_group = 2131297391 leave 2131297390 unused by this class, even
     * though the two names sort next to each other.
     */
    public static final int icon = 2131297389;

    public static final int icon_group = 2131297391;

    public static final int ifRoom = 2131297393;

    public static final int ignore = 2131297394;

    public static final int ignoreRequest = 2131297395;

    public static final int image = 2131297397;

    public static final int immediateStop = 2131297398;

    public static final int included = 2131297400;

    public static final int indeterminate = 2131297401;

    public static final int info = 2131297403;

    /**
     * invisible = 2131297684 follows info = 2131297403, a gap of 281. Only inward (2131297685),
     * italic (2131297687) and the static-group item_add_adult_* fields (2131297688 to 2131297690)
     * pick the numbering up after it.
     */
    public static final int invisible = 2131297684;

    public static final int inward = 2131297685;

    public static final int italic = 2131297687;

    /**
     * item_calendar = 2131297797 comes before item_calendar_date, _festival, _price and _root
     * (2131297798 to 2131297801). The shortest name in the group again takes the lowest value.
     */
    public static final int item_calendar = 2131297797;

    public static final int item_calendar_date = 2131297798;

    public static final int item_calendar_festival = 2131297799;

    public static final int item_calendar_price = 2131297800;

    public static final int item_calendar_root = 2131297801;

    public static final int item_choice_line = 2131297871;

    public static final int item_choice_name = 2131297872;

    public static final int item_city_extra = 2131297873;

    /**
     * item_city_letter = 2131297875 is followed by the static-group item_city_line = 2131297876,
     * then by item_city_name = 2131297878, also in the static group; 2131297877 is not used here.
     * The extra = 2131297873 field above skips 2131297874.
     */
    public static final int item_city_letter = 2131297875;

    public static final int item_count_layout = 2131297892;

    public static final int item_count_name = 2131297893;

    public static final int item_count_unit = 2131297894;

    public static final int item_fix_text = 2131297901;

    public static final int item_lib_calendar_month = 2131297960;

    public static final int item_lib_calendar_month_recycler = 2131297961;

    public static final int item_lib_coupon_line = 2131297972;

    public static final int item_lib_map_main_text = 2131297988;

    public static final int item_lib_member_bottom = 2131297989;

    public static final int item_lib_member_unit = 2131297997;

    public static final int item_lib_more_close = 2131297998;

    public static final int item_lib_more_layout = 2131297999;

    public static final int item_lib_more_recycler = 2131298000;

    public static final int item_lib_more_root = 2131298001;

    public static final int item_lib_normal = 2131298002;

    public static final int item_lib_tab_icon = 2131298008;

    public static final int item_lib_tab_mark = 2131298009;

    public static final int item_lib_tab_title = 2131298010;

    /**
     * item_month = 2131298035 is directly preceded by item_member_rights_unit = 2131298034 from
     * the static block. The next inline value, item_touch_helper_previous_elevation = 2131298236,
     * lies 201 higher, with the static item_passenger_* fields (2131298115 to 2131298126) in
     * between.
     */
    public static final int item_month = 2131298035;

    public static final int item_touch_helper_previous_elevation = 2131298236;

    public static final int jumpToEnd = 2131298319;

    public static final int jumpToStart = 2131298320;

    public static final int labeled = 2131298322;

    public static final int layout = 2131298323;

    public static final int left = 2131298350;

    public static final int leftToRight = 2131298351;

    public static final int legacy = 2131298352;

    public static final int lib_add_child_title = 2131298355;

    /**
     * line1 = 2131298382 and line3 = 2131298383 are adjacent because the numbering depends on
     * which names exist, not on the digits inside them. No field in this class is named line2.
     */
    public static final int line1 = 2131298382;

    public static final int line3 = 2131298383;

    public static final int linear = 2131298385;

    public static final int listMode = 2131298386;

    public static final int list_item = 2131298387;

    public static final int load_more_load_end_view = 2131298399;

    public static final int load_more_load_fail_view = 2131298400;

    public static final int load_more_loading_view = 2131298401;

    public static final int loading = 2131298402;

    public static final int loading_progress = 2131298403;

    public static final int loading_text = 2131298404;

    /**
     * m3_side_sheet = 2131298434 follows the static-group login_protocol_secret_text = 2131298432
     * ("lo" < "m3"). It also leaves 2131298433 unused.
     */
    public static final int m3_side_sheet = 2131298434;

    public static final int mainPanel = 2131298435;

    public static final int mainView = 2131298436;

    public static final int main_tab_layout = 2131298448;

    public static final int main_tab_pager = 2131298449;

    public static final int map_address_area_layout = 2131298457;

    public static final int map_address_bar = 2131298458;

    public static final int map_address_layout = 2131298459;

    public static final int map_address_location = 2131298460;

    public static final int map_address_map_item = 2131298461;

    public static final int map_address_recycler = 2131298464;

    public static final int map_address_root = 2131298465;

    public static final int map_choice_icon = 2131298469;

    public static final int map_city_layout = 2131298473;

    public static final int map_city_text = 2131298476;

    public static final int map_end_icon = 2131298477;

    public static final int map_end_text = 2131298478;

    public static final int map_item_address = 2131298496;

    public static final int map_item_icon = 2131298497;

    public static final int map_item_name = 2131298498;

    public static final int map_location = 2131298499;

    public static final int map_location_layout = 2131298500;

    public static final int map_main_button = 2131298502;

    public static final int map_main_end = 2131298503;

    public static final int map_main_location = 2131298504;

    public static final int map_main_notice = 2131298505;

    public static final int map_main_start = 2131298506;

    public static final int map_main_tab = 2131298507;

    public static final int map_main_time_icon = 2131298508;

    public static final int map_main_time_layout = 2131298509;

    public static final int map_main_time_line = 2131298510;

    public static final int map_main_time_text = 2131298511;

    public static final int map_notice_brand = 2131298512;

    public static final int map_notice_icon = 2131298513;

    public static final int map_notice_layout = 2131298514;

    public static final int map_notice_next = 2131298515;

    public static final int map_notice_text = 2131298516;

    public static final int map_point_ensure = 2131298533;

    public static final int map_point_item = 2131298534;

    public static final int map_point_layout = 2131298535;

    public static final int map_point_location = 2131298536;

    public static final int map_search = 2131298544;

    public static final int map_start_icon = 2131298545;

    public static final int map_start_text = 2131298546;

    /**
     * marker_ifno = 2131298553 is spelled exactly as written, and any lookup by name must match
     * that spelling. The next field is marquee = 2131298563.
     */
    public static final int marker_ifno = 2131298553;

    /**
     * marquee = 2131298563 and masked = 2131298565 enclose the static-group mask_overlay =
     * 2131298564. "marq" < "mask_", and "mask_" < "maske" because '_' (95) sorts below 'e' (101).
     */
    public static final int marquee = 2131298563;

    public static final int masked = 2131298565;

    public static final int match_constraint = 2131298566;

    public static final int match_parent = 2131298567;

    public static final int material_clock_display = 2131298568;

    public static final int material_clock_display_and_toggle = 2131298569;

    public static final int material_clock_face = 2131298570;

    public static final int material_clock_hand = 2131298571;

    public static final int material_clock_level = 2131298572;

    public static final int material_clock_period_am_button = 2131298573;

    public static final int material_clock_period_pm_button = 2131298574;

    public static final int material_clock_period_toggle = 2131298575;

    public static final int material_hour_text_input = 2131298576;

    public static final int material_hour_tv = 2131298577;

    public static final int material_label = 2131298578;

    public static final int material_minute_text_input = 2131298579;

    public static final int material_minute_tv = 2131298580;

    public static final int material_textinput_timepicker = 2131298581;

    public static final int material_timepicker_cancel_button = 2131298582;

    public static final int material_timepicker_container = 2131298583;

    public static final int material_timepicker_mode_button = 2131298584;

    public static final int material_timepicker_ok_button = 2131298585;

    public static final int material_timepicker_view = 2131298586;

    public static final int material_value_index = 2131298587;

    public static final int matrix = 2131298588;

    /**
     * message = 2131298594 follows the static-group member_shift_list = 2131298593 ("mem" <
     * "mes"). message_red_point = 2131298595 comes next because message is its prefix.
     */
    public static final int message = 2131298594;

    public static final int message_red_point = 2131298595;

    public static final int middle = 2131298599;

    public static final int mini = 2131298600;

    public static final int month_grid = 2131298605;

    public static final int month_navigation_bar = 2131298606;

    public static final int month_navigation_fragment_toggle = 2131298607;

    public static final int month_navigation_next = 2131298608;

    public static final int month_navigation_previous = 2131298609;

    public static final int month_title = 2131298610;

    public static final int motion_base = 2131298611;

    /**
     * The mtrl_* fields run without a break from 2131298642 to 2131298664. Their names are used
     * exactly as written.
     */
    public static final int mtrl_anchor_parent = 2131298642;

    public static final int mtrl_calendar_day_selector_frame = 2131298643;

    public static final int mtrl_calendar_days_of_week = 2131298644;

    public static final int mtrl_calendar_frame = 2131298645;

    public static final int mtrl_calendar_main_pane = 2131298646;

    public static final int mtrl_calendar_months = 2131298647;

    public static final int mtrl_calendar_selection_frame = 2131298648;

    public static final int mtrl_calendar_text_input_frame = 2131298649;

    public static final int mtrl_calendar_year_selector_frame = 2131298650;

    public static final int mtrl_card_checked_layer_id = 2131298651;

    public static final int mtrl_child_content_container = 2131298652;

    public static final int mtrl_internal_children_alpha_tag = 2131298653;

    public static final int mtrl_motion_snapshot_view = 2131298654;

    public static final int mtrl_picker_fullscreen = 2131298655;

    public static final int mtrl_picker_header = 2131298656;

    public static final int mtrl_picker_header_selection_text = 2131298657;

    public static final int mtrl_picker_header_title_and_selection = 2131298658;

    public static final int mtrl_picker_header_toggle = 2131298659;

    public static final int mtrl_picker_text_input_date = 2131298660;

    public static final int mtrl_picker_text_input_range_end = 2131298661;

    public static final int mtrl_picker_text_input_range_start = 2131298662;

    public static final int mtrl_picker_title_text = 2131298663;

    public static final int mtrl_view_tag_bottom_padding = 2131298664;

    public static final int multiply = 2131298665;

    public static final int navigation_bar_item_active_indicator_view = 2131298667;

    public static final int navigation_bar_item_icon_container = 2131298668;

    public static final int navigation_bar_item_icon_view = 2131298669;

    public static final int navigation_bar_item_labels_group = 2131298670;

    public static final int navigation_bar_item_large_label_view = 2131298671;

    public static final int navigation_bar_item_small_label_view = 2131298672;

    public static final int navigation_header_container = 2131298673;

    public static final int never = 2131298709;

    public static final int neverCompleteToEnd = 2131298710;

    public static final int neverCompleteToStart = 2131298711;

    public static final int noState = 2131298713;

    public static final int none = 2131298717;

    public static final int normal = 2131298718;

    public static final int north = 2131298722;

    public static final int notification_background = 2131298729;

    public static final int notification_main_column = 2131298730;

    public static final int notification_main_column_container = 2131298731;

    public static final int notify_lib_rect_icon = 2131298732;

    public static final int notify_lib_rect_next = 2131298733;

    public static final int notify_lib_rect_text = 2131298734;

    public static final int np__numberpicker_input = 2131298735;

    public static final int off = 2131298736;

    public static final int on = 2131298737;

    public static final int onAttachStateChangeListener = 2131298738;

    public static final int onDateChanged = 2131298739;

    /**
     * outline = 2131299122 follows onDateChanged = 2131298739, the largest gap among neighbouring
     * fields here at 383 values. No field of either group falls inside it.
     */
    public static final int outline = 2131299122;

    public static final int outward = 2131299123;

    public static final int overshoot = 2131299124;

    public static final int packed = 2131299128;

    public static final int parallax = 2131299129;

    public static final int parent = 2131299130;

    public static final int parentPanel = 2131299131;

    public static final int parentRelative = 2131299132;

    public static final int parent_matrix = 2131299133;

    /**
     * password_toggle = 2131299137 comes right after the static-group passenger_title =
     * 2131299136, because "passe" sorts before "passw".
     */
    public static final int password_toggle = 2131299137;

    public static final int path = 2131299138;

    public static final int pathRelative = 2131299139;

    public static final int percent = 2131299161;

    public static final int picker_cancel = 2131299172;

    public static final int picker_ensure = 2131299173;

    public static final int picker_root = 2131299174;

    public static final int picker_title = 2131299175;

    public static final int picker_value_view = 2131299176;

    public static final int pin = 2131299177;

    public static final int point_choice_btn = 2131299184;

    public static final int point_choice_text = 2131299185;

    public static final int point_choice_title = 2131299186;

    /**
     * popup_choice_cancel = 2131299296 follows point_choice_title = 2131299186 ("poi" < "pop").
     * Between them sit the static-group popup_add_child_* and popup_base_carry_* fields at
     * 2131299188 to 2131299198.
     */
    public static final int popup_choice_cancel = 2131299296;

    public static final int popup_choice_layout = 2131299297;

    public static final int popup_choice_list = 2131299298;

    public static final int popup_choice_root = 2131299299;

    public static final int popup_count_bg = 2131299305;

    public static final int popup_count_cancel = 2131299306;

    public static final int popup_count_ensure = 2131299307;

    public static final int popup_count_layout = 2131299308;

    public static final int popup_count_list = 2131299309;

    public static final int popup_count_title = 2131299310;

    public static final int popup_image_close = 2131299335;

    public static final int popup_image_icon = 2131299337;

    public static final int popup_image_layout = 2131299338;

    public static final int popup_it_button = 2131299340;

    public static final int popup_it_close = 2131299341;

    public static final int popup_it_image = 2131299342;

    public static final int popup_it_layout = 2131299343;

    public static final int popup_it_text = 2131299344;

    public static final int popup_lib_calendar_cancel = 2131299345;

    public static final int popup_lib_calendar_layout = 2131299346;

    public static final int popup_lib_calendar_recycler = 2131299347;

    public static final int popup_permissions_layout = 2131299400;

    public static final int popup_permissions_text = 2131299401;

    public static final int popup_permissions_title = 2131299402;

    public static final int popup_price_detail_list = 2131299406;

    public static final int popup_price_detail_tip = 2131299407;

    public static final int popup_price_layout = 2131299410;

    /**
     * popup_secret_bg = 2131299438 and popup_secret_layout = 2131299443 surround static-group
     * values: cancel = 2131299439, code = 2131299441 and ensure = 2131299442. No field here holds
     * 2131299440.
     */
    public static final int popup_secret_bg = 2131299438;

    public static final int popup_secret_layout = 2131299443;

    /**
     * popup_text = 2131299464 through popup_text_title = 2131299470 repeat the suffix order of the
     * dialog_text_* block: close, left, line, right, title. Both blocks sort their suffixes the
     * same way.
     */
    public static final int popup_text = 2131299464;

    public static final int popup_text_close = 2131299465;

    public static final int popup_text_layout = 2131299466;

    public static final int popup_text_left = 2131299467;

    public static final int popup_text_line = 2131299468;

    public static final int popup_text_right = 2131299469;

    public static final int popup_text_title = 2131299470;

    public static final int popup_tip_layout = 2131299477;

    public static final int popup_tip_right = 2131299478;

    public static final int popup_tip_text = 2131299479;

    public static final int popup_tip_title = 2131299480;

    public static final int position = 2131299491;

    public static final int postLayout = 2131299492;

    public static final int pressed = 2131299500;

    public static final int price_detail_line = 2131299520;

    public static final int price_detail_name = 2131299521;

    public static final int price_detail_number = 2131299522;

    public static final int price_detail_price = 2131299523;

    public static final int progress_circular = 2131299525;

    public static final int progress_horizontal = 2131299526;

    /**
     * radio = 2131299534 follows the static-group protocol_ticket_title = 2131299530 ("pr" <
     * "ra"), with 2131299531 to 2131299533 unused here.
     */
    public static final int radio = 2131299534;

    public static final int rectangles = 2131299541;

    public static final int reverseSawtooth = 2131299565;

    public static final int right = 2131299566;

    public static final int rightToLeft = 2131299567;

    public static final int right_icon = 2131299568;

    public static final int right_side = 2131299571;

    public static final int rounded = 2131299579;

    public static final int row_index_key = 2131299580;

    public static final int save_non_transition_alpha = 2131299612;

    public static final int save_overlay_view = 2131299613;

    public static final int sawtooth = 2131299614;

    public static final int scale = 2131299615;

    public static final int screen = 2131299617;

    public static final int scroll = 2131299626;

    public static final int scrollIndicatorDown = 2131299627;

    public static final int scrollIndicatorUp = 2131299628;

    public static final int scrollView = 2131299629;

    public static final int scrollable = 2131299631;

    public static final int search_badge = 2131299637;

    public static final int search_bar = 2131299638;

    public static final int search_bar_text_view = 2131299639;

    public static final int search_button = 2131299640;

    public static final int search_close_btn = 2131299647;

    public static final int search_edit_frame = 2131299655;

    public static final int search_go_btn = 2131299656;

    public static final int search_mag_icon = 2131299657;

    public static final int search_plate = 2131299666;

    public static final int search_src_text = 2131299667;

    public static final int search_view_background = 2131299670;

    public static final int search_view_clear_button = 2131299671;

    public static final int search_view_content_container = 2131299672;

    public static final int search_view_divider = 2131299673;

    public static final int search_view_dummy_toolbar = 2131299674;

    public static final int search_view_edit_text = 2131299675;

    public static final int search_view_header_container = 2131299676;

    public static final int search_view_root = 2131299677;

    public static final int search_view_scrim = 2131299678;

    public static final int search_view_search_prefix = 2131299679;

    public static final int search_view_status_bar_spacer = 2131299680;

    public static final int search_view_toolbar = 2131299681;

    public static final int search_view_toolbar_container = 2131299682;

    public static final int search_voice_btn = 2131299683;

    /**
     * select_dialog_listview = 2131299688 starts a run through selection_type = 2131299693. In it
     * selectedTextAlignCenter/Left/Right (2131299690 to 2131299692) come after selected, which is
     * their prefix.
     */
    public static final int select_dialog_listview = 2131299688;

    public static final int selected = 2131299689;

    public static final int selectedTextAlignCenter = 2131299690;

    public static final int selectedTextAlignLeft = 2131299691;

    public static final int selectedTextAlignRight = 2131299692;

    public static final int selection_type = 2131299693;

    public static final int sharedValueSet = 2131299764;

    public static final int sharedValueUnset = 2131299765;

    public static final int shortcut = 2131299791;

    public static final int showCustom = 2131299792;

    public static final int showHome = 2131299793;

    public static final int showTitle = 2131299794;

    public static final int sin = 2131299795;

    public static final int skipped = 2131299797;

    public static final int slide = 2131299799;

    public static final int slider_tab = 2131299802;

    public static final int slider_tab_layout = 2131299803;

    public static final int slider_tab_view_pager = 2131299804;

    public static final int snackbar_action = 2131299805;

    public static final int snackbar_text = 2131299806;

    public static final int snap = 2131299807;

    public static final int south = 2131299809;

    public static final int spacer = 2131299810;

    public static final int special_effects_controller_view_tag = 2131299811;

    public static final int special_left = 2131299812;

    public static final int special_right = 2131299813;

    public static final int special_text = 2131299814;

    public static final int spline = 2131299824;

    public static final int split_action_bar = 2131299825;

    public static final int spread = 2131299826;

    public static final int spread_inside = 2131299827;

    public static final int spring = 2131299828;

    public static final int square = 2131299829;

    public static final int src_atop = 2131299830;

    public static final int src_in = 2131299831;

    public static final int src_over = 2131299832;

    public static final int standard = 2131299834;

    /**
     * start = 2131299835 leads startHorizontal, startToEnd and startVertical (2131299836 to
     * 2131299838), which follow the capitals 'H' < 'T' < 'V'. staticLayout = 2131299839 comes next
     * because "star" < "stat".
     */
    public static final int start = 2131299835;

    public static final int startHorizontal = 2131299836;

    public static final int startToEnd = 2131299837;

    public static final int startVertical = 2131299838;

    public static final int staticLayout = 2131299839;

    public static final int staticPostLayout = 2131299840;

    public static final int stop = 2131299844;

    public static final int stretch = 2131299845;

    public static final int submenuarrow = 2131299847;

    public static final int submit_area = 2131299848;

    /**
     * tabMode = 2131299853 follows the static-group surface_view = 2131299851, skipping
     * 2131299852. submit_area = 2131299848 is the inline field just before surface_view.
     */
    public static final int tabMode = 2131299853;

    public static final int tab_fix_recycler = 2131299859;

    public static final int tab_layout = 2131299861;

    public static final int tab_lib_more_icon = 2131299862;

    public static final int tab_lib_more_indicator = 2131299863;

    public static final int tab_lib_more_mark = 2131299864;

    public static final int tab_lib_more_root = 2131299865;

    public static final int tab_lib_more_title = 2131299866;

    public static final int tab_line = 2131299867;

    public static final int tab_more_widget_bg = 2131299868;

    public static final int tab_pager = 2131299869;

    public static final int tab_widget_layout = 2131299871;

    public static final int tab_widget_more = 2131299872;

    public static final int tab_widget_more_layout = 2131299873;

    public static final int tab_widget_pager = 2131299874;

    public static final int tag_accessibility_actions = 2131299875;

    public static final int tag_accessibility_clickable_spans = 2131299876;

    public static final int tag_accessibility_heading = 2131299877;

    public static final int tag_accessibility_pane_title = 2131299878;

    public static final int tag_on_apply_window_listener = 2131299880;

    public static final int tag_on_receive_content_listener = 2131299881;

    public static final int tag_on_receive_content_mime_types = 2131299882;

    public static final int tag_screen_reader_focusable = 2131299883;

    public static final int tag_state_description = 2131299885;

    public static final int tag_transition_group = 2131299886;

    public static final int tag_unhandled_key_event_manager = 2131299887;

    public static final int tag_unhandled_key_listeners = 2131299888;

    public static final int tag_window_insets_animation_callback = 2131299889;

    /**
     * text = 2131299907 comes after the static-group test through test_top_banner (2131299901 to
     * 2131299906), because "tes" < "tex". text2 = 2131299908 then sorts before textAlignCenter
     * because '2' (50) is below 'A' (65).
     */
    public static final int text = 2131299907;

    public static final int text2 = 2131299908;

    public static final int textAlignCenter = 2131299909;

    public static final int textAlignLeft = 2131299910;

    public static final int textAlignRight = 2131299911;

    public static final int textSpacerNoButtons = 2131299913;

    public static final int textSpacerNoTitle = 2131299914;

    public static final int textWatcher = 2131299917;

    public static final int text_input_end_icon = 2131299918;

    public static final int text_input_error_icon = 2131299919;

    public static final int text_input_start_icon = 2131299920;

    public static final int textinput_counter = 2131299924;

    public static final int textinput_error = 2131299925;

    public static final int textinput_helper_text = 2131299926;

    public static final int textinput_placeholder = 2131299927;

    public static final int textinput_prefix_text = 2131299928;

    public static final int textinput_suffix_text = 2131299929;

    /**
     * ticket_date = 2131299952 follows the static-group ticket_coupon_not_used = 2131299951
     * ("ticket_c" < "ticket_d"). The following ticket_end_* fields skip to 2131299959.
     */
    public static final int ticket_date = 2131299952;

    public static final int ticket_end_city = 2131299959;

    public static final int ticket_end_icon = 2131299960;

    public static final int ticket_end_line = 2131299961;

    public static final int ticket_end_line_2 = 2131299962;

    public static final int ticket_end_line_3 = 2131299963;

    public static final int ticket_end_location = 2131299964;

    public static final int ticket_end_station = 2131299965;

    public static final int ticket_price = 2131299991;

    public static final int ticket_protocol = 2131299992;

    public static final int ticket_sort_price = 2131299999;

    public static final int ticket_sort_station = 2131300000;

    public static final int ticket_sort_time = 2131300001;

    public static final int ticket_start_city = 2131300002;

    public static final int ticket_start_icon = 2131300003;

    public static final int ticket_start_location = 2131300004;

    public static final int ticket_start_station = 2131300005;

    public static final int ticket_time = 2131300010;

    /**
     * time = 2131300016 and title = 2131300018 leave 2131300017 unused here. title is a prefix of
     * titleDividerNoCustom = 2131300019, so it comes first.
     */
    public static final int time = 2131300016;

    public static final int title = 2131300018;

    public static final int titleDividerNoCustom = 2131300019;

    public static final int title_back = 2131300021;

    public static final int title_layout = 2131300025;

    public static final int title_menu = 2131300026;

    public static final int title_menu_text = 2131300027;

    public static final int title_message = 2131300028;

    public static final int title_template = 2131300032;

    public static final int title_text = 2131300033;

    public static final int toast_im_icon = 2131300036;

    public static final int toast_im_text = 2131300037;

    public static final int toast_image_icon = 2131300038;

    public static final int toast_image_text = 2131300039;

    public static final int top = 2131300041;

    public static final int topPanel = 2131300042;

    public static final int touch_outside = 2131300044;

    /**
     * train_sort_long, _more, _ticket and _time run from 2131300219 to 2131300222, after a gap of
     * 175 following touch_outside = 2131300044.
     */
    public static final int train_sort_long = 2131300219;

    public static final int train_sort_more = 2131300220;

    public static final int train_sort_ticket = 2131300221;

    public static final int train_sort_time = 2131300222;

    public static final int transition_current_scene = 2131300258;

    public static final int transition_layout_save = 2131300259;

    public static final int transition_position = 2131300260;

    public static final int transition_scene_layoutid_cache = 2131300261;

    public static final int transition_transform = 2131300262;

    public static final int triangle = 2131300263;

    /**
     * tv_0 to tv_5 hold consecutive values 2131300264 to 2131300269. Because the suffixes are
     * single digits, text order and numeric order agree here, unlike the
     * accessibility_custom_action_* series.
     */
    public static final int tv_0 = 2131300264;

    public static final int tv_1 = 2131300265;

    public static final int tv_2 = 2131300266;

    public static final int tv_3 = 2131300267;

    public static final int tv_4 = 2131300268;

    public static final int tv_5 = 2131300269;

    /**
     * tv_prompt = 2131300371 is the next inline tv_* field after tv_5. The static-group tv_light =
     * 2131300330 falls between them because "tv_l" sorts before "tv_p".
     */
    public static final int tv_prompt = 2131300371;

    public static final int tv_search = 2131300385;

    public static final int tv_search_bg = 2131300386;

    /**
     * tv_tag = 2131300433 is followed by the static-group tv_tip = 2131300437 ("tv_ta" < "tv_ti").
     * The next inline field is unchecked = 2131300456.
     */
    public static final int tv_tag = 2131300433;

    public static final int unchecked = 2131300456;

    public static final int uniform = 2131300458;

    public static final int unlabeled = 2131300459;

    public static final int up = 2131300461;

    public static final int useLogo = 2131300473;

    public static final int v_grid = 2131300490;

    public static final int vertical = 2131300613;

    public static final int vertical_only = 2131300614;

    public static final int view_offset_helper = 2131300623;

    public static final int view_transition = 2131300624;

    public static final int view_tree_lifecycle_owner = 2131300625;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131300626;

    public static final int view_tree_saved_state_registry_owner = 2131300627;

    public static final int view_tree_view_model_store_owner = 2131300628;

    public static final int visible = 2131300629;

    public static final int visible_removing_fragment_view_tag = 2131300630;

    public static final int web_load_text = 2131300632;

    public static final int west = 2131300634;

    public static final int widget_add_text = 2131300635;

    /**
     * widget_banner_layout = 2131300638 sits between the static-group widget_advent_layout =
     * 2131300637 and widget_banner_view = 2131300639.
     */
    public static final int widget_banner_layout = 2131300638;

    /**
     * widget_button_tab_recycler = 2131300643 is followed by the static-group
     * widget_car_evaluate_* fields (2131300644 to 2131300647). The inline widget_check_icon =
     * 2131300654 comes next.
     */
    public static final int widget_button_tab_recycler = 2131300643;

    public static final int widget_check_icon = 2131300654;

    public static final int widget_check_layout = 2131300655;

    public static final int widget_check_left_layout = 2131300656;

    public static final int widget_check_text = 2131300657;

    public static final int widget_default_btn = 2131300658;

    public static final int widget_default_icon = 2131300659;

    public static final int widget_default_text = 2131300660;

    public static final int widget_edit_content = 2131300671;

    public static final int widget_edit_layout = 2131300672;

    public static final int widget_edit_next = 2131300673;

    public static final int widget_edit_root_layout = 2131300674;

    public static final int widget_edit_title = 2131300675;

    public static final int widget_frame_icon = 2131300677;

    public static final int widget_frame_text = 2131300678;

    public static final int widget_horizontal_calendar_tab_layout = 2131300679;

    public static final int widget_horizontal_calendar_view_pager = 2131300680;

    public static final int widget_image_edit_content = 2131300681;

    public static final int widget_image_edit_icon = 2131300682;

    public static final int widget_image_edit_root_layout = 2131300683;

    public static final int widget_label_content = 2131300684;

    public static final int widget_label_extra = 2131300685;

    public static final int widget_label_extra_layout = 2131300686;

    public static final int widget_label_layout = 2131300687;

    public static final int widget_label_next = 2131300688;

    public static final int widget_label_root = 2131300689;

    public static final int widget_label_text = 2131300690;

    public static final int widget_lib_captcha = 2131300691;

    public static final int widget_lib_captcha_bar = 2131300692;

    public static final int widget_lib_captcha_delete = 2131300693;

    public static final int widget_lib_captcha_pic = 2131300694;

    public static final int widget_lib_captcha_refresh = 2131300695;

    public static final int widget_lib_captcha_succeed = 2131300696;

    public static final int widget_lib_captcha_succeed_text = 2131300697;

    public static final int widget_lib_captcha_tip = 2131300698;

    public static final int widget_lib_image_icon = 2131300699;

    public static final int widget_lib_image_layout = 2131300700;

    public static final int widget_lib_image_next = 2131300701;

    public static final int widget_lib_image_text = 2131300702;

    public static final int widget_lib_top_image_icon = 2131300703;

    public static final int widget_lib_top_image_layout = 2131300704;

    public static final int widget_lib_top_image_text = 2131300705;

    public static final int widget_notify_icon = 2131300706;

    public static final int widget_notify_layout = 2131300707;

    public static final int widget_notify_text = 2131300708;

    public static final int widget_price_btn = 2131300714;

    public static final int widget_price_coupon = 2131300715;

    public static final int widget_price_coupon_text = 2131300716;

    public static final int widget_price_dec = 2131300717;

    public static final int widget_price_detail = 2131300718;

    public static final int widget_price_detail_text = 2131300719;

    public static final int widget_price_icon = 2131300720;

    public static final int widget_price_layout = 2131300721;

    public static final int widget_price_root = 2131300722;

    public static final int widget_price_text = 2131300723;

    public static final int widget_price_title = 2131300724;

    public static final int widget_reduce_text = 2131300725;

    public static final int widget_search_back = 2131300728;

    public static final int widget_search_bg = 2131300729;

    public static final int widget_search_cancel = 2131300730;

    public static final int widget_search_edit = 2131300731;

    /**
     * widget_step_count = 2131300737 comes directly after the static-group widget_star_view =
     * 2131300736, the highest value in that group. The order holds because "widget_sta" <
     * "widget_ste".
     */
    public static final int widget_step_count = 2131300737;

    public static final int widget_switch_point = 2131300738;

    public static final int widget_switch_track = 2131300739;

    public static final int widget_tab_alter = 2131300740;

    public static final int widget_tab_icon = 2131300741;

    public static final int widget_tab_layout = 2131300742;

    public static final int widget_tab_text = 2131300747;

    public static final int widget_time_root = 2131300748;

    public static final int widget_time_text = 2131300749;

    public static final int widget_tip_text = 2131300750;

    /**
     * withText = 2131300755, with_icon = 2131300756 and withinBounds = 2131300757 show one
     * ordering rule across three characters: 'T' (84) < '_' (95) < 'i' (105).
     */
    public static final int withText = 2131300755;

    public static final int with_icon = 2131300756;

    public static final int withinBounds = 2131300757;

    public static final int wrap = 2131300758;

    public static final int wrap_content = 2131300759;

    public static final int wrap_content_constrained = 2131300760;

    /**
     * x_left = 2131300762 and x_right = 2131300763 close the inline group. x_right is the highest
     * value in the class, 4506 above BOTTOM_END = 2131296257 and 16182884 below Integer.MAX_VALUE
     * (2147483647), so every value is positive and fits in an int.
     */
    public static final int x_left = 2131300762;

    public static final int x_right = 2131300763;

    /**
     * From here on the fields have no initializer, so they are blank finals and not constant
     * variables. A use of one reads the field at run time and triggers initialization of this
     * class, and it cannot serve as a switch case label or an annotation value. Java requires each
     * to be assigned exactly once in the static initializer, so a new declaration without a
     * matching assignment, or a second assignment, fails to compile.
     */
    public static final int activity_add_customer;
    public static final int activity_contact_bg;
    public static final int activity_contact_recycler;
    public static final int activity_contact_title;
    /**
     * add_adult_name through add_adult_train_tip receive 2131296345 to 2131296348, which places
     * them between the inline add = 2131296344 and add_child_layout = 2131296349.
     */
    public static final int add_adult_name;
    public static final int add_adult_phone;
    public static final int add_adult_recycler;
    public static final int add_adult_train_tip;
    public static final int add_child_layout;
    public static final int add_child_normal;
    public static final int add_contact_layout;
    public static final int add_contact_line;
    public static final int add_contact_notice;
    public static final int add_contact_recycler;
    public static final int add_contact_recycler_layout;
    public static final int add_contact_tip;
    public static final int add_contact_title;
    /**
     * add_customer = 2131296362 follows add_contact_title = 2131296361 ("add_co" < "add_cu").
     * add_disable_tip, add_id_type and add_only_child then run to 2131296365.
     */
    public static final int add_customer;
    public static final int add_disable_tip;
    public static final int add_id_type;
    public static final int add_only_child;
    public static final int add_passenger_layout;
    public static final int add_passenger_ocr;
    public static final int add_passenger_root;
    public static final int add_passenger_submit;
    public static final int add_passenger_title;
    public static final int add_passenger_type;
    public static final int add_shortcuts_contact;
    public static final int add_shortcuts_layout;
    public static final int add_shortcuts_recycler;
    public static final int agreement_line;
    public static final int agreement_text;
    public static final int base_grid_menu_img;
    public static final int base_grid_menu_page;
    public static final int base_shortcuts_name;
    /**
     * base_web_error, base_web_retry, base_web_title and base_web_view take 2131296451 to
     * 2131296454. The inline baseline = 2131296455 follows because '_' sorts below 'l'.
     */
    public static final int base_web_error;
    public static final int base_web_retry;
    public static final int base_web_title;
    public static final int base_web_view;
    public static final int cancel_account_next;
    public static final int cancel_account_phone;
    public static final int cancel_account_title;
    public static final int cancel_choice_next;
    public static final int cancel_choice_recycler;
    public static final int cancel_choice_title;
    public static final int change_phone_lib_edit;
    public static final int change_phone_lib_next;
    public static final int change_phone_lib_title;
    public static final int choice_province_recycler;
    public static final int choice_province_search;
    public static final int choice_province_search_recycler;
    public static final int choice_province_title;
    /**
     * The contact_checked_* fields take 2131297061 to 2131297067, filling exactly the gap between
     * the inline constraint = 2131297060 and container = 2131297068.
     */
    public static final int contact_checked_delete;
    public static final int contact_checked_icon_child;
    public static final int contact_checked_id;
    public static final int contact_checked_name;
    public static final int contact_checked_self;
    public static final int contact_checked_text_child;
    public static final int contact_checked_type;
    public static final int coupon_lib_rule_content;
    public static final int coupon_lib_rule_content_layout;
    public static final int coupon_lib_rule_recycler;
    public static final int coupon_lib_rule_title;
    public static final int coupon_lib_rule_title_icon;
    public static final int coupon_lib_rule_title_layout;
    public static final int coupon_lib_rule_title_name;
    public static final int emergency_lib_recycler;
    public static final int emergency_lib_title;
    public static final int item_add_adult_delete;
    public static final int item_add_adult_number;
    public static final int item_add_adult_type;
    public static final int item_base_add_child_layout;
    public static final int item_base_add_child_name;
    public static final int item_base_add_child_num;
    public static final int item_cc_card_number;
    public static final int item_cc_card_number_layout;
    public static final int item_cc_card_number_type;
    public static final int item_cc_card_type;
    public static final int item_cc_check;
    public static final int item_cc_edit;
    public static final int item_cc_examine;
    public static final int item_cc_info_tip;
    public static final int item_cc_line;
    public static final int item_cc_name;
    public static final int item_cc_phone;
    public static final int item_cc_self;
    /**
     * item_city_line = 2131297876 and item_city_name = 2131297878 leave 2131297877 unused. The
     * inline item_city_letter = 2131297875 comes just before item_city_line.
     */
    public static final int item_city_line;
    public static final int item_city_name;
    public static final int item_contact_card_no;
    public static final int item_contact_card_type;
    public static final int item_contact_check;
    public static final int item_contact_delete;
    public static final int item_contact_line;
    public static final int item_contact_name;
    public static final int item_contact_type;
    public static final int item_evaluate_view;
    public static final int item_grid_menu_icon;
    public static final int item_grid_menu_text;
    public static final int item_grid_page_recycler;
    public static final int item_lib_cancel_choice_check;
    public static final int item_lib_cancel_choice_line;
    public static final int item_lib_cancel_choice_name;
    public static final int item_lib_coupon_check;
    public static final int item_lib_coupon_dec;
    public static final int item_lib_coupon_dec_icon;
    public static final int item_lib_coupon_dec_layout;
    public static final int item_lib_coupon_icon;
    public static final int item_lib_coupon_info;
    public static final int item_lib_coupon_layout;
    public static final int item_lib_coupon_money;
    public static final int item_lib_coupon_name;
    public static final int item_lib_coupon_price;
    public static final int item_lib_coupon_reason;
    public static final int item_lib_coupon_root;
    public static final int item_lib_coupon_time;
    public static final int item_lib_coupon_unit_before;
    public static final int item_lib_coupon_unit_end;
    public static final int item_lib_coupon_use;
    public static final int item_lib_emergency_dec;
    public static final int item_lib_emergency_dec_layout;
    public static final int item_lib_emergency_name;
    public static final int item_lib_emergency_phone;
    public static final int item_lib_emergency_root;
    public static final int item_lib_member_buy;
    public static final int item_lib_member_des;
    public static final int item_lib_member_down;
    public static final int item_lib_member_first;
    public static final int item_lib_member_name;
    public static final int item_lib_member_price;
    public static final int item_lib_member_ticket;
    public static final int item_lib_normal_buy;
    public static final int item_lib_normal_price;
    public static final int item_lib_notice_content;
    public static final int item_lib_notice_time;
    public static final int item_lib_notice_title;
    /**
     * The item_member_* fields run from 2131298015 to 2131298034 without a break, ending just
     * below the inline item_month = 2131298035.
     */
    public static final int item_member_card_bg;
    public static final int item_member_card_date;
    public static final int item_member_card_most;
    public static final int item_member_card_name;
    public static final int item_member_card_number;
    public static final int item_member_card_price;
    public static final int item_member_card_warn;
    public static final int item_member_info_layout;
    public static final int item_member_info_name;
    public static final int item_member_list_bg;
    public static final int item_member_list_card_price;
    public static final int item_member_list_check;
    public static final int item_member_list_dis_price;
    public static final int item_member_list_name;
    public static final int item_member_list_rights;
    public static final int item_member_rights_bg;
    public static final int item_member_rights_intro;
    public static final int item_member_rights_name;
    public static final int item_member_rights_price;
    public static final int item_member_rights_unit;
    public static final int item_passenger_delete;
    public static final int item_passenger_edit;
    public static final int item_passenger_layout;
    public static final int item_passenger_list_line;
    public static final int item_passenger_name;
    public static final int item_passenger_self;
    public static final int item_passenger_type;
    public static final int iv_grid_advent;
    public static final int iv_light;
    public static final int iv_scan_back;
    public static final int layout_contact_checked_child;
    public static final int lib_add_child_close;
    public static final int lib_add_child_recycler;
    public static final int lib_add_emergency_ensure;
    public static final int lib_add_emergency_line;
    public static final int lib_add_emergency_name;
    public static final int lib_add_emergency_phone;
    public static final int lib_add_emergency_share;
    public static final int lib_add_emergency_share_title;
    public static final int lib_add_emergency_time;
    public static final int lib_add_emergency_title;
    public static final int lib_coupon_choice_no_data;
    public static final int lib_coupon_choice_recycle;
    public static final int lib_coupon_choice_title;
    public static final int lib_coupon_no_data;
    public static final int lib_coupon_recommend;
    public static final int lib_coupon_recommend_buy;
    public static final int lib_coupon_recommend_buy_bottom;
    public static final int lib_coupon_recommend_buy_top;
    public static final int lib_coupon_recommend_title;
    public static final int lib_coupon_recommend_title_bottom;
    public static final int lib_coupon_recommend_title_top;
    public static final int lib_coupon_recommend_when_has_data;
    public static final int lib_coupon_recommend_when_no_data;
    public static final int lib_coupon_recycle;
    public static final int lib_coupon_rule;
    public static final int lib_fragment_container;
    public static final int lib_pdf_title;
    public static final int lib_pdf_web_view;
    public static final int line_contact_checked;
    /**
     * login_lib_change_new_pwd through login_protocol_secret_text form an unbroken run of 26
     * values, 2131298407 to 2131298432. No inline field falls inside it.
     */
    public static final int login_lib_change_new_pwd;
    public static final int login_lib_change_new_pwd_again;
    public static final int login_lib_change_old_pwd;
    public static final int login_lib_change_password_next;
    public static final int login_lib_change_password_title;
    public static final int login_lib_code_phone;
    public static final int login_lib_code_time;
    public static final int login_lib_code_time_tip;
    public static final int login_lib_code_title;
    public static final int login_lib_code_verify;
    public static final int login_lib_password_code;
    public static final int login_lib_password_edit;
    public static final int login_lib_password_forget;
    public static final int login_lib_password_next;
    public static final int login_lib_password_title;
    public static final int login_lib_phone_edit;
    public static final int login_lib_phone_next;
    public static final int login_lib_phone_title;
    public static final int login_lib_register_phone;
    public static final int login_lib_secret;
    public static final int login_lib_set_password_edit;
    public static final int login_lib_set_password_next;
    public static final int login_lib_set_password_text;
    public static final int login_lib_set_password_title;
    public static final int login_protocol_secret_icon;
    public static final int login_protocol_secret_text;
    /**
     * mask_overlay = 2131298564 fills the single slot between the inline marquee = 2131298563 and
     * masked = 2131298565.
     */
    public static final int mask_overlay;
    public static final int member_right_image;
    public static final int member_right_text_1;
    public static final int member_right_text_2;
    public static final int member_right_title;
    public static final int member_shift_list;
    public static final int notice_ticket_title;
    public static final int notice_ticket_web_view;
    public static final int passenger_add_button;
    public static final int passenger_add_recycle_view;
    public static final int passenger_title;
    /**
     * popup_add_child_* and popup_base_carry_* take 2131299188 to 2131299198. They come before the
     * inline popup_choice_cancel = 2131299296 because 'a' and 'b' sort before 'c'.
     */
    public static final int popup_add_child_layout;
    public static final int popup_add_child_root;
    public static final int popup_base_carry_block;
    public static final int popup_base_carry_close;
    public static final int popup_base_carry_contact;
    public static final int popup_base_carry_count;
    public static final int popup_base_carry_ensure;
    public static final int popup_base_carry_icon;
    public static final int popup_base_carry_name;
    public static final int popup_base_carry_root;
    public static final int popup_base_carry_title;
    public static final int popup_contact_bg;
    public static final int popup_contact_cancel;
    public static final int popup_contact_ensure;
    public static final int popup_contact_layout;
    public static final int popup_contact_list;
    public static final int popup_evaluate_cancel;
    public static final int popup_evaluate_layout;
    public static final int popup_evaluate_recycler;
    public static final int popup_evaluate_result;
    public static final int popup_evaluate_result_img;
    public static final int popup_evaluate_result_tip;
    public static final int popup_evaluate_result_title;
    public static final int popup_evaluate_root;
    public static final int popup_evaluate_submit;
    public static final int popup_evaluate_submit_layout;
    public static final int popup_image_dot;
    public static final int popup_image_pager;
    public static final int popup_member_card_bg;
    public static final int popup_member_card_ensure;
    public static final int popup_member_card_protocol;
    public static final int popup_member_card_protocol_layout;
    public static final int popup_member_close;
    public static final int popup_member_recycler;
    public static final int popup_prefect_cancel;
    public static final int popup_prefect_close;
    public static final int popup_prefect_ensure;
    public static final int popup_push_cancel;
    public static final int popup_safe_tel;
    public static final int popup_safe_tel_layout;
    public static final int popup_safe_text;
    public static final int popup_safe_text_layout;
    public static final int popup_safe_text_right;
    public static final int popup_safe_text_title;
    /**
     * popup_secret_cancel, _code, _ensure, _phone and _send interleave with the inline
     * popup_secret_bg and popup_secret_layout. The values 2131299440, 2131299444 and 2131299446
     * belong to no field of this class.
     */
    public static final int popup_secret_cancel;
    public static final int popup_secret_code;
    public static final int popup_secret_ensure;
    public static final int popup_secret_phone;
    public static final int popup_secret_send;
    public static final int protocol_ticket_no;
    public static final int protocol_ticket_recycler;
    public static final int protocol_ticket_title;
    public static final int rv_grid_advert;
    public static final int scan_frame;
    public static final int surface_view;
    /**
     * test, test1, test2, test_bottom_banner, test_menu and test_top_banner take 2131299901 to
     * 2131299906 in text order. Digits and '_' sort before lower-case letters, so
     * test_bottom_banner precedes test_menu.
     */
    public static final int test;
    public static final int test1;
    public static final int test2;
    public static final int test_bottom_banner;
    public static final int test_menu;
    public static final int test_top_banner;
    /**
     * The ticket_coupon_* fields take 2131299944 to 2131299951 and end just below the inline
     * ticket_date = 2131299952.
     */
    public static final int ticket_coupon_member_button;
    public static final int ticket_coupon_member_button_layout;
    public static final int ticket_coupon_member_dec;
    public static final int ticket_coupon_member_layout;
    public static final int ticket_coupon_member_tip_layout;
    public static final int ticket_coupon_member_title;
    public static final int ticket_coupon_member_top;
    public static final int ticket_coupon_not_used;
    public static final int tv_light;
    public static final int tv_tip;
    public static final int widget_advent_img;
    public static final int widget_advent_layout;
    public static final int widget_banner_view;
    /**
     * widget_car_evaluate_name, _star, _tab and _tab_fix take 2131300644 to 2131300647, between
     * the inline widget_button_tab_recycler = 2131300643 and widget_check_icon = 2131300654.
     */
    public static final int widget_car_evaluate_name;
    public static final int widget_car_evaluate_star;
    public static final int widget_car_evaluate_tab;
    public static final int widget_car_evaluate_tab_fix;
    public static final int widget_star_detail;
    public static final int widget_star_title;
    public static final int widget_star_view;

    static {
        // The static initializer runs once, when the class is first initialized. Reading one of
        // the inline constants from another class does not start it, because that value is already
        // built into the caller, while reading any field assigned here does. No assignment reads
        // another field, so the statements' order does not affect the results.
        activity_add_customer = 2131296339;
        activity_contact_bg = 2131296341;
        activity_contact_recycler = 2131296342;
        activity_contact_title = 2131296343;
        add_adult_name = 2131296345;
        add_adult_phone = 2131296346;
        add_adult_recycler = 2131296347;
        add_adult_train_tip = 2131296348;
        add_child_layout = 2131296349;
        add_child_normal = 2131296351;
        add_contact_layout = 2131296355;
        add_contact_line = 2131296356;
        add_contact_notice = 2131296357;
        add_contact_recycler = 2131296358;
        add_contact_recycler_layout = 2131296359;
        add_contact_tip = 2131296360;
        add_contact_title = 2131296361;
        add_customer = 2131296362;
        add_disable_tip = 2131296363;
        add_id_type = 2131296364;
        add_only_child = 2131296365;
        add_passenger_layout = 2131296366;
        add_passenger_ocr = 2131296367;
        add_passenger_root = 2131296368;
        // add_passenger_submit = 2131296380 jumps past the inline add_passenger_student_* run
        // (2131296369 to 2131296379) that follows add_passenger_root = 2131296368 above.
        add_passenger_submit = 2131296380;
        add_passenger_title = 2131296381;
        add_passenger_type = 2131296382;
        add_shortcuts_contact = 2131296383;
        add_shortcuts_layout = 2131296384;
        add_shortcuts_recycler = 2131296385;
        agreement_line = 2131296389;
        agreement_text = 2131296390;
        base_grid_menu_img = 2131296447;
        base_grid_menu_page = 2131296449;
        base_shortcuts_name = 2131296450;
        base_web_error = 2131296451;
        base_web_retry = 2131296452;
        base_web_title = 2131296453;
        base_web_view = 2131296454;
        // cancel_account_next, _phone and _title take 2131296674 to 2131296676. Then the inline
        // cancel_button = 2131296677 comes before the cancel_choice_* values resume at 2131296678.
        cancel_account_next = 2131296674;
        cancel_account_phone = 2131296675;
        cancel_account_title = 2131296676;
        cancel_choice_next = 2131296678;
        cancel_choice_recycler = 2131296679;
        cancel_choice_title = 2131296680;
        change_phone_lib_edit = 2131296822;
        change_phone_lib_next = 2131296823;
        change_phone_lib_title = 2131296824;
        choice_province_recycler = 2131296993;
        choice_province_search = 2131296994;
        choice_province_search_recycler = 2131296995;
        choice_province_title = 2131296996;
        contact_checked_delete = 2131297061;
        contact_checked_icon_child = 2131297062;
        contact_checked_id = 2131297063;
        contact_checked_name = 2131297064;
        contact_checked_self = 2131297065;
        contact_checked_text_child = 2131297066;
        contact_checked_type = 2131297067;
        coupon_lib_rule_content = 2131297092;
        coupon_lib_rule_content_layout = 2131297093;
        coupon_lib_rule_recycler = 2131297094;
        coupon_lib_rule_title = 2131297095;
        coupon_lib_rule_title_icon = 2131297096;
        coupon_lib_rule_title_layout = 2131297097;
        coupon_lib_rule_title_name = 2131297098;
        emergency_lib_recycler = 2131297201;
        emergency_lib_title = 2131297202;
        // item_add_adult_delete = 2131297688 follows the inline italic = 2131297687. 2131297686
        // belongs to no field here.
        item_add_adult_delete = 2131297688;
        item_add_adult_number = 2131297689;
        item_add_adult_type = 2131297690;
        item_base_add_child_layout = 2131297709;
        item_base_add_child_name = 2131297710;
        item_base_add_child_num = 2131297711;
        item_cc_card_number = 2131297837;
        item_cc_card_number_layout = 2131297838;
        item_cc_card_number_type = 2131297839;
        item_cc_card_type = 2131297840;
        item_cc_check = 2131297841;
        item_cc_edit = 2131297842;
        item_cc_examine = 2131297843;
        item_cc_info_tip = 2131297844;
        item_cc_line = 2131297845;
        item_cc_name = 2131297846;
        item_cc_phone = 2131297847;
        item_cc_self = 2131297848;
        item_city_line = 2131297876;
        item_city_name = 2131297878;
        item_contact_card_no = 2131297885;
        item_contact_card_type = 2131297886;
        item_contact_check = 2131297887;
        item_contact_delete = 2131297888;
        item_contact_line = 2131297889;
        item_contact_name = 2131297890;
        item_contact_type = 2131297891;
        item_evaluate_view = 2131297897;
        item_grid_menu_icon = 2131297902;
        item_grid_menu_text = 2131297903;
        item_grid_page_recycler = 2131297904;
        item_lib_cancel_choice_check = 2131297962;
        item_lib_cancel_choice_line = 2131297963;
        item_lib_cancel_choice_name = 2131297964;
        item_lib_coupon_check = 2131297965;
        item_lib_coupon_dec = 2131297966;
        item_lib_coupon_dec_icon = 2131297967;
        item_lib_coupon_dec_layout = 2131297968;
        item_lib_coupon_icon = 2131297969;
        item_lib_coupon_info = 2131297970;
        item_lib_coupon_layout = 2131297971;
        item_lib_coupon_money = 2131297973;
        item_lib_coupon_name = 2131297974;
        item_lib_coupon_price = 2131297975;
        item_lib_coupon_reason = 2131297976;
        item_lib_coupon_root = 2131297977;
        item_lib_coupon_time = 2131297978;
        item_lib_coupon_unit_before = 2131297979;
        item_lib_coupon_unit_end = 2131297980;
        item_lib_coupon_use = 2131297981;
        item_lib_emergency_dec = 2131297982;
        item_lib_emergency_dec_layout = 2131297983;
        item_lib_emergency_name = 2131297984;
        item_lib_emergency_phone = 2131297985;
        item_lib_emergency_root = 2131297986;
        item_lib_member_buy = 2131297990;
        item_lib_member_des = 2131297991;
        item_lib_member_down = 2131297992;
        item_lib_member_first = 2131297993;
        item_lib_member_name = 2131297994;
        item_lib_member_price = 2131297995;
        item_lib_member_ticket = 2131297996;
        item_lib_normal_buy = 2131298003;
        item_lib_normal_price = 2131298004;
        item_lib_notice_content = 2131298005;
        item_lib_notice_time = 2131298006;
        item_lib_notice_title = 2131298007;
        item_member_card_bg = 2131298015;
        item_member_card_date = 2131298016;
        item_member_card_most = 2131298017;
        item_member_card_name = 2131298018;
        item_member_card_number = 2131298019;
        item_member_card_price = 2131298020;
        item_member_card_warn = 2131298021;
        item_member_info_layout = 2131298022;
        item_member_info_name = 2131298023;
        item_member_list_bg = 2131298024;
        item_member_list_card_price = 2131298025;
        item_member_list_check = 2131298026;
        item_member_list_dis_price = 2131298027;
        item_member_list_name = 2131298028;
        item_member_list_rights = 2131298029;
        item_member_rights_bg = 2131298030;
        item_member_rights_intro = 2131298031;
        item_member_rights_name = 2131298032;
        item_member_rights_price = 2131298033;
        item_member_rights_unit = 2131298034;
        item_passenger_delete = 2131298115;
        item_passenger_edit = 2131298116;
        item_passenger_layout = 2131298117;
        item_passenger_list_line = 2131298119;
        item_passenger_name = 2131298120;
        item_passenger_self = 2131298125;
        item_passenger_type = 2131298126;
        // iv_grid_advent = 2131298252, iv_light = 2131298271 and iv_scan_back = 2131298291 are far
        // apart, with no field of this class in the gaps between them.
        iv_grid_advent = 2131298252;
        iv_light = 2131298271;
        iv_scan_back = 2131298291;
        layout_contact_checked_child = 2131298328;
        lib_add_child_close = 2131298353;
        lib_add_child_recycler = 2131298354;
        lib_add_emergency_ensure = 2131298356;
        lib_add_emergency_line = 2131298357;
        lib_add_emergency_name = 2131298358;
        lib_add_emergency_phone = 2131298359;
        lib_add_emergency_share = 2131298360;
        lib_add_emergency_share_title = 2131298361;
        lib_add_emergency_time = 2131298362;
        lib_add_emergency_title = 2131298363;
        lib_coupon_choice_no_data = 2131298364;
        lib_coupon_choice_recycle = 2131298365;
        lib_coupon_choice_title = 2131298366;
        lib_coupon_no_data = 2131298367;
        lib_coupon_recommend = 2131298368;
        lib_coupon_recommend_buy = 2131298369;
        lib_coupon_recommend_buy_bottom = 2131298370;
        lib_coupon_recommend_buy_top = 2131298371;
        lib_coupon_recommend_title = 2131298372;
        lib_coupon_recommend_title_bottom = 2131298373;
        lib_coupon_recommend_title_top = 2131298374;
        lib_coupon_recommend_when_has_data = 2131298375;
        lib_coupon_recommend_when_no_data = 2131298376;
        lib_coupon_recycle = 2131298377;
        lib_coupon_rule = 2131298378;
        lib_fragment_container = 2131298379;
        lib_pdf_title = 2131298380;
        lib_pdf_web_view = 2131298381;
        line_contact_checked = 2131298384;
        login_lib_change_new_pwd = 2131298407;
        login_lib_change_new_pwd_again = 2131298408;
        login_lib_change_old_pwd = 2131298409;
        login_lib_change_password_next = 2131298410;
        login_lib_change_password_title = 2131298411;
        login_lib_code_phone = 2131298412;
        login_lib_code_time = 2131298413;
        login_lib_code_time_tip = 2131298414;
        login_lib_code_title = 2131298415;
        login_lib_code_verify = 2131298416;
        login_lib_password_code = 2131298417;
        login_lib_password_edit = 2131298418;
        login_lib_password_forget = 2131298419;
        login_lib_password_next = 2131298420;
        login_lib_password_title = 2131298421;
        login_lib_phone_edit = 2131298422;
        login_lib_phone_next = 2131298423;
        login_lib_phone_title = 2131298424;
        login_lib_register_phone = 2131298425;
        login_lib_secret = 2131298426;
        login_lib_set_password_edit = 2131298427;
        login_lib_set_password_next = 2131298428;
        login_lib_set_password_text = 2131298429;
        login_lib_set_password_title = 2131298430;
        login_protocol_secret_icon = 2131298431;
        login_protocol_secret_text = 2131298432;
        mask_overlay = 2131298564;
        member_right_image = 2131298589;
        member_right_text_1 = 2131298590;
        member_right_text_2 = 2131298591;
        member_right_title = 2131298592;
        member_shift_list = 2131298593;
        notice_ticket_title = 2131298727;
        notice_ticket_web_view = 2131298728;
        passenger_add_button = 2131299134;
        passenger_add_recycle_view = 2131299135;
        passenger_title = 2131299136;
        popup_add_child_layout = 2131299188;
        popup_add_child_root = 2131299189;
        popup_base_carry_block = 2131299190;
        popup_base_carry_close = 2131299191;
        popup_base_carry_contact = 2131299192;
        popup_base_carry_count = 2131299193;
        popup_base_carry_ensure = 2131299194;
        popup_base_carry_icon = 2131299195;
        popup_base_carry_name = 2131299196;
        popup_base_carry_root = 2131299197;
        popup_base_carry_title = 2131299198;
        popup_contact_bg = 2131299300;
        popup_contact_cancel = 2131299301;
        popup_contact_ensure = 2131299302;
        popup_contact_layout = 2131299303;
        popup_contact_list = 2131299304;
        popup_evaluate_cancel = 2131299316;
        popup_evaluate_layout = 2131299317;
        popup_evaluate_recycler = 2131299318;
        popup_evaluate_result = 2131299319;
        popup_evaluate_result_img = 2131299320;
        popup_evaluate_result_tip = 2131299321;
        popup_evaluate_result_title = 2131299322;
        popup_evaluate_root = 2131299323;
        popup_evaluate_submit = 2131299324;
        popup_evaluate_submit_layout = 2131299325;
        popup_image_dot = 2131299336;
        popup_image_pager = 2131299339;
        popup_member_card_bg = 2131299354;
        popup_member_card_ensure = 2131299355;
        popup_member_card_protocol = 2131299356;
        popup_member_card_protocol_layout = 2131299357;
        popup_member_close = 2131299358;
        popup_member_recycler = 2131299359;
        popup_prefect_cancel = 2131299403;
        popup_prefect_close = 2131299404;
        popup_prefect_ensure = 2131299405;
        popup_push_cancel = 2131299411;
        popup_safe_tel = 2131299428;
        popup_safe_tel_layout = 2131299429;
        popup_safe_text = 2131299430;
        popup_safe_text_layout = 2131299431;
        popup_safe_text_right = 2131299432;
        popup_safe_text_title = 2131299433;
        popup_secret_cancel = 2131299439;
        popup_secret_code = 2131299441;
        popup_secret_ensure = 2131299442;
        popup_secret_phone = 2131299445;
        popup_secret_send = 2131299447;
        protocol_ticket_no = 2131299528;
        protocol_ticket_recycler = 2131299529;
        protocol_ticket_title = 2131299530;
        rv_grid_advert = 2131299603;
        // scan_frame = 2131299616 fills the single slot between the inline scale = 2131299615 and
        // screen = 2131299617 ("scal" < "scan" < "scre").
        scan_frame = 2131299616;
        surface_view = 2131299851;
        test = 2131299901;
        test1 = 2131299902;
        test2 = 2131299903;
        test_bottom_banner = 2131299904;
        test_menu = 2131299905;
        test_top_banner = 2131299906;
        ticket_coupon_member_button = 2131299944;
        ticket_coupon_member_button_layout = 2131299945;
        ticket_coupon_member_dec = 2131299946;
        ticket_coupon_member_layout = 2131299947;
        ticket_coupon_member_tip_layout = 2131299948;
        ticket_coupon_member_title = 2131299949;
        ticket_coupon_member_top = 2131299950;
        ticket_coupon_not_used = 2131299951;
        // tv_light = 2131300330 lands between the inline tv_5 = 2131300269 and tv_prompt =
        // 2131300371. tv_tip = 2131300437 follows the inline tv_tag = 2131300433.
        tv_light = 2131300330;
        tv_tip = 2131300437;
        widget_advent_img = 2131300636;
        widget_advent_layout = 2131300637;
        widget_banner_view = 2131300639;
        widget_car_evaluate_name = 2131300644;
        widget_car_evaluate_star = 2131300645;
        widget_car_evaluate_tab = 2131300646;
        widget_car_evaluate_tab_fix = 2131300647;
        widget_star_detail = 2131300734;
        widget_star_title = 2131300735;
        // widget_star_view = 2131300736 is the highest value assigned in this block. The inline
        // widget_step_count = 2131300737 takes the next number.
        widget_star_view = 2131300736;
    }

    /**
     * Being private, this constructor can be called only from inside the class, and nothing here
     * calls it, so no instance is created. Every member is static, so an instance would carry no
     * state.
     */
    private R$id() {
    }
}
