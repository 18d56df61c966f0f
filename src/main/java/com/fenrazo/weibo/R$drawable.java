/*
 * Holds 1203 named int constants and nothing else: no state that changes, no logic, and no order
 * in which anything must be called, since code only reads the static fields. The names are in
 * ascending character order, and each value is exactly one more than the value before it. The
 * values run without gaps from 0x7f080007 to 0x7f0804b9, so no two constants share a value. All of
 * them are compile-time constants set from literals, so Java copies each value into every class
 * that reads it. Changing a number here therefore does not reach code that was built against the
 * old number until that code is rebuilt.
 */
package com.fenrazo.weibo;

/**
 * Declared final, and the only constructor is private, so the class cannot be subclassed or
 * instantiated. It serves purely as a namespace for the fields below. The '$' is an ordinary
 * identifier character in Java, so Java source that refers to this top-level type has to write
 * R$drawable exactly as declared here.
 */
public final class R$drawable {
  /**
   * This is the first and smallest value in the table. Any other constant equals 0x7f080007 plus
   * its zero-based position in the sorted list. For example, the constant in position 1 is
   * 0x7f080008. It sorts ahead of every abc_ name because '_' (0x5F) comes before 'b' (0x62).
   */
  public static final int a_border = 0x7f080007;

  /**
   * Starts a run of 86 abc_ names that ends at 0x7f08005d. The count comes from 0x5d - 0x08 + 1 =
   * 86. Every name sharing a prefix sits in one unbroken block of values like this one, so a range
   * check on this block selects exactly these names.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;

  public static final int abc_action_bar_item_background_material = 0x7f080009;

  public static final int abc_btn_borderless_material = 0x7f08000a;

  public static final int abc_btn_check_material = 0x7f08000b;

  public static final int abc_btn_check_material_anim = 0x7f08000c;

  /**
   * The zero-padded suffixes _000 and _015 have the same width, so character order agrees with
   * numeric order. That is why _000 gets 0x7f08000d and _015 gets the next value, 0x7f08000e.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;

  public static final int abc_btn_colored_material = 0x7f08000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f080010;

  public static final int abc_btn_radio_material = 0x7f080011;

  public static final int abc_btn_radio_material_anim = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080013;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080014;

  /**
   * Five-digit padding works the same way here: _00001 (0x7f080015) comes right before _00012
   * (0x7f080016). If the suffixes were unpadded, 12 would sort ahead of 1x and 2 would fall after
   * 12.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080016;

  public static final int abc_cab_background_internal_bg = 0x7f080017;

  public static final int abc_cab_background_top_material = 0x7f080018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080019;

  public static final int abc_control_background_material = 0x7f08001a;

  public static final int abc_dialog_material_background = 0x7f08001b;

  public static final int abc_edit_text_material = 0x7f08001c;

  public static final int abc_ic_ab_back_material = 0x7f08001d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001e;

  public static final int abc_ic_clear_material = 0x7f08001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080020;

  public static final int abc_ic_go_search_api_material = 0x7f080021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080022;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_menu_overflow_material = 0x7f080024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080025;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080027;

  public static final int abc_ic_search_api_material = 0x7f080028;

  /**
   * The star names sort by full text, so every _black_ size comes before any _half_ size, because
   * 'b' precedes 'h'. As a result, 16dp, 36dp and 48dp hold 0x29-0x2b, and the half variants hold
   * 0x2c-0x2e.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080029;

  public static final int abc_ic_star_black_36dp = 0x7f08002a;

  public static final int abc_ic_star_black_48dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002d;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002e;

  public static final int abc_ic_voice_search_api_material = 0x7f08002f;

  /**
   * The _dark and _light variants land next to each other because 'd' sorts before 'l'. Each light
   * value is its dark value plus one: 0x7f080030 and 0x7f080031 here. The same holds at 0x36/0x37
   * and at 0x3c/0x3d.
   */
  public static final int abc_item_background_holo_dark = 0x7f080030;

  public static final int abc_item_background_holo_light = 0x7f080031;

  public static final int abc_list_divider_material = 0x7f080032;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080033;

  public static final int abc_list_focused_holo = 0x7f080034;

  public static final int abc_list_longpressed_holo = 0x7f080035;

  public static final int abc_list_pressed_holo_dark = 0x7f080036;

  public static final int abc_list_pressed_holo_light = 0x7f080037;

  /**
   * Length has no bearing on placement. This long name falls between abc_list_pressed_holo_light
   * (0x37) and abc_list_selector_disabled_holo_dark (0x3a) because of its characters alone:
   * "selector_b" sorts before "selector_d".
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080038;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08003a;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003b;

  public static final int abc_list_selector_holo_dark = 0x7f08003c;

  public static final int abc_list_selector_holo_light = 0x7f08003d;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003e;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003f;

  public static final int abc_ratingbar_indicator_material = 0x7f080040;

  public static final int abc_ratingbar_material = 0x7f080041;

  public static final int abc_ratingbar_small_material = 0x7f080042;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080044;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080045;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080046;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080047;

  public static final int abc_seekbar_thumb_material = 0x7f080048;

  public static final int abc_seekbar_tick_mark_material = 0x7f080049;

  public static final int abc_seekbar_track_material = 0x7f08004a;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004b;

  public static final int abc_spinner_textfield_background_material = 0x7f08004c;

  public static final int abc_switch_thumb_material = 0x7f08004d;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004e;

  public static final int abc_tab_indicator_material = 0x7f08004f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080050;

  public static final int abc_text_cursor_material = 0x7f080051;

  /**
   * The three handle positions follow character order, left < middle < right. Each position is a
   * dark/light pair, which places the six names at consecutive values 0x52 through 0x57.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080052;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080054;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080056;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080057;

  /**
   * The textfield names follow every abc_text_ name because, after the shared "abc_text", '_'
   * (0x5F) sorts before 'f' (0x66). That is why the textfield block begins at 0x58.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;

  public static final int abc_textfield_search_material = 0x7f08005c;

  /**
   * This is the last of the abc_ block, at 0x7f08005d. The next name, account_bg_icon, gets 0x5e
   * because "abc" sorts before "acc" ('b' < 'c').
   */
  public static final int abc_vector_test = 0x7f08005d;

  /**
   * A name sorts directly ahead of any longer name that begins with it. So account_bg_icon is 0x5e
   * and account_bg_icon2 is 0x5f. account_icon comes third, at 0x60, because "bg" sorts before
   * "icon".
   */
  public static final int account_bg_icon = 0x7f08005e;

  public static final int account_bg_icon2 = 0x7f08005f;

  public static final int account_icon = 0x7f080060;

  public static final int ad_logo = 0x7f080061;

  public static final int add_attention_icon = 0x7f080062;

  public static final int add_guan = 0x7f080063;

  public static final int add_pic = 0x7f080064;

  /**
   * addimg sorts after add_attention_icon, add_guan and add_pic because '_' (0x5F) is lower than
   * 'i' (0x69). Names split by an underscore can end up apart from names joined without one, as
   * happens here at 0x62 through 0x65.
   */
  public static final int addimg = 0x7f080065;

  public static final int alipay = 0x7f080066;

  /**
   * Opens a 113-entry block sharing this prefix, from 0x7f080067 to 0x7f0800d7 (0xd7 - 0x67 + 1 =
   * 113). The block is contiguous, so its first and last values bound every member.
   */
  public static final int anythink_browser_close_icon = 0x7f080067;

  public static final int anythink_browser_left_icon = 0x7f080068;

  public static final int anythink_browser_refresh_icon = 0x7f080069;

  public static final int anythink_browser_right_icon = 0x7f08006a;

  public static final int anythink_browser_unleft_icon = 0x7f08006b;

  public static final int anythink_browser_unright_icon = 0x7f08006c;

  public static final int anythink_cm_backward_disabled = 0x7f08006d;

  public static final int anythink_cm_backward_nor = 0x7f08006e;

  public static final int anythink_cm_backward_selected = 0x7f08006f;

  public static final int anythink_cm_end_animation = 0x7f080070;

  public static final int anythink_cm_exits_nor = 0x7f080071;

  public static final int anythink_cm_exits_selected = 0x7f080072;

  public static final int anythink_cm_forward_disabled = 0x7f080073;

  public static final int anythink_cm_forward_nor = 0x7f080074;

  public static final int anythink_cm_forward_selected = 0x7f080075;

  public static final int anythink_cm_head = 0x7f080076;

  public static final int anythink_cm_highlight = 0x7f080077;

  public static final int anythink_cm_progress = 0x7f080078;

  public static final int anythink_cm_refresh_nor = 0x7f080079;

  public static final int anythink_cm_refresh_selected = 0x7f08007a;

  public static final int anythink_cm_tail = 0x7f08007b;

  /**
   * Inside a shared-prefix block the usual order still applies: cm_ names (0x6d-0x7b) come before
   * confirm_ (0x7c) and core_ (0x7d, 0x7e), because after "c" the letter 'm' precedes 'o'.
   */
  public static final int anythink_confirm_dialog_btn_cta = 0x7f08007c;

  public static final int anythink_core_icon_close = 0x7f08007d;

  public static final int anythink_core_loading = 0x7f08007e;

  public static final int anythink_expressad_alertview_bg = 0x7f08007f;

  public static final int anythink_expressad_alertview_cancel_bg = 0x7f080080;

  /**
   * The cancel background has a base name and _nor and _pressed variants at 0x80, 0x81 and 0x82.
   * The confirm trio repeats that pattern at 0x83-0x85. Selecting a variant by adding an offset to
   * the base only works because the suffixes happen to sort in this order.
   */
  public static final int anythink_expressad_alertview_cancel_bg_nor = 0x7f080081;

  public static final int anythink_expressad_alertview_cancel_bg_pressed = 0x7f080082;

  public static final int anythink_expressad_alertview_confirm_bg = 0x7f080083;

  public static final int anythink_expressad_alertview_confirm_bg_nor = 0x7f080084;

  public static final int anythink_expressad_alertview_confirm_bg_pressed = 0x7f080085;

  public static final int anythink_expressad_backward = 0x7f080086;

  public static final int anythink_expressad_exits = 0x7f080087;

  public static final int anythink_expressad_forward = 0x7f080088;

  public static final int anythink_expressad_progress_drawable = 0x7f080089;

  public static final int anythink_expressad_refresh = 0x7f08008a;

  public static final int anythink_myoffer_bg_banner = 0x7f08008b;

  public static final int anythink_myoffer_bg_banner_ad_choice = 0x7f08008c;

  public static final int anythink_myoffer_bg_bottom_banner = 0x7f08008d;

  public static final int anythink_myoffer_bg_btn_cta = 0x7f08008e;

  public static final int anythink_myoffer_bg_btn_cta_banner = 0x7f08008f;

  public static final int anythink_myoffer_bg_feedback_button = 0x7f080090;

  public static final int anythink_myoffer_bg_feedback_button_normal = 0x7f080091;

  /**
   * Here a longer name sorts between shorter ones: ..._normal (0x91), then ..._normal_half_screen
   * (0x92), then ..._pressed (0x93). The extension comes right after its prefix and before any
   * name that differs earlier, because "normal" sorts before "pressed".
   */
  public static final int anythink_myoffer_bg_feedback_button_normal_half_screen = 0x7f080092;

  public static final int anythink_myoffer_bg_feedback_button_pressed = 0x7f080093;

  public static final int anythink_myoffer_bg_feedback_dialog = 0x7f080094;

  public static final int anythink_myoffer_bg_feedback_submit = 0x7f080095;

  public static final int anythink_myoffer_bg_feedback_submit_normal = 0x7f080096;

  public static final int anythink_myoffer_bg_feedback_submit_pressed = 0x7f080097;

  public static final int anythink_myoffer_bg_feedback_textview = 0x7f080098;

  public static final int anythink_myoffer_bg_feedback_textview_color = 0x7f080099;

  public static final int anythink_myoffer_bg_feedback_textview_normal = 0x7f08009a;

  public static final int anythink_myoffer_bg_feedback_textview_pressed = 0x7f08009b;

  public static final int anythink_myoffer_btn_close = 0x7f08009c;

  public static final int anythink_myoffer_btn_close_pressed = 0x7f08009d;

  public static final int anythink_myoffer_feedback_dialog_close = 0x7f08009e;

  public static final int anythink_myoffer_full_screen_btn_video_mute = 0x7f08009f;

  /**
   * The half_screen_ names (0xa0 onward) sort after full_screen_ (0x9f) because 'h' comes after
   * 'f'. Related variants can sit apart, separated by every name that falls between them in
   * character order.
   */
  public static final int anythink_myoffer_half_screen_bg_feedback_button = 0x7f0800a0;

  public static final int anythink_myoffer_half_screen_bg_feedback_button_normal = 0x7f0800a1;

  public static final int anythink_myoffer_half_screen_bg_feedback_button_pressed = 0x7f0800a2;

  public static final int anythink_myoffer_half_screen_bg_feedback_normal = 0x7f0800a3;

  public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 0x7f0800a4;

  public static final int anythink_myoffer_half_screen_btn_video_mute = 0x7f0800a5;

  public static final int anythink_myoffer_half_screen_close = 0x7f0800a6;

  public static final int anythink_myoffer_half_screen_close_normal = 0x7f0800a7;

  public static final int anythink_myoffer_half_screen_close_pressed = 0x7f0800a8;

  /**
   * Matching pairs such as video_mute (0xa9) and video_no_mute (0xaa) stay next to each other only
   * because "mute" sorts just before "no_mute". The same holds at 0xb7/0xb8.
   */
  public static final int anythink_myoffer_half_screen_video_mute = 0x7f0800a9;

  public static final int anythink_myoffer_half_screen_video_no_mute = 0x7f0800aa;

  public static final int anythink_myoffer_loading = 0x7f0800ab;

  public static final int anythink_myoffer_splash_ad_bg = 0x7f0800ac;

  public static final int anythink_myoffer_splash_ad_bg_single = 0x7f0800ad;

  public static final int anythink_myoffer_splash_bg_btn_cta_asseblem = 0x7f0800ae;

  public static final int anythink_myoffer_splash_bg_btn_cta_single = 0x7f0800af;

  public static final int anythink_myoffer_splash_bg_skip_single = 0x7f0800b0;

  public static final int anythink_myoffer_splash_btn = 0x7f0800b1;

  public static final int anythink_myoffer_splash_land_bottom_bg = 0x7f0800b2;

  public static final int anythink_myoffer_splash_skip_bg = 0x7f0800b3;

  public static final int anythink_myoffer_splash_star = 0x7f0800b4;

  public static final int anythink_myoffer_splash_star_gray = 0x7f0800b5;

  public static final int anythink_myoffer_video_close = 0x7f0800b6;

  public static final int anythink_myoffer_video_mute = 0x7f0800b7;

  public static final int anythink_myoffer_video_no_mute = 0x7f0800b8;

  public static final int anythink_plugin_banner_ad_bg = 0x7f0800b9;

  public static final int anythink_plugin_banner_cta_bg = 0x7f0800ba;

  public static final int anythink_plugin_banner_icon_close = 0x7f0800bb;

  public static final int anythink_plugin_splash_ad_bg = 0x7f0800bc;

  public static final int anythink_plugin_splash_ad_logo = 0x7f0800bd;

  public static final int anythink_plugin_splash_btn = 0x7f0800be;

  public static final int anythink_plugin_splash_btn_bg = 0x7f0800bf;

  public static final int anythink_plugin_splash_default_bg = 0x7f0800c0;

  public static final int anythink_plugin_splash_skip_bg = 0x7f0800c1;

  public static final int anythink_plugin_splash_star = 0x7f0800c2;

  public static final int anythink_plugin_splash_star_gray = 0x7f0800c3;

  public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 0x7f0800c4;

  public static final int anythink_reward_close = 0x7f0800c5;

  public static final int anythink_reward_close_ec = 0x7f0800c6;

  public static final int anythink_reward_end_close_shape_oval = 0x7f0800c7;

  public static final int anythink_reward_end_land_shape = 0x7f0800c8;

  public static final int anythink_reward_end_pager_logo = 0x7f0800c9;

  public static final int anythink_reward_end_shape_oval = 0x7f0800ca;

  /**
   * The _cn and _en flags sit at consecutive values 0xcb and 0xcc ('c' < 'e'). Code that picks
   * between them can take either constant directly; nothing here maps a locale to a value.
   */
  public static final int anythink_reward_flag_cn = 0x7f0800cb;

  public static final int anythink_reward_flag_en = 0x7f0800cc;

  public static final int anythink_reward_notice = 0x7f0800cd;

  public static final int anythink_reward_shape_end_pager = 0x7f0800ce;

  public static final int anythink_reward_shape_progress = 0x7f0800cf;

  public static final int anythink_reward_sound_close = 0x7f0800d0;

  public static final int anythink_reward_sound_open = 0x7f0800d1;

  public static final int anythink_reward_user = 0x7f0800d2;

  public static final int anythink_reward_vast_end_close = 0x7f0800d3;

  public static final int anythink_reward_vast_end_ok = 0x7f0800d4;

  public static final int anythink_video_common_full_star = 0x7f0800d5;

  public static final int anythink_video_common_full_while_star = 0x7f0800d6;

  /**
   * Last member of the shared-prefix block, at 0x7f0800d7. The next name begins with "at", so it
   * follows at 0xd8, since 'n' sorts before 't' in the second letter.
   */
  public static final int anythink_video_common_half_star = 0x7f0800d7;

  public static final int atten_border = 0x7f0800d8;

  public static final int atten_icon = 0x7f0800d9;

  /**
   * attention_border (0xda) precedes attentioned_border (0xdb) because after "attention", '_'
   * (0x5F) is lower than 'e' (0x65).
   */
  public static final int attention_border = 0x7f0800da;

  public static final int attentioned_border = 0x7f0800db;

  public static final int author = 0x7f0800dc;

  public static final int author_border = 0x7f0800dd;

  public static final int avd_hide_password = 0x7f0800de;

  public static final int avd_show_password = 0x7f0800df;

  public static final int award_icon_bottom = 0x7f0800e0;

  public static final int award_icon_n = 0x7f0800e1;

  public static final int award_icon_s = 0x7f0800e2;

  public static final int award_video_icon = 0x7f0800e3;

  public static final int back_crad = 0x7f0800e4;

  public static final int back_cz = 0x7f0800e5;

  public static final int back_more = 0x7f0800e6;

  public static final int back_one = 0x7f0800e7;

  public static final int back_vide = 0x7f0800e8;

  public static final int background_circle = 0x7f0800e9;

  public static final int ban_icon = 0x7f0800ea;

  public static final int bank_massage = 0x7f0800eb;

  public static final int banner_open_vio_icon = 0x7f0800ec;

  /**
   * Numeric suffixes sort as text, so battery_100 (0xee) falls between battery_10 (0xed) and
   * battery_20 (0xef). Computing a constant from a charge level by arithmetic on these values
   * gives the wrong field, so select by name instead.
   */
  public static final int battery_10 = 0x7f0800ed;

  public static final int battery_100 = 0x7f0800ee;

  public static final int battery_20 = 0x7f0800ef;

  public static final int battery_50 = 0x7f0800f0;

  public static final int battery_80 = 0x7f0800f1;

  /**
   * Words sort after digits (0x30-0x39), so _charging (0xf2) and _full (0xf3) come after all the
   * numbered battery names, with charging first because 'c' < 'f'.
   */
  public static final int battery_charging = 0x7f0800f2;

  public static final int battery_full = 0x7f0800f3;

  /**
   * Character order puts 15dp before 5dp because '1' < '5'. The three bg_15dp_ names take
   * 0xf4-0xf6, and bg_5dp_left follows at 0xf7.
   */
  public static final int bg_15dp_top = 0x7f0800f4;

  public static final int bg_15dp_top_card = 0x7f0800f5;

  public static final int bg_15dp_top_white = 0x7f0800f6;

  public static final int bg_5dp_left = 0x7f0800f7;

  public static final int bg_5dp_top = 0x7f0800f8;

  public static final int bg_5dp_top_card = 0x7f0800f9;

  public static final int bg_card = 0x7f0800fa;

  public static final int bg_change_clarity_checked = 0x7f0800fb;

  public static final int bg_change_clarity_normal = 0x7f0800fc;

  public static final int bg_radius_4 = 0x7f0800fd;

  public static final int bg_retry = 0x7f0800fe;

  public static final int black_list_icon = 0x7f0800ff;

  public static final int bluees = 0x7f080100;

  /**
   * The same digit rule gives border_10dp_money 0x101, then border_15dp_money 0x102, then
   * border_5dp_4b 0x103. Within border_5dp_, the digit '4' sorts before any letter, so _4b comes
   * ahead of _black (0x104).
   */
  public static final int border_10dp_money = 0x7f080101;

  public static final int border_15dp_money = 0x7f080102;

  public static final int border_5dp_4b = 0x7f080103;

  public static final int border_5dp_black = 0x7f080104;

  /**
   * The base name comes first and its extensions follow: border_5dp_f5 0x105, then _f5_left 0x106,
   * then _f5_right 0x107 ('l' < 'r').
   */
  public static final int border_5dp_f5 = 0x7f080105;

  public static final int border_5dp_f5_left = 0x7f080106;

  public static final int border_5dp_f5_right = 0x7f080107;

  public static final int border_5dp_main = 0x7f080108;

  public static final int border_5dp_private = 0x7f080109;

  public static final int border_5dp_white = 0x7f08010a;

  public static final int border_5dp_white_window = 0x7f08010b;

  public static final int border_8dp_vip_n = 0x7f08010c;

  public static final int border_8dp_vip_s = 0x7f08010d;

  public static final int border_click_5dp = 0x7f08010e;

  public static final int border_empty_15dp = 0x7f08010f;

  /**
   * Suffix letters decide the order among same-prefix names: _s (0x110) precedes _vip (0x111).
   */
  public static final int border_full_15dp_s = 0x7f080110;

  public static final int border_full_15dp_vip = 0x7f080111;

  public static final int border_gold = 0x7f080112;

  public static final int border_gold_15dp = 0x7f080113;

  public static final int border_gold_5dp = 0x7f080114;

  public static final int border_gradient_15dp = 0x7f080115;

  public static final int border_gradient_15dp_black = 0x7f080116;

  public static final int border_gradient_15dp_white = 0x7f080117;

  public static final int border_gradient_400dp = 0x7f080118;

  public static final int border_left_5dp = 0x7f080119;

  public static final int border_mains_bg = 0x7f08011a;

  public static final int border_mains_bg_5dp = 0x7f08011b;

  public static final int border_red_bg_500dp = 0x7f08011c;

  public static final int border_red_bg_50dp = 0x7f08011d;

  public static final int border_tag_15dp = 0x7f08011e;

  public static final int border_timenum_15dp = 0x7f08011f;

  public static final int border_tip_15dp_n = 0x7f080120;

  public static final int border_tip_15dp_s = 0x7f080121;

  public static final int border_tip_5dp_n = 0x7f080122;

  public static final int border_tip_5dp_s = 0x7f080123;

  public static final int border_top_15dp = 0x7f080124;

  /**
   * broder_card follows border_top_15dp (0x124) at 0x125 because "bor" sorts before "bro". This
   * and the similarly spelled names nearby are separate identifiers with separate values, and
   * picking one in place of another still compiles.
   */
  public static final int broder_card = 0x7f080125;

  public static final int brow_icon = 0x7f080126;

  /**
   * A digit right after the underscore sorts ahead of every letter, so btn_6s takes 0x127 before
   * btn_alipay at 0x128.
   */
  public static final int btn_6s = 0x7f080127;

  public static final int btn_alipay = 0x7f080128;

  public static final int btn_bg_10dp_full_gray = 0x7f080129;

  public static final int btn_bg_15dp_empty_gray = 0x7f08012a;

  public static final int btn_bg_15dp_empty_main = 0x7f08012b;

  public static final int btn_bg_15dp_gray = 0x7f08012c;

  public static final int btn_bg_15dp_s_main = 0x7f08012d;

  public static final int btn_bg_5dp = 0x7f08012e;

  public static final int btn_bg_5dp_empty_gray = 0x7f08012f;

  public static final int btn_bg_5dp_empty_main = 0x7f080130;

  public static final int btn_bg_5dp_full_gray = 0x7f080131;

  public static final int btn_bg_5dp_n = 0x7f080132;

  public static final int btn_bg_5dp_s_main = 0x7f080133;

  /**
   * The next dozen names show the ordering in detail. The digit in btn_bod6 sorts ahead of 'e',
   * which puts btn_bod6, bod6s and bod6sp at 0x134-0x136, before bode1 (0x137). Among the boder
   * names, the digits compare as text, so 12 and 14 come before 5.
   */
  public static final int btn_bod6 = 0x7f080134;

  public static final int btn_bod6s = 0x7f080135;

  public static final int btn_bod6sp = 0x7f080136;

  public static final int btn_bode1 = 0x7f080137;

  public static final int btn_bode15 = 0x7f080138;

  public static final int btn_boder12 = 0x7f080139;

  public static final int btn_boder14 = 0x7f08013a;

  public static final int btn_boder5 = 0x7f08013b;

  public static final int btn_boder6 = 0x7f08013c;

  public static final int btn_boder9 = 0x7f08013d;

  /**
   * btn_bor takes 0x13e, after btn_boder9 ("bod" < "bor") and before btn_border1 at 0x13f, because
   * a prefix sorts ahead of its extension.
   */
  public static final int btn_bor = 0x7f08013e;

  public static final int btn_border1 = 0x7f08013f;

  public static final int btn_border_n = 0x7f080140;

  public static final int btn_border_n_5dp = 0x7f080141;

  public static final int btn_checkbox_checked_mtrl = 0x7f080142;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080143;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080144;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080145;

  public static final int btn_edit_bg_5dp = 0x7f080146;

  public static final int btn_exchange = 0x7f080147;

  public static final int btn_exchanges = 0x7f080148;

  public static final int btn_radio_off_mtrl = 0x7f080149;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08014a;

  public static final int btn_radio_on_mtrl = 0x7f08014b;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08014c;

  public static final int btn_save = 0x7f08014d;

  public static final int btn_task_bottom = 0x7f08014e;

  public static final int btn_task_top = 0x7f08014f;

  public static final int btn_vip = 0x7f080150;

  /**
   * The but_ names follow btn_ ('n' < 'u'). but_boder2 (0x153) comes before but_boder21 (0x154)
   * and but_boder22 (0x155): a shorter prefix first, then its extensions, then but_boder34
   * (0x156).
   */
  public static final int but_b = 0x7f080151;

  public static final int but_boder16 = 0x7f080152;

  public static final int but_boder2 = 0x7f080153;

  public static final int but_boder21 = 0x7f080154;

  public static final int but_boder22 = 0x7f080155;

  public static final int but_boder34 = 0x7f080156;

  public static final int but_boder5 = 0x7f080157;

  public static final int but_boder8 = 0x7f080158;

  /**
   * but_boders at 0x159 closes the but_ block. button_boder follows at 0x15a because, after "but",
   * the '_' in but_ sorts lower than the 't' in button.
   */
  public static final int but_boders = 0x7f080159;

  public static final int button_boder = 0x7f08015a;

  public static final int button_border = 0x7f08015b;

  public static final int cancellation_faile_icon = 0x7f08015c;

  public static final int cancellation_success_icon = 0x7f08015d;

  public static final int cancle = 0x7f08015e;

  public static final int card_back = 0x7f08015f;

  public static final int card_border = 0x7f080160;

  public static final int card_next = 0x7f080161;

  public static final int card_shadow = 0x7f080162;

  public static final int card_video_icon = 0x7f080163;

  public static final int center_border = 0x7f080164;

  public static final int channel_border = 0x7f080165;

  public static final int close = 0x7f080166;

  public static final int closse = 0x7f080167;

  /**
   * The _n and _s variants are adjacent (0x168 and 0x169), so the _s value is the _n value plus
   * one. That holds for a pair only when no other name sorts between the two suffixes.
   */
  public static final int collect_icon_n = 0x7f080168;

  public static final int collect_icon_s = 0x7f080169;

  public static final int comment = 0x7f08016a;

  public static final int copy_del_icon = 0x7f08016b;

  public static final int creation_yes = 0x7f08016c;

  /**
   * dating, dating2 and dating3 take consecutive values 0x16d-0x16f. Because the numbers are
   * single digits, their text order matches their numeric order.
   */
  public static final int dating = 0x7f08016d;

  public static final int dating2 = 0x7f08016e;

  public static final int dating3 = 0x7f08016f;

  public static final int del_icon = 0x7f080170;

  /**
   * Six names share this prefix, from 0x171 to 0x176. The two visibility names are adjacent, with
   * the _off variant second, since a name precedes its extensions.
   */
  public static final int design_bottom_navigation_item_background = 0x7f080171;

  public static final int design_fab_background = 0x7f080172;

  public static final int design_ic_visibility = 0x7f080173;

  public static final int design_ic_visibility_off = 0x7f080174;

  public static final int design_password_eye = 0x7f080175;

  public static final int design_snackbar_background = 0x7f080176;

  public static final int dialog_bg_15dp_top_white = 0x7f080177;

  public static final int dialog_loading = 0x7f080178;

  public static final int dialog_loading_img = 0x7f080179;

  public static final int dislike_icon = 0x7f08017a;

  public static final int disline = 0x7f08017b;

  public static final int dy_icon = 0x7f08017c;

  public static final int dy_local_bg = 0x7f08017d;

  public static final int dy_pay_15dp = 0x7f08017e;

  public static final int dy_pay_5dp = 0x7f08017f;

  public static final int dy_tag_5dp = 0x7f080180;

  public static final int edit_icon = 0x7f080181;

  public static final int element_border = 0x7f080182;

  public static final int error_game_icon = 0x7f080183;

  public static final int error_icon = 0x7f080184;

  public static final int error_like_icon = 0x7f080185;

  public static final int error_movie_icon = 0x7f080186;

  public static final int error_photo_icon = 0x7f080187;

  public static final int erwm = 0x7f080188;

  public static final int exchange_cancle = 0x7f080189;

  /**
   * Opens a 39-entry block that ends at 0x7f0801b0 (0x1b0 - 0x18a + 1 = 39). Within the block,
   * controls_ sorts before icon_ and icon_ before notification_, so one action such as play
   * appears at three separate values.
   */
  public static final int exo_controls_fastforward = 0x7f08018a;

  public static final int exo_controls_fullscreen_enter = 0x7f08018b;

  public static final int exo_controls_fullscreen_exit = 0x7f08018c;

  public static final int exo_controls_next = 0x7f08018d;

  public static final int exo_controls_pause = 0x7f08018e;

  public static final int exo_controls_play = 0x7f08018f;

  public static final int exo_controls_previous = 0x7f080190;

  public static final int exo_controls_repeat_all = 0x7f080191;

  public static final int exo_controls_repeat_off = 0x7f080192;

  /**
   * repeat_all, repeat_off and repeat_one sort by their suffixes ('a' < 'o', then "ff" < "ne"),
   * giving 0x191-0x193. The icon_ names repeat this order at 0x1a1-0x1a3.
   */
  public static final int exo_controls_repeat_one = 0x7f080193;

  public static final int exo_controls_rewind = 0x7f080194;

  public static final int exo_controls_shuffle_off = 0x7f080195;

  public static final int exo_controls_shuffle_on = 0x7f080196;

  public static final int exo_controls_vr = 0x7f080197;

  public static final int exo_edit_mode_logo = 0x7f080198;

  public static final int exo_icon_circular_play = 0x7f080199;

  public static final int exo_icon_fastforward = 0x7f08019a;

  public static final int exo_icon_fullscreen_enter = 0x7f08019b;

  public static final int exo_icon_fullscreen_exit = 0x7f08019c;

  public static final int exo_icon_next = 0x7f08019d;

  public static final int exo_icon_pause = 0x7f08019e;

  public static final int exo_icon_play = 0x7f08019f;

  public static final int exo_icon_previous = 0x7f0801a0;

  public static final int exo_icon_repeat_all = 0x7f0801a1;

  public static final int exo_icon_repeat_off = 0x7f0801a2;

  public static final int exo_icon_repeat_one = 0x7f0801a3;

  public static final int exo_icon_rewind = 0x7f0801a4;

  public static final int exo_icon_shuffle_off = 0x7f0801a5;

  public static final int exo_icon_shuffle_on = 0x7f0801a6;

  public static final int exo_icon_stop = 0x7f0801a7;

  public static final int exo_icon_vr = 0x7f0801a8;

  public static final int exo_notification_fastforward = 0x7f0801a9;

  public static final int exo_notification_next = 0x7f0801aa;

  public static final int exo_notification_pause = 0x7f0801ab;

  public static final int exo_notification_play = 0x7f0801ac;

  public static final int exo_notification_previous = 0x7f0801ad;

  public static final int exo_notification_rewind = 0x7f0801ae;

  public static final int exo_notification_small_icon = 0x7f0801af;

  public static final int exo_notification_stop = 0x7f0801b0;

  /**
   * Opens the face block: 167 names from face1 at 0x7f0801b1 to face99 at 0x7f080257. Character
   * order interleaves the numbers, so face1 + 1 is face10 (0x1b2), not face2. face2 sits 79
   * positions later, at 0x200. Counting emoji by adding to face1 therefore lands on the wrong
   * field.
   */
  public static final int face1 = 0x7f0801b1;

  public static final int face10 = 0x7f0801b2;

  /**
   * face100 through face109 sit between face10 (0x1b2) and face11 (0x1bd), because "face10" is a
   * prefix of each of them. Every face1N name is followed by its ten face1N0-face1N9 names in the
   * same way.
   */
  public static final int face100 = 0x7f0801b3;

  public static final int face101 = 0x7f0801b4;

  public static final int face102 = 0x7f0801b5;

  public static final int face103 = 0x7f0801b6;

  public static final int face104 = 0x7f0801b7;

  public static final int face105 = 0x7f0801b8;

  public static final int face106 = 0x7f0801b9;

  public static final int face107 = 0x7f0801ba;

  public static final int face108 = 0x7f0801bb;

  public static final int face109 = 0x7f0801bc;

  public static final int face11 = 0x7f0801bd;

  public static final int face110 = 0x7f0801be;

  public static final int face111 = 0x7f0801bf;

  public static final int face112 = 0x7f0801c0;

  public static final int face113 = 0x7f0801c1;

  public static final int face114 = 0x7f0801c2;

  public static final int face115 = 0x7f0801c3;

  public static final int face116 = 0x7f0801c4;

  public static final int face117 = 0x7f0801c5;

  public static final int face118 = 0x7f0801c6;

  public static final int face119 = 0x7f0801c7;

  public static final int face12 = 0x7f0801c8;

  public static final int face120 = 0x7f0801c9;

  public static final int face121 = 0x7f0801ca;

  public static final int face122 = 0x7f0801cb;

  public static final int face123 = 0x7f0801cc;

  public static final int face124 = 0x7f0801cd;

  public static final int face125 = 0x7f0801ce;

  public static final int face126 = 0x7f0801cf;

  public static final int face127 = 0x7f0801d0;

  public static final int face128 = 0x7f0801d1;

  public static final int face129 = 0x7f0801d2;

  public static final int face13 = 0x7f0801d3;

  public static final int face130 = 0x7f0801d4;

  public static final int face131 = 0x7f0801d5;

  public static final int face132 = 0x7f0801d6;

  public static final int face133 = 0x7f0801d7;

  public static final int face134 = 0x7f0801d8;

  public static final int face135 = 0x7f0801d9;

  public static final int face136 = 0x7f0801da;

  public static final int face137 = 0x7f0801db;

  public static final int face138 = 0x7f0801dc;

  public static final int face139 = 0x7f0801dd;

  public static final int face14 = 0x7f0801de;

  public static final int face140 = 0x7f0801df;

  public static final int face141 = 0x7f0801e0;

  public static final int face142 = 0x7f0801e1;

  public static final int face143 = 0x7f0801e2;

  public static final int face144 = 0x7f0801e3;

  public static final int face145 = 0x7f0801e4;

  public static final int face146 = 0x7f0801e5;

  public static final int face147 = 0x7f0801e6;

  public static final int face148 = 0x7f0801e7;

  public static final int face149 = 0x7f0801e8;

  public static final int face15 = 0x7f0801e9;

  public static final int face150 = 0x7f0801ea;

  public static final int face151 = 0x7f0801eb;

  public static final int face152 = 0x7f0801ec;

  public static final int face153 = 0x7f0801ed;

  public static final int face154 = 0x7f0801ee;

  public static final int face155 = 0x7f0801ef;

  public static final int face156 = 0x7f0801f0;

  public static final int face157 = 0x7f0801f1;

  public static final int face158 = 0x7f0801f2;

  public static final int face159 = 0x7f0801f3;

  public static final int face16 = 0x7f0801f4;

  public static final int face160 = 0x7f0801f5;

  public static final int face161 = 0x7f0801f6;

  public static final int face162 = 0x7f0801f7;

  public static final int face163 = 0x7f0801f8;

  public static final int face164 = 0x7f0801f9;

  public static final int face165 = 0x7f0801fa;

  public static final int face166 = 0x7f0801fb;

  /**
   * face167 is the highest number in the block, at 0x1fc. Only eight three-digit names follow
   * face16, so face17 comes right after, at 0x1fd.
   */
  public static final int face167 = 0x7f0801fc;

  public static final int face17 = 0x7f0801fd;

  public static final int face18 = 0x7f0801fe;

  public static final int face19 = 0x7f0801ff;

  /**
   * face2 lands at 0x7f080200. Before it come face1 (1), six groups of eleven for face10 through
   * face15 (66), face16 with eight extensions (9), and face17 through face19 (3). That makes 79,
   * and 0x1b1 + 79 = 0x200.
   */
  public static final int face2 = 0x7f080200;

  public static final int face20 = 0x7f080201;

  public static final int face21 = 0x7f080202;

  public static final int face22 = 0x7f080203;

  public static final int face23 = 0x7f080204;

  public static final int face24 = 0x7f080205;

  public static final int face25 = 0x7f080206;

  public static final int face26 = 0x7f080207;

  public static final int face27 = 0x7f080208;

  public static final int face28 = 0x7f080209;

  public static final int face29 = 0x7f08020a;

  public static final int face3 = 0x7f08020b;

  public static final int face30 = 0x7f08020c;

  public static final int face31 = 0x7f08020d;

  public static final int face32 = 0x7f08020e;

  public static final int face33 = 0x7f08020f;

  public static final int face34 = 0x7f080210;

  public static final int face35 = 0x7f080211;

  public static final int face36 = 0x7f080212;

  public static final int face37 = 0x7f080213;

  public static final int face38 = 0x7f080214;

  public static final int face39 = 0x7f080215;

  public static final int face4 = 0x7f080216;

  public static final int face40 = 0x7f080217;

  public static final int face41 = 0x7f080218;

  public static final int face42 = 0x7f080219;

  public static final int face43 = 0x7f08021a;

  public static final int face44 = 0x7f08021b;

  public static final int face45 = 0x7f08021c;

  public static final int face46 = 0x7f08021d;

  public static final int face47 = 0x7f08021e;

  public static final int face48 = 0x7f08021f;

  public static final int face49 = 0x7f080220;

  public static final int face5 = 0x7f080221;

  public static final int face50 = 0x7f080222;

  public static final int face51 = 0x7f080223;

  public static final int face52 = 0x7f080224;

  public static final int face53 = 0x7f080225;

  public static final int face54 = 0x7f080226;

  public static final int face55 = 0x7f080227;

  public static final int face56 = 0x7f080228;

  public static final int face57 = 0x7f080229;

  public static final int face58 = 0x7f08022a;

  public static final int face59 = 0x7f08022b;

  public static final int face6 = 0x7f08022c;

  public static final int face60 = 0x7f08022d;

  public static final int face61 = 0x7f08022e;

  public static final int face62 = 0x7f08022f;

  public static final int face63 = 0x7f080230;

  public static final int face64 = 0x7f080231;

  public static final int face65 = 0x7f080232;

  public static final int face66 = 0x7f080233;

  public static final int face67 = 0x7f080234;

  public static final int face68 = 0x7f080235;

  public static final int face69 = 0x7f080236;

  public static final int face7 = 0x7f080237;

  public static final int face70 = 0x7f080238;

  public static final int face71 = 0x7f080239;

  public static final int face72 = 0x7f08023a;

  public static final int face73 = 0x7f08023b;

  public static final int face74 = 0x7f08023c;

  public static final int face75 = 0x7f08023d;

  public static final int face76 = 0x7f08023e;

  public static final int face77 = 0x7f08023f;

  public static final int face78 = 0x7f080240;

  public static final int face79 = 0x7f080241;

  public static final int face8 = 0x7f080242;

  public static final int face80 = 0x7f080243;

  public static final int face81 = 0x7f080244;

  public static final int face82 = 0x7f080245;

  public static final int face83 = 0x7f080246;

  public static final int face84 = 0x7f080247;

  public static final int face85 = 0x7f080248;

  public static final int face86 = 0x7f080249;

  public static final int face87 = 0x7f08024a;

  public static final int face88 = 0x7f08024b;

  public static final int face89 = 0x7f08024c;

  /**
   * face9 (0x24d) precedes face90 through face99 (0x24e-0x257), the last ten numbered names,
   * because it is their common prefix.
   */
  public static final int face9 = 0x7f08024d;

  public static final int face90 = 0x7f08024e;

  public static final int face91 = 0x7f08024f;

  public static final int face92 = 0x7f080250;

  public static final int face93 = 0x7f080251;

  public static final int face94 = 0x7f080252;

  public static final int face95 = 0x7f080253;

  public static final int face96 = 0x7f080254;

  public static final int face97 = 0x7f080255;

  public static final int face98 = 0x7f080256;

  public static final int face99 = 0x7f080257;

  /**
   * face_del follows face99 and closes the block at 0x258, because '_' (0x5F) sorts after every
   * digit (0x30-0x39). A loop over the face range that stops at face99 leaves this name out.
   */
  public static final int face_del = 0x7f080258;

  /**
   * The find_ names take 0x259 through 0x26e. The two share icons are adjacent as _n (0x26b) and
   * _s (0x26c).
   */
  public static final int find_add_icon = 0x7f080259;

  public static final int find_anim = 0x7f08025a;

  public static final int find_back_icon = 0x7f08025b;

  public static final int find_bg = 0x7f08025c;

  public static final int find_bo = 0x7f08025d;

  public static final int find_border = 0x7f08025e;

  public static final int find_dy = 0x7f08025f;

  public static final int find_game = 0x7f080260;

  public static final int find_gray = 0x7f080261;

  public static final int find_joke = 0x7f080262;

  public static final int find_like = 0x7f080263;

  public static final int find_lun = 0x7f080264;

  public static final int find_mirror = 0x7f080265;

  public static final int find_movie = 0x7f080266;

  public static final int find_photo = 0x7f080267;

  public static final int find_picture = 0x7f080268;

  public static final int find_ping = 0x7f080269;

  public static final int find_refresh = 0x7f08026a;

  public static final int find_share_icon_n = 0x7f08026b;

  public static final int find_share_icon_s = 0x7f08026c;

  public static final int find_user = 0x7f08026d;

  public static final int find_video_icon = 0x7f08026e;

  public static final int font_class = 0x7f08026f;

  /**
   * Opens a 28-entry block with this prefix, 0x270 to 0x28b. The express_ names sort after enter_
   * and exit_, since 'n', 'x' and 'x' compare in that order after "e". That separates the express
   * fullscreen icon (0x277) from the plain ones (0x273, 0x274).
   */
  public static final int gdt_ic_back = 0x7f080270;

  public static final int gdt_ic_browse = 0x7f080271;

  public static final int gdt_ic_download = 0x7f080272;

  public static final int gdt_ic_enter_fullscreen = 0x7f080273;

  public static final int gdt_ic_exit_fullscreen = 0x7f080274;

  public static final int gdt_ic_express_back_to_port = 0x7f080275;

  public static final int gdt_ic_express_close = 0x7f080276;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f080277;

  public static final int gdt_ic_express_pause = 0x7f080278;

  public static final int gdt_ic_express_play = 0x7f080279;

  public static final int gdt_ic_express_volume_off = 0x7f08027a;

  public static final int gdt_ic_express_volume_on = 0x7f08027b;

  public static final int gdt_ic_gesture_arrow_down = 0x7f08027c;

  public static final int gdt_ic_gesture_arrow_right = 0x7f08027d;

  public static final int gdt_ic_gesture_hand = 0x7f08027e;

  public static final int gdt_ic_native_back = 0x7f08027f;

  public static final int gdt_ic_native_download = 0x7f080280;

  public static final int gdt_ic_native_volume_off = 0x7f080281;

  public static final int gdt_ic_native_volume_on = 0x7f080282;

  public static final int gdt_ic_pause = 0x7f080283;

  public static final int gdt_ic_play = 0x7f080284;

  public static final int gdt_ic_progress_thumb_normal = 0x7f080285;

  public static final int gdt_ic_replay = 0x7f080286;

  public static final int gdt_ic_seekbar_background = 0x7f080287;

  public static final int gdt_ic_seekbar_progress = 0x7f080288;

  public static final int gdt_ic_video_detail_close = 0x7f080289;

  /**
   * The last two members of the prefix block are volume_off (0x28a) and volume_on (0x28b). "off"
   * precedes "on" because 'f' < 'n'.
   */
  public static final int gdt_ic_volume_off = 0x7f08028a;

  public static final int gdt_ic_volume_on = 0x7f08028b;

  public static final int gift_add_icon = 0x7f08028c;

  public static final int gift_back_border = 0x7f08028d;

  public static final int gift_border = 0x7f08028e;

  public static final int gift_btn_border2 = 0x7f08028f;

  public static final int gift_btn_border3 = 0x7f080290;

  /**
   * gift_btn_border2 (0x28f) and border3 (0x290) precede gift_btn_border_n (0x291) and _s (0x292),
   * because the digits sort below '_'.
   */
  public static final int gift_btn_border_n = 0x7f080291;

  public static final int gift_btn_border_s = 0x7f080292;

  public static final int gift_del_icon = 0x7f080293;

  public static final int gift_more = 0x7f080294;

  public static final int gifts_border = 0x7f080295;

  public static final int gray_thumb = 0x7f080296;

  /**
   * groud_left (0x297) and groud_left2 (0x298) come before ground_left (0x299) because "groud"
   * sorts before "groun" ('d' < 'n'). Similar spellings are independent constants with independent
   * values.
   */
  public static final int groud_left = 0x7f080297;

  public static final int groud_left2 = 0x7f080298;

  public static final int ground_left = 0x7f080299;

  public static final int ground_right = 0x7f08029a;

  /**
   * harte (0x29b) comes before heart (0x29c) because 'a' < 'e' in the second letter. heart1
   * follows heart at 0x29d.
   */
  public static final int harte = 0x7f08029b;

  public static final int heart = 0x7f08029c;

  public static final int heart1 = 0x7f08029d;

  public static final int hide_pass = 0x7f08029e;

  /**
   * home, home2 and home3 take 0x29f-0x2a1 and home_more takes 0x2a2, because the digits sort
   * below '_'.
   */
  public static final int home = 0x7f08029f;

  public static final int home2 = 0x7f0802a0;

  public static final int home3 = 0x7f0802a1;

  public static final int home_more = 0x7f0802a2;

  public static final int home_ping = 0x7f0802a3;

  public static final int ic_album = 0x7f0802a4;

  public static final int ic_back_close = 0x7f0802a5;

  public static final int ic_checked = 0x7f0802a6;

  public static final int ic_folder_selected = 0x7f0802a7;

  public static final int ic_launcher_background = 0x7f0802a8;

  public static final int ic_launcher_foreground = 0x7f0802a9;

  public static final int ic_mtrl_checked_circle = 0x7f0802aa;

  public static final int ic_mtrl_chip_checked_black = 0x7f0802ab;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802ac;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802ad;

  /**
   * The three ic_palyer_ names (0x2ae-0x2b0) all sort ahead of the ic_player_ names (0x2b1-0x2c2),
   * because 'a' precedes 'l'. The two spellings form separate blocks with no overlap.
   */
  public static final int ic_palyer_brightness = 0x7f0802ae;

  public static final int ic_palyer_share = 0x7f0802af;

  public static final int ic_palyer_volume = 0x7f0802b0;

  public static final int ic_player_audio = 0x7f0802b1;

  public static final int ic_player_back = 0x7f0802b2;

  public static final int ic_player_center_start = 0x7f0802b3;

  public static final int ic_player_close = 0x7f0802b4;

  public static final int ic_player_dl = 0x7f0802b5;

  public static final int ic_player_fast_forward = 0x7f0802b6;

  public static final int ic_player_fast_rewind = 0x7f0802b7;

  public static final int ic_player_lock_close = 0x7f0802b8;

  public static final int ic_player_lock_open = 0x7f0802b9;

  public static final int ic_player_menu = 0x7f0802ba;

  public static final int ic_player_open = 0x7f0802bb;

  public static final int ic_player_pause = 0x7f0802bc;

  public static final int ic_player_replay = 0x7f0802bd;

  public static final int ic_player_share = 0x7f0802be;

  public static final int ic_player_start = 0x7f0802bf;

  public static final int ic_player_tv = 0x7f0802c0;

  public static final int ic_player_volume_off = 0x7f0802c1;

  public static final int ic_player_volume_up = 0x7f0802c2;

  public static final int ic_take_photo = 0x7f0802c3;

  /**
   * ic_uncheck at 0x2c4 ends the ic_ names. Every icon_ name follows, starting at 0x2c5, because
   * '_' (0x5F) sorts below 'o' (0x6F).
   */
  public static final int ic_uncheck = 0x7f0802c4;

  public static final int icon_action_refresh = 0x7f0802c5;

  public static final int icon_pause_center = 0x7f0802c6;

  public static final int icon_play_center = 0x7f0802c7;

  /**
   * img_bord (0x2c8) and img_borde (0x2c9) differ by one trailing letter, and the shorter name
   * takes the lower value.
   */
  public static final int img_bord = 0x7f0802c8;

  public static final int img_borde = 0x7f0802c9;

  public static final int indicator_normal = 0x7f0802ca;

  public static final int indicator_selected = 0x7f0802cb;

  /**
   * Opens a 49-entry block from 0x2cc to 0x2fc (0x2fc - 0x2cc + 1). Each _normal/_pressed pair is
   * adjacent because 'n' < 'p'. The back pair, for example, is 0x2cd and 0x2ce.
   */
  public static final int jz_add_volume = 0x7f0802cc;

  public static final int jz_back_normal = 0x7f0802cd;

  public static final int jz_back_pressed = 0x7f0802ce;

  public static final int jz_back_tiny_normal = 0x7f0802cf;

  public static final int jz_back_tiny_pressed = 0x7f0802d0;

  public static final int jz_backward_icon = 0x7f0802d1;

  /**
   * The levels 10, 100, 30, 50, 70 and 90 sort as text, so _100 (0x2d3) comes directly after _10
   * (0x2d2), ahead of _30 (0x2d4). Choose a level by name, not by offset.
   */
  public static final int jz_battery_level_10 = 0x7f0802d2;

  public static final int jz_battery_level_100 = 0x7f0802d3;

  public static final int jz_battery_level_30 = 0x7f0802d4;

  public static final int jz_battery_level_50 = 0x7f0802d5;

  public static final int jz_battery_level_70 = 0x7f0802d6;

  public static final int jz_battery_level_90 = 0x7f0802d7;

  public static final int jz_bottom_bg = 0x7f0802d8;

  public static final int jz_bottom_progress = 0x7f0802d9;

  public static final int jz_bottom_seek_poster = 0x7f0802da;

  public static final int jz_bottom_seek_progress = 0x7f0802db;

  public static final int jz_bottom_seek_thumb = 0x7f0802dc;

  public static final int jz_brightness_video = 0x7f0802dd;

  public static final int jz_clarity_popwindow_bg = 0x7f0802de;

  /**
   * The five click_ names run through back, back_tiny, pause, play and replay, then share, at
   * 0x2df-0x2e4. "pause" precedes "play" because 'a' < 'l'.
   */
  public static final int jz_click_back_selector = 0x7f0802df;

  public static final int jz_click_back_tiny_selector = 0x7f0802e0;

  public static final int jz_click_pause_selector = 0x7f0802e1;

  public static final int jz_click_play_selector = 0x7f0802e2;

  public static final int jz_click_replay_selector = 0x7f0802e3;

  public static final int jz_click_share_selector = 0x7f0802e4;

  public static final int jz_close_volume = 0x7f0802e5;

  public static final int jz_dialog_progress = 0x7f0802e6;

  public static final int jz_dialog_progress_bg = 0x7f0802e7;

  public static final int jz_enlarge = 0x7f0802e8;

  public static final int jz_forward_icon = 0x7f0802e9;

  public static final int jz_loading = 0x7f0802ea;

  public static final int jz_loading_bg = 0x7f0802eb;

  public static final int jz_pause_normal = 0x7f0802ec;

  public static final int jz_pause_pressed = 0x7f0802ed;

  public static final int jz_play_normal = 0x7f0802ee;

  public static final int jz_play_pressed = 0x7f0802ef;

  public static final int jz_restart_normal = 0x7f0802f0;

  public static final int jz_restart_pressed = 0x7f0802f1;

  public static final int jz_retry = 0x7f0802f2;

  public static final int jz_seek_poster_normal = 0x7f0802f3;

  public static final int jz_seek_poster_pressed = 0x7f0802f4;

  public static final int jz_seek_thumb_normal = 0x7f0802f5;

  public static final int jz_seek_thumb_pressed = 0x7f0802f6;

  public static final int jz_share_normal = 0x7f0802f7;

  public static final int jz_share_pressed = 0x7f0802f8;

  public static final int jz_shrink = 0x7f0802f9;

  public static final int jz_title_bg = 0x7f0802fa;

  public static final int jz_volume_icon = 0x7f0802fb;

  public static final int jz_volume_progress_bg = 0x7f0802fc;

  /**
   * left_arrows_icon_black (0x2fd) and left_arrows_icon_withe (0x2fe) are adjacent because 'b' <
   * 'w'. Each name is used exactly as spelled.
   */
  public static final int left_arrows_icon_black = 0x7f0802fd;

  public static final int left_arrows_icon_withe = 0x7f0802fe;

  public static final int left_award_icon_gray = 0x7f0802ff;

  public static final int left_award_icon_white = 0x7f080300;

  public static final int left_back_icon_black = 0x7f080301;

  public static final int left_white = 0x7f080302;

  public static final int lianjie = 0x7f080303;

  public static final int line_stroke = 0x7f080304;

  /**
   * linear_boder6, 7 and 8 take 0x305-0x307 in numeric order because each suffix is a single
   * digit. linear_circle and circle2 follow at 0x308 and 0x309.
   */
  public static final int linear_boder6 = 0x7f080305;

  public static final int linear_boder7 = 0x7f080306;

  public static final int linear_boder8 = 0x7f080307;

  public static final int linear_circle = 0x7f080308;

  public static final int linear_circle2 = 0x7f080309;

  public static final int local_icon = 0x7f08030a;

  public static final int local_sel_icon = 0x7f08030b;

  public static final int login_back = 0x7f08030c;

  /**
   * login_border (0x30d) is followed by its extensions _s (0x30e) and _s_5dp (0x30f).
   * logins_border takes 0x310, since '_' sorts below 's'.
   */
  public static final int login_border = 0x7f08030d;

  public static final int login_border_s = 0x7f08030e;

  public static final int login_border_s_5dp = 0x7f08030f;

  public static final int logins_border = 0x7f080310;

  public static final int main_about = 0x7f080311;

  public static final int main_bo = 0x7f080312;

  public static final int main_border = 0x7f080313;

  public static final int main_del_icon = 0x7f080314;

  public static final int main_detail = 0x7f080315;

  public static final int main_edit_icon = 0x7f080316;

  public static final int main_message_icon_n = 0x7f080317;

  public static final int main_message_icon_s = 0x7f080318;

  public static final int main_pic = 0x7f080319;

  public static final int main_share_icon = 0x7f08031a;

  public static final int main_vip_btn_bg = 0x7f08031b;

  /**
   * maint_report_icon follows main_vip_btn_bg at 0x31c, since '_' (0x5F) sorts below 't' (0x74).
   * The maint_ name therefore sits apart from every main_ name.
   */
  public static final int maint_report_icon = 0x7f08031c;

  /**
   * Seven names with this prefix occupy 0x31d through 0x323, ordered by the word after ic_:
   * calendar, clear, edit, keyboard, menu.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f08031d;

  public static final int material_ic_clear_black_24dp = 0x7f08031e;

  public static final int material_ic_edit_black_24dp = 0x7f08031f;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080320;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080321;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080322;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080323;

  public static final int menu_icon_n = 0x7f080324;

  public static final int menu_icon_s = 0x7f080325;

  public static final int message_attention_icon = 0x7f080326;

  public static final int message_ping_icon = 0x7f080327;

  public static final int message_system_icon = 0x7f080328;

  public static final int message_zan_icon = 0x7f080329;

  public static final int mini_beauty_icon = 0x7f08032a;

  public static final int more = 0x7f08032b;

  public static final int mrela_se = 0x7f08032c;

  public static final int mrela_un = 0x7f08032d;

  /**
   * Nine mtrl_ names take 0x32e-0x336. popupmenu_background (0x334) precedes its _dark extension
   * (0x335).
   */
  public static final int mtrl_dialog_background = 0x7f08032e;

  public static final int mtrl_dropdown_arrow = 0x7f08032f;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080330;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080331;

  public static final int mtrl_ic_cancel = 0x7f080332;

  public static final int mtrl_ic_error = 0x7f080333;

  public static final int mtrl_popupmenu_background = 0x7f080334;

  public static final int mtrl_popupmenu_background_dark = 0x7f080335;

  public static final int mtrl_tabs_default_indicator = 0x7f080336;

  public static final int music = 0x7f080337;

  public static final int my_attention = 0x7f080338;

  public static final int my_collect = 0x7f080339;

  public static final int my_message = 0x7f08033a;

  public static final int navigation_empty_icon = 0x7f08033b;

  public static final int news_border = 0x7f08033c;

  public static final int nodata = 0x7f08033d;

  public static final int nonet = 0x7f08033e;

  public static final int nonetwork = 0x7f08033f;

  /**
   * The notification_ names span 0x340-0x34a. notify_panel_notification_icon_bg follows at 0x34b
   * because "notifi" sorts before "notify" ('i' < 'y').
   */
  public static final int notification_action_background = 0x7f080340;

  public static final int notification_bg = 0x7f080341;

  public static final int notification_bg_low = 0x7f080342;

  public static final int notification_bg_low_normal = 0x7f080343;

  public static final int notification_bg_low_pressed = 0x7f080344;

  public static final int notification_bg_normal = 0x7f080345;

  public static final int notification_bg_normal_pressed = 0x7f080346;

  public static final int notification_icon_background = 0x7f080347;

  public static final int notification_template_icon_bg = 0x7f080348;

  public static final int notification_template_icon_low_bg = 0x7f080349;

  public static final int notification_tile_bg = 0x7f08034a;

  public static final int notify_panel_notification_icon_bg = 0x7f08034b;

  public static final int open_vip_icon = 0x7f08034c;

  public static final int open_vip_success_icon = 0x7f08034d;

  public static final int pack_up = 0x7f08034e;

  public static final int pb_change = 0x7f08034f;

  public static final int pb_loading_bg = 0x7f080350;

  public static final int pb_loading_ring = 0x7f080351;

  public static final int personal_back = 0x7f080352;

  public static final int personal_bg = 0x7f080353;

  public static final int personal_next = 0x7f080354;

  public static final int photo = 0x7f080355;

  public static final int photo_album_icon = 0x7f080356;

  public static final int picture = 0x7f080357;

  /**
   * ping_icon (0x358) is the prefix of ping_icon_n (0x359) and ping_icon_s (0x35a), so it comes
   * first.
   */
  public static final int ping_icon = 0x7f080358;

  public static final int ping_icon_n = 0x7f080359;

  public static final int ping_icon_s = 0x7f08035a;

  public static final int play = 0x7f08035b;

  public static final int play_arrow = 0x7f08035c;

  public static final int player_mask_bottom = 0x7f08035d;

  public static final int player_mask_top = 0x7f08035e;

  public static final int pop_close = 0x7f08035f;

  public static final int positive = 0x7f080360;

  public static final int private_icon = 0x7f080361;

  public static final int private_icon_s = 0x7f080362;

  public static final int progress_bar_style = 0x7f080363;

  public static final int qq_share = 0x7f080364;

  public static final int qqzone_share = 0x7f080365;

  public static final int realname = 0x7f080366;

  public static final int recharge_icon = 0x7f080367;

  public static final int rechargeable_icon_s = 0x7f080368;

  public static final int red_thumb = 0x7f080369;

  public static final int rela_border7 = 0x7f08036a;

  /**
   * repay (0x36b) and repay1 (0x36c) come before reply (0x36d) because "repa" sorts before "repl".
   */
  public static final int repay = 0x7f08036b;

  public static final int repay1 = 0x7f08036c;

  public static final int reply = 0x7f08036d;

  public static final int resum_pass = 0x7f08036e;

  public static final int reward_icon = 0x7f08036f;

  public static final int right_award_icon_gray = 0x7f080370;

  public static final int right_award_icon_white = 0x7f080371;

  public static final int right_gray = 0x7f080372;

  public static final int right_next_icon_black = 0x7f080373;

  public static final int right_next_icon_gray = 0x7f080374;

  public static final int rounded_iv = 0x7f080375;

  public static final int screen = 0x7f080376;

  public static final int search = 0x7f080377;

  public static final int search_icon = 0x7f080378;

  public static final int seek_bar_progress = 0x7f080379;

  public static final int seek_bar_thumb = 0x7f08037a;

  public static final int seek_progress = 0x7f08037b;

  /**
   * seek_thumb (0x37c) precedes _normal (0x37d) and _pressed (0x37e). seekbar_shape follows at
   * 0x37f because '_' sorts below 'b'.
   */
  public static final int seek_thumb = 0x7f08037c;

  public static final int seek_thumb_normal = 0x7f08037d;

  public static final int seek_thumb_pressed = 0x7f08037e;

  public static final int seekbar_shape = 0x7f08037f;

  public static final int sel_icon_n = 0x7f080380;

  public static final int sel_vip_icon_s = 0x7f080381;

  public static final int select_change_clarity = 0x7f080382;

  public static final int selector_bot_play_button = 0x7f080383;

  public static final int selector_full_screen_button = 0x7f080384;

  public static final int selector_guide_bg = 0x7f080385;

  public static final int selector_lock_button = 0x7f080386;

  public static final int selector_orange_maincolor = 0x7f080387;

  public static final int selector_play_button = 0x7f080388;

  public static final int send_lun = 0x7f080389;

  public static final int send_ping = 0x7f08038a;

  public static final int service = 0x7f08038b;

  public static final int set_account_icon = 0x7f08038c;

  public static final int set_clear_icon = 0x7f08038d;

  public static final int set_exit_icon = 0x7f08038e;

  public static final int set_guanyu_icon = 0x7f08038f;

  public static final int set_kefu_icon = 0x7f080390;

  public static final int set_local_icon = 0x7f080391;

  public static final int set_night_icon = 0x7f080392;

  public static final int set_notification_icon = 0x7f080393;

  public static final int set_private_icon = 0x7f080394;

  public static final int set_share_icon = 0x7f080395;

  /**
   * set_tag_icon (0x396) and set_tag_icon_n (0x397) come right before setting (0x398), since
   * "set_" sorts below "sett".
   */
  public static final int set_tag_icon = 0x7f080396;

  public static final int set_tag_icon_n = 0x7f080397;

  public static final int setting = 0x7f080398;

  public static final int setting_icon = 0x7f080399;

  public static final int sex_man = 0x7f08039a;

  public static final int sex_woman = 0x7f08039b;

  public static final int shadow = 0x7f08039c;

  public static final int shape_back_bg = 0x7f08039d;

  public static final int shape_float_window_bg = 0x7f08039e;

  public static final int shape_lock_bg = 0x7f08039f;

  public static final int shape_play_bg = 0x7f0803a0;

  public static final int shape_status_view_bg = 0x7f0803a1;

  /**
   * shape_triangle (0x3a2) and shapes (0x3a3) come before share (0x3a4), because "shape" sorts
   * before "share" ('p' < 'r').
   */
  public static final int shape_triangle = 0x7f0803a2;

  public static final int shapes = 0x7f0803a3;

  public static final int share = 0x7f0803a4;

  public static final int share_card_bg = 0x7f0803a5;

  public static final int share_card_bg2 = 0x7f0803a6;

  public static final int share_card_friend = 0x7f0803a7;

  public static final int share_card_icon = 0x7f0803a8;

  public static final int share_card_logo = 0x7f0803a9;

  public static final int share_card_save = 0x7f0803aa;

  public static final int share_card_sina = 0x7f0803ab;

  public static final int share_card_wx = 0x7f0803ac;

  public static final int share_friends_icon = 0x7f0803ad;

  public static final int share_icon = 0x7f0803ae;

  public static final int share_logo2 = 0x7f0803af;

  public static final int share_sina_icon = 0x7f0803b0;

  public static final int share_url_icon = 0x7f0803b1;

  public static final int share_video = 0x7f0803b2;

  /**
   * share_white (0x3b3) and share_wx_icon (0x3b4) close the share names. sharp_icon (0x3b5)
   * follows because 'e' < 'p'.
   */
  public static final int share_white = 0x7f0803b3;

  public static final int share_wx_icon = 0x7f0803b4;

  public static final int sharp_icon = 0x7f0803b5;

  public static final int shipin = 0x7f0803b6;

  public static final int shipin2 = 0x7f0803b7;

  public static final int shiwandet = 0x7f0803b8;

  public static final int shoucang = 0x7f0803b9;

  public static final int shoucang1 = 0x7f0803ba;

  public static final int side = 0x7f0803bb;

  public static final int smartmoc = 0x7f0803bc;

  public static final int smscode_close = 0x7f0803bd;

  public static final int stops = 0x7f0803be;

  public static final int sub = 0x7f0803bf;

  public static final int sub_success_icon = 0x7f0803c0;

  public static final int success = 0x7f0803c1;

  /**
   * switch_track (0x3c2) comes first, then _n (0x3c3), _n_zoomout (0x3c4), _s (0x3c5), _s_zoomout
   * (0x3c6), and _zoomout (0x3c7) last, because 'z' sorts after 'n' and 's'.
   */
  public static final int switch_track = 0x7f0803c2;

  public static final int switch_track_n = 0x7f0803c3;

  public static final int switch_track_n_zoomout = 0x7f0803c4;

  public static final int switch_track_s = 0x7f0803c5;

  public static final int switch_track_s_zoomout = 0x7f0803c6;

  public static final int switch_track_zoomout = 0x7f0803c7;

  public static final int system_message = 0x7f0803c8;

  public static final int systemerror = 0x7f0803c9;

  public static final int tag_add_icon = 0x7f0803ca;

  public static final int tag_icon = 0x7f0803cb;

  public static final int tag_sel_icon = 0x7f0803cc;

  public static final int tag_top_bg_15dp = 0x7f0803cd;

  public static final int tag_top_bg_5dp = 0x7f0803ce;

  public static final int task_icon = 0x7f0803cf;

  public static final int task_icon_bg = 0x7f0803d0;

  public static final int task_message = 0x7f0803d1;

  public static final int task_money_icon = 0x7f0803d2;

  public static final int task_moneybg_5dp = 0x7f0803d3;

  public static final int task_sign_icon = 0x7f0803d4;

  public static final int test_custom_background = 0x7f0803d5;

  public static final int test_logo = 0x7f0803d6;

  /**
   * The same rule puts text_bod11 (0x3d7) before text_bod5 (0x3d8) and text_bod6 (0x3d9), followed
   * by text_boder5 and then text_border5 and text_border6 ("bode" < "bord").
   */
  public static final int text_bod11 = 0x7f0803d7;

  public static final int text_bod5 = 0x7f0803d8;

  public static final int text_bod6 = 0x7f0803d9;

  public static final int text_boder5 = 0x7f0803da;

  public static final int text_border5 = 0x7f0803db;

  public static final int text_border6 = 0x7f0803dc;

  public static final int tida_border = 0x7f0803dd;

  public static final int tis_border = 0x7f0803de;

  public static final int tishi_border = 0x7f0803df;

  /**
   * The tooltip frame names are another dark/light pair, 0x3e0 and 0x3e1, adjacent with dark
   * first.
   */
  public static final int tooltip_frame_dark = 0x7f0803e0;

  public static final int tooltip_frame_light = 0x7f0803e1;

  public static final int top_tip_bg_15dp = 0x7f0803e2;

  public static final int topup_border = 0x7f0803e3;

  public static final int trash_can = 0x7f0803e4;

  /**
   * Opens a 127-entry block from 0x7f0803e5 to 0x7f080463, the largest single run here. Every name
   * in it is distinct, so a value inside 0x3e5-0x463 identifies exactly one of these fields.
   */
  public static final int tt_ad_backup_bk = 0x7f0803e5;

  public static final int tt_ad_backup_bk2 = 0x7f0803e6;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f0803e7;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f0803e8;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f0803e9;

  /**
   * tt_ad_logo (0x3ea) is followed by its extensions _background (0x3eb), _new (0x3ec) and _small
   * (0x3ed), which are ordered by their first differing letter.
   */
  public static final int tt_ad_logo = 0x7f0803ea;

  public static final int tt_ad_logo_background = 0x7f0803eb;

  public static final int tt_ad_logo_new = 0x7f0803ec;

  public static final int tt_ad_logo_small = 0x7f0803ed;

  public static final int tt_ad_skip_btn_bg = 0x7f0803ee;

  public static final int tt_adinfo_dialog_corner_bg = 0x7f0803ef;

  public static final int tt_adx_logo_bg = 0x7f0803f0;

  public static final int tt_app_detail_back_btn = 0x7f0803f1;

  public static final int tt_app_detail_bg = 0x7f0803f2;

  public static final int tt_app_detail_black = 0x7f0803f3;

  public static final int tt_app_detail_info = 0x7f0803f4;

  public static final int tt_appdownloader_action_bg = 0x7f0803f5;

  public static final int tt_appdownloader_action_new_bg = 0x7f0803f6;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0803f7;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0803f8;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0803f9;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0803fa;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0803fb;

  public static final int tt_back_video = 0x7f0803fc;

  public static final int tt_backup_btn_1 = 0x7f0803fd;

  public static final int tt_backup_btn_2 = 0x7f0803fe;

  public static final int tt_browser_download_selector = 0x7f0803ff;

  public static final int tt_browser_progress_style = 0x7f080400;

  public static final int tt_circle_solid_mian = 0x7f080401;

  public static final int tt_close_move_detail = 0x7f080402;

  public static final int tt_close_move_details_normal = 0x7f080403;

  public static final int tt_close_move_details_pressed = 0x7f080404;

  public static final int tt_comment_tv = 0x7f080405;

  public static final int tt_common_download_bg = 0x7f080406;

  public static final int tt_common_download_btn_bg = 0x7f080407;

  public static final int tt_custom_dialog_bg = 0x7f080408;

  public static final int tt_detail_video_btn_bg = 0x7f080409;

  public static final int tt_dislike_bottom_seletor = 0x7f08040a;

  public static final int tt_dislike_cancle_bg_selector = 0x7f08040b;

  public static final int tt_dislike_dialog_bg = 0x7f08040c;

  public static final int tt_dislike_flowlayout_tv_bg = 0x7f08040d;

  /**
   * tt_dislike_icon (0x40e) is followed by tt_dislike_icon2 (0x40f), and only then by the
   * _inter_night (0x410) and _night (0x411) extensions, because the digit '2' sorts below '_'.
   */
  public static final int tt_dislike_icon = 0x7f08040e;

  public static final int tt_dislike_icon2 = 0x7f08040f;

  public static final int tt_dislike_icon_inter_night = 0x7f080410;

  public static final int tt_dislike_icon_night = 0x7f080411;

  public static final int tt_dislike_middle_seletor = 0x7f080412;

  public static final int tt_dislike_son_tag = 0x7f080413;

  public static final int tt_dislike_top_bg = 0x7f080414;

  public static final int tt_dislike_top_seletor = 0x7f080415;

  public static final int tt_download_btn_bg = 0x7f080416;

  public static final int tt_download_corner_bg = 0x7f080417;

  public static final int tt_download_dialog_btn_bg = 0x7f080418;

  public static final int tt_draw_back_bg = 0x7f080419;

  public static final int tt_enlarge_video = 0x7f08041a;

  public static final int tt_forward_video = 0x7f08041b;

  public static final int tt_install_bk = 0x7f08041c;

  public static final int tt_install_btn_bk = 0x7f08041d;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f08041e;

  public static final int tt_leftbackicon_selector = 0x7f08041f;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f080420;

  public static final int tt_lefterbackicon_titlebar = 0x7f080421;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f080422;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f080423;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f080424;

  public static final int tt_mute = 0x7f080425;

  public static final int tt_mute_btn_bg = 0x7f080426;

  public static final int tt_new_pause_video = 0x7f080427;

  public static final int tt_new_pause_video_press = 0x7f080428;

  public static final int tt_new_play_video = 0x7f080429;

  public static final int tt_normalscreen_loading = 0x7f08042a;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f08042b;

  public static final int tt_open_app_detail_list_item = 0x7f08042c;

  public static final int tt_play_movebar_textpage = 0x7f08042d;

  public static final int tt_playable_btn_bk = 0x7f08042e;

  public static final int tt_playable_l_logo = 0x7f08042f;

  public static final int tt_playable_progress_style = 0x7f080430;

  public static final int tt_refreshing_video_textpage = 0x7f080431;

  public static final int tt_refreshing_video_textpage_normal = 0x7f080432;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f080433;

  public static final int tt_reward_countdown_bg = 0x7f080434;

  public static final int tt_reward_dislike_icon = 0x7f080435;

  public static final int tt_reward_full_new_bar_bg = 0x7f080436;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f080437;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f080438;

  public static final int tt_reward_video_download_btn_bg = 0x7f080439;

  public static final int tt_right_arrow = 0x7f08043a;

  public static final int tt_seek_progress = 0x7f08043b;

  public static final int tt_seek_thumb = 0x7f08043c;

  public static final int tt_seek_thumb_fullscreen = 0x7f08043d;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f08043e;

  /**
   * Among the tt_seek_thumb names, fullscreen (0x43d-0x43f) comes before normal (0x440) and press
   * (0x441), as 'f' < 'n' < 'p'.
   */
  public static final int tt_seek_thumb_fullscreen_selector = 0x7f08043f;

  public static final int tt_seek_thumb_normal = 0x7f080440;

  public static final int tt_seek_thumb_press = 0x7f080441;

  public static final int tt_shadow_btn_back = 0x7f080442;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f080443;

  public static final int tt_shadow_fullscreen_top = 0x7f080444;

  public static final int tt_shadow_lefterback_titlebar = 0x7f080445;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f080446;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080447;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080448;

  public static final int tt_shrink_fullscreen = 0x7f080449;

  public static final int tt_shrink_video = 0x7f08044a;

  public static final int tt_skip_text_bg = 0x7f08044b;

  public static final int tt_splash_ad_backup_bg = 0x7f08044c;

  public static final int tt_splash_ad_backup_btn_bg = 0x7f08044d;

  public static final int tt_splash_click_bar_go = 0x7f08044e;

  public static final int tt_splash_click_bar_style = 0x7f08044f;

  public static final int tt_splash_mute = 0x7f080450;

  public static final int tt_splash_unmute = 0x7f080451;

  public static final int tt_star_empty_bg = 0x7f080452;

  public static final int tt_star_full_bg = 0x7f080453;

  public static final int tt_stop_movebar_textpage = 0x7f080454;

  public static final int tt_suggestion_logo = 0x7f080455;

  /**
   * The six close names run _drawable (0x456), _for_dark (0x457), _press (0x458), _press_for_dark
   * (0x459), _seletor (0x45a) and _seletor_for_dark (0x45b). Each _for_dark name directly follows
   * its base.
   */
  public static final int tt_titlebar_close_drawable = 0x7f080456;

  public static final int tt_titlebar_close_for_dark = 0x7f080457;

  public static final int tt_titlebar_close_press = 0x7f080458;

  public static final int tt_titlebar_close_press_for_dark = 0x7f080459;

  public static final int tt_titlebar_close_seletor = 0x7f08045a;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f08045b;

  public static final int tt_unmute = 0x7f08045c;

  public static final int tt_video_black_desc_gradient = 0x7f08045d;

  public static final int tt_video_close_drawable = 0x7f08045e;

  public static final int tt_video_loading_progress_bar = 0x7f08045f;

  public static final int tt_video_progress_drawable = 0x7f080460;

  public static final int tt_video_traffic_continue_play_bg = 0x7f080461;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f080462;

  /**
   * Last member of the 127-entry block, at 0x463. The next block starts at 0x464 because "tt_"
   * sorts below "ttd": '_' (0x5F) comes before 'd' (0x64).
   */
  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f080463;

  /**
   * Opens an 11-entry block, 0x464 to 0x46e. Together with the block before it, the tt-prefixed
   * names fill 0x3e5-0x46e with no other names in between.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f080464;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f080465;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f080466;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f080467;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f080468;

  public static final int ttdownloader_bg_transparent = 0x7f080469;

  public static final int ttdownloader_bg_white_corner = 0x7f08046a;

  public static final int ttdownloader_dash_line = 0x7f08046b;

  public static final int ttdownloader_icon_back_arrow = 0x7f08046c;

  public static final int ttdownloader_icon_download = 0x7f08046d;

  public static final int ttdownloader_icon_yes = 0x7f08046e;

  public static final int uncollect = 0x7f08046f;

  public static final int unfold = 0x7f080470;

  /**
   * up_border (0x471) and up_pic (0x472) come before update_pho (0x473), since '_' sorts below
   * 'd'.
   */
  public static final int up_border = 0x7f080471;

  public static final int up_pic = 0x7f080472;

  public static final int update_pho = 0x7f080473;

  public static final int update_pic = 0x7f080474;

  public static final int updateper_border = 0x7f080475;

  public static final int user_bg = 0x7f080476;

  public static final int user_bg_bottom = 0x7f080477;

  public static final int user_bg_top = 0x7f080478;

  public static final int user_head = 0x7f080479;

  public static final int video_avater_icon = 0x7f08047a;

  /**
   * video_like (0x47b) precedes video_like_select (0x47c) and video_like_un (0x47d), because a
   * name sorts ahead of its extensions.
   */
  public static final int video_like = 0x7f08047b;

  public static final int video_like_select = 0x7f08047c;

  public static final int video_like_un = 0x7f08047d;

  public static final int video_menu_icon = 0x7f08047e;

  public static final int video_seek_thumb = 0x7f08047f;

  public static final int video_start = 0x7f080480;

  public static final int video_stop = 0x7f080481;

  public static final int vip_bg = 0x7f080482;

  public static final int vip_bg_icon_n = 0x7f080483;

  public static final int vip_bg_icon_s = 0x7f080484;

  /**
   * vip_bottom_icon1 through icon4 take consecutive values 0x485-0x488. With single digits, adding
   * n - 1 to icon1 gives iconN here, which does not work for the multi-digit face or woman names.
   */
  public static final int vip_bottom_icon1 = 0x7f080485;

  public static final int vip_bottom_icon2 = 0x7f080486;

  public static final int vip_bottom_icon3 = 0x7f080487;

  public static final int vip_bottom_icon4 = 0x7f080488;

  public static final int vip_crown_icon = 0x7f080489;

  public static final int vip_guidance_bg_icon = 0x7f08048a;

  public static final int vip_guidance_close_icon = 0x7f08048b;

  public static final int vip_guidance_icon = 0x7f08048c;

  public static final int vip_guidance_pic_icon = 0x7f08048d;

  public static final int vip_icon = 0x7f08048e;

  public static final int vip_icon_n = 0x7f08048f;

  public static final int vip_icon_s = 0x7f080490;

  /**
   * vip_round (0x491) precedes vip_round_crown (0x492) and vip_round_icon (0x493). vip_test
   * follows at 0x494, since "round" sorts before "test".
   */
  public static final int vip_round = 0x7f080491;

  public static final int vip_round_crown = 0x7f080492;

  public static final int vip_round_icon = 0x7f080493;

  public static final int vip_test = 0x7f080494;

  public static final int wb_logo = 0x7f080495;

  public static final int wb_money_icon = 0x7f080496;

  public static final int wechats = 0x7f080497;

  public static final int wei_logo = 0x7f080498;

  public static final int white_music = 0x7f080499;

  public static final int white_oval = 0x7f08049a;

  public static final int white_oval2 = 0x7f08049b;

  public static final int withdraw = 0x7f08049c;

  /**
   * After the bare name withdraw (0x49c), the border names run _30dp (0x49d), _5dp (0x49e), _5dp_n
   * (0x49f), _dowload_5dp (0x4a0) and _s (0x4a1). Digits sort before letters, and 'd' sorts before
   * 's'.
   */
  public static final int withdraw_border_30dp = 0x7f08049d;

  public static final int withdraw_border_5dp = 0x7f08049e;

  public static final int withdraw_border_5dp_n = 0x7f08049f;

  public static final int withdraw_border_dowload_5dp = 0x7f0804a0;

  public static final int withdraw_border_s = 0x7f0804a1;

  public static final int wode = 0x7f0804a2;

  public static final int wode2 = 0x7f0804a3;

  public static final int wode3 = 0x7f0804a4;

  /**
   * woman10 (0x4a6) sits right after woman1 (0x4a5), ahead of woman2 (0x4a7), so the ten names do
   * not follow numeric order. woman9 ends them at 0x4ae.
   */
  public static final int woman1 = 0x7f0804a5;

  public static final int woman10 = 0x7f0804a6;

  public static final int woman2 = 0x7f0804a7;

  public static final int woman3 = 0x7f0804a8;

  public static final int woman4 = 0x7f0804a9;

  public static final int woman5 = 0x7f0804aa;

  public static final int woman6 = 0x7f0804ab;

  public static final int woman7 = 0x7f0804ac;

  public static final int woman8 = 0x7f0804ad;

  public static final int woman9 = 0x7f0804ae;

  public static final int wx_pay_icon = 0x7f0804af;

  public static final int wx_share = 0x7f0804b0;

  public static final int wx_vip_icon = 0x7f0804b1;

  public static final int xiaoxi = 0x7f0804b2;

  public static final int zan = 0x7f0804b3;

  /**
   * zan (0x4b3) comes first. zan_icon_iv_n (0x4b4) and _iv_s (0x4b5) precede zan_icon_n (0x4b6),
   * because 'i' sorts below 'n'.
   */
  public static final int zan_icon_iv_n = 0x7f0804b4;

  public static final int zan_icon_iv_s = 0x7f0804b5;

  public static final int zan_icon_n = 0x7f0804b6;

  public static final int zan_icon_s = 0x7f0804b7;

  public static final int zfb_pay_icon = 0x7f0804b8;

  /**
   * This is the 1203rd and highest value: 0x7f080007 + 1202 = 0x7f0804b9, which is 2131231929 in
   * decimal. The first constant is 2131230727 in decimal, so every value fits in a positive int
   * and none is zero.
   */
  public static final int zfb_vip_icon = 0x7f0804b9;

  /**
   * The empty private constructor is the only constructor, so no instance can be created. None is
   * ever needed, because every member is static.
   */
  private R$drawable() {}
}
