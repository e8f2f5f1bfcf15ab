package com.lanvara.stpapp;

/**
 * Every field here is a static final int with a literal value. That makes each one a compile-time
 * constant, so it can serve as a switch case label or an annotation value, which a non-final field
 * cannot. Java also copies such constants into every class that reads them, so a changed value
 * only reaches classes that are compiled again.
 */
public final class R2 {
    /**
     * The numbers in this block start at 3211 and rise by one per line through 3295. After that
     * they skip, so no style id should be worked out from a neighbour by adding an offset.
     */
    public static final class style {
        public static final int AlertDialog_AppCompat = 3211;
        public static final int AlertDialog_AppCompat_Light = 3212;
        public static final int AndroidThemeColorAccentYellow = 3213;
        public static final int Animation_AppCompat_Dialog = 3214;
        public static final int Animation_AppCompat_DropDownUp = 3215;
        public static final int Animation_AppCompat_Tooltip = 3216;
        public static final int Animation_Design_BottomSheetDialog = 3217;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 3218;
        public static final int AnimationActivity = 3219;
        public static final int AppTheme = 3220;
        public static final int Base_AlertDialog_AppCompat = 3221;
        public static final int Base_AlertDialog_AppCompat_Light = 3222;
        public static final int Base_Animation_AppCompat_Dialog = 3223;
        public static final int Base_Animation_AppCompat_DropDownUp = 3224;
        public static final int Base_Animation_AppCompat_Tooltip = 3225;
        public static final int Base_CardView = 3226;
        public static final int Base_DialogWindowTitle_AppCompat = 3227;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3228;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 3229;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 3230;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 3231;
        public static final int Base_TextAppearance_AppCompat = 3232;
        public static final int Base_TextAppearance_AppCompat_Body1 = 3233;
        public static final int Base_TextAppearance_AppCompat_Body2 = 3234;
        public static final int Base_TextAppearance_AppCompat_Button = 3235;
        public static final int Base_TextAppearance_AppCompat_Caption = 3236;
        public static final int Base_TextAppearance_AppCompat_Display1 = 3237;
        public static final int Base_TextAppearance_AppCompat_Display2 = 3238;
        public static final int Base_TextAppearance_AppCompat_Display3 = 3239;
        public static final int Base_TextAppearance_AppCompat_Display4 = 3240;
        public static final int Base_TextAppearance_AppCompat_Headline = 3241;
        public static final int Base_TextAppearance_AppCompat_Inverse = 3242;
        public static final int Base_TextAppearance_AppCompat_Large = 3243;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3244;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3245;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3246;
        public static final int Base_TextAppearance_AppCompat_Medium = 3247;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3248;
        public static final int Base_TextAppearance_AppCompat_Menu = 3249;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 3250;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3251;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3252;
        public static final int Base_TextAppearance_AppCompat_Small = 3253;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3254;
        public static final int Base_TextAppearance_AppCompat_Subhead = 3255;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3256;
        public static final int Base_TextAppearance_AppCompat_Title = 3257;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3258;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 3259;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3260;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3261;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3262;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3263;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3264;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3265;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3266;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 3267;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3268;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3269;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3270;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3271;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3272;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3273;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3274;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3275;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3276;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 3277;
        public static final int Base_TextAppearance_MaterialComponents_Button = 3278;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 3279;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 3280;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3281;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3282;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3283;
        public static final int Base_Theme_AppCompat = 3284;
        public static final int Base_Theme_AppCompat_CompactMenu = 3285;
        public static final int Base_Theme_AppCompat_Dialog = 3286;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 3287;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 3288;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 3289;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 3290;
        public static final int Base_Theme_AppCompat_Light = 3291;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 3292;
        public static final int Base_Theme_AppCompat_Light_Dialog = 3293;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 3294;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 3295;
        /**
         * 3296 is not used here. Base_Theme_AppCompat_Light_DialogWhenLarge is 3297, two above
         * Base_Theme_AppCompat_Light_Dialog_FixedSize at 3295.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3297;
        /**
         * The numbers jump from 3297 to 3317, and then run in steps of one again up to 3328.
         */
        public static final int Base_ThemeOverlay_AppCompat = 3317;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3318;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 3319;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3320;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 3321;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3322;
        public static final int Base_ThemeOverlay_AppCompat_Light = 3323;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 3324;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3325;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 3326;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 3327;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 3328;
    }

    /**
     * Each name prefix owns one unbroken run of numbers. For example, Spinner uses 4913 to 4917
     * and TabLayout uses 4948 to 4974. Inside a run, the numbering does not follow the order the
     * names appear in. Always refer to an entry by its name, never by its position in this list.
     */
    public static final class styleable {
        /**
         * SnackbarLayout_android_maxWidth, declared second, has the lowest number of its group
         * (4905). SnackbarLayout_actionTextColorAlpha, declared first, is 4906. The android_ entry
         * is numbered first here.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 4906;
        public static final int SnackbarLayout_android_maxWidth = 4905;
        public static final int SnackbarLayout_animationMode = 4907;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 4908;
        public static final int SnackbarLayout_backgroundTint = 4909;
        public static final int SnackbarLayout_backgroundTintMode = 4910;
        public static final int SnackbarLayout_elevation = 4911;
        public static final int SnackbarLayout_maxActionInlineWidth = 4912;
        /**
         * Snackbar is declared after SnackbarLayout but is numbered before it. Snackbar takes 4902
         * to 4904, and SnackbarLayout continues from 4905 to 4912.
         */
        public static final int Snackbar_snackbarButtonStyle = 4902;
        public static final int Snackbar_snackbarStyle = 4903;
        public static final int Snackbar_snackbarTextViewStyle = 4904;
        /**
         * Spinner_android_entries (4913) is the lowest in this group, and
         * Spinner_android_dropDownWidth, declared first, is 4916. Spinner_popupTheme, at 4917,
         * comes after all of the android_ entries.
         */
        public static final int Spinner_android_dropDownWidth = 4916;
        public static final int Spinner_android_entries = 4913;
        public static final int Spinner_android_popupBackground = 4914;
        public static final int Spinner_android_prompt = 4915;
        public static final int Spinner_popupTheme = 4917;
        /**
         * StateListDrawableItem is declared first but follows the whole StateListDrawable run
         * (4918 to 4923), taking 4924. Within StateListDrawable, android_dither, declared last, is
         * the lowest at 4918.
         */
        public static final int StateListDrawableItem_android_drawable = 4924;
        public static final int StateListDrawable_android_constantSize = 4921;
        public static final int StateListDrawable_android_enterFadeDuration = 4922;
        public static final int StateListDrawable_android_exitFadeDuration = 4923;
        public static final int StateListDrawable_android_variablePadding = 4920;
        public static final int StateListDrawable_android_visible = 4919;
        public static final int StateListDrawable_android_dither = 4918;
        /**
         * SwitchCompat_android_textOn (4925) is numbered before android_textOff (4926), the
         * reverse of the order they are declared in.
         */
        public static final int SwitchCompat_android_textOff = 4926;
        public static final int SwitchCompat_android_textOn = 4925;
        public static final int SwitchCompat_android_thumb = 4927;
        public static final int SwitchCompat_showText = 4928;
        public static final int SwitchCompat_splitTrack = 4929;
        public static final int SwitchCompat_switchMinWidth = 4930;
        public static final int SwitchCompat_switchPadding = 4931;
        public static final int SwitchCompat_switchTextAppearance = 4932;
        public static final int SwitchCompat_thumbTextPadding = 4933;
        public static final int SwitchCompat_thumbTint = 4934;
        public static final int SwitchCompat_thumbTintMode = 4935;
        public static final int SwitchCompat_track = 4936;
        public static final int SwitchCompat_trackTint = 4937;
        public static final int SwitchCompat_trackTintMode = 4938;
        public static final int SwitchMaterial_useMaterialThemeColors = 4939;
        public static final int TTSMenu_enableBack = 4940;
        public static final int TTSMenu_enableCancel = 4941;
        public static final int TTSMenu_enableDelete = 4942;
        public static final int TTSMenu_enableEdit = 4943;
        public static final int TTSMenu_enableSend = 4944;
        public static final int TabItem_android_icon = 4945;
        public static final int TabItem_android_layout = 4946;
        public static final int TabItem_android_text = 4947;
        public static final int TabLayout_tabBackground = 4948;
        public static final int TabLayout_tabContentStart = 4949;
        public static final int TabLayout_tabGravity = 4950;
        public static final int TabLayout_tabIconTint = 4951;
        public static final int TabLayout_tabIconTintMode = 4952;
        public static final int TabLayout_tabIndicator = 4953;
        public static final int TabLayout_tabIndicatorAnimationDuration = 4954;
        public static final int TabLayout_tabIndicatorColor = 4955;
        public static final int TabLayout_tabIndicatorFullWidth = 4956;
        public static final int TabLayout_tabIndicatorGravity = 4957;
        public static final int TabLayout_tabIndicatorHeight = 4958;
        public static final int TabLayout_tabIndicatorMargin = 4959;
        public static final int TabLayout_tabIndicatorRadius = 4960;
        public static final int TabLayout_tabInlineLabel = 4961;
        public static final int TabLayout_tabMaxWidth = 4962;
        public static final int TabLayout_tabMinWidth = 4963;
        public static final int TabLayout_tabMode = 4964;
        public static final int TabLayout_tabPadding = 4965;
        public static final int TabLayout_tabPaddingBottom = 4966;
        public static final int TabLayout_tabPaddingEnd = 4967;
        public static final int TabLayout_tabPaddingStart = 4968;
        public static final int TabLayout_tabPaddingTop = 4969;
        public static final int TabLayout_tabRippleColor = 4970;
        public static final int TabLayout_tabSelectedTextColor = 4971;
        public static final int TabLayout_tabTextAppearance = 4972;
        public static final int TabLayout_tabTextColor = 4973;
        public static final int TabLayout_tabUnboundedRipple = 4974;
        /**
         * TextAppearance runs from 4975 to 4990. Its android_ entries fill 4975 to 4986 in an
         * order unlike their declared order: android_textSize is 4975 and android_fontFamily is
         * 4985. The four non-android_ entries follow at 4987 to 4990.
         */
        public static final int TextAppearance_android_fontFamily = 4985;
        public static final int TextAppearance_android_shadowColor = 4981;
        public static final int TextAppearance_android_shadowDx = 4982;
        public static final int TextAppearance_android_shadowDy = 4983;
        public static final int TextAppearance_android_shadowRadius = 4984;
        public static final int TextAppearance_android_textColor = 4978;
        public static final int TextAppearance_android_textColorHint = 4979;
        public static final int TextAppearance_android_textColorLink = 4980;
        public static final int TextAppearance_android_textFontWeight = 4986;
        public static final int TextAppearance_android_textSize = 4975;
        public static final int TextAppearance_android_textStyle = 4977;
        public static final int TextAppearance_android_typeface = 4976;
        public static final int TextAppearance_fontFamily = 4987;
        public static final int TextAppearance_fontVariationSettings = 4988;
        public static final int TextAppearance_textAllCaps = 4989;
        public static final int TextAppearance_textLocale = 4990;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 4991;
        /**
         * TextInputLayout_android_textColorHint (4993) sits between android_enabled (4992) and
         * android_hint (4994), although it is declared after both.
         */
        public static final int TextInputLayout_android_enabled = 4992;
        public static final int TextInputLayout_android_hint = 4994;
        public static final int TextInputLayout_android_textColorHint = 4993;
        public static final int TextInputLayout_boxBackgroundColor = 4995;
        public static final int TextInputLayout_boxBackgroundMode = 4996;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 4997;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 4998;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 4999;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 5000;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 5001;
        public static final int TextInputLayout_boxStrokeColor = 5002;
        public static final int TextInputLayout_boxStrokeErrorColor = 5003;
        public static final int TextInputLayout_boxStrokeWidth = 5004;
        public static final int TextInputLayout_boxStrokeWidthFocused = 5005;
        public static final int TextInputLayout_counterEnabled = 5006;
        public static final int TextInputLayout_counterMaxLength = 5007;
        public static final int TextInputLayout_counterOverflowTextAppearance = 5008;
        public static final int TextInputLayout_counterOverflowTextColor = 5009;
        public static final int TextInputLayout_counterTextAppearance = 5010;
        public static final int TextInputLayout_counterTextColor = 5011;
        public static final int TextInputLayout_endIconCheckable = 5012;
        public static final int TextInputLayout_endIconContentDescription = 5013;
        public static final int TextInputLayout_endIconDrawable = 5014;
        public static final int TextInputLayout_endIconMode = 5015;
        public static final int TextInputLayout_endIconTint = 5016;
        public static final int TextInputLayout_endIconTintMode = 5017;
        public static final int TextInputLayout_errorContentDescription = 5018;
        public static final int TextInputLayout_errorEnabled = 5019;
        public static final int TextInputLayout_errorIconDrawable = 5020;
        public static final int TextInputLayout_errorIconTint = 5021;
        public static final int TextInputLayout_errorIconTintMode = 5022;
        public static final int TextInputLayout_errorTextAppearance = 5023;
        public static final int TextInputLayout_errorTextColor = 5024;
        public static final int TextInputLayout_helperText = 5025;
        public static final int TextInputLayout_helperTextEnabled = 5026;
        public static final int TextInputLayout_helperTextTextAppearance = 5027;
        public static final int TextInputLayout_helperTextTextColor = 5028;
        public static final int TextInputLayout_hintAnimationEnabled = 5029;
        public static final int TextInputLayout_hintEnabled = 5030;
        public static final int TextInputLayout_hintTextAppearance = 5031;
        public static final int TextInputLayout_hintTextColor = 5032;
        public static final int TextInputLayout_passwordToggleContentDescription = 5033;
        public static final int TextInputLayout_passwordToggleDrawable = 5034;
        public static final int TextInputLayout_passwordToggleEnabled = 5035;
        public static final int TextInputLayout_passwordToggleTint = 5036;
        public static final int TextInputLayout_passwordToggleTintMode = 5037;
        public static final int TextInputLayout_placeholderText = 5038;
        public static final int TextInputLayout_placeholderTextAppearance = 5039;
        public static final int TextInputLayout_placeholderTextColor = 5040;
        public static final int TextInputLayout_prefixText = 5041;
        public static final int TextInputLayout_prefixTextAppearance = 5042;
        public static final int TextInputLayout_prefixTextColor = 5043;
        public static final int TextInputLayout_shapeAppearance = 5044;
        public static final int TextInputLayout_shapeAppearanceOverlay = 5045;
        public static final int TextInputLayout_startIconCheckable = 5046;
        public static final int TextInputLayout_startIconContentDescription = 5047;
        public static final int TextInputLayout_startIconDrawable = 5048;
        public static final int TextInputLayout_startIconTint = 5049;
        public static final int TextInputLayout_startIconTintMode = 5050;
        public static final int TextInputLayout_suffixText = 5051;
        public static final int TextInputLayout_suffixTextAppearance = 5052;
        public static final int TextInputLayout_suffixTextColor = 5053;
        public static final int ThemeEnforcement_android_textAppearance = 5054;
        public static final int ThemeEnforcement_enforceMaterialTheme = 5055;
        public static final int ThemeEnforcement_enforceTextAppearance = 5056;
        public static final int Toolbar_android_gravity = 5057;
        public static final int Toolbar_android_minHeight = 5058;
        public static final int Toolbar_buttonGravity = 5059;
        public static final int Toolbar_collapseContentDescription = 5060;
        public static final int Toolbar_collapseIcon = 5061;
        public static final int Toolbar_contentInsetEnd = 5062;
        public static final int Toolbar_contentInsetEndWithActions = 5063;
        public static final int Toolbar_contentInsetLeft = 5064;
        public static final int Toolbar_contentInsetRight = 5065;
        public static final int Toolbar_contentInsetStart = 5066;
        public static final int Toolbar_contentInsetStartWithNavigation = 5067;
        public static final int Toolbar_logo = 5068;
        public static final int Toolbar_logoDescription = 5069;
        public static final int Toolbar_maxButtonHeight = 5070;
        public static final int Toolbar_menu = 5071;
        public static final int Toolbar_navigationContentDescription = 5072;
        public static final int Toolbar_navigationIcon = 5073;
        public static final int Toolbar_popupTheme = 5074;
        public static final int Toolbar_subtitle = 5075;
        public static final int Toolbar_subtitleTextAppearance = 5076;
        public static final int Toolbar_subtitleTextColor = 5077;
        public static final int Toolbar_title = 5078;
        public static final int Toolbar_titleMargin = 5079;
        public static final int Toolbar_titleMarginBottom = 5080;
        public static final int Toolbar_titleMarginEnd = 5081;
        public static final int Toolbar_titleMarginStart = 5082;
        public static final int Toolbar_titleMarginTop = 5083;
        public static final int Toolbar_titleMargins = 5084;
        public static final int Toolbar_titleTextAppearance = 5085;
        public static final int Toolbar_titleTextColor = 5086;
        /**
         * Tooltip covers 5087 to 5093. android_textAppearance, declared last of the android_
         * entries, is 5087, and backgroundTint closes the run at 5093.
         */
        public static final int Tooltip_android_layout_margin = 5089;
        public static final int Tooltip_android_minHeight = 5091;
        public static final int Tooltip_android_minWidth = 5090;
        public static final int Tooltip_android_padding = 5088;
        public static final int Tooltip_android_text = 5092;
        public static final int Tooltip_android_textAppearance = 5087;
        public static final int Tooltip_backgroundTint = 5093;
        public static final int TriangleIndicator_indicator_color = 5094;
        public static final int TriangleIndicator_indicator_middle_x = 5095;
        public static final int TriangleIndicator_indicator_width = 5096;
        /**
         * ViewBackgroundHelper (5102 to 5104) is declared before View but numbered after it, since
         * View takes 5097 to 5101 further down.
         */
        public static final int ViewBackgroundHelper_android_background = 5102;
        public static final int ViewBackgroundHelper_backgroundTint = 5103;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5104;
        public static final int ViewPager2_android_orientation = 5105;
        /**
         * ViewStubCompat_android_inflatedId is 5108 and android_layout is 5107, so these two are
         * numbered in the opposite order to how they are declared.
         */
        public static final int ViewStubCompat_android_id = 5106;
        public static final int ViewStubCompat_android_inflatedId = 5108;
        public static final int ViewStubCompat_android_layout = 5107;
        /**
         * View_android_theme (5097) is numbered before View_android_focusable (5098), and
         * View_theme ends the group at 5101.
         */
        public static final int View_android_focusable = 5098;
        public static final int View_android_theme = 5097;
        public static final int View_paddingEnd = 5099;
        public static final int View_paddingStart = 5100;
        public static final int View_theme = 5101;
        public static final int WheelHorizontalView_selectionDividerWidth = 5109;
        public static final int WheelVerticalView_selectionDividerHeight = 5110;
        /**
         * The groups with lowercase prefixes come after every uppercase one, and their numbers
         * continue the same sequence from 5111 to 5120. The two single-entry groups
         * WheelHorizontalView (5109) and WheelVerticalView (5110) sit just before them.
         */
        public static final int device_device_background = 5111;
        public static final int device_device_icon = 5112;
        public static final int device_device_name = 5113;
        public static final int energyBar_bar_background_color = 5114;
        public static final int energyBar_bar_default_color = 5115;
        public static final int energyBar_bar_gradient_end_color = 5116;
        public static final int energyBar_bar_gradient_start_color = 5117;
        public static final int energyBar_bar_outside_size = 5118;
        public static final int energyBar_bar_view_size = 5119;
        public static final int energyBar_bar_width = 5120;
    }
}
