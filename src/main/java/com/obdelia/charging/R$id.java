/*
 * Gives 496 names to fixed int values, each a public static final field, so other code can refer
 * to an identifier by name instead of by its number. There are no methods and no state beyond
 * these constants, so the only flow is other classes reading a field. Values rise strictly in the
 * order the names are listed. That order compares character codes, with every upper-case letter
 * before every lower-case one, and because the values keep rising no two names share a number.
 * Each field is a compile-time constant, so the Java compiler copies its number into every class
 * that uses it, and a changed value takes effect only in classes compiled again.
 */
package com.obdelia.charging;

/**
 * Marked final, so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static and is read
 * through the class, as in R$id.BOTTOM.
 */
public final class R$id {
  /**
   * Names are case-sensitive. BOTTOM is 2131230721, while the lower-case bottom further down is
   * 2131230863, so the two are unrelated values that must not be swapped. The same split holds for
   * LEFT and left, RIGHT and right, and TOP and top.
   */
  public static final int BOTTOM = 2131230721;
  
  /**
   * BOTTOM, BOTTOM_END and BOTTOM_START take three consecutive values, 2131230721 to 2131230723,
   * with END placed before START only because E sorts before S. The next number, 2131230724,
   * belongs to no name, so adding an offset to a known id does not reliably reach another listed
   * id.
   */
  public static final int BOTTOM_END = 2131230722;
  
  public static final int BOTTOM_START = 2131230723;
  
  /**
   * From BOTTOM_START (2131230723) to LEFT (2131230731) the step is 8, not 1. Gaps like this recur
   * throughout, so only the exact numbers written in this class are defined by it, and a value
   * that falls between two fields matches neither.
   */
  public static final int LEFT = 2131230731;
  
  public static final int LEFT_RIGHT = 2131230732;
  
  public static final int NO_DEBUG = 2131230735;
  
  public static final int RIGHT = 2131230737;
  
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive, 2131230739 to 2131230741, following the
   * letter order A, PA, PR. Their nearness in value says nothing more than that they sort next to
   * each other.
   */
  public static final int SHOW_ALL = 2131230739;
  
  public static final int SHOW_PATH = 2131230740;
  
  public static final int SHOW_PROGRESS = 2131230741;
  
  public static final int TOP = 2131230744;
  
  public static final int TOP_BOTTOM = 2131230745;
  
  public static final int TOP_END = 2131230746;
  
  public static final int TOP_START = 2131230747;
  
  /**
   * Lower-case names begin here, after all upper-case ones, because upper-case letters have lower
   * character codes. That is why accelerate (2131230751) is larger than TOP_START (2131230747),
   * even though a case-blind alphabet would put accelerate first.
   */
  public static final int accelerate = 2131230751;
  
  public static final int accessibility_action_clickable_span = 2131230752;
  
  /**
   * The 32 numbered names from _0 to _31 are sorted as text, not as numbers. So _10 (2131230755)
   * directly follows _1 (2131230754), and the suffix is not an offset from _0. Code that needs the
   * id for action n has to map n to the right field itself instead of computing _0 plus n.
   */
  public static final int accessibility_custom_action_0 = 2131230753;
  
  public static final int accessibility_custom_action_1 = 2131230754;
  
  public static final int accessibility_custom_action_10 = 2131230755;
  
  public static final int accessibility_custom_action_11 = 2131230756;
  
  public static final int accessibility_custom_action_12 = 2131230757;
  
  public static final int accessibility_custom_action_13 = 2131230758;
  
  public static final int accessibility_custom_action_14 = 2131230759;
  
  public static final int accessibility_custom_action_15 = 2131230760;
  
  public static final int accessibility_custom_action_16 = 2131230761;
  
  public static final int accessibility_custom_action_17 = 2131230762;
  
  public static final int accessibility_custom_action_18 = 2131230763;
  
  public static final int accessibility_custom_action_19 = 2131230764;
  
  /**
   * The text ordering can be checked by counting. _0 is 2131230753, and twelve names sort before
   * _2 (_0, _1 and _10 through _19). So _2 lands at 2131230753 + 12 = 2131230765 rather than at
   * 2131230755, which _10 holds.
   */
  public static final int accessibility_custom_action_2 = 2131230765;
  
  public static final int accessibility_custom_action_20 = 2131230766;
  
  public static final int accessibility_custom_action_21 = 2131230767;
  
  public static final int accessibility_custom_action_22 = 2131230768;
  
  public static final int accessibility_custom_action_23 = 2131230769;
  
  public static final int accessibility_custom_action_24 = 2131230770;
  
  public static final int accessibility_custom_action_25 = 2131230771;
  
  public static final int accessibility_custom_action_26 = 2131230772;
  
  public static final int accessibility_custom_action_27 = 2131230773;
  
  public static final int accessibility_custom_action_28 = 2131230774;
  
  public static final int accessibility_custom_action_29 = 2131230775;
  
  public static final int accessibility_custom_action_3 = 2131230776;
  
  public static final int accessibility_custom_action_30 = 2131230777;
  
  public static final int accessibility_custom_action_31 = 2131230778;
  
  public static final int accessibility_custom_action_4 = 2131230779;
  
  public static final int accessibility_custom_action_5 = 2131230780;
  
  public static final int accessibility_custom_action_6 = 2131230781;
  
  public static final int accessibility_custom_action_7 = 2131230782;
  
  public static final int accessibility_custom_action_8 = 2131230783;
  
  /**
   * _9 closes the numbered run at 2131230784, exactly 31 above _0, so the 32 names fill one
   * unbroken block of values. The last of them is _9, not _31, because 9 sorts after 3 as text.
   */
  public static final int accessibility_custom_action_9 = 2131230784;
  
  /**
   * action_bar is 2131230786, skipping 2131230785 after _9. Even between neighbouring names that
   * look related, the values need not be consecutive.
   */
  public static final int action_bar = 2131230786;
  
  public static final int action_bar_activity_content = 2131230787;
  
  public static final int action_bar_container = 2131230788;
  
  public static final int action_bar_root = 2131230789;
  
  public static final int action_bar_spinner = 2131230790;
  
  public static final int action_bar_subtitle = 2131230791;
  
  public static final int action_bar_title = 2131230792;
  
  public static final int action_container = 2131230793;
  
  public static final int action_context_bar = 2131230794;
  
  public static final int action_divider = 2131230795;
  
  public static final int action_image = 2131230796;
  
  public static final int action_menu_divider = 2131230797;
  
  public static final int action_menu_presenter = 2131230798;
  
  public static final int action_mode_bar = 2131230799;
  
  public static final int action_mode_bar_stub = 2131230800;
  
  public static final int action_mode_close_button = 2131230801;
  
  public static final int action_text = 2131230802;
  
  public static final int actions = 2131230803;
  
  public static final int activity_chooser_view_content = 2131230804;
  
  public static final int add = 2131230807;
  
  public static final int ads_push = 2131230811;
  
  public static final int alertTitle = 2131230812;
  
  public static final int aligned = 2131230813;
  
  public static final int animateToEnd = 2131230818;
  
  public static final int animateToStart = 2131230819;
  
  public static final int arc = 2131230830;
  
  public static final int asConfigured = 2131230831;
  
  public static final int async = 2131230832;
  
  public static final int auto = 2131230835;
  
  public static final int autoComplete = 2131230836;
  
  public static final int autoCompleteToEnd = 2131230837;
  
  public static final int autoCompleteToStart = 2131230838;
  
  public static final int barrier = 2131230845;
  
  public static final int baseline = 2131230848;
  
  public static final int blocking = 2131230855;
  
  /**
   * This bottom (2131230863) lies 142 above BOTTOM (2131230721). Both are compile-time constants
   * with different values, so a switch on an int id may list them as separate case labels without
   * a duplicate-label error. The same holds for any pair of fields in this class.
   */
  public static final int bottom = 2131230863;
  
  public static final int bounce = 2131230886;
  
  public static final int breakfast_container = 2131230887;
  
  public static final int btn_location = 2131230905;
  
  public static final int buttonPanel = 2131230915;
  
  public static final int cancel_button = 2131230918;
  
  /**
   * category_1 to category_4 run 2131230926 to 2131230929 without a gap. Single-digit suffixes
   * sort the same as text and as numbers, so here the digit order matches the value order. With a
   * suffix of two digits this would no longer hold, as the accessibility_custom_action names show.
   */
  public static final int category_1 = 2131230926;
  
  public static final int category_2 = 2131230927;
  
  public static final int category_3 = 2131230928;
  
  public static final int category_4 = 2131230929;
  
  public static final int center = 2131230930;
  
  public static final int centerCrop = 2131230931;
  
  public static final int centerInside = 2131230932;
  
  public static final int chain = 2131230939;
  
  /**
   * checkbox (2131230942) comes before checked (2131230945) because b precedes e at the sixth
   * character. A shared prefix only decides where a name falls in the order, and two numbers in
   * between (2131230943 and 2131230944) have no name here.
   */
  public static final int checkbox = 2131230942;
  
  public static final int checked = 2131230945;
  
  public static final int chronometer = 2131230946;
  
  public static final int circle_center = 2131230947;
  
  public static final int clear_text = 2131230950;
  
  public static final int clockwise = 2131230953;
  
  public static final int compress = 2131230962;
  
  public static final int confirm_button = 2131230963;
  
  public static final int container = 2131230966;
  
  public static final int content = 2131230968;
  
  public static final int contentPanel = 2131230969;
  
  public static final int contiguous = 2131230975;
  
  public static final int coordinator = 2131230977;
  
  public static final int cos = 2131230978;
  
  public static final int counterclockwise = 2131230980;
  
  public static final int cradle = 2131230982;
  
  public static final int custom = 2131230984;
  
  public static final int customPanel = 2131230985;
  
  public static final int cut = 2131230986;
  
  public static final int date_picker_actions = 2131230988;
  
  public static final int decelerate = 2131230990;
  
  public static final int decelerateAndComplete = 2131230991;
  
  public static final int decor_content_parent = 2131230992;
  
  public static final int default_activity_button = 2131230993;
  
  public static final int deltaRelative = 2131230994;
  
  public static final int design_bottom_sheet = 2131230997;
  
  public static final int design_menu_item_action_area = 2131230998;
  
  public static final int design_menu_item_action_area_stub = 2131230999;
  
  public static final int design_menu_item_text = 2131231000;
  
  public static final int design_navigation_view = 2131231001;
  
  public static final int dialog_button = 2131231003;
  
  public static final int disjoint = 2131231017;
  
  public static final int dragDown = 2131231035;
  
  public static final int dragEnd = 2131231036;
  
  public static final int dragLeft = 2131231037;
  
  public static final int dragRight = 2131231038;
  
  public static final int dragStart = 2131231039;
  
  public static final int dragUp = 2131231040;
  
  public static final int dropdown_menu = 2131231046;
  
  public static final int easeIn = 2131231051;
  
  public static final int easeInOut = 2131231052;
  
  public static final int easeOut = 2131231053;
  
  public static final int edit_content = 2131231054;
  
  public static final int edit_query = 2131231055;
  
  public static final int elastic = 2131231057;
  
  public static final int embed = 2131231058;
  
  public static final int end = 2131231059;
  
  public static final int endToStart = 2131231060;
  
  public static final int expand_activities_button = 2131231068;
  
  public static final int expanded_menu = 2131231069;
  
  public static final int fade = 2131231071;
  
  public static final int fill = 2131231078;
  
  public static final int filled = 2131231081;
  
  public static final int fitCenter = 2131231082;
  
  public static final int fitEnd = 2131231083;
  
  public static final int fitStart = 2131231084;
  
  public static final int fitXY = 2131231086;
  
  public static final int fixed = 2131231087;
  
  public static final int flip = 2131231090;
  
  public static final int floating = 2131231092;
  
  public static final int forever = 2131231094;
  
  public static final int fragment_container_view_tag = 2131231096;
  
  public static final int fullscreen_header = 2131231104;
  
  public static final int ghost_view = 2131231105;
  
  public static final int ghost_view_holder = 2131231106;
  
  public static final int gone = 2131231115;
  
  public static final int group_divider = 2131231119;
  
  public static final int guideline = 2131231125;
  
  public static final int header_title = 2131231134;
  
  public static final int home = 2131231137;
  
  public static final int honorRequest = 2131231140;
  
  public static final int icon = 2131231143;
  
  public static final int icon_breakfast_paunch = 2131231144;
  
  public static final int icon_dinner_paunch = 2131231146;
  
  public static final int icon_girls_paunch = 2131231147;
  
  public static final int icon_group = 2131231148;
  
  public static final int icon_lhunc_up_paunch = 2131231151;
  
  public static final int icon_sleep_paunch = 2131231154;
  
  public static final int icon_wake_up_paunch = 2131231157;
  
  public static final int ignore = 2131231160;
  
  public static final int ignoreRequest = 2131231161;
  
  public static final int image = 2131231162;
  
  public static final int img_circle_bg = 2131231174;
  
  public static final int img_nodata = 2131231182;
  
  /**
   * img_play has no digit and sorts ahead of img_play2, giving 2131231184, 2131231185, 2131231186
   * and 2131231187 for img_play, img_play2, img_play3 and img_play4. The first of the four is
   * reached through the bare name, because no img_play1 field exists in this class.
   */
  public static final int img_play = 2131231184;
  
  public static final int img_play2 = 2131231185;
  
  public static final int img_play3 = 2131231186;
  
  public static final int img_play4 = 2131231187;
  
  public static final int img_search = 2131231193;
  
  public static final int img_top_bg = 2131231196;
  
  public static final int include_toolbar = 2131231198;
  
  public static final int indeterminate = 2131231199;
  
  public static final int info = 2131231201;
  
  public static final int invisible = 2131231204;
  
  public static final int inward = 2131231205;
  
  public static final int italic = 2131231207;
  
  public static final int item_touch_helper_previous_elevation = 2131231208;
  
  public static final int item_txt_distance = 2131231209;
  
  public static final int item_txt_score = 2131231212;
  
  public static final int item_txt_tag1 = 2131231213;
  
  public static final int item_txt_title = 2131231214;
  
  public static final int jumpToEnd = 2131231242;
  
  public static final int jumpToStart = 2131231243;
  
  /**
   * labeled (2131231827) comes 584 above jumpToStart (2131231243), the widest step in the class.
   * Numbers inside such a gap match no field here, so a value in that range will not equal any
   * constant.
   */
  public static final int labeled = 2131231827;
  
  public static final int layout = 2131231829;
  
  /**
   * layout_music1 to layout_music4 are consecutive, 2131231841 to 2131231844, and layout_nodata
   * follows at 2131231845. The run is unbroken here, but the class offers no lookup by index, so
   * picking one of the four by number needs an explicit mapping to the fields.
   */
  public static final int layout_music1 = 2131231841;
  
  public static final int layout_music2 = 2131231842;
  
  public static final int layout_music3 = 2131231843;
  
  public static final int layout_music4 = 2131231844;
  
  public static final int layout_nodata = 2131231845;
  
  public static final int layout_setting = 2131231848;
  
  public static final int layout_switch1 = 2131231849;
  
  public static final int layout_temperature = 2131231850;
  
  public static final int layout_title = 2131231851;
  
  public static final int left = 2131231854;
  
  public static final int leftToRight = 2131231855;
  
  public static final int lhunc_paunch_container = 2131231859;
  
  /**
   * lin2 to lin5 are consecutive (2131231861 to 2131231864), but there is no lin1. Likewise line1
   * (2131231867) and line3 (2131231868) exist with no line2. A loop that builds names or values
   * from a running suffix would therefore reach numbers no field defines.
   */
  public static final int lin2 = 2131231861;
  
  public static final int lin3 = 2131231862;
  
  public static final int lin4 = 2131231863;
  
  public static final int lin5 = 2131231864;
  
  public static final int line1 = 2131231867;
  
  public static final int line3 = 2131231868;
  
  public static final int linear = 2131231873;
  
  /**
   * listMode (2131231874) comes before list_item (2131231875) because upper-case M has a lower
   * character code than the underscore. In the other direction, m_toolbar (2131231905) comes
   * before main_view_pager (2131231909) because the underscore is lower than a. Mixed-case and
   * underscored names therefore do not follow dictionary order.
   */
  public static final int listMode = 2131231874;
  
  public static final int list_item = 2131231875;
  
  public static final int m_toolbar = 2131231905;
  
  public static final int main_view_pager = 2131231909;
  
  public static final int marquee = 2131231910;
  
  public static final int masked = 2131231911;
  
  public static final int material_clock_display = 2131231912;
  
  public static final int material_clock_face = 2131231913;
  
  public static final int material_clock_hand = 2131231914;
  
  public static final int material_clock_period_am_button = 2131231915;
  
  public static final int material_clock_period_pm_button = 2131231916;
  
  public static final int material_clock_period_toggle = 2131231917;
  
  public static final int material_hour_text_input = 2131231918;
  
  public static final int material_hour_tv = 2131231919;
  
  public static final int material_label = 2131231920;
  
  public static final int material_minute_text_input = 2131231921;
  
  public static final int material_minute_tv = 2131231922;
  
  public static final int material_textinput_timepicker = 2131231923;
  
  public static final int material_timepicker_cancel_button = 2131231924;
  
  public static final int material_timepicker_container = 2131231925;
  
  public static final int material_timepicker_mode_button = 2131231926;
  
  public static final int material_timepicker_ok_button = 2131231927;
  
  public static final int material_timepicker_view = 2131231928;
  
  public static final int material_value_index = 2131231929;
  
  public static final int matrix = 2131231930;
  
  public static final int message = 2131231936;
  
  public static final int middle = 2131231938;
  
  public static final int mini = 2131231942;
  
  public static final int month_grid = 2131231944;
  
  public static final int month_navigation_bar = 2131231945;
  
  public static final int month_navigation_fragment_toggle = 2131231946;
  
  public static final int month_navigation_next = 2131231947;
  
  public static final int month_navigation_previous = 2131231948;
  
  public static final int month_title = 2131231949;
  
  public static final int motion_base = 2131231952;
  
  public static final int mtrl_anchor_parent = 2131231953;
  
  public static final int mtrl_calendar_day_selector_frame = 2131231954;
  
  public static final int mtrl_calendar_days_of_week = 2131231955;
  
  public static final int mtrl_calendar_frame = 2131231956;
  
  public static final int mtrl_calendar_main_pane = 2131231957;
  
  public static final int mtrl_calendar_months = 2131231958;
  
  public static final int mtrl_calendar_selection_frame = 2131231959;
  
  public static final int mtrl_calendar_text_input_frame = 2131231960;
  
  public static final int mtrl_calendar_year_selector_frame = 2131231961;
  
  public static final int mtrl_card_checked_layer_id = 2131231962;
  
  public static final int mtrl_child_content_container = 2131231963;
  
  public static final int mtrl_internal_children_alpha_tag = 2131231964;
  
  public static final int mtrl_motion_snapshot_view = 2131231965;
  
  public static final int mtrl_picker_fullscreen = 2131231966;
  
  public static final int mtrl_picker_header = 2131231967;
  
  public static final int mtrl_picker_header_selection_text = 2131231968;
  
  public static final int mtrl_picker_header_title_and_selection = 2131231969;
  
  public static final int mtrl_picker_header_toggle = 2131231970;
  
  public static final int mtrl_picker_text_input_date = 2131231971;
  
  public static final int mtrl_picker_text_input_range_end = 2131231972;
  
  public static final int mtrl_picker_text_input_range_start = 2131231973;
  
  public static final int mtrl_picker_title_text = 2131231974;
  
  public static final int mtrl_view_tag_bottom_padding = 2131231975;
  
  public static final int multiply = 2131231976;
  
  public static final int navAgreement = 2131231991;
  
  public static final int nav_view = 2131231996;
  
  public static final int navigation_bar_item_active_indicator_view = 2131231997;
  
  public static final int navigation_bar_item_icon_container = 2131231998;
  
  public static final int navigation_bar_item_icon_view = 2131231999;
  
  public static final int navigation_bar_item_labels_group = 2131232000;
  
  public static final int navigation_bar_item_large_label_view = 2131232001;
  
  public static final int navigation_bar_item_small_label_view = 2131232002;
  
  public static final int navigation_dashboard = 2131232003;
  
  public static final int navigation_header_container = 2131232004;
  
  public static final int navigation_home = 2131232005;
  
  public static final int navigation_me = 2131232006;
  
  public static final int navigation_notifications = 2131232007;
  
  public static final int none = 2131232020;
  
  public static final int normal = 2131232021;
  
  public static final int notification_background = 2131232022;
  
  public static final int notification_main_column = 2131232024;
  
  public static final int notification_main_column_container = 2131232025;
  
  public static final int off = 2131232057;
  
  public static final int on = 2131232058;
  
  public static final int outline = 2131232062;
  
  public static final int outward = 2131232063;
  
  public static final int packed = 2131232066;
  
  public static final int parallax = 2131232075;
  
  public static final int parent = 2131232076;
  
  public static final int parentPanel = 2131232077;
  
  public static final int parentRelative = 2131232078;
  
  public static final int parent_matrix = 2131232079;
  
  public static final int password_toggle = 2131232080;
  
  public static final int path = 2131232081;
  
  public static final int pathRelative = 2131232082;
  
  public static final int percent = 2131232084;
  
  public static final int permission_layout = 2131232085;
  
  public static final int pin = 2131232090;
  
  public static final int position = 2131232092;
  
  public static final int postLayout = 2131232093;
  
  public static final int pressed = 2131232095;
  
  public static final int privacy_layout = 2131232098;
  
  public static final int progress_circular = 2131232106;
  
  public static final int progress_horizontal = 2131232108;
  
  public static final int radio = 2131232112;
  
  public static final int recommend = 2131232132;
  
  public static final int rectangles = 2131232137;
  
  public static final int recyclerivew = 2131232139;
  
  public static final int reverseSawtooth = 2131232162;
  
  public static final int right = 2131232166;
  
  public static final int rightToLeft = 2131232167;
  
  public static final int right_icon = 2131232168;
  
  public static final int right_layout = 2131232172;
  
  public static final int right_side = 2131232174;
  
  public static final int rounded = 2131232179;
  
  public static final int row_index_key = 2131232180;
  
  public static final int rv_list = 2131232182;
  
  public static final int save_non_transition_alpha = 2131232184;
  
  public static final int save_overlay_view = 2131232185;
  
  public static final int sawtooth = 2131232186;
  
  public static final int scale = 2131232187;
  
  public static final int screen = 2131232190;
  
  public static final int scrollIndicatorDown = 2131232193;
  
  public static final int scrollIndicatorUp = 2131232194;
  
  public static final int scrollView = 2131232195;
  
  public static final int scrollable = 2131232196;
  
  public static final int search_badge = 2131232197;
  
  public static final int search_bar = 2131232198;
  
  public static final int search_button = 2131232199;
  
  public static final int search_close_btn = 2131232200;
  
  public static final int search_edit_frame = 2131232201;
  
  public static final int search_go_btn = 2131232202;
  
  public static final int search_mag_icon = 2131232203;
  
  public static final int search_plate = 2131232204;
  
  public static final int search_src_text = 2131232205;
  
  public static final int search_voice_btn = 2131232206;
  
  public static final int select_dialog_listview = 2131232218;
  
  public static final int selected = 2131232219;
  
  public static final int selection_type = 2131232220;
  
  public static final int shortcut = 2131232225;
  
  public static final int sin = 2131232266;
  
  public static final int sleep_paunch_container = 2131232268;
  
  public static final int slide = 2131232269;
  
  public static final int snackbar_action = 2131232270;
  
  public static final int snackbar_text = 2131232271;
  
  public static final int space_line = 2131232277;
  
  public static final int spacer = 2131232278;
  
  public static final int special_effects_controller_view_tag = 2131232279;
  
  public static final int spline = 2131232283;
  
  public static final int split_action_bar = 2131232284;
  
  public static final int spread = 2131232285;
  
  public static final int spread_inside = 2131232286;
  
  public static final int square = 2131232287;
  
  public static final int src_atop = 2131232288;
  
  public static final int src_in = 2131232289;
  
  public static final int src_over = 2131232290;
  
  public static final int standard = 2131232299;
  
  public static final int start = 2131232301;
  
  public static final int startHorizontal = 2131232302;
  
  public static final int startToEnd = 2131232303;
  
  public static final int startVertical = 2131232304;
  
  public static final int staticLayout = 2131232313;
  
  public static final int staticPostLayout = 2131232314;
  
  public static final int stop = 2131232318;
  
  public static final int stretch = 2131232319;
  
  public static final int submenuarrow = 2131232320;
  
  public static final int submit_area = 2131232321;
  
  public static final int switch1 = 2131232325;
  
  public static final int switch2 = 2131232326;
  
  public static final int tabMode = 2131232329;
  
  /**
   * The thirteen tag_ names form one gap-free block, from tag_accessibility_actions at 2131232335
   * to tag_window_insets_animation_callback at 2131232347. Being plain int constants, they can
   * serve as switch labels or map keys just like the other fields.
   */
  public static final int tag_accessibility_actions = 2131232335;
  
  public static final int tag_accessibility_clickable_spans = 2131232336;
  
  public static final int tag_accessibility_heading = 2131232337;
  
  public static final int tag_accessibility_pane_title = 2131232338;
  
  public static final int tag_on_apply_window_listener = 2131232339;
  
  public static final int tag_on_receive_content_listener = 2131232340;
  
  public static final int tag_on_receive_content_mime_types = 2131232341;
  
  public static final int tag_screen_reader_focusable = 2131232342;
  
  public static final int tag_state_description = 2131232343;
  
  public static final int tag_transition_group = 2131232344;
  
  public static final int tag_unhandled_key_event_manager = 2131232345;
  
  public static final int tag_unhandled_key_listeners = 2131232346;
  
  public static final int tag_window_insets_animation_callback = 2131232347;
  
  /**
   * text is 2131232350 and text2 is 2131232352, with 2131232351 unnamed between them. A base name
   * and its numbered partner need not sit side by side, so text2 cannot be derived as text plus
   * one.
   */
  public static final int text = 2131232350;
  
  public static final int text2 = 2131232352;
  
  public static final int textSpacerNoButtons = 2131232354;
  
  public static final int textSpacerNoTitle = 2131232355;
  
  public static final int text_input_end_icon = 2131232362;
  
  public static final int text_input_error_icon = 2131232363;
  
  public static final int text_input_start_icon = 2131232364;
  
  public static final int textinput_counter = 2131232369;
  
  public static final int textinput_error = 2131232370;
  
  public static final int textinput_helper_text = 2131232371;
  
  public static final int textinput_placeholder = 2131232372;
  
  public static final int textinput_prefix_text = 2131232373;
  
  public static final int textinput_suffix_text = 2131232374;
  
  public static final int time = 2131232387;
  
  public static final int title = 2131232397;
  
  public static final int titleDividerNoCustom = 2131232398;
  
  public static final int title_template = 2131232402;
  
  public static final int toolbar = 2131232405;
  
  public static final int toolbar_action = 2131232406;
  
  public static final int toolbar_back = 2131232407;
  
  public static final int toolbar_left = 2131232408;
  
  public static final int toolbar_title = 2131232409;
  
  public static final int top = 2131232410;
  
  public static final int topPanel = 2131232411;
  
  public static final int touch_outside = 2131232429;
  
  public static final int transition_current_scene = 2131232432;
  
  public static final int transition_layout_save = 2131232433;
  
  public static final int transition_position = 2131232434;
  
  public static final int transition_scene_layoutid_cache = 2131232435;
  
  public static final int transition_transform = 2131232436;
  
  public static final int triangle = 2131232437;
  
  /**
   * tv_breakfast_days (2131232761) lies 324 above triangle (2131232437). This is the second-widest
   * step in the listing, and no field here holds any value in between.
   */
  public static final int tv_breakfast_days = 2131232761;
  
  public static final int tv_content = 2131232765;
  
  public static final int tv_dinner_paunch = 2131232770;
  
  public static final int tv_dinner_paunch_container = 2131232771;
  
  public static final int tv_girls_paunch = 2131232784;
  
  public static final int tv_girls_paunch_container = 2131232785;
  
  public static final int tv_lhunc_up_days = 2131232788;
  
  public static final int tv_sleep_days = 2131232811;
  
  public static final int tv_title = 2131232818;
  
  public static final int tv_wake_up_days = 2131232830;
  
  public static final int txt_action1 = 2131232838;
  
  public static final int txt_action2 = 2131232839;
  
  public static final int txt_action3 = 2131232840;
  
  public static final int txt_action4 = 2131232841;
  
  public static final int txt_address = 2131232842;
  
  public static final int txt_all = 2131232843;
  
  public static final int txt_battery = 2131232844;
  
  public static final int txt_capacity = 2131232846;
  
  /**
   * txt_charging (2131232850) and txt_charging_status (2131232851) are adjacent because the
   * shorter name is a prefix of the longer one, and a string sorts ahead of any longer string that
   * starts with it.
   */
  public static final int txt_charging = 2131232850;
  
  public static final int txt_charging_status = 2131232851;
  
  public static final int txt_dian = 2131232856;
  
  public static final int txt_distance = 2131232857;
  
  public static final int txt_item1 = 2131232863;
  
  public static final int txt_item2 = 2131232864;
  
  public static final int txt_item3 = 2131232865;
  
  public static final int txt_item4 = 2131232866;
  
  public static final int txt_item5 = 2131232867;
  
  public static final int txt_loading = 2131232868;
  
  public static final int txt_qi = 2131232872;
  
  public static final int txt_score = 2131232875;
  
  public static final int txt_sort = 2131232876;
  
  public static final int txt_standby_time = 2131232877;
  
  /**
   * txt_subtitle to txt_subtitle4 take 2131232880 to 2131232883, and txt_title to txt_title4
   * further down take 2131232895 to 2131232898. In both runs the bare name fills the place a
   * suffix 1 would have. So position k counting from 1 is the base name when k is 1, and the base
   * name with k appended otherwise.
   */
  public static final int txt_subtitle = 2131232880;
  
  public static final int txt_subtitle2 = 2131232881;
  
  public static final int txt_subtitle3 = 2131232882;
  
  public static final int txt_subtitle4 = 2131232883;
  
  public static final int txt_switch_title = 2131232884;
  
  public static final int txt_switch_title2 = 2131232885;
  
  public static final int txt_tel = 2131232891;
  
  public static final int txt_temperature = 2131232892;
  
  public static final int txt_title = 2131232895;
  
  public static final int txt_title2 = 2131232896;
  
  public static final int txt_title3 = 2131232897;
  
  public static final int txt_title4 = 2131232898;
  
  public static final int txt_version = 2131232902;
  
  public static final int txt_voltage = 2131232903;
  
  public static final int txt_you = 2131232904;
  
  /**
   * unchecked (2131232905) and checked (2131230945) are 1960 apart. The class links no name to its
   * opposite, so code that toggles between such a pair must name both fields itself.
   */
  public static final int unchecked = 2131232905;
  
  public static final int uniform = 2131232906;
  
  public static final int unlabeled = 2131232908;
  
  public static final int up = 2131232909;
  
  public static final int user_layout = 2131232911;
  
  public static final int version_layout = 2131232913;
  
  public static final int view_offset_helper = 2131232924;
  
  public static final int view_tree_lifecycle_owner = 2131232928;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131232929;
  
  public static final int view_tree_saved_state_registry_owner = 2131232930;
  
  public static final int view_tree_view_model_store_owner = 2131232931;
  
  public static final int visible = 2131232932;
  
  public static final int visible_removing_fragment_view_tag = 2131232933;
  
  public static final int wake_up_paunch_container = 2131232936;
  
  public static final int web_view = 2131232941;
  
  public static final int with_icon = 2131232946;
  
  public static final int withinBounds = 2131232950;
  
  /**
   * wrap (2131232952) and wrap_content (2131232953) are adjacent because wrap is a prefix of
   * wrap_content, and the shorter string sorts first.
   */
  public static final int wrap = 2131232952;
  
  /**
   * wrap_content holds the largest value, 2131232953, which is 2232 above the smallest (BOTTOM,
   * 2131230721). That range covers 2233 numbers, of which only 496 have a name here, so more than
   * three quarters are unnamed. Every value is positive and below Integer.MAX_VALUE (2147483647),
   * so zero or a negative int never equals any field.
   */
  public static final int wrap_content = 2131232953;
}
