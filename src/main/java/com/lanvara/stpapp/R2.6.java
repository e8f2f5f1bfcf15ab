package com.lanvara.stpapp;

// R2 resource-constant class. It holds the nested dimen, color, bool and attr classes
// with their integer resource identifiers.
public final class R2 {
    /**
     * Every field in the nested classes is a static final int set from a literal, so it is a
     * compile-time constant. javac copies the number into each class that reads it, and the field
     * can be used in annotation attributes and switch case labels. If a value changes, every class
     * that reads it must be recompiled, or that class keeps the old number.
     */
    public static final class attr {
        /**
         * An entry's value is 40 plus its position in the sorted list. For example, actionBarSize
         * is the fifth entry (index 4), so its value is 40 + 4 = 44.
         */
        public static final int abstractWheelViewStyle = 40;
        public static final int actionBarDivider = 41;
        public static final int actionBarItemBackground = 42;
        public static final int actionBarPopupTheme = 43;
        public static final int actionBarSize = 44;
        public static final int actionBarSplitStyle = 45;
        public static final int actionBarStyle = 46;
        public static final int actionBarTabBarStyle = 47;
        public static final int actionBarTabStyle = 48;
        public static final int actionBarTabTextStyle = 49;
        public static final int actionBarTheme = 50;
        public static final int actionBarWidgetTheme = 51;
        public static final int actionButtonStyle = 52;
        public static final int actionDropDownStyle = 53;
        public static final int actionLayout = 54;
        public static final int actionMenuTextAppearance = 55;
        public static final int actionMenuTextColor = 56;
        public static final int actionModeBackground = 57;
        public static final int actionModeCloseButtonStyle = 58;
        public static final int actionModeCloseDrawable = 59;
        public static final int actionModeCopyDrawable = 60;
        public static final int actionModeCutDrawable = 61;
        public static final int actionModeFindDrawable = 62;
        public static final int actionModePasteDrawable = 63;
        public static final int actionModePopupWindowStyle = 64;
        public static final int actionModeSelectAllDrawable = 65;
        public static final int actionModeShareDrawable = 66;
        public static final int actionModeSplitBackground = 67;
        public static final int actionModeStyle = 68;
        public static final int actionModeWebSearchDrawable = 69;
        public static final int actionOverflowButtonStyle = 70;
        public static final int actionOverflowMenuStyle = 71;
        public static final int actionProviderClass = 72;
        public static final int actionTextColorAlpha = 73;
        public static final int actionViewClass = 74;
        public static final int activityChooserViewStyle = 75;
        public static final int ad_marker_color = 76;
        public static final int ad_marker_width = 77;
        public static final int alertDialogButtonGroupStyle = 78;
        public static final int alertDialogCenterButtons = 79;
        public static final int alertDialogStyle = 80;
        public static final int alertDialogTheme = 81;
        public static final int allowStacking = 82;
        public static final int alpha = 83;
        public static final int alphabeticModifiers = 84;
        public static final int animationDuration = 85;
        public static final int animationMode = 86;
        public static final int appBarLayoutStyle = 87;
        public static final int arrowHeadLength = 88;
        public static final int arrowShaftLength = 89;
        public static final int autoCompleteTextViewStyle = 90;
        public static final int autoSizeMaxTextSize = 91;
        public static final int autoSizeMinTextSize = 92;
        public static final int autoSizePresetSizes = 93;
        public static final int autoSizeStepGranularity = 94;
        public static final int autoSizeTextType = 95;
        /**
         * The sort compares character codes, and 'S' (83) sorts before '_' (95). So
         * autoSizeTextType gets 95 and auto_show comes after it with 96.
         */
        public static final int auto_show = 96;
        public static final int backColor = 97;
        public static final int backWidth = 98;
        public static final int background = 99;
        public static final int backgroundColor = 100;
        public static final int backgroundInsetBottom = 101;
        public static final int backgroundInsetEnd = 102;
        public static final int backgroundInsetStart = 103;
        public static final int backgroundInsetTop = 104;
        public static final int backgroundOverlayColorAlpha = 105;
        public static final int backgroundSplit = 106;
        public static final int backgroundStacked = 107;
        public static final int backgroundTint = 108;
        public static final int backgroundTintMode = 109;
        public static final int badgeGravity = 110;
        public static final int badgeStyle = 111;
        public static final int badgeTextColor = 112;
        public static final int barLength = 113;
        /**
         * barLength (113) comes before bar_background_color (114) because 'L' sorts before '_'.
         * Then '_' sorts before 'r', so bar_width (121) comes before barrierAllowsGoneWidgets
         * (122).
         */
        public static final int bar_background_color = 114;
        public static final int bar_default_color = 115;
        public static final int bar_gradient_end_color = 116;
        public static final int bar_gradient_start_color = 117;
        public static final int bar_height = 118;
        public static final int bar_outside_size = 119;
        public static final int bar_view_size = 120;
        public static final int bar_width = 121;
        public static final int barrierAllowsGoneWidgets = 122;
        public static final int barrierDirection = 123;
        public static final int behavior_autoHide = 124;
        public static final int behavior_autoShrink = 125;
        public static final int behavior_draggable = 126;
        public static final int behavior_expandedOffset = 127;
        public static final int behavior_fitToContents = 128;
        public static final int behavior_halfExpandedRatio = 129;
        public static final int behavior_hideable = 130;
        public static final int behavior_overlapTop = 131;
        public static final int behavior_peekHeight = 132;
        public static final int behavior_saveFlags = 133;
        public static final int behavior_skipCollapsed = 134;
        public static final int behindOffset = 135;
        public static final int behindScrollScale = 136;
        public static final int behindWidth = 137;
        public static final int borderWidth = 138;
        /**
         * The same rule places borderWidth (138) before border_color (139), and border_width (140)
         * before borderlessButtonStyle (141): uppercase, then underscore, then lowercase.
         */
        public static final int border_color = 139;
        public static final int border_width = 140;
        public static final int borderlessButtonStyle = 141;
        public static final int bottomAppBarStyle = 142;
        public static final int bottomNavigationStyle = 143;
        public static final int bottomSheetDialogTheme = 144;
        public static final int bottomSheetStyle = 145;
        public static final int boxBackgroundColor = 146;
        public static final int boxBackgroundMode = 147;
        public static final int boxCollapsedPaddingTop = 148;
        public static final int boxCornerRadiusBottomEnd = 149;
        public static final int boxCornerRadiusBottomStart = 150;
        public static final int boxCornerRadiusTopEnd = 151;
        public static final int boxCornerRadiusTopStart = 152;
        public static final int boxStrokeColor = 153;
        /**
         * 154 is the highest attr value. The values 155 to 887 are not used by any constant in
         * this class, so appending one attr entry (155) does not collide with another block.
         */
        public static final int boxStrokeErrorColor = 154;
    }

    /**
     * The color block holds 264 entries, numbered 892 to 1155. It starts right after the last bool
     * value (891), so bool and color together form one unbroken run from 888 to 1155. That holds
     * even though color is declared before bool.
     */
    public static final class color {
        /**
         * '_' (95) sorts before every lowercase letter. The underscore-prefixed names therefore
         * lead the block, and _xpopup_content_color takes the first value, 892.
         */
        public static final int _xpopup_content_color = 892;
        public static final int _xpopup_dark_color = 893;
        public static final int _xpopup_light_color = 894;
        public static final int _xpopup_list_dark_divider = 895;
        public static final int _xpopup_list_divider = 896;
        public static final int _xpopup_title_color = 897;
        public static final int _xpopup_white_color = 898;
        /**
         * The abc_ names start at 899, right after the seven underscore-prefixed entries (892 to
         * 898).
         */
        public static final int abc_background_cache_hint_selector_material_dark = 899;
        public static final int abc_background_cache_hint_selector_material_light = 900;
        public static final int abc_btn_colored_borderless_text_material = 901;
        public static final int abc_btn_colored_text_material = 902;
        public static final int abc_color_highlight_material = 903;
        public static final int abc_decor_view_status_guard = 904;
        public static final int abc_decor_view_status_guard_light = 905;
        public static final int abc_hint_foreground_material_dark = 906;
        public static final int abc_hint_foreground_material_light = 907;
        public static final int abc_primary_text_disable_only_material_dark = 908;
        public static final int abc_primary_text_disable_only_material_light = 909;
        public static final int abc_primary_text_material_dark = 910;
        public static final int abc_primary_text_material_light = 911;
        public static final int abc_search_url_text = 912;
        public static final int abc_search_url_text_normal = 913;
        public static final int abc_search_url_text_pressed = 914;
        public static final int abc_search_url_text_selected = 915;
        public static final int abc_secondary_text_material_dark = 916;
        public static final int abc_secondary_text_material_light = 917;
        public static final int abc_tint_btn_checkable = 918;
        public static final int abc_tint_default = 919;
        public static final int abc_tint_edittext = 920;
        public static final int abc_tint_seek_thumb = 921;
        public static final int abc_tint_spinner = 922;
        public static final int abc_tint_switch_track = 923;
        public static final int about_me_versio_des_color = 924;
        public static final int accent_material_dark = 925;
        public static final int accent_material_light = 926;
        public static final int action_bar_item_color = 927;
        public static final int actionbar_bg = 928;
        public static final int androidx_core_ripple_material_light = 929;
        public static final int androidx_core_secondary_text_default_material_light = 930;
        public static final int baby_gray = 931;
        public static final int background_floating_material_dark = 932;
        public static final int background_floating_material_light = 933;
        public static final int background_material_dark = 934;
        public static final int background_material_light = 935;
        public static final int bg_dialog = 936;
        public static final int bg_msgcenter_color = 937;
        public static final int bg_yellow = 938;
        public static final int black = 939;
        public static final int black_45 = 940;
        public static final int black_65 = 941;
        public static final int black_85 = 942;
        public static final int blue = 943;
        public static final int blue_30A0FF = 944;
        public static final int blue_60 = 945;
        public static final int bright_foreground_disabled_material_dark = 946;
        public static final int bright_foreground_disabled_material_light = 947;
        public static final int bright_foreground_inverse_material_dark = 948;
        public static final int bright_foreground_inverse_material_light = 949;
        public static final int bright_foreground_material_dark = 950;
        public static final int bright_foreground_material_light = 951;
        public static final int button_color = 952;
        public static final int button_material_dark = 953;
        public static final int button_material_light = 954;
        public static final int cardview_dark_background = 955;
        public static final int cardview_light_background = 956;
        public static final int cardview_shadow_end_color = 957;
        public static final int cardview_shadow_start_color = 958;
        public static final int checkbox_themeable_attribute_color = 959;
        public static final int checked_wifi_color = 960;
        public static final int choose_wifi_line_color = 961;
        /**
         * Digits sort before letters. All the color_ names with digit suffixes (962 to 969)
         * therefore come before color_mydevice_title (970).
         */
        public static final int color_4a4a4a = 962;
        public static final int color_505a66 = 963;
        public static final int color_5ad3ff = 964;
        public static final int color_9b9b9b = 965;
        public static final int color_dddddd = 966;
        public static final int color_e0e0e0 = 967;
        public static final int color_e9e9e9 = 968;
        public static final int color_f5f5f5 = 969;
        public static final int color_mydevice_title = 970;
        public static final int content_line = 971;
        public static final int design_bottom_navigation_shadow_color = 972;
        public static final int design_box_stroke_color = 973;
        public static final int design_dark_default_color_background = 974;
        public static final int design_dark_default_color_error = 975;
        public static final int design_dark_default_color_on_background = 976;
        public static final int design_dark_default_color_on_error = 977;
        public static final int design_dark_default_color_on_primary = 978;
        public static final int design_dark_default_color_on_secondary = 979;
        public static final int design_dark_default_color_on_surface = 980;
        public static final int design_dark_default_color_primary = 981;
        public static final int design_dark_default_color_primary_dark = 982;
        public static final int design_dark_default_color_primary_variant = 983;
        public static final int design_dark_default_color_secondary = 984;
        public static final int design_dark_default_color_secondary_variant = 985;
        public static final int design_dark_default_color_surface = 986;
        public static final int design_default_color_background = 987;
        public static final int design_default_color_error = 988;
        public static final int design_default_color_on_background = 989;
        public static final int design_default_color_on_error = 990;
        public static final int design_default_color_on_primary = 991;
        public static final int design_default_color_on_secondary = 992;
        public static final int design_default_color_on_surface = 993;
        public static final int design_default_color_primary = 994;
        public static final int design_default_color_primary_dark = 995;
        public static final int design_default_color_primary_variant = 996;
        public static final int design_default_color_secondary = 997;
        public static final int design_default_color_secondary_variant = 998;
        public static final int design_default_color_surface = 999;
        public static final int design_error = 1000;
        public static final int design_fab_shadow_end_color = 1001;
        public static final int design_fab_shadow_mid_color = 1002;
        public static final int design_fab_shadow_start_color = 1003;
        public static final int design_fab_stroke_end_inner_color = 1004;
        public static final int design_fab_stroke_end_outer_color = 1005;
        public static final int design_fab_stroke_top_inner_color = 1006;
        public static final int design_fab_stroke_top_outer_color = 1007;
        public static final int design_icon_tint = 1008;
        public static final int design_snackbar_background_color = 1009;
        public static final int dim_foreground_disabled_material_dark = 1010;
        public static final int dim_foreground_disabled_material_light = 1011;
        public static final int dim_foreground_material_dark = 1012;
        public static final int dim_foreground_material_light = 1013;
        public static final int error_color_material_dark = 1014;
        public static final int error_color_material_light = 1015;
        public static final int exo_edit_mode_background_color = 1016;
        public static final int exo_error_message_background_color = 1017;
        public static final int foreground_material_dark = 1018;
        public static final int foreground_material_light = 1019;
        /**
         * gray_33, gray_E0, gray_F3 and gray_disable follow character-code order: digit, then
         * uppercase, then lowercase. That gives 1021, 1022, 1023 and 1024.
         */
        public static final int gray = 1020;
        public static final int gray_33 = 1021;
        public static final int gray_E0 = 1022;
        public static final int gray_F3 = 1023;
        public static final int gray_disable = 1024;
        public static final int gray_line = 1025;
        public static final int highlighted_text_material_dark = 1026;
        public static final int highlighted_text_material_light = 1027;
        public static final int input_color = 1028;
        public static final int input_default_line_color = 1029;
        public static final int input_hint_color = 1030;
        public static final int lightblack = 1031;
        public static final int material_blue_grey_800 = 1032;
        public static final int material_blue_grey_900 = 1033;
        public static final int material_blue_grey_950 = 1034;
        public static final int material_deep_teal_200 = 1035;
        public static final int material_deep_teal_500 = 1036;
        /**
         * Names are compared as text, not as numbers. '5' sorts after '3', so material_grey_50
         * (1039) follows material_grey_300 (1038) and comes before material_grey_600 (1040).
         */
        public static final int material_grey_100 = 1037;
        public static final int material_grey_300 = 1038;
        public static final int material_grey_50 = 1039;
        public static final int material_grey_600 = 1040;
        public static final int material_grey_800 = 1041;
        public static final int material_grey_850 = 1042;
        public static final int material_grey_900 = 1043;
        public static final int material_on_background_disabled = 1044;
        public static final int material_on_background_emphasis_high_type = 1045;
        public static final int material_on_background_emphasis_medium = 1046;
        public static final int material_on_primary_disabled = 1047;
        public static final int material_on_primary_emphasis_high_type = 1048;
        public static final int material_on_primary_emphasis_medium = 1049;
        public static final int material_on_surface_disabled = 1050;
        public static final int material_on_surface_emphasis_high_type = 1051;
        public static final int material_on_surface_emphasis_medium = 1052;
        public static final int material_on_surface_stroke = 1053;
        public static final int material_slider_active_tick_marks_color = 1054;
        public static final int material_slider_active_track_color = 1055;
        public static final int material_slider_halo_color = 1056;
        public static final int material_slider_inactive_tick_marks_color = 1057;
        public static final int material_slider_inactive_track_color = 1058;
        public static final int material_slider_thumb_color = 1059;
        public static final int mtrl_bottom_nav_colored_item_tint = 1060;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1061;
        public static final int mtrl_bottom_nav_item_tint = 1062;
        public static final int mtrl_bottom_nav_ripple_color = 1063;
        public static final int mtrl_btn_bg_color_selector = 1064;
        public static final int mtrl_btn_ripple_color = 1065;
        public static final int mtrl_btn_stroke_color_selector = 1066;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1067;
        public static final int mtrl_btn_text_btn_ripple_color = 1068;
        public static final int mtrl_btn_text_color_disabled = 1069;
        public static final int mtrl_btn_text_color_selector = 1070;
        public static final int mtrl_btn_transparent_bg_color = 1071;
        public static final int mtrl_calendar_item_stroke_color = 1072;
        public static final int mtrl_calendar_selected_range = 1073;
        public static final int mtrl_card_view_foreground = 1074;
        public static final int mtrl_card_view_ripple = 1075;
        public static final int mtrl_chip_background_color = 1076;
        public static final int mtrl_chip_close_icon_tint = 1077;
        public static final int mtrl_chip_ripple_color = 1078;
        public static final int mtrl_chip_surface_color = 1079;
        public static final int mtrl_chip_text_color = 1080;
        public static final int mtrl_choice_chip_background_color = 1081;
        public static final int mtrl_choice_chip_ripple_color = 1082;
        public static final int mtrl_choice_chip_text_color = 1083;
        public static final int mtrl_error = 1084;
        public static final int mtrl_fab_bg_color_selector = 1085;
        public static final int mtrl_fab_icon_text_color_selector = 1086;
        public static final int mtrl_fab_ripple_color = 1087;
        public static final int mtrl_filled_background_color = 1088;
        public static final int mtrl_filled_icon_tint = 1089;
        public static final int mtrl_filled_stroke_color = 1090;
        public static final int mtrl_indicator_text_color = 1091;
        public static final int mtrl_navigation_item_background_color = 1092;
        public static final int mtrl_navigation_item_icon_tint = 1093;
        public static final int mtrl_navigation_item_text_color = 1094;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1095;
        public static final int mtrl_outlined_icon_tint = 1096;
        public static final int mtrl_outlined_stroke_color = 1097;
        public static final int mtrl_popupmenu_overlay_color = 1098;
        public static final int mtrl_scrim_color = 1099;
        public static final int mtrl_tabs_colored_ripple_color = 1100;
        public static final int mtrl_tabs_icon_color_selector = 1101;
        public static final int mtrl_tabs_icon_color_selector_colored = 1102;
        public static final int mtrl_tabs_legacy_text_color_selector = 1103;
        public static final int mtrl_tabs_ripple_color = 1104;
        public static final int mtrl_text_btn_text_color_selector = 1105;
        public static final int mtrl_textinput_default_box_stroke_color = 1106;
        public static final int mtrl_textinput_disabled_color = 1107;
        public static final int mtrl_textinput_filled_box_default_background_color = 1108;
        public static final int mtrl_textinput_focused_box_stroke_color = 1109;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1110;
        public static final int notification_action_color_filter = 1111;
        public static final int notification_icon_bg_color = 1112;
        public static final int notification_material_background_media_default_color = 1113;
        public static final int orange = 1114;
        public static final int pgr_background_color = 1115;
        public static final int pgr_foreground_color = 1116;
        public static final int primary_dark_material_dark = 1117;
        public static final int primary_dark_material_light = 1118;
        public static final int primary_material_dark = 1119;
        public static final int primary_material_light = 1120;
        public static final int primary_text_default_material_dark = 1121;
        public static final int primary_text_default_material_light = 1122;
        public static final int primary_text_disabled_material_dark = 1123;
        public static final int primary_text_disabled_material_light = 1124;
        public static final int radiobutton_themeable_attribute_color = 1125;
        public static final int remont_bg = 1126;
        public static final int ripple_material_dark = 1127;
        public static final int ripple_material_light = 1128;
        public static final int secondary_text_default_material_dark = 1129;
        public static final int secondary_text_default_material_light = 1130;
        public static final int secondary_text_disabled_material_dark = 1131;
        public static final int secondary_text_disabled_material_light = 1132;
        public static final int stp_theme_color = 1133;
        public static final int stp_title_bar_text_color = 1134;
        public static final int switch_thumb_disabled_material_dark = 1135;
        public static final int switch_thumb_disabled_material_light = 1136;
        public static final int switch_thumb_material_dark = 1137;
        public static final int switch_thumb_material_light = 1138;
        public static final int switch_thumb_normal_material_dark = 1139;
        public static final int switch_thumb_normal_material_light = 1140;
        public static final int tab_font_selector = 1141;
        public static final int tab_text_color = 1142;
        /**
         * test_mtrl_calendar_day shares its leading text with a dimen entry. Names only need to be
         * unique within one nested class. Values, by contrast, do not repeat anywhere across attr,
         * color, bool and dimen.
         */
        public static final int test_mtrl_calendar_day = 1143;
        public static final int test_mtrl_calendar_day_selected = 1144;
        public static final int text_blue = 1145;
        public static final int text_gray = 1146;
        public static final int theme_color = 1147;
        public static final int title_bar_text_color = 1148;
        public static final int title_color = 1149;
        public static final int tooltip_background_dark = 1150;
        public static final int tooltip_background_light = 1151;
        public static final int trans_black_80 = 1152;
        public static final int transparent = 1153;
        public static final int unchecked_wifi_color = 1154;
        /**
         * 1155 is the last color value, 892 + 263.
         */
        public static final int white = 1155;
    }

    /**
     * The bool block holds 4 entries, numbered 888 to 891. These are the lowest values after attr,
     * even though bool is declared third. The order in which the nested classes are declared plays
     * no part in their numbering.
     */
    public static final class bool {
        /**
         * All entries here begin with abc_ except the last one. mtrl_ sorts after abc_, so
         * mtrl_btn_textappearance_all_caps takes the final value, 891.
         */
        public static final int abc_action_bar_embed_tabs = 888;
        public static final int abc_allow_stacked_button_bar = 889;
        public static final int abc_config_actionMenuItemAllCaps = 890;
        public static final int mtrl_btn_textappearance_all_caps = 891;
    }

    /**
     * The dimen block holds 41 entries, numbered 1510 to 1550, and it is the highest range in the
     * file. The values 1156 to 1509 are not used by any constant here.
     */
    public static final class dimen {
        /**
         * As in the other blocks, each value is the first value plus the entry's sorted position.
         * For example, notification_action_icon_size is index 1, so its value is 1510 + 1 = 1511.
         */
        public static final int mtrl_transition_shared_axis_slide_distance = 1510;
        public static final int notification_action_icon_size = 1511;
        public static final int notification_action_text_size = 1512;
        public static final int notification_big_circle_margin = 1513;
        public static final int notification_content_margin_start = 1514;
        public static final int notification_large_icon_height = 1515;
        public static final int notification_large_icon_width = 1516;
        public static final int notification_main_column_padding_top = 1517;
        public static final int notification_media_narrow_margin = 1518;
        public static final int notification_right_icon_size = 1519;
        public static final int notification_right_side_padding_top = 1520;
        public static final int notification_small_icon_background_padding = 1521;
        public static final int notification_small_icon_size_as_large = 1522;
        public static final int notification_subtext_size = 1523;
        public static final int notification_top_pad = 1524;
        public static final int notification_top_pad_large_text = 1525;
        public static final int setting_arrow_margin_left = 1526;
        public static final int setting_line_padding = 1527;
        public static final int setting_nomal_tip_text_size = 1528;
        /**
         * sp_12, sp_14 and sp_16 sort by their digit text and take 1529, 1530 and 1531. subtitle_
         * follows them because 'p' sorts before 'u'.
         */
        public static final int sp_12 = 1529;
        public static final int sp_14 = 1530;
        public static final int sp_16 = 1531;
        public static final int subtitle_corner_radius = 1532;
        public static final int subtitle_outline_width = 1533;
        public static final int subtitle_shadow_offset = 1534;
        public static final int subtitle_shadow_radius = 1535;
        public static final int test_mtrl_calendar_day_cornerSize = 1536;
        /**
         * text_link_size (1537) comes before text_sp_16 (1538) because 'l' sorts before 's'. The
         * t-names then continue in the order title_, tooltip_, txtSize16, since 'i' < 'o' < 'x'.
         */
        public static final int text_link_size = 1537;
        public static final int text_sp_16 = 1538;
        public static final int title_text_size = 1539;
        public static final int tooltip_corner_radius = 1540;
        public static final int tooltip_horizontal_padding = 1541;
        public static final int tooltip_margin = 1542;
        public static final int tooltip_precise_anchor_extra_offset = 1543;
        public static final int tooltip_precise_anchor_threshold = 1544;
        public static final int tooltip_vertical_padding = 1545;
        public static final int tooltip_y_offset_non_touch = 1546;
        public static final int tooltip_y_offset_touch = 1547;
        public static final int txtSize16 = 1548;
        public static final int view_info_summary_margin = 1549;
        /**
         * width30 is the 41st entry, so its value is 1510 + 40 = 1550.
         */
        public static final int width30 = 1550;
    }
}
