/*
 * Holds the integer IDs of the app's mipmap images, so code can pass a name such as icon_close to
 * resource-loading calls instead of a raw number. Each value follows the Android 0xPPTTEEEE
 * resource ID layout: package byte 0x7f, type byte 0x0e shared by every constant here, and a
 * 16-bit entry index. Names appear in ascending character order, and their values ascend with
 * them.
 */
package com.caltevan.base;

/**
 * Final with a private constructor, so it only groups static constants and can't be subclassed or
 * instantiated from outside.
 */
public final class R$mipmap {
  /**
   * The lowest ID here is 0x7f0e0000, which is 2131623936 in decimal (127 × 16777216 plus 14 ×
   * 65536). It is positive because the top byte 0x7f leaves the int sign bit clear.
   */
  public static final int base_blue_down_arrow = 0x7f0e0000;

  /**
   * Each field is static final with a constant initializer, so the Java compiler copies the number
   * into every class that reads it. A changed value reaches those callers only after they are
   * recompiled.
   */
  public static final int base_down_orange = 0x7f0e0001;

  public static final int base_grey_down = 0x7f0e0002;

  public static final int base_grey_next = 0x7f0e0003;

  public static final int base_grey_up = 0x7f0e0004;

  public static final int base_ic_light = 0x7f0e0005;

  public static final int base_member_bg_normal = 0x7f0e0006;

  public static final int base_member_bg_pass = 0x7f0e0007;

  public static final int base_member_checked = 0x7f0e0008;

  public static final int base_member_icon_1 = 0x7f0e0009;

  public static final int base_member_next = 0x7f0e000a;

  public static final int base_member_right_1 = 0x7f0e000b;

  public static final int base_member_right_2 = 0x7f0e000c;

  public static final int base_member_uncheck = 0x7f0e000d;

  public static final int base_no_secret = 0x7f0e000e;

  public static final int base_ocr = 0x7f0e000f;

  public static final int base_secret = 0x7f0e0010;

  public static final int base_white_back = 0x7f0e0011;

  public static final int base_white_warn = 0x7f0e0012;

  /**
   * The entry index jumps from 0x0012 to 0x0017. Values need not be contiguous, but each must
   * equal the index the packaged resource table gives this name, or the lookup resolves to another
   * image or to none.
   */
  public static final int car = 0x7f0e0017;

  /**
   * The index leaps from 0x0017 to 0x011e (23 to 286), the widest gap in this table.
   */
  public static final int center_marker_green = 0x7f0e011e;

  public static final int ic_launcher = 0x7f0e0122;

  /**
   * ic_ names sort before icon_ names because the underscore (0x5f) ranks below the letter o,
   * which is why ic_star_half (0x0128) comes before icon_all_tab (0x012b).
   */
  public static final int ic_star_filled = 0x7f0e0126;

  public static final int ic_star_filled_empty = 0x7f0e0127;

  public static final int ic_star_half = 0x7f0e0128;

  public static final int icon_all_tab = 0x7f0e012b;

  public static final int icon_back_black = 0x7f0e012c;

  public static final int icon_back_blue = 0x7f0e012d;

  public static final int icon_blue_edit = 0x7f0e0130;

  public static final int icon_cancel_account = 0x7f0e0131;

  public static final int icon_card_location = 0x7f0e0133;

  public static final int icon_carry_head = 0x7f0e0135;

  public static final int icon_change = 0x7f0e0136;

  public static final int icon_check_able = 0x7f0e0138;

  public static final int icon_check_normal = 0x7f0e013b;

  public static final int icon_check_unable = 0x7f0e013c;

  public static final int icon_checked = 0x7f0e013d;

  public static final int icon_checked_1 = 0x7f0e013e;

  public static final int icon_clear = 0x7f0e0140;

  public static final int icon_close = 0x7f0e0141;

  public static final int icon_close_grey = 0x7f0e0142;

  public static final int icon_default_page = 0x7f0e0146;

  /**
   * The string table also has an icon_delete, with value 0x7f110115. The differing type byte (0x0e
   * here, 0x11 there) keeps the two IDs apart, so callers must take the constant from the class
   * matching the resource type they load.
   */
  public static final int icon_delete = 0x7f0e0147;

  public static final int icon_down = 0x7f0e0148;

  public static final int icon_edit = 0x7f0e0149;

  public static final int icon_know = 0x7f0e0150;

  public static final int icon_loading = 0x7f0e0153;

  public static final int icon_more = 0x7f0e0154;

  public static final int icon_msg_blue = 0x7f0e0155;

  public static final int icon_msg_white = 0x7f0e0156;

  public static final int icon_next = 0x7f0e0157;

  public static final int icon_notify = 0x7f0e0158;

  public static final int icon_safe_slider_arrow = 0x7f0e015a;

  public static final int icon_safe_slider_refresh = 0x7f0e015b;

  public static final int icon_safe_slider_succeed = 0x7f0e015c;

  public static final int icon_search = 0x7f0e015d;

  public static final int icon_search_no = 0x7f0e015e;

  public static final int icon_uncheck = 0x7f0e016a;

  public static final int icon_up = 0x7f0e016b;

  public static final int icon_white_arrow = 0x7f0e016c;

  public static final int label_green_left = 0x7f0e016d;

  public static final int label_green_right = 0x7f0e016e;

  public static final int lib_coupon_bg = 0x7f0e016f;

  public static final int lib_coupon_icon = 0x7f0e0170;

  public static final int lib_coupon_rule = 0x7f0e0171;

  public static final int lib_emergency_name = 0x7f0e0172;

  public static final int lib_emergency_phone = 0x7f0e0173;

  public static final int lib_home_normal = 0x7f0e0174;

  public static final int lib_home_passed = 0x7f0e0175;

  public static final int lib_icon_add = 0x7f0e0176;

  public static final int lib_icon_add_1 = 0x7f0e0177;

  public static final int lib_icon_coupon_no = 0x7f0e0178;

  public static final int lib_icon_delete = 0x7f0e0179;

  public static final int lib_icon_notify = 0x7f0e017a;

  public static final int lib_icon_orange_notice = 0x7f0e017b;

  public static final int lib_icon_star_grey = 0x7f0e017c;

  public static final int lib_icon_star_orange = 0x7f0e017d;

  public static final int lib_icon_succeed = 0x7f0e017e;

  public static final int lib_icon_warn = 0x7f0e017f;

  public static final int lib_load_fail = 0x7f0e0180;

  public static final int lib_loading = 0x7f0e0181;

  public static final int lib_loading_blue = 0x7f0e0182;

  public static final int lib_loading_circol = 0x7f0e0183;

  public static final int lib_loading_circol_blue = 0x7f0e0184;

  public static final int lib_login_with_no_password = 0x7f0e0185;

  public static final int lib_main_ic_location = 0x7f0e0186;

  public static final int lib_next_orange = 0x7f0e0187;

  public static final int lib_next_white = 0x7f0e0188;

  public static final int lib_order_normal = 0x7f0e0189;

  public static final int lib_own_normal = 0x7f0e018a;

  public static final int lib_own_passed = 0x7f0e018b;

  public static final int lib_prefect_icon = 0x7f0e018c;

  public static final int lib_push_delete = 0x7f0e018d;

  public static final int lib_result_fail = 0x7f0e018e;

  public static final int lib_result_success = 0x7f0e018f;

  public static final int lib_share_location_icon = 0x7f0e0190;

  public static final int lib_warn_orange = 0x7f0e0191;

  /**
   * loading through loading_3 take consecutive indices 0x0192 to 0x0195, because a name with a
   * suffix sorts directly after its bare form.
   */
  public static final int loading = 0x7f0e0192;

  public static final int loading_1 = 0x7f0e0193;

  public static final int loading_2 = 0x7f0e0194;

  public static final int loading_3 = 0x7f0e0195;

  public static final int loading_blue = 0x7f0e0196;

  public static final int map_icon = 0x7f0e019f;

  public static final int map_notice_icon = 0x7f0e01a0;

  public static final int marker_green = 0x7f0e01a1;

  public static final int next_blue = 0x7f0e01a2;

  public static final int point_rect_icon = 0x7f0e01a6;

  public static final int pressing_contact = 0x7f0e01a7;

  /**
   * Private, so every member is reached statically, for example R$mipmap.icon_back_black.
   */
  private R$mipmap() {
  }
}
