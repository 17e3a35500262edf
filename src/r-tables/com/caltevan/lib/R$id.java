/*
 * Holds a fixed table of named int ids that other code reads by field name; the class has no
 * behaviour beyond storing them. Two kinds of field share one numeric sequence. Fields given their
 * number in the declaration are compile-time constants. Fields declared blank get their number in
 * the static block at the end, when the class is first initialized. No value is computed from
 * another field, so no call order is needed: the JVM runs the static block before the first read
 * of any blank field.
 */
package com.caltevan.lib;

/**
 * The class is final, so no subclass can add or hide ids, and every member is static, so all
 * access goes through the class name.
 */
public final class R$id {
    /**
     * BOTTOM_END and BOTTOM_START have constant-expression initializers. Javac therefore copies
     * 2131296257 and 2131296258 into every class that reads them, instead of loading this class.
     * Changing either number here leaves classes compiled earlier with the old value until they
     * are rebuilt too.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;

    /**
     * The upper-case names come first and the numbers carry straight on from them. BOTTOM_START is
     * 2131296258 and this field is 2131296259, one higher, with the next three BaseQuickAdapter_
     * fields taking 2131296260 to 2131296262.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;

    public static final int BaseQuickAdapter_dragging_support = 2131296260;

    public static final int BaseQuickAdapter_swiping_support = 2131296261;

    public static final int BaseQuickAdapter_viewholder_support = 2131296262;

    /**
     * NO_DEBUG jumps from 2131296262 to 2131296266, skipping three numbers that no field in this
     * class holds. Because gaps like this exist, code must not find one id by adding an offset to
     * another; only comparison for equality is meaningful.
     */
    public static final int NO_DEBUG = 2131296266;

    public static final int SHOW_ALL = 2131296268;

    public static final int SHOW_PATH = 2131296269;

    public static final int SHOW_PROGRESS = 2131296270;

    public static final int TOP_END = 2131296272;

    public static final int TOP_START = 2131296273;

    /**
     * accelerate at 2131296284 is a step of 11 past TOP_START at 2131296273. The distance between
     * two ids carries nothing a caller may rely on.
     */
    public static final int accelerate = 2131296284;

    public static final int accessibility_action_clickable_span = 2131296285;

    /**
     * The accessibility_custom_action_N fields are numbered in the text order of their names, not
     * by N. _0 is 2131296286 and _1 is 2131296287; then _10 to _19 take 2131296288 to 2131296297
     * before _2 gets 2131296298. Code that picks one of these by index must use the field by name
     * or build an array of them. _0 plus 2 gives 2131296288, which is _10, not _2.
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
     * After _2 come _20 to _29 at 2131296299 to 2131296308, then _3, _30 and _31 at 2131296309 to
     * 2131296311, and finally _4 to _9 at 2131296312 to 2131296317. The 32 fields _0 to _31 thus
     * fill the 32 numbers 2131296286 to 2131296317 exactly once each, only in a shuffled order.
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
     * actionDown, actionDownUp and actionUp take 2131296318 to 2131296320, carrying on directly
     * from accessibility_custom_action_9 at 2131296317.
     */
    public static final int actionDown = 2131296318;

    public static final int actionDownUp = 2131296319;

    public static final int actionUp = 2131296320;

    /**
     * The action_bar through action_text fields form an unbroken run from 2131296321 to
     * 2131296337. actions follows at 2131296338, and activity_chooser_view_content skips
     * 2131296339 to land on 2131296340.
     */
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

    public static final int actions = 2131296338;

    public static final int activity_chooser_view_content = 2131296340;

    /**
     * add at 2131296344 and alertTitle at 2131296391 are 47 apart. Steps of this size occur
     * throughout the table and say nothing about how the fields relate.
     */
    public static final int add = 2131296344;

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

    public static final int auto = 2131296438;

    public static final int autoComplete = 2131296439;

    public static final int autoCompleteToEnd = 2131296440;

    public static final int autoCompleteToStart = 2131296441;

    public static final int barrier = 2131296446;

    public static final int baseline = 2131296455;

    public static final int beginning = 2131296457;

    public static final int bestChoice = 2131296458;

    public static final int blocking = 2131296459;

    /**
     * bottom, bottom_sheet and bounce are 2131296462 to 2131296464. buttonPanel then jumps 192 to
     * 2131296656, leaving room that the blank calendar_ fields below fill.
     */
    public static final int bottom = 2131296462;

    public static final int bottom_sheet = 2131296463;

    public static final int bounce = 2131296464;

    public static final int buttonPanel = 2131296656;

    /**
     * calendar_after has no initializer, so it is a blank final set in the static block and is not
     * a constant expression. Reading it triggers this class's static initializer on first use. It
     * also cannot be a case label in a switch or an annotation element value, so code that
     * branches on it has to compare with if/else.
     */
    public static final int calendar_after;

    public static final int calendar_after_icon;

    public static final int calendar_after_layout;

    public static final int calendar_before;

    public static final int calendar_before_icon;

    public static final int calendar_before_layout;

    public static final int calendar_date;

    public static final int calendar_date_icon;

    public static final int calendar_date_layout;

    /**
     * The static block gives the ten calendar_ fields 2131296658 to 2131296668, leaving out
     * 2131296667. In value they sit between buttonPanel at 2131296656 and callMeasure at
     * 2131296671, just as they do in declaration order, though their numbers are written
     * elsewhere.
     */
    public static final int calendar_recycler;

    /**
     * callMeasure is a constant again. A class that reads both callMeasure and calendar_recycler
     * holds the first as a literal in its own bytecode but fetches the second from this class at
     * run time. Rebuilding only this class would therefore change what that reader sees for the
     * second field alone.
     */
    public static final int callMeasure = 2131296671;

    public static final int cancel_button = 2131296677;

    public static final int carryVelocity = 2131296803;

    public static final int center = 2131296813;

    public static final int centerCrop = 2131296814;

    public static final int centerInside = 2131296815;

    public static final int center_horizontal = 2131296816;

    public static final int center_vertical = 2131296818;

    public static final int chain = 2131296819;

    public static final int chain2 = 2131296820;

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

    public static final int constraint = 2131297060;

    public static final int container = 2131297068;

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

    /**
     * custom_toast_text is blank and receives 2131297137 in the static block, which places it
     * between customPanel at 2131297136 and cut at 2131297138.
     */
    public static final int custom_toast_text;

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
    public static final int dialog_button = 2131297156;
    /**
     * dialog_text through dialog_text_title are six blank finals given 2131297157 to 2131297162 in
     * order, right after dialog_button at 2131297156. A new blank field needs both a declaration
     * here and exactly one assignment in the static block. Javac rejects the class if the
     * assignment is missing or appears twice.
     */
    public static final int dialog_text;
    public static final int dialog_text_close;
    public static final int dialog_text_left;
    public static final int dialog_text_line;
    public static final int dialog_text_right;
    public static final int dialog_text_title;
    /**
     * disableHome at 2131297175 is 13 above dialog_text_title at 2131297162.
     */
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
    /**
     * edit_lib_text_view gets 2131297195 in the static block. That is one above edge at 2131297194
     * and three below edit_query at 2131297198.
     */
    public static final int edit_lib_text_view;
    public static final int edit_query = 2131297198;
    public static final int elastic = 2131297199;
    public static final int embed = 2131297200;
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
    public static final int gone = 2131297260;
    public static final int group_divider = 2131297324;
    public static final int header_title = 2131297341;
    public static final int home = 2131297382;
    public static final int homeAsUp = 2131297383;
    public static final int honorRequest = 2131297384;
    public static final int horizontal = 2131297385;
    public static final int horizontal_only = 2131297386;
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
    public static final int invisible = 2131297684;
    public static final int inward = 2131297685;
    public static final int italic = 2131297687;

    /**
     * item_calendar through item_calendar_root are five blank finals with the consecutive values
     * 2131297797 to 2131297801. The nearest constant before them is italic at 2131297687.
     */
    public static final int item_calendar;

    public static final int item_calendar_date;

    public static final int item_calendar_festival;

    public static final int item_calendar_price;

    public static final int item_calendar_root;

    /**
     * item_choice_line is a constant, 2131297871, while item_choice_name beside it is blank and
     * gets 2131297872. The two kinds mix freely within one sequence, so neither the name nor the
     * value shows whether a field can be used where a constant expression is required; only its
     * declaration does.
     */
    public static final int item_choice_line = 2131297871;

    public static final int item_choice_name;

    public static final int item_fix_text;

    /**
     * item_lib_calendar_month and item_lib_calendar_month_recycler get 2131297960 and 2131297961
     * in the static block.
     */
    public static final int item_lib_calendar_month;

    public static final int item_lib_calendar_month_recycler;

    public static final int item_lib_map_main_text;

    public static final int item_lib_more_close;

    public static final int item_lib_more_layout;

    public static final int item_lib_more_recycler;

    public static final int item_lib_more_root;

    /**
     * item_lib_tab_icon, item_lib_tab_mark and item_lib_tab_title get the three consecutive values
     * 2131298008 to 2131298010.
     */
    public static final int item_lib_tab_icon;

    public static final int item_lib_tab_mark;

    public static final int item_lib_tab_title;

    public static final int item_month;

    /**
     * item_touch_helper_previous_elevation is a constant at 2131298236, a step of 201 above the
     * blank item_month at 2131298035.
     */
    public static final int item_touch_helper_previous_elevation = 2131298236;

    public static final int jumpToEnd = 2131298319;

    public static final int jumpToStart = 2131298320;

    public static final int labeled = 2131298322;

    public static final int layout = 2131298323;

    public static final int left = 2131298350;

    public static final int leftToRight = 2131298351;

    public static final int legacy = 2131298352;

    /**
     * line1 is 2131298382 and line3 is 2131298383, adjacent numbers even though the names skip a
     * digit; this class has no line2 field.
     */
    public static final int line1 = 2131298382;

    public static final int line3 = 2131298383;

    public static final int linear = 2131298385;

    public static final int listMode = 2131298386;

    public static final int list_item = 2131298387;

    /**
     * The three load_more_ fields take 2131298399 to 2131298401, and loading, loading_progress and
     * loading_text continue the run to 2131298404.
     */
    public static final int load_more_load_end_view = 2131298399;

    public static final int load_more_load_fail_view = 2131298400;

    public static final int load_more_loading_view = 2131298401;

    public static final int loading = 2131298402;

    public static final int loading_progress = 2131298403;

    public static final int loading_text = 2131298404;

    /**
     * m3_side_sheet, mainPanel and mainView are 2131298434 to 2131298436. main_tab_layout and
     * main_tab_pager then jump to 2131298448 and 2131298449.
     */
    public static final int m3_side_sheet = 2131298434;

    public static final int mainPanel = 2131298435;

    public static final int mainView = 2131298436;

    public static final int main_tab_layout = 2131298448;

    public static final int main_tab_pager = 2131298449;

    public static final int marquee = 2131298563;

    public static final int masked = 2131298565;

    public static final int match_constraint = 2131298566;

    public static final int match_parent = 2131298567;

    /**
     * From match_parent at 2131298567, the twenty material_ fields down to material_value_index
     * run without a break from 2131298568 to 2131298587.
     */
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

    public static final int message = 2131298594;

    /**
     * message_red_point is blank and gets 2131298595 in the static block, one above message at
     * 2131298594.
     */
    public static final int message_red_point;

    public static final int middle = 2131298599;

    public static final int mini = 2131298600;

    public static final int month_grid = 2131298605;

    public static final int month_navigation_bar = 2131298606;

    public static final int month_navigation_fragment_toggle = 2131298607;

    public static final int month_navigation_next = 2131298608;

    public static final int month_navigation_previous = 2131298609;

    public static final int month_title = 2131298610;

    /**
     * motion_base is 2131298611. The mtrl_ fields below then start 31 higher and run unbroken from
     * 2131298642 to 2131298664, twenty-three values for twenty-three fields.
     */
    public static final int motion_base = 2131298611;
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
    /**
     * The six navigation_bar_item_ fields take 2131298667 to 2131298672, and
     * navigation_header_container follows at 2131298673.
     */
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
    /**
     * notify_lib_rect_icon is a constant, 2131298732, while notify_lib_rect_next and
     * notify_lib_rect_text below it are blank and get 2131298733 and 2131298734. The blank
     * np__numberpicker_input follows at 2131298735, just before the constant off at 2131298736.
     */
    public static final int notify_lib_rect_icon = 2131298732;
    public static final int notify_lib_rect_next;
    public static final int notify_lib_rect_text;
    public static final int np__numberpicker_input;
    public static final int off = 2131298736;
    public static final int on = 2131298737;
    public static final int onAttachStateChangeListener = 2131298738;
    public static final int onDateChanged = 2131298739;
    public static final int outline = 2131299122;
    public static final int outward = 2131299123;
    public static final int overshoot = 2131299124;
    public static final int packed = 2131299128;
    public static final int parallax = 2131299129;
    public static final int parent = 2131299130;
    public static final int parentPanel = 2131299131;
    public static final int parentRelative = 2131299132;
    public static final int parent_matrix = 2131299133;
    public static final int password_toggle = 2131299137;
    public static final int path = 2131299138;
    public static final int pathRelative = 2131299139;
    public static final int percent = 2131299161;

    /**
     * picker_cancel through picker_value_view are five blank finals at 2131299172 to 2131299176.
     * The constant pin comes next at 2131299177.
     */
    public static final int picker_cancel;

    public static final int picker_ensure;

    public static final int picker_root;

    public static final int picker_title;

    public static final int picker_value_view;

    public static final int pin = 2131299177;

    /**
     * The four popup_choice_ fields get 2131299296 to 2131299299 in the static block.
     */
    public static final int popup_choice_cancel;

    public static final int popup_choice_layout;

    public static final int popup_choice_list;

    public static final int popup_choice_root;

    /**
     * popup_image_close is 2131299335 and popup_image_icon is 2131299337, so 2131299336 is
     * skipped. popup_image_layout is 2131299338.
     */
    public static final int popup_image_close;

    public static final int popup_image_icon;

    public static final int popup_image_layout;

    public static final int popup_it_button;

    public static final int popup_it_close;

    public static final int popup_it_image;

    public static final int popup_it_layout;

    public static final int popup_it_text;

    public static final int popup_lib_calendar_cancel;

    /**
     * popup_lib_calendar_layout is a constant, 2131299346, set between the blank
     * popup_lib_calendar_cancel at 2131299345 and popup_lib_calendar_recycler at 2131299347.
     * Turning it into a blank final, or the reverse, changes which callers need recompiling, but
     * it leaves its number unchanged.
     */
    public static final int popup_lib_calendar_layout = 2131299346;

    public static final int popup_lib_calendar_recycler;

    /**
     * popup_permissions_layout is a constant at 2131299400. popup_permissions_text and
     * popup_permissions_title are blank at 2131299401 and 2131299402.
     */
    public static final int popup_permissions_layout = 2131299400;

    public static final int popup_permissions_text;

    public static final int popup_permissions_title;

    /**
     * popup_price_detail_list and popup_price_detail_tip get 2131299406 and 2131299407, and
     * popup_price_layout gets 2131299410, three further on.
     */
    public static final int popup_price_detail_list;

    public static final int popup_price_detail_tip;

    public static final int popup_price_layout;

    /**
     * The seven popup_text fields get 2131299464 to 2131299470. The constant popup_tip_layout at
     * 2131299477 is followed by the blank popup_tip_right, popup_tip_text and popup_tip_title at
     * 2131299478 to 2131299480.
     */
    public static final int popup_text;

    public static final int popup_text_close;

    public static final int popup_text_layout;

    public static final int popup_text_left;

    public static final int popup_text_line;

    public static final int popup_text_right;

    public static final int popup_text_title;

    public static final int popup_tip_layout = 2131299477;

    public static final int popup_tip_right;

    public static final int popup_tip_text;

    public static final int popup_tip_title;

    public static final int position = 2131299491;

    public static final int postLayout = 2131299492;

    public static final int pressed = 2131299500;

    /**
     * The four price_detail_ fields get 2131299520 to 2131299523 in the static block.
     * progress_circular is the constant at 2131299525.
     */
    public static final int price_detail_line;

    public static final int price_detail_name;

    public static final int price_detail_number;

    public static final int price_detail_price;

    public static final int progress_circular = 2131299525;

    public static final int progress_horizontal = 2131299526;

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

    public static final int select_dialog_listview = 2131299688;

    public static final int selected = 2131299689;

    public static final int selectedTextAlignCenter = 2131299690;

    public static final int selectedTextAlignLeft = 2131299691;

    public static final int selectedTextAlignRight = 2131299692;

    public static final int selection_type = 2131299693;

    /**
     * sharedValueSet and sharedValueUnset are the consecutive constants 2131299764 and 2131299765.
     */
    public static final int sharedValueSet = 2131299764;
    public static final int sharedValueUnset = 2131299765;

    public static final int shortcut = 2131299791;

    public static final int showCustom = 2131299792;

    public static final int showHome = 2131299793;

    public static final int showTitle = 2131299794;

    public static final int sin = 2131299795;

    public static final int skipped = 2131299797;

    public static final int slide = 2131299799;

    /**
     * slider_tab, slider_tab_layout and slider_tab_view_pager get 2131299802 to 2131299804.
     * snackbar_action at 2131299805 follows as a constant.
     */
    public static final int slider_tab;

    public static final int slider_tab_layout;

    public static final int slider_tab_view_pager;

    public static final int snackbar_action = 2131299805;

    public static final int snackbar_text = 2131299806;

    public static final int snap = 2131299807;

    public static final int south = 2131299809;

    public static final int spacer = 2131299810;

    public static final int special_effects_controller_view_tag = 2131299811;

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

    public static final int tabMode = 2131299853;

    /**
     * From tab_fix_recycler at 2131299859 to tab_widget_pager at 2131299874, the fourteen tab_
     * fields are all blank. Their numbers skip 2131299860 and 2131299870, and the constant
     * tag_accessibility_actions continues at 2131299875.
     */
    public static final int tab_fix_recycler;

    public static final int tab_layout;

    public static final int tab_lib_more_icon;

    public static final int tab_lib_more_indicator;

    public static final int tab_lib_more_mark;
    
    public static final int tab_lib_more_root;
    
    public static final int tab_lib_more_title;
    public static final int tab_line;

    public static final int tab_more_widget_bg;
    public static final int tab_pager;

    public static final int tab_widget_layout;

    public static final int tab_widget_more;

    public static final int tab_widget_more_layout;

    public static final int tab_widget_pager;

    /**
     * The tag_ constants run from 2131299875 to 2131299889 but skip 2131299879 and 2131299884.
     * They are thirteen values, not fifteen.
     */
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
     * text and text2 are adjacent at 2131299907 and 2131299908, and the three textAlign fields
     * continue to 2131299911.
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

    public static final int time = 2131300016;

    public static final int title = 2131300018;

    public static final int titleDividerNoCustom = 2131300019;

    /**
     * title_back is 2131300021. title_layout, title_menu, title_menu_text and title_message run
     * 2131300025 to 2131300028, the constant title_template is 2131300032, and the blank
     * title_text is 2131300033.
     */
    public static final int title_back;

    public static final int title_layout;

    public static final int title_menu;

    public static final int title_menu_text;

    public static final int title_message;

    public static final int title_template = 2131300032;

    public static final int title_text;

    /**
     * The four toast_ fields get 2131300036 to 2131300039 in the static block, two below the
     * constant top at 2131300041.
     */
    public static final int toast_im_icon;

    public static final int toast_im_text;

    public static final int toast_image_icon;

    public static final int toast_image_text;
    public static final int top = 2131300041;
    public static final int topPanel = 2131300042;
    public static final int touch_outside = 2131300044;
    /**
     * The transition_ constants and triangle run 2131300258 to 2131300263, and tv_0 picks up at
     * 2131300264.
     */
    public static final int transition_current_scene = 2131300258;
    public static final int transition_layout_save = 2131300259;
    public static final int transition_position = 2131300260;
    public static final int transition_scene_layoutid_cache = 2131300261;
    public static final int transition_transform = 2131300262;
    public static final int triangle = 2131300263;

    /**
     * tv_0 to tv_5 get the consecutive values 2131300264 to 2131300269, but all six are blank
     * finals. Each still has to be read by name, and none can be a switch case label.
     */
    public static final int tv_0;

    public static final int tv_1;

    public static final int tv_2;

    public static final int tv_3;

    public static final int tv_4;

    public static final int tv_5;

    /**
     * tv_prompt is a constant at 2131300371, between tv_5 at 2131300269 and the blank tv_search at
     * 2131300385.
     */
    public static final int tv_prompt = 2131300371;

    public static final int tv_search;

    public static final int tv_search_bg;

    public static final int tv_tag;

    public static final int unchecked = 2131300456;

    public static final int uniform = 2131300458;

    public static final int unlabeled = 2131300459;

    public static final int up = 2131300461;

    public static final int useLogo = 2131300473;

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

    /**
     * web_load_text is blank and gets 2131300632, between the constant
     * visible_removing_fragment_view_tag at 2131300630 and west at 2131300634.
     */
    public static final int web_load_text;

    public static final int west = 2131300634;

    public static final int widget_add_text;

    public static final int widget_button_tab_recycler;

    public static final int widget_check_icon;

    public static final int widget_check_layout;

    public static final int widget_check_left_layout;

    public static final int widget_check_text;

    public static final int widget_default_btn;

    public static final int widget_default_icon;

    public static final int widget_default_text;

    public static final int widget_edit_content;

    /**
     * widget_edit_layout is a constant, 2131300672, while widget_edit_content below 2131300671 and
     * widget_edit_next above 2131300673 are blank.
     */
    public static final int widget_edit_layout = 2131300672;

    public static final int widget_edit_next;

    public static final int widget_edit_root_layout;

    public static final int widget_edit_title;

    public static final int widget_frame_icon;

    public static final int widget_frame_text;

    public static final int widget_horizontal_calendar_tab_layout;

    public static final int widget_horizontal_calendar_view_pager;

    public static final int widget_image_edit_content;

    public static final int widget_image_edit_icon;

    public static final int widget_image_edit_root_layout;

    public static final int widget_label_content;

    public static final int widget_label_extra;

    public static final int widget_label_extra_layout;

    public static final int widget_label_layout;

    public static final int widget_label_next;

    public static final int widget_label_root;

    public static final int widget_label_text;

    /**
     * The eight widget_lib_captcha fields get 2131300691 to 2131300698, carrying on from
     * widget_label_text at 2131300690.
     */
    public static final int widget_lib_captcha;

    public static final int widget_lib_captcha_bar;

    public static final int widget_lib_captcha_delete;

    public static final int widget_lib_captcha_pic;

    public static final int widget_lib_captcha_refresh;

    public static final int widget_lib_captcha_succeed;

    public static final int widget_lib_captcha_succeed_text;

    public static final int widget_lib_captcha_tip;

    public static final int widget_lib_image_icon;

    public static final int widget_lib_image_layout;

    public static final int widget_lib_image_next;

    public static final int widget_lib_image_text;

    public static final int widget_lib_top_image_icon;

    /**
     * widget_lib_top_image_layout is a constant, 2131300704, set between the blank
     * widget_lib_top_image_icon at 2131300703 and widget_lib_top_image_text at 2131300705.
     */
    public static final int widget_lib_top_image_layout = 2131300704;

    public static final int widget_lib_top_image_text;

    public static final int widget_notify_icon;

    public static final int widget_notify_layout;

    public static final int widget_notify_text;

    /**
     * The eleven widget_price_ fields take 2131300714 to 2131300724 without a gap, and
     * widget_reduce_text follows at 2131300725.
     */
    public static final int widget_price_btn;

    public static final int widget_price_coupon;

    public static final int widget_price_coupon_text;

    public static final int widget_price_dec;

    public static final int widget_price_detail;

    public static final int widget_price_detail_text;

    public static final int widget_price_icon;

    public static final int widget_price_layout;

    public static final int widget_price_root;

    public static final int widget_price_text;

    public static final int widget_price_title;

    public static final int widget_reduce_text;

    public static final int widget_search_back;

    public static final int widget_search_bg;

    public static final int widget_search_cancel;

    public static final int widget_search_edit;

    public static final int widget_step_count;

    public static final int widget_switch_point;

    public static final int widget_switch_track;

    public static final int widget_tab_alter;

    public static final int widget_tab_icon;

    /**
     * widget_tab_layout is a constant at 2131300742, right after the blank widget_tab_alter and
     * widget_tab_icon at 2131300740 and 2131300741. widget_tab_text then jumps to 2131300747.
     */
    public static final int widget_tab_layout = 2131300742;

    public static final int widget_tab_text;

    public static final int widget_time_root;

    public static final int widget_time_text;

    public static final int widget_tip_text;

    /**
     * withText at 2131300755 is the first constant after the blank widget_tip_text at 2131300750.
     */
    public static final int withText = 2131300755;

    public static final int with_icon = 2131300756;

    public static final int withinBounds = 2131300757;

    public static final int wrap = 2131300758;

    public static final int wrap_content = 2131300759;

    public static final int wrap_content_constrained = 2131300760;

    /**
     * x_left and x_right, 2131300762 and 2131300763, are the largest values in this class.
     * wrap_content_constrained at 2131300760 comes before them, and 2131300761 is skipped.
     */
    public static final int x_left = 2131300762;

    public static final int x_right = 2131300763;

    /**
     * The private constructor keeps code outside the class from creating an instance, and nothing
     * inside creates one either.
     */
    private R$id() {
    }

    static {
        // Runs once, during class initialization, and gives each blank final exactly the one
        // assignment the language requires. No line reads another field, so reordering these
        // assignments changes no value. The constant fields are fixed before this block runs.
        calendar_after = 2131296658;
        calendar_after_icon = 2131296659;
        calendar_after_layout = 2131296660;
        calendar_before = 2131296661;
        calendar_before_icon = 2131296662;
        calendar_before_layout = 2131296663;
        calendar_date = 2131296664;
        calendar_date_icon = 2131296665;
        calendar_date_layout = 2131296666;
        calendar_recycler = 2131296668;
        custom_toast_text = 2131297137;
        dialog_text = 2131297157;
        dialog_text_close = 2131297158;
        dialog_text_left = 2131297159;
        dialog_text_line = 2131297160;
        dialog_text_right = 2131297161;
        dialog_text_title = 2131297162;
        edit_lib_text_view = 2131297195;
        // Moving a number from here into its field's declaration makes that field a constant, so
        // it can then serve as a switch case. That also copies the number into every caller at
        // compile time, and the line here must be deleted, or javac reports a second assignment.
        item_calendar = 2131297797;
        item_calendar_date = 2131297798;
        item_calendar_festival = 2131297799;
        item_calendar_price = 2131297800;
        item_calendar_root = 2131297801;
        item_choice_name = 2131297872;
        item_fix_text = 2131297901;
        item_lib_calendar_month = 2131297960;
        item_lib_calendar_month_recycler = 2131297961;
        item_lib_map_main_text = 2131297988;
        item_lib_more_close = 2131297998;
        item_lib_more_layout = 2131297999;
        item_lib_more_recycler = 2131298000;
        item_lib_more_root = 2131298001;
        item_lib_tab_icon = 2131298008;
        item_lib_tab_mark = 2131298009;
        item_lib_tab_title = 2131298010;
        item_month = 2131298035;
        message_red_point = 2131298595;
        notify_lib_rect_next = 2131298733;
        notify_lib_rect_text = 2131298734;
        np__numberpicker_input = 2131298735;
        picker_cancel = 2131299172;
        picker_ensure = 2131299173;
        picker_root = 2131299174;
        picker_title = 2131299175;
        picker_value_view = 2131299176;
        popup_choice_cancel = 2131299296;
        popup_choice_layout = 2131299297;
        popup_choice_list = 2131299298;
        popup_choice_root = 2131299299;
        popup_image_close = 2131299335;
        popup_image_icon = 2131299337;
        popup_image_layout = 2131299338;
        popup_it_button = 2131299340;
        popup_it_close = 2131299341;
        popup_it_image = 2131299342;
        popup_it_layout = 2131299343;
        popup_it_text = 2131299344;
        popup_lib_calendar_cancel = 2131299345;
        popup_lib_calendar_recycler = 2131299347;
        popup_permissions_text = 2131299401;
        popup_permissions_title = 2131299402;
        popup_price_detail_list = 2131299406;
        popup_price_detail_tip = 2131299407;
        popup_price_layout = 2131299410;
        popup_text = 2131299464;
        popup_text_close = 2131299465;
        popup_text_layout = 2131299466;
        popup_text_left = 2131299467;
        popup_text_line = 2131299468;
        popup_text_right = 2131299469;
        popup_text_title = 2131299470;
        popup_tip_right = 2131299478;
        popup_tip_text = 2131299479;
        popup_tip_title = 2131299480;
        price_detail_line = 2131299520;
        price_detail_name = 2131299521;
        price_detail_number = 2131299522;
        price_detail_price = 2131299523;
        slider_tab = 2131299802;
        slider_tab_layout = 2131299803;
        slider_tab_view_pager = 2131299804;
        tab_fix_recycler = 2131299859;
        tab_layout = 2131299861;
        tab_lib_more_icon = 2131299862;
        tab_lib_more_indicator = 2131299863;
        tab_lib_more_mark = 2131299864;
        tab_lib_more_root = 2131299865;
        tab_lib_more_title = 2131299866;
        tab_line = 2131299867;
        tab_more_widget_bg = 2131299868;
        tab_pager = 2131299869;
        tab_widget_layout = 2131299871;
        tab_widget_more = 2131299872;
        tab_widget_more_layout = 2131299873;
        tab_widget_pager = 2131299874;
        title_back = 2131300021;
        title_layout = 2131300025;
        title_menu = 2131300026;
        title_menu_text = 2131300027;
        title_message = 2131300028;
        title_text = 2131300033;
        toast_im_icon = 2131300036;
        toast_im_text = 2131300037;
        toast_image_icon = 2131300038;
        toast_image_text = 2131300039;
        // These six assignments give tv_0 to tv_5 one-step values from 2131300264 to 2131300269,
        // and tv_search and tv_search_bg follow at 2131300385 and 2131300386.
        tv_0 = 2131300264;
        tv_1 = 2131300265;
        tv_2 = 2131300266;
        tv_3 = 2131300267;
        tv_4 = 2131300268;
        tv_5 = 2131300269;
        tv_search = 2131300385;
        tv_search_bg = 2131300386;
        tv_tag = 2131300433;
        web_load_text = 2131300632;
        widget_add_text = 2131300635;
        widget_button_tab_recycler = 2131300643;
        widget_check_icon = 2131300654;
        widget_check_layout = 2131300655;
        widget_check_left_layout = 2131300656;
        widget_check_text = 2131300657;
        widget_default_btn = 2131300658;
        widget_default_icon = 2131300659;
        widget_default_text = 2131300660;
        widget_edit_content = 2131300671;
        widget_edit_next = 2131300673;
        widget_edit_root_layout = 2131300674;
        widget_edit_title = 2131300675;
        widget_frame_icon = 2131300677;
        widget_frame_text = 2131300678;
        widget_horizontal_calendar_tab_layout = 2131300679;
        widget_horizontal_calendar_view_pager = 2131300680;
        widget_image_edit_content = 2131300681;
        widget_image_edit_icon = 2131300682;
        widget_image_edit_root_layout = 2131300683;
        widget_label_content = 2131300684;
        widget_label_extra = 2131300685;
        widget_label_extra_layout = 2131300686;
        widget_label_layout = 2131300687;
        widget_label_next = 2131300688;
        widget_label_root = 2131300689;
        widget_label_text = 2131300690;
        widget_lib_captcha = 2131300691;
        widget_lib_captcha_bar = 2131300692;
        widget_lib_captcha_delete = 2131300693;
        widget_lib_captcha_pic = 2131300694;
        widget_lib_captcha_refresh = 2131300695;
        widget_lib_captcha_succeed = 2131300696;
        widget_lib_captcha_succeed_text = 2131300697;
        widget_lib_captcha_tip = 2131300698;
        widget_lib_image_icon = 2131300699;
        widget_lib_image_layout = 2131300700;
        widget_lib_image_next = 2131300701;
        widget_lib_image_text = 2131300702;
        widget_lib_top_image_icon = 2131300703;
        widget_lib_top_image_text = 2131300705;
        widget_notify_icon = 2131300706;
        widget_notify_layout = 2131300707;
        widget_notify_text = 2131300708;
        widget_price_btn = 2131300714;
        widget_price_coupon = 2131300715;
        widget_price_coupon_text = 2131300716;
        widget_price_dec = 2131300717;
        widget_price_detail = 2131300718;
        widget_price_detail_text = 2131300719;
        widget_price_icon = 2131300720;
        widget_price_layout = 2131300721;
        widget_price_root = 2131300722;
        widget_price_text = 2131300723;
        widget_price_title = 2131300724;
        widget_reduce_text = 2131300725;
        widget_search_back = 2131300728;
        widget_search_bg = 2131300729;
        widget_search_cancel = 2131300730;
        widget_search_edit = 2131300731;
        widget_step_count = 2131300737;
        widget_switch_point = 2131300738;
        widget_switch_track = 2131300739;
        widget_tab_alter = 2131300740;
        widget_tab_icon = 2131300741;
        widget_tab_text = 2131300747;
        widget_time_root = 2131300748;
        widget_time_text = 2131300749;
        // widget_tip_text, at 2131300750, is the largest value set in this block. Several
        // constants declared above, up to x_right at 2131300763, sit higher.
        widget_tip_text = 2131300750;
    }
}
