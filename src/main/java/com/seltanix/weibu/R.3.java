package com.seltanix.weibu;

public final class R {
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
}
}
