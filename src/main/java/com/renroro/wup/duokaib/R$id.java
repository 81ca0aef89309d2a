/*
 * Holds 439 named int constants, one per line, whose values run without gaps from 2131230720 (hex
 * 7F080000) to 2131231158 (hex 7F0801B6). The names are in ascending character-code order, so each
 * value equals 2131230720 plus the name's position in that order. Code elsewhere names an item by
 * constant rather than by number. Nothing here holds changing state, and no method or call order
 * is involved.
 */
package com.renroro.wup.duokaib;

/**
 * Every member is a public static final int with a literal initializer, which makes each one a
 * Java constant variable that the compiler copies into any class using it, so a changed value
 * reaches callers only after they are recompiled. All 439 values differ, so any of them can serve
 * together as case labels in one switch without a duplicate-label error.
 */
public final class R$id {
    /**
     * The ten uppercase names, ALT through SYM, come first because capital letters have lower
     * character codes than any lowercase letter; ALT takes offset 0 and SYM offset 9, value
     * 2131230729.
     */
    public static final int ALT = 2131230720;
    public static final int CTRL = 2131230721;
    public static final int FUNCTION = 2131230722;
    public static final int META = 2131230723;
    public static final int NO_DEBUG = 2131230724;
    public static final int SHIFT = 2131230725;
    public static final int SHOW_ALL = 2131230726;
    public static final int SHOW_PATH = 2131230727;
    public static final int SHOW_PROGRESS = 2131230728;
    public static final int SYM = 2131230729;
    /**
     * Lowercase names begin at offset 10, so accelerate is 2131230720 + 10 = 2131230730.
     */
    public static final int accelerate = 2131230730;
    public static final int accessibility_action_clickable_span = 2131230731;
    /**
     * Numbered suffixes sort as text, not as numbers: _10 through _19 come after _1 and before _2.
     * So accessibility_custom_action_2 is 2131230744, twelve above _0 at 2131230732, and _9 closes
     * the run at 2131230763.
     */
    public static final int accessibility_custom_action_0 = 2131230732;
    public static final int accessibility_custom_action_1 = 2131230733;
    public static final int accessibility_custom_action_10 = 2131230734;
    public static final int accessibility_custom_action_11 = 2131230735;
    public static final int accessibility_custom_action_12 = 2131230736;
    public static final int accessibility_custom_action_13 = 2131230737;
    public static final int accessibility_custom_action_14 = 2131230738;
    public static final int accessibility_custom_action_15 = 2131230739;
    public static final int accessibility_custom_action_16 = 2131230740;
    public static final int accessibility_custom_action_17 = 2131230741;
    public static final int accessibility_custom_action_18 = 2131230742;
    public static final int accessibility_custom_action_19 = 2131230743;
    public static final int accessibility_custom_action_2 = 2131230744;
    public static final int accessibility_custom_action_20 = 2131230745;
    public static final int accessibility_custom_action_21 = 2131230746;
    public static final int accessibility_custom_action_22 = 2131230747;
    public static final int accessibility_custom_action_23 = 2131230748;
    public static final int accessibility_custom_action_24 = 2131230749;
    public static final int accessibility_custom_action_25 = 2131230750;
    public static final int accessibility_custom_action_26 = 2131230751;
    public static final int accessibility_custom_action_27 = 2131230752;
    public static final int accessibility_custom_action_28 = 2131230753;
    public static final int accessibility_custom_action_29 = 2131230754;
    public static final int accessibility_custom_action_3 = 2131230755;
    public static final int accessibility_custom_action_30 = 2131230756;
    public static final int accessibility_custom_action_31 = 2131230757;
    public static final int accessibility_custom_action_4 = 2131230758;
    public static final int accessibility_custom_action_5 = 2131230759;
    public static final int accessibility_custom_action_6 = 2131230760;
    public static final int accessibility_custom_action_7 = 2131230761;
    public static final int accessibility_custom_action_8 = 2131230762;
    public static final int accessibility_custom_action_9 = 2131230763;
    /**
     * action0 precedes action_bar because the digit 0 has a lower character code than the
     * underscore.
     */
    public static final int action0 = 2131230764;
    public static final int action_bar = 2131230765;
    public static final int action_bar_activity_content = 2131230766;
    public static final int action_bar_container = 2131230767;
    public static final int action_bar_root = 2131230768;
    public static final int action_bar_spinner = 2131230769;
    public static final int action_bar_subtitle = 2131230770;
    public static final int action_bar_title = 2131230771;
    public static final int action_container = 2131230772;
    public static final int action_context_bar = 2131230773;
    public static final int action_divider = 2131230774;
    public static final int action_image = 2131230775;
    public static final int action_menu_divider = 2131230776;
    public static final int action_menu_presenter = 2131230777;
    public static final int action_mode_bar = 2131230778;
    public static final int action_mode_bar_stub = 2131230779;
    public static final int action_mode_close_button = 2131230780;
    public static final int action_text = 2131230781;
    public static final int actions = 2131230782;
    public static final int activity_chooser_view_content = 2131230783;
    public static final int add = 2131230784;
    public static final int alertTitle = 2131230785;
    public static final int aligned = 2131230786;
    public static final int all = 2131230787;
    public static final int always = 2131230788;
    public static final int animateToEnd = 2131230789;
    public static final int animateToStart = 2131230790;
    public static final int asConfigured = 2131230791;
    public static final int async = 2131230792;
    public static final int autoComplete = 2131230793;
    public static final int autoCompleteToEnd = 2131230794;
    public static final int autoCompleteToStart = 2131230795;
    public static final int bannerView = 2131230796;
    public static final int barrier = 2131230797;
    public static final int baseline = 2131230798;
    public static final int beginOnFirstDraw = 2131230799;
    public static final int beginning = 2131230800;
    public static final int blocking = 2131230801;
    public static final int bottom = 2131230802;
    public static final int bounce = 2131230803;
    public static final int buttonPanel = 2131230804;
    public static final int cancel_action = 2131230805;
    public static final int cancel_tv = 2131230806;
    /**
     * cb_ names sort before center since b is below e; the four cb_setting_show_ constants take
     * the adjacent values 2131230808 to 2131230811.
     */
    public static final int cb_picker = 2131230807;
    public static final int cb_setting_show_account = 2131230808;
    public static final int cb_setting_show_answer = 2131230809;
    public static final int cb_setting_show_email = 2131230810;
    public static final int cb_setting_show_mobile = 2131230811;
    public static final int center = 2131230812;
    public static final int center_horizontal = 2131230813;
    public static final int center_vertical = 2131230814;
    public static final int chain = 2131230815;
    public static final int chains = 2131230816;
    public static final int checkbox = 2131230817;
    public static final int checked = 2131230818;
    public static final int chronometer = 2131230819;
    public static final int clip_horizontal = 2131230820;
    public static final int clip_vertical = 2131230821;
    public static final int collapseActionView = 2131230822;
    public static final int confirm_tv = 2131230823;
    public static final int content = 2131230824;
    public static final int contentPanel = 2131230825;
    public static final int cos = 2131230826;
    public static final int custom = 2131230827;
    public static final int customPanel = 2131230828;
    public static final int dash_line = 2131230829;
    public static final int dataBinding = 2131230830;
    public static final int decelerate = 2131230831;
    public static final int decelerateAndComplete = 2131230832;
    public static final int decor_content_parent = 2131230833;
    public static final int default_activity_button = 2131230834;
    public static final int deltaRelative = 2131230835;
    public static final int dialog_button = 2131230836;
    public static final int dimensions = 2131230837;
    public static final int direct = 2131230838;
    public static final int disableHome = 2131230839;
    public static final int disablePostScroll = 2131230840;
    public static final int disableScroll = 2131230841;
    public static final int dragDown = 2131230842;
    public static final int dragEnd = 2131230843;
    public static final int dragLeft = 2131230844;
    public static final int dragRight = 2131230845;
    public static final int dragStart = 2131230846;
    public static final int dragUp = 2131230847;
    public static final int easeIn = 2131230848;
    public static final int easeInOut = 2131230849;
    public static final int easeOut = 2131230850;
    /**
     * The ed_ group comes before edit_query because the underscore sorts below the letter i, which
     * leaves edit_query at 2131230859.
     */
    public static final int ed_email_new = 2131230851;
    public static final int ed_label_new = 2131230852;
    public static final int ed_mobile_new = 2131230853;
    public static final int ed_recovery_pwd = 2131230854;
    public static final int ed_security_question_answer_new = 2131230855;
    public static final int ed_security_question_new = 2131230856;
    public static final int ed_third_party_account_new = 2131230857;
    public static final int ed_third_party_new = 2131230858;
    public static final int edit_query = 2131230859;
    /**
     * A name that is a prefix of another sorts first, so end (2131230860) sits directly below
     * end_padder (2131230861).
     */
    public static final int end = 2131230860;
    public static final int end_padder = 2131230861;
    public static final int et_feedback = 2131230862;
    public static final int et_login_pwd = 2131230863;
    public static final int et_modify_account = 2131230864;
    public static final int et_modify_pwd = 2131230865;
    public static final int et_modify_web = 2131230866;
    public static final int et_search_key = 2131230867;
    public static final int expand_activities_button = 2131230868;
    public static final int expanded_menu = 2131230869;
    public static final int fill = 2131230870;
    public static final int fill_horizontal = 2131230871;
    public static final int fill_vertical = 2131230872;
    /**
     * fl_loading sorts ahead of flip for the same reason: the underscore is below i.
     */
    public static final int fl_loading = 2131230873;
    public static final int flip = 2131230874;
    public static final int forever = 2131230875;
    public static final int glide_custom_view_target_tag = 2131230876;
    public static final int gone = 2131230877;
    public static final int graph = 2131230878;
    public static final int graph_wrap = 2131230879;
    public static final int group_divider = 2131230880;
    public static final int groups = 2131230881;
    public static final int home = 2131230882;
    public static final int homeAsUp = 2131230883;
    public static final int honorRequest = 2131230884;
    public static final int icon = 2131230885;
    public static final int icon_group = 2131230886;
    public static final int ifRoom = 2131230887;
    public static final int ignore = 2131230888;
    public static final int ignoreRequest = 2131230889;
    public static final int image = 2131230890;
    public static final int info = 2131230891;
    public static final int invisible = 2131230892;
    public static final int italic = 2131230893;
    public static final int item_touch_helper_previous_elevation = 2131230894;
    /**
     * ivAll sorts ahead of every iv_ name because capital A has a lower character code than the
     * underscore; it is 2131230895 and iv_alipay follows at 2131230896.
     */
    public static final int ivAll = 2131230895;
    public static final int iv_alipay = 2131230896;
    public static final int iv_alitao = 2131230897;
    public static final int iv_app_icon = 2131230898;
    public static final int iv_back = 2131230899;
    public static final int iv_baidu = 2131230900;
    public static final int iv_classify_icon = 2131230901;
    public static final int iv_delete = 2131230902;
    public static final int iv_detail_back = 2131230903;
    public static final int iv_details_show_pwd = 2131230904;
    public static final int iv_ding = 2131230905;
    public static final int iv_facebook = 2131230906;
    public static final int iv_github = 2131230907;
    public static final int iv_icon = 2131230908;
    public static final int iv_linkedin = 2131230909;
    public static final int iv_login_unlock = 2131230910;
    public static final int iv_main_add = 2131230911;
    public static final int iv_main_search = 2131230912;
    public static final int iv_main_setting = 2131230913;
    public static final int iv_other = 2131230914;
    public static final int iv_privacy_back = 2131230915;
    public static final int iv_qq = 2131230916;
    public static final int iv_right = 2131230917;
    public static final int iv_show = 2131230918;
    public static final int iv_sina = 2131230919;
    public static final int iv_third_party_icon = 2131230920;
    public static final int iv_wechat = 2131230921;
    public static final int jumpToEnd = 2131230922;
    public static final int jumpToStart = 2131230923;
    public static final int layout = 2131230924;
    public static final int left = 2131230925;
    /**
     * line, line1, line3 and linear take the four adjacent values 2131230926 to 2131230929; digits
     * sort below the letter a, which puts line3 before linear.
     */
    public static final int line = 2131230926;
    public static final int line1 = 2131230927;
    public static final int line3 = 2131230928;
    public static final int linear = 2131230929;
    public static final int listMode = 2131230930;
    public static final int list_item = 2131230931;
    public static final int ll_details_classifies = 2131230932;
    public static final int ll_details_labels = 2131230933;
    public static final int ll_download = 2131230934;
    public static final int ll_email_new = 2131230935;
    public static final int ll_label_new = 2131230936;
    public static final int ll_labels = 2131230937;
    public static final int ll_mobile_new = 2131230938;
    public static final int ll_modify_classifies = 2131230939;
    public static final int ll_modify_emails = 2131230940;
    public static final int ll_modify_labels = 2131230941;
    public static final int ll_modify_mobiles = 2131230942;
    public static final int ll_modify_security_questions = 2131230943;
    public static final int ll_modify_third_parties = 2131230944;
    public static final int ll_security_question_new = 2131230945;
    public static final int ll_sort = 2131230946;
    public static final int ll_title = 2131230947;
    public static final int lv_dislike_custom = 2131230948;
    public static final int media_actions = 2131230949;
    public static final int message = 2131230950;
    public static final int message_tv = 2131230951;
    public static final int middle = 2131230952;
    public static final int motion_base = 2131230953;
    public static final int multiply = 2131230954;
    public static final int negtive = 2131230955;
    public static final int never = 2131230956;
    public static final int none = 2131230957;
    public static final int normal = 2131230958;
    public static final int notification_background = 2131230959;
    public static final int notification_main_column = 2131230960;
    public static final int notification_main_column_container = 2131230961;
    public static final int off = 2131230962;
    public static final int on = 2131230963;
    public static final int onAttachStateChangeListener = 2131230964;
    public static final int onDateChanged = 2131230965;
    public static final int packed = 2131230966;
    /**
     * parent, parentPanel and parentRelative are consecutive at 2131230967 to 2131230969: the bare
     * name comes first as a prefix, then P before R.
     */
    public static final int parent = 2131230967;
    public static final int parentPanel = 2131230968;
    public static final int parentRelative = 2131230969;
    public static final int path = 2131230970;
    public static final int pathRelative = 2131230971;
    public static final int percent = 2131230972;
    public static final int permission_list = 2131230973;
    public static final int position = 2131230974;
    public static final int positive = 2131230975;
    public static final int postLayout = 2131230976;
    public static final int privacy_webview = 2131230977;
    public static final int progress_circular = 2131230978;
    public static final int progress_horizontal = 2131230979;
    public static final int radio = 2131230980;
    public static final int ratio = 2131230981;
    public static final int rectangles = 2131230982;
    /**
     * The recycler_ constants span 2131230983 to 2131230995; the recycler_details_ names precede
     * recycler_email because d sorts below e.
     */
    public static final int recycler_classifies = 2131230983;
    public static final int recycler_details_emails = 2131230984;
    public static final int recycler_details_mobiles = 2131230985;
    public static final int recycler_details_security_questions = 2131230986;
    public static final int recycler_details_third_parties = 2131230987;
    public static final int recycler_email = 2131230988;
    public static final int recycler_label = 2131230989;
    public static final int recycler_main = 2131230990;
    public static final int recycler_mobile = 2131230991;
    public static final int recycler_recovery = 2131230992;
    public static final int recycler_security_question = 2131230993;
    public static final int recycler_third_party = 2131230994;
    public static final int recycler_third_party_icon = 2131230995;
    public static final int reverseSawtooth = 2131230996;
    public static final int right = 2131230997;
    public static final int right_icon = 2131230998;
    public static final int right_side = 2131230999;
    public static final int sawtooth = 2131231000;
    public static final int screen = 2131231001;
    public static final int scrollIndicatorDown = 2131231002;
    public static final int scrollIndicatorUp = 2131231003;
    public static final int scrollView = 2131231004;
    public static final int search_badge = 2131231005;
    public static final int search_bar = 2131231006;
    public static final int search_button = 2131231007;
    public static final int search_close_btn = 2131231008;
    public static final int search_edit_frame = 2131231009;
    public static final int search_go_btn = 2131231010;
    public static final int search_mag_icon = 2131231011;
    public static final int search_plate = 2131231012;
    public static final int search_src_text = 2131231013;
    public static final int search_voice_btn = 2131231014;
    public static final int select_dialog_listview = 2131231015;
    /**
     * shortcut precedes showCustom because r sorts below w; showCustom, showHome and showTitle
     * then follow in capital-letter order at 2131231017 to 2131231019.
     */
    public static final int shortcut = 2131231016;
    public static final int showCustom = 2131231017;
    public static final int showHome = 2131231018;
    public static final int showTitle = 2131231019;
    public static final int sin = 2131231020;
    public static final int spacer = 2131231021;
    public static final int spinner_sort = 2131231022;
    public static final int splash_container = 2131231023;
    public static final int spline = 2131231024;
    public static final int split_action_bar = 2131231025;
    public static final int spread = 2131231026;
    public static final int spread_inside = 2131231027;
    public static final int square = 2131231028;
    public static final int src_atop = 2131231029;
    public static final int src_in = 2131231030;
    public static final int src_over = 2131231031;
    public static final int standard = 2131231032;
    public static final int start = 2131231033;
    public static final int startHorizontal = 2131231034;
    public static final int startVertical = 2131231035;
    public static final int staticLayout = 2131231036;
    public static final int staticPostLayout = 2131231037;
    public static final int status_bar_latest_event_content = 2131231038;
    public static final int stop = 2131231039;
    public static final int submenuarrow = 2131231040;
    public static final int submit = 2131231041;
    public static final int submit_area = 2131231042;
    public static final int tabMode = 2131231043;
    /**
     * The eight tag_ constants occupy 2131231044 to 2131231051 inside this single range, so none
     * of them equals any other value in the class.
     */
    public static final int tag_accessibility_actions = 2131231044;
    public static final int tag_accessibility_clickable_spans = 2131231045;
    public static final int tag_accessibility_heading = 2131231046;
    public static final int tag_accessibility_pane_title = 2131231047;
    public static final int tag_screen_reader_focusable = 2131231048;
    public static final int tag_transition_group = 2131231049;
    public static final int tag_unhandled_key_event_manager = 2131231050;
    public static final int tag_unhandled_key_listeners = 2131231051;
    /**
     * text2 sits between text and textSpacerNoButtons: the bare prefix sorts first, and the digit
     * 2 sorts below capital S.
     */
    public static final int text = 2131231052;
    public static final int text2 = 2131231053;
    public static final int textSpacerNoButtons = 2131231054;
    public static final int textSpacerNoTitle = 2131231055;
    public static final int textWatcher = 2131231056;
    public static final int time = 2131231057;
    public static final int title = 2131231058;
    public static final int titleDividerNoCustom = 2131231059;
    public static final int title_bar = 2131231060;
    public static final int title_template = 2131231061;
    public static final int toggle = 2131231062;
    public static final int top = 2131231063;
    public static final int topPanel = 2131231064;
    public static final int transitionToEnd = 2131231065;
    public static final int transitionToStart = 2131231066;
    public static final int triangle = 2131231067;
    /**
     * The twelve tt_appdownloader_ constants fill 2131231068 to 2131231079, after triangle (r
     * below t) and before the tv_ run (t below v).
     */
    public static final int tt_appdownloader_action = 2131231068;
    public static final int tt_appdownloader_desc = 2131231069;
    public static final int tt_appdownloader_download_progress = 2131231070;
    public static final int tt_appdownloader_download_progress_new = 2131231071;
    public static final int tt_appdownloader_download_size = 2131231072;
    public static final int tt_appdownloader_download_status = 2131231073;
    public static final int tt_appdownloader_download_success = 2131231074;
    public static final int tt_appdownloader_download_success_size = 2131231075;
    public static final int tt_appdownloader_download_success_status = 2131231076;
    public static final int tt_appdownloader_download_text = 2131231077;
    public static final int tt_appdownloader_icon = 2131231078;
    public static final int tt_appdownloader_root = 2131231079;
    /**
     * The tv_ run is the largest prefix group: 64 names, from tv_about_us at 2131231080 to tv_web
     * at 2131231143.
     */
    public static final int tv_about_us = 2131231080;
    public static final int tv_account = 2131231081;
    public static final int tv_answer = 2131231082;
    public static final int tv_app_detail = 2131231083;
    public static final int tv_app_developer = 2131231084;
    public static final int tv_app_name = 2131231085;
    public static final int tv_app_privacy = 2131231086;
    public static final int tv_app_version = 2131231087;
    public static final int tv_count = 2131231088;
    public static final int tv_data = 2131231089;
    public static final int tv_data_value = 2131231090;
    public static final int tv_details_account = 2131231091;
    public static final int tv_details_emails = 2131231092;
    public static final int tv_details_labels = 2131231093;
    public static final int tv_details_mobiles = 2131231094;
    public static final int tv_details_pwd = 2131231095;
    public static final int tv_details_security_questions = 2131231096;
    public static final int tv_details_third_parties = 2131231097;
    public static final int tv_details_web = 2131231098;
    public static final int tv_email = 2131231099;
    public static final int tv_email_add = 2131231100;
    public static final int tv_email_cancel = 2131231101;
    public static final int tv_email_new = 2131231102;
    public static final int tv_empty = 2131231103;
    public static final int tv_feedback = 2131231104;
    public static final int tv_file_name = 2131231105;
    public static final int tv_folder = 2131231106;
    public static final int tv_give_up = 2131231107;
    public static final int tv_label = 2131231108;
    public static final int tv_label_add = 2131231109;
    public static final int tv_label_cancel = 2131231110;
    public static final int tv_label_new = 2131231111;
    public static final int tv_loading = 2131231112;
    public static final int tv_login_tip = 2131231113;
    public static final int tv_login_title = 2131231114;
    public static final int tv_mobile = 2131231115;
    public static final int tv_mobile_add = 2131231116;
    public static final int tv_mobile_cancel = 2131231117;
    public static final int tv_mobile_new = 2131231118;
    public static final int tv_modify_classify = 2131231119;
    public static final int tv_modify_email = 2131231120;
    public static final int tv_modify_label = 2131231121;
    public static final int tv_modify_mobile = 2131231122;
    public static final int tv_modify_security_question = 2131231123;
    public static final int tv_modify_third_party = 2131231124;
    public static final int tv_permission_description = 2131231125;
    public static final int tv_permission_title = 2131231126;
    public static final int tv_personalize_prompt = 2131231127;
    public static final int tv_picker = 2131231128;
    public static final int tv_privacy_policy = 2131231129;
    public static final int tv_right_btn = 2131231130;
    public static final int tv_security_question = 2131231131;
    public static final int tv_security_question_add = 2131231132;
    public static final int tv_security_question_cancel = 2131231133;
    public static final int tv_security_question_new = 2131231134;
    public static final int tv_setting_backups_recover = 2131231135;
    public static final int tv_setting_backups_txt = 2131231136;
    public static final int tv_setting_recover = 2131231137;
    public static final int tv_setting_update_pwd = 2131231138;
    public static final int tv_third_party = 2131231139;
    public static final int tv_third_party_new = 2131231140;
    public static final int tv_title = 2131231141;
    public static final int tv_user_agreement = 2131231142;
    public static final int tv_web = 2131231143;
    public static final int unchecked = 2131231144;
    public static final int uniform = 2131231145;
    public static final int up = 2131231146;
    public static final int useLogo = 2131231147;
    /**
     * The v_details_ names and v_line sort before visible because the underscore is below i;
     * v_line is 2131231153 and visible 2131231154.
     */
    public static final int v_details_emails = 2131231148;
    public static final int v_details_labels = 2131231149;
    public static final int v_details_mobiles = 2131231150;
    public static final int v_details_third_parties = 2131231151;
    public static final int v_details_web = 2131231152;
    public static final int v_line = 2131231153;
    public static final int visible = 2131231154;
    public static final int webView = 2131231155;
    public static final int withText = 2131231156;
    public static final int wrap = 2131231157;
    /**
     * wrap_content is the last and highest value, 2131231158, offset 438 from ALT. Every value
     * here stays below 2131296256, where the integer constants begin, so no id equals any of them.
     */
    public static final int wrap_content = 2131231158;
}
