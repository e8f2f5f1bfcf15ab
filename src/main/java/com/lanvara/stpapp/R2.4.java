package com.lanvara.stpapp;

/**
 * Resource identifiers of the application.
 */
public final class R2 {
    /**
     * Holds one int constant per string resource. The nested class is named in lowercase so that
     * callers write R2.string.name, and renaming it would break every such reference. Values run
     * without gaps from 2934 to 3210, which gives 277 constants, one per line, sorted by name.
     */
    public static final class string {
		/**
		 * Every field is a compile-time constant, so javac copies the number into each class that
		 * reads it, and the field can serve as a switch case label or an annotation element value.
		 * A changed number here does not reach callers that are already compiled until they are
		 * rebuilt as well. The abc_ group fills 2934 to 2960, which is 27 constants.
		 */
		public static final int abc_action_bar_home_description=2934;
		public static final int abc_action_bar_up_description=2935;
		public static final int abc_action_menu_overflow_description=2936;
		public static final int abc_action_mode_done=2937;
		public static final int abc_activity_chooser_view_see_all=2938;
		public static final int abc_activitychooserview_choose_application=2939;
		public static final int abc_capital_off=2940;
		public static final int abc_capital_on=2941;
		public static final int abc_menu_alt_shortcut_label=2942;
		public static final int abc_menu_ctrl_shortcut_label=2943;
		public static final int abc_menu_delete_shortcut_label=2944;
		public static final int abc_menu_enter_shortcut_label=2945;
		public static final int abc_menu_function_shortcut_label=2946;
		public static final int abc_menu_meta_shortcut_label=2947;
		public static final int abc_menu_shift_shortcut_label=2948;
		public static final int abc_menu_space_shortcut_label=2949;
		public static final int abc_menu_sym_shortcut_label=2950;
		public static final int abc_prepend_shortcut_label=2951;
		public static final int abc_search_hint=2952;
		public static final int abc_searchview_description_clear=2953;
		public static final int abc_searchview_description_query=2954;
		public static final int abc_searchview_description_search=2955;
		public static final int abc_searchview_description_submit=2956;
		public static final int abc_searchview_description_voice=2957;
		public static final int abc_shareactionprovider_share_with=2958;
		public static final int abc_shareactionprovider_share_with_application=2959;
		public static final int abc_toolbar_collapse_description=2960;
		public static final int already_download_book=2961;
		public static final int app_name=2962;
		public static final int appbar_scrolling_view_behavior=2963;
		public static final int battery_setting=2964;
		public static final int bottom_sheet_behavior=2965;
		public static final int butn_back=2966;
		public static final int butn_cancel=2967;
		public static final int butn_confirm=2968;
		public static final int butn_finish=2969;
		public static final int butn_resend_disable=2970;
		public static final int butn_resend_enable=2971;
		public static final int butn_retry=2972;
		public static final int butn_save=2973;
		public static final int butn_send_vcode=2974;
		public static final int button_ok=2975;
		public static final int by_age=2976;
		public static final int character_counter_content_description=2977;
		public static final int character_counter_overflowed_content_description=2978;
		public static final int character_counter_pattern=2979;
		public static final int check_download_book=2980;
		public static final int chip_text=2981;
		public static final int classroom_close=2982;
		public static final int classroom_open=2983;
		public static final int clear_app_cache=2984;
		public static final int clear_app_cache_content=2985;
		public static final int clear_app_cache_not_need=2986;
		public static final int clear_app_cache_title=2987;
		public static final int clear_text_end_icon_content_description=2988;
		public static final int conflict_desc=2989;
		public static final int conflict_dialog_msg=2990;
		public static final int conflict_hint=2991;
		public static final int conflict_time=2992;
		public static final int conflict_title=2993;
		public static final int crop_decode_failed=2994;
		public static final int crop_image_toosmall=2995;
		public static final int del_master_failed=2996;
		public static final int device_resource_manage=2997;
		public static final int device_setting=2998;
		public static final int device_update=2999;
		public static final int empty_newpassword=3000;
		public static final int empty_oldpassword=3001;
		public static final int empty_same_pwd=3002;
		public static final int empty_vcode=3003;
		public static final int error_icon_content_description=3004;
		public static final int error_no_select_device=3005;
		/**
		 * The exo_ group fills 3006 to 3043, which is 38 constants. Names stay together by shared
		 * prefix only because of the sort by name.
		 */
		public static final int exo_controls_fastforward_description=3006;
		public static final int exo_controls_fullscreen_description=3007;
		public static final int exo_controls_next_description=3008;
		public static final int exo_controls_pause_description=3009;
		public static final int exo_controls_play_description=3010;
		public static final int exo_controls_previous_description=3011;
		public static final int exo_controls_repeat_all_description=3012;
		public static final int exo_controls_repeat_off_description=3013;
		public static final int exo_controls_repeat_one_description=3014;
		public static final int exo_controls_rewind_description=3015;
		public static final int exo_controls_shuffle_off_description=3016;
		public static final int exo_controls_shuffle_on_description=3017;
		public static final int exo_controls_stop_description=3018;
		public static final int exo_controls_vr_description=3019;
		public static final int exo_download_completed=3020;
		public static final int exo_download_description=3021;
		public static final int exo_download_downloading=3022;
		public static final int exo_download_failed=3023;
		public static final int exo_download_notification_channel_name=3024;
		public static final int exo_download_removing=3025;
		public static final int exo_item_list=3026;
		public static final int exo_track_bitrate=3027;
		public static final int exo_track_mono=3028;
		public static final int exo_track_resolution=3029;
		public static final int exo_track_role_alternate=3030;
		public static final int exo_track_role_closed_captions=3031;
		public static final int exo_track_role_commentary=3032;
		public static final int exo_track_role_supplementary=3033;
		public static final int exo_track_selection_auto=3034;
		public static final int exo_track_selection_none=3035;
		public static final int exo_track_selection_title_audio=3036;
		public static final int exo_track_selection_title_text=3037;
		public static final int exo_track_selection_title_video=3038;
		public static final int exo_track_stereo=3039;
		public static final int exo_track_surround=3040;
		public static final int exo_track_surround_5_point_1=3041;
		public static final int exo_track_surround_7_point_1=3042;
		public static final int exo_track_unknown=3043;
		public static final int exposed_dropdown_menu_content_description=3044;
		public static final int fab_transformation_scrim_behavior=3045;
		public static final int fab_transformation_sheet_behavior=3046;
		public static final int forget_password=3047;
		public static final int format_day=3048;
		public static final int format_month=3049;
		public static final int format_year=3050;
		public static final int get_device_detail_error=3051;
		public static final int get_vc_code_offen=3052;
		public static final int has_bind=3053;
		public static final int hide_bottom_view_on_scroll_behavior=3054;
		public static final int hint_auth_code=3055;
		public static final int icon_content_description=3056;
		public static final int ijkplayer_dummy=3057;
		public static final int invalid_phone_tips=3058;
		public static final int invalid_pwd_tips=3059;
		public static final int ip=3060;
		public static final int item_view_role_description=3061;
		public static final int load_end=3062;
		public static final int load_failed=3063;
		/**
		 * This name sorts after load_failed because '_' (95) comes before 'e' (101) in ASCII. The
		 * sort is by character code, not by dictionary order.
		 */
		public static final int loaded_all2=3064;
		public static final int loading=3065;
		public static final int loading_more=3066;
		public static final int login_check_phone_empty=3067;
		public static final int login_check_pwd_empty=3068;
		public static final int login_check_vcode_empty=3069;
		public static final int login_failed=3070;
		public static final int login_forward_to_register_msg=3071;
		public static final int login_success=3072;
		public static final int logoff=3073;
		public static final int logoff_cancel=3074;
		public static final int logoff_confirm=3075;
		public static final int logoff_pop_content=3076;
		public static final int logoff_pop_countdown=3077;
		public static final int logoff_pop_fail=3078;
		public static final int logoff_pop_hint=3079;
		public static final int logoff_pop_send=3080;
		public static final int logoff_pop_success=3081;
		public static final int logoff_pop_title=3082;
		public static final int logoff_tip=3083;
		public static final int logout_content=3084;
		public static final int mac=3085;
		public static final int master_config_fail_dialog_btn1=3086;
		public static final int master_config_fail_dialog_btn2=3087;
		public static final int master_config_fail_dialog_tips1=3088;
		public static final int master_config_fail_dialog_tips2=3089;
		public static final int master_config_fail_dialog_tips3=3090;
		public static final int master_config_fail_dialog_tips4=3091;
		public static final int master_config_fail_dialog_title=3092;
		public static final int master_info=3093;
		public static final int master_logout=3094;
		public static final int master_logout_tip=3095;
		public static final int master_name=3096;
		public static final int master_read_info_failed=3097;
		public static final int material_slider_range_end=3098;
		public static final int material_slider_range_start=3099;
		public static final int model=3100;
		public static final int msg_exit_message=3101;
		/**
		 * The mtrl_ group fills 3102 to 3136, which is 35 constants.
		 */
		public static final int mtrl_badge_numberless_content_description=3102;
		public static final int mtrl_chip_close_icon_content_description=3103;
		public static final int mtrl_exceed_max_badge_number_content_description=3104;
		public static final int mtrl_exceed_max_badge_number_suffix=3105;
		public static final int mtrl_picker_a11y_next_month=3106;
		public static final int mtrl_picker_a11y_prev_month=3107;
		public static final int mtrl_picker_announce_current_selection=3108;
		public static final int mtrl_picker_cancel=3109;
		public static final int mtrl_picker_confirm=3110;
		public static final int mtrl_picker_date_header_selected=3111;
		public static final int mtrl_picker_date_header_title=3112;
		public static final int mtrl_picker_date_header_unselected=3113;
		public static final int mtrl_picker_day_of_week_column_header=3114;
		public static final int mtrl_picker_invalid_format=3115;
		public static final int mtrl_picker_invalid_format_example=3116;
		public static final int mtrl_picker_invalid_format_use=3117;
		public static final int mtrl_picker_invalid_range=3118;
		public static final int mtrl_picker_navigate_to_year_description=3119;
		public static final int mtrl_picker_out_of_range=3120;
		public static final int mtrl_picker_range_header_only_end_selected=3121;
		public static final int mtrl_picker_range_header_only_start_selected=3122;
		public static final int mtrl_picker_range_header_selected=3123;
		public static final int mtrl_picker_range_header_title=3124;
		public static final int mtrl_picker_range_header_unselected=3125;
		public static final int mtrl_picker_save=3126;
		public static final int mtrl_picker_text_input_date_hint=3127;
		public static final int mtrl_picker_text_input_date_range_end_hint=3128;
		public static final int mtrl_picker_text_input_date_range_start_hint=3129;
		public static final int mtrl_picker_text_input_day_abbr=3130;
		public static final int mtrl_picker_text_input_month_abbr=3131;
		public static final int mtrl_picker_text_input_year_abbr=3132;
		public static final int mtrl_picker_toggle_to_calendar_input_mode=3133;
		public static final int mtrl_picker_toggle_to_day_selection=3134;
		public static final int mtrl_picker_toggle_to_text_input_mode=3135;
		public static final int mtrl_picker_toggle_to_year_selection=3136;
		public static final int name_can_not_null=3137;
		public static final int name_phone_number=3138;
		public static final int name_tips=3139;
		public static final int net_config=3140;
		public static final int network_disable=3141;
		public static final int network_setting=3142;
		public static final int no_support_image_type=3143;
		public static final int no_url=3144;
		public static final int not_bad_net_error=3145;
		public static final int not_net_lesson=3146;
		public static final int not_support_ble=3147;
		public static final int not_support_emoji=3148;
		public static final int old_pwd_error=3149;
		public static final int password=3150;
		public static final int password_toggle_content_description=3151;
		public static final int path_password_eye=3152;
		public static final int path_password_eye_mask_strike_through=3153;
		public static final int path_password_eye_mask_visible=3154;
		public static final int path_password_strike_through=3155;
		public static final int pick_image_failure=3156;
		public static final int readme_text=3157;
		public static final int register_forward_to_login_msg=3158;
		public static final int register_phone_not_regist=3159;
		public static final int register_phone_reged=3160;
		public static final int register_pwd_error=3161;
		public static final int register_secure_tip=3162;
		public static final int register_success=3163;
		public static final int request_fail=3164;
		public static final int request_success=3165;
		public static final int reset_pwd_failed=3166;
		public static final int reset_pwd_succeed=3167;
		public static final int restart_master_failed=3168;
		public static final int restart_master_sended=3169;
		public static final int search_menu_title=3170;
		public static final int send_verification_failed=3171;
		public static final int send_verification_succeed=3172;
		public static final int sn=3173;
		public static final int start_download_book=3174;
		public static final int status_bar_notification_info_overflow=3175;
		public static final int success_three_times=3176;
		public static final int tab_device=3177;
		public static final int tab_picbook=3178;
		public static final int tab_study_score=3179;
		public static final int tips_not_wifi=3180;
		public static final int tips_not_wifi_cancel=3181;
		public static final int tips_not_wifi_confirm=3182;
		public static final int title_choice_wifi=3183;
		public static final int title_crop=3184;
		public static final int title_notify=3185;
		public static final int token_has_other_login=3186;
		public static final int trans_succussed=3187;
		public static final int up_newpwd_hint=3188;
		public static final int up_oldpwd_hint=3189;
		public static final int update_error=3190;
		public static final int update_failed=3191;
		public static final int update_failed_for_short_two_char=3192;
		public static final int update_phone_failed=3193;
		public static final int update_phone_is_last=3194;
		public static final int update_phone_params_error=3195;
		public static final int update_phone_succeed=3196;
		public static final int update_pwd_failed=3197;
		public static final int update_pwd_succeed=3198;
		public static final int upload_avatar_failed=3199;
		public static final int user_from_camera=3200;
		public static final int user_from_gallery=3201;
		public static final int user_name_dialog_hint=3202;
		public static final int user_name_dialog_title=3203;
		public static final int user_secure=3204;
		public static final int volume_setting=3205;
		public static final int wifi_error=3206;
		public static final int wifi_name=3207;
		public static final int xpopup_cancel=3208;
		public static final int xpopup_ok=3209;
		/**
		 * This is the last string value. A new field numbered 3211 at the end keeps the run
		 * unbroken. Inserting a field at its sorted place means shifting every later number up by
		 * one, and each shifted number leaves stale inlined copies in compiled callers.
		 */
		public static final int xpopup_save=3210;
    }
    /**
     * Holds one int constant per style. Values run without gaps from 3849 to 3946, which gives 98
     * constants. The whole range lies above the string range, so no number in this file names both
     * a string and a style, and a switch over values from both classes has no duplicate labels.
     */
    public static final class style {
		/**
		 * Style names are Java identifiers that callers reference directly, so their case and
		 * underscores are kept exactly as they stand.
		 */
		public static final int Widget_MaterialComponents_BottomSheet_Modal=3849;
		public static final int Widget_MaterialComponents_Button=3850;
		public static final int Widget_MaterialComponents_Button_Icon=3851;
		public static final int Widget_MaterialComponents_Button_OutlinedButton=3852;
		public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=3853;
		public static final int Widget_MaterialComponents_Button_TextButton=3854;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog=3855;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=3856;
		public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=3857;
		public static final int Widget_MaterialComponents_Button_TextButton_Icon=3858;
		public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=3859;
		public static final int Widget_MaterialComponents_Button_UnelevatedButton=3860;
		public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=3861;
		public static final int Widget_MaterialComponents_CardView=3862;
		public static final int Widget_MaterialComponents_CheckedTextView=3863;
		public static final int Widget_MaterialComponents_Chip_Action=3864;
		public static final int Widget_MaterialComponents_Chip_Choice=3865;
		public static final int Widget_MaterialComponents_Chip_Entry=3866;
		public static final int Widget_MaterialComponents_Chip_Filter=3867;
		public static final int Widget_MaterialComponents_ChipGroup=3868;
		public static final int Widget_MaterialComponents_CompoundButton_CheckBox=3869;
		public static final int Widget_MaterialComponents_CompoundButton_RadioButton=3870;
		public static final int Widget_MaterialComponents_CompoundButton_Switch=3871;
		public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=3872;
		public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=3873;
		public static final int Widget_MaterialComponents_FloatingActionButton=3874;
		public static final int Widget_MaterialComponents_Light_ActionBar_Solid=3875;
		public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=3876;
		public static final int Widget_MaterialComponents_MaterialCalendar=3877;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day=3878;
		/**
		 * Field order and numeric order differ here. DayTextView holds 3882, while the three Day_
		 * entries below it hold 3879, 3880 and 3881. The numbers follow the sequence Day,
		 * Day_Invalid, Day_Selected, Day_Today, DayTextView, so code must not assume that values
		 * rise with field position. Renumbering these to match line order would change which style
		 * four of the names refer to.
		 */
		public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=3882;
		/**
		 * Numbered 3879, one below Day_Selected and three below DayTextView above it. The Day
		 * group as a whole occupies 3878 to 3882.
		 */
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=3879;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=3880;
		public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=3881;
		public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=3883;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=3884;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=3885;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=3886;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=3887;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=3888;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=3889;
		public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=3890;
		public static final int Widget_MaterialComponents_MaterialCalendar_Item=3891;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year=3892;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=3893;
		public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=3894;
		public static final int Widget_MaterialComponents_NavigationView=3895;
		public static final int Widget_MaterialComponents_PopupMenu=3896;
		public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=3897;
		public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=3898;
		public static final int Widget_MaterialComponents_PopupMenu_Overflow=3899;
		public static final int Widget_MaterialComponents_ShapeableImageView=3900;
		public static final int Widget_MaterialComponents_Slider=3901;
		public static final int Widget_MaterialComponents_Snackbar=3902;
		public static final int Widget_MaterialComponents_Snackbar_FullWidth=3903;
		public static final int Widget_MaterialComponents_Snackbar_TextView=3904;
		public static final int Widget_MaterialComponents_TabLayout=3905;
		public static final int Widget_MaterialComponents_TabLayout_Colored=3906;
		public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=3907;
		public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=3908;
		public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=3909;
		public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=3910;
		public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=3911;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=3912;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=3913;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=3914;
		public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=3915;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=3916;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=3917;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=3918;
		public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=3919;
		public static final int Widget_MaterialComponents_TextView=3920;
		public static final int Widget_MaterialComponents_Toolbar=3921;
		public static final int Widget_MaterialComponents_Toolbar_Primary=3922;
		public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=3923;
		public static final int Widget_MaterialComponents_Toolbar_Surface=3924;
		public static final int Widget_MaterialComponents_Tooltip=3925;
		public static final int Widget_Support_CoordinatorLayout=3926;
		/**
		 * A leading underscore is legal in a Java identifier, so this name is kept as it stands.
		 * It sorts after Widget_Support_CoordinatorLayout at 3926 and takes the next number, 3927.
		 */
		public static final int _XPopup_TransparentDialog=3927;
		/**
		 * From here on, names start with lowercase letters and sort after the underscore name.
		 * This matches ASCII order, where uppercase letters (up to 90) come before '_' (95), and
		 * '_' comes before lowercase letters (from 97).
		 */
		public static final int btn_dialog_conform_style=3928;
		public static final int btn_send_auth_code_style=3929;
		public static final int dialog_com_text_style=3930;
		public static final int dialog_com_title_style=3931;
		public static final int input_auth_code_style=3932;
		public static final int input_dialog_style=3933;
		public static final int input_phone_style=3934;
		public static final int input_phone_style_login=3935;
		public static final int input_pwd_style=3936;
		public static final int jc_popup_toast_anim=3937;
		public static final int jc_style_dialog_progress=3938;
		public static final int jc_vertical_progressBar=3939;
		public static final int layout_auth_style=3940;
		public static final int link_style=3941;
		public static final int mem_dialog_line_style=3942;
		public static final int mem_dialog_text_style=3943;
		public static final int setting_com_line_style=3944;
		public static final int setting_padding_line_style=3945;
		/**
		 * This is the last style value, 3946. With 3849 as the first value, this gives 3946 − 3849
		 * + 1 = 98 constants, one per field, with no gaps.
		 */
		public static final int text_device_control_style=3946;
    }
}
