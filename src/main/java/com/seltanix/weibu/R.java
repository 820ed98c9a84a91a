package com.seltanix.weibu;

public final class R {

	private R() {}

	public static final class anim {
		private anim() {}

		public static final int activity_fade_in = 2130771980;
		public static final int activity_fade_out = 2130771981;
		public static final int anim_bottom_in = 2130771986;
		public static final int anim_center_in = 2130771987;
		public static final int anim_center_out = 2130771988;
		public static final int anim_popup_exit = 2130771991;
		public static final int anim_popup_show = 2130771992;
		public static final int barrage_anim = 2130771995;
		public static final int rotate = 2130772101;
		public static final int slide_bottom_in = 2130772105;
		public static final int slide_bottom_out = 2130772106;
		public static final int slide_right_in = 2130772115;
		public static final int slide_right_out = 2130772116;
		public static final int translate = 2130772120;
		public static final int translate2 = 2130772121;
		public static final int translate3 = 2130772122;
		public static final int translate4 = 2130772123;
		public static final int translate_dialog_in = 2130772124;
		public static final int translate_dialog_out = 2130772125;
		public static final int window_bottom_in = 2130772142;
		public static final int window_bottom_out = 2130772143;
		public static final int window_ios_in = 2130772144;
		public static final int window_ios_out = 2130772145;
		public static final int window_top_in = 2130772146;
		public static final int window_top_out = 2130772147;
	}

	public static final class array {
		private array() {}

		public static final int array01 = 2130903040;
		public static final int array02 = 2130903041;
		public static final int array03 = 2130903042;
		public static final int array04 = 2130903043;
		public static final int array05 = 2130903044;
		public static final int array06 = 2130903045;
		public static final int array07 = 2130903046;
		public static final int array08 = 2130903047;
		public static final int array09 = 2130903048;
		public static final int array10 = 2130903049;
		public static final int array11 = 2130903050;
		public static final int array12 = 2130903051;
		public static final int array13 = 2130903052;
		public static final int array14 = 2130903053;
		public static final int array15 = 2130903054;
		public static final int array16 = 2130903055;
		public static final int array17 = 2130903056;
		public static final int array18 = 2130903057;
		public static final int array19 = 2130903058;
		public static final int array20 = 2130903059;
		public static final int array21 = 2130903060;
		public static final int array22 = 2130903061;
		public static final int array23 = 2130903062;
		public static final int array24 = 2130903063;
		public static final int array25 = 2130903064;
		public static final int array26 = 2130903065;
		public static final int array27 = 2130903066;
		public static final int array28 = 2130903067;
		public static final int array29 = 2130903068;
		public static final int array30 = 2130903069;
		public static final int array31 = 2130903070;
		public static final int array32 = 2130903071;
		public static final int array33 = 2130903072;
		public static final int array34 = 2130903073;
		public static final int array35 = 2130903074;
		public static final int array36 = 2130903075;
		public static final int array37 = 2130903076;
		public static final int array38 = 2130903077;
		public static final int array39 = 2130903078;
		public static final int array40 = 2130903079;
		public static final int array41 = 2130903080;
		public static final int array42 = 2130903081;
		public static final int array43 = 2130903082;
		public static final int array44 = 2130903083;
		public static final int array45 = 2130903084;
		public static final int array46 = 2130903085;
		public static final int array47 = 2130903086;
		public static final int array48 = 2130903087;
		public static final int array49 = 2130903088;
		public static final int array50 = 2130903089;
		public static final int array51 = 2130903090;
		public static final int array52 = 2130903091;
		public static final int array53 = 2130903092;
		public static final int array54 = 2130903093;
		public static final int array55 = 2130903094;
		public static final int array56 = 2130903095;
		public static final int array57 = 2130903096;
		public static final int array58 = 2130903097;
		public static final int array59 = 2130903098;
		public static final int array60 = 2130903099;
		public static final int array61 = 2130903100;
		public static final int array62 = 2130903101;
		public static final int audioCodecs = 2130903102;
		public static final int cameraFps = 2130903103;
		public static final int classRoom21 = 2130903104;
		public static final int classRoom22 = 2130903105;
		public static final int classRoom23 = 2130903106;
		public static final int classRoom24 = 2130903107;
		public static final int classRoom26 = 2130903108;
		public static final int classRoom27 = 2130903109;
		public static final int classRoom28 = 2130903110;
		public static final int classRoom29 = 2130903111;
		public static final int dormitory13 = 2130903112;
		public static final int dormitory14 = 2130903113;
		public static final int dormitory141 = 2130903114;
		public static final int dormitory15 = 2130903115;
		public static final int dormitory17 = 2130903116;
		public static final int dormitory18 = 2130903117;
		public static final int dormitory19 = 2130903118;
		public static final int emoji_exclusive_key = 2130903119;
		public static final int emoji_filter_key = 2130903120;
		public static final int emoji_filter_value = 2130903121;
		public static final int group_join_type = 2130903125;
		public static final int kou = 2130903126;
		public static final int koum = 2130903127;
		public static final int playGound31 = 2130903128;
		public static final int playGround10 = 2130903129;
		public static final int playGround11 = 2130903130;
		public static final int playGround2 = 2130903131;
		public static final int playGround3 = 2130903132;
		public static final int playGround4 = 2130903133;
		public static final int playGround5 = 2130903134;
		public static final int playGround6 = 2130903135;
		public static final int playGround8 = 2130903136;
		public static final int playGround9 = 2130903137;
		public static final int plotLabel = 2130903138;
		public static final int roomListContextMenu = 2130903139;
		public static final int skip = 2130903140;
		public static final int speakerphone = 2130903141;
		public static final int speakerphoneValues = 2130903142;
		public static final int startBitrate = 2130903143;
		public static final int videoCodecs = 2130903144;
		public static final int videoResolutions = 2130903145;
		public static final int videoResolutionsValues = 2130903146;
	}

	public static final class attr {
		private attr() {}

		public static final int RadiusImageViewStyle = 2130968576;
		public static final int angle = 2130968652;
		public static final int arrowHeight = 2130968666;
		public static final int arrowLocation = 2130968667;
		public static final int arrowPosition = 2130968668;
		public static final int arrowWidth = 2130968670;
		public static final int autoScrollMode = 2130968677;
		public static final int betaAngle = 2130968759;
		public static final int borderColor = 2130968773;
		public static final int borderWidth = 2130968776;
		public static final int box_height = 2130968795;
		public static final int box_radius = 2130968796;
		public static final int box_width = 2130968797;
		public static final int bubbleColor = 2130968806;
		public static final int canNav = 2130968837;
		public static final int circleColor = 2130968899;
		public static final int circleNum = 2130968900;
		public static final int circleWidth = 2130968902;
		public static final int cornerRadius = 2130969045;
		public static final int current = 2130969071;
		public static final int currentStr = 2130969073;
		public static final int darkColor = 2130969087;
		public static final int describe = 2130969111;
		public static final int duration_max = 2130969162;
		public static final int firstColor = 2130969238;
		public static final int flicker = 2130969243;
		public static final int gif = 2130969296;
		public static final int gifViewStyle = 2130969297;
		public static final int icon = 2130969370;
		public static final int iconLeft = 2130969373;
		public static final int iconMargin = 2130969374;
		public static final int iconRight = 2130969376;
		public static final int iconSize = 2130969377;
		public static final int iconSrc = 2130969378;
		public static final int indexBarPressBackground = 2130969398;
		public static final int indexBarTextColor = 2130969399;
		public static final int indexBarTextSize = 2130969400;
		public static final int isBottom = 2130969414;
		public static final int isCircle = 2130969415;
		public static final int isOval = 2130969421;
		public static final int isSwitch = 2130969423;
		public static final int isTouchSelectModeEnabled = 2130969425;
		public static final int left_bottom_radius = 2130969671;
		public static final int left_top_radius = 2130969672;
		public static final int lightColor = 2130969684;
		public static final int light_color = 2130969686;
		public static final int light_show = 2130969687;
		public static final int manualScroll = 2130969746;
		public static final int max = 2130969798;
		public static final int maxDepth = 2130969804;
		public static final int maxRotateDegree = 2130969811;
		public static final int maxStr = 2130969813;
		public static final int min = 2130969840;
		public static final int minStr = 2130969845;
		public static final int name = 2130969908;
		public static final int normalPic = 2130969920;
		public static final int normalTextColor = 2130969921;
		public static final int paused = 2130969977;
		public static final int placeholderImage = 2130970022;
		public static final int pressPic = 2130970046;
		public static final int pressTextColor = 2130970047;
		public static final int progress_c_radius = 2130970068;
		public static final int progress_color = 2130970069;
		public static final int progress_color_background = 2130970070;
		public static final int progress_max = 2130970073;
		public static final int progress_radius = 2130970079;
		public static final int progress_size = 2130970080;
		public static final int progress_value = 2130970084;
		public static final int radiusPercent = 2130970128;
		public static final int raindropColor = 2130970129;
		public static final int raindropNum = 2130970130;
		public static final int right_bottom_radius = 2130970150;
		public static final int right_top_radius = 2130970151;
		public static final int roundBottomLeft = 2130970167;
		public static final int roundBottomRight = 2130970168;
		public static final int roundHeight = 2130970170;
		public static final int roundTopLeft = 2130970172;
		public static final int roundTopRight = 2130970173;
		public static final int roundWidth = 2130970174;
		public static final int scrollSpeed = 2130970210;
		public static final int secondColor = 2130970220;
		public static final int selectedBorderColor = 2130970227;
		public static final int selectedBorderWidth = 2130970228;
		public static final int selectedMaskColor = 2130970229;
		public static final int showCross = 2130970325;
		public static final int showRaindrop = 2130970334;
		public static final int speed = 2130970365;
		public static final int startAngleX = 2130970457;
		public static final int startAngleY = 2130970458;
		public static final int stroke_Width = 2130970511;
		public static final int stroke_color = 2130970512;
		public static final int stroke_show = 2130970513;
		public static final int stroke_width = 2130970514;
		public static final int subject = 2130970520;
		public static final int sweepColor = 2130970532;
		public static final int switchVisibility = 2130970539;
		public static final int text = 2130970575;
		public static final int textColor = 2130970619;
		public static final int text_color = 2130970638;
		public static final int text_decimal_num = 2130970639;
		public static final int text_show = 2130970640;
		public static final int text_size = 2130970641;
		public static final int title = 2130970679;
	}

	public static final class color {
		private color() {}

		public static final int bg_content = 2131099711;
		public static final int black = 2131099713;
		public static final int black12 = 2131099714;
		public static final int black25 = 2131099715;
		public static final int black28 = 2131099716;
		public static final int black33 = 2131099718;
		public static final int black40 = 2131099719;
		public static final int black66 = 2131099720;
		public static final int black70 = 2131099721;
		public static final int black99 = 2131099722;
		public static final int blackD4 = 2131099723;
		public static final int blackF2 = 2131099724;
		public static final int black_1a = 2131099730;
		public static final int bottle_config_num_text_selector = 2131099747;
		public static final int bottle_filter_age_text_selector = 2131099748;
		public static final int bottle_filter_sex_text_selector = 2131099749;
		public static final int bottle_replay_type_text = 2131099750;
		public static final int btn_color = 2131099757;
		public static final int c_1a3366ff = 2131099761;
		public static final int c_333366ff = 2131099762;
		public static final int c_3366ff = 2131099763;
		public static final int c_4d4d4d = 2131099764;
		public static final int c_993366ff = 2131099765;
		public static final int c_fdfdfd = 2131099766;
		public static final int c_ff3f00 = 2131099767;
		public static final int chat_title_line_color = 2131099774;
		public static final int color575757 = 2131099775;
		public static final int colorAccent = 2131099776;
		public static final int colorBlack = 2131099777;
		public static final int colorBlue = 2131099778;
		public static final int colorDarkGrey = 2131099779;
		public static final int colorGreen = 2131099780;
		public static final int colorGrey = 2131099781;
		public static final int colorLightGrey = 2131099782;
		public static final int colorPink = 2131099783;
		public static final int colorPrimary = 2131099784;
		public static final int colorPrimaryDark = 2131099785;
		public static final int colorPurple = 2131099786;
		public static final int colorRed = 2131099787;
		public static final int colorWhite = 2131099788;
		public static final int color_1ae7646c = 2131099794;
		public static final int color_1c192a = 2131099795;
		public static final int color_20 = 2131099798;
		public static final int color_33 = 2131099805;
		public static final int color_3c = 2131099808;
		public static final int color_3d = 2131099809;
		public static final int color_3d3d3d = 2131099810;
		public static final int color_3f = 2131099811;
		public static final int color_414144 = 2131099813;
		public static final int color_4372ff = 2131099815;
		public static final int color_4c = 2131099817;
		public static final int color_50 = 2131099820;
		public static final int color_50000000 = 2131099821;
		public static final int color_50FFFFFF = 2131099822;
		public static final int color_555555 = 2131099823;
		public static final int color_5d = 2131099826;
		public static final int color_65 = 2131099827;
		public static final int color_75 = 2131099831;
		public static final int color_77 = 2131099832;
		public static final int color_78 = 2131099833;
		public static final int color_8097ff = 2131099835;
		public static final int color_85 = 2131099837;
		public static final int color_8760ff = 2131099838;
		public static final int color_88 = 2131099839;
		public static final int color_8d = 2131099841;
		public static final int color_8f = 2131099842;
		public static final int color_91 = 2131099843;
		public static final int color_926eff = 2131099844;
		public static final int color_97 = 2131099845;
		public static final int color_FF9533 = 2131099855;
		public static final int color_a2 = 2131099856;
		public static final int color_a4 = 2131099857;
		public static final int color_a6 = 2131099859;
		public static final int color_ab = 2131099860;
		public static final int color_b0 = 2131099862;
		public static final int color_b5 = 2131099864;
		public static final int color_c2 = 2131099865;
		public static final int color_c3 = 2131099866;
		public static final int color_c8 = 2131099868;
		public static final int color_cf = 2131099870;
		public static final int color_d0 = 2131099871;
		public static final int color_d2 = 2131099872;
		public static final int color_d6 = 2131099873;
		public static final int color_d8 = 2131099874;
		public static final int color_dd = 2131099875;
		public static final int color_e2 = 2131099876;
		public static final int color_e7646c = 2131099878;
		public static final int color_eb = 2131099881;
		public static final int color_ee80ff = 2131099883;
		public static final int color_f0cedc = 2131099885;
		public static final int color_f4 = 2131099887;
		public static final int color_fc410d = 2131099890;
		public static final int color_ff7578 = 2131099891;
		public static final int color_level_1 = 2131099894;
		public static final int color_level_2 = 2131099895;
		public static final int color_level_3 = 2131099896;
		public static final int color_level_4 = 2131099897;
		public static final int conversation_msg_color = 2131099902;
		public static final int conversation_time_color = 2131099903;
		public static final int conversation_time_color_king = 2131099904;
		public static final int device_name_text_selector = 2131099967;
		public static final int dialog_color = 2131099968;
		public static final int divider_bg = 2131099973;
		public static final int divider_line = 2131099974;
		public static final int dynamic_likes_bg_color_selector = 2131099978;
		public static final int dynamic_likes_text_color_selector = 2131099979;
		public static final int dynamic_vote_text_selector = 2131099980;
		public static final int grayF8 = 2131100041;
		public static final int grey = 2131100042;
		public static final int grey_color = 2131100043;
		public static final int ic_line = 2131100143;
		public static final int ic_select_or_not_selector = 2131100144;
		public static final int input_title_line_color = 2131100146;
		public static final int integral_rank_type_color = 2131100147;
		public static final int item1Color = 2131100148;
		public static final int item2Color = 2131100149;
		public static final int lan = 2131100190;
		public static final int lan43 = 2131100191;
		public static final int lan5a = 2131100192;
		public static final int lan7459 = 2131100193;
		public static final int lightOrange = 2131100203;
		public static final int lv = 2131100210;
		public static final int lv005134 = 2131100211;
		public static final int me_bg_color = 2131100850;
		public static final int modeColor = 2131100871;
		public static final int navigation_bar_color = 2131100928;
		public static final int navpage = 2131100929;
		public static final int new_lv = 2131100930;
		public static final int not_selected = 2131100931;
		public static final int orange = 2131100937;
		public static final int partTranslucent = 2131100943;
		public static final int pink = 2131100996;
		public static final int red = 2131101016;
		public static final int redEf = 2131101017;
		public static final int redF8 = 2131101018;
		public static final int red_f3 = 2131101019;
		public static final int red_ff5 = 2131101020;
		public static final int select_or_not_selector = 2131101043;
		public static final int select_or_not_selector2 = 2131101044;
		public static final int statisticsColor = 2131101046;
		public static final int text_black = 2131101055;
		public static final int text_color_gray = 2131101056;
		public static final int text_content = 2131101057;
		public static final int text_grey = 2131101058;
		public static final int text_hint = 2131101059;
		public static final int text_pink = 2131101060;
		public static final int text_purple = 2131101061;
		public static final int text_sub = 2131101062;
		public static final int text_title = 2131101063;
		public static final int text_yellow = 2131101064;
		public static final int theme_color = 2131101066;
		public static final int topic_option_text_selector = 2131101075;
		public static final int transparent = 2131101077;
		public static final int transparent_gray = 2131101078;
		public static final int view_color = 2131101180;
		public static final int voice_normal = 2131101183;
		public static final int voice_pressed = 2131101184;
		public static final int wave_01Color = 2131101186;
		public static final int wave_01ColorAlpha = 2131101187;
		public static final int wave_02Color = 2131101188;
		public static final int wave_02ColorAlpha = 2131101189;
		public static final int wave_03Color = 2131101190;
		public static final int wave_03ColorAlpha = 2131101191;
		public static final int wave_04Color = 2131101192;
		public static final int wave_04ColorAlpha = 2131101193;
		public static final int wave_05Color = 2131101194;
		public static final int wave_05ColorAlpha = 2131101195;
		public static final int wave_06Color = 2131101196;
		public static final int wave_06ColorAlpha = 2131101197;
		public static final int wave_07Color = 2131101198;
		public static final int wave_07ColorAlpha = 2131101199;
		public static final int wave_08Color = 2131101200;
		public static final int wave_08ColorAlpha = 2131101201;
		public static final int wave_09Color = 2131101202;
		public static final int wave_09ColorAlpha = 2131101203;
		public static final int white = 2131101266;
		public static final int white_1a = 2131101268;
		public static final int white_33 = 2131101269;
		public static final int xian_color = 2131101280;
		public static final int yellow = 2131101281;
		public static final int yellowFF = 2131101282;
		public static final int ziff = 2131101283;
		public static final int zs98 = 2131101284;
	}
    public static final class dimen {
        public static final int common_margin=0x7f07006b;
        public static final int dp_0=0x7f0700be;
        public static final int dp_0_1=0x7f0700bf;
        public static final int dp_0_5=0x7f0700c0;
        public static final int dp_1=0x7f0700c1;
        public static final int dp_10=0x7f0700c2;
        public static final int dp_100=0x7f0700c3;
        public static final int dp_101=0x7f0700c4;
        public static final int dp_102=0x7f0700c5;
        public static final int dp_103=0x7f0700c6;
        public static final int dp_104=0x7f0700c7;
        public static final int dp_105=0x7f0700c9;
        public static final int dp_106=0x7f0700ca;
        public static final int dp_107=0x7f0700cb;
        public static final int dp_108=0x7f0700cc;
        public static final int dp_109=0x7f0700cd;
        public static final int dp_11=0x7f0700ce;
        public static final int dp_110=0x7f0700cf;
        public static final int dp_111=0x7f0700d0;
        public static final int dp_112=0x7f0700d1;
        public static final int dp_113=0x7f0700d2;
        public static final int dp_114=0x7f0700d3;
        public static final int dp_115=0x7f0700d4;
        public static final int dp_116=0x7f0700d5;
        public static final int dp_117=0x7f0700d6;
        public static final int dp_118=0x7f0700d7;
        public static final int dp_119=0x7f0700d8;
        public static final int dp_12=0x7f0700d9;
        public static final int dp_120=0x7f0700da;
        public static final int dp_121=0x7f0700db;
        public static final int dp_122=0x7f0700dc;
        public static final int dp_123=0x7f0700dd;
        public static final int dp_124=0x7f0700de;
        public static final int dp_125=0x7f0700df;
        public static final int dp_126=0x7f0700e0;
        public static final int dp_127=0x7f0700e1;
        public static final int dp_128=0x7f0700e2;
        public static final int dp_129=0x7f0700e3;
        public static final int dp_13=0x7f0700e4;
        public static final int dp_130=0x7f0700e5;
        public static final int dp_131=0x7f0700e6;
        public static final int dp_132=0x7f0700e7;
        public static final int dp_133=0x7f0700e8;
        public static final int dp_134=0x7f0700e9;
        public static final int dp_135=0x7f0700eb;
        public static final int dp_136=0x7f0700ec;
        public static final int dp_137=0x7f0700ed;
        public static final int dp_138=0x7f0700ee;
        public static final int dp_139=0x7f0700ef;
        public static final int dp_14=0x7f0700f0;
        public static final int dp_140=0x7f0700f1;
        public static final int dp_141=0x7f0700f2;
        public static final int dp_142=0x7f0700f3;
        public static final int dp_143=0x7f0700f4;
        public static final int dp_144=0x7f0700f5;
        public static final int dp_145=0x7f0700f6;
        public static final int dp_146=0x7f0700f7;
        public static final int dp_147=0x7f0700f8;
        public static final int dp_148=0x7f0700f9;
        public static final int dp_149=0x7f0700fa;
        public static final int dp_15=0x7f0700fb;
        public static final int dp_150=0x7f0700fc;
        public static final int dp_151=0x7f0700fd;
        public static final int dp_152=0x7f0700fe;
        public static final int dp_153=0x7f0700ff;
        public static final int dp_154=0x7f070100;
        public static final int dp_155=0x7f070101;
        public static final int dp_156=0x7f070102;
        public static final int dp_157=0x7f070103;
        public static final int dp_158=0x7f070104;
        public static final int dp_159=0x7f070105;
        public static final int dp_16=0x7f070106;
        public static final int dp_160=0x7f070107;
        public static final int dp_161=0x7f070108;
        public static final int dp_162=0x7f070109;
        public static final int dp_163=0x7f07010a;
        public static final int dp_164=0x7f07010b;
        public static final int dp_165=0x7f07010c;
        public static final int dp_166=0x7f07010d;
        public static final int dp_167=0x7f07010e;
        public static final int dp_168=0x7f07010f;
        public static final int dp_169=0x7f070110;
        public static final int dp_17=0x7f070111;
        public static final int dp_170=0x7f070112;
        public static final int dp_171=0x7f070113;
        public static final int dp_172=0x7f070114;
        public static final int dp_173=0x7f070115;
        public static final int dp_174=0x7f070116;
        public static final int dp_175=0x7f070117;
        public static final int dp_176=0x7f070118;
        public static final int dp_177=0x7f070119;
        public static final int dp_178=0x7f07011a;
        public static final int dp_179=0x7f07011b;
        public static final int dp_18=0x7f07011c;
        public static final int dp_180=0x7f07011d;
        public static final int dp_181=0x7f07011e;
        public static final int dp_182=0x7f07011f;
        public static final int dp_183=0x7f070120;
        public static final int dp_184=0x7f070121;
        public static final int dp_185=0x7f070122;
        public static final int dp_186=0x7f070123;
        public static final int dp_187=0x7f070124;
        public static final int dp_188=0x7f070125;
        public static final int dp_189=0x7f070126;
        public static final int dp_19=0x7f070127;
        public static final int dp_190=0x7f070128;
        public static final int dp_191=0x7f070129;
        public static final int dp_192=0x7f07012a;
        public static final int dp_193=0x7f07012b;
        public static final int dp_194=0x7f07012c;
        public static final int dp_195=0x7f07012d;
        public static final int dp_196=0x7f07012e;
        public static final int dp_197=0x7f07012f;
        public static final int dp_198=0x7f070130;
        public static final int dp_199=0x7f070131;
        public static final int dp_1_5=0x7f070132;
        public static final int dp_2=0x7f070133;
        public static final int dp_20=0x7f070134;
        public static final int dp_200=0x7f070135;
        public static final int dp_201=0x7f070136;
        public static final int dp_202=0x7f070137;
        public static final int dp_203=0x7f070138;
        public static final int dp_204=0x7f070139;
        public static final int dp_205=0x7f07013a;
        public static final int dp_206=0x7f07013b;
        public static final int dp_207=0x7f07013c;
        public static final int dp_208=0x7f07013d;
        public static final int dp_209=0x7f07013e;
        public static final int dp_21=0x7f07013f;
        public static final int dp_210=0x7f070140;
        public static final int dp_211=0x7f070141;
        public static final int dp_212=0x7f070142;
        public static final int dp_213=0x7f070143;
        public static final int dp_214=0x7f070144;
        public static final int dp_215=0x7f070145;
        public static final int dp_216=0x7f070146;
        public static final int dp_217=0x7f070147;
        public static final int dp_218=0x7f070148;
        public static final int dp_219=0x7f070149;
        public static final int dp_22=0x7f07014a;
        public static final int dp_220=0x7f07014b;
        public static final int dp_221=0x7f07014c;
        public static final int dp_222=0x7f07014d;
        public static final int dp_223=0x7f07014e;
        public static final int dp_224=0x7f07014f;
        public static final int dp_225=0x7f070150;
        public static final int dp_226=0x7f070151;
        public static final int dp_227=0x7f070152;
        public static final int dp_228=0x7f070153;
        public static final int dp_229=0x7f070154;
        public static final int dp_23=0x7f070155;
        public static final int dp_230=0x7f070156;
        public static final int dp_231=0x7f070157;
        public static final int dp_232=0x7f070158;
        public static final int dp_233=0x7f070159;
        public static final int dp_234=0x7f07015a;
        public static final int dp_235=0x7f07015b;
        public static final int dp_236=0x7f07015c;
        public static final int dp_237=0x7f07015d;
        public static final int dp_238=0x7f07015e;
        public static final int dp_239=0x7f07015f;
        public static final int dp_24=0x7f070160;
        public static final int dp_240=0x7f070161;
        public static final int dp_241=0x7f070162;
        public static final int dp_242=0x7f070163;
        public static final int dp_243=0x7f070164;
        public static final int dp_244=0x7f070165;
        public static final int dp_245=0x7f070166;
        public static final int dp_246=0x7f070167;
        public static final int dp_247=0x7f070168;
        public static final int dp_248=0x7f070169;
        public static final int dp_249=0x7f07016a;
        public static final int dp_25=0x7f07016b;
        public static final int dp_250=0x7f07016c;
        public static final int dp_251=0x7f07016d;
        public static final int dp_252=0x7f07016e;
        public static final int dp_253=0x7f07016f;
        public static final int dp_254=0x7f070170;
        public static final int dp_255=0x7f070171;
        public static final int dp_256=0x7f070172;
        public static final int dp_257=0x7f070173;
        public static final int dp_258=0x7f070174;
        public static final int dp_259=0x7f070175;
        public static final int dp_26=0x7f070176;
        public static final int dp_260=0x7f070177;
        public static final int dp_261=0x7f070178;
        public static final int dp_262=0x7f070179;
        public static final int dp_263=0x7f07017a;
        public static final int dp_264=0x7f07017b;
        public static final int dp_265=0x7f07017c;
        public static final int dp_266=0x7f07017d;
        public static final int dp_267=0x7f07017e;
        public static final int dp_268=0x7f07017f;
        public static final int dp_269=0x7f070180;
        public static final int dp_27=0x7f070181;
        public static final int dp_270=0x7f070182;
        public static final int dp_271=0x7f070183;
        public static final int dp_272=0x7f070184;
        public static final int dp_273=0x7f070185;
        public static final int dp_274=0x7f070186;
        public static final int dp_275=0x7f070187;
        public static final int dp_276=0x7f070188;
        public static final int dp_277=0x7f070189;
        public static final int dp_278=0x7f07018a;
        public static final int dp_279=0x7f07018b;
        public static final int dp_28=0x7f07018c;
        public static final int dp_280=0x7f07018d;
        public static final int dp_281=0x7f07018e;
        public static final int dp_282=0x7f07018f;
        public static final int dp_283=0x7f070190;
        public static final int dp_284=0x7f070191;
        public static final int dp_285=0x7f070192;
        public static final int dp_286=0x7f070193;
        public static final int dp_287=0x7f070194;
        public static final int dp_288=0x7f070195;
        public static final int dp_289=0x7f070196;
        public static final int dp_29=0x7f070197;
        public static final int dp_290=0x7f070198;
        public static final int dp_291=0x7f070199;
        public static final int dp_292=0x7f07019a;
        public static final int dp_293=0x7f07019b;
        public static final int dp_294=0x7f07019c;
        public static final int dp_295=0x7f07019d;
        public static final int dp_296=0x7f07019e;
        public static final int dp_297=0x7f07019f;
        public static final int dp_298=0x7f0701a0;
        public static final int dp_299=0x7f0701a1;
        public static final int dp_2_5=0x7f0701a2;
        public static final int dp_3=0x7f0701a3;
        public static final int dp_30=0x7f0701a4;
        public static final int dp_300=0x7f0701a5;
        public static final int dp_301=0x7f0701a6;
        public static final int dp_302=0x7f0701a7;
        public static final int dp_303=0x7f0701a8;
        public static final int dp_304=0x7f0701a9;
        public static final int dp_305=0x7f0701aa;
        public static final int dp_306=0x7f0701ab;
        public static final int dp_307=0x7f0701ac;
        public static final int dp_308=0x7f0701ad;
        public static final int dp_309=0x7f0701ae;
        public static final int dp_31=0x7f0701af;
        public static final int dp_310=0x7f0701b0;
        public static final int dp_311=0x7f0701b1;
        public static final int dp_312=0x7f0701b2;
        public static final int dp_313=0x7f0701b3;
        public static final int dp_314=0x7f0701b4;
        public static final int dp_315=0x7f0701b5;
        public static final int dp_316=0x7f0701b6;
        public static final int dp_317=0x7f0701b7;
        public static final int dp_318=0x7f0701b8;
        public static final int dp_319=0x7f0701b9;
        public static final int dp_32=0x7f0701ba;
        public static final int dp_320=0x7f0701bb;
        public static final int dp_321=0x7f0701bc;
        public static final int dp_322=0x7f0701bd;
        public static final int dp_323=0x7f0701be;
        public static final int dp_324=0x7f0701bf;
        public static final int dp_325=0x7f0701c0;
        public static final int dp_326=0x7f0701c1;
        public static final int dp_327=0x7f0701c2;
        public static final int dp_328=0x7f0701c3;
        public static final int dp_329=0x7f0701c4;
        public static final int dp_33=0x7f0701c5;
        public static final int dp_330=0x7f0701c6;
        public static final int dp_331=0x7f0701c7;
        public static final int dp_332=0x7f0701c8;
        public static final int dp_333=0x7f0701c9;
        public static final int dp_334=0x7f0701ca;
        public static final int dp_335=0x7f0701cb;
        public static final int dp_336=0x7f0701cc;
        public static final int dp_337=0x7f0701cd;
        public static final int dp_338=0x7f0701ce;
        public static final int dp_339=0x7f0701cf;
        public static final int dp_34=0x7f0701d0;
        public static final int dp_340=0x7f0701d1;
        public static final int dp_341=0x7f0701d2;
        public static final int dp_342=0x7f0701d3;
        public static final int dp_343=0x7f0701d4;
        public static final int dp_344=0x7f0701d5;
        public static final int dp_345=0x7f0701d6;
        public static final int dp_346=0x7f0701d7;
        public static final int dp_347=0x7f0701d8;
        public static final int dp_348=0x7f0701d9;
        public static final int dp_349=0x7f0701da;
        public static final int dp_35=0x7f0701db;
        public static final int dp_350=0x7f0701dc;
        public static final int dp_351=0x7f0701dd;
        public static final int dp_352=0x7f0701de;
        public static final int dp_353=0x7f0701df;
        public static final int dp_354=0x7f0701e0;
        public static final int dp_355=0x7f0701e1;
        public static final int dp_356=0x7f0701e2;
        public static final int dp_357=0x7f0701e3;
        public static final int dp_358=0x7f0701e4;
        public static final int dp_359=0x7f0701e5;
        public static final int dp_36=0x7f0701e6;
        public static final int dp_360=0x7f0701e7;
        public static final int dp_363=0x7f0701e8;
        public static final int dp_365=0x7f0701e9;
        public static final int dp_37=0x7f0701ea;
        public static final int dp_370=0x7f0701eb;
        public static final int dp_38=0x7f0701ec;
        public static final int dp_39=0x7f0701ed;
        public static final int dp_3_5=0x7f0701ee;
        public static final int dp_4=0x7f0701f0;
        public static final int dp_40=0x7f0701f1;
        public static final int dp_400=0x7f0701f2;
        public static final int dp_41=0x7f0701f4;
        public static final int dp_410=0x7f0701f5;
        public static final int dp_42=0x7f0701f6;
        public static final int dp_422=0x7f0701f7;
        public static final int dp_43=0x7f0701f9;
        public static final int dp_430=0x7f0701fa;
        public static final int dp_44=0x7f0701fb;
        public static final int dp_440=0x7f0701fc;
        public static final int dp_45=0x7f0701fd;
        public static final int dp_450=0x7f0701fe;
        public static final int dp_46=0x7f0701ff;
        public static final int dp_460=0x7f070200;
        public static final int dp_47=0x7f070201;
        public static final int dp_472=0x7f070202;
        public static final int dp_48=0x7f070203;
        public static final int dp_49=0x7f070204;
        public static final int dp_4_5=0x7f070205;
        public static final int dp_5=0x7f070206;
        public static final int dp_50=0x7f070207;
        public static final int dp_500=0x7f070208;
        public static final int dp_51=0x7f070209;
        public static final int dp_512=0x7f07020a;
        public static final int dp_52=0x7f07020b;
        public static final int dp_53=0x7f07020c;
        public static final int dp_54=0x7f07020d;
        public static final int dp_55=0x7f07020e;
        public static final int dp_56=0x7f07020f;
        public static final int dp_57=0x7f070210;
        public static final int dp_58=0x7f070211;
        public static final int dp_59=0x7f070212;
        public static final int dp_6=0x7f070213;
        public static final int dp_60=0x7f070214;
        public static final int dp_600=0x7f070215;
        public static final int dp_61=0x7f070216;
        public static final int dp_62=0x7f070217;
        public static final int dp_63=0x7f070218;
        public static final int dp_630=0x7f070219;
        public static final int dp_64=0x7f07021a;
        public static final int dp_640=0x7f07021b;
        public static final int dp_65=0x7f07021c;
        public static final int dp_66=0x7f07021d;
        public static final int dp_67=0x7f07021e;
        public static final int dp_68=0x7f07021f;
        public static final int dp_69=0x7f070220;
        public static final int dp_7=0x7f070221;
        public static final int dp_70=0x7f070222;
        public static final int dp_71=0x7f070223;
        public static final int dp_72=0x7f070224;
        public static final int dp_720=0x7f070225;
        public static final int dp_73=0x7f070226;
        public static final int dp_74=0x7f070227;
        public static final int dp_75=0x7f070228;
        public static final int dp_76=0x7f070229;
        public static final int dp_77=0x7f07022a;
        public static final int dp_78=0x7f07022b;
        public static final int dp_79=0x7f07022c;
        public static final int dp_8=0x7f07022e;
        public static final int dp_80=0x7f07022f;
        public static final int dp_81=0x7f070230;
        public static final int dp_82=0x7f070231;
        public static final int dp_83=0x7f070232;
        public static final int dp_84=0x7f070233;
        public static final int dp_85=0x7f070234;
        public static final int dp_86=0x7f070235;
        public static final int dp_87=0x7f070236;
        public static final int dp_88=0x7f070237;
        public static final int dp_89=0x7f070238;
        public static final int dp_9=0x7f070239;
        public static final int dp_90=0x7f07023a;
        public static final int dp_91=0x7f07023b;
        public static final int dp_92=0x7f07023c;
        public static final int dp_93=0x7f07023d;
        public static final int dp_94=0x7f07023e;
        public static final int dp_95=0x7f07023f;
        public static final int dp_96=0x7f070240;
        public static final int dp_97=0x7f070241;
        public static final int dp_98=0x7f070242;
        public static final int dp_99=0x7f070243;
        public static final int dp_m_1=0x7f070244;
        public static final int dp_m_10=0x7f070245;
        public static final int dp_m_12=0x7f070246;
        public static final int dp_m_2=0x7f070247;
        public static final int dp_m_20=0x7f070248;
        public static final int dp_m_30=0x7f070249;
        public static final int dp_m_5=0x7f07024a;
        public static final int dp_m_60=0x7f07024b;
        public static final int dp_m_8=0x7f07024c;
        public static final int sp_10=0x7f0706ae;
        public static final int sp_11=0x7f0706af;
        public static final int sp_12=0x7f0706b0;
        public static final int sp_13=0x7f0706b1;
        public static final int sp_14=0x7f0706b2;
        public static final int sp_15=0x7f0706b3;
        public static final int sp_16=0x7f0706b4;
        public static final int sp_17=0x7f0706b5;
        public static final int sp_18=0x7f0706b6;
        public static final int sp_19=0x7f0706b7;
        public static final int sp_20=0x7f0706b8;
        public static final int sp_21=0x7f0706b9;
        public static final int sp_22=0x7f0706ba;
        public static final int sp_23=0x7f0706bb;
        public static final int sp_24=0x7f0706bc;
        public static final int sp_25=0x7f0706bd;
        public static final int sp_28=0x7f0706be;
        public static final int sp_30=0x7f0706bf;
        public static final int sp_32=0x7f0706c0;
        public static final int sp_34=0x7f0706c1;
        public static final int sp_36=0x7f0706c2;
        public static final int sp_38=0x7f0706c3;
        public static final int sp_4=0x7f0706c4;
        public static final int sp_40=0x7f0706c5;
        public static final int sp_42=0x7f0706c6;
        public static final int sp_48=0x7f0706c7;
        public static final int sp_5=0x7f0706c8;
        public static final int sp_6=0x7f0706c9;
        public static final int sp_7=0x7f0706ca;
        public static final int sp_8=0x7f0706cb;
        public static final int sp_9=0x7f0706cc;
        private dimen() {}
    }
    public static final class drawable {
        public static final int action_audio_ic_selector=0x7f080084;
        public static final int action_audio_selector=0x7f080085;
        public static final int action_camera_ic_selector=0x7f080086;
        public static final int action_face_ic_selector=0x7f080087;
        public static final int action_face_selector=0x7f080088;
        public static final int action_gift_ic_selector=0x7f080089;
        public static final int action_gift_selector=0x7f08008a;
        public static final int action_ic_face_selector=0x7f08008b;
        public static final int action_more_selector=0x7f08008c;
        public static final int action_photo_ic_selector=0x7f08008d;
        public static final int action_photo_selector=0x7f08008e;
        public static final int action_textinput_ic_selector=0x7f08008f;
        public static final int action_textinput_selector=0x7f080090;
        public static final int action_video_ic_selector=0x7f080091;
        public static final int action_voice_ic_selector=0x7f080092;
        public static final int action_yx_ic_selector=0x7f080093;
        public static final int action_yx_selector=0x7f080094;
        public static final int age_shape=0x7f0800d2;
        public static final int ai_add_device_close_ic=0x7f0800d3;
        public static final int ai_audio_call=0x7f0800d4;
        public static final int ai_auto=0x7f0800d5;
        public static final int ai_auto_control_close_ic=0x7f0800d6;
        public static final int ai_auto_control_open_dialog_bg=0x7f0800d7;
        public static final int ai_auto_control_option_ic=0x7f0800d8;
        public static final int ai_auto_control_tip_bg=0x7f0800d9;
        public static final int ai_auto_off=0x7f0800da;
        public static final int ai_auto_on=0x7f0800db;
        public static final int ai_auto_switch=0x7f0800dc;
        public static final int ai_auto_switch_on=0x7f0800dd;
        public static final int ai_back_ic=0x7f0800de;
        public static final int ai_bn_bg=0x7f0800df;
        public static final int ai_bottom_mark=0x7f0800e0;
        public static final int ai_break=0x7f0800e1;
        public static final int ai_caption=0x7f0800e2;
        public static final int ai_caption_closed=0x7f0800e3;
        public static final int ai_caption_opened=0x7f0800e4;
        public static final int ai_close_control=0x7f0800e5;
        public static final int ai_close_free=0x7f0800e6;
        public static final int ai_close_store=0x7f0800e7;
        public static final int ai_combo_audio_img=0x7f0800e8;
        public static final int ai_combo_bg=0x7f0800e9;
        public static final int ai_combo_buy_fail_img=0x7f0800ea;
        public static final int ai_combo_buy_result_left=0x7f0800eb;
        public static final int ai_combo_buy_result_right=0x7f0800ec;
        public static final int ai_combo_buy_success_img=0x7f0800ed;
        public static final int ai_combo_feature_bg=0x7f0800ee;
        public static final int ai_combo_item_bg=0x7f0800ef;
        public static final int ai_combo_remain_tip_bg=0x7f0800f0;
        public static final int ai_combo_text_img=0x7f0800f1;
        public static final int ai_combo_text_type_ic_22=0x7f0800f2;
        public static final int ai_combo_type_audio_ic_22=0x7f0800f3;
        public static final int ai_conversation_del_icon=0x7f0800f4;
        public static final int ai_conversation_empty_icon=0x7f0800f5;
        public static final int ai_device_arrow_down=0x7f0800f6;
        public static final int ai_device_arrow_up=0x7f0800f7;
        public static final int ai_device_control_bg=0x7f0800f8;
        public static final int ai_device_ic=0x7f0800f9;
        public static final int ai_device_not_ready=0x7f0800fa;
        public static final int ai_device_on=0x7f0800fb;
        public static final int ai_device_prepare_add_img=0x7f0800fc;
        public static final int ai_device_prepare_bg=0x7f0800fd;
        public static final int ai_device_prepare_btn_disable=0x7f0800fe;
        public static final int ai_device_prepare_btn_enable=0x7f0800ff;
        public static final int ai_device_prepare_close_ic=0x7f080100;
        public static final int ai_device_prepare_item_bg=0x7f080101;
        public static final int ai_device_ready=0x7f080102;
        public static final int ai_device_selected_mark=0x7f080103;
    }
public static final class mipmap {
public static final int ic_edit_xc=0x7f1000a4;

public static final int ic_edit_xj=0x7f1000a5;

public static final int ic_gz_yq=0x7f1000a6;

public static final int ic_home_ai_bn=0x7f1000a7;

public static final int ic_home_jq=0x7f1000a8;

public static final int ic_home_nuber_code=0x7f1000a9;

public static final int ic_home_plp=0x7f1000aa;

public static final int ic_home_scan=0x7f1000ab;

public static final int ic_home_select_device=0x7f1000ac;

public static final int ic_home_shang_jt=0x7f1000ad;

public static final int ic_home_xia_jt=0x7f1000ae;

public static final int ic_home_yy_kz=0x7f1000af;

public static final int ic_hx_ht_bg=0x7f1000b0;

public static final int ic_input_camera_ic_normal=0x7f1000b2;

public static final int ic_input_camera_ic_pressed=0x7f1000b3;

public static final int ic_input_face_id_normal=0x7f1000b4;

public static final int ic_input_face_id_pressed=0x7f1000b5;

public static final int ic_input_face_normal=0x7f1000b6;

public static final int ic_input_face_pressed=0x7f1000b7;

public static final int ic_input_gift_call_ic_pressed=0x7f1000b8;

public static final int ic_input_keyboard_ic_normal=0x7f1000b9;

public static final int ic_input_keyboard_ic_pressed=0x7f1000ba;

public static final int ic_input_keyboard_pressed=0x7f1000bb;

public static final int ic_input_photo_ic_normal=0x7f1000bc;

public static final int ic_input_photo_ic_pressed=0x7f1000bd;

public static final int ic_input_video_call_ic_normal=0x7f1000be;

public static final int ic_input_video_call_ic_pressed=0x7f1000bf;

public static final int ic_input_voice_call_ic_normal=0x7f1000c0;

public static final int ic_input_voice_call_ic_pressed=0x7f1000c1;

public static final int ic_input_voice_ic_normal=0x7f1000c2;

public static final int ic_input_voice_ic_pressed=0x7f1000c3;

public static final int ic_input_voice_pressed=0x7f1000c4;

public static final int ic_ios_kg_g=0x7f1000c5;

public static final int ic_ios_kg_k=0x7f1000c6;

public static final int ic_jd_dl_bg=0x7f1000c7;

public static final int ic_jd_dl_close=0x7f1000c8;

public static final int ic_line=0x7f1000c9;

public static final int ic_location_tb=0x7f1000ca;

public static final int ic_login_close=0x7f1000cb;

public static final int ic_login_close_e=0x7f1000cc;

public static final int ic_login_pwd=0x7f1000cd;

public static final int ic_login_pwd_e=0x7f1000ce;

public static final int ic_login_pwd_s=0x7f1000cf;

public static final int ic_login_wj_pwd=0x7f1000d0;

public static final int ic_login_zc=0x7f1000d1;

public static final int ic_login_zh=0x7f1000d2;

public static final int ic_login_zh_e=0x7f1000d3;

public static final int ic_login_zh_s=0x7f1000d4;

public static final int ic_login_zhfk=0x7f1000d5;

public static final int ic_more_audio_call=0x7f1000d6;

public static final int ic_more_camera=0x7f1000d7;

public static final int ic_more_file=0x7f1000d8;

public static final int ic_more_group_live=0x7f1000d9;

public static final int ic_more_picture=0x7f1000da;

public static final int ic_more_video=0x7f1000db;

public static final int ic_more_video_call=0x7f1000dc;

public static final int ic_msg_del_tb=0x7f1000dd;

public static final int ic_msg_yq_n=0x7f1000de;

public static final int ic_msg_yq_s=0x7f1000df;

public static final int ic_msg_yq_unavailable=0x7f1000e0;

public static final int ic_new_back_bs=0x7f1000e1;

public static final int ic_new_tb=0x7f1000e2;

public static final int ic_next=0x7f1000e3;

public static final int ic_no_head=0x7f1000e4;

public static final int ic_no_select_xy=0x7f1000e5;

public static final int ic_pl_lao_sett=0x7f1000e6;

public static final int ic_pl_lao_tb=0x7f1000e7;

public static final int ic_save=0x7f1000e8;

public static final int ic_sb_wlj=0x7f1000e9;

public static final int ic_sb_ylj=0x7f1000ea;

public static final int ic_select_xy=0x7f1000eb;

public static final int ic_sex_b_nan_bg=0x7f1000ec;

public static final int ic_sex_b_nan_tb=0x7f1000ed;

public static final int ic_sex_b_nv_bg=0x7f1000ee;

public static final int ic_sex_b_nv_tb=0x7f1000ef;

public static final int ic_sex_nan_bg=0x7f1000f0;

public static final int ic_sex_nan_dialog=0x7f1000f1;

public static final int ic_sex_nan_tb=0x7f1000f2;

public static final int ic_sex_nan_tb_bg=0x7f1000f3;

public static final int ic_sex_nan_tb_n=0x7f1000f4;

public static final int ic_sex_nv_bg=0x7f1000f5;

public static final int ic_sex_nv_dialog=0x7f1000f6;

public static final int ic_sex_nv_tb=0x7f1000f7;

public static final int ic_sex_nv_tb_bg=0x7f1000f8;

public static final int ic_sex_nv_tb_bg_n=0x7f1000f9;

public static final int ic_sex_nv_tb_n=0x7f1000fa;

public static final int ic_sx_tb=0x7f1000fb;

public static final int ic_voice_mic=0x7f1000fc;

public static final int ic_voice_record_bg=0x7f1000fd;

public static final int ic_voice_tip=0x7f1000fe;

public static final int ic_welcome_top=0x7f1000ff;

public static final int ic_white_qipao=0x7f100100;

public static final int ic_wszl_edit_head=0x7f100101;

public static final int ic_wszl_sj_nc=0x7f100102;

public static final int ic_wszl_top_bg=0x7f100103;

public static final int ic_xs_lb=0x7f100104;

public static final int ic_zc_code=0x7f100105;

public static final int ic_zc_code_e=0x7f100106;

public static final int ic_zc_code_s=0x7f100107;

public static final int ic_zhfk_top=0x7f100108;

public static final int ic_zy_nv_tb=0x7f100109;

public static final int ic_zy_tb=0x7f10010a;

public static final int icom_vip_mb=0x7f10010b;

public static final int icon_about_us=0x7f10010c;

public static final int icon_ad_lao_h=0x7f10010d;

public static final int icon_ad_lao_n=0x7f10010e;

public static final int icon_ad_ren_h=0x7f10010f;

public static final int icon_ad_ren_n=0x7f100110;

public static final int icon_add_black=0x7f100111;

public static final int icon_add_bq=0x7f100112;

public static final int icon_add_friend_suo=0x7f100113;

public static final int icon_add_photo=0x7f100116;

public static final int icon_aqwt=0x7f100117;

public static final int icon_audio_d=0x7f100118;

public static final int icon_audio_delete=0x7f100119;

public static final int icon_audio_play=0x7f10011a;

public static final int icon_audio_record=0x7f10011b;

public static final int icon_back=0x7f10011c;

public static final int icon_back_gb=0x7f10011f;

public static final int icon_back_l=0x7f100120;

public static final int icon_baoji=0x7f100122;

public static final int icon_baoji2=0x7f100123;

public static final int icon_base_bg=0x7f100124;

public static final int icon_base_jp=0x7f100125;

public static final int icon_bf=0x7f100126;

public static final int icon_bind_device=0x7f100127;

public static final int icon_bind_device_cg=0x7f100128;

public static final int icon_bind_device_sb=0x7f100129;

public static final int icon_bkwt=0x7f10012a;

public static final int icon_black_btn=0x7f10012b;

public static final int icon_bottle_tc=0x7f10012c;

public static final int icon_bq=0x7f10012d;

public static final int icon_btn_gray=0x7f10012f;

public static final int icon_btn_gz=0x7f100130;

public static final int icon_btn_lv_jb=0x7f100131;

public static final int icon_btn_red=0x7f100132;

public static final int icon_btn_xhgz=0x7f100133;

public static final int icon_btn_ygz=0x7f100134;

public static final int icon_call_gd=0x7f100135;

public static final int icon_call_jt=0x7f100136;

public static final int icon_call_jy=0x7f100137;

public static final int icon_call_jy_b=0x7f100138;

public static final int icon_call_mb=0x7f100139;

public static final int icon_call_mt=0x7f10013a;

public static final int icon_call_mt_b=0x7f10013b;

public static final int icon_call_sx=0x7f10013c;

public static final int icon_cayd=0x7f10013e;

public static final int icon_change_voice=0x7f10013f;

public static final int icon_chat_add=0x7f100140;

public static final int icon_chat_bg=0x7f100141;

public static final int icon_chat_dialog_bg=0x7f100142;

public static final int icon_chat_expression=0x7f100143;

public static final int icon_chat_mb=0x7f100144;

public static final int icon_chat_photo=0x7f100145;

public static final int icon_chat_photograph=0x7f100146;

public static final int icon_chat_qmd=0x7f100147;

public static final int icon_chat_sp_bs=0x7f100148;

public static final int icon_chat_sp_hs=0x7f100149;

public static final int icon_chat_suo=0x7f10014a;

public static final int icon_chat_voice=0x7f10014b;

public static final int icon_chat_yx=0x7f10014c;

public static final int icon_chat_yx_n=0x7f10014d;

public static final int icon_chat_yy_bs=0x7f10014e;

public static final int icon_chat_yy_hs=0x7f10014f;

public static final int icon_cjwt=0x7f100152;

public static final int icon_ck_pwd=0x7f100153;

public static final int icon_ck_pwd_e=0x7f100154;

public static final int icon_close=0x7f100155;

public static final int icon_close_device=0x7f100157;

public static final int icon_close_voice=0x7f100159;

public static final int icon_close_voice_black=0x7f10015a;

public static final int icon_common_problem=0x7f10015c;

public static final int icon_cs_btn_bg=0x7f10015d;

public static final int icon_cs_tb=0x7f10015e;

public static final int icon_customer_service=0x7f10015f;

public static final int icon_cz_btn=0x7f100160;

public static final int icon_data_empty=0x7f100161;

public static final int icon_delect_device=0x7f100162;

public static final int icon_delete=0x7f100163;

public static final int icon_delete_tag=0x7f100164;

public static final int icon_dialog_bg=0x7f100165;

public static final int icon_dialog_call=0x7f100166;

public static final int icon_dialog_call_bg=0x7f100167;

public static final int icon_dialog_gd=0x7f100168;

public static final int icon_dialog_sp=0x7f100169;

public static final int icon_dialog_yy=0x7f10016a;

public static final int icon_dj_bg=0x7f10016c;

public static final int icon_dj_no=0x7f10016d;

public static final int icon_dl=0x7f10016e;

public static final int icon_dlb=0x7f10016f;

public static final int icon_dt=0x7f100171;

public static final int icon_dt_bg=0x7f100172;

public static final int icon_dt_dz=0x7f100173;

public static final int icon_dt_lw=0x7f100174;

public static final int icon_dt_more=0x7f100175;

public static final int icon_dt_no_dz=0x7f100176;

public static final int icon_dt_pl=0x7f100177;

public static final int icon_dw=0x7f100178;

public static final int icon_dw_left=0x7f100179;

public static final int icon_dw_no=0x7f10017a;

public static final int icon_edit_head=0x7f10017b;

public static final int icon_edit_head2=0x7f10017c;

public static final int icon_feedback_delete=0x7f10017f;

public static final int icon_feedback_down=0x7f100180;

public static final int icon_feedback_up=0x7f100181;

public static final int icon_file=0x7f100182;

public static final int icon_file_delete=0x7f100183;

public static final int icon_file_download=0x7f100184;

public static final int icon_find=0x7f100185;

public static final int icon_find_fk=0x7f100186;

public static final int icon_find_user=0x7f100187;

public static final int icon_first_bg=0x7f100188;

public static final int icon_frame=0x7f100189;

public static final int icon_friend_gz=0x7f10018a;

public static final int icon_friend_info_more=0x7f10018b;

public static final int icon_friend_sl=0x7f10018c;

public static final int icon_friend_sl_zz=0x7f10018d;

public static final int icon_friend_ygz=0x7f10018e;

public static final int icon_gd_ht=0x7f10018f;

public static final int icon_gdwt=0x7f100190;

public static final int icon_getting_started=0x7f100191;

public static final int icon_gift=0x7f100192;

public static final int icon_gift_title_bg=0x7f100193;

public static final int icon_guide_head=0x7f100194;

public static final int icon_guide_xj=0x7f100195;

public static final int icon_hb_tb=0x7f100196;

public static final int icon_hd_bg=0x7f100197;

public static final int icon_hd_bj_tb=0x7f100198;

public static final int icon_hd_lw_tb=0x7f100199;

public static final int icon_hd_mkf_dk=0x7f10019a;

public static final int icon_hd_mkf_gb=0x7f10019b;

public static final int icon_hd_qh_sxt=0x7f10019c;

public static final int icon_hd_right_bg=0x7f10019d;

public static final int icon_hd_right_bs_btn=0x7f10019e;

public static final int icon_hd_right_btn=0x7f10019f;

public static final int icon_hd_right_hyh=0x7f1001a0;

public static final int icon_hd_right_jd=0x7f1001a1;

public static final int icon_hd_right_yyy=0x7f1001a2;

public static final int icon_hd_video_btn=0x7f1001a3;

public static final int icon_hd_ysq_dk=0x7f1001a4;

public static final int icon_hd_ysq_gb=0x7f1001a5;

public static final int icon_hdms=0x7f1001a6;

public static final int icon_hdms_light=0x7f1001a7;

public static final int icon_hdzn=0x7f1001a8;

public static final int icon_head_cw_sl=0x7f1001a9;

public static final int icon_head_sl=0x7f1001aa;

public static final int icon_help_and_feedback=0x7f1001ab;

public static final int icon_hj_bg=0x7f1001ac;

public static final int icon_home_bg=0x7f1001ad;

public static final int icon_home_bottle=0x7f1001ae;

public static final int icon_home_bottle_bg=0x7f1001af;

public static final int icon_home_bottom_bg=0x7f1001b0;

public static final int icon_home_gj=0x7f1001b1;

public static final int icon_home_muse=0x7f1001b2;

public static final int icon_home_sppp=0x7f1001b3;

public static final int icon_home_sx=0x7f1001b4;

public static final int icon_home_sx_tb=0x7f1001b5;

public static final int icon_home_sx_tb_2=0x7f1001b6;

public static final int icon_home_tm=0x7f1001b7;

public static final int icon_home_top=0x7f1001b8;

public static final int icon_home_user_bk=0x7f1001b9;

public static final int icon_home_vip=0x7f1001ba;

public static final int icon_home_xdpp=0x7f1001bb;

public static final int icon_home_yyth=0x7f1001bc;

public static final int icon_hs_sx=0x7f1001bd;

public static final int icon_ht_bg=0x7f1001be;

public static final int icon_ht_min_tb=0x7f1001bf;

public static final int icon_hyh=0x7f1001c0;

public static final int icon_hyh_light=0x7f1001c1;

public static final int icon_ic_about_us=0x7f1001c2;

public static final int icon_ic_add_photo=0x7f1001c3;

public static final int icon_idcard_fm=0x7f1001c4;

public static final int icon_idcard_zm=0x7f1001c5;

public static final int icon_input_bg=0x7f1001c6;

public static final int icon_input_code_bg=0x7f1001c7;

public static final int icon_invite_bg=0x7f1001c8;

public static final int icon_invite_friends=0x7f1001c9;

public static final int icon_invite_top=0x7f1001ca;

public static final int icon_invite_you_no_select=0x7f1001cb;

public static final int icon_invite_you_select=0x7f1001cc;

public static final int icon_invite_yuan=0x7f1001cd;

public static final int icon_invite_zuo_no_select=0x7f1001ce;

public static final int icon_invite_zuo_select=0x7f1001cf;

public static final int icon_item_bg=0x7f1001d0;

public static final int icon_item_is_select=0x7f1001d1;

public static final int icon_item_no=0x7f1001d2;

public static final int icon_item_no_select=0x7f1001d3;

public static final int icon_item_select=0x7f1001d4;

public static final int icon_jdms=0x7f1001d5;

public static final int icon_jdms_light=0x7f1001d6;

public static final int icon_jg_gth=0x7f1001d7;

public static final int icon_jr_no=0x7f1001d8;

public static final int icon_jsk_bg=0x7f1001d9;

public static final int icon_jsk_bg2=0x7f1001da;

public static final int icon_jsk_bg3=0x7f1001db;

public static final int icon_jsk_pt=0x7f1001dc;

public static final int icon_jyrk=0x7f1001dd;

public static final int icon_kf_xc=0x7f1001de;

public static final int icon_kg_wdk=0x7f1001df;

public static final int icon_kg_ydk=0x7f1001e0;

public static final int icon_kge=0x7f1001e1;

public static final int icon_kgl=0x7f1001e2;

public static final int icon_kgl_light=0x7f1001e3;

public static final int icon_kong_tx=0x7f1001e4;

public static final int icon_kt=0x7f1001e5;

public static final int icon_kt_vip_bg=0x7f1001e6;

public static final int icon_lhpp_bg=0x7f1001e7;

public static final int icon_lhpp_lag=0x7f1001e8;

public static final int icon_like_h=0x7f1001ea;

public static final int icon_line_shu=0x7f1001eb;

public static final int icon_line_xu=0x7f1001ec;

public static final int icon_lipp=0x7f1001ed;

public static final int icon_ljkq=0x7f1001ee;

public static final int icon_ljyq_ic=0x7f1001ef;

public static final int icon_location=0x7f1001f0;

public static final int icon_location_select=0x7f1001f1;

public static final int icon_login_bg=0x7f1001f3;

public static final int icon_ltk=0x7f1001f4;

public static final int icon_lw=0x7f1001f5;

public static final int icon_match_tb=0x7f1001f6;

public static final int icon_min_right=0x7f1001f7;

public static final int icon_mine_gift=0x7f1001f8;

public static final int icon_mine_integral=0x7f1001f9;

public static final int icon_mine_rz=0x7f1001fa;

public static final int icon_mine_zxkf=0x7f1001fb;

public static final int icon_more=0x7f1001fc;

public static final int icon_more_info=0x7f1001fd;

public static final int icon_msg=0x7f1001fe;

public static final int icon_msg_hb=0x7f1001ff;

public static final int icon_msg_ld=0x7f100200;

public static final int icon_msg_muse=0x7f100201;

public static final int icon_msg_xdpp=0x7f100202;

public static final int icon_muse=0x7f100203;

public static final int icon_my_purse_bg=0x7f100204;

public static final int icon_my_shell_bg=0x7f100205;

public static final int icon_my_yq=0x7f100206;

public static final int icon_name_tc=0x7f100207;

public static final int icon_nan_default_head=0x7f100208;

public static final int icon_nan_zwgy=0x7f100209;

public static final int icon_nav_message=0x7f10020a;

public static final int icon_nav_new_message=0x7f10020b;

public static final int icon_nav_setting=0x7f10020c;

public static final int icon_new_add=0x7f10020d;

public static final int icon_new_friend=0x7f10020e;

public static final int icon_new_label=0x7f10020f;

public static final int icon_next_br=0x7f100210;

public static final int icon_next_r=0x7f100211;

public static final int icon_no_gz=0x7f100212;

public static final int icon_notice_bg=0x7f100213;

public static final int icon_nv_default_head=0x7f100214;

public static final int icon_nv_zwgy=0x7f100215;

public static final int icon_open_device=0x7f100216;

public static final int icon_open_voice=0x7f100217;

public static final int icon_operation_guide=0x7f100218;

public static final int icon_pay_code_bg=0x7f100219;

public static final int icon_pay_logo=0x7f10021a;

public static final int icon_pearl=0x7f100220;

public static final int icon_phone_rz=0x7f100221;

public static final int icon_photo=0x7f100222;

public static final int icon_photo_sl=0x7f100223;

public static final int icon_photo_zz=0x7f100224;

public static final int icon_pl=0x7f100225;

public static final int icon_play_black=0x7f100226;

public static final int icon_play_plot=0x7f100227;

public static final int icon_play_stop=0x7f100228;

public static final int icon_plot=0x7f100229;

public static final int icon_plot_audio=0x7f10022a;

public static final int icon_plot_empty=0x7f10022b;

public static final int icon_plot_right=0x7f10022c;

public static final int icon_plp_tb=0x7f10022d;

public static final int icon_plprk=0x7f10022e;

public static final int icon_post_dt=0x7f10022f;

public static final int icon_pp_gd=0x7f100230;

public static final int icon_pp_head_bg=0x7f100231;

public static final int icon_pp_js=0x7f100232;

public static final int icon_ppxz_bg=0x7f100233;

public static final int icon_pz_tb=0x7f100234;

public static final int icon_qpp_bg=0x7f100235;

public static final int icon_qq_login=0x7f100236;

public static final int icon_rand=0x7f100237;

public static final int icon_recharge=0x7f100238;

public static final int icon_recharge_bg=0x7f100239;

public static final int icon_recharge_center=0x7f10023a;

public static final int icon_recharge_no=0x7f10023b;

public static final int icon_recharge_select=0x7f10023c;

public static final int icon_recharge_zs=0x7f10023d;

public static final int icon_red_round=0x7f10023f;

public static final int icon_right_bsjt=0x7f100240;

public static final int icon_right_vip=0x7f100241;

public static final int icon_round_bg=0x7f100243;

public static final int icon_rz_dialog_bg=0x7f100244;

public static final int icon_rzwt=0x7f100245;

public static final int icon_scan_code=0x7f100246;

public static final int icon_scan_dh=0x7f100247;

public static final int icon_scan_photo=0x7f100248;

public static final int icon_search_audio=0x7f100249;

public static final int icon_seen_me_kkss=0x7f10024c;

public static final int icon_seen_me_ljjm=0x7f10024d;

public static final int icon_seen_me_ztll=0x7f10024e;

public static final int icon_select_bg=0x7f10024f;

public static final int icon_select_bottle_h=0x7f100250;

public static final int icon_select_bottle_n=0x7f100251;

public static final int icon_select_h=0x7f100252;

public static final int icon_select_jr_dj=0x7f100253;

public static final int icon_select_n=0x7f100254;

public static final int icon_select_s=0x7f100255;

public static final int icon_select_title=0x7f100256;

public static final int icon_select_voice_play=0x7f100257;

public static final int icon_select_w=0x7f100258;

public static final int icon_set_close=0x7f100259;

public static final int icon_set_open=0x7f10025a;

public static final int icon_set_r=0x7f10025b;

public static final int icon_setting_tb=0x7f10025c;

public static final int icon_settings=0x7f10025d;

public static final int icon_sex_m=0x7f10025e;

public static final int icon_sex_n=0x7f10025f;

public static final int icon_sex_nan=0x7f100260;

public static final int icon_sex_nv=0x7f100261;

public static final int icon_sh=0x7f100262;

public static final int icon_shell=0x7f100264;

public static final int icon_shell_b=0x7f100265;

public static final int icon_shell_m=0x7f100266;

public static final int icon_shell_z=0x7f100267;

public static final int icon_sj=0x7f100268;

public static final int icon_sj_kf=0x7f100269;

public static final int icon_sj_rk=0x7f10026a;

public static final int icon_skgw_dg=0x7f10026b;

public static final int icon_skgw_vip_bg=0x7f10026c;

public static final int icon_skms=0x7f10026d;

public static final int icon_skms_light=0x7f10026e;
        public static final int icon_sm_rz=0x7f10026f;
        public static final int icon_sm_rz_h=0x7f100270;
        public static final int icon_smrz=0x7f100271;
        public static final int icon_song=0x7f100272;
        public static final int icon_speed_dating_video=0x7f100273;
        public static final int icon_speed_dating_voice=0x7f100274;
        public static final int icon_spms=0x7f100275;
        public static final int icon_spms_light=0x7f100276;
        public static final int icon_sq_bg=0x7f100277;
        public static final int icon_sql=0x7f100278;
        public static final int icon_start_ms=0x7f100279;
        public static final int icon_stop_black=0x7f10027a;
        public static final int icon_suiji=0x7f10027b;
        public static final int icon_sy_qh=0x7f10027c;
        public static final int icon_sys_defult_head=0x7f10027d;
        public static final int icon_sz_1=0x7f10027e;
        public static final int icon_sz_2=0x7f10027f;
        public static final int icon_sz_3=0x7f100280;
        public static final int icon_sz_4=0x7f100281;
        public static final int icon_sz_5=0x7f100282;
        public static final int icon_sz_6=0x7f100283;
        public static final int icon_sz_dh=0x7f100284;
        public static final int icon_sztb=0x7f100285;
        public static final int icon_szwz=0x7f100286;
        public static final int icon_tc_off=0x7f100287;
        public static final int icon_tc_on=0x7f100288;
        public static final int icon_tc_qp=0x7f100289;
        public static final int icon_text_zk=0x7f10028a;
        public static final int icon_time=0x7f10028b;
        public static final int icon_time_tb=0x7f10028c;
        public static final int icon_title_bg=0x7f10028d;
        public static final int icon_tool_about_us=0x7f10028e;
        public static final int icon_tool_add=0x7f10028f;
        public static final int icon_tool_bottle=0x7f100290;
        public static final int icon_tool_bottle_s=0x7f100291;
        public static final int icon_tool_chat_lw=0x7f100292;
        public static final int icon_tool_chat_suo=0x7f100293;
        public static final int icon_tool_chat_tp=0x7f100294;
        public static final int icon_tool_chat_tp_n=0x7f100295;
        public static final int icon_tool_chat_yx_n=0x7f100296;
        public static final int icon_tool_data_empty=0x7f100297;
        public static final int icon_tool_head=0x7f100298;
        public static final int icon_tool_home=0x7f100299;
        public static final int icon_tool_home_gj=0x7f10029a;
        public static final int icon_tool_home_lhpp=0x7f10029b;
        public static final int icon_tool_home_plp=0x7f10029c;
        public static final int icon_tool_home_s=0x7f10029d;
        public static final int icon_tool_home_sj=0x7f10029e;
        public static final int icon_tool_id=0x7f10029f;
        public static final int icon_tool_jy=0x7f1002a0;
        public static final int icon_tool_jy_s=0x7f1002a1;
        public static final int icon_tool_main_bg=0x7f1002a2;
        public static final int icon_tool_mine=0x7f1002a3;
        public static final int icon_tool_mine_bg=0x7f1002a4;
        public static final int icon_tool_mine_s=0x7f1002a5;
        public static final int icon_tool_mkf_gb=0x7f1002a6;
        public static final int icon_tool_mkf_yk=0x7f1002a7;
        public static final int icon_tool_msg=0x7f1002a8;
        public static final int icon_tool_msg_qp=0x7f1002a9;
        public static final int icon_tool_msg_qp2=0x7f1002aa;
        public static final int icon_tool_msg_s=0x7f1002ab;
        public static final int icon_tool_my=0x7f1002ac;
        public static final int icon_tool_qh=0x7f1002ad;
        public static final int icon_tool_settings=0x7f1002ae;
        public static final int icon_tool_share=0x7f1002af;
        public static final int icon_tool_sy=0x7f1002b0;
        public static final int icon_tool_video_call=0x7f1002b1;
        public static final int icon_tool_voice_call=0x7f1002b2;
        public static final int icon_tool_yyzt=0x7f1002b3;
        public static final int icon_top_round_bg=0x7f1002b4;
        public static final int icon_top_tb=0x7f1002b5;
        public static final int icon_tq1=0x7f1002b6;
        public static final int icon_tx_bg=0x7f1002b7;
        public static final int icon_update_app_bg=0x7f1002ba;
        public static final int icon_user_default_head=0x7f1002bb;
        public static final int icon_user_info_bg=0x7f1002bc;
        public static final int icon_user_news=0x7f1002bd;
        public static final int icon_user_video=0x7f1002be;
        public static final int icon_video_call_th=0x7f1002bf;
        public static final int icon_vip=0x7f1002c0;
        public static final int icon_vip_bz=0x7f1002c1;
        public static final int icon_vip_ckfk=0x7f1002c2;
        public static final int icon_vip_dialog_ljkt=0x7f1002c3;
        public static final int icon_vip_dt=0x7f1002c4;
        public static final int icon_vip_hg=0x7f1002c5;
        public static final int icon_vip_no_select=0x7f1002c6;
        public static final int icon_vip_photo=0x7f1002c7;
        public static final int icon_vip_photo1=0x7f1002c8;
        public static final int icon_vip_photo2=0x7f1002c9;
        public static final int icon_vip_red_bg=0x7f1002ca;
        public static final int icon_vip_select=0x7f1002cb;
        public static final int icon_vip_shell=0x7f1002cc;
        public static final int icon_vip_xf_bg=0x7f1002cd;
        public static final int icon_vip_zsbs=0x7f1002ce;
        public static final int icon_voice=0x7f1002cf;
        public static final int icon_voice_call_th=0x7f1002d0;
        public static final int icon_voice_control=0x7f1002d1;
        public static final int icon_voice_left1=0x7f1002d2;
        public static final int icon_voice_left2=0x7f1002d3;
        public static final int icon_voice_left3=0x7f1002d4;
        public static final int icon_voice_no=0x7f1002d5;
        public static final int icon_voice_rec=0x7f1002d6;
        public static final int icon_voice_right1=0x7f1002d7;
        public static final int icon_voice_right2=0x7f1002d8;
        public static final int icon_voice_right3=0x7f1002d9;
        public static final int icon_wallet=0x7f1002da;
        public static final int icon_wc_no_select=0x7f1002db;
        public static final int icon_wc_select=0x7f1002dc;
        public static final int icon_welcome=0x7f1002dd;
        public static final int icon_welcome_head=0x7f1002de;
        public static final int icon_welcome_logo=0x7f1002df;
        public static final int icon_wx=0x7f1002e0;
        public static final int icon_xdl_gb=0x7f1002e1;
        public static final int icon_xdl_kq=0x7f1002e2;
        public static final int icon_xdpp=0x7f1002e3;
        public static final int icon_xdpp_nc_bg=0x7f1002e4;
        public static final int icon_xf_dk=0x7f1002e5;
        public static final int icon_xf_you=0x7f1002e6;
        public static final int icon_xhj=0x7f1002e7;
        public static final int icon_xia_jt=0x7f1002e8;
        public static final int icon_xzmsr=0x7f1002e9;
        public static final int icon_yc_pwd=0x7f1002ea;
        public static final int icon_yc_pwd_e=0x7f1002eb;
        public static final int icon_yd_bg=0x7f1002ec;
        public static final int icon_yi_find_user=0x7f1002ed;
        public static final int icon_yi_gz=0x7f1002ee;
        public static final int icon_yjdl_bg=0x7f1002ef;
        public static final int icon_yjdzh=0x7f1002f0;
        public static final int icon_yq_bg=0x7f1002f1;
        public static final int icon_yqhy_bg=0x7f1002f2;
        public static final int icon_yqhy_hdgz=0x7f1002f3;
        public static final int icon_yxms=0x7f1002f4;
        public static final int icon_yxms_light=0x7f1002f5;
        public static final int icon_yy_bf=0x7f1002f6;
        public static final int icon_yy_bfz=0x7f1002f7;
        public static final int icon_yy_bg=0x7f1002f8;
        public static final int icon_yy_lzz=0x7f1002f9;
        public static final int icon_yy_mkf=0x7f1002fa;
        public static final int icon_yy_no=0x7f1002fb;
        public static final int icon_yy_r=0x7f1002fc;
        public static final int icon_yy_sava=0x7f1002fd;
        public static final int icon_yy_tip_bg=0x7f1002fe;
        public static final int icon_yy_yq=0x7f1002ff;
        public static final int icon_yy_zt=0x7f100300;
        public static final int icon_yy_ztz=0x7f100301;
        public static final int icon_yyms=0x7f100302;
        public static final int icon_yyms_light=0x7f100303;
        public static final int icon_yyy=0x7f100304;
        public static final int icon_yyy_light=0x7f100305;
        public static final int icon_zfb=0x7f100306;
        public static final int icon_zfbtx=0x7f100307;
        public static final int icon_zfx_xz_h=0x7f100308;
        public static final int icon_zfx_xz_n=0x7f100309;
        public static final int icon_zhishiq=0x7f10030a;
        public static final int icon_zhishiq_xia=0x7f10030b;
        public static final int icon_zhiwen=0x7f10030c;
        public static final int icon_zhwt=0x7f10030d;
        public static final int icon_zk=0x7f10030e;
        public static final int icon_zqbd_dialog_bg=0x7f10030f;
        public static final int icon_zr_rz_h=0x7f100310;
        public static final int icon_zzsh=0x7f100311;
        public static final int img_home_ai=0x7f100312;
        public static final int img_home_bottle=0x7f100313;
        public static final int img_home_plot=0x7f100314;
        public static final int img_home_plot_2=0x7f100315;
        public static final int img_home_voice=0x7f100316;
        public static final int img_home_voice_2=0x7f100317;
        public static final int img_wushuju=0x7f100318;
        public static final int indicator_point_nomal=0x7f100319;
        public static final int indicator_point_select=0x7f10031a;
        public static final int introduction_train=0x7f10031b;
        public static final int introductory1=0x7f10031c;
        public static final int introductory2=0x7f10031d;
        public static final int introductory3=0x7f10031e;
        public static final int invite_friend=0x7f10031f;
        public static final int invite_friend_h=0x7f100320;
        public static final int jiaoyou_bg=0x7f100321;
        public static final int jiaoyou_icon_lao=0x7f100322;
        public static final int jiaoyou_icon_my=0x7f100323;
        public static final int jiaoyou_icon_reng=0x7f100324;
        public static final int jiaoyou_lao=0x7f100325;
        public static final int jiaoyou_reng=0x7f100326;
        public static final int jymx=0x7f100327;
        public static final int kegel_tip=0x7f100328;
        public static final int kg_g=0x7f100329;
        public static final int kg_k=0x7f10032a;
        public static final int l_tap=0x7f10032b;
        public static final int lao_bg_man=0x7f10032c;
        public static final int lao_bg_woman=0x7f10032d;
        public static final int left=0x7f10032e;
        public static final int liulanqi=0x7f10032f;
        public static final int look_h=0x7f100334;
        public static final int look_n=0x7f100335;
        public static final int m_tap=0x7f100336;
        public static final int man=0x7f100337;
        public static final int more_userinfo=0x7f100338;
        public static final int msg_jg=0x7f100339;
        public static final int music=0x7f10033a;
        public static final int music_icon=0x7f10033b;
        public static final int music_wave=0x7f10033c;
        public static final int new_icon_pingzi=0x7f10033d;
        public static final int pg_no1=0x7f10034a;
        public static final int pg_no2=0x7f10034b;
        public static final int pg_no3=0x7f10034c;
        public static final int pg_no4=0x7f10034d;
        public static final int pg_ok1=0x7f10034e;
        public static final int pg_ok2=0x7f10034f;
        public static final int pg_ok3=0x7f100350;
        public static final int pg_ok4=0x7f100351;
        public static final int qiehuan=0x7f100363;
        public static final int qq=0x7f100364;
        public static final int record_bottom=0x7f100367;
        public static final int record_top=0x7f100368;
        public static final int relief_h=0x7f100369;
        public static final int relief_n=0x7f10036a;
        public static final int reng_bg_man=0x7f10036b;
        public static final int reng_bg_woman=0x7f10036c;
        public static final int reng_but_reng=0x7f10036d;
        public static final int reng_icon_womanai=0x7f10036e;
        public static final int s_tap=0x7f10036f;
        public static final int select_file=0x7f100372;
        public static final int select_state_h=0x7f100373;
        public static final int select_state_n=0x7f100374;
        public static final int send=0x7f100375;
        public static final int shaixuan_bg_b_nor=0x7f100376;
        public static final int shaixuan_bg_b_sel=0x7f100377;
        public static final int shaixuan_bg_red_nor=0x7f100378;
        public static final int shaixuan_icon_any=0x7f100379;
        public static final int shaixuan_icon_man=0x7f10037a;
        public static final int shaixuan_tou_wenzi=0x7f10037b;
        public static final int shaixun_icon_woman=0x7f10037c;
        public static final int shake_icon=0x7f10037d;
        public static final int shanchu=0x7f10037e;
        public static final int simple_ic_voice_pop=0x7f10037f;
        public static final int sounddisable=0x7f100381;
        public static final int soundenable=0x7f100382;
        public static final int tab_community_h=0x7f100385;
        public static final int tab_community_n=0x7f100386;
        public static final int tab_home_h=0x7f100387;
        public static final int tab_home_n=0x7f100388;
        public static final int tab_mine_h=0x7f100389;
        public static final int tab_mine_n=0x7f10038a;
        public static final int tab_news_h=0x7f10038b;
        public static final int tab_news_n=0x7f10038c;
        public static final int tab_speed_dating_h=0x7f10038d;
        public static final int tab_speed_dating_n=0x7f10038e;
        public static final int tab_tool_ai_icon=0x7f10038f;
        public static final int telescoping_01=0x7f100390;
        public static final int telescoping_02=0x7f100391;
        public static final int telescoping_03=0x7f100392;
        public static final int telescoping_04=0x7f100393;
        public static final int telescoping_05=0x7f100394;
        public static final int telescoping_06=0x7f100395;
        public static final int telescoping_07=0x7f100396;
        public static final int telescoping_08=0x7f100397;
        public static final int telescoping_09=0x7f100398;
        public static final int to_message_h=0x7f100399;
        public static final int to_message_n=0x7f10039a;
        public static final int top_dialog_top_bg=0x7f10039b;
        public static final int train_normal=0x7f10039c;
        public static final int train_press=0x7f10039d;
        public static final int translation=0x7f10039e;
        public static final int translation_fill=0x7f10039f;
        public static final int upgrade_icon=0x7f1003a1;
        public static final int user_message_h=0x7f1003a2;
        public static final int user_message_n=0x7f1003a3;
        public static final int wave_01=0x7f1003a5;
        public static final int wave_02=0x7f1003a6;
        public static final int wave_03=0x7f1003a7;
        public static final int wave_04=0x7f1003a8;
        public static final int wave_05=0x7f1003a9;
        public static final int wave_06=0x7f1003aa;
        public static final int wave_07=0x7f1003ab;
        public static final int wave_08=0x7f1003ac;
        public static final int wave_09=0x7f1003ad;
        public static final int wei_bo=0x7f1003b8;
        public static final int wei_xin=0x7f1003b9;
        public static final int wenzishuru=0x7f1003ba;
        public static final int woman=0x7f1003bb;
        public static final int wu_but_free=0x7f1003bc;
        public static final int xin_but_quxiao=0x7f1003bd;
        public static final int xin_but_quxiao_woman=0x7f1003be;
        public static final int xin_icon_man=0x7f1003bf;
        public static final int xin_icon_woman=0x7f1003c0;
        public static final int yiliao=0x7f1003c8;
        public static final int yinle=0x7f1003c9;
        public static final int yjbg=0x7f1003ca;
        public static final int yjdbjx=0x7f1003cb;
        public static final int youjian=0x7f1003cc;
        public static final int zanting=0x7f1003cd;
        public static final int zidingyi=0x7f1003ce;

        private mipmap() {
        }
    }


    public static final class navigation {
        public static final int ai_nav_graph=0x7f110000;

        private navigation() {
        }
    }


    
    public static final class raw {
        public static final int good=0x7f130003;
        public static final int match=0x7f130005;
        public static final int plotstart=0x7f130007;
        public static final int prologue2=0x7f130008;
        public static final int prologue3=0x7f130009;
        public static final int prologue4=0x7f13000a;
        public static final int prologue5=0x7f13000b;
        public static final int prologue6=0x7f13000c;
        public static final int relax=0x7f13000d;
        public static final int song1=0x7f13000e;
        public static final int song2=0x7f13000f;
        public static final int song3=0x7f130010;
        public static final int song4=0x7f130011;
        public static final int song5=0x7f130012;
        public static final int song6=0x7f130013;
        public static final int song7=0x7f130014;
        public static final int song8=0x7f130015;
        public static final int song9=0x7f130016;
        public static final int tense=0x7f130017;
        public static final int welldone=0x7f13001c;
        private raw() {
        }
    }


    
    public static final class string {
        public static final int Alipay_pay=0x7f140000;
        public static final int Keep_fishing=0x7f140001;
        public static final int Keep_throwing=0x7f140002;
        public static final int PayPal_pay=0x7f140003;
        public static final int Reply_to_him=0x7f140004;
        public static final int Throw_nautical_mile=0x7f140005;
        public static final int Thrown_into_the_sea=0x7f140006;
        public static final int WeChat_pay=0x7f140007;
        public static final int about_us=0x7f140023;
        public static final int accept=0x7f140024;
        public static final int accepted=0x7f140025;
        public static final int account_muse=0x7f140026;
        public static final int account_security=0x7f140027;
        public static final int action_loopback=0x7f140029;
        public static final int action_settings=0x7f14002a;
        public static final int add=0x7f14002e;
        public static final int add_device=0x7f14002f;
        public static final int add_favorite_description=0x7f140030;
        public static final int add_friend=0x7f140032;
        public static final int add_friend_tip=0x7f140033;
        public static final int add_friend_tip2=0x7f140034;
        public static final int add_friend_tip3=0x7f140035;
        public static final int add_group_member=0x7f140036;
        public static final int adjustable_frequency=0x7f140037;
        public static final int advanced=0x7f140043;
        public static final int advanced_tip=0x7f140044;
        public static final int advanced_train=0x7f140045;
        public static final int advertise=0x7f140046;
        public static final int again_scan=0x7f140047;
        public static final int age=0x7f140048;
        public static final int age_s=0x7f140049;
        public static final int age_xz=0x7f14004a;
        public static final int agora_app_id=0x7f14004b;
        public static final int agora_app_test_id=0x7f14004c;
        public static final int agree=0x7f14004d;
        public static final int agree_request_online=0x7f14004e;
        public static final int agree_request_pk=0x7f14004f;
        public static final int ai_conversation=0x7f140050;
        public static final int ai_sound_interaction=0x7f140051;
        public static final int ai_sound_interaction_tip=0x7f140052;
        public static final int aini=0x7f140053;
        public static final int aiqing=0x7f140054;
        public static final int aixin=0x7f140055;
        public static final int album_select=0x7f140056;
        public static final int all_completion_tip=0x7f140057;
        public static final int all_friend=0x7f140058;
        public static final int all_plot=0x7f140059;
        public static final int all_select=0x7f14005a;
        public static final int allow=0x7f14005b;
        public static final int and_and=0x7f14005f;
        public static final int and_text=0x7f140060;
        public static final int aoman=0x7f140064;
        public static final int app_bmd=0x7f140065;
        public static final int app_bmd_tip=0x7f140066;
        public static final int app_error=0x7f140067;
        public static final int app_ht=0x7f140068;
        public static final int app_ht_tip=0x7f140069;
        public static final int app_permission_settings=0x7f14006b;
        public static final int app_permission_settings_tip=0x7f14006c;
        public static final int app_sd=0x7f14006d;
        public static final int app_sd_tip=0x7f14006e;
        public static final int app_tip=0x7f14006f;
        public static final int app_ver=0x7f140070;
        public static final int at_all=0x7f140073;
        public static final int audio_call=0x7f140074;
        public static final int audio_extra=0x7f140075;
        public static final int audio_library=0x7f140076;
        public static final int audio_permission_error=0x7f140077;
        public static final int authentication=0x7f140078;
        public static final int authentication_error=0x7f140079;
        public static final int authentication_tip=0x7f14007a;
        public static final int auto_judge=0x7f14007c;
        public static final int back_garden=0x7f14007f;
        public static final int baiyan=0x7f140080;
        public static final int bangbangtang=0x7f140081;
        public static final int banned=0x7f140082;
        public static final int baobao=0x7f140084;
        public static final int baojin=0x7f140085;
        public static final int baoquan=0x7f140086;
        public static final int be_friend=0x7f14008b;
        public static final int be_group_manager=0x7f14008c;
        public static final int beware_of_scams=0x7f14008d;
        public static final int bianbian=0x7f14008e;
        public static final int bianpao=0x7f14008f;
        public static final int bishi=0x7f140090;
        public static final int bizui=0x7f140091;
        public static final int blacklist=0x7f140092;
        public static final int blacklistTip=0x7f140093;
        public static final int blacklistTitle=0x7f140094;
        public static final int blacklist_friend_tip=0x7f140095;
        public static final int blacklists=0x7f140096;
        public static final int ble_error=0x7f140098;
        public static final int bluetooth_state=0x7f1400b8;
        public static final int bottle_set_tip=0x7f1400b9;
        public static final int brightness=0x7f1400c0;
        public static final int business_cooperation=0x7f1400c5;
        public static final int button_call=0x7f1400c6;
        public static final int buy_shells=0x7f1400c7;
        public static final int cahan=0x7f1400c8;
        public static final int caidai=0x7f1400c9;
        public static final int caidao=0x7f1400ca;
        public static final int caiqiu=0x7f1400cb;
        public static final int call_time=0x7f1400d7;
        public static final int call_time_out=0x7f1400d8;
        public static final int call_tip=0x7f1400d9;
        public static final int camera2_texture_only_error=0x7f1400da;
        public static final int cancel=0x7f1400db;
        public static final int cancel_select=0x7f1400df;
        public static final int cancel_share=0x7f1400e0;
        public static final int cancel_tip=0x7f1400e1;
        public static final int cancellation=0x7f1400e2;
        public static final int cancellation_success=0x7f1400e3;
        public static final int cancellation_tip=0x7f1400e4;
        public static final int cancle_banned=0x7f1400e5;
        public static final int cancle_group_manager=0x7f1400e6;
        public static final int capture_format_change_text=0x7f1400e8;
        public static final int central=0x7f1400e9;
        public static final int central_room=0x7f1400ea;
        public static final int chajin=0x7f1400eb;
        public static final int change_password=0x7f1400ec;
        public static final int change_voice=0x7f1400ed;
        public static final int channel_error_title=0x7f1400ee;
        public static final int chaopiao=0x7f1400ef;
        public static final int chatError=0x7f1400f6;
        public static final int chatPlaceHolder=0x7f1400f7;
        public static final int chatTip=0x7f1400f8;
        public static final int chatTitle=0x7f1400f9;
        public static final int chat_del=0x7f1400fa;
        public static final int chat_delete=0x7f1400fb;
        public static final int chat_enter_tip=0x7f1400fc;
        public static final int chat_pin=0x7f1400fd;
        public static final int chat_pinned=0x7f1400fe;
        public static final int chat_proof=0x7f1400ff;
        public static final int chat_record=0x7f140100;
        public static final int chat_record_reference=0x7f140101;
        public static final int chat_records=0x7f140102;
        public static final int chat_roon=0x7f140103;
        public static final int chat_roon_tip=0x7f140104;
        public static final int chat_send=0x7f140105;
        public static final int chat_tip=0x7f140106;
        public static final int chat_to_top=0x7f140107;
        public static final int chat_top=0x7f140108;
        public static final int chat_unpin=0x7f140109;
        public static final int chexiang=0x7f14010c;
        public static final int choose_story=0x7f14010d;
        public static final int cinema_dating=0x7f14010e;
        public static final int ciya=0x7f14010f;
        public static final int cjwtandfk=0x7f140110;
        public static final int ckt=0x7f140111;
        public static final int classic_pattern=0x7f140112;
        public static final int close=0x7f140116;
        public static final int close_device=0x7f140117;
        public static final int close_door=0x7f140118;
        public static final int close_online=0x7f140119;
        public static final int close_tip=0x7f14011a;
        public static final int code_tip=0x7f14011b;
        public static final int come_kegel=0x7f14011e;
        public static final int common_problem=0x7f14011f;
        public static final int commonly=0x7f140120;
        public static final int phone_error = 0x7f14057b;
        public static final int phone_error2 = 0x7f14057c;
        public static final int phone_gs_error = 0x7f14057d;
        public static final int phone_search_tip = 0x7f14057e;
        public static final int phone_tip = 0x7f14057f;
        public static final int photo = 0x7f140580;
        public static final int photo_not_null = 0x7f140581;
        public static final int piaochong = 0x7f140582;
        public static final int pic = 0x7f140583;
        public static final int picture_extra = 0x7f1405d3;
        public static final int piezui = 0x7f1405fc;
        public static final int pijiu = 0x7f1405fd;
        public static final int pingpang = 0x7f1405fe;
        public static final int piqiu = 0x7f1405ff;
        public static final int play_error_tip = 0x7f140601;
        public static final int play_video = 0x7f140603;
        public static final int pleaseSelectedFiles = 0x7f140606;
        public static final int please_bind_device_enter_plot = 0x7f140607;
        public static final int please_open_blue = 0x7f140608;
        public static final int please_read_carefully = 0x7f140609;
        public static final int plot_cont = 0x7f14060a;
        public static final int plot_name1 = 0x7f14060b;
        public static final int plot_name2 = 0x7f14060c;
        public static final int plot_name3 = 0x7f14060d;
        public static final int politically_sensitive = 0x7f14060e;
        public static final int pref_aecdump_default = 0x7f14060f;
        public static final int pref_aecdump_dlg = 0x7f140610;
        public static final int pref_aecdump_key = 0x7f140611;
        public static final int pref_aecdump_title = 0x7f140612;
        public static final int pref_audiocodec_default = 0x7f140613;
        public static final int pref_audiocodec_dlg = 0x7f140614;
        public static final int pref_audiocodec_key = 0x7f140615;
        public static final int pref_audiocodec_title = 0x7f140616;
        public static final int pref_audiosettings_key = 0x7f140617;
        public static final int pref_audiosettings_title = 0x7f140618;
        public static final int pref_built_in_aec_not_available = 0x7f140619;
        public static final int pref_built_in_agc_not_available = 0x7f14061a;
        public static final int pref_built_in_ns_not_available = 0x7f14061b;
        public static final int pref_camera2_default = 0x7f14061c;
        public static final int pref_camera2_key = 0x7f14061d;
        public static final int pref_camera2_not_supported = 0x7f14061e;
        public static final int pref_camera2_title = 0x7f14061f;
        public static final int pref_capturequalityslider_default = 0x7f140620;
        public static final int pref_capturequalityslider_dlg = 0x7f140621;
        public static final int pref_capturequalityslider_key = 0x7f140622;
        public static final int pref_capturequalityslider_title = 0x7f140623;
        public static final int pref_capturetotexture_default = 0x7f140624;
        public static final int pref_capturetotexture_dlg = 0x7f140625;
        public static final int pref_capturetotexture_key = 0x7f140626;
        public static final int pref_capturetotexture_title = 0x7f140627;
        public static final int pref_data_id_default = 0x7f140628;
        public static final int pref_data_id_dlg = 0x7f140629;
        public static final int pref_data_id_key = 0x7f14062a;
        public static final int pref_data_id_title = 0x7f14062b;
        public static final int pref_data_protocol_default = 0x7f14062c;
        public static final int pref_data_protocol_dlg = 0x7f14062d;
        public static final int pref_data_protocol_key = 0x7f14062e;
        public static final int pref_data_protocol_title = 0x7f14062f;
        public static final int pref_datasettings_key = 0x7f140630;
        public static final int pref_datasettings_title = 0x7f140631;
        public static final int pref_disable_built_in_aec_default = 0x7f140632;
        public static final int pref_disable_built_in_aec_dlg = 0x7f140633;
        public static final int pref_disable_built_in_aec_key = 0x7f140634;
        public static final int pref_disable_built_in_aec_title = 0x7f140635;
        public static final int pref_disable_built_in_agc_default = 0x7f140636;
        public static final int pref_disable_built_in_agc_dlg = 0x7f140637;
        public static final int pref_disable_built_in_agc_key = 0x7f140638;
        public static final int pref_disable_built_in_agc_title = 0x7f140639;
        public static final int pref_disable_built_in_ns_default = 0x7f14063a;
        public static final int pref_disable_built_in_ns_dlg = 0x7f14063b;
        public static final int pref_disable_built_in_ns_key = 0x7f14063c;
        public static final int pref_disable_built_in_ns_title = 0x7f14063d;
        public static final int pref_disable_webrtc_agc_and_hpf_key = 0x7f14063e;
        public static final int pref_disable_webrtc_agc_and_hpf_title = 0x7f14063f;
        public static final int pref_disable_webrtc_agc_default = 0x7f140640;
        public static final int pref_displayhud_default = 0x7f140641;
        public static final int pref_displayhud_dlg = 0x7f140642;
        public static final int pref_displayhud_key = 0x7f140643;
        public static final int pref_displayhud_title = 0x7f140644;
        public static final int pref_enable_datachannel_default = 0x7f140645;
        public static final int pref_enable_datachannel_key = 0x7f140646;
        public static final int pref_enable_datachannel_title = 0x7f140647;
        public static final int pref_enable_rtceventlog_default = 0x7f140648;
        public static final int pref_enable_rtceventlog_key = 0x7f140649;
        public static final int pref_enable_rtceventlog_title = 0x7f14064a;
        public static final int pref_enable_save_input_audio_to_file_default = 0x7f14064b;
        public static final int pref_enable_save_input_audio_to_file_dlg = 0x7f14064c;
        public static final int pref_enable_save_input_audio_to_file_key = 0x7f14064d;
        public static final int pref_enable_save_input_audio_to_file_title = 0x7f14064e;
        public static final int pref_flexfec_default = 0x7f14064f;
        public static final int pref_flexfec_dlg = 0x7f140650;
        public static final int pref_flexfec_key = 0x7f140651;
        public static final int pref_flexfec_title = 0x7f140652;
        public static final int pref_fps_default = 0x7f140653;
        public static final int pref_fps_dlg = 0x7f140654;
        public static final int pref_fps_key = 0x7f140655;
        public static final int pref_fps_title = 0x7f140656;
        public static final int pref_hwcodec_default = 0x7f140657;
        public static final int pref_hwcodec_dlg = 0x7f140658;
        public static final int pref_hwcodec_key = 0x7f140659;
        public static final int pref_hwcodec_title = 0x7f14065a;
        public static final int pref_max_retransmit_time_ms_default = 0x7f14065b;
        public static final int pref_max_retransmit_time_ms_dlg = 0x7f14065c;
        public static final int pref_max_retransmit_time_ms_key = 0x7f14065d;
        public static final int pref_max_retransmit_time_ms_title = 0x7f14065e;
        public static final int pref_max_retransmits_default = 0x7f14065f;
        public static final int pref_max_retransmits_dlg = 0x7f140660;
        public static final int pref_max_retransmits_key = 0x7f140661;
        public static final int pref_max_retransmits_title = 0x7f140662;
        public static final int pref_maxvideobitrate_default = 0x7f140663;
        public static final int pref_maxvideobitrate_dlg = 0x7f140664;
        public static final int pref_maxvideobitrate_key = 0x7f140665;
        public static final int pref_maxvideobitrate_title = 0x7f140666;
        public static final int pref_maxvideobitratevalue_default = 0x7f140667;
        public static final int pref_maxvideobitratevalue_dlg = 0x7f140668;
        public static final int pref_maxvideobitratevalue_key = 0x7f140669;
        public static final int pref_maxvideobitratevalue_title = 0x7f14066a;
        public static final int pref_miscsettings_key = 0x7f14066b;
        public static final int pref_miscsettings_title = 0x7f14066c;
        public static final int pref_negotiated_default = 0x7f14066d;
        public static final int pref_negotiated_key = 0x7f14066e;
        public static final int pref_negotiated_title = 0x7f14066f;
        public static final int pref_noaudioprocessing_default = 0x7f140670;
        public static final int pref_noaudioprocessing_dlg = 0x7f140671;
        public static final int pref_noaudioprocessing_key = 0x7f140672;
        public static final int pref_noaudioprocessing_title = 0x7f140673;
        public static final int pref_opensles_default = 0x7f140674;
        public static final int pref_opensles_dlg = 0x7f140675;
        public static final int pref_opensles_key = 0x7f140676;
        public static final int pref_opensles_title = 0x7f140677;
        public static final int pref_ordered_default = 0x7f140678;
        public static final int pref_ordered_key = 0x7f140679;
        public static final int pref_ordered_title = 0x7f14067a;
        public static final int pref_resolution_default = 0x7f14067b;
        public static final int pref_resolution_dlg = 0x7f14067c;
        public static final int pref_resolution_key = 0x7f14067d;
        public static final int pref_resolution_title = 0x7f14067e;
        public static final int pref_room_key = 0x7f14067f;
        public static final int pref_room_list_key = 0x7f140680;
        public static final int pref_room_server_url_default = 0x7f140681;
        public static final int pref_room_server_url_dlg = 0x7f140682;
        public static final int pref_room_server_url_key = 0x7f140683;
        public static final int pref_room_server_url_title = 0x7f140684;
        public static final int pref_screencapture_default = 0x7f140685;
        public static final int pref_screencapture_key = 0x7f140686;
        public static final int pref_screencapture_title = 0x7f140687;
        public static final int pref_speakerphone_default = 0x7f140688;
        public static final int pref_speakerphone_dlg = 0x7f140689;
        public static final int pref_speakerphone_key = 0x7f14068a;
        public static final int pref_speakerphone_title = 0x7f14068b;
        public static final int pref_startaudiobitrate_default = 0x7f14068c;
        public static final int pref_startaudiobitrate_dlg = 0x7f14068d;
        public static final int pref_startaudiobitrate_key = 0x7f14068e;
        public static final int pref_startaudiobitrate_title = 0x7f14068f;
        public static final int pref_startaudiobitratevalue_default = 0x7f140690;
        public static final int pref_startaudiobitratevalue_dlg = 0x7f140691;
        public static final int pref_startaudiobitratevalue_key = 0x7f140692;
        public static final int pref_startaudiobitratevalue_title = 0x7f140693;
        public static final int pref_tracing_default = 0x7f140694;
        public static final int pref_tracing_dlg = 0x7f140695;
        public static final int pref_tracing_key = 0x7f140696;
        public static final int pref_tracing_title = 0x7f140697;
        public static final int pref_use_legacy_audio_device_default = 0x7f140698;
        public static final int pref_use_legacy_audio_device_key = 0x7f140699;
        public static final int pref_use_legacy_audio_device_title = 0x7f14069a;
        public static final int pref_value_disabled = 0x7f14069b;
        public static final int pref_value_enabled = 0x7f14069c;
        public static final int pref_videocall_default = 0x7f14069d;
        public static final int pref_videocall_dlg = 0x7f14069e;
        public static final int pref_videocall_key = 0x7f14069f;
        public static final int pref_videocall_title = 0x7f1406a0;
        public static final int pref_videocodec_default = 0x7f1406a1;
        public static final int pref_videocodec_dlg = 0x7f1406a2;
        public static final int pref_videocodec_key = 0x7f1406a3;
        public static final int pref_videocodec_title = 0x7f1406a4;
        public static final int pref_videosettings_key = 0x7f1406a5;
        public static final int pref_videosettings_title = 0x7f1406a6;
        public static final int preserve = 0x7f1406a7;
        public static final int preserve_success = 0x7f1406a8;
        public static final int previous = 0x7f1406a9;
        public static final int price = 0x7f1406ab;
        public static final int primary = 0x7f1406ac;
        public static final int primary_tip = 0x7f1406ad;
        public static final int primary_train = 0x7f1406ae;
        public static final int privacy_policy = 0x7f1406b1;
        public static final int privacy_tip = 0x7f1406b2;
        public static final int private_group = 0x7f1406b3;
        public static final int profile_add_wording = 0x7f1406b5;
        public static final int profile_black = 0x7f1406b6;
        public static final int profile_chat = 0x7f1406b7;
        public static final int profile_del = 0x7f1406b8;
        public static final int profile_detail = 0x7f1406b9;
        public static final int profile_id = 0x7f1406ba;
        public static final int profile_msgrev_opt = 0x7f1406bb;
        public static final int profile_remark = 0x7f1406bc;
        public static final int profile_remark_edit = 0x7f1406bd;
        public static final int project_name = 0x7f1406be;
        public static final int prompt_for_confirmation = 0x7f1406bf;
        public static final int public_group = 0x7f1406c0;
        public static final int purchased = 0x7f1406c2;
        public static final int pwd_error = 0x7f1406c3;
        public static final int pwd_tip = 0x7f1406c4;
        public static final int qiang = 0x7f1406c5;
        public static final int qiaoda = 0x7f1406c6;
        public static final int qingwa = 0x7f1406c7;
        public static final int qiudale = 0x7f1406c8;
        public static final int qu_wan = 0x7f1406c9;
        public static final int quantou = 0x7f1406ca;
        public static final int queding = 0x7f1406cb;
        public static final int quit_chat_top = 0x7f1406cc;
        public static final int quit_connect_tip = 0x7f1406cd;
        public static final int quit_group = 0x7f1406ce;
        public static final int quit_group_tip = 0x7f1406cf;
        public static final int quit_hu_dong_tip = 0x7f1406d0;
        public static final int quxiao = 0x7f1406d1;
        public static final int qzone = 0x7f1406d2;
        public static final int real_time_dynamic = 0x7f1406d4;
        public static final int reason_for_reporting = 0x7f1406d6;
        public static final int reboot = 0x7f1406d7;
        public static final int recharge_agreement = 0x7f1406d8;
        public static final int recharge_center = 0x7f1406d9;
        public static final int recharge_yuan = 0x7f1406da;
        public static final int record_audio = 0x7f1406dc;
        public static final int record_fail = 0x7f1406dd;
        public static final int record_limit_tips = 0x7f1406de;
        public static final int record_null = 0x7f1406df;
        public static final int record_occupied = 0x7f1406e0;
        public static final int record_time_tip = 0x7f1406e1;
        public static final int recording_completed = 0x7f1406e2;
        public static final int recording_permission_tip = 0x7f1406e3;
        public static final int recreation = 0x7f1406e4;
        public static final int refuse = 0x7f1406e5;
        public static final int refused = 0x7f1406e6;
        public static final int registerUser = 0x7f1406e7;
        public static final int register_success = 0x7f1406e8;
        public static final int reject_call = 0x7f1406e9;
        public static final int reject_join_tip = 0x7f1406ea;
        public static final int reject_request_online = 0x7f1406eb;
        public static final int reject_request_pk = 0x7f1406ec;
        public static final int relax = 0x7f1406ed;
        public static final int release_end = 0x7f1406ee;
        public static final int relief_tip = 0x7f1406f0;
        public static final int remaining_time = 0x7f1406f1;
        public static final int remark_name_error = 0x7f1406f2;
        public static final int remark_name_tip = 0x7f1406f3;
        public static final int remove = 0x7f1406f4;
        public static final int removeTip = 0x7f1406f5;
        public static final int remove_fail_tip = 0x7f1406f6;
        public static final int remove_group_member = 0x7f1406f7;
        public static final int remove_member = 0x7f1406f8;
        public static final int remove_tip_fail = 0x7f1406f9;
        public static final int remove_tip_suc = 0x7f1406fa;
        public static final int rename_delimit_error = 0x7f1406fb;
        public static final int rename_delimit_tip = 0x7f1406fc;
        public static final int rename_delimit_title = 0x7f1406fd;
        public static final int rename_device = 0x7f1406fe;
        public static final int rename_device_error = 0x7f1406ff;
        public static final int rename_device_tip = 0x7f140700;
        public static final int rename_device_title = 0x7f140701;
        public static final int repeat_login_tip = 0x7f140702;
        public static final int replied = 0x7f140704;
        public static final int report = 0x7f140705;
        public static final int reportTip1 = 0x7f140706;
        public static final int reportTip2 = 0x7f140707;
        public static final int report_friend = 0x7f140708;
        public static final int report_reason = 0x7f140709;
        public static final int report_success = 0x7f14070a;
        public static final int request_accepted = 0x7f14070b;
        public static final int request_agree = 0x7f14070c;
        public static final int request_close_online = 0x7f14070d;
        public static final int request_online = 0x7f14070f;
        public static final int request_permission_tips = 0x7f140711;
        public static final int request_pk = 0x7f140712;
        public static final int request_wait = 0x7f140713;
        public static final int request_waiting = 0x7f140714;
        public static final int resend_action = 0x7f140715;
        public static final int resources_loading = 0x7f140718;
        public static final int revise_nick_name = 0x7f140722;
        public static final int revise_remark_name = 0x7f140723;
        public static final int revise_success = 0x7f140724;
        public static final int revoke_action = 0x7f140725;
        public static final int revoke_fail = 0x7f140726;
        public static final int revoke_tips = 0x7f140727;
        public static final int revoke_tips_other = 0x7f140728;
        public static final int revoke_tips_you = 0x7f140729;
        public static final int rhythm_pattern = 0x7f14072a;
        public static final int rooftop = 0x7f14072b;
        public static final int room_description = 0x7f14072c;
        public static final int rotation1 = 0x7f14072d;
        public static final int rotation2 = 0x7f14072e;
        public static final int rotation3 = 0x7f14072f;
        public static final int rtc_permisson_error_tip = 0x7f140730;
        public static final int ruo = 0x7f140731;
        public static final int save_file = 0x7f140732;
        public static final int save_file_fail = 0x7f140733;
        public static final int save_file_success = 0x7f140734;
        public static final int saw = 0x7f140735;
        public static final int say_time_short = 0x7f140736;
        public static final int scanTip = 0x7f140737;
        public static final int scanTitle = 0x7f140738;
        public static final int scan_result = 0x7f140739;
        public static final int score_explain = 0x7f140746;
        public static final int sdk_version = 0x7f140749;
        public static final int se = 0x7f14074a;
        public static final int search = 0x7f14074b;
        public static final int search_call_hint = 0x7f14074c;
        public static final int search_now = 0x7f14074e;
        public static final int search_restrictions = 0x7f14074f;
        public static final int second = 0x7f140753;
        public static final int secrecy = 0x7f140754;
        public static final int select_date_tip = 0x7f140755;
        public static final int select_equipment_tip = 0x7f140756;
        public static final int select_plot = 0x7f140757;
        public static final int select_sex_tip = 0x7f140758;
        public static final int select_voice = 0x7f140759;
        public static final int selected = 0x7f14075a;
        public static final int send = 0x7f14075c;
        public static final int send_failed = 0x7f14075d;
        public static final int send_two_mins = 0x7f14075e;
        public static final int sended = 0x7f14075f;
        public static final int sending = 0x7f140760;
        public static final int set_in_blacklist = 0x7f140770;
        public static final int set_incognito = 0x7f140771;
        public static final int set_note_name = 0x7f140774;
        public static final int setting = 0x7f14077f;
        public static final int settingCenter = 0x7f140780;
        public static final int setting_permission_tips = 0x7f140785;
        public static final int settings = 0x7f140786;
        public static final int settings_name = 0x7f140787;
        public static final int sex = 0x7f140788;
        public static final int sex_select = 0x7f140789;
        public static final int sex_tip = 0x7f14078a;
        public static final int shafa = 0x7f14078b;
        public static final int shake_pattern = 0x7f14078c;
        public static final int shake_pattern_tip = 0x7f14078d;
        public static final int shake_tag = 0x7f14078e;
        public static final int shandian = 0x7f14078f;
        public static final int share = 0x7f140790;
        public static final int share_title = 0x7f140791;
        public static final int shell = 0x7f140792;
        public static final int shell_balance = 0x7f140793;
        public static final int shell_recharge = 0x7f140794;
        public static final int shell_tip = 0x7f140795;
        public static final int shengli = 0x7f140796;
        public static final int shiai = 0x7f140797;
        public static final int shock_mode = 0x7f140798;
        public static final int shock_tip = 0x7f140799;
        public static final int shouqiang = 0x7f14079b;
        public static final int sign_out = 0x7f1407a0;
        public static final int signature = 0x7f1407a1;
        public static final int sina = 0x7f1407a2;
        public static final int single_shock_mode = 0x7f1407a3;
        public static final int skip = 0x7f1407a4;
        public static final int sm_organization = 0x7f1407a6;
        public static final int software_operation_tip = 0x7f1407a7;
        public static final int soul_matching_dynamic = 0x7f1407a8;
        public static final int soul_matching_home = 0x7f1407a9;
        public static final int sound_interaction = 0x7f1407aa;
        public static final int sound_interaction_tip = 0x7f1407ab;
        public static final int sound_interaction_tip2 = 0x7f1407ac;
        public static final int spend_shell = 0x7f1407af;
        public static final int star_select = 0x7f1407c1;
        public static final int start_cohabiting = 0x7f1407c3;
        public static final int start_experience = 0x7f1407c4;
        public static final int start_experience_tip = 0x7f1407c5;
        public static final int start_music_listen = 0x7f1407c6;
        public static final int start_scan = 0x7f1407c7;
        public static final int start_train = 0x7f1407c8;
        public static final int start_training = 0x7f1407c9;
        public static final int statistics = 0x7f1407ca;
        public static final int stop_train = 0x7f1407cd;
        public static final int strength1 = 0x7f1407d3;
        public static final int strength2 = 0x7f1407d4;
        public static final int strength_tip = 0x7f1407d5;
        public static final int suan = 0x7f1407d6;
        public static final int submission = 0x7f1407d7;
        public static final int submission_success = 0x7f1407d8;
        public static final int submission_tip = 0x7f1407d9;
        public static final int success = 0x7f1407da;
        public static final int suck_tip = 0x7f1407db;
        public static final int sure = 0x7f1407dc;
        public static final int surplus_time = 0x7f1407dd;
        public static final int suspected_of_fraud = 0x7f1407de;
        public static final int swing = 0x7f1407df;
        public static final int switch_camera = 0x7f1407e0;
        public static final int system_version = 0x7f1407e2;
        public static final int taiyang = 0x7f1407e3;
        public static final int take_it_over = 0x7f1407e4;
        public static final int take_off_clothes = 0x7f1407e5;
        public static final int take_photo = 0x7f1407e6;
        public static final int take_up = 0x7f1407e7;
        public static final int tap_capture = 0x7f1407e8;
        public static final int tap_tips = 0x7f1407e9;
        public static final int tap_video = 0x7f1407ea;
        public static final int telescopic_mode = 0x7f1407eb;
        public static final int textPattern = 0x7f1407ec;
        public static final int them_exist = 0x7f1407ee;
        public static final int throw_fishup_tip = 0x7f1407f0;
        public static final int throw_tip = 0x7f1407f1;
        public static final int tiaopi = 0x7f1407f2;
        public static final int tiaosheng = 0x7f1407f3;
        public static final int tiaotiao = 0x7f1407f4;
        public static final int tighten = 0x7f1407f5;
        public static final int tightness1 = 0x7f1407f6;
        public static final int tightness2 = 0x7f1407f7;
        public static final int tightness_tip = 0x7f1407f8;
        public static final int times = 0x7f1407f9;
        public static final int tip_not = 0x7f1407fa;
        public static final int tips = 0x7f1407fb;
        public static final int titlebar_back = 0x7f1407fc;
        public static final int titlebar_cancle = 0x7f1407fd;
        public static final int titlebar_close = 0x7f1407fe;
        public static final int titlebar_mutiselect = 0x7f1407ff;
        public static final int today = 0x7f140800;
        public static final int toggle_debug = 0x7f140801;
        public static final int toggle_mic = 0x7f140802;
        public static final int tom_say = 0x7f140803;
        public static final int tourist_identity = 0x7f140805;
        public static final int touxiao = 0x7f140806;
        public static final int toyPattern = 0x7f140807;
        public static final int toy_count_tip1 = 0x7f140808;
        public static final int toy_count_tip2 = 0x7f140809;
        public static final int toy_experience = 0x7f14080a;
        public static final int toy_experience_tip1 = 0x7f14080b;
        public static final int toy_experience_tip2 = 0x7f14080c;
        public static final int toy_selected = 0x7f14080d;
        public static final int train_guide = 0x7f14080e;
        public static final int training_tip1 = 0x7f14080f;
        public static final int training_tip2 = 0x7f140810;
        public static final int training_tip3 = 0x7f140811;
        public static final int transaction_details = 0x7f140812;
        public static final int try_say = 0x7f140816;
        public static final int tu = 0x7f1408c4;
        public static final int twitch = 0x7f1408c5;
        public static final int typing = 0x7f1408c6;
        public static final int ui_at_all = 0x7f1408d1;
        public static final int ui_at_all_me = 0x7f1408d2;
        public static final int ui_at_me = 0x7f1408d3;
        public static final int umeng_socialize_sharetodouban = 0x7f140903;
        public static final int umeng_socialize_sharetolinkin = 0x7f140904;
        public static final int umeng_socialize_sharetorenren = 0x7f140905;
        public static final int umeng_socialize_sharetosina = 0x7f140906;
        public static final int umeng_socialize_sharetotencent = 0x7f140907;
        public static final int umeng_socialize_sharetotwitter = 0x7f140908;
        public static final int un_download = 0x7f140909;
        public static final int unanswered = 0x7f14090a;
        public static final int unread = 0x7f14090f;
        public static final int up_cancle_send = 0x7f140912;
        public static final int update_tip = 0x7f140913;
        public static final int upgrade = 0x7f140914;
        public static final int uploadHeadPortraitFail = 0x7f140915;
        public static final int uploadHeadPortraitNow = 0x7f140916;
        public static final int uploadHeadPortraitSuccess = 0x7f140917;
        public static final int upload_feedback_photo = 0x7f140918;
    }
}
