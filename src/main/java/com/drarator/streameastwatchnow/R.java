package com.drarator.streameastwatchnow;

public final class R {
  private R() {}

  public static final class color {
    public static final int Colorbackground = 0x7f060000;
    public static final int Green = 0x7f060001;
    public static final int bl = 0x7f060041;
    public static final int black = 0x7f060042;
    public static final int colorAccent = 0x7f060054;
    public static final int colorPrimary = 0x7f060055;
    public static final int colorPrimaryDark = 0x7f060056;
    public static final int colorPrimaryDark_trans = 0x7f060057;
    public static final int colorWhite = 0x7f060058;
    public static final int color_Transparent = 0x7f060059;
    public static final int color_black = 0x7f06005a;
    public static final int color_black_back = 0x7f06005b;
    public static final int color_blue = 0x7f06005c;
    public static final int color_dark_green = 0x7f06005d;
    public static final int color_dark_red = 0x7f06005e;
    public static final int color_dark_shadow = 0x7f06005f;
    public static final int color_green = 0x7f060060;
    public static final int color_grey = 0x7f060061;
    public static final int color_light_shadow = 0x7f060062;
    public static final int color_orange = 0x7f060063;
    public static final int color_red = 0x7f060064;
    public static final int color_slider_dot = 0x7f060065;
    public static final int color_text_orange = 0x7f060066;
    public static final int color_text_purple = 0x7f060067;
    public static final int color_text_secondary = 0x7f060068;
    public static final int color_white = 0x7f060069;
    public static final int color_white_back = 0x7f06006a;
    public static final int color_white_dark_shadow = 0x7f06006b;
    public static final int color_white_light_shadow = 0x7f06006c;
    public static final int color_white_shadows = 0x7f06006d;
    public static final int connection_text = 0x7f060079;
    public static final int duskYellow = 0x7f0600a8;
    public static final int exblack = 0x7f0600ab;
    public static final int lightGrey = 0x7f0600b2;
    public static final int purple_200 = 0x7f060297;
    public static final int purple_500 = 0x7f060298;
    public static final int purple_700 = 0x7f060299;
    public static final int shimmer_placeholder = 0x7f0602a2;
    public static final int teal_200 = 0x7f0602a9;
    public static final int teal_700 = 0x7f0602aa;
    public static final int white = 0x7f0602b0;
    public static final int yellow = 0x7f0602b1;

    private color() {}
  }

  public static final class dimen {
    public static final int _10dp = 0x7f07000a;
    public static final int _dim10 = 0x7f070259;
    public static final int _dim100 = 0x7f07025a;
    public static final int _dim12 = 0x7f07025b;
    public static final int _dim16 = 0x7f07025c;
    public static final int _dim18 = 0x7f07025d;
    public static final int _dim20 = 0x7f07025e;
    public static final int _dim24 = 0x7f07025f;
    public static final int _dim30 = 0x7f070260;
    public static final int _dim32 = 0x7f070261;
    public static final int _dim60 = 0x7f070262;
    public static final int banner_height = 0x7f07031d;
    public static final int margin_5 = 0x7f070417;
    public static final int native_height = 0x7f070502;
    public static final int text_5 = 0x7f070523;

    private dimen() {}
  }

  public static final class drawable {
    public static final int addbg = 0x7f080060;
    public static final int ads = 0x7f080063;
    public static final int bggradient = 0x7f0800e6;
    public static final int border_blue = 0x7f0800e7;
    public static final int btneight = 0x7f0800f0;
    public static final int btnfive = 0x7f0800f1;
    public static final int btnfour = 0x7f0800f2;
    public static final int btnnine = 0x7f0800f3;
    public static final int btnone = 0x7f0800f4;
    public static final int btnseven = 0x7f0800f5;
    public static final int btnsix = 0x7f0800f6;
    public static final int btnthree = 0x7f0800f7;
    public static final int btntwo = 0x7f0800f8;
    public static final int buttonbg = 0x7f0800f9;
    public static final int firstborder = 0x7f080114;
    public static final int footbaccll = 0x7f080115;
    public static final int football = 0x7f080116;
    public static final int football_bench = 0x7f080117;
    public static final int football_default_image = 0x7f080118;
    public static final int football_emptyflag = 0x7f080119;
    public static final int football_subin = 0x7f08011a;
    public static final int football_subout = 0x7f08011b;
    public static final int football_time_clock = 0x7f08011c;
    public static final int football_yellowcard = 0x7f08011d;
    public static final int google_play = 0x7f08011e;
    public static final int guidebtn = 0x7f080121;
    public static final int ic_back = 0x7f080122;
    public static final int ic_launcher_background = 0x7f080125;
    public static final int ic_launcher_foreground = 0x7f080126;
    public static final int ic_notifications_icon = 0x7f08012e;
    public static final int in = 0x7f080130;
    public static final int left_arrow = 0x7f080132;
    public static final int lineups = 0x7f080133;
    public static final int logo = 0x7f080134;
    public static final int main_button = 0x7f08013d;
    public static final int out = 0x7f08015f;
    public static final int privacy = 0x7f080160;
    public static final int red_bg = 0x7f080161;
    public static final int redcard = 0x7f080162;
    public static final int refresh = 0x7f080163;
    public static final int share = 0x7f080165;
    public static final int star = 0x7f080166;

    private drawable() {}
  }

  public static final class font {
    public static final int montserrat_medium = 0x7f090000;
    public static final int nexademobold = 0x7f090001;
    public static final int poppins_medium = 0x7f090002;
    public static final int poppins_regular = 0x7f090003;

    private font() {}
  }

  public static final class id {
    public static final int action_load = 0x7f0a003f;
    public static final int ad_choices_container = 0x7f0a0049;
    public static final int ads = 0x7f0a0051;
    public static final int adsmultyViews = 0x7f0a0052;
    public static final int adsstatus = 0x7f0a0053;
    public static final int backapp = 0x7f0a00a3;
    public static final int btn_update = 0x7f0a00bb;
    public static final int card_head2head = 0x7f0a00c1;
    public static final int card_view = 0x7f0a00c2;
    public static final int commentry_layout = 0x7f0a00db;
    public static final int commentry_list = 0x7f0a00dc;
    public static final int country_layout = 0x7f0a00e8;
    public static final int head2head_layout = 0x7f0a014b;
    public static final int header = 0x7f0a014c;
    public static final int healthtoolbar = 0x7f0a014e;
    public static final int ic_backImge = 0x7f0a0154;
    public static final int image = 0x7f0a015b;
    public static final int images = 0x7f0a015e;
    public static final int img_left_event = 0x7f0a015f;
    public static final int img_left_player = 0x7f0a0160;
    public static final int img_player = 0x7f0a0161;
    public static final int img_right_event = 0x7f0a0162;
    public static final int img_right_player = 0x7f0a0163;
    public static final int img_team = 0x7f0a0164;
    public static final int img_team_logo = 0x7f0a0165;
    public static final int in_out_image = 0x7f0a0167;
    public static final int intro = 0x7f0a016c;
    public static final int key_events_layout = 0x7f0a0173;
    public static final int league_list = 0x7f0a0177;
    public static final int left_linear_layout = 0x7f0a017c;
    public static final int linear_layout = 0x7f0a0183;
    public static final int list = 0x7f0a0184;
    public static final int listview_background_shape = 0x7f0a0188;
    public static final int loading_panel = 0x7f0a0189;
    public static final int logo_local_team = 0x7f0a018a;
    public static final int logo_visitor_team = 0x7f0a018b;
    public static final int match_events_list = 0x7f0a018f;
    public static final int match_list = 0x7f0a0190;
    public static final int match_stats_list = 0x7f0a0192;
    public static final int mobadslayout = 0x7f0a01ab;
    public static final int native_ad_body = 0x7f0a01ce;
    public static final int native_ad_call_to_action = 0x7f0a01cf;
    public static final int native_ad_container = 0x7f0a01d0;
    public static final int native_ad_icon = 0x7f0a01d1;
    public static final int native_ad_media = 0x7f0a01d2;
    public static final int native_ad_social_context = 0x7f0a01d3;
    public static final int native_ad_sponsored_label = 0x7f0a01d4;
    public static final int native_ad_title = 0x7f0a01d5;
    public static final int nestedscrollview = 0x7f0a01e2;
    public static final int pager = 0x7f0a01fc;
    public static final int player_stat_card = 0x7f0a0208;
    public static final int player_stat_list = 0x7f0a0209;
    public static final int privacy = 0x7f0a020d;
    public static final int rateus = 0x7f0a0212;
    public static final int right_linear_layout = 0x7f0a0223;
    public static final int share = 0x7f0a023f;
    public static final int squal_player_card = 0x7f0a025a;
    public static final int standings_layout = 0x7f0a0260;
    public static final int startapp = 0x7f0a0265;
    public static final int statistics_layout = 0x7f0a0268;
    public static final int substitutions_list = 0x7f0a026f;
    public static final int summary = 0x7f0a0270;
    public static final int tab_layout = 0x7f0a0274;
    public static final int team_lineup_list = 0x7f0a0282;
    public static final int team_logo = 0x7f0a0283;
    public static final int textView = 0x7f0a028f;
    public static final int titlename = 0x7f0a029e;
    public static final int tv_city = 0x7f0a02ac;
    public static final int tv_coach = 0x7f0a02ad;
    public static final int tv_commentry = 0x7f0a02ae;
    public static final int tv_commentry_minute = 0x7f0a02af;
    public static final int tv_country = 0x7f0a02b0;
    public static final int tv_criteria = 0x7f0a02b1;
    public static final int tv_date = 0x7f0a02b2;
    public static final int tv_description = 0x7f0a02b3;
    public static final int tv_empty = 0x7f0a02b4;
    public static final int tv_empty_view = 0x7f0a02b5;
    public static final int tv_founded = 0x7f0a02b6;
    public static final int tv_goals = 0x7f0a02b7;
    public static final int tv_league_name = 0x7f0a02b8;
    public static final int tv_left_player = 0x7f0a02b9;
    public static final int tv_lineup = 0x7f0a02ba;
    public static final int tv_local_goals = 0x7f0a02bb;
    public static final int tv_local_team = 0x7f0a02bc;
    public static final int tv_local_team_draw = 0x7f0a02bd;
    public static final int tv_local_team_gd = 0x7f0a02be;
    public static final int tv_local_team_gp = 0x7f0a02bf;
    public static final int tv_local_team_loss = 0x7f0a02c0;
    public static final int tv_local_team_name = 0x7f0a02c1;
    public static final int tv_local_team_pts = 0x7f0a02c2;
    public static final int tv_local_team_rank = 0x7f0a02c3;
    public static final int tv_local_team_score = 0x7f0a02c4;
    public static final int tv_local_team_wins = 0x7f0a02c5;
    public static final int tv_local_wins = 0x7f0a02c6;
    public static final int tv_minute = 0x7f0a02c7;
    public static final int tv_name = 0x7f0a02c8;
    public static final int tv_player_age = 0x7f0a02c9;
    public static final int tv_player_birthplace = 0x7f0a02ca;
    public static final int tv_player_height = 0x7f0a02cb;
    public static final int tv_player_nationality = 0x7f0a02cc;
    public static final int tv_player_position = 0x7f0a02cd;
    public static final int tv_player_team = 0x7f0a02ce;
    public static final int tv_player_weight = 0x7f0a02cf;
    public static final int tv_price = 0x7f0a02d0;
    public static final int tv_redCards = 0x7f0a02d1;
    public static final int tv_right_player = 0x7f0a02d2;
    public static final int tv_score = 0x7f0a02d3;
    public static final int tv_season = 0x7f0a02d4;
    public static final int tv_sidelined = 0x7f0a02d5;
    public static final int tv_stadium_name = 0x7f0a02d6;
    public static final int tv_standings = 0x7f0a02d7;
    public static final int tv_sub_in = 0x7f0a02d8;
    public static final int tv_sub_out = 0x7f0a02d9;
    public static final int tv_team_name = 0x7f0a02da;
    public static final int tv_time = 0x7f0a02db;
    public static final int tv_to_team = 0x7f0a02dc;
    public static final int tv_visitor_goals = 0x7f0a02dd;
    public static final int tv_visitor_team = 0x7f0a02de;
    public static final int tv_visitor_team_draw = 0x7f0a02df;
    public static final int tv_visitor_team_gd = 0x7f0a02e0;
    public static final int tv_visitor_team_gp = 0x7f0a02e1;
    public static final int tv_visitor_team_loss = 0x7f0a02e2;
    public static final int tv_visitor_team_name = 0x7f0a02e3;
    public static final int tv_visitor_team_pts = 0x7f0a02e4;
    public static final int tv_visitor_team_rank = 0x7f0a02e5;
    public static final int tv_visitor_team_score = 0x7f0a02e6;
    public static final int tv_visitor_team_wins = 0x7f0a02e7;
    public static final int tv_visitor_wins = 0x7f0a02e8;
    public static final int tv_yellowCards = 0x7f0a02e9;
    public static final int webview = 0x7f0a02f9;

    private id() {}
  }

  public static final class layout {
    public static final int activity_allmain_btn = 0x7f0d001c;
    public static final int activity_league_details = 0x7f0d001d;
    public static final int activity_main = 0x7f0d001e;
    public static final int activity_match_details = 0x7f0d001f;
    public static final int activity_player_info = 0x7f0d0020;
    public static final int activity_privacy_policy = 0x7f0d0021;
    public static final int activity_splash = 0x7f0d0022;
    public static final int commentry_list_item = 0x7f0d0032;
    public static final int dialog_update = 0x7f0d0044;
    public static final int facebook_native = 0x7f0d0046;
    public static final int fragment_match_info = 0x7f0d0047;
    public static final int fragment_team_info = 0x7f0d0048;
    public static final int home_list = 0x7f0d0049;
    public static final int lineups_fragments = 0x7f0d004b;
    public static final int list = 0x7f0d004c;
    public static final int list_item_country = 0x7f0d004d;
    public static final int list_item_team_squad = 0x7f0d004e;
    public static final int list_item_transfer = 0x7f0d004f;
    public static final int livescore_list = 0x7f0d0050;
    public static final int loading_spinner = 0x7f0d0051;
    public static final int match_event_list_item = 0x7f0d0056;
    public static final int match_list_item = 0x7f0d0057;
    public static final int match_stat_list_item = 0x7f0d0058;
    public static final int player_stat_list_item = 0x7f0d00a8;
    public static final int schedule_list = 0x7f0d00a9;
    public static final int squad_list = 0x7f0d00ae;
    public static final int standing_list = 0x7f0d00af;
    public static final int standing_list_item = 0x7f0d00b0;
    public static final int transfer_list = 0x7f0d00c2;

    private layout() {}
  }

  public static final class menu {
    public static final int refresh_menu = 0x7f0e0002;

    private menu() {}
  }

  public static final class string {
    public static final int app_name = 0x7f110053;
    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110067;
    public static final int default_web_client_id = 0x7f11007b;
    public static final int gcm_defaultSenderId = 0x7f110084;
    public static final int google_api_key = 0x7f110085;
    public static final int google_app_id = 0x7f110086;
    public static final int google_crash_reporting_api_key = 0x7f110087;
    public static final int google_storage_bucket = 0x7f110088;
    public static final int json_link = 0x7f11008c;
    public static final int max_banner = 0x7f1100b5;
    public static final int max_inter = 0x7f1100b6;
    public static final int max_key = 0x7f1100b7;
    public static final int max_native = 0x7f1100b8;
    public static final int max_reward = 0x7f1100b9;
    public static final int onesignal_id = 0x7f1100e7;
    public static final int privacy = 0x7f1100f0;
    public static final int project_id = 0x7f1100f1;
    public static final int unity_banner = 0x7f1100fb;
    public static final int unity_id = 0x7f1100fc;
    public static final int unity_inter = 0x7f1100fd;
    public static final int unity_reward = 0x7f1100fe;

    private string() {}
  }

  public static final class style {
    public static final int Adfulldialog = 0x7f120003;
    public static final int CustomShapeAppearance = 0x7f120143;
    public static final int CustomTabLayout = 0x7f120144;
    public static final int CustomTabTextAppearance = 0x7f120145;
    public static final int MyCheckBox = 0x7f12015b;
    public static final int MyTheme_dialog = 0x7f12015c;
    public static final int RatingBar = 0x7f12016d;
    public static final int SlidingDialogAnimation = 0x7f1201b8;
    public static final int Theme_FootballScore = 0x7f12025e;
    public static final int Theme_Football_Dialog = 0x7f120326;
    public static final int customForeground = 0x7f1204a6;
    public static final int customText = 0x7f1204a7;
    public static final int fulldialog = 0x7f1204a8;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;
    public static final int data_extraction_rules = 0x7f140001;
    public static final int network_security_config = 0x7f140003;

    private xml() {}
  }
}
