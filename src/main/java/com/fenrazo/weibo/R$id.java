/*
 * Holds one flat table of named int identifiers as public static final fields on a final class
 * that cannot be instantiated, so other code can refer to a number by name, for example in a
 * lookup or a switch. There are no methods, no mutable state and no required call order; the class
 * is only read through its fields. Names appear in character-code order, with uppercase letters
 * first, then underscore, then lowercase. The values climb by one, from 0x7f090000 at ALT to
 * 0x7f090594 at zoom, across 1429 fields.
 */
package com.fenrazo.weibo;

/**
 * The class is final and has only a private constructor, so it can be neither extended nor
 * instantiated; it is used only by naming its static fields. Every field is a static final int set
 * from a literal, which makes each one a constant variable under the Java language rules. Code
 * that reads one gets the number copied into its own class file at compile time, and that read
 * does not cause this class to be initialized. Changing a value here therefore has no effect on
 * readers that were already compiled until they are compiled again.
 */
public final class R$id {

  /**
   * Lowest value in the table, 0x7f090000, with a lower 16 bits of zero. Each later field is one
   * more than the field before it, so a field's lower half equals the number of fields declared
   * ahead of it. BLOCK is 0x7f090001 with one field ahead of it. zoom, the last field, is
   * 0x7f090594 with 1428 ahead, since 0x594 is 1428.
   */
  public final static int ALT = 0x7f090000;

  /**
   * No other field shares a value with this one or any other, so any set of these fields can serve
   * together as case labels in one switch statement without a duplicate-label compile error.
   */
  public final static int BLOCK = 0x7f090001;

  public final static int BOTH = 0x7f090002;

  /**
   * Uppercase BOTTOM (0x7f090003) and lowercase bottom (0x7f09010f) are separate fields with
   * separate values, because Java identifiers are case sensitive. Picking the wrong one compiles
   * without complaint but yields a different number. A lookup by 0x7f090003 will not find anything
   * stored under 0x7f09010f.
   */
  public final static int BOTTOM = 0x7f090003;

  /**
   * BOTTOM comes before BOTTOM_END because a name that is a prefix of another sorts first.
   * BOTTOM_END comes before BOTTOM_START because E precedes S at the first character where they
   * differ. The values 0x7f090003, 0x7f090004 and 0x7f090005 follow that order.
   */
  public final static int BOTTOM_END = 0x7f090004;

  public final static int BOTTOM_START = 0x7f090005;

  /**
   * The fields are plain int, not an enum, so the compiler does not stop an arbitrary int, or a
   * constant from some other table, from being passed where one of these is expected. Only the
   * numeric value is compared, so two tables that happened to share a number could not be told
   * apart by value alone.
   */
  public final static int CTRL = 0x7f090006;

  public final static int FUNCTION = 0x7f090007;

  /**
   * FillInner comes after FUNCTION rather than before it, because names are ordered by character
   * code, not alphabetically with case ignored. Their second characters compare as U (0x55)
   * against i (0x69), and 0x55 is smaller. FillInner (0x7f090008) also precedes FillInnerArc
   * (0x7f090009), because it is a prefix of that name.
   */
  public final static int FillInner = 0x7f090008;

  public final static int FillInnerArc = 0x7f090009;

  /**
   * FixedBehind (0x7f09000a) precedes FixedFront (0x7f09000b) because B comes before F at the
   * first differing character. The hexadecimal digit rolls from 9 to a here, and the lower half
   * still rises by exactly one per field.
   */
  public final static int FixedBehind = 0x7f09000a;

  public final static int FixedFront = 0x7f09000b;

  /**
   * LEFT is 0x7f09000c, while the lowercase field left further down is 0x7f09023f. They are two
   * unrelated numbers, so code that stores or compares one will not match the other.
   */
  public final static int LEFT = 0x7f09000c;

  /**
   * META (0x7f09000d) sorts ahead of MatchLayout (0x7f09000e) because their second characters
   * compare as E (0x45) against a (0x61). An uppercase letter at the same position always wins
   * over a lowercase one.
   */
  public final static int META = 0x7f09000d;

  /**
   * All values lie between 0x7f090000 and 0x7f090594, so every field is a positive int and none
   * equals 0. A test such as value > 0 holds for each of them.
   */
  public final static int MatchLayout = 0x7f09000e;

  /**
   * NONE (0x7f09000f) and the later lowercase none (0x7f090364) are distinct values, 0x355 (853)
   * apart.
   */
  public final static int NONE = 0x7f09000f;

  /**
   * NORMAL (0x7f090010) and Normal (0x7f090011) sit next to each other, and a third field, normal,
   * appears much later at 0x7f090365. All three are different numbers, so code that compares
   * against one of them with == will not match either of the other two.
   */
  public final static int NORMAL = 0x7f090010;

  public final static int Normal = 0x7f090011;

  /**
   * RIGHT is 0x7f090012, and the lowercase right further down is 0x7f0903bd. Each is its own
   * value.
   */
  public final static int RIGHT = 0x7f090012;

  public final static int SELECT = 0x7f090013;

  public final static int SHIFT = 0x7f090014;

  /**
   * SYM (0x7f090015) comes before Scale (0x7f090016) because Y is 0x59 and c is 0x63. The order
   * among names that begin with S depends on the case of the second character.
   */
  public final static int SYM = 0x7f090015;

  /**
   * Scale (0x7f090016) differs from the lowercase scale (0x7f0903d0) only in its first letter, yet
   * the two hold values 0x3ba (954) apart.
   */
  public final static int Scale = 0x7f090016;

  /**
   * TOP, TOP_END and TOP_START take 0x7f090017 to 0x7f090019 in the same prefix-first order as the
   * BOTTOM group. The lowercase top is a separate field at 0x7f090450.
   */
  public final static int TOP = 0x7f090017;

  public final static int TOP_END = 0x7f090018;

  public final static int TOP_START = 0x7f090019;

  /**
   * TRIANGLE (0x7f09001a) precedes Translate (0x7f09001b) because uppercase R sorts before
   * lowercase r at the second character. Translate is the last name that starts with an uppercase
   * letter.
   */
  public final static int TRIANGLE = 0x7f09001a;

  public final static int Translate = 0x7f09001b;

  /**
   * _money begins with an underscore, code 0x5F, which lies between the uppercase letters (up to
   * 0x5A) and the lowercase letters (from 0x61). It therefore lands after Translate and before the
   * first lowercase name at 0x7f09001d. It is a separate field from cl_money, item_money, ivMoney
   * and mTextMoney, each of which has its own value.
   */
  public final static int _money = 0x7f09001c;

  /**
   * This name sorts ahead of the numbered accessibility_custom_action_ fields because, after the
   * shared accessibility_ prefix, a (0x61) comes before c (0x63).
   */
  public final static int accessibility_action_clickable_span = 0x7f09001d;

  /**
   * First of 32 numbered fields, accessibility_custom_action_0 to accessibility_custom_action_31,
   * which occupy 0x7f09001e through 0x7f09003d (0x3d minus 0x1e plus one is 32). They are ordered
   * by the characters of the suffix, not by its numeric value. So _1 is followed by _10 through
   * _19 before _2 appears.
   */
  public final static int accessibility_custom_action_0 = 0x7f09001e;

  public final static int accessibility_custom_action_1 = 0x7f09001f;

  /**
   * Worked example of the suffix ordering: adding 2 to accessibility_custom_action_0 (0x7f09001e)
   * gives 0x7f090020, which is accessibility_custom_action_10, not _2. Code that needs the field
   * for a numeric index must pick it by name or from an explicit table, not by offset arithmetic
   * from _0.
   */
  public final static int accessibility_custom_action_10 = 0x7f090020;

  public final static int accessibility_custom_action_11 = 0x7f090021;

  public final static int accessibility_custom_action_12 = 0x7f090022;

  public final static int accessibility_custom_action_13 = 0x7f090023;

  public final static int accessibility_custom_action_14 = 0x7f090024;

  public final static int accessibility_custom_action_15 = 0x7f090025;

  public final static int accessibility_custom_action_16 = 0x7f090026;

  public final static int accessibility_custom_action_17 = 0x7f090027;

  public final static int accessibility_custom_action_18 = 0x7f090028;

  public final static int accessibility_custom_action_19 = 0x7f090029;

  /**
   * accessibility_custom_action_2 is 0x7f09002a, twelve above _0, because _0, _1 and the ten
   * fields _10 to _19 all sort ahead of it. The field _20 follows at 0x7f09002b, before _3.
   */
  public final static int accessibility_custom_action_2 = 0x7f09002a;

  public final static int accessibility_custom_action_20 = 0x7f09002b;

  public final static int accessibility_custom_action_21 = 0x7f09002c;

  public final static int accessibility_custom_action_22 = 0x7f09002d;

  public final static int accessibility_custom_action_23 = 0x7f09002e;

  public final static int accessibility_custom_action_24 = 0x7f09002f;

  public final static int accessibility_custom_action_25 = 0x7f090030;

  public final static int accessibility_custom_action_26 = 0x7f090031;

  public final static int accessibility_custom_action_27 = 0x7f090032;

  public final static int accessibility_custom_action_28 = 0x7f090033;

  public final static int accessibility_custom_action_29 = 0x7f090034;

  public final static int accessibility_custom_action_3 = 0x7f090035;

  /**
   * _30 (0x7f090036) and _31 (0x7f090037) sit between _3 and _4. As a result, the single-digit
   * suffixes _4 to _9 end up as the last six fields of the run.
   */
  public final static int accessibility_custom_action_30 = 0x7f090036;

  public final static int accessibility_custom_action_31 = 0x7f090037;

  public final static int accessibility_custom_action_4 = 0x7f090038;

  public final static int accessibility_custom_action_5 = 0x7f090039;

  public final static int accessibility_custom_action_6 = 0x7f09003a;

  public final static int accessibility_custom_action_7 = 0x7f09003b;

  public final static int accessibility_custom_action_8 = 0x7f09003c;

  /**
   * _9 closes the numbered run at 0x7f09003d. Checking each suffix, only _0 and _1 sit at their
   * own numeric offset from _0. Every other suffix sits at an offset that differs from its number,
   * for example _9 at offset 31.
   */
  public final static int accessibility_custom_action_9 = 0x7f09003d;

  /**
   * action0 precedes action_bar because the digit 0 (0x30) sorts before the underscore (0x5F) at
   * the character after the shared action prefix.
   */
  public final static int action0 = 0x7f09003e;

  public final static int action_bar = 0x7f09003f;

  public final static int action_bar_activity_content = 0x7f090040;

  public final static int action_bar_container = 0x7f090041;

  public final static int action_bar_root = 0x7f090042;

  public final static int action_bar_spinner = 0x7f090043;

  public final static int action_bar_subtitle = 0x7f090044;

  public final static int action_bar_title = 0x7f090045;

  public final static int action_container = 0x7f090046;

  public final static int action_context_bar = 0x7f090047;

  public final static int action_divider = 0x7f090048;

  public final static int action_image = 0x7f090049;

  public final static int action_menu_divider = 0x7f09004a;

  public final static int action_menu_presenter = 0x7f09004b;

  public final static int action_mode_bar = 0x7f09004c;

  public final static int action_mode_bar_stub = 0x7f09004d;

  public final static int action_mode_close_button = 0x7f09004e;

  public final static int action_text = 0x7f09004f;

  public final static int actions = 0x7f090050;

  public final static int activity_chooser_view_content = 0x7f090051;

  public final static int ad_info_container = 0x7f090052;

  public final static int add = 0x7f090053;

  public final static int alertTitle = 0x7f090054;

  public final static int all = 0x7f090055;

  public final static int always = 0x7f090056;

  /**
   * Start of a run of 166 consecutive fields whose names begin with anythink_. The run goes from
   * 0x7f090057 here to 0x7f0900fc at anythink_windwv_content_rl, since 0xfc minus 0x57 plus one is
   * 166. The group stays contiguous only because no name outside it sorts between these names.
   */
  public final static int anythink_bt_container = 0x7f090057;

  public final static int anythink_bt_container_root = 0x7f090058;

  public final static int anythink_center_view = 0x7f090059;

  public final static int anythink_confirm_dialog_center_line = 0x7f09005a;

  public final static int anythink_confirm_dialog_container = 0x7f09005b;

  public final static int anythink_confirm_dialog_download_now = 0x7f09005c;

  public final static int anythink_confirm_dialog_give_up = 0x7f09005d;

  public final static int anythink_confirm_dialog_icon = 0x7f09005e;

  public final static int anythink_confirm_dialog_permission_manage = 0x7f09005f;

  public final static int anythink_confirm_dialog_privacy_agreement = 0x7f090060;

  public final static int anythink_confirm_dialog_publisher_name = 0x7f090061;

  public final static int anythink_confirm_dialog_title = 0x7f090062;

  public final static int anythink_confirm_dialog_version_name = 0x7f090063;

  public final static int anythink_cta_layout = 0x7f090064;

  public final static int anythink_gdpr_btn_area = 0x7f090065;

  public final static int anythink_iv_adbanner = 0x7f090066;

  public final static int anythink_iv_adbanner_bg = 0x7f090067;

  public final static int anythink_iv_appicon = 0x7f090068;

  public final static int anythink_iv_close = 0x7f090069;

  public final static int anythink_iv_flag = 0x7f09006a;

  public final static int anythink_iv_icon = 0x7f09006b;

  public final static int anythink_iv_iconbg = 0x7f09006c;

  public final static int anythink_iv_link = 0x7f09006d;

  public final static int anythink_iv_logo = 0x7f09006e;

  public final static int anythink_iv_vastclose = 0x7f09006f;

  public final static int anythink_iv_vastok = 0x7f090070;

  public final static int anythink_myoffer_banner_ad_install_btn = 0x7f090071;

  public final static int anythink_myoffer_banner_ad_text = 0x7f090072;

  public final static int anythink_myoffer_banner_ad_title = 0x7f090073;

  public final static int anythink_myoffer_banner_close = 0x7f090074;

  public final static int anythink_myoffer_banner_desc = 0x7f090075;

  public final static int anythink_myoffer_banner_icon = 0x7f090076;

  public final static int anythink_myoffer_banner_main_image = 0x7f090077;

  public final static int anythink_myoffer_banner_root = 0x7f090078;

  public final static int anythink_myoffer_banner_self_ad_logo = 0x7f090079;

  public final static int anythink_myoffer_banner_spread_layout = 0x7f09007a;

  public final static int anythink_myoffer_banner_view_id = 0x7f09007b;

  public final static int anythink_myoffer_btn_banner_cta = 0x7f09007c;

  public final static int anythink_myoffer_btn_close_id = 0x7f09007d;

  public final static int anythink_myoffer_btn_mute_id = 0x7f09007e;

  public final static int anythink_myoffer_count_down_view_id = 0x7f09007f;

  public final static int anythink_myoffer_end_card_id = 0x7f090080;

  public final static int anythink_myoffer_endcard_rating = 0x7f090081;

  public final static int anythink_myoffer_feedback_et = 0x7f090082;

  public final static int anythink_myoffer_feedback_iv_close = 0x7f090083;

  public final static int anythink_myoffer_feedback_ll_abnormal = 0x7f090084;

  public final static int anythink_myoffer_feedback_ll_report_ad_1 = 0x7f090085;

  public final static int anythink_myoffer_feedback_ll_report_ad_2 = 0x7f090086;

  /**
   * anythink_myoffer_feedback_tv_1 to _9 take 0x7f090087 through 0x7f09008f. With single-digit
   * suffixes, character order and numeric order agree, so _1 plus n gives the field for suffix 1
   * plus n; for example, 0x7f090087 + 4 = 0x7f09008b, which is _5. The next field, _abnormal,
   * follows at 0x7f090090 because letters sort after digits.
   */
  public final static int anythink_myoffer_feedback_tv_1 = 0x7f090087;

  public final static int anythink_myoffer_feedback_tv_2 = 0x7f090088;

  public final static int anythink_myoffer_feedback_tv_3 = 0x7f090089;

  public final static int anythink_myoffer_feedback_tv_4 = 0x7f09008a;

  public final static int anythink_myoffer_feedback_tv_5 = 0x7f09008b;

  public final static int anythink_myoffer_feedback_tv_6 = 0x7f09008c;

  public final static int anythink_myoffer_feedback_tv_7 = 0x7f09008d;

  public final static int anythink_myoffer_feedback_tv_8 = 0x7f09008e;

  public final static int anythink_myoffer_feedback_tv_9 = 0x7f09008f;

  public final static int anythink_myoffer_feedback_tv_abnormal = 0x7f090090;

  public final static int anythink_myoffer_feedback_tv_commit = 0x7f090091;

  public final static int anythink_myoffer_feedback_tv_other_suggestion = 0x7f090092;

  public final static int anythink_myoffer_feedback_tv_report_ad = 0x7f090093;

  public final static int anythink_myoffer_feedback_view_id = 0x7f090094;

  public final static int anythink_myoffer_full_screen_view_id = 0x7f090095;

  public final static int anythink_myoffer_half_screen_view_id = 0x7f090096;

  public final static int anythink_myoffer_iv_banner_icon = 0x7f090097;

  public final static int anythink_myoffer_iv_logo = 0x7f090098;

  public final static int anythink_myoffer_loading_id = 0x7f090099;

  public final static int anythink_myoffer_media_ad_bg_blur = 0x7f09009a;

  public final static int anythink_myoffer_media_ad_close = 0x7f09009b;

  public final static int anythink_myoffer_media_ad_cta = 0x7f09009c;

  public final static int anythink_myoffer_media_ad_logo = 0x7f09009d;

  public final static int anythink_myoffer_media_ad_main_image = 0x7f09009e;

  public final static int anythink_myoffer_media_ad_spread_layout = 0x7f09009f;

  public final static int anythink_myoffer_panel_view_blank = 0x7f0900a0;

  public final static int anythink_myoffer_player_view_id = 0x7f0900a1;

  public final static int anythink_myoffer_rating_view = 0x7f0900a2;

  public final static int anythink_myoffer_rl_container = 0x7f0900a3;

  public final static int anythink_myoffer_rl_root = 0x7f0900a4;

  public final static int anythink_myoffer_splash_ad_content_image_area = 0x7f0900a5;

  public final static int anythink_myoffer_splash_ad_install_btn = 0x7f0900a6;

  public final static int anythink_myoffer_splash_ad_logo = 0x7f0900a7;

  public final static int anythink_myoffer_splash_ad_title = 0x7f0900a8;

  public final static int anythink_myoffer_splash_bg = 0x7f0900a9;

  public final static int anythink_myoffer_splash_bottom_area = 0x7f0900aa;

  public final static int anythink_myoffer_splash_desc = 0x7f0900ab;

  public final static int anythink_myoffer_splash_icon = 0x7f0900ac;

  public final static int anythink_myoffer_splash_root = 0x7f0900ad;

  public final static int anythink_myoffer_splash_self_ad_logo = 0x7f0900ae;

  public final static int anythink_myoffer_splash_skip = 0x7f0900af;

  public final static int anythink_myoffer_spread_layout = 0x7f0900b0;

  public final static int anythink_myoffer_title_container = 0x7f0900b1;

  public final static int anythink_myoffer_tv_banner_desc = 0x7f0900b2;

  public final static int anythink_myoffer_tv_banner_title = 0x7f0900b3;

  public final static int anythink_native_ec_controller = 0x7f0900b4;

  public final static int anythink_native_ec_layout = 0x7f0900b5;

  public final static int anythink_playercommon_ll_loading = 0x7f0900b6;

  public final static int anythink_playercommon_ll_sur_container = 0x7f0900b7;

  public final static int anythink_playercommon_rl_root = 0x7f0900b8;

  /**
   * The 320, 640 and auto groups appear in that order because the digits 3 and 6 sort before the
   * letter a. The 320 group holds six fields from 0x7f0900b9 to 0x7f0900be, the 640 group seven
   * from 0x7f0900bf to 0x7f0900c5, and the auto group six from 0x7f0900c6 to 0x7f0900cb.
   */
  public final static int anythink_plugin_320_banner_adchoice_icon = 0x7f0900b9;

  public final static int anythink_plugin_320_banner_adfrom_view = 0x7f0900ba;

  public final static int anythink_plugin_320_banner_cta = 0x7f0900bb;

  public final static int anythink_plugin_320_banner_desc = 0x7f0900bc;

  public final static int anythink_plugin_320_banner_icon = 0x7f0900bd;

  public final static int anythink_plugin_320_banner_title = 0x7f0900be;

  public final static int anythink_plugin_640_banner_adchoice_icon = 0x7f0900bf;

  public final static int anythink_plugin_640_banner_adfrom_view = 0x7f0900c0;

  public final static int anythink_plugin_640_banner_cta = 0x7f0900c1;

  public final static int anythink_plugin_640_banner_desc = 0x7f0900c2;

  public final static int anythink_plugin_640_banner_from = 0x7f0900c3;

  public final static int anythink_plugin_640_banner_title = 0x7f0900c4;

  public final static int anythink_plugin_640_image_area = 0x7f0900c5;

  public final static int anythink_plugin_auto_banner_adchoice_icon = 0x7f0900c6;

  public final static int anythink_plugin_auto_banner_adfrom_view = 0x7f0900c7;

  public final static int anythink_plugin_auto_banner_cta = 0x7f0900c8;

  public final static int anythink_plugin_auto_banner_desc = 0x7f0900c9;

  public final static int anythink_plugin_auto_banner_icon = 0x7f0900ca;

  public final static int anythink_plugin_auto_banner_title = 0x7f0900cb;

  public final static int anythink_plugin_rating_view = 0x7f0900cc;

  public final static int anythink_plugin_splash_ad_content_image_area = 0x7f0900cd;

  public final static int anythink_plugin_splash_ad_express_area = 0x7f0900ce;

  public final static int anythink_plugin_splash_ad_from = 0x7f0900cf;

  public final static int anythink_plugin_splash_ad_install_btn = 0x7f0900d0;

  public final static int anythink_plugin_splash_ad_logo = 0x7f0900d1;

  public final static int anythink_plugin_splash_ad_title = 0x7f0900d2;

  public final static int anythink_plugin_splash_bg = 0x7f0900d3;

  public final static int anythink_plugin_splash_desc = 0x7f0900d4;

  public final static int anythink_plugin_splash_native = 0x7f0900d5;

  public final static int anythink_plugin_splash_right_area = 0x7f0900d6;

  public final static int anythink_plugin_splash_self_ad_logo = 0x7f0900d7;

  public final static int anythink_plugin_splash_skip = 0x7f0900d8;

  public final static int anythink_policy_agree_view = 0x7f0900d9;

  public final static int anythink_policy_content_view = 0x7f0900da;

  public final static int anythink_policy_loading_view = 0x7f0900db;

  public final static int anythink_policy_reject_view = 0x7f0900dc;

  public final static int anythink_policy_webview_area = 0x7f0900dd;

  public final static int anythink_rl_content = 0x7f0900de;

  public final static int anythink_rl_playing_close = 0x7f0900df;

  public final static int anythink_sound_switch = 0x7f0900e0;

  public final static int anythink_sv_starlevel = 0x7f0900e1;

  public final static int anythink_temp_container = 0x7f0900e2;

  public final static int anythink_tips = 0x7f0900e3;

  public final static int anythink_tips_area = 0x7f0900e4;

  public final static int anythink_title_layout = 0x7f0900e5;

  public final static int anythink_top_control = 0x7f0900e6;

  public final static int anythink_tv_appdesc = 0x7f0900e7;

  public final static int anythink_tv_apptitle = 0x7f0900e8;

  public final static int anythink_tv_count = 0x7f0900e9;

  public final static int anythink_tv_cta = 0x7f0900ea;

  public final static int anythink_tv_desc = 0x7f0900eb;

  public final static int anythink_tv_install = 0x7f0900ec;

  public final static int anythink_tv_nuater = 0x7f0900ed;

  public final static int anythink_tv_nuater_layout = 0x7f0900ee;

  public final static int anythink_tv_vasttag = 0x7f0900ef;

  public final static int anythink_tv_vasttitle = 0x7f0900f0;

  public final static int anythink_vfpv = 0x7f0900f1;

  public final static int anythink_video_common_alertview_cancel_button = 0x7f0900f2;

  public final static int anythink_video_common_alertview_confirm_button = 0x7f0900f3;

  public final static int anythink_video_common_alertview_contentview = 0x7f0900f4;

  public final static int anythink_video_common_alertview_titleview = 0x7f0900f5;

  public final static int anythink_video_templete_container = 0x7f0900f6;

  public final static int anythink_video_templete_progressbar = 0x7f0900f7;

  public final static int anythink_video_templete_videoview = 0x7f0900f8;

  public final static int anythink_video_templete_webview_parent = 0x7f0900f9;

  public final static int anythink_viewgroup_ctaroot = 0x7f0900fa;

  public final static int anythink_windwv_close = 0x7f0900fb;

  public final static int anythink_windwv_content_rl = 0x7f0900fc;

  /**
   * appBar (0x7f0900fd) comes before app_meiying_logo (0x7f0900fe) because uppercase B (0x42)
   * sorts below the underscore (0x5F) at the character after app.
   */
  public final static int appBar = 0x7f0900fd;

  public final static int app_meiying_logo = 0x7f0900fe;

  public final static int async = 0x7f0900ff;

  public final static int auto = 0x7f090100;

  public final static int auto_focus = 0x7f090101;

  public final static int back = 0x7f090102;

  public final static int back_tiny = 0x7f090103;

  public final static int banner_image = 0x7f090104;

  public final static int banner_indicator_container = 0x7f090105;

  public final static int barrier = 0x7f090106;

  public final static int battery = 0x7f090107;

  public final static int battery_level = 0x7f090108;

  public final static int battery_time_layout = 0x7f090109;

  public final static int beginning = 0x7f09010a;

  /**
   * bg, bg1 and bg2 take 0x7f09010b, 0x7f09010c and 0x7f09010d. The bare name comes first because
   * it is a prefix of the other two.
   */
  public final static int bg = 0x7f09010b;

  public final static int bg1 = 0x7f09010c;

  public final static int bg2 = 0x7f09010d;

  public final static int blocking = 0x7f09010e;

  /**
   * bottom (0x7f09010f) is unrelated to BOTTOM (0x7f090003). Its value is 0x10c (268) higher.
   */
  public final static int bottom = 0x7f09010f;

  public final static int bottom_progress = 0x7f090110;

  public final static int bottom_seek_progress = 0x7f090111;

  public final static int brightness_progressbar = 0x7f090112;

  public final static int btnConfirm = 0x7f090113;

  public final static int btn_ali = 0x7f090114;

  public final static int btn_attention = 0x7f090115;

  public final static int btn_bind = 0x7f090116;

  public final static int btn_complet = 0x7f090117;

  public final static int btn_ding = 0x7f090118;

  public final static int btn_download = 0x7f090119;

  public final static int btn_exchanges = 0x7f09011a;

  public final static int btn_login = 0x7f09011b;

  public final static int btn_native_creative = 0x7f09011c;

  public final static int btn_resign = 0x7f09011d;

  public final static int btn_wx = 0x7f09011e;

  public final static int buttonPanel = 0x7f09011f;

  public final static int button_no = 0x7f090120;

  public final static int button_sure = 0x7f090121;

  public final static int cancel_action = 0x7f090122;

  public final static int cancel_button = 0x7f090123;

  public final static int cancel_tv = 0x7f090124;

  public final static int center = 0x7f090125;

  public final static int center_horizontal = 0x7f090126;

  public final static int center_start = 0x7f090127;

  public final static int center_vertical = 0x7f090128;

  public final static int chains = 0x7f090129;

  public final static int change_brightness = 0x7f09012a;

  public final static int change_brightness_progress = 0x7f09012b;

  public final static int change_position = 0x7f09012c;

  public final static int change_position_current = 0x7f09012d;

  public final static int change_position_progress = 0x7f09012e;

  public final static int change_volume = 0x7f09012f;

  public final static int change_volume_progress = 0x7f090130;

  public final static int checkbox = 0x7f090131;

  public final static int checked = 0x7f090132;

  public final static int chip = 0x7f090133;

  /**
   * chip1 to chip3 follow chip at 0x7f090134 to 0x7f090136, and chip_group closes the group at
   * 0x7f090137. Digits sort before the underscore, so chip_group comes after the numbered fields.
   */
  public final static int chip1 = 0x7f090134;

  public final static int chip2 = 0x7f090135;

  public final static int chip3 = 0x7f090136;

  public final static int chip_group = 0x7f090137;

  public final static int chronometer = 0x7f090138;

  public final static int cl = 0x7f090139;

  public final static int cl_account = 0x7f09013a;

  public final static int cl_attention = 0x7f09013b;

  public final static int cl_back = 0x7f09013c;

  public final static int cl_bg = 0x7f09013d;

  public final static int cl_bottom = 0x7f09013e;

  public final static int cl_clear = 0x7f09013f;

  public final static int cl_collection = 0x7f090140;

  public final static int cl_dy = 0x7f090141;

  public final static int cl_exit = 0x7f090142;

  public final static int cl_gift = 0x7f090143;

  public final static int cl_guanyu = 0x7f090144;

  public final static int cl_info = 0x7f090145;

  public final static int cl_kefu = 0x7f090146;

  public final static int cl_layout = 0x7f090147;

  public final static int cl_like = 0x7f090148;

  public final static int cl_list = 0x7f090149;

  public final static int cl_money = 0x7f09014a;

  public final static int cl_night = 0x7f09014b;

  public final static int cl_notification = 0x7f09014c;

  public final static int cl_pass = 0x7f09014d;

  public final static int cl_ping = 0x7f09014e;

  public final static int cl_pl = 0x7f09014f;

  public final static int cl_private = 0x7f090150;

  public final static int cl_set = 0x7f090151;

  public final static int cl_share = 0x7f090152;

  public final static int cl_switch = 0x7f090153;

  public final static int cl_system = 0x7f090154;

  public final static int cl_tag = 0x7f090155;

  public final static int cl_tip = 0x7f090156;

  public final static int cl_top = 0x7f090157;

  public final static int cl_user = 0x7f090158;

  public final static int cl_vip = 0x7f090159;

  public final static int cl_zan = 0x7f09015a;

  public final static int clarity = 0x7f09015b;

  public final static int clear_text = 0x7f09015c;

  public final static int click = 0x7f09015d;

  public final static int clicks = 0x7f09015e;

  public final static int clip_horizontal = 0x7f09015f;

  public final static int clip_vertical = 0x7f090160;

  public final static int collapseActionView = 0x7f090161;

  public final static int collapsing = 0x7f090162;

  public final static int complete_container = 0x7f090163;

  public final static int completed = 0x7f090164;

  public final static int confirm_button = 0x7f090165;

  public final static int confirm_tv = 0x7f090166;

  public final static int container = 0x7f090167;

  public final static int content = 0x7f090168;

  public final static int contentPanel = 0x7f090169;

  public final static int coordinator = 0x7f09016a;

  public final static int current = 0x7f09016b;

  public final static int custom = 0x7f09016c;

  public final static int customPanel = 0x7f09016d;

  public final static int custom_container = 0x7f09016e;

  public final static int cut = 0x7f09016f;

  public final static int dash_line = 0x7f090170;

  public final static int date_picker_actions = 0x7f090171;

  public final static int day_pv = 0x7f090172;

  public final static int decode = 0x7f090173;

  public final static int decode_failed = 0x7f090174;

  public final static int decode_succeeded = 0x7f090175;

  public final static int decor_content_parent = 0x7f090176;

  public final static int default_activity_button = 0x7f090177;

  public final static int desc = 0x7f090178;

  public final static int design_bottom_sheet = 0x7f090179;

  public final static int design_menu_item_action_area = 0x7f09017a;

  public final static int design_menu_item_action_area_stub = 0x7f09017b;

  public final static int design_menu_item_text = 0x7f09017c;

  public final static int design_navigation_view = 0x7f09017d;

  public final static int dialog_button = 0x7f09017e;

  public final static int dialog_loading_view = 0x7f09017f;

  public final static int dimensions = 0x7f090180;

  public final static int direct = 0x7f090181;

  public final static int disableHome = 0x7f090182;

  public final static int dismiss = 0x7f090183;

  public final static int dl_back_play = 0x7f090184;

  public final static int dropdown_menu = 0x7f090185;

  public final static int duration = 0x7f090186;

  public final static int duration_image_tip = 0x7f090187;

  public final static int duration_progressbar = 0x7f090188;

  public final static int edit_name = 0x7f090189;

  public final static int edit_query = 0x7f09018a;

  public final static int edit_text = 0x7f09018b;

  public final static int elEmotion = 0x7f09018c;

  public final static int en = 0x7f09018d;

  public final static int encode_failed = 0x7f09018e;

  public final static int encode_succeeded = 0x7f09018f;

  public final static int end = 0x7f090190;

  public final static int end_padder = 0x7f090191;

  public final static int enterAlways = 0x7f090192;

  public final static int enterAlwaysCollapsed = 0x7f090193;

  public final static int error = 0x7f090194;

  public final static int et_content = 0x7f090195;

  public final static int exitUntilCollapsed = 0x7f090196;

  /**
   * Start of 24 consecutive fields named with the exo_ prefix, from 0x7f090197 here to 0x7f0901ae
   * at exo_vr (0x1ae minus 0x197 plus one is 24).
   */
  public final static int exo_ad_overlay = 0x7f090197;

  public final static int exo_artwork = 0x7f090198;

  public final static int exo_buffering = 0x7f090199;

  public final static int exo_content_frame = 0x7f09019a;

  public final static int exo_controller = 0x7f09019b;

  public final static int exo_controller_placeholder = 0x7f09019c;

  public final static int exo_duration = 0x7f09019d;

  public final static int exo_error_message = 0x7f09019e;

  public final static int exo_ffwd = 0x7f09019f;

  public final static int exo_next = 0x7f0901a0;

  public final static int exo_overlay = 0x7f0901a1;

  public final static int exo_pause = 0x7f0901a2;

  public final static int exo_play = 0x7f0901a3;

  public final static int exo_position = 0x7f0901a4;

  public final static int exo_prev = 0x7f0901a5;

  public final static int exo_progress = 0x7f0901a6;

  public final static int exo_progress_placeholder = 0x7f0901a7;

  public final static int exo_repeat_toggle = 0x7f0901a8;

  public final static int exo_rew = 0x7f0901a9;

  public final static int exo_shuffle = 0x7f0901aa;

  public final static int exo_shutter = 0x7f0901ab;

  public final static int exo_subtitles = 0x7f0901ac;

  public final static int exo_track_selection_view = 0x7f0901ad;

  public final static int exo_vr = 0x7f0901ae;

  public final static int expand_activities_button = 0x7f0901af;

  public final static int expanded_menu = 0x7f0901b0;

  public final static int fade = 0x7f0901b1;

  public final static int fcso = 0x7f0901b2;

  public final static int fill = 0x7f0901b3;

  public final static int fill_horizontal = 0x7f0901b4;

  public final static int fill_vertical = 0x7f0901b5;

  public final static int filled = 0x7f0901b6;

  public final static int fit = 0x7f0901b7;

  public final static int fitToContents = 0x7f0901b8;

  public final static int fixed = 0x7f0901b9;

  public final static int fixed_height = 0x7f0901ba;

  public final static int fixed_width = 0x7f0901bb;

  public final static int fl_lock = 0x7f0901bc;

  public final static int fl_net_warning = 0x7f0901bd;

  public final static int floating = 0x7f0901be;

  public final static int fmImageList = 0x7f0901bf;

  public final static int forever = 0x7f0901c0;

  public final static int forget = 0x7f0901c1;

  public final static int fragmen = 0x7f0901c2;

  /**
   * full_screen (0x7f0901c3) and fullscreen (0x7f0901c4) differ only by an underscore, yet they
   * are two fields with two values. The same holds for iv_full_screen (0x7f090224) and
   * iv_fullscreen (0x7f090225).
   */
  public final static int full_screen = 0x7f0901c3;

  public final static int fullscreen = 0x7f0901c4;

  public final static int gdt_media_view = 0x7f0901c5;

  public final static int ghost_view = 0x7f0901c6;

  public final static int ghost_view_holder = 0x7f0901c7;

  public final static int glide_custom_view_target_tag = 0x7f0901c8;

  public final static int gone = 0x7f0901c9;

  public final static int gridview = 0x7f0901ca;

  public final static int group_divider = 0x7f0901cb;

  public final static int groups = 0x7f0901cc;

  public final static int hide = 0x7f0901cd;

  public final static int hideable = 0x7f0901ce;

  public final static int hides = 0x7f0901cf;

  public final static int home = 0x7f0901d0;

  public final static int homeAsUp = 0x7f0901d1;

  public final static int icon = 0x7f0901d2;

  public final static int icon_group = 0x7f0901d3;

  public final static int ifRoom = 0x7f0901d4;

  public final static int image = 0x7f0901d5;

  public final static int image_canle = 0x7f0901d6;

  public final static int image_detail = 0x7f0901d7;

  public final static int image_down = 0x7f0901d8;

  public final static int image_head = 0x7f0901d9;

  public final static int image_reply = 0x7f0901da;

  public final static int image_video = 0x7f0901db;

  public final static int img = 0x7f0901dc;

  /**
   * img_1 to img_3 take 0x7f0901dd to 0x7f0901df, right after img (0x7f0901dc). With one-digit
   * suffixes, img_1 plus 2 is img_3.
   */
  public final static int img_1 = 0x7f0901dd;

  public final static int img_2 = 0x7f0901de;

  public final static int img_3 = 0x7f0901df;

  public final static int img_kefu = 0x7f0901e0;

  public final static int img_list = 0x7f0901e1;

  public final static int img_native_dislike = 0x7f0901e2;

  public final static int img_photo = 0x7f0901e3;

  public final static int img_poster = 0x7f0901e4;

  /**
   * img_tab1 to img_tab4 take 0x7f0901e5 to 0x7f0901e8, and text_tab1 to text_tab4 take 0x7f090436
   * to 0x7f090439. Each img_tab field is therefore exactly 0x251 (593) below the text_tab field
   * with the same suffix. For example, 0x7f0901e7 + 0x251 = 0x7f090438, which is text_tab3.
   */
  public final static int img_tab1 = 0x7f0901e5;

  public final static int img_tab2 = 0x7f0901e6;

  public final static int img_tab3 = 0x7f0901e7;

  public final static int img_tab4 = 0x7f0901e8;

  public final static int img_tag = 0x7f0901e9;

  public final static int imgae = 0x7f0901ea;

  public final static int indicator = 0x7f0901eb;

  public final static int info = 0x7f0901ec;

  public final static int invisible = 0x7f0901ed;

  public final static int italic = 0x7f0901ee;

  public final static int item_cl = 0x7f0901ef;

  public final static int item_money = 0x7f0901f0;

  public final static int item_touch_helper_previous_elevation = 0x7f0901f1;

  /**
   * iv1 is 0x7f0901f2 and the next value, 0x7f0901f3, belongs to iv10, not iv2, because 10 sorts
   * between 1 and 2 character by character. An offset of one from iv1 therefore lands on iv10.
   */
  public final static int iv1 = 0x7f0901f2;

  public final static int iv10 = 0x7f0901f3;

  /**
   * iv2 is 0x7f0901f4, two above iv1. From iv2 on, iv2 to iv9 are consecutive (0x7f0901f4 to
   * 0x7f0901fb), so within that span iv2 plus n gives iv(2 plus n).
   */
  public final static int iv2 = 0x7f0901f4;

  public final static int iv3 = 0x7f0901f5;

  public final static int iv4 = 0x7f0901f6;

  public final static int iv5 = 0x7f0901f7;

  public final static int iv6 = 0x7f0901f8;

  public final static int iv7 = 0x7f0901f9;

  public final static int iv8 = 0x7f0901fa;

  public final static int iv9 = 0x7f0901fb;

  /**
   * ivAdd (0x7f0901fc) follows iv9 because uppercase A (0x41) sorts after the digit 9 (0x39). The
   * iv_ names come later still, because the underscore (0x5F) sorts after every uppercase letter.
   */
  public final static int ivAdd = 0x7f0901fc;

  public final static int ivAddFind = 0x7f0901fd;

  public final static int ivBack = 0x7f0901fe;

  public final static int ivBg = 0x7f0901ff;

  public final static int ivBg2 = 0x7f090200;

  public final static int ivBg3 = 0x7f090201;

  public final static int ivBg4 = 0x7f090202;

  public final static int ivCollect = 0x7f090203;

  public final static int ivDel = 0x7f090204;

  public final static int ivFolder = 0x7f090205;

  public final static int ivImage = 0x7f090206;

  public final static int ivLocal = 0x7f090207;

  public final static int ivMenu = 0x7f090208;

  public final static int ivMoney = 0x7f090209;

  public final static int ivOpenVip = 0x7f09020a;

  public final static int ivPhotoCheaked = 0x7f09020b;

  public final static int ivPing = 0x7f09020c;

  public final static int ivShare = 0x7f09020d;

  public final static int ivTakePhoto = 0x7f09020e;

  public final static int ivTip = 0x7f09020f;

  public final static int ivTop = 0x7f090210;

  public final static int ivTop1 = 0x7f090211;

  public final static int ivTop2 = 0x7f090212;

  public final static int ivWx = 0x7f090213;

  public final static int ivZan = 0x7f090214;

  public final static int ivZfb = 0x7f090215;

  public final static int iv_app_icon = 0x7f090216;

  /**
   * iv_attention1 to iv_attention3 take 0x7f090218 to 0x7f09021a, directly after iv_attention at
   * 0x7f090217.
   */
  public final static int iv_attention = 0x7f090217;

  public final static int iv_attention1 = 0x7f090218;

  public final static int iv_attention2 = 0x7f090219;

  public final static int iv_attention3 = 0x7f09021a;

  public final static int iv_audio = 0x7f09021b;

  public final static int iv_back = 0x7f09021c;

  public final static int iv_battery = 0x7f09021d;

  public final static int iv_blur1 = 0x7f09021e;

  public final static int iv_blur2 = 0x7f09021f;

  public final static int iv_blur3 = 0x7f090220;

  public final static int iv_close = 0x7f090221;

  public final static int iv_detail_back = 0x7f090222;

  public final static int iv_download = 0x7f090223;

  public final static int iv_full_screen = 0x7f090224;

  public final static int iv_fullscreen = 0x7f090225;

  public final static int iv_hor_audio = 0x7f090226;

  public final static int iv_hor_tv = 0x7f090227;

  public final static int iv_icon = 0x7f090228;

  public final static int iv_lock = 0x7f090229;

  public final static int iv_menu = 0x7f09022a;

  public final static int iv_native_ad_logo = 0x7f09022b;

  public final static int iv_native_icon = 0x7f09022c;

  public final static int iv_native_image = 0x7f09022d;

  public final static int iv_play = 0x7f09022e;

  public final static int iv_play_or_pause = 0x7f09022f;

  public final static int iv_privacy_back = 0x7f090230;

  public final static int iv_refresh = 0x7f090231;

  public final static int iv_replay = 0x7f090232;

  public final static int iv_share = 0x7f090233;

  public final static int iv_skip = 0x7f090234;

  public final static int iv_start_play = 0x7f090235;

  public final static int iv_stop_fullscreen = 0x7f090236;

  public final static int iv_tab_icon = 0x7f090237;

  public final static int iv_thumb = 0x7f090238;

  public final static int ivlogo = 0x7f090239;

  public final static int labeled = 0x7f09023a;

  public final static int largeLabel = 0x7f09023b;

  public final static int launch_product_query = 0x7f09023c;

  public final static int layout_bottom = 0x7f09023d;

  public final static int layout_top = 0x7f09023e;

  /**
   * left (0x7f09023f) is a different value from LEFT (0x7f09000c), 0x233 (563) higher.
   */
  public final static int left = 0x7f09023f;

  public final static int length = 0x7f090240;

  public final static int like_text = 0x7f090241;

  public final static int lin = 0x7f090242;

  public final static int line = 0x7f090243;

  /**
   * line1 to line6 take 0x7f090244 to 0x7f090249, consecutive after line (0x7f090243). So line1
   * plus 5 is line6.
   */
  public final static int line1 = 0x7f090244;

  public final static int line2 = 0x7f090245;

  public final static int line3 = 0x7f090246;

  public final static int line4 = 0x7f090247;

  public final static int line5 = 0x7f090248;

  public final static int line6 = 0x7f090249;

  /**
   * linear, linear1 to linear4 and linear_back take 0x7f09024a to 0x7f09024f in that order. The
   * numbered fields come before linear_back because digits sort before the underscore.
   */
  public final static int linear = 0x7f09024a;

  public final static int linear1 = 0x7f09024b;

  public final static int linear2 = 0x7f09024c;

  public final static int linear3 = 0x7f09024d;

  public final static int linear4 = 0x7f09024e;

  public final static int linear_back = 0x7f09024f;

  public final static int linear_tab = 0x7f090250;

  public final static int listMode = 0x7f090251;

  public final static int list_item = 0x7f090252;

  public final static int ll = 0x7f090253;

  public final static int ll_attention = 0x7f090254;

  public final static int ll_blur = 0x7f090255;

  public final static int ll_bottom = 0x7f090256;

  public final static int ll_bottom_container = 0x7f090257;

  public final static int ll_center_container = 0x7f090258;

  public final static int ll_code = 0x7f090259;

  public final static int ll_comment = 0x7f09025a;

  public final static int ll_download = 0x7f09025b;

  public final static int ll_find = 0x7f09025c;

  public final static int ll_friend = 0x7f09025d;

  public final static int ll_horizontal = 0x7f09025e;

  public final static int ll_layout = 0x7f09025f;

  public final static int ll_local = 0x7f090260;

  public final static int ll_replay = 0x7f090261;

  public final static int ll_save = 0x7f090262;

  public final static int ll_se = 0x7f090263;

  public final static int ll_set = 0x7f090264;

  public final static int ll_share = 0x7f090265;

  public final static int ll_sina = 0x7f090266;

  public final static int ll_starts = 0x7f090267;

  public final static int ll_tag = 0x7f090268;

  public final static int ll_tap = 0x7f090269;

  public final static int ll_title_container = 0x7f09026a;

  public final static int ll_top_other = 0x7f09026b;

  public final static int ll_work = 0x7f09026c;

  public final static int ll_wx = 0x7f09026d;

  public final static int ll_zfb = 0x7f09026e;

  public final static int llend = 0x7f09026f;

  public final static int load_text = 0x7f090270;

  public final static int loading = 0x7f090271;

  public final static int lock = 0x7f090272;

  public final static int mBtn = 0x7f090273;

  public final static int mBtnNext = 0x7f090274;

  public final static int mBtnSure = 0x7f090275;

  public final static int mBtn_down = 0x7f090276;

  public final static int mBtn_pay = 0x7f090277;

  public final static int mBtn_top = 0x7f090278;

  public final static int mCl_age = 0x7f090279;

  public final static int mCl_bg = 0x7f09027a;

  public final static int mCl_id = 0x7f09027b;

  public final static int mCl_info = 0x7f09027c;

  public final static int mCl_local = 0x7f09027d;

  public final static int mCl_nickname = 0x7f09027e;

  public final static int mCl_sex = 0x7f09027f;

  public final static int mEdit = 0x7f090280;

  public final static int mEditMoney = 0x7f090281;

  public final static int mEditName = 0x7f090282;

  public final static int mEditPay = 0x7f090283;

  public final static int mEditPhone = 0x7f090284;

  public final static int mEdit_code = 0x7f090285;

  public final static int mEdit_commet = 0x7f090286;

  public final static int mEdit_commet2 = 0x7f090287;

  public final static int mEdit_phone = 0x7f090288;

  public final static int mFrame = 0x7f090289;

  public final static int mFrame_ad = 0x7f09028a;

  public final static int mFrame_ad2 = 0x7f09028b;

  public final static int mImage = 0x7f09028c;

  public final static int mImageClose = 0x7f09028d;

  public final static int mImagePay = 0x7f09028e;

  public final static int mImage_add = 0x7f09028f;

  public final static int mImage_album = 0x7f090290;

  public final static int mImage_bg = 0x7f090291;

  public final static int mImage_bottom = 0x7f090292;

  public final static int mImage_brow = 0x7f090293;

  public final static int mImage_brow2 = 0x7f090294;

  public final static int mImage_code = 0x7f090295;

  public final static int mImage_collect = 0x7f090296;

  public final static int mImage_del = 0x7f090297;

  public final static int mImage_edit = 0x7f090298;

  public final static int mImage_edit2 = 0x7f090299;

  public final static int mImage_emotion = 0x7f09029a;

  public final static int mImage_gift = 0x7f09029b;

  public final static int mImage_guan = 0x7f09029c;

  public final static int mImage_head = 0x7f09029d;

  public final static int mImage_head2 = 0x7f09029e;

  public final static int mImage_head3 = 0x7f09029f;

  public final static int mImage_heart = 0x7f0902a0;

  public final static int mImage_like = 0x7f0902a1;

  public final static int mImage_new = 0x7f0902a2;

  public final static int mImage_next = 0x7f0902a3;

  public final static int mImage_photo = 0x7f0902a4;

  public final static int mImage_pic = 0x7f0902a5;

  public final static int mImage_ping = 0x7f0902a6;

  public final static int mImage_pre = 0x7f0902a7;

  public final static int mImage_private = 0x7f0902a8;

  public final static int mImage_search = 0x7f0902a9;

  public final static int mImage_send = 0x7f0902aa;

  public final static int mImage_share = 0x7f0902ab;

  public final static int mImage_shou = 0x7f0902ac;

  public final static int mImage_stop = 0x7f0902ad;

  public final static int mImage_video = 0x7f0902ae;

  public final static int mImage_vip = 0x7f0902af;

  public final static int mImage_vip2 = 0x7f0902b0;

  public final static int mImage_zan = 0x7f0902b1;

  public final static int mLinear = 0x7f0902b2;

  public final static int mLinear_child = 0x7f0902b3;

  public final static int mLinear_click = 0x7f0902b4;

  public final static int mLinear_details = 0x7f0902b5;

  public final static int mLinear_like = 0x7f0902b6;

  public final static int mLinear_video = 0x7f0902b7;

  public final static int mNote_login = 0x7f0902b8;

  public final static int mRecyc = 0x7f0902b9;

  public final static int mRecyc_child = 0x7f0902ba;

  public final static int mRecyc_detail = 0x7f0902bb;

  public final static int mRecyc_dynameic = 0x7f0902bc;

  public final static int mRecyc_joke = 0x7f0902bd;

  public final static int mRecyc_like = 0x7f0902be;

  public final static int mRecyc_list = 0x7f0902bf;

  public final static int mRecyc_photo = 0x7f0902c0;

  public final static int mRecyc_pl = 0x7f0902c1;

  public final static int mRecyc_recyc = 0x7f0902c2;

  public final static int mRecyc_withdraw = 0x7f0902c3;

  public final static int mRecycler = 0x7f0902c4;

  public final static int mRela_alipay = 0x7f0902c5;

  public final static int mRela_exchange = 0x7f0902c6;

  public final static int mRela_layout = 0x7f0902c7;

  public final static int mRela_more_find = 0x7f0902c8;

  public final static int mRela_music = 0x7f0902c9;

  public final static int mRela_new = 0x7f0902ca;

  public final static int mRela_ping = 0x7f0902cb;

  public final static int mRela_video = 0x7f0902cc;

  public final static int mRl_find = 0x7f0902cd;

  /**
   * mText (0x7f0902ce), mText2, mText3, mTextInfo and the mText_ names appear in that order. This
   * follows the character codes: digits (0x30 to 0x39), then uppercase letters (0x41 to 0x5A),
   * then the underscore (0x5F).
   */
  public final static int mText = 0x7f0902ce;

  public final static int mText2 = 0x7f0902cf;

  public final static int mText3 = 0x7f0902d0;

  public final static int mTextInfo = 0x7f0902d1;

  public final static int mTextMoney = 0x7f0902d2;

  public final static int mTextVersion = 0x7f0902d3;

  public final static int mTextView = 0x7f0902d4;

  public final static int mTextWithdarw = 0x7f0902d5;

  /**
   * mText_Author (0x7f0902d6) and mText_author (0x7f0902dc) differ only in the case of one letter.
   * They are separate fields six values apart. mText_ParentAuthor sits between them because
   * uppercase P sorts before lowercase a.
   */
  public final static int mText_Author = 0x7f0902d6;

  public final static int mText_Author2 = 0x7f0902d7;

  public final static int mText_Author3 = 0x7f0902d8;

  public final static int mText_ParentAuthor = 0x7f0902d9;

  public final static int mText_age = 0x7f0902da;

  public final static int mText_attention = 0x7f0902db;

  public final static int mText_author = 0x7f0902dc;

  public final static int mText_award = 0x7f0902dd;

  public final static int mText_balance = 0x7f0902de;

  public final static int mText_bg = 0x7f0902df;

  public final static int mText_bind = 0x7f0902e0;

  public final static int mText_cancel = 0x7f0902e1;

  public final static int mText_center = 0x7f0902e2;

  public final static int mText_collect = 0x7f0902e3;

  public final static int mText_comment = 0x7f0902e4;

  public final static int mText_comment2 = 0x7f0902e5;

  public final static int mText_copy = 0x7f0902e6;

  public final static int mText_count = 0x7f0902e7;

  public final static int mText_del = 0x7f0902e8;

  public final static int mText_duration = 0x7f0902e9;

  public final static int mText_edit = 0x7f0902ea;

  public final static int mText_fans = 0x7f0902eb;

  public final static int mText_find = 0x7f0902ec;

  public final static int mText_fl = 0x7f0902ed;

  public final static int mText_host = 0x7f0902ee;

  public final static int mText_hui = 0x7f0902ef;

  public final static int mText_id = 0x7f0902f0;

  public final static int mText_imgnum = 0x7f0902f1;

  public final static int mText_info = 0x7f0902f2;

  public final static int mText_info2 = 0x7f0902f3;

  public final static int mText_info3 = 0x7f0902f4;

  public final static int mText_left = 0x7f0902f5;

  public final static int mText_likenum = 0x7f0902f6;

  public final static int mText_local = 0x7f0902f7;

  public final static int mText_login = 0x7f0902f8;

  public final static int mText_loginplus = 0x7f0902f9;

  public final static int mText_mm = 0x7f0902fa;

  public final static int mText_money = 0x7f0902fb;

  public final static int mText_money2 = 0x7f0902fc;

  public final static int mText_more = 0x7f0902fd;

  public final static int mText_name = 0x7f0902fe;

  public final static int mText_new = 0x7f0902ff;

  public final static int mText_noData = 0x7f090300;

  public final static int mText_num = 0x7f090301;

  public final static int mText_open = 0x7f090302;

  public final static int mText_pass = 0x7f090303;

  public final static int mText_pay = 0x7f090304;

  public final static int mText_phone = 0x7f090305;

  public final static int mText_photo = 0x7f090306;

  public final static int mText_ping = 0x7f090307;

  public final static int mText_ping2 = 0x7f090308;

  public final static int mText_rate = 0x7f090309;

  public final static int mText_refresh = 0x7f09030a;

  public final static int mText_reset = 0x7f09030b;

  public final static int mText_right = 0x7f09030c;

  public final static int mText_see = 0x7f09030d;

  public final static int mText_send = 0x7f09030e;

  public final static int mText_service = 0x7f09030f;

  public final static int mText_sex = 0x7f090310;

  public final static int mText_share = 0x7f090311;

  public final static int mText_speed = 0x7f090312;

  public final static int mText_subscribe = 0x7f090313;

  public final static int mText_tag = 0x7f090314;

  public final static int mText_task = 0x7f090315;

  public final static int mText_time = 0x7f090316;

  public final static int mText_tip = 0x7f090317;

  public final static int mText_tip1 = 0x7f090318;

  public final static int mText_tip2 = 0x7f090319;

  public final static int mText_tip3 = 0x7f09031a;

  public final static int mText_title = 0x7f09031b;

  public final static int mText_tiyle = 0x7f09031c;

  public final static int mText_top = 0x7f09031d;

  public final static int mText_upversion = 0x7f09031e;

  public final static int mText_ver = 0x7f09031f;

  public final static int mText_version = 0x7f090320;

  public final static int mText_video = 0x7f090321;

  public final static int mText_vip = 0x7f090322;

  public final static int mText_year = 0x7f090323;

  public final static int mText_zan = 0x7f090324;

  public final static int mTvClose = 0x7f090325;

  public final static int mTvTip = 0x7f090326;

  public final static int masked = 0x7f090327;

  public final static int media_actions = 0x7f090328;

  public final static int meiying_logo = 0x7f090329;

  public final static int menu = 0x7f09032a;

  public final static int message = 0x7f09032b;

  public final static int message_tv = 0x7f09032c;

  public final static int middle = 0x7f09032d;

  public final static int mini = 0x7f09032e;

  public final static int month_grid = 0x7f09032f;

  public final static int month_navigation_bar = 0x7f090330;

  public final static int month_navigation_fragment_toggle = 0x7f090331;

  public final static int month_navigation_next = 0x7f090332;

  public final static int month_navigation_previous = 0x7f090333;

  public final static int month_pv = 0x7f090334;

  public final static int month_title = 0x7f090335;

  public final static int more = 0x7f090336;

  public final static int mp_video = 0x7f090337;

  public final static int mtext = 0x7f090338;

  public final static int mtrl_calendar_day_selector_frame = 0x7f090339;

  public final static int mtrl_calendar_days_of_week = 0x7f09033a;

  public final static int mtrl_calendar_frame = 0x7f09033b;

  public final static int mtrl_calendar_main_pane = 0x7f09033c;

  public final static int mtrl_calendar_months = 0x7f09033d;

  public final static int mtrl_calendar_selection_frame = 0x7f09033e;

  public final static int mtrl_calendar_text_input_frame = 0x7f09033f;

  public final static int mtrl_calendar_year_selector_frame = 0x7f090340;

  public final static int mtrl_card_checked_layer_id = 0x7f090341;

  public final static int mtrl_child_content_container = 0x7f090342;

  public final static int mtrl_internal_children_alpha_tag = 0x7f090343;

  public final static int mtrl_motion_snapshot_view = 0x7f090344;

  public final static int mtrl_picker_fullscreen = 0x7f090345;

  public final static int mtrl_picker_header = 0x7f090346;

  public final static int mtrl_picker_header_selection_text = 0x7f090347;

  public final static int mtrl_picker_header_title_and_selection = 0x7f090348;

  public final static int mtrl_picker_header_toggle = 0x7f090349;

  public final static int mtrl_picker_text_input_date = 0x7f09034a;

  public final static int mtrl_picker_text_input_range_end = 0x7f09034b;

  public final static int mtrl_picker_text_input_range_start = 0x7f09034c;

  public final static int mtrl_picker_title_text = 0x7f09034d;

  public final static int multiply = 0x7f09034e;

  public final static int mytab = 0x7f09034f;

  public final static int mz_banner_item_tag = 0x7f090350;

  public final static int mzbanner_vp = 0x7f090351;

  public final static int native_3img = 0x7f090352;

  public final static int native_3img_ad_container = 0x7f090353;

  public final static int native_3img_desc = 0x7f090354;

  public final static int native_3img_title = 0x7f090355;

  public final static int native_ad_container = 0x7f090356;

  public final static int native_ad_content_image_area = 0x7f090357;

  public final static int native_ad_desc = 0x7f090358;

  public final static int native_ad_from = 0x7f090359;

  public final static int native_ad_image = 0x7f09035a;

  public final static int native_ad_install_btn = 0x7f09035b;

  public final static int native_ad_logo = 0x7f09035c;

  public final static int native_ad_title = 0x7f09035d;

  public final static int native_ad_version = 0x7f09035e;

  public final static int native_ad_version_area = 0x7f09035f;

  public final static int native_self_adlogo = 0x7f090360;

  public final static int navigation_header_container = 0x7f090361;

  public final static int never = 0x7f090362;

  public final static int noScroll = 0x7f090363;

  /**
   * none (0x7f090364) is its own value, separate from NONE (0x7f09000f).
   */
  public final static int none = 0x7f090364;

  /**
   * normal (0x7f090365) is the third of the three differently cased normal fields, after NORMAL
   * (0x7f090010) and Normal (0x7f090011).
   */
  public final static int normal = 0x7f090365;

  public final static int notification_background = 0x7f090366;

  public final static int notification_bar_image = 0x7f090367;

  public final static int notification_large_icon1 = 0x7f090368;

  public final static int notification_large_icon2 = 0x7f090369;

  public final static int notification_main_column = 0x7f09036a;

  public final static int notification_main_column_container = 0x7f09036b;

  public final static int notification_text = 0x7f09036c;

  public final static int notification_title = 0x7f09036d;

  /**
   * number (0x7f09036e) precedes number_0 because it is a prefix of every number_ name.
   */
  public final static int number = 0x7f09036e;

  /**
   * number_0 to number_9 are consecutive from 0x7f09036f to 0x7f090378, so for a digit d from 0 to
   * 9, number_0 plus d gives number_d. For example, 0x7f09036f + 7 = 0x7f090376, which is
   * number_7. Any d outside 0 to 9 lands on a different field: d = 10 gives number_del.
   */
  public final static int number_0 = 0x7f09036f;

  public final static int number_1 = 0x7f090370;

  public final static int number_2 = 0x7f090371;

  public final static int number_3 = 0x7f090372;

  public final static int number_4 = 0x7f090373;

  public final static int number_5 = 0x7f090374;

  public final static int number_6 = 0x7f090375;

  public final static int number_7 = 0x7f090376;

  public final static int number_8 = 0x7f090377;

  public final static int number_9 = 0x7f090378;

  /**
   * number_del, number_enter and number_point follow the digits at 0x7f090379 to 0x7f09037b,
   * because letters sort after digit characters.
   */
  public final static int number_del = 0x7f090379;

  public final static int number_enter = 0x7f09037a;

  public final static int number_point = 0x7f09037b;

  public final static int off = 0x7f09037c;

  public final static int on = 0x7f09037d;

  public final static int one = 0x7f09037e;

  public final static int other = 0x7f09037f;

  public final static int outline = 0x7f090380;

  public final static int packed = 0x7f090381;

  public final static int parallax = 0x7f090382;

  public final static int parent = 0x7f090383;

  public final static int parentPanel = 0x7f090384;

  public final static int parent_matrix = 0x7f090385;

  public final static int pass = 0x7f090386;

  public final static int pass_one = 0x7f090387;

  public final static int pass_two = 0x7f090388;

  public final static int password_toggle = 0x7f090389;

  public final static int pay_ali = 0x7f09038a;

  public final static int pay_wx = 0x7f09038b;

  public final static int pb_bottom_progress = 0x7f09038c;

  public final static int pb_loading = 0x7f09038d;

  public final static int pb_loading_qq = 0x7f09038e;

  public final static int pb_loading_ring = 0x7f09038f;

  public final static int pb_main = 0x7f090390;

  public final static int pb_play_bar = 0x7f090391;

  public final static int peekHeight = 0x7f090392;

  public final static int percent = 0x7f090393;

  public final static int permission_list = 0x7f090394;

  public final static int phone = 0x7f090395;

  public final static int pi_picture_choose_item_select = 0x7f090396;

  public final static int pin = 0x7f090397;

  public final static int ping_text = 0x7f090398;

  public final static int point = 0x7f090399;

  public final static int pop_dis = 0x7f09039a;

  public final static int position = 0x7f09039b;

  public final static int poster = 0x7f09039c;

  public final static int preload_view = 0x7f09039d;

  public final static int privacy_webview = 0x7f09039e;

  public final static int pro_percent = 0x7f09039f;

  /**
   * progressBar (0x7f0903a0), progressBar1 (0x7f0903a1) and progress_bar (0x7f0903a2) are three
   * distinct values even though the names read alike.
   */
  public final static int progressBar = 0x7f0903a0;

  public final static int progressBar1 = 0x7f0903a1;

  public final static int progress_bar = 0x7f0903a2;

  public final static int progress_circular = 0x7f0903a3;

  public final static int progress_horizontal = 0x7f0903a4;

  public final static int qq_login = 0x7f0903a5;

  public final static int quit = 0x7f0903a6;

  public final static int radio = 0x7f0903a7;

  public final static int recyc_channel = 0x7f0903a8;

  public final static int recyc_guan = 0x7f0903a9;

  public final static int recyc_three = 0x7f0903aa;

  public final static int recycle = 0x7f0903ab;

  /**
   * recycler_view (0x7f0903ac) and recyclerview (0x7f0903ad) are adjacent but distinct. The
   * underscore version comes first because _ (0x5F) is below v (0x76).
   */
  public final static int recycler_view = 0x7f0903ac;

  public final static int recyclerview = 0x7f0903ad;

  public final static int refreshLayout = 0x7f0903ae;

  public final static int rela = 0x7f0903af;

  public final static int rela1 = 0x7f0903b0;

  public final static int rela_author = 0x7f0903b1;

  public final static int rela_ju = 0x7f0903b2;

  public final static int rela_lian = 0x7f0903b3;

  public final static int relat = 0x7f0903b4;

  public final static int replay = 0x7f0903b5;

  public final static int replay_text = 0x7f0903b6;

  public final static int restart_or_pause = 0x7f0903b7;

  public final static int restart_preview = 0x7f0903b8;

  public final static int retry = 0x7f0903b9;

  public final static int retry_btn = 0x7f0903ba;

  public final static int retry_layout = 0x7f0903bb;

  public final static int return_scan_result = 0x7f0903bc;

  /**
   * right (0x7f0903bd) is separate from RIGHT (0x7f090012).
   */
  public final static int right = 0x7f0903bd;

  public final static int right_icon = 0x7f0903be;

  public final static int right_side = 0x7f0903bf;

  public final static int rl = 0x7f0903c0;

  public final static int rl_back_right = 0x7f0903c1;

  public final static int rl_content = 0x7f0903c2;

  public final static int rl_function = 0x7f0903c3;

  public final static int rl_photo = 0x7f0903c4;

  /**
   * rl_vip_round, rl_vip_round2 and rl_vip_round3 take 0x7f0903c5 to 0x7f0903c7. There is no field
   * with the suffix 1 in this group.
   */
  public final static int rl_vip_round = 0x7f0903c5;

  public final static int rl_vip_round2 = 0x7f0903c6;

  public final static int rl_vip_round3 = 0x7f0903c7;

  public final static int rounded = 0x7f0903c8;

  public final static int row_index_key = 0x7f0903c9;

  public final static int rr_gad = 0x7f0903ca;

  public final static int rtv_msg_tip = 0x7f0903cb;

  public final static int rvImageList = 0x7f0903cc;

  public final static int save_non_transition_alpha = 0x7f0903cd;

  public final static int save_overlay_view = 0x7f0903ce;

  public final static int sb = 0x7f0903cf;

  /**
   * scale (0x7f0903d0) is separate from Scale (0x7f090016).
   */
  public final static int scale = 0x7f0903d0;

  public final static int screen = 0x7f0903d1;

  public final static int scroll = 0x7f0903d2;

  public final static int scrollIndicatorDown = 0x7f0903d3;

  public final static int scrollIndicatorUp = 0x7f0903d4;

  public final static int scrollView = 0x7f0903d5;

  public final static int scrollable = 0x7f0903d6;

  public final static int search_badge = 0x7f0903d7;

  public final static int search_bar = 0x7f0903d8;

  public final static int search_book_contents_failed = 0x7f0903d9;

  public final static int search_book_contents_succeeded = 0x7f0903da;

  public final static int search_button = 0x7f0903db;

  public final static int search_close_btn = 0x7f0903dc;

  public final static int search_edit_frame = 0x7f0903dd;

  public final static int search_go_btn = 0x7f0903de;

  public final static int search_mag_icon = 0x7f0903df;

  public final static int search_plate = 0x7f0903e0;

  public final static int search_src_text = 0x7f0903e1;

  public final static int search_voice_btn = 0x7f0903e2;

  public final static int seek = 0x7f0903e3;

  public final static int seekBar = 0x7f0903e4;

  public final static int select_dialog_listview = 0x7f0903e5;

  public final static int selected = 0x7f0903e6;

  public final static int share = 0x7f0903e7;

  public final static int share_logo = 0x7f0903e8;

  public final static int shortcut = 0x7f0903e9;

  public final static int showCustom = 0x7f0903ea;

  public final static int showHome = 0x7f0903eb;

  public final static int showTitle = 0x7f0903ec;

  public final static int sina_login = 0x7f0903ed;

  public final static int skipCollapsed = 0x7f0903ee;

  public final static int slide = 0x7f0903ef;

  public final static int smallLabel = 0x7f0903f0;

  public final static int snackbar_action = 0x7f0903f1;

  public final static int snackbar_text = 0x7f0903f2;

  public final static int snap = 0x7f0903f3;

  public final static int snapMargins = 0x7f0903f4;

  public final static int spacer = 0x7f0903f5;

  public final static int spherical_gl_surface_view = 0x7f0903f6;

  public final static int splash_container = 0x7f0903f7;

  public final static int split_action_bar = 0x7f0903f8;

  public final static int spread = 0x7f0903f9;

  public final static int spread_inside = 0x7f0903fa;

  public final static int src_atop = 0x7f0903fb;

  public final static int src_in = 0x7f0903fc;

  public final static int src_over = 0x7f0903fd;

  public final static int srl_classics_arrow = 0x7f0903fe;

  public final static int srl_classics_center = 0x7f0903ff;

  public final static int srl_classics_progress = 0x7f090400;

  public final static int srl_classics_title = 0x7f090401;

  public final static int srl_classics_update = 0x7f090402;

  public final static int ss = 0x7f090403;

  public final static int standard = 0x7f090404;

  public final static int start = 0x7f090405;

  public final static int start_layout = 0x7f090406;

  public final static int status_bar_latest_event_content = 0x7f090407;

  public final static int stretch = 0x7f090408;

  public final static int sub = 0x7f090409;

  public final static int submenuarrow = 0x7f09040a;

  public final static int submit_area = 0x7f09040b;

  public final static int submit_btn = 0x7f09040c;

  public final static int surface_container = 0x7f09040d;

  public final static int surface_view = 0x7f09040e;

  public final static int swipe_content = 0x7f09040f;

  public final static int swipe_left = 0x7f090410;

  public final static int swipe_right = 0x7f090411;

  public final static int tabMode = 0x7f090412;

  /**
   * Eight fields with the tag_ prefix run from 0x7f090413 here to 0x7f09041a at
   * tag_unhandled_key_listeners.
   */
  public final static int tag_accessibility_actions = 0x7f090413;

  public final static int tag_accessibility_clickable_spans = 0x7f090414;

  public final static int tag_accessibility_heading = 0x7f090415;

  public final static int tag_accessibility_pane_title = 0x7f090416;

  public final static int tag_screen_reader_focusable = 0x7f090417;

  public final static int tag_transition_group = 0x7f090418;

  public final static int tag_unhandled_key_event_manager = 0x7f090419;

  public final static int tag_unhandled_key_listeners = 0x7f09041a;

  public final static int task = 0x7f09041b;

  /**
   * Four fields with the test_ prefix take 0x7f09041c to 0x7f09041f. Within that prefix, checkbox
   * names sort ahead of radiobutton names, and android ahead of app.
   */
  public final static int test_checkbox_android_button_tint = 0x7f09041c;

  public final static int test_checkbox_app_button_tint = 0x7f09041d;

  public final static int test_radiobutton_android_button_tint = 0x7f09041e;

  public final static int test_radiobutton_app_button_tint = 0x7f09041f;

  public final static int text = 0x7f090420;

  /**
   * text1 to text3 take 0x7f090421 to 0x7f090423 after text (0x7f090420). textEnd follows at
   * 0x7f090424 because uppercase E sorts after the digits.
   */
  public final static int text1 = 0x7f090421;

  public final static int text2 = 0x7f090422;

  public final static int text3 = 0x7f090423;

  public final static int textEnd = 0x7f090424;

  public final static int textSpacerNoButtons = 0x7f090425;

  public final static int textSpacerNoTitle = 0x7f090426;

  public final static int textStart = 0x7f090427;

  public final static int textView = 0x7f090428;

  public final static int text_author = 0x7f090429;

  public final static int text_bfb = 0x7f09042a;

  public final static int text_bo = 0x7f09042b;

  public final static int text_desc = 0x7f09042c;

  public final static int text_detail = 0x7f09042d;

  public final static int text_fuwu = 0x7f09042e;

  public final static int text_head = 0x7f09042f;

  public final static int text_input_end_icon = 0x7f090430;

  public final static int text_input_start_icon = 0x7f090431;

  public final static int text_name = 0x7f090432;

  public final static int text_num = 0x7f090433;

  public final static int text_one = 0x7f090434;

  public final static int text_summary = 0x7f090435;

  /**
   * text_tab1 to text_tab4 (0x7f090436 to 0x7f090439) mirror img_tab1 to img_tab4 at a fixed
   * distance of 0x251.
   */
  public final static int text_tab1 = 0x7f090436;

  public final static int text_tab2 = 0x7f090437;

  public final static int text_tab3 = 0x7f090438;

  public final static int text_tab4 = 0x7f090439;

  public final static int text_task = 0x7f09043a;

  public final static int text_three = 0x7f09043b;

  public final static int text_time = 0x7f09043c;

  public final static int text_title = 0x7f09043d;

  public final static int text_two = 0x7f09043e;

  public final static int textinput_counter = 0x7f09043f;

  public final static int textinput_error = 0x7f090440;

  public final static int textinput_helper_text = 0x7f090441;

  public final static int textinput_placeholder = 0x7f090442;

  public final static int textinput_prefix_text = 0x7f090443;

  public final static int textinput_suffix_text = 0x7f090444;

  public final static int texture_view = 0x7f090445;

  public final static int thumb = 0x7f090446;

  public final static int time = 0x7f090447;

  public final static int time_text = 0x7f090448;

  public final static int timete = 0x7f090449;

  public final static int tipTextView = 0x7f09044a;

  public final static int title = 0x7f09044b;

  public final static int titleDividerNoCustom = 0x7f09044c;

  public final static int title_bar = 0x7f09044d;

  public final static int title_template = 0x7f09044e;

  public final static int toastTextView = 0x7f09044f;

  /**
   * top (0x7f090450) is separate from TOP (0x7f090017).
   */
  public final static int top = 0x7f090450;

  public final static int topPanel = 0x7f090451;

  public final static int total = 0x7f090452;

  public final static int touch_outside = 0x7f090453;

  public final static int transition_current_scene = 0x7f090454;

  public final static int transition_layout_save = 0x7f090455;

  public final static int transition_position = 0x7f090456;

  public final static int transition_scene_layoutid_cache = 0x7f090457;

  public final static int transition_transform = 0x7f090458;

  /**
   * Start of 233 consecutive fields named with the tt_ prefix, from 0x7f090459 here to 0x7f090541
   * at tt_video_traffic_tip_tv (0x541 minus 0x459 plus one is 233).
   */
  public final static int tt_ad_container = 0x7f090459;

  public final static int tt_ad_content_layout = 0x7f09045a;

  public final static int tt_ad_logo = 0x7f09045b;

  public final static int tt_ad_logo_layout = 0x7f09045c;

  public final static int tt_app_detail_back_tv = 0x7f09045d;

  public final static int tt_app_developer_tv = 0x7f09045e;

  public final static int tt_app_name_tv = 0x7f09045f;

  public final static int tt_app_privacy_back_tv = 0x7f090460;

  public final static int tt_app_privacy_title = 0x7f090461;

  public final static int tt_app_privacy_tv = 0x7f090462;

  public final static int tt_app_privacy_url_tv = 0x7f090463;

  public final static int tt_app_version_tv = 0x7f090464;

  public final static int tt_appdownloader_action = 0x7f090465;

  public final static int tt_appdownloader_desc = 0x7f090466;

  public final static int tt_appdownloader_download_progress = 0x7f090467;

  public final static int tt_appdownloader_download_progress_new = 0x7f090468;

  public final static int tt_appdownloader_download_size = 0x7f090469;

  public final static int tt_appdownloader_download_status = 0x7f09046a;

  public final static int tt_appdownloader_download_success = 0x7f09046b;

  public final static int tt_appdownloader_download_success_size = 0x7f09046c;

  public final static int tt_appdownloader_download_success_status = 0x7f09046d;

  public final static int tt_appdownloader_download_text = 0x7f09046e;

  public final static int tt_appdownloader_icon = 0x7f09046f;

  public final static int tt_appdownloader_root = 0x7f090470;

  public final static int tt_backup_draw_bg = 0x7f090471;

  public final static int tt_battery_time_layout = 0x7f090472;

  public final static int tt_browser_download_btn = 0x7f090473;

  public final static int tt_browser_download_btn_stub = 0x7f090474;

  public final static int tt_browser_progress = 0x7f090475;

  public final static int tt_browser_titlebar_dark_view_stub = 0x7f090476;

  public final static int tt_browser_titlebar_view_stub = 0x7f090477;

  public final static int tt_browser_webview = 0x7f090478;

  public final static int tt_browser_webview_loading = 0x7f090479;

  public final static int tt_bu_close = 0x7f09047a;

  public final static int tt_bu_desc = 0x7f09047b;

  public final static int tt_bu_dislike = 0x7f09047c;

  public final static int tt_bu_download = 0x7f09047d;

  public final static int tt_bu_icon = 0x7f09047e;

  /**
   * tt_bu_img, tt_bu_img_1 to tt_bu_img_3 and tt_bu_img_container take 0x7f09047f to 0x7f090483.
   * The single-digit suffixes are in numeric order here.
   */
  public final static int tt_bu_img = 0x7f09047f;

  public final static int tt_bu_img_1 = 0x7f090480;

  public final static int tt_bu_img_2 = 0x7f090481;

  public final static int tt_bu_img_3 = 0x7f090482;

  public final static int tt_bu_img_container = 0x7f090483;

  public final static int tt_bu_img_content = 0x7f090484;

  public final static int tt_bu_name = 0x7f090485;

  public final static int tt_bu_score = 0x7f090486;

  public final static int tt_bu_score_bar = 0x7f090487;

  public final static int tt_bu_title = 0x7f090488;

  public final static int tt_bu_total_title = 0x7f090489;

  public final static int tt_bu_video_container = 0x7f09048a;

  public final static int tt_bu_video_container_inner = 0x7f09048b;

  public final static int tt_bu_video_icon = 0x7f09048c;

  public final static int tt_bu_video_name1 = 0x7f09048d;

  public final static int tt_bu_video_name2 = 0x7f09048e;

  public final static int tt_bu_video_score = 0x7f09048f;

  public final static int tt_bu_video_score_bar = 0x7f090490;

  public final static int tt_button_ok = 0x7f090491;

  public final static int tt_click_lower_non_content_layout = 0x7f090492;

  public final static int tt_click_upper_non_content_layout = 0x7f090493;

  public final static int tt_column_line = 0x7f090494;

  public final static int tt_comment_backup = 0x7f090495;

  public final static int tt_comment_close = 0x7f090496;

  public final static int tt_comment_commit = 0x7f090497;

  public final static int tt_comment_content = 0x7f090498;

  public final static int tt_comment_number = 0x7f090499;

  public final static int tt_comment_vertical = 0x7f09049a;

  public final static int tt_dialog_content = 0x7f09049b;

  public final static int tt_dislike_comment_layout = 0x7f09049c;

  public final static int tt_dislike_layout = 0x7f09049d;

  public final static int tt_dislike_line1 = 0x7f09049e;

  public final static int tt_download_app_btn = 0x7f09049f;

  public final static int tt_download_app_detail = 0x7f0904a0;

  public final static int tt_download_app_developer = 0x7f0904a1;

  public final static int tt_download_app_privacy = 0x7f0904a2;

  public final static int tt_download_app_version = 0x7f0904a3;

  public final static int tt_download_btn = 0x7f0904a4;

  public final static int tt_download_cancel = 0x7f0904a5;

  public final static int tt_download_icon = 0x7f0904a6;

  public final static int tt_download_layout = 0x7f0904a7;

  public final static int tt_download_title = 0x7f0904a8;

  public final static int tt_edit_suggestion = 0x7f0904a9;

  public final static int tt_endcard_ad_logo = 0x7f0904aa;

  public final static int tt_filer_words_lv = 0x7f0904ab;

  public final static int tt_full_ad_app_name = 0x7f0904ac;

  public final static int tt_full_ad_desc = 0x7f0904ad;

  public final static int tt_full_ad_download = 0x7f0904ae;

  public final static int tt_full_ad_icon = 0x7f0904af;

  public final static int tt_full_comment = 0x7f0904b0;

  public final static int tt_full_desc = 0x7f0904b1;

  public final static int tt_full_image_full_bar = 0x7f0904b2;

  public final static int tt_full_image_layout = 0x7f0904b3;

  public final static int tt_full_img = 0x7f0904b4;

  public final static int tt_full_rb_score = 0x7f0904b5;

  public final static int tt_full_root = 0x7f0904b6;

  public final static int tt_full_splash_bar_layout = 0x7f0904b7;

  public final static int tt_image = 0x7f0904b8;

  public final static int tt_image_full_bar = 0x7f0904b9;

  public final static int tt_image_group_layout = 0x7f0904ba;

  public final static int tt_insert_ad_img = 0x7f0904bb;

  public final static int tt_insert_ad_logo = 0x7f0904bc;

  public final static int tt_insert_ad_text = 0x7f0904bd;

  public final static int tt_insert_dislike_icon_img = 0x7f0904be;

  public final static int tt_insert_express_ad_fl = 0x7f0904bf;

  public final static int tt_install_btn_no = 0x7f0904c0;

  public final static int tt_install_btn_yes = 0x7f0904c1;

  public final static int tt_install_content = 0x7f0904c2;

  public final static int tt_install_title = 0x7f0904c3;

  public final static int tt_item_desc_tv = 0x7f0904c4;

  public final static int tt_item_select_img = 0x7f0904c5;

  public final static int tt_item_title_tv = 0x7f0904c6;

  public final static int tt_item_tv = 0x7f0904c7;

  public final static int tt_item_tv_son = 0x7f0904c8;

  public final static int tt_lite_web_back = 0x7f0904c9;

  public final static int tt_lite_web_title = 0x7f0904ca;

  public final static int tt_lite_web_view = 0x7f0904cb;

  public final static int tt_message = 0x7f0904cc;

  public final static int tt_middle_page_layout = 0x7f0904cd;

  public final static int tt_native_video_container = 0x7f0904ce;

  public final static int tt_native_video_frame = 0x7f0904cf;

  public final static int tt_native_video_img_cover = 0x7f0904d0;

  public final static int tt_native_video_img_cover_viewStub = 0x7f0904d1;

  public final static int tt_native_video_img_id = 0x7f0904d2;

  public final static int tt_native_video_layout = 0x7f0904d3;

  public final static int tt_native_video_play = 0x7f0904d4;

  public final static int tt_native_video_titlebar = 0x7f0904d5;

  public final static int tt_negtive = 0x7f0904d6;

  public final static int tt_open_app_detail_layout = 0x7f0904d7;

  public final static int tt_personalization_layout = 0x7f0904d8;

  public final static int tt_personalization_name = 0x7f0904d9;

  public final static int tt_playable_ad_close = 0x7f0904da;

  public final static int tt_playable_ad_close_layout = 0x7f0904db;

  public final static int tt_playable_ad_dislike = 0x7f0904dc;

  public final static int tt_playable_ad_mute = 0x7f0904dd;

  public final static int tt_playable_loading = 0x7f0904de;

  public final static int tt_playable_pb_view = 0x7f0904df;

  public final static int tt_playable_play = 0x7f0904e0;

  public final static int tt_playable_progress_tip = 0x7f0904e1;

  public final static int tt_positive = 0x7f0904e2;

  public final static int tt_privacy_layout = 0x7f0904e3;

  public final static int tt_privacy_list = 0x7f0904e4;

  public final static int tt_privacy_webview = 0x7f0904e5;

  public final static int tt_ratio_image_view = 0x7f0904e6;

  public final static int tt_rb_score = 0x7f0904e7;

  public final static int tt_rb_score_backup = 0x7f0904e8;

  public final static int tt_reward_ad_appname = 0x7f0904e9;

  public final static int tt_reward_ad_appname_backup = 0x7f0904ea;

  public final static int tt_reward_ad_download = 0x7f0904eb;

  public final static int tt_reward_ad_download_backup = 0x7f0904ec;

  public final static int tt_reward_ad_download_layout = 0x7f0904ed;

  public final static int tt_reward_ad_icon = 0x7f0904ee;

  public final static int tt_reward_ad_icon_backup = 0x7f0904ef;

  public final static int tt_reward_browser_webview = 0x7f0904f0;

  public final static int tt_reward_browser_webview_playable = 0x7f0904f1;

  public final static int tt_reward_full_endcard_backup = 0x7f0904f2;

  public final static int tt_reward_playable_loading = 0x7f0904f3;

  public final static int tt_reward_root = 0x7f0904f4;

  public final static int tt_rl_download = 0x7f0904f5;

  public final static int tt_root_view = 0x7f0904f6;

  public final static int tt_scroll_view = 0x7f0904f7;

  public final static int tt_splash_ad_gif = 0x7f0904f8;

  public final static int tt_splash_backup_desc = 0x7f0904f9;

  public final static int tt_splash_backup_img = 0x7f0904fa;

  public final static int tt_splash_backup_text = 0x7f0904fb;

  public final static int tt_splash_backup_video_container = 0x7f0904fc;

  public final static int tt_splash_bar_text = 0x7f0904fd;

  public final static int tt_splash_close_btn = 0x7f0904fe;

  public final static int tt_splash_express_container = 0x7f0904ff;

  public final static int tt_splash_icon_close = 0x7f090500;

  public final static int tt_splash_icon_image = 0x7f090501;

  public final static int tt_splash_icon_video_container = 0x7f090502;

  public final static int tt_splash_skip_btn = 0x7f090503;

  public final static int tt_splash_video_ad_mute = 0x7f090504;

  public final static int tt_splash_video_container = 0x7f090505;

  public final static int tt_title = 0x7f090506;

  public final static int tt_titlebar_app_detail = 0x7f090507;

  public final static int tt_titlebar_app_name = 0x7f090508;

  public final static int tt_titlebar_app_privacy = 0x7f090509;

  public final static int tt_titlebar_back = 0x7f09050a;

  public final static int tt_titlebar_close = 0x7f09050b;

  public final static int tt_titlebar_detail_layout = 0x7f09050c;

  public final static int tt_titlebar_developer = 0x7f09050d;

  public final static int tt_titlebar_dislike = 0x7f09050e;

  public final static int tt_titlebar_title = 0x7f09050f;

  public final static int tt_top_dislike = 0x7f090510;

  public final static int tt_top_layout_proxy = 0x7f090511;

  public final static int tt_top_mute = 0x7f090512;

  public final static int tt_top_skip = 0x7f090513;

  public final static int tt_video_ad_bottom_layout = 0x7f090514;

  public final static int tt_video_ad_button = 0x7f090515;

  public final static int tt_video_ad_button_draw = 0x7f090516;

  public final static int tt_video_ad_close_layout = 0x7f090517;

  public final static int tt_video_ad_cover = 0x7f090518;

  public final static int tt_video_ad_cover_center_layout = 0x7f090519;

  public final static int tt_video_ad_cover_center_layout_draw = 0x7f09051a;

  public final static int tt_video_ad_covers = 0x7f09051b;

  public final static int tt_video_ad_finish_cover_image = 0x7f09051c;

  public final static int tt_video_ad_full_screen = 0x7f09051d;

  public final static int tt_video_ad_logo = 0x7f09051e;

  public final static int tt_video_ad_logo_image = 0x7f09051f;

  public final static int tt_video_ad_name = 0x7f090520;

  public final static int tt_video_ad_replay = 0x7f090521;

  public final static int tt_video_app_detail = 0x7f090522;

  public final static int tt_video_app_detail_layout = 0x7f090523;

  public final static int tt_video_app_name = 0x7f090524;

  public final static int tt_video_app_privacy = 0x7f090525;

  public final static int tt_video_back = 0x7f090526;

  public final static int tt_video_btn_ad_image_tv = 0x7f090527;

  public final static int tt_video_close = 0x7f090528;

  public final static int tt_video_current_time = 0x7f090529;

  public final static int tt_video_developer = 0x7f09052a;

  public final static int tt_video_draw_layout_viewStub = 0x7f09052b;

  public final static int tt_video_fullscreen_back = 0x7f09052c;

  public final static int tt_video_loading_cover_image = 0x7f09052d;

  public final static int tt_video_loading_progress = 0x7f09052e;

  public final static int tt_video_loading_retry = 0x7f09052f;

  public final static int tt_video_loading_retry_layout = 0x7f090530;

  public final static int tt_video_play = 0x7f090531;

  public final static int tt_video_progress = 0x7f090532;

  public final static int tt_video_retry = 0x7f090533;

  public final static int tt_video_retry_des = 0x7f090534;

  public final static int tt_video_reward_bar = 0x7f090535;

  public final static int tt_video_reward_container = 0x7f090536;

  public final static int tt_video_seekbar = 0x7f090537;

  public final static int tt_video_time_left_time = 0x7f090538;

  public final static int tt_video_time_play = 0x7f090539;

  public final static int tt_video_title = 0x7f09053a;

  public final static int tt_video_top_layout = 0x7f09053b;

  public final static int tt_video_top_title = 0x7f09053c;

  public final static int tt_video_traffic_continue_play_btn = 0x7f09053d;

  public final static int tt_video_traffic_continue_play_tv = 0x7f09053e;

  public final static int tt_video_traffic_tip_layout = 0x7f09053f;

  public final static int tt_video_traffic_tip_layout_viewStub = 0x7f090540;

  public final static int tt_video_traffic_tip_tv = 0x7f090541;

  /**
   * tv (0x7f090542) and tv1 to tv5 (0x7f090543 to 0x7f090547) are consecutive, so tv1 plus 4 is
   * tv5.
   */
  public final static int tv = 0x7f090542;

  public final static int tv1 = 0x7f090543;

  public final static int tv2 = 0x7f090544;

  public final static int tv3 = 0x7f090545;

  public final static int tv4 = 0x7f090546;

  public final static int tv5 = 0x7f090547;

  /**
   * tvCount1 to tvCount4 take 0x7f090548 to 0x7f09054b and follow tv5 directly, because uppercase
   * C sorts after the digit 5.
   */
  public final static int tvCount1 = 0x7f090548;

  public final static int tvCount2 = 0x7f090549;

  public final static int tvCount3 = 0x7f09054a;

  public final static int tvCount4 = 0x7f09054b;

  public final static int tvFolderName = 0x7f09054c;

  public final static int tvImageNum = 0x7f09054d;

  public final static int tv_app_detail = 0x7f09054e;

  public final static int tv_app_developer = 0x7f09054f;

  public final static int tv_app_name = 0x7f090550;

  public final static int tv_app_privacy = 0x7f090551;

  public final static int tv_app_version = 0x7f090552;

  public final static int tv_brightness = 0x7f090553;

  public final static int tv_clarity = 0x7f090554;

  public final static int tv_curr_time = 0x7f090555;

  public final static int tv_current = 0x7f090556;

  public final static int tv_duration = 0x7f090557;

  public final static int tv_empty = 0x7f090558;

  public final static int tv_error = 0x7f090559;

  public final static int tv_give_up = 0x7f09055a;

  public final static int tv_load_more_message = 0x7f09055b;

  public final static int tv_loadmore = 0x7f09055c;

  public final static int tv_message = 0x7f09055d;

  public final static int tv_native_ad_desc = 0x7f09055e;

  public final static int tv_native_ad_title = 0x7f09055f;

  public final static int tv_percent = 0x7f090560;

  public final static int tv_permission_description = 0x7f090561;

  public final static int tv_permission_title = 0x7f090562;

  public final static int tv_retry = 0x7f090563;

  public final static int tv_select = 0x7f090564;

  public final static int tv_source_desc_layout = 0x7f090565;

  public final static int tv_start = 0x7f090566;

  public final static int tv_sys_time = 0x7f090567;

  public final static int tv_tab_title = 0x7f090568;

  public final static int tv_title = 0x7f090569;

  public final static int tv_total_time = 0x7f09056a;

  public final static int tv_volume = 0x7f09056b;

  public final static int txv_video = 0x7f09056c;

  /**
   * type_16_9 (0x7f09056d) comes before type_4_3 (0x7f09056e) because the first characters
   * compared are 1 and 4. The numeric size of the prefix does not matter.
   */
  public final static int type_16_9 = 0x7f09056d;

  public final static int type_4_3 = 0x7f09056e;

  public final static int type_center_crop = 0x7f09056f;

  public final static int type_default = 0x7f090570;

  public final static int type_match_parent = 0x7f090571;

  public final static int type_original = 0x7f090572;

  public final static int unchecked = 0x7f090573;

  public final static int uniform = 0x7f090574;

  public final static int unlabeled = 0x7f090575;

  public final static int up = 0x7f090576;

  /**
   * upush_notification1 and upush_notification2 take 0x7f090577 and 0x7f090578.
   */
  public final static int upush_notification1 = 0x7f090577;

  public final static int upush_notification2 = 0x7f090578;

  public final static int useLogo = 0x7f090579;

  public final static int video = 0x7f09057a;

  public final static int videoView = 0x7f09057b;

  public final static int video_back = 0x7f09057c;

  public final static int video_current_time = 0x7f09057d;

  public final static int video_decoder_gl_surface_view = 0x7f09057e;

  public final static int video_item = 0x7f09057f;

  public final static int video_player = 0x7f090580;

  public final static int video_quality_wrapper_area = 0x7f090581;

  public final static int view = 0x7f090582;

  public final static int view_gad = 0x7f090583;

  public final static int view_offset_helper = 0x7f090584;

  public final static int visible = 0x7f090585;

  public final static int volume_image_tip = 0x7f090586;

  public final static int volume_progressbar = 0x7f090587;

  public final static int vp = 0x7f090588;

  public final static int web_frame = 0x7f090589;

  public final static int webview = 0x7f09058a;

  public final static int when_playing = 0x7f09058b;

  public final static int withText = 0x7f09058c;

  public final static int withinBounds = 0x7f09058d;

  /**
   * wrap (0x7f09058e) and wrap_content (0x7f09058f) are adjacent but distinct values.
   */
  public final static int wrap = 0x7f09058e;

  public final static int wrap_content = 0x7f09058f;

  public final static int wx_login = 0x7f090590;

  public final static int year_pv = 0x7f090591;

  public final static int yzm = 0x7f090592;

  /**
   * If a new name were inserted in sorted position and the values kept contiguous, every field
   * after it would rise by one. Readers hold inlined copies, so any class compiled before such a
   * change would keep the old numbers, which now belong to neighbouring fields, until it is
   * recompiled.
   */
  public final static int zero_corner_chip = 0x7f090593;

  /**
   * Highest value in the table, 0x7f090594, which is 1428 above ALT and makes 1429 fields. It is
   * far below Integer.MAX_VALUE (0x7fffffff). The lower half could still grow by 0xffff minus
   * 0x594, that is 0xfa6b or 64107, before reaching its 16-bit limit.
   */
  public final static int zoom = 0x7f090594;

  /**
   * The only constructor is private and is never called within the class, so no instance of this
   * class is ever created; code outside it that tries `new` fails to compile.
   */
  private R$id() {}
}
