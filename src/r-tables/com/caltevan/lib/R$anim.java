/*
 * Holds the int IDs of the app's animation resources, one public static final field per resource
 * name. Each value follows the platform's 0xPPTTEEEE layout: a package byte of 0x7f, a type byte
 * of 0x01 shared by every field here, and a 16-bit entry index. Values rise in field order but
 * skip indices in several places, so an ID can't be worked out from its neighbours and must be
 * read by field name.
 */
package com.caltevan.lib;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it.
 * A changed value here reaches those classes only after they are recompiled.
 */
public final class R$anim {
  /**
   * As a worked example, 0x7f010000 splits into package 0x7f, type 0x01 and entry 0. The next
   * field, abc_fade_out, holds entry 1.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  /**
   * The entry index jumps from 0x0b to 0x0d here. Adding 1 to abc_tooltip_exit therefore gives
   * 0x7f01000c, which no field in this class holds, not this ID.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000d;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000e;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01000f;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010010;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010011;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010012;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010013;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010014;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010015;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010016;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010017;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010018;

  /**
   * Another gap: after entry 0x18, indices 0x19 to 0x1c are not taken by any field, and this one
   * starts at 0x1d.
   */
  public static final int design_bottom_sheet_slide_in = 0x7f01001d;

  public static final int design_bottom_sheet_slide_out = 0x7f01001e;

  public static final int design_snackbar_in = 0x7f01001f;

  public static final int design_snackbar_out = 0x7f010020;

  /**
   * Entries 0x21 and 0x22 are skipped before this field, and 0x24 to 0x26 after it.
   */
  public static final int fragment_fast_out_extra_slow_in = 0x7f010023;

  public static final int linear_indeterminate_line1_head_interpolator = 0x7f010027;

  public static final int linear_indeterminate_line1_tail_interpolator = 0x7f010028;

  public static final int linear_indeterminate_line2_head_interpolator = 0x7f010029;

  public static final int linear_indeterminate_line2_tail_interpolator = 0x7f01002a;

  public static final int m3_bottom_sheet_slide_in = 0x7f01002b;

  public static final int m3_bottom_sheet_slide_out = 0x7f01002c;

  public static final int m3_motion_fade_enter = 0x7f01002d;

  public static final int m3_motion_fade_exit = 0x7f01002e;

  public static final int m3_side_sheet_slide_in = 0x7f01002f;

  public static final int m3_side_sheet_slide_out = 0x7f010030;

  /**
   * Indices 0x31 and 0x32 sit between m3_side_sheet_slide_out and this field without a name in
   * this class.
   */
  public static final int mtrl_bottom_sheet_slide_in = 0x7f010033;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010034;

  public static final int mtrl_card_lowers_interpolator = 0x7f010035;

  public static final int pick_dialog_in = 0x7f010036;

  public static final int pick_dialog_out = 0x7f010037;

  public static final int top_to_bottom_anim_enter = 0x7f010038;

  public static final int top_to_bottom_anim_out = 0x7f010039;

  public static final int vertical_in = 0x7f01003a;

  public static final int vertical_none = 0x7f01003b;

  public static final int vertical_out = 0x7f01003c;

  /**
   * The constructor is private and nothing here calls it, so the class is never instantiated and
   * serves only as a namespace for its constants.
   */
  private R$anim() {}
}
