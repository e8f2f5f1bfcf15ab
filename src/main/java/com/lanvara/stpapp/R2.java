/*
 * Gathers integer resource identifiers into nine nested holder classes: styleable, style, string,
 * drawable, id, attr, color, bool and dimen. There are no methods, instances or mutable state;
 * callers only read a value through its qualified name, such as R2.id.zoom. The qualifier matters
 * because one simple name can sit in several groups with different numbers: icon is 427 in attr
 * and 2260 in id. The shown ranges of the groups never overlap: attr 40–625, bool 888–891, color
 * 892–1155, dimen 1510–1550, drawable 1551–1581, id 2214–2691, string 2934–3210, style 3211–3946
 * and styleable 3947–5120. A number taken from these fields therefore belongs to exactly one
 * group.
 */
package com.lanvara.stpapp;

/**
 * Resource identifiers of the application.
 */
/**
 * Every field here is a static final int with a constant initializer, so Java treats it as a
 * compile-time constant. It is copied into each class that reads it, not looked up at run time. If
 * a value changes, every class that uses it must be recompiled, or it keeps the old number. Being
 * constants, they can also serve as switch case labels and annotation arguments, where a
 * non-constant field would not compile.
 */
// R2 resource-constant class. It holds the nested dimen, color, bool and attr classes
// with their integer resource identifiers.
public final class R2 {
    /**
     * Holds 877 fields. Each name joins a group name and an entry name with an underscore, as in
     * ActionBar_title. The values run from 3947 to 5120, written in decimal up to 4295, then in
     * hex from 0x11c9 to 0x1325, then in decimal again from 4902. The hex and decimal literals are
     * the same int type, so a caller never sees which form was used. The listing is not in value
     * order, so code that needs the fields sorted by number must sort them itself and not rely on
     * their order here.
     */
    public static final class styleable {
    /**
     * The first AbstractWheelView block spans 3947 to 3955, nine fields with no gaps, and 3947 is
     * one above the last style value, 3946. A styleable field is a different number from the attr
     * field with the same suffix: AbstractWheelView_isAllVisible is 3947, but R2.attr.isAllVisible
     * is 445. Passing one where the other is expected still compiles, because both are plain ints.
     */
    public static final int AbstractWheelView_isAllVisible = 3947;
    public static final int AbstractWheelView_isCyclic = 3948;
    public static final int AbstractWheelView_itemOffsetPercent = 3949;
    public static final int AbstractWheelView_itemsDimmedAlpha = 3950;
    public static final int AbstractWheelView_itemsPadding = 3951;
    public static final int AbstractWheelView_selectionDivider = 3952;
    public static final int AbstractWheelView_selectionDividerActiveAlpha = 3953;
    public static final int AbstractWheelView_selectionDividerDimmedAlpha = 3954;
    public static final int AbstractWheelView_visibleItems = 3955;
    /**
     * The ActionBar fields take 3956 to 3984, which is 29 fields (3984 − 3956 + 1), and here the
     * values rise in the same order as the names. Many suffixes recur in later groups with other
     * numbers. ActionBar_height is 3969, while ActionMode_height is 3990. Each lookup must name
     * the right group.
     */
    public static final int ActionBar_background = 3956;
    public static final int ActionBar_backgroundSplit = 3957;
    public static final int ActionBar_backgroundStacked = 3958;
    public static final int ActionBar_contentInsetEnd = 3959;
    /**
     * The six contentInset fields of ActionBar, 3959 to 3964, appear again under Toolbar as 5062
     * to 5067, in the same relative order. Each Toolbar value is the ActionBar value plus 1103;
     * for example 3959 + 1103 = 5062. Swapping the group prefix changes the number, even though
     * the suffix is identical.
     */
    public static final int ActionBar_contentInsetEndWithActions = 3960;
    public static final int ActionBar_contentInsetLeft = 3961;
    public static final int ActionBar_contentInsetRight = 3962;
    public static final int ActionBar_contentInsetStart = 3963;
    public static final int ActionBar_contentInsetStartWithNavigation = 3964;
    public static final int ActionBar_customNavigationLayout = 3965;
    public static final int ActionBar_displayOptions = 3966;
    public static final int ActionBar_divider = 3967;
    public static final int ActionBar_elevation = 3968;
    public static final int ActionBar_height = 3969;
    public static final int ActionBar_hideOnContentScroll = 3970;
    public static final int ActionBar_homeAsUpIndicator = 3971;
    public static final int ActionBar_homeLayout = 3972;
    public static final int ActionBar_icon = 3973;
    public static final int ActionBar_indeterminateProgressStyle = 3974;
    public static final int ActionBar_itemPadding = 3975;
    public static final int ActionBar_logo = 3976;
    public static final int ActionBar_navigationMode = 3977;
    public static final int ActionBar_popupTheme = 3978;
    public static final int ActionBar_progressBarPadding = 3979;
    public static final int ActionBar_progressBarStyle = 3980;
    public static final int ActionBar_subtitle = 3981;
    public static final int ActionBar_subtitleTextStyle = 3982;
    public static final int ActionBar_title = 3983;
    public static final int ActionBar_titleTextStyle = 3984;
    /**
     * Each of these two groups has one field, at 3985 and 3986. A one-field group still takes its
     * own number, so the next group, ActionMode, starts at 3987.
     */
    public static final int ActionBarLayout_android_layout_gravity = 3985;
    public static final int ActionMenuItemView_android_minWidth = 3986;
    /**
     * ActionMode spans 3987 to 3992. Its background and backgroundSplit suffixes match
     * ActionBar_background (3956) and ActionBar_backgroundSplit (3957), but the numbers differ by
     * 31, so the two groups cannot share index arithmetic.
     */
    public static final int ActionMode_background = 3987;
    public static final int ActionMode_backgroundSplit = 3988;
    public static final int ActionMode_closeItemLayout = 3989;
    public static final int ActionMode_height = 3990;
    public static final int ActionMode_subtitleTextStyle = 3991;
    public static final int ActionMode_titleTextStyle = 3992;
    /**
     * ActivityChooserView holds 3993 and 3994. AlertDialog follows at once and ends at 4002, so
     * the numbers from 3947 through 4002 have no gaps.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3993;
    public static final int ActivityChooserView_initialActivityCount = 3994;
    /**
     * The AlertDialog block uses the eight numbers 3995 to 4002. AlertDialog_android_layout is
     * 3995, the lowest of the eight, and it is listed first. Here the listing order matches the
     * value order.
     */
    public static final int AlertDialog_android_layout = 3995;
    public static final int AlertDialog_buttonIconDimen = 3996;
    public static final int AlertDialog_buttonPanelSideLayout = 3997;
    public static final int AlertDialog_listItemLayout = 3998;
    public static final int AlertDialog_listLayout = 3999;
    public static final int AlertDialog_multiChoiceItemLayout = 4000;
    public static final int AlertDialog_showTitle = 4001;
    public static final int AlertDialog_singleChoiceItemLayout = 4002;
    /**
     * From here the listing order and the value order part ways. The six
     * AnimatedStateListDrawableCompat fields are listed by name, but their values run dither 4003,
     * visible 4004, variablePadding 4005, constantSize 4006, enterFadeDuration 4007,
     * exitFadeDuration 4008. The first-listed field, constantSize, is therefore the fourth by
     * value.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 4006;
    public static final int AnimatedStateListDrawableCompat_android_dither = 4003;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4007;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4008;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4005;
    public static final int AnimatedStateListDrawableCompat_android_visible = 4004;
    /**
     * The Item block holds 4009 and 4010. android_id (4009) is listed after android_drawable
     * (4010), so the lower number comes second in the listing.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 4010;
    public static final int AnimatedStateListDrawableItem_android_id = 4009;
    /**
     * The Transition block spans 4011 to 4014 in the value order drawable, toId, fromId,
     * reversible. fromId (4013) is listed before toId (4012), the reverse of their numbers.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 4011;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 4013;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 4014;
    public static final int AnimatedStateListDrawableTransition_android_toId = 4012;
    /**
     * AppBarLayoutStates (4023–4026) and AppBarLayout_Layout (4027–4028) are listed before the
     * AppBarLayout fields, which hold the lower numbers 4015 to 4022. Reading down the listing,
     * the values jump back from 4028 to 4015 at the next group.
     */
    public static final int AppBarLayoutStates_state_collapsed = 4023;
    public static final int AppBarLayoutStates_state_collapsible = 4024;
    public static final int AppBarLayoutStates_state_liftable = 4025;
    public static final int AppBarLayoutStates_state_lifted = 4026;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 4027;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4028;
    /**
     * keyboardNavigationCluster is 4017 and touchscreenBlocksFocus is 4016, one step out of
     * listing order. AppBarLayout_elevation, 4018, is one of several elevation fields:
     * BottomAppBar has 4199, BottomNavigationView 4210 and SnackbarLayout 4911. R2.attr.elevation
     * is 332.
     */
    public static final int AppBarLayout_android_background = 4015;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 4017;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 4016;
    public static final int AppBarLayout_elevation = 4018;
    public static final int AppBarLayout_expanded = 4019;
    public static final int AppBarLayout_liftOnScroll = 4020;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 4021;
    public static final int AppBarLayout_statusBarForeground = 4022;
    /**
     * AppCompatImageView spans 4029 to 4032 and AppCompatSeekBar spans 4033 to 4036. In each group
     * the android_ field holds the lowest number, and the values rise with the listing.
     */
    public static final int AppCompatImageView_android_src = 4029;
    public static final int AppCompatImageView_srcCompat = 4030;
    public static final int AppCompatImageView_tint = 4031;
    public static final int AppCompatImageView_tintMode = 4032;
    public static final int AppCompatSeekBar_android_thumb = 4033;
    public static final int AppCompatSeekBar_tickMark = 4034;
    public static final int AppCompatSeekBar_tickMarkTint = 4035;
    public static final int AppCompatSeekBar_tickMarkTintMode = 4036;
    /**
     * AppCompatTextHelper spans 4037 to 4043. android_textAppearance (4037) is listed last, yet it
     * is the lowest number. The drawable values follow Top 4038, Bottom 4039, Left 4040, Right
     * 4041, Start 4042, End 4043, not the alphabetical listing.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 4039;
    public static final int AppCompatTextHelper_android_drawableEnd = 4043;
    public static final int AppCompatTextHelper_android_drawableLeft = 4040;
    public static final int AppCompatTextHelper_android_drawableRight = 4041;
    public static final int AppCompatTextHelper_android_drawableStart = 4042;
    public static final int AppCompatTextHelper_android_drawableTop = 4038;
    public static final int AppCompatTextHelper_android_textAppearance = 4037;
    /**
     * AppCompatTextView uses 21 consecutive numbers, 4044 to 4064. Its android_textAppearance
     * field is 4044, a different number from AppCompatTextHelper_android_textAppearance (4037),
     * although both name the same suffix.
     */
    public static final int AppCompatTextView_android_textAppearance = 4044;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 4045;
    public static final int AppCompatTextView_autoSizeMinTextSize = 4046;
    public static final int AppCompatTextView_autoSizePresetSizes = 4047;
    public static final int AppCompatTextView_autoSizeStepGranularity = 4048;
    public static final int AppCompatTextView_autoSizeTextType = 4049;
    public static final int AppCompatTextView_drawableBottomCompat = 4050;
    public static final int AppCompatTextView_drawableEndCompat = 4051;
    public static final int AppCompatTextView_drawableLeftCompat = 4052;
    public static final int AppCompatTextView_drawableRightCompat = 4053;
    public static final int AppCompatTextView_drawableStartCompat = 4054;
    public static final int AppCompatTextView_drawableTint = 4055;
    public static final int AppCompatTextView_drawableTintMode = 4056;
    public static final int AppCompatTextView_drawableTopCompat = 4057;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 4058;
    public static final int AppCompatTextView_fontFamily = 4059;
    public static final int AppCompatTextView_fontVariationSettings = 4060;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 4061;
    public static final int AppCompatTextView_lineHeight = 4062;
    public static final int AppCompatTextView_textAllCaps = 4063;
    public static final int AppCompatTextView_textLocale = 4064;
    /**
     * AppCompatTheme is the largest block here, 125 fields from 4065 to 4189 (4189 − 4065 + 1 =
     * 125). Its two android_ fields hold the two lowest numbers but are listed in the middle of
     * the block. Scanning the listing in order therefore does not yield the values in order.
     */
    public static final int AppCompatTheme_actionBarDivider = 4067;
    public static final int AppCompatTheme_actionBarItemBackground = 4068;
    public static final int AppCompatTheme_actionBarPopupTheme = 4069;
    public static final int AppCompatTheme_actionBarSize = 4070;
    public static final int AppCompatTheme_actionBarSplitStyle = 4071;
    public static final int AppCompatTheme_actionBarStyle = 4072;
    public static final int AppCompatTheme_actionBarTabBarStyle = 4073;
    public static final int AppCompatTheme_actionBarTabStyle = 4074;
    public static final int AppCompatTheme_actionBarTabTextStyle = 4075;
    public static final int AppCompatTheme_actionBarTheme = 4076;
    public static final int AppCompatTheme_actionBarWidgetTheme = 4077;
    public static final int AppCompatTheme_actionButtonStyle = 4078;
    public static final int AppCompatTheme_actionDropDownStyle = 4079;
    public static final int AppCompatTheme_actionMenuTextAppearance = 4080;
    public static final int AppCompatTheme_actionMenuTextColor = 4081;
    public static final int AppCompatTheme_actionModeBackground = 4082;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 4083;
    public static final int AppCompatTheme_actionModeCloseDrawable = 4084;
    public static final int AppCompatTheme_actionModeCopyDrawable = 4085;
    public static final int AppCompatTheme_actionModeCutDrawable = 4086;
    public static final int AppCompatTheme_actionModeFindDrawable = 4087;
    public static final int AppCompatTheme_actionModePasteDrawable = 4088;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 4089;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 4090;
    public static final int AppCompatTheme_actionModeShareDrawable = 4091;
    public static final int AppCompatTheme_actionModeSplitBackground = 4092;
    public static final int AppCompatTheme_actionModeStyle = 4093;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 4094;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 4095;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 4096;
    public static final int AppCompatTheme_activityChooserViewStyle = 4097;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 4098;
    public static final int AppCompatTheme_alertDialogCenterButtons = 4099;
    public static final int AppCompatTheme_alertDialogStyle = 4100;
    public static final int AppCompatTheme_alertDialogTheme = 4101;
    /**
     * windowAnimationStyle (4066) is listed before windowIsFloating (4065). These two are the
     * numeric start of the whole AppCompatTheme block, ahead of actionBarDivider at 4067.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 4066;
    public static final int AppCompatTheme_android_windowIsFloating = 4065;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 4102;
    public static final int AppCompatTheme_borderlessButtonStyle = 4103;
    public static final int AppCompatTheme_buttonBarButtonStyle = 4104;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 4105;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 4106;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 4107;
    public static final int AppCompatTheme_buttonBarStyle = 4108;
    public static final int AppCompatTheme_buttonStyle = 4109;
    public static final int AppCompatTheme_buttonStyleSmall = 4110;
    public static final int AppCompatTheme_checkboxStyle = 4111;
    public static final int AppCompatTheme_checkedTextViewStyle = 4112;
    /**
     * The AppCompatTheme color fields take 4113 to 4122. Each differs from the attr field of the
     * same name: AppCompatTheme_colorAccent is 4113, while R2.attr.colorAccent is 224.
     */
    public static final int AppCompatTheme_colorAccent = 4113;
    public static final int AppCompatTheme_colorBackgroundFloating = 4114;
    public static final int AppCompatTheme_colorButtonNormal = 4115;
    public static final int AppCompatTheme_colorControlActivated = 4116;
    public static final int AppCompatTheme_colorControlHighlight = 4117;
    public static final int AppCompatTheme_colorControlNormal = 4118;
    public static final int AppCompatTheme_colorError = 4119;
    public static final int AppCompatTheme_colorPrimary = 4120;
    public static final int AppCompatTheme_colorPrimaryDark = 4121;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 4122;
    public static final int AppCompatTheme_controlBackground = 4123;
    public static final int AppCompatTheme_dialogCornerRadius = 4124;
    public static final int AppCompatTheme_dialogPreferredPadding = 4125;
    public static final int AppCompatTheme_dialogTheme = 4126;
    public static final int AppCompatTheme_dividerHorizontal = 4127;
    public static final int AppCompatTheme_dividerVertical = 4128;
    public static final int AppCompatTheme_dropDownListViewStyle = 4129;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 4130;
    public static final int AppCompatTheme_editTextBackground = 4131;
    public static final int AppCompatTheme_editTextColor = 4132;
    public static final int AppCompatTheme_editTextStyle = 4133;
    public static final int AppCompatTheme_homeAsUpIndicator = 4134;
    public static final int AppCompatTheme_imageButtonStyle = 4135;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 4136;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 4137;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 4138;
    public static final int AppCompatTheme_listDividerAlertDialog = 4139;
    public static final int AppCompatTheme_listMenuViewStyle = 4140;
    public static final int AppCompatTheme_listPopupWindowStyle = 4141;
    public static final int AppCompatTheme_listPreferredItemHeight = 4142;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 4143;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 4144;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 4145;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 4146;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 4147;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 4148;
    public static final int AppCompatTheme_panelBackground = 4149;
    public static final int AppCompatTheme_panelMenuListTheme = 4150;
    public static final int AppCompatTheme_panelMenuListWidth = 4151;
    public static final int AppCompatTheme_popupMenuStyle = 4152;
    public static final int AppCompatTheme_popupWindowStyle = 4153;
    public static final int AppCompatTheme_radioButtonStyle = 4154;
    public static final int AppCompatTheme_ratingBarStyle = 4155;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 4156;
    public static final int AppCompatTheme_ratingBarStyleSmall = 4157;
    public static final int AppCompatTheme_searchViewStyle = 4158;
    public static final int AppCompatTheme_seekBarStyle = 4159;
    public static final int AppCompatTheme_selectableItemBackground = 4160;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 4161;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 4162;
    public static final int AppCompatTheme_spinnerStyle = 4163;
    public static final int AppCompatTheme_switchStyle = 4164;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 4165;
    public static final int AppCompatTheme_textAppearanceListItem = 4166;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 4167;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 4168;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 4169;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 4170;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 4171;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 4172;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 4173;
    public static final int AppCompatTheme_textColorSearchUrl = 4174;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 4175;
    public static final int AppCompatTheme_toolbarStyle = 4176;
    public static final int AppCompatTheme_tooltipForegroundColor = 4177;
    public static final int AppCompatTheme_tooltipFrameBackground = 4178;
    public static final int AppCompatTheme_viewInflaterClass = 4179;
    public static final int AppCompatTheme_windowActionBar = 4180;
    public static final int AppCompatTheme_windowActionBarOverlay = 4181;
    public static final int AppCompatTheme_windowActionModeOverlay = 4182;
    public static final int AppCompatTheme_windowFixedHeightMajor = 4183;
    public static final int AppCompatTheme_windowFixedHeightMinor = 4184;
    public static final int AppCompatTheme_windowFixedWidthMajor = 4185;
    public static final int AppCompatTheme_windowFixedWidthMinor = 4186;
    public static final int AppCompatTheme_windowMinWidthMajor = 4187;
    public static final int AppCompatTheme_windowMinWidthMinor = 4188;
    public static final int AppCompatTheme_windowNoTitle = 4189;
    /**
     * AspectRatioFrameLayout_resize_mode is 4190. PlayerView_resize_mode has the same suffix but
     * the value 0x12be, which is 4798 (0x12 × 256 + 0xbe = 4608 + 190), so the two are not
     * interchangeable.
     */
    public static final int AspectRatioFrameLayout_resize_mode = 4190;
    /**
     * Badge spans 4191 to 4197, seven fields. The values rise with the listing.
     */
    public static final int Badge_backgroundColor = 4191;
    public static final int Badge_badgeGravity = 4192;
    public static final int Badge_badgeTextColor = 4193;
    public static final int Badge_horizontalOffset = 4194;
    public static final int Badge_maxCharacterCount = 4195;
    public static final int Badge_number = 4196;
    public static final int Badge_verticalOffset = 4197;
    /**
     * BottomAppBar spans 4198 to 4208, eleven fields. Its three padding…SystemWindowInsets fields,
     * 4206 to 4208, recur under Insets as 0x11f6 to 0x11f8 (4598 to 4600), which is 392 higher for
     * each one.
     */
    public static final int BottomAppBar_backgroundTint = 4198;
    public static final int BottomAppBar_elevation = 4199;
    public static final int BottomAppBar_fabAlignmentMode = 4200;
    public static final int BottomAppBar_fabAnimationMode = 4201;
    public static final int BottomAppBar_fabCradleMargin = 4202;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4203;
    public static final int BottomAppBar_fabCradleVerticalOffset = 4204;
    public static final int BottomAppBar_hideOnScroll = 4205;
    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 4206;
    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 4207;
    public static final int BottomAppBar_paddingRightSystemWindowInsets = 4208;
    /**
     * BottomNavigationView spans 4209 to 4220, twelve fields. BottomNavigationView_menu is 4220;
     * NavigationView_menu is 0x1292 (4754), and Toolbar_menu is 5071.
     */
    public static final int BottomNavigationView_backgroundTint = 4209;
    public static final int BottomNavigationView_elevation = 4210;
    public static final int BottomNavigationView_itemBackground = 4211;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4212;
    public static final int BottomNavigationView_itemIconSize = 4213;
    public static final int BottomNavigationView_itemIconTint = 4214;
    public static final int BottomNavigationView_itemRippleColor = 4215;
    public static final int BottomNavigationView_itemTextAppearanceActive = 4216;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 4217;
    public static final int BottomNavigationView_itemTextColor = 4218;
    public static final int BottomNavigationView_labelVisibilityMode = 4219;
    public static final int BottomNavigationView_menu = 4220;
    /**
     * BottomSheetBehavior_Layout spans 4221 to 4233, thirteen fields. The group name itself
     * contains an underscore, so the split between group and entry cannot be found by cutting at
     * the first underscore. Here it sits after Layout.
     */
    public static final int BottomSheetBehavior_Layout_android_elevation = 4221;
    public static final int BottomSheetBehavior_Layout_backgroundTint = 4222;
    public static final int BottomSheetBehavior_Layout_behavior_draggable = 4223;
    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 4224;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4225;
    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 4226;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 4227;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4228;
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 4229;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4230;
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 4231;
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 4232;
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 4233;
    /**
     * ButtonBarLayout_allowStacking is 4234, a single-field group. The next value, 4235, begins
     * CardView.
     */
    public static final int ButtonBarLayout_allowStacking = 4234;
    /**
     * CardView spans 4235 to 4247. android_minHeight (4236) is listed before android_minWidth
     * (4235), so its first two lines are out of value order.
     */
    public static final int CardView_android_minHeight = 4236;
    public static final int CardView_android_minWidth = 4235;
    public static final int CardView_cardBackgroundColor = 4237;
    public static final int CardView_cardCornerRadius = 4238;
    public static final int CardView_cardElevation = 4239;
    public static final int CardView_cardMaxElevation = 4240;
    public static final int CardView_cardPreventCornerOverlap = 4241;
    public static final int CardView_cardUseCompatPadding = 4242;
    public static final int CardView_contentPadding = 4243;
    public static final int CardView_contentPaddingBottom = 4244;
    public static final int CardView_contentPaddingLeft = 4245;
    public static final int CardView_contentPaddingRight = 4246;
    public static final int CardView_contentPaddingTop = 4247;
    /**
     * ChipGroup takes 4289 to 4295 but is listed ahead of the Chip fields, which hold the lower
     * values 4250 to 4253. After CardView's 4247, the next value used here is 4250.
     */
    public static final int ChipGroup_checkedChip = 4289;
    public static final int ChipGroup_chipSpacing = 4290;
    public static final int ChipGroup_chipSpacingHorizontal = 4291;
    public static final int ChipGroup_chipSpacingVertical = 4292;
    public static final int ChipGroup_selectionRequired = 4293;
    public static final int ChipGroup_singleLine = 4294;
    public static final int ChipGroup_singleSelection = 4295;
    /**
     * The four Chip fields take 4250 to 4253 in the value order ellipsize, maxWidth, text,
     * checkable. checkable is listed first but holds the highest number, 4253.
     */
    public static final int Chip_android_checkable = 4253;
    public static final int Chip_android_ellipsize = 4250;
    public static final int Chip_android_maxWidth = 4251;
    public static final int Chip_android_text = 4252;

        /**
         * The literals switch to hex here. 0x11c9 is 4553 (0x11 × 256 + 0xc9 = 4352 + 201), 300
         * above Chip_android_checkable's 4253. The FlowLayout block runs to 0x11cf (4559), and the
         * next value used is 0x11d3 (4563).
         */
        public static final int FlowLayout_childGravity = 0x11c9;
        public static final int FlowLayout_debugDraw = 0x11ca;
        public static final int FlowLayout_horizontalSpacing = 0x11cb;
        public static final int FlowLayout_itemSpacing = 0x11cc;
        public static final int FlowLayout_lineSpacing = 0x11cd;
        public static final int FlowLayout_orientation = 0x11ce;
        public static final int FlowLayout_verticalSpacing = 0x11cf;
        /**
         * FontFamilyFont (0x11d9–0x11e2) is listed before FontFamily (0x11d3–0x11d8). Its android_
         * fields run font, fontWeight, fontStyle, ttcIndex, fontVariationSettings. Its plain
         * fields run font, fontStyle, fontVariationSettings, fontWeight, ttcIndex. No single
         * offset pairs them: android_font to font is 5 apart (0x11d9 to 0x11de), but
         * android_fontWeight to fontWeight is 7 apart (0x11da to 0x11e1).
         */
        public static final int FontFamilyFont_android_font = 0x11d9;
        public static final int FontFamilyFont_android_fontStyle = 0x11db;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x11dd;
        public static final int FontFamilyFont_android_fontWeight = 0x11da;
        public static final int FontFamilyFont_android_ttcIndex = 0x11dc;
        public static final int FontFamilyFont_font = 0x11de;
        public static final int FontFamilyFont_fontStyle = 0x11df;
        public static final int FontFamilyFont_fontVariationSettings = 0x11e0;
        public static final int FontFamilyFont_fontWeight = 0x11e1;
        public static final int FontFamilyFont_ttcIndex = 0x11e2;
        /**
         * FontFamily spans 0x11d3 to 0x11d8 (4563 to 4568). Its values rise with the listing, and
         * its last field, fontProviderQuery, sits one below FontFamilyFont_android_font at 0x11d9.
         */
        public static final int FontFamily_fontProviderAuthority = 0x11d3;
        public static final int FontFamily_fontProviderCerts = 0x11d4;
        public static final int FontFamily_fontProviderFetchStrategy = 0x11d5;
        public static final int FontFamily_fontProviderFetchTimeout = 0x11d6;
        public static final int FontFamily_fontProviderPackage = 0x11d7;
        public static final int FontFamily_fontProviderQuery = 0x11d8;
        /**
         * ForegroundLinearLayout holds 0x11e3 to 0x11e5 and GifMoviewView holds 0x11e6 to 0x11e7.
         * Both count on from the end of FontFamilyFont at 0x11e2.
         */
        public static final int ForegroundLinearLayout_android_foreground = 0x11e3;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x11e4;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x11e5;
        public static final int GifMoviewView_gif = 0x11e6;
        public static final int GifMoviewView_paused = 0x11e7;
        /**
         * GradientColorItem (0x11f4–0x11f5) is listed before GradientColor, whose twelve fields
         * take the lower range 0x11e8 to 0x11f3.
         */
        public static final int GradientColorItem_android_color = 0x11f4;
        public static final int GradientColorItem_android_offset = 0x11f5;
        /**
         * The GradientColor values run startColor 0x11e8, endColor 0x11e9, type 0x11ea, centerX
         * 0x11eb, centerY 0x11ec, gradientRadius 0x11ed, tileMode 0x11ee, centerColor 0x11ef, then
         * startX to endY at 0x11f0 to 0x11f3. The lowest-numbered field, startColor, is listed
         * tenth.
         */
        public static final int GradientColor_android_centerColor = 0x11ef;
        public static final int GradientColor_android_centerX = 0x11eb;
        public static final int GradientColor_android_centerY = 0x11ec;
        public static final int GradientColor_android_endColor = 0x11e9;
        public static final int GradientColor_android_endX = 0x11f2;
        public static final int GradientColor_android_endY = 0x11f3;
        public static final int GradientColor_android_gradientRadius = 0x11ed;
        public static final int GradientColor_android_startColor = 0x11e8;
        public static final int GradientColor_android_startX = 0x11f0;
        public static final int GradientColor_android_startY = 0x11f1;
        public static final int GradientColor_android_tileMode = 0x11ee;
        public static final int GradientColor_android_type = 0x11ea;
        /**
         * Insets takes 0x11f6 to 0x11f8, that is 4598 to 4600. These are the same suffixes as
         * BottomAppBar's 4206 to 4208, in the same order.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 0x11f6;
        public static final int Insets_paddingLeftSystemWindowInsets = 0x11f7;
        public static final int Insets_paddingRightSystemWindowInsets = 0x11f8;
        /**
         * LinearConstraintLayout_android_orientation is 0x11f9. Other orientation fields are
         * LinearLayoutCompat_android_orientation (0x11fb), RecyclerView_android_orientation
         * (0x12d6) and ViewPager2_android_orientation (5105).
         */
        public static final int LinearConstraintLayout_android_orientation = 0x11f9;
        /**
         * LinearLayoutCompat_Layout (0x1203–0x1206) is listed ahead of LinearLayoutCompat
         * (0x11fa–0x1202). Within it, layout_width (0x1204) comes before layout_height (0x1205) by
         * value but after it in the listing.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x1203;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x1205;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x1206;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x1204;
        /**
         * The LinearLayoutCompat values start at android_gravity (0x11fa) and android_orientation
         * (0x11fb), then run baselineAligned, baselineAlignedChildIndex and weightSum. The
         * non-android fields follow at 0x11ff to 0x1202.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 0x11fc;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x11fd;
        public static final int LinearLayoutCompat_android_gravity = 0x11fa;
        public static final int LinearLayoutCompat_android_orientation = 0x11fb;
        public static final int LinearLayoutCompat_android_weightSum = 0x11fe;
        public static final int LinearLayoutCompat_divider = 0x11ff;
        public static final int LinearLayoutCompat_dividerPadding = 0x1200;
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x1201;
        public static final int LinearLayoutCompat_showDividers = 0x1202;
        /**
         * ListPopupWindow holds 0x1207 and 0x1208. The horizontal offset is one below the vertical
         * one.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x1207;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x1208;
        /**
         * MaterialAlertDialogTheme (0x120d–0x1211) is listed before MaterialAlertDialog
         * (0x1209–0x120c). Going down the listing, the values drop from 0x1211 to 0x1209.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x120d;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x120e;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x120f;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x1210;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x1211;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 0x1209;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 0x120a;
        public static final int MaterialAlertDialog_backgroundInsetStart = 0x120b;
        public static final int MaterialAlertDialog_backgroundInsetTop = 0x120c;
        /**
         * MaterialAutoCompleteTextView_android_inputType is 0x1212. SearchView_android_inputType
         * is 0x12e8, a separate number for the same suffix.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 0x1212;
        /**
         * MaterialButtonToggleGroup takes 0x1228 to 0x122a, just after MaterialButton's last
         * value, 0x1227, though it is listed before MaterialButton.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 0x1228;
        public static final int MaterialButtonToggleGroup_selectionRequired = 0x1229;
        public static final int MaterialButtonToggleGroup_singleSelection = 0x122a;
        /**
         * MaterialButton uses 21 consecutive values, 0x1213 to 0x1227 (0x27 − 0x13 + 1 = 21). Its
         * android_ inset fields go Left 0x1214, Right 0x1215, Top 0x1216, Bottom 0x1217.
         * MaterialCalendarItem repeats that order at 0x1234 to 0x1237.
         */
        public static final int MaterialButton_android_background = 0x1213;
        public static final int MaterialButton_android_checkable = 0x1218;
        public static final int MaterialButton_android_insetBottom = 0x1217;
        public static final int MaterialButton_android_insetLeft = 0x1214;
        public static final int MaterialButton_android_insetRight = 0x1215;
        public static final int MaterialButton_android_insetTop = 0x1216;
        public static final int MaterialButton_backgroundTint = 0x1219;
        public static final int MaterialButton_backgroundTintMode = 0x121a;
        public static final int MaterialButton_cornerRadius = 0x121b;
        public static final int MaterialButton_elevation = 0x121c;
        public static final int MaterialButton_icon = 0x121d;
        public static final int MaterialButton_iconGravity = 0x121e;
        public static final int MaterialButton_iconPadding = 0x121f;
        public static final int MaterialButton_iconSize = 0x1220;
        public static final int MaterialButton_iconTint = 0x1221;
        public static final int MaterialButton_iconTintMode = 0x1222;
        public static final int MaterialButton_rippleColor = 0x1223;
        public static final int MaterialButton_shapeAppearance = 0x1224;
        public static final int MaterialButton_shapeAppearanceOverlay = 0x1225;
        public static final int MaterialButton_strokeColor = 0x1226;
        public static final int MaterialButton_strokeWidth = 0x1227;
        /**
         * MaterialCalendarItem (0x1234–0x123d) is listed ahead of MaterialCalendar
         * (0x122b–0x1233), so the listing again puts the higher range first.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 0x1237;
        public static final int MaterialCalendarItem_android_insetLeft = 0x1234;
        public static final int MaterialCalendarItem_android_insetRight = 0x1235;
        public static final int MaterialCalendarItem_android_insetTop = 0x1236;
        public static final int MaterialCalendarItem_itemFillColor = 0x1238;
        public static final int MaterialCalendarItem_itemShapeAppearance = 0x1239;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x123a;
        public static final int MaterialCalendarItem_itemStrokeColor = 0x123b;
        public static final int MaterialCalendarItem_itemStrokeWidth = 0x123c;
        public static final int MaterialCalendarItem_itemTextColor = 0x123d;
        /**
         * MaterialCalendar's nine fields run in listing order from android_windowFullscreen at
         * 0x122b to yearTodayStyle at 0x1233.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 0x122b;
        public static final int MaterialCalendar_dayInvalidStyle = 0x122c;
        public static final int MaterialCalendar_daySelectedStyle = 0x122d;
        public static final int MaterialCalendar_dayStyle = 0x122e;
        public static final int MaterialCalendar_dayTodayStyle = 0x122f;
        public static final int MaterialCalendar_rangeFillColor = 0x1230;
        public static final int MaterialCalendar_yearSelectedStyle = 0x1231;
        public static final int MaterialCalendar_yearStyle = 0x1232;
        public static final int MaterialCalendar_yearTodayStyle = 0x1233;
        /**
         * MaterialCardView spans 0x123e to 0x1247. Its shapeAppearance is 0x1243, while
         * MaterialButton_shapeAppearance is 0x1224 and MaterialShape_shapeAppearance is 0x124c.
         */
        public static final int MaterialCardView_android_checkable = 0x123e;
        public static final int MaterialCardView_cardForegroundColor = 0x123f;
        public static final int MaterialCardView_checkedIcon = 0x1240;
        public static final int MaterialCardView_checkedIconTint = 0x1241;
        public static final int MaterialCardView_rippleColor = 0x1242;
        public static final int MaterialCardView_shapeAppearance = 0x1243;
        public static final int MaterialCardView_shapeAppearanceOverlay = 0x1244;
        public static final int MaterialCardView_state_dragged = 0x1245;
        public static final int MaterialCardView_strokeColor = 0x1246;
        public static final int MaterialCardView_strokeWidth = 0x1247;
        /**
         * MaterialCheckBox (0x1248–0x1249) and MaterialRadioButton (0x124a–0x124b) have the same
         * two suffixes in the same order. Each field of the second group is the matching one of
         * the first plus 2.
         */
        public static final int MaterialCheckBox_buttonTint = 0x1248;
        public static final int MaterialCheckBox_useMaterialThemeColors = 0x1249;
        public static final int MaterialRadioButton_buttonTint = 0x124a;
        public static final int MaterialRadioButton_useMaterialThemeColors = 0x124b;
        /**
         * MaterialShape holds 0x124c and 0x124d. MaterialTextAppearance holds 0x124e and 0x124f.
         */
        public static final int MaterialShape_shapeAppearance = 0x124c;
        public static final int MaterialShape_shapeAppearanceOverlay = 0x124d;
        public static final int MaterialTextAppearance_android_lineHeight = 0x124e;
        public static final int MaterialTextAppearance_lineHeight = 0x124f;
        /**
         * MaterialTextView_android_lineHeight (0x1251) is listed before android_textAppearance
         * (0x1250), the reverse of their values. MaterialTextView_lineHeight ends the group at
         * 0x1252.
         */
        public static final int MaterialTextView_android_lineHeight = 0x1251;
        public static final int MaterialTextView_android_textAppearance = 0x1250;
        public static final int MaterialTextView_lineHeight = 0x1252;
        /**
         * MaterialView holds five fields, 0x1253 to 0x1257, in listing order. The names are used
         * as they stand.
         */
        public static final int MaterialView_mask_color = 0x1253;
        public static final int MaterialView_mask_color_alpha = 0x1254;
        public static final int MaterialView_nomal_color = 0x1255;
        public static final int MaterialView_press_color = 0x1256;
        public static final int MaterialView_shader_color = 0x1257;
        /**
         * MenuGroup spans 0x1258 to 0x125d in the value order enabled, id, visible, menuCategory,
         * orderInCategory, checkableBehavior. checkableBehavior is listed first but holds the
         * highest value.
         */
        public static final int MenuGroup_android_checkableBehavior = 0x125d;
        public static final int MenuGroup_android_enabled = 0x1258;
        public static final int MenuGroup_android_id = 0x1259;
        public static final int MenuGroup_android_menuCategory = 0x125b;
        public static final int MenuGroup_android_orderInCategory = 0x125c;
        public static final int MenuGroup_android_visible = 0x125a;
        /**
         * MenuItem uses 23 values, 0x125e to 0x1274. The thirteen android_ fields take 0x125e to
         * 0x126a, starting with android_icon, and the ten others take 0x126b to 0x1274 in listing
         * order. The first-listed field, actionLayout, is 0x126b, fourteenth by value.
         */
        public static final int MenuItem_actionLayout = 0x126b;
        public static final int MenuItem_actionProviderClass = 0x126c;
        public static final int MenuItem_actionViewClass = 0x126d;
        public static final int MenuItem_alphabeticModifiers = 0x126e;
        public static final int MenuItem_android_alphabeticShortcut = 0x1267;
        public static final int MenuItem_android_checkable = 0x1269;
        public static final int MenuItem_android_checked = 0x1261;
        public static final int MenuItem_android_enabled = 0x125f;
        public static final int MenuItem_android_icon = 0x125e;
        public static final int MenuItem_android_id = 0x1260;
        public static final int MenuItem_android_menuCategory = 0x1263;
        public static final int MenuItem_android_numericShortcut = 0x1268;
        public static final int MenuItem_android_onClick = 0x126a;
        public static final int MenuItem_android_orderInCategory = 0x1264;
        public static final int MenuItem_android_title = 0x1265;
        public static final int MenuItem_android_titleCondensed = 0x1266;
        public static final int MenuItem_android_visible = 0x1262;
        public static final int MenuItem_contentDescription = 0x126f;
        public static final int MenuItem_iconTint = 0x1270;
        public static final int MenuItem_iconTintMode = 0x1271;
        public static final int MenuItem_numericModifiers = 0x1272;
        public static final int MenuItem_showAsAction = 0x1273;
        public static final int MenuItem_tooltipText = 0x1274;
        /**
         * MenuView spans 0x1275 to 0x127d. android_windowAnimationStyle holds the lowest value,
         * 0x1275, though it is listed last of the android_ fields.
         */
        public static final int MenuView_android_headerBackground = 0x1279;
        public static final int MenuView_android_horizontalDivider = 0x1277;
        public static final int MenuView_android_itemBackground = 0x127a;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x127b;
        public static final int MenuView_android_itemTextAppearance = 0x1276;
        public static final int MenuView_android_verticalDivider = 0x1278;
        public static final int MenuView_android_windowAnimationStyle = 0x1275;
        public static final int MenuView_preserveIconSpacing = 0x127c;
        public static final int MenuView_subMenuArrow = 0x127d;
        /**
         * NavigationView uses 21 consecutive values, 0x127e to 0x1292, in listing order. Its
         * itemIconSize (0x1286) differs from BottomNavigationView_itemIconSize (4213).
         */
        public static final int NavigationView_android_background = 0x127e;
        public static final int NavigationView_android_fitsSystemWindows = 0x127f;
        public static final int NavigationView_android_maxWidth = 0x1280;
        public static final int NavigationView_elevation = 0x1281;
        public static final int NavigationView_headerLayout = 0x1282;
        public static final int NavigationView_itemBackground = 0x1283;
        public static final int NavigationView_itemHorizontalPadding = 0x1284;
        public static final int NavigationView_itemIconPadding = 0x1285;
        public static final int NavigationView_itemIconSize = 0x1286;
        public static final int NavigationView_itemIconTint = 0x1287;
        public static final int NavigationView_itemMaxLines = 0x1288;
        public static final int NavigationView_itemShapeAppearance = 0x1289;
        public static final int NavigationView_itemShapeAppearanceOverlay = 0x128a;
        public static final int NavigationView_itemShapeFillColor = 0x128b;
        public static final int NavigationView_itemShapeInsetBottom = 0x128c;
        public static final int NavigationView_itemShapeInsetEnd = 0x128d;
        public static final int NavigationView_itemShapeInsetStart = 0x128e;
        public static final int NavigationView_itemShapeInsetTop = 0x128f;
        public static final int NavigationView_itemTextAppearance = 0x1290;
        public static final int NavigationView_itemTextColor = 0x1291;
        public static final int NavigationView_menu = 0x1292;
        /**
         * Panel spans 0x1293 to 0x129a, eight fields in listing order.
         */
        public static final int Panel_animationDuration = 0x1293;
        public static final int Panel_closedHandle = 0x1294;
        public static final int Panel_content = 0x1295;
        public static final int Panel_handle = 0x1296;
        public static final int Panel_linearFlying = 0x1297;
        public static final int Panel_openedHandle = 0x1298;
        public static final int Panel_position = 0x1299;
        public static final int Panel_weight = 0x129a;
        /**
         * PlayerControlView uses 20 values, 0x129b to 0x12ae (4763 to 4782). The values rise with
         * the listing.
         */
        public static final int PlayerControlView_ad_marker_color = 0x129b;
        public static final int PlayerControlView_ad_marker_width = 0x129c;
        public static final int PlayerControlView_bar_height = 0x129d;
        public static final int PlayerControlView_buffered_color = 0x129e;
        public static final int PlayerControlView_controller_layout_id = 0x129f;
        public static final int PlayerControlView_fastforward_increment = 0x12a0;
        public static final int PlayerControlView_played_ad_marker_color = 0x12a1;
        public static final int PlayerControlView_played_color = 0x12a2;
        public static final int PlayerControlView_repeat_toggle_modes = 0x12a3;
        public static final int PlayerControlView_rewind_increment = 0x12a4;
        public static final int PlayerControlView_scrubber_color = 0x12a5;
        public static final int PlayerControlView_scrubber_disabled_size = 0x12a6;
        public static final int PlayerControlView_scrubber_dragged_size = 0x12a7;
        public static final int PlayerControlView_scrubber_drawable = 0x12a8;
        public static final int PlayerControlView_scrubber_enabled_size = 0x12a9;
        public static final int PlayerControlView_show_shuffle_button = 0x12aa;
        public static final int PlayerControlView_show_timeout = 0x12ab;
        public static final int PlayerControlView_time_bar_min_update_interval = 0x12ac;
        public static final int PlayerControlView_touch_target_height = 0x12ad;
        public static final int PlayerControlView_unplayed_color = 0x12ae;
        /**
         * PlayerView uses 32 values, 0x12af to 0x12ce. Its fields share many suffixes with
         * PlayerControlView, but no fixed offset pairs them: ad_marker_color is 20 apart (0x129b
         * to 0x12af), while bar_height is 21 apart (0x129d to 0x12b2), because PlayerView's
         * auto_show lies between them.
         */
        public static final int PlayerView_ad_marker_color = 0x12af;
        public static final int PlayerView_ad_marker_width = 0x12b0;
        public static final int PlayerView_auto_show = 0x12b1;
        public static final int PlayerView_bar_height = 0x12b2;
        public static final int PlayerView_buffered_color = 0x12b3;
        public static final int PlayerView_controller_layout_id = 0x12b4;
        public static final int PlayerView_default_artwork = 0x12b5;
        public static final int PlayerView_fastforward_increment = 0x12b6;
        public static final int PlayerView_hide_during_ads = 0x12b7;
        public static final int PlayerView_hide_on_touch = 0x12b8;
        public static final int PlayerView_keep_content_on_player_reset = 0x12b9;
        public static final int PlayerView_played_ad_marker_color = 0x12ba;
        public static final int PlayerView_played_color = 0x12bb;
        public static final int PlayerView_player_layout_id = 0x12bc;
        public static final int PlayerView_repeat_toggle_modes = 0x12bd;
        public static final int PlayerView_resize_mode = 0x12be;
        public static final int PlayerView_rewind_increment = 0x12bf;
        public static final int PlayerView_scrubber_color = 0x12c0;
        public static final int PlayerView_scrubber_disabled_size = 0x12c1;
        public static final int PlayerView_scrubber_dragged_size = 0x12c2;
        public static final int PlayerView_scrubber_drawable = 0x12c3;
        public static final int PlayerView_scrubber_enabled_size = 0x12c4;
        public static final int PlayerView_show_buffering = 0x12c5;
        public static final int PlayerView_show_shuffle_button = 0x12c6;
        public static final int PlayerView_show_timeout = 0x12c7;
        public static final int PlayerView_shutter_background_color = 0x12c8;
        public static final int PlayerView_surface_type = 0x12c9;
        public static final int PlayerView_time_bar_min_update_interval = 0x12ca;
        public static final int PlayerView_touch_target_height = 0x12cb;
        public static final int PlayerView_unplayed_color = 0x12cc;
        public static final int PlayerView_use_artwork = 0x12cd;
        public static final int PlayerView_use_controller = 0x12ce;
        /**
         * PopupWindowBackgroundState (0x12d2) is listed ahead of PopupWindow (0x12cf–0x12d1).
         * Within PopupWindow, popupBackground (0x12cf) is listed after popupAnimationStyle
         * (0x12d0).
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 0x12d2;
        public static final int PopupWindow_android_popupAnimationStyle = 0x12d0;
        public static final int PopupWindow_android_popupBackground = 0x12cf;
        public static final int PopupWindow_overlapAnchor = 0x12d1;
        /**
         * RangeSlider_values is 0x12d3. RecycleListView follows at 0x12d4 and 0x12d5, and
         * RecyclerView at 0x12d6.
         */
        public static final int RangeSlider_values = 0x12d3;
        public static final int RecycleListView_paddingBottomNoButtons = 0x12d4;
        public static final int RecycleListView_paddingTopNoTitle = 0x12d5;
        /**
         * RecyclerView spans 0x12d6 to 0x12e1. android_orientation holds the lowest value but is
         * listed third, after clipToPadding (0x12d7) and descendantFocusability (0x12d8).
         */
        public static final int RecyclerView_android_clipToPadding = 0x12d7;
        public static final int RecyclerView_android_descendantFocusability = 0x12d8;
        public static final int RecyclerView_android_orientation = 0x12d6;
        public static final int RecyclerView_fastScrollEnabled = 0x12d9;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x12da;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x12db;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x12dc;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x12dd;
        public static final int RecyclerView_layoutManager = 0x12de;
        public static final int RecyclerView_reverseLayout = 0x12df;
        public static final int RecyclerView_spanCount = 0x12e0;
        public static final int RecyclerView_stackFromEnd = 0x12e1;
        /**
         * These four groups take one value each in turn, from 0x12e2 to 0x12e5.
         * RoundedImageView_corner_radius is 0x12e2, while R2.attr.corner_radius is 277.
         */
        public static final int RoundedImageView_corner_radius = 0x12e2;
        public static final int RoundedImageView_src = 0x12e3;
        public static final int ScrimInsetsFrameLayout_insetForeground = 0x12e4;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x12e5;
        /**
         * SearchView spans 0x12e6 to 0x12f6, 17 fields. Its android_ fields run focusable 0x12e6,
         * maxWidth 0x12e7, inputType 0x12e8, imeOptions 0x12e9, while the listing goes focusable,
         * imeOptions, inputType, maxWidth.
         */
        public static final int SearchView_android_focusable = 0x12e6;
        public static final int SearchView_android_imeOptions = 0x12e9;
        public static final int SearchView_android_inputType = 0x12e8;
        public static final int SearchView_android_maxWidth = 0x12e7;
        public static final int SearchView_closeIcon = 0x12ea;
        public static final int SearchView_commitIcon = 0x12eb;
        public static final int SearchView_defaultQueryHint = 0x12ec;
        public static final int SearchView_goIcon = 0x12ed;
        public static final int SearchView_iconifiedByDefault = 0x12ee;
        public static final int SearchView_layout = 0x12ef;
        public static final int SearchView_queryBackground = 0x12f0;
        public static final int SearchView_queryHint = 0x12f1;
        public static final int SearchView_searchHintIcon = 0x12f2;
        public static final int SearchView_searchIcon = 0x12f3;
        public static final int SearchView_submitBackground = 0x12f4;
        public static final int SearchView_suggestionRowLayout = 0x12f5;
        public static final int SearchView_voiceIcon = 0x12f6;
        /**
         * ShapeAppearance holds ten fields, 0x12f7 to 0x1300, in listing order. The value crosses
         * from 0x12ff to 0x1300 at cornerSizeTopRight, which is 4864.
         */
        public static final int ShapeAppearance_cornerFamily = 0x12f7;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 0x12f8;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 0x12f9;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 0x12fa;
        public static final int ShapeAppearance_cornerFamilyTopRight = 0x12fb;
        public static final int ShapeAppearance_cornerSize = 0x12fc;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 0x12fd;
        public static final int ShapeAppearance_cornerSizeBottomRight = 0x12fe;
        public static final int ShapeAppearance_cornerSizeTopLeft = 0x12ff;
        public static final int ShapeAppearance_cornerSizeTopRight = 0x1300;
        /**
         * ShapeableImageView holds 0x1301 to 0x1304. Its strokeColor and strokeWidth differ from
         * MaterialButton's (0x1226, 0x1227) and MaterialCardView's (0x1246, 0x1247).
         */
        public static final int ShapeableImageView_shapeAppearance = 0x1301;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 0x1302;
        public static final int ShapeableImageView_strokeColor = 0x1303;
        public static final int ShapeableImageView_strokeWidth = 0x1304;
        /**
         * Slider uses 19 values, 0x1305 to 0x1317. android_value (0x1306) comes before
         * android_stepSize (0x1307) by value but after it in the listing.
         */
        public static final int Slider_android_enabled = 0x1305;
        public static final int Slider_android_stepSize = 0x1307;
        public static final int Slider_android_value = 0x1306;
        public static final int Slider_android_valueFrom = 0x1308;
        public static final int Slider_android_valueTo = 0x1309;
        public static final int Slider_haloColor = 0x130a;
        public static final int Slider_haloRadius = 0x130b;
        public static final int Slider_labelBehavior = 0x130c;
        public static final int Slider_labelStyle = 0x130d;
        public static final int Slider_thumbColor = 0x130e;
        public static final int Slider_thumbElevation = 0x130f;
        public static final int Slider_thumbRadius = 0x1310;
        public static final int Slider_tickColor = 0x1311;
        public static final int Slider_tickColorActive = 0x1312;
        public static final int Slider_tickColorInactive = 0x1313;
        public static final int Slider_trackColor = 0x1314;
        public static final int Slider_trackColorActive = 0x1315;
        public static final int Slider_trackColorInactive = 0x1316;
        public static final int Slider_trackHeight = 0x1317;
        /**
         * SlidingMenu holds 14 fields, 0x1318 to 0x1325. The last one, viewBehind, is 0x1325 =
         * 4901, the final hex value.
         */
        public static final int SlidingMenu_behindOffset = 0x1318;
        public static final int SlidingMenu_behindScrollScale = 0x1319;
        public static final int SlidingMenu_behindWidth = 0x131a;
        public static final int SlidingMenu_fadeDegree = 0x131b;
        public static final int SlidingMenu_fadeEnabled = 0x131c;
        public static final int SlidingMenu_mode = 0x131d;
        public static final int SlidingMenu_selectorDrawable = 0x131e;
        public static final int SlidingMenu_selectorEnabled = 0x131f;
        public static final int SlidingMenu_shadowDrawable = 0x1320;
        public static final int SlidingMenu_shadowWidth = 0x1321;
        public static final int SlidingMenu_touchModeAbove = 0x1322;
        public static final int SlidingMenu_touchModeBehind = 0x1323;
        public static final int SlidingMenu_viewAbove = 0x1324;
        public static final int SlidingMenu_viewBehind = 0x1325;

        /**
         * The literals return to decimal and count on from the hex run: 4902 is 0x1326, one above
         * SlidingMenu_viewBehind. SnackbarLayout takes 4905 to 4912 and is listed before Snackbar,
         * which holds the lower 4902 to 4904.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 4906;
        /**
         * android_maxWidth (4905) is the lowest SnackbarLayout value, but it is listed second
         * after actionTextColorAlpha (4906).
         */
        public static final int SnackbarLayout_android_maxWidth = 4905;
        public static final int SnackbarLayout_animationMode = 4907;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 4908;
        public static final int SnackbarLayout_backgroundTint = 4909;
        public static final int SnackbarLayout_backgroundTintMode = 4910;
        public static final int SnackbarLayout_elevation = 4911;
        public static final int SnackbarLayout_maxActionInlineWidth = 4912;
        /**
         * Snackbar's three style fields, 4902 to 4904, are numerically the first of the decimal
         * run that resumes after the hex block.
         */
        public static final int Snackbar_snackbarButtonStyle = 4902;
        public static final int Snackbar_snackbarStyle = 4903;
        public static final int Snackbar_snackbarTextViewStyle = 4904;
        /**
         * Spinner spans 4913 to 4917 in the value order entries, popupBackground, prompt,
         * dropDownWidth, popupTheme. dropDownWidth is listed first but holds 4916.
         */
        public static final int Spinner_android_dropDownWidth = 4916;
        public static final int Spinner_android_entries = 4913;
        public static final int Spinner_android_popupBackground = 4914;
        public static final int Spinner_android_prompt = 4915;
        public static final int Spinner_popupTheme = 4917;
        /**
         * StateListDrawableItem_android_drawable is 4924. It is listed before the six
         * StateListDrawable fields, which hold the lower 4918 to 4923.
         */
        public static final int StateListDrawableItem_android_drawable = 4924;
        /**
         * The six StateListDrawable fields have the same suffixes, in the same value order, as
         * AnimatedStateListDrawableCompat. Each one is the matching value there plus 915:
         * constantSize 4006 + 915 = 4921, dither 4003 + 915 = 4918.
         */
        public static final int StateListDrawable_android_constantSize = 4921;
        public static final int StateListDrawable_android_enterFadeDuration = 4922;
        public static final int StateListDrawable_android_exitFadeDuration = 4923;
        public static final int StateListDrawable_android_variablePadding = 4920;
        public static final int StateListDrawable_android_visible = 4919;
        /**
         * android_dither holds the lowest StateListDrawable value, 4918, yet it is the last line
         * of the group.
         */
        public static final int StateListDrawable_android_dither = 4918;
        /**
         * SwitchCompat spans 4925 to 4938. android_textOn (4925) is below android_textOff (4926),
         * though textOff is listed first.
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
        /**
         * SwitchMaterial_useMaterialThemeColors is 4939. The same suffix is 0x1249 (4681) under
         * MaterialCheckBox and 0x124b (4683) under MaterialRadioButton.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 4939;
        /**
         * TTSMenu spans 4940 to 4944. R2.attr has enableBack to enableSend at 337 to 341 in the
         * same order, so each TTSMenu value is its attr counterpart plus 4603, for example 4940 −
         * 337 = 4603.
         */
        public static final int TTSMenu_enableBack = 4940;
        public static final int TTSMenu_enableCancel = 4941;
        public static final int TTSMenu_enableDelete = 4942;
        public static final int TTSMenu_enableEdit = 4943;
        public static final int TTSMenu_enableSend = 4944;
        /**
         * TabItem holds 4945 to 4947, in the order icon, layout, text.
         */
        public static final int TabItem_android_icon = 4945;
        public static final int TabItem_android_layout = 4946;
        public static final int TabItem_android_text = 4947;
        /**
         * TabLayout uses 27 consecutive values, 4948 to 4974, in listing order.
         */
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
         * TextAppearance holds 16 values, 4975 to 4990. They run textSize 4975, typeface 4976,
         * textStyle 4977, then the color and shadow fields, then fontFamily 4985 and
         * textFontWeight 4986. The listing is alphabetical, so android_fontFamily is listed first
         * but holds 4985.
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
        /**
         * TextInputEditText_textInputLayoutFocusedRectEnabled is 4991, a single-field group placed
         * just before TextInputLayout.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 4991;
        /**
         * TextInputLayout uses 62 values, 4992 to 5053 (5053 − 4992 + 1 = 62).
         * android_textColorHint (4993) is below android_hint (4994), though hint is listed first.
         * The rest rise with the listing.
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
        /**
         * ThemeEnforcement holds 5054 to 5056.
         */
        public static final int ThemeEnforcement_android_textAppearance = 5054;
        public static final int ThemeEnforcement_enforceMaterialTheme = 5055;
        public static final int ThemeEnforcement_enforceTextAppearance = 5056;
        /**
         * Toolbar uses 30 values, 5057 to 5086, in listing order. Its six contentInset fields,
         * 5062 to 5067, mirror ActionBar's 3959 to 3964 at a fixed offset of 1103.
         */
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
         * Tooltip spans 5087 to 5093 in the value order textAppearance, padding, layout_margin,
         * minWidth, minHeight, text, backgroundTint. android_textAppearance is the lowest value
         * but the last android_ line.
         */
        public static final int Tooltip_android_layout_margin = 5089;
        public static final int Tooltip_android_minHeight = 5091;
        public static final int Tooltip_android_minWidth = 5090;
        public static final int Tooltip_android_padding = 5088;
        public static final int Tooltip_android_text = 5092;
        public static final int Tooltip_android_textAppearance = 5087;
        public static final int Tooltip_backgroundTint = 5093;
        /**
         * TriangleIndicator holds 5094 to 5096. R2.attr.indicator_color is 438, a different number
         * from TriangleIndicator_indicator_color here.
         */
        public static final int TriangleIndicator_indicator_color = 5094;
        public static final int TriangleIndicator_indicator_middle_x = 5095;
        public static final int TriangleIndicator_indicator_width = 5096;
        /**
         * ViewBackgroundHelper (5102–5104), ViewPager2 (5105) and ViewStubCompat (5106–5108) are
         * listed before View, which holds the lower 5097 to 5101. Read down the listing, the
         * values fall from 5108 back to 5098.
         */
        public static final int ViewBackgroundHelper_android_background = 5102;
        public static final int ViewBackgroundHelper_backgroundTint = 5103;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5104;
        public static final int ViewPager2_android_orientation = 5105;
        /**
         * ViewStubCompat_android_layout (5107) is below android_inflatedId (5108), though
         * inflatedId is listed first.
         */
        public static final int ViewStubCompat_android_id = 5106;
        public static final int ViewStubCompat_android_inflatedId = 5108;
        public static final int ViewStubCompat_android_layout = 5107;
        /**
         * The five View fields take 5097 to 5101. android_theme (5097) is the lowest and
         * android_focusable (5098) the next, the reverse of their listing order.
         */
        public static final int View_android_focusable = 5098;
        public static final int View_android_theme = 5097;
        public static final int View_paddingEnd = 5099;
        public static final int View_paddingStart = 5100;
        public static final int View_theme = 5101;
        /**
         * WheelHorizontalView and WheelVerticalView take 5109 and 5110, one field each.
         */
        public static final int WheelHorizontalView_selectionDividerWidth = 5109;
        public static final int WheelVerticalView_selectionDividerHeight = 5110;
        /**
         * The groups with lowercase names, device and energyBar, come last in both listing and
         * value, at 5111 to 5120. device_device_name is 5113, while R2.attr.device_name is 308.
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
        /**
         * energyBar_bar_width is 5120, the largest value among the shown fields. R2.attr.bar_width
         * is 121.
         */
        public static final int energyBar_bar_width = 5120;
    }

    /**
     * Holds 196 fields. 3211 to 3328 cover 98 names, and 3849 to 3946 cover 98 more. The values
     * rise with the listing, with two exceptions noted below. The block ends one below the first
     * styleable value, 3947.
     */
    public static final class style {
        /**
         * AlertDialog_AppCompat is 3211, one above string's last value, xpopup_save at 3210. The
         * string and style blocks therefore meet with no gap.
         */
        public static final int AlertDialog_AppCompat = 3211;
        public static final int AlertDialog_AppCompat_Light = 3212;
        /**
         * AndroidThemeColorAccentYellow (3213) sits between AlertDialog_AppCompat_Light (3212) and
         * Animation_AppCompat_Dialog (3214). Ordering by value and by listing agree here.
         */
        public static final int AndroidThemeColorAccentYellow = 3213;
        public static final int Animation_AppCompat_Dialog = 3214;
        public static final int Animation_AppCompat_DropDownUp = 3215;
        public static final int Animation_AppCompat_Tooltip = 3216;
        public static final int Animation_Design_BottomSheetDialog = 3217;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 3218;
        /**
         * AnimationActivity (3219) follows every Animation_ name and comes before AppTheme (3220).
         * Both listing and values keep that order.
         */
        public static final int AnimationActivity = 3219;
        public static final int AppTheme = 3220;
        /**
         * The Base_ names start at 3221 and run through 3328 in this block. Each dotted segment
         * appears as an underscore-separated part of the name.
         */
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
        /**
         * The Base_TextAppearance_AppCompat names use 45 consecutive values, 3232 to 3276, in
         * listing order. Base_TextAppearance_MaterialComponents follows at 3277.
         */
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
        /**
         * The Base_Theme_AppCompat names start at 3284.
         * Base_Theme_AppCompat_Light_Dialog_FixedSize is 3295.
         */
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
         * Base_Theme_AppCompat_Light_DialogWhenLarge is 3297. No shown style field holds 3296, so
         * value arithmetic across these two lines would be off by one.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3297;
        /**
         * The values jump from 3297 to 3317 at Base_ThemeOverlay_AppCompat. The Base_ThemeOverlay
         * names then run without gaps to 3328.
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
        /**
         * Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog is 3328, the top of the first
         * style run. The next style value used is 3849.
         */
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 3328;
		/**
		 * The second style run starts at 3849. It is written with tabs and no spaces around the
		 * equals sign, but it declares the same kind of public static final int field as the lines
		 * above. It then climbs by one per field to 3946.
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
		 * Widget_MaterialComponents_MaterialCalendar_DayTextView (3882) is listed before
		 * Day_Invalid (3879), Day_Selected (3880) and Day_Today (3881). This is one of the places
		 * where listing order and value order differ.
		 */
		public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=3882;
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
		/**
		 * NavigationView (3895) and the PopupMenu names (3896–3899) run in listing order. The
		 * PopupMenu variants are consecutive numbers.
		 */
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
		/**
		 * The eight TextInputLayout style names use 3912 to 3919. The Dense variants sit right
		 * after their base box style, so FilledBox is 3912 and FilledBox_Dense is 3913.
		 */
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
		/**
		 * Widget_Support_CoordinatorLayout is 3926, the last Widget_ name, one above
		 * Widget_MaterialComponents_Tooltip at 3925.
		 */
		public static final int Widget_Support_CoordinatorLayout=3926;
		/**
		 * _XPopup_TransparentDialog (3927) starts with an underscore, which is a legal Java
		 * identifier because it is more than the single underscore the language reserves. It falls
		 * between the capitalized Widget_ names and the lowercase names, in both listing and
		 * value.
		 */
		public static final int _XPopup_TransparentDialog=3927;
		/**
		 * The lowercase style names take 3928 to 3946, in listing order. The two btn_ names are
		 * 3928 and 3929.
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
		 * text_device_control_style is 3946, the last style value. The styleable numbering begins
		 * at 3947.
		 */
		public static final int text_device_control_style=3946;
    }

    /**
     * Holds 277 fields, 2934 to 3210, with no gaps; 3210 − 2934 + 1 = 277, which matches the line
     * count. The values rise in listing order, so a name's rank in the listing gives its value: a
     * name's value is 2934 plus the count of names listed before it.
     */
    public static final class string {
		/**
		 * The abc_ names take 27 values, 2934 to 2960. already_download_book follows at 2961.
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
		/**
		 * already_download_book (2961) is one entry in the book-download group.
		 * check_download_book is 2980 and start_download_book is 3174, so these related names are
		 * spread across the range.
		 */
		public static final int already_download_book=2961;
		public static final int app_name=2962;
		public static final int appbar_scrolling_view_behavior=2963;
		public static final int battery_setting=2964;
		public static final int bottom_sheet_behavior=2965;
		/**
		 * The butn_ names take nine values, 2966 to 2974. button_ok (2975) follows them and is a
		 * different prefix.
		 */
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
		/**
		 * The empty_ names run 3000 to 3003. login_check_phone_empty (3067) and
		 * login_check_pwd_empty (3068) are separate fields elsewhere in the block.
		 */
		public static final int empty_newpassword=3000;
		public static final int empty_oldpassword=3001;
		public static final int empty_same_pwd=3002;
		public static final int empty_vcode=3003;
		public static final int error_icon_content_description=3004;
		public static final int error_no_select_device=3005;
		/**
		 * The exo_ strings take 38 values, 3006 to 3043. exposed_dropdown_menu_content_description
		 * comes after them at 3044.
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
		public static final int loaded_all2=3064;
		public static final int loading=3065;
		public static final int loading_more=3066;
		/**
		 * The six login_ names take 3067 to 3072. login_success is 3072 and register_success is
		 * 3163.
		 */
		public static final int login_check_phone_empty=3067;
		public static final int login_check_pwd_empty=3068;
		public static final int login_check_vcode_empty=3069;
		public static final int login_failed=3070;
		public static final int login_forward_to_register_msg=3071;
		public static final int login_success=3072;
		/**
		 * logoff and its ten logoff_ variants use 3073 to 3083. logout_content (3084) comes after
		 * them.
		 */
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
		/**
		 * master_config_fail_dialog_ takes seven values: btn1 3086, btn2 3087, tips1 to tips4 3088
		 * to 3091, title 3092. The digit suffixes are part of the names.
		 */
		public static final int master_config_fail_dialog_btn1=3086;
		public static final int master_config_fail_dialog_btn2=3087;
		public static final int master_config_fail_dialog_tips1=3088;
		public static final int master_config_fail_dialog_tips2=3089;
		public static final int master_config_fail_dialog_tips3=3090;
		public static final int master_config_fail_dialog_tips4=3091;
		public static final int master_config_fail_dialog_title=3092;
		/**
		 * master_info is 3093 and master_name is 3096. R2.id.master_name is 2363, so the string
		 * and the view id with this name are different numbers.
		 */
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
		 * The mtrl_ strings take 35 values, 3102 to 3136. The mtrl_picker_ names start at 3106.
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
		/**
		 * password (3150) and password_toggle_content_description (3151) are strings.
		 * R2.id.password_toggle is a separate field, 2433.
		 */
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
		/**
		 * user_secure here is 3204. R2.id.user_secure is 2670; each lookup must use the right
		 * group.
		 */
		public static final int user_secure=3204;
		public static final int volume_setting=3205;
		public static final int wifi_error=3206;
		public static final int wifi_name=3207;
		/**
		 * The three xpopup_ strings, 3208 to 3210, end the block. 3210 is one below style's first
		 * value, 3211.
		 */
		public static final int xpopup_cancel=3208;
		public static final int xpopup_ok=3209;
		public static final int xpopup_save=3210;
    }

    /**
     * Holds 31 fields, 1551 to 1581, one per value with blank lines between them. The block starts
     * one above dimen's last value, 1550, so dimen and drawable meet with no gap.
     */
    public static final class drawable {

    /**
     * _xpopup_shadow is 1551. The leading underscore is legal in a Java name longer than one
     * character, and it places this field before the abc_ names.
     */
    public static final int _xpopup_shadow=1551;

    /**
     * The abc_ drawables start at 1552 and run to 1581 in listing order, one per value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=1552;

    public static final int abc_action_bar_item_background_material=1553;

    public static final int abc_btn_borderless_material=1554;

    public static final int abc_btn_check_material=1555;

    public static final int abc_btn_check_material_anim=1556;

    /**
     * abc_btn_check_to_on_mtrl_000 (1557) and _015 (1558) are two separate fields whose names
     * differ only in their digit suffix. The radio pair follows at 1563 and 1564.
     */
    public static final int abc_btn_check_to_on_mtrl_000=1557;

    public static final int abc_btn_check_to_on_mtrl_015=1558;

    public static final int abc_btn_colored_material=1559;

    public static final int abc_btn_default_mtrl_shape=1560;

    public static final int abc_btn_radio_material=1561;

    public static final int abc_btn_radio_material_anim=1562;

    public static final int abc_btn_radio_to_on_mtrl_000=1563;

    public static final int abc_btn_radio_to_on_mtrl_015=1564;

    /**
     * The two switch fields, abc_btn_switch_to_on_mtrl_00001 (1565) and _00012 (1566), follow the
     * same pattern with five-digit suffixes.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001=1565;

    public static final int abc_btn_switch_to_on_mtrl_00012=1566;

    public static final int abc_cab_background_internal_bg=1567;

    public static final int abc_cab_background_top_material=1568;

    public static final int abc_cab_background_top_mtrl_alpha=1569;

    public static final int abc_control_background_material=1570;

    public static final int abc_dialog_material_background=1571;

    public static final int abc_edit_text_material=1572;

    public static final int abc_ic_ab_back_material=1573;

    public static final int abc_ic_arrow_drop_right_black_24dp=1574;

    public static final int abc_ic_clear_material=1575;

    public static final int abc_ic_commit_search_api_mtrl_alpha=1576;

    public static final int abc_ic_go_search_api_material=1577;

    public static final int abc_ic_menu_copy_mtrl_am_alpha=1578;

    public static final int abc_ic_menu_cut_mtrl_alpha=1579;

    public static final int abc_ic_menu_overflow_material=1580;

    /**
     * abc_ic_menu_paste_mtrl_am_alpha is 1581, the largest drawable value.
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha=1581;
    }

    /**
     * Holds 478 fields, 2214 to 2691, with no gaps in value; 2691 − 2214 + 1 = 478, which matches
     * the number of fields. The values rise in listing order, one field per value, separated by
     * blank lines.
     */
    public static final class id {

    /**
     * The exo_ ids shown run 2214 to 2227 and end at exo_vr. expand_activities_button follows at
     * 2228.
     */
    public static final int exo_overlay=2214;

    public static final int exo_pause=2215;

    public static final int exo_play=2216;

    public static final int exo_position=2217;

    public static final int exo_prev=2218;

    public static final int exo_progress=2219;

    public static final int exo_progress_placeholder=2220;

    public static final int exo_repeat_toggle=2221;

    public static final int exo_rew=2222;

    public static final int exo_shuffle=2223;

    public static final int exo_shutter=2224;

    public static final int exo_subtitles=2225;

    public static final int exo_track_selection_view=2226;

    public static final int exo_vr=2227;

    public static final int expand_activities_button=2228;

    public static final int expanded_menu=2229;

    public static final int fade=2230;

    public static final int fill=2231;

    public static final int fill_horizontal=2232;

    public static final int fill_vertical=2233;

    public static final int filled=2234;

    public static final int first_handle_icon=2235;

    public static final int fit=2236;

    public static final int fitToContents=2237;

    public static final int fixed=2238;

    public static final int fixed_height=2239;

    public static final int fixed_width=2240;

    public static final int fl_center=2241;

    public static final int fl_header=2242;

    public static final int fl_list=2243;

    public static final int floating=2244;

    public static final int follow_title=2245;

    public static final int foot_content=2246;

    public static final int forever=2247;

    public static final int fullPopupContainer=2248;

    public static final int fullscreen=2249;

    public static final int ghost_view=2250;

    public static final int ghost_view_holder=2251;

    public static final int glide_custom_view_target_tag=2252;

    public static final int gone=2253;

    public static final int group_divider=2254;

    public static final int groups=2255;

    public static final int hideable=2256;

    public static final int home=2257;

    public static final int homeAsUp=2258;

    public static final int horizontal=2259;

    public static final int icon=2260;

    public static final int icon_grid=2261;

    public static final int icon_group=2262;

    public static final int icon_louder=2263;

    public static final int icon_lower=2264;

    public static final int icon_skip=2265;

    public static final int icon_skip_net=2266;

    public static final int ifRoom=2267;

    public static final int im_dot=2268;

    public static final int image=2269;

    public static final int imageView=2270;

    public static final int info=2271;

    public static final int input_handle_icon=2272;

    public static final int input_name=2273;

    public static final int input_vcode=2274;

    public static final int invisible=2275;

    public static final int italic=2276;

    public static final int item_touch_helper_previous_elevation=2277;

    /**
     * ivBack (2278) and iv_back (2280) are two distinct ids whose names differ only in case and an
     * underscore. A typo between them compiles and silently selects the other number.
     */
    public static final int ivBack=2278;

    public static final int iv_avatar=2279;

    public static final int iv_back=2280;

    public static final int iv_book_figure=2281;

    public static final int iv_book_status=2282;

    public static final int iv_book_thumb=2283;

    public static final int iv_boy=2284;

    public static final int iv_buy=2285;

    public static final int iv_cover=2286;

    public static final int iv_device_icon=2287;

    public static final int iv_device_status=2288;

    public static final int iv_fav=2289;

    public static final int iv_figure=2290;

    public static final int iv_girl=2291;

    public static final int iv_his_more_book=2292;

    public static final int iv_his_more_follow=2293;

    public static final int iv_history=2294;

    public static final int iv_icon=2295;

    public static final int iv_image=2296;

    public static final int iv_left=2297;

    public static final int iv_mark=2298;

    public static final int iv_more_book=2299;

    public static final int iv_more_device=2300;

    public static final int iv_more_follow=2301;

    public static final int iv_power=2302;

    public static final int iv_resource=2303;

    public static final int iv_right=2304;

    public static final int iv_status=2305;

    public static final int iv_step=2306;

    public static final int iv_today=2307;

    public static final int iv_wifi_status=2308;

    public static final int labeled=2309;

    public static final int largeLabel=2310;

    public static final int layout=2311;

    public static final int layout_bottom=2312;

    public static final int layout_header=2313;

    public static final int layout_master_info=2314;

    public static final int layout_master_name=2315;

    public static final int layout_master_unbind=2316;

    public static final int layout_master_update=2317;

    public static final int layout_net_config=2318;

    public static final int layout_top=2319;

    public static final int layout_wifis=2320;

    public static final int left=2321;

    public static final int line=2322;

    public static final int line1=2323;

    public static final int line3=2324;

    public static final int line_chart=2325;

    public static final int listMode=2326;

    public static final int list_item=2327;

    public static final int ll_about=2328;

    public static final int ll_add_book=2329;

    public static final int ll_container=2330;

    public static final int ll_content=2331;

    public static final int ll_device_setting=2332;

    public static final int ll_edit_mode=2333;

    public static final int ll_follow_read=2334;

    public static final int ll_his_follow_read=2335;

    public static final int ll_history_tab=2336;

    public static final int ll_item=2337;

    public static final int ll_network=2338;

    public static final int ll_no_report=2339;

    public static final int ll_privacy=2340;

    public static final int ll_progress=2341;

    public static final int ll_root_container=2342;

    public static final int ll_search_result=2343;

    public static final int ll_searching=2344;

    public static final int ll_size_warning=2345;

    public static final int ll_today_tab=2346;

    public static final int ll_top=2347;

    public static final int ll_user_guide=2348;

    public static final int ll_version=2349;

    public static final int ll_volume=2350;

    public static final int load_more_load_end_view=2351;

    public static final int load_more_load_fail_view=2352;

    public static final int load_more_loading_view=2353;

    /**
     * id loading is 2354, while R2.string.loading is 3065. The same simple name in two groups
     * stands for two unrelated values.
     */
    public static final int loading=2354;

    public static final int loading_bg=2355;

    public static final int loading_progress=2356;

    public static final int loading_text=2357;

    /**
     * loop_view_pager (2358) and loop_viewpager (2359) are separate ids, one apart, whose names
     * differ by a single underscore.
     */
    public static final int loop_view_pager=2358;

    public static final int loop_viewpager=2359;

    public static final int lv_info=2360;

    public static final int margin=2361;

    public static final int masked=2362;

    /**
     * id master_name is 2363. The string of the same name is 3096.
     */
    public static final int master_name=2363;

    public static final int master_update_text=2364;

    public static final int master_version=2365;

    public static final int master_wifi=2366;

    public static final int media_actions=2367;

    public static final int message=2368;

    public static final int message_four=2369;

    public static final int message_three=2370;

    public static final int middle=2371;

    public static final int mini=2372;

    public static final int month_grid=2373;

    public static final int month_navigation_bar=2374;

    public static final int month_navigation_fragment_toggle=2375;

    public static final int month_navigation_next=2376;

    public static final int month_navigation_previous=2377;

    public static final int month_title=2378;

    public static final int mtrl_calendar_day_selector_frame=2379;

    public static final int mtrl_calendar_days_of_week=2380;

    public static final int mtrl_calendar_frame=2381;

    public static final int mtrl_calendar_main_pane=2382;

    public static final int mtrl_calendar_months=2383;

    public static final int mtrl_calendar_selection_frame=2384;

    public static final int mtrl_calendar_text_input_frame=2385;

    public static final int mtrl_calendar_year_selector_frame=2386;

    public static final int mtrl_card_checked_layer_id=2387;

    public static final int mtrl_child_content_container=2388;

    public static final int mtrl_internal_children_alpha_tag=2389;

    public static final int mtrl_motion_snapshot_view=2390;

    public static final int mtrl_picker_fullscreen=2391;

    public static final int mtrl_picker_header=2392;

    public static final int mtrl_picker_header_selection_text=2393;

    public static final int mtrl_picker_header_title_and_selection=2394;

    public static final int mtrl_picker_header_toggle=2395;

    public static final int mtrl_picker_text_input_date=2396;

    public static final int mtrl_picker_text_input_range_end=2397;

    public static final int mtrl_picker_text_input_range_start=2398;

    public static final int mtrl_picker_title_text=2399;

    public static final int multiply=2400;

    public static final int name=2401;

    public static final int navigation_header_container=2402;

    public static final int never=2403;

    public static final int new_password=2404;

    public static final int next_iv=2405;

    public static final int noScroll=2406;

    public static final int none=2407;

    public static final int normal=2408;

    public static final int notification_background=2409;

    public static final int notification_main_column=2410;

    public static final int notification_main_column_container=2411;

    /**
     * id number is 2412, while R2.attr.number is 608. numberDecimal, numberPassword and
     * numberSigned follow at 2413 to 2415.
     */
    public static final int number=2412;

    public static final int numberDecimal=2413;

    public static final int numberPassword=2414;

    public static final int numberSigned=2415;

    public static final int off=2416;

    public static final int old_pwd=2417;

    public static final int on=2418;

    public static final int onAttachStateChangeListener=2419;

    public static final int onDateChanged=2420;

    public static final int one=2421;

    public static final int open_bluetooth=2422;

    public static final int option_checker=2423;

    public static final int option_list_view=2424;

    public static final int option_text=2425;

    public static final int outline=2426;

    public static final int packed=2427;

    public static final int pager=2428;

    public static final int parallax=2429;

    public static final int parent=2430;

    public static final int parentPanel=2431;

    public static final int parent_matrix=2432;

    public static final int password_toggle=2433;

    public static final int peekHeight=2434;

    public static final int percent=2435;

    public static final int pgr_picbook_list=2436;

    public static final int phone=2437;

    public static final int photoViewContainer=2438;

    public static final int pin=2439;

    public static final int placeholderView=2440;

    public static final int play_status_iv=2441;

    public static final int previous_iv=2442;

    public static final int progress=2443;

    public static final int progressView=2444;

    public static final int progress_circular=2445;

    public static final int progress_horizontal=2446;

    public static final int pwd=2447;

    public static final int quit=2448;

    public static final int radio=2449;

    public static final int read_cnt=2450;

    public static final int read_title=2451;

    /**
     * recycle_view (2452) and recyclerView (2453) are adjacent, distinct ids with similar names.
     */
    public static final int recycle_view=2452;

    public static final int recyclerView=2453;

    public static final int reg_title=2454;

    public static final int relative_top=2455;

    public static final int right=2456;

    public static final int right_icon=2457;

    public static final int right_side=2458;

    public static final int rl_baby_center=2459;

    public static final int rl_content=2460;

    public static final int rl_line=2461;

    public static final int rl_root=2462;

    public static final int root_contenter=2463;

    public static final int root_view=2464;

    public static final int rounded=2465;

    public static final int row_index_key=2466;

    /**
     * rvPicBookList (2467) and rv_picbook_list (2472) are separate ids that differ in letter case
     * and underscores. Choosing between them by hand needs care, because both compile.
     */
    public static final int rvPicBookList=2467;

    public static final int rv_device_list=2468;

    public static final int rv_follow_read=2469;

    public static final int rv_his_booklist=2470;

    public static final int rv_his_follow_read=2471;

    public static final int rv_picbook_list=2472;

    public static final int rv_searched_devices=2473;

    public static final int rv_today_booklist=2474;

    public static final int save_non_transition_alpha=2475;

    public static final int save_overlay_view=2476;

    public static final int sb_music=2477;

    public static final int scale=2478;

    public static final int screen=2479;

    public static final int scroll=2480;

    public static final int scrollIndicatorDown=2481;

    public static final int scrollIndicatorUp=2482;

    public static final int scrollView=2483;

    public static final int scrollable=2484;

    public static final int search_badge=2485;

    public static final int search_bar=2486;

    public static final int search_button=2487;

    public static final int search_close_btn=2488;

    public static final int search_edit_frame=2489;

    public static final int search_go_btn=2490;

    public static final int search_mag_icon=2491;

    public static final int search_plate=2492;

    public static final int search_src_text=2493;

    public static final int search_voice_btn=2494;

    public static final int select_dialog_listview=2495;

    public static final int selected=2496;

    public static final int setting_list=2497;

    public static final int shortcut=2498;

    public static final int showCustom=2499;

    public static final int showHome=2500;

    public static final int showTitle=2501;

    public static final int show_panel_iv=2502;

    public static final int skipCollapsed=2503;

    public static final int slide=2504;

    public static final int smallLabel=2505;

    public static final int snackbar_action=2506;

    public static final int snackbar_text=2507;

    public static final int snap=2508;

    public static final int snapMargins=2509;

    public static final int song_name_tv=2510;

    public static final int spacer=2511;

    public static final int spherical_view=2512;

    public static final int spilt=2513;

    public static final int split_action_bar=2514;

    public static final int spread=2515;

    public static final int spread_inside=2516;

    public static final int src_atop=2517;

    public static final int src_in=2518;

    public static final int src_over=2519;

    public static final int standard=2520;

    public static final int start=2521;

    public static final int start_day=2522;

    public static final int start_month=2523;

    public static final int start_year=2524;

    public static final int status_bar_latest_event_content=2525;

    public static final int stretch=2526;

    public static final int study_cnt=2527;

    public static final int study_during=2528;

    public static final int study_fragment_icon=2529;

    public static final int study_fragment_title=2530;

    public static final int study_title=2531;

    public static final int submenuarrow=2532;

    public static final int submit_area=2533;

    public static final int surface_container=2534;

    public static final int surface_view=2535;

    public static final int swipe_layout=2536;

    public static final int swipe_layout_home_centers=2537;

    public static final int tabMode=2538;

    public static final int tab_view_layout=2539;

    public static final int tag_accessibility_actions=2540;

    public static final int tag_accessibility_clickable_spans=2541;

    public static final int tag_accessibility_heading=2542;

    public static final int tag_accessibility_pane_title=2543;

    public static final int tag_first=2544;

    public static final int tag_height=2545;

    public static final int tag_screen_reader_focusable=2546;

    public static final int tag_transition_group=2547;

    public static final int tag_unhandled_key_event_manager=2548;

    public static final int tag_unhandled_key_listeners=2549;

    public static final int test_checkbox_android_button_tint=2550;

    public static final int test_checkbox_app_button_tint=2551;

    public static final int test_radiobutton_android_button_tint=2552;

    public static final int test_radiobutton_app_button_tint=2553;

    /**
     * text (2554) and text2 (2555) are distinct ids. The text-prefixed input-type names that
     * follow run in listing order up to textWebPassword at 2582.
     */
    public static final int text=2554;

    public static final int text2=2555;

    public static final int textAutoComplete=2556;

    public static final int textAutoCorrect=2557;

    public static final int textCapCharacters=2558;

    public static final int textCapSentences=2559;

    public static final int textCapWords=2560;

    public static final int textEmailAddress=2561;

    public static final int textEmailSubject=2562;

    public static final int textEnd=2563;

    public static final int textFilter=2564;

    public static final int textImeMultiLine=2565;

    public static final int textLongMessage=2566;

    public static final int textMultiLine=2567;

    public static final int textNoSuggestions=2568;

    public static final int textPassword=2569;

    public static final int textPersonName=2570;

    public static final int textPhonetic=2571;

    public static final int textPostalAddress=2572;

    public static final int textShortMessage=2573;

    public static final int textSpacerNoButtons=2574;

    public static final int textSpacerNoTitle=2575;

    public static final int textStart=2576;

    public static final int textUri=2577;

    public static final int textVisiblePassword=2578;

    public static final int textWatcher=2579;

    public static final int textWebEditText=2580;

    public static final int textWebEmailAddress=2581;

    public static final int textWebPassword=2582;

    public static final int text_confirm=2583;

    public static final int text_content=2584;

    public static final int text_input_end_icon=2585;

    public static final int text_input_start_icon=2586;

    public static final int text_send=2587;

    public static final int text_tip=2588;

    public static final int text_title=2589;

    public static final int textinput_counter=2590;

    public static final int textinput_error=2591;

    public static final int textinput_helper_text=2592;

    public static final int textinput_placeholder=2593;

    public static final int textinput_prefix_text=2594;

    public static final int textinput_suffix_text=2595;

    public static final int texture_view=2596;

    public static final int thumb=2597;

    public static final int time=2598;

    public static final int title=2599;

    public static final int titleDividerNoCustom=2600;

    public static final int title_template=2601;

    public static final int top=2602;

    public static final int topPanel=2603;

    public static final int total=2604;

    public static final int touch_outside=2605;

    public static final int transition_current_scene=2606;

    public static final int transition_layout_save=2607;

    public static final int transition_position=2608;

    public static final int transition_scene_layoutid_cache=2609;

    public static final int transition_transform=2610;

    public static final int tvBookDesc=2611;

    public static final int tvCount=2612;

    public static final int tvDate=2613;

    public static final int tvScore=2614;

    public static final int tvTotalCickCount=2615;

    public static final int tvTotalStudyTime=2616;

    public static final int tvWordName=2617;

    public static final int tv_all=2618;

    public static final int tv_app_version=2619;

    public static final int tv_author=2620;

    public static final int tv_birthday=2621;

    public static final int tv_book_name=2622;

    public static final int tv_cancel=2623;

    public static final int tv_click_cnt=2624;

    public static final int tv_confirm=2625;

    public static final int tv_content=2626;

    public static final int tv_current=2627;

    public static final int tv_desc=2628;

    public static final int tv_device_name=2629;

    public static final int tv_duration=2630;

    public static final int tv_edit=2631;

    public static final int tv_follow_cnt=2632;

    public static final int tv_forget_pwd=2633;

    public static final int tv_found_device=2634;

    public static final int tv_his_book_cnt=2635;

    public static final int tv_his_total_fol_cnt=2636;

    public static final int tv_left=2637;

    public static final int tv_logoff=2638;

    public static final int tv_logout=2639;

    public static final int tv_message=2640;

    public static final int tv_modify_passwd=2641;

    public static final int tv_modify_phone=2642;

    public static final int tv_name=2643;

    public static final int tv_nickname=2644;

    public static final int tv_pager_indicator=2645;

    public static final int tv_phone=2646;

    public static final int tv_privacy=2647;

    public static final int tv_prompt=2648;

    public static final int tv_read_book_cnt=2649;

    public static final int tv_read_cnt=2650;

    public static final int tv_register=2651;

    public static final int tv_remain_size=2652;

    public static final int tv_right=2653;

    public static final int tv_save=2654;

    public static final int tv_sdcard_info=2655;

    public static final int tv_size=2656;

    public static final int tv_state=2657;

    public static final int tv_state_search=2658;

    public static final int tv_status=2659;

    public static final int tv_study_time=2660;

    public static final int tv_text=2661;

    public static final int tv_title=2662;

    public static final int tv_version=2663;

    public static final int unchecked=2664;

    public static final int uniform=2665;

    public static final int unlabeled=2666;

    public static final int up=2667;

    public static final int update_tip=2668;

    public static final int useLogo=2669;

    /**
     * user_secure here is 2670. R2.string.user_secure is 3204.
     */
    public static final int user_secure=2670;

    public static final int value=2671;

    public static final int vcode_layout=2672;

    public static final int vertical=2673;

    public static final int view_offset_helper=2674;

    public static final int view_root=2675;

    public static final int visible=2676;

    public static final int volume_progressbar=2677;

    public static final int web_main=2678;

    public static final int webview=2679;

    public static final int webview_progressbar=2680;

    public static final int when_playing=2681;

    public static final int window=2682;

    public static final int withText=2683;

    public static final int withinBounds=2684;

    public static final int wrap=2685;

    public static final int wrap_content=2686;

    public static final int xpopup_divider=2687;

    public static final int xpopup_divider1=2688;

    public static final int xpopup_divider2=2689;

    public static final int zero_corner_chip=2690;

    /**
     * zoom is 2691, the top of the id range. The next shown value, 2934, belongs to string.
     */
    public static final int zoom=2691;
    }

    /**
     * Holds 586 fields with consecutive values from 40 to 625. Every attr value is below the
     * lowest value of every other group. The block ends with passwordToggleDrawable.
     */
    public static final class attr {
        /**
         * abstractWheelViewStyle is 40, the smallest value among the shown fields. The styleable
         * field AbstractWheelView_isAllVisible is 3947, not related by any offset to this group.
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
        /**
         * ad_marker_color is 76 here. PlayerControlView_ad_marker_color is 0x129b (4763) and
         * PlayerView_ad_marker_color is 0x12af (4783), three numbers for one suffix.
         */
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
        public static final int auto_show = 96;
        public static final int backColor = 97;
        public static final int backWidth = 98;
        /**
         * background is 99. R2.styleable.ActionBar_background is 3956, and
         * R2.styleable.ActionMode_background is 3987.
         */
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
        public static final int bar_background_color = 114;
        public static final int bar_default_color = 115;
        public static final int bar_gradient_end_color = 116;
        public static final int bar_gradient_start_color = 117;
        /**
         * bar_height is 118. PlayerControlView_bar_height is 0x129d and PlayerView_bar_height is
         * 0x12b2.
         */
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
         * boxStrokeErrorColor is 154. The next line, boxStrokeWidth at 155, continues the same
         * sequence.
         */
        public static final int boxStrokeErrorColor = 154;

	/** 
	* Excerpt of the generated resource-identifier class. This section holds the
	* attribute identifiers for the attr type, from boxStrokeWidth through passwordToggleDrawable.
	*/ 
		public final static int boxStrokeWidth=155;
		/**
		 * These lines write the modifiers as final static instead of static final. Java treats
		 * both orders the same, so these fields are the same kind of constant as the rest of attr.
		 * The numbering continues without a break.
		 */
		public final static int boxStrokeWidthFocused=156;
		public final static int buffered_color=157;
		public final static int buttonBarButtonStyle=158;
		public final static int buttonBarNegativeButtonStyle=159;
		public final static int buttonBarNeutralButtonStyle=160;
		public final static int buttonBarPositiveButtonStyle=161;
		public final static int buttonBarStyle=162;
		public final static int buttonCompat=163;
		public final static int buttonGravity=164;
		public final static int buttonIconDimen=165;
		public final static int buttonPanelSideLayout=166;
		public final static int buttonStyle=167;
		public final static int buttonStyleSmall=168;
		public final static int buttonTint=169;
		public final static int buttonTintMode=170;
		public final static int cardBackgroundColor=171;
		public final static int cardCornerRadius=172;
		public final static int cardElevation=173;
		public final static int cardForegroundColor=174;
		public final static int cardMaxElevation=175;
		public final static int cardPreventCornerOverlap=176;
		public final static int cardUseCompatPadding=177;
		public final static int cardViewStyle=178;
		public final static int chainUseRtl=179;
		public final static int checkboxStyle=180;
		public final static int checkedButton=181;
		public final static int checkedChip=182;
		public final static int checkedIcon=183;
		public final static int checkedIconEnabled=184;
		public final static int checkedIconTint=185;
		public final static int checkedIconVisible=186;
		public final static int checkedTextViewStyle=187;
		public final static int childGravity=188;
		public final static int chipBackgroundColor=189;
		public final static int chipCornerRadius=190;
		public final static int chipEndPadding=191;
		public final static int chipGroupStyle=192;
		public final static int chipIcon=193;
		public final static int chipIconEnabled=194;
		public final static int chipIconSize=195;
		public final static int chipIconTint=196;
		public final static int chipIconVisible=197;
		public final static int chipMinHeight=198;
		public final static int chipMinTouchTargetSize=199;
		public final static int chipSpacing=200;
		public final static int chipSpacingHorizontal=201;
		public final static int chipSpacingVertical=202;
		public final static int chipStandaloneStyle=203;
		public final static int chipStartPadding=204;
		public final static int chipStrokeColor=205;
		public final static int chipStrokeWidth=206;
		public final static int chipStyle=207;
		public final static int chipSurfaceColor=208;
		public final static int circle_border_width=209;
		public final static int closeIcon=210;
		public final static int closeIconEnabled=211;
		public final static int closeIconEndPadding=212;
		public final static int closeIconSize=213;
		public final static int closeIconStartPadding=214;
		public final static int closeIconTint=215;
		public final static int closeIconVisible=216;
		public final static int closeItemLayout=217;
		public final static int closedHandle=218;
		public final static int collapseContentDescription=219;
		public final static int collapseIcon=220;
		public final static int collapsedTitleGravity=221;
		public final static int collapsedTitleTextAppearance=222;
		/**
		 * attr has a field named color (223), and R2 also has a nested class named color. Java
		 * keeps field and type names apart. Inside attr, the expression color means this field,
		 * while R2.color names the class.
		 */
		public final static int color=223;
		public final static int colorAccent=224;
		public final static int colorBackgroundFloating=225;
		public final static int colorButtonNormal=226;
		public final static int colorControlActivated=227;
		public final static int colorControlHighlight=228;
		public final static int colorControlNormal=229;
		public final static int colorError=230;
		public final static int colorOnBackground=231;
		public final static int colorOnError=232;
		public final static int colorOnPrimary=233;
		public final static int colorOnPrimarySurface=234;
		public final static int colorOnSecondary=235;
		public final static int colorOnSurface=236;
		public final static int colorPrimary=237;
		public final static int colorPrimaryDark=238;
		public final static int colorPrimarySurface=239;
		public final static int colorPrimaryVariant=240;
		public final static int colorSecondary=241;
		public final static int colorSecondaryVariant=242;
		public final static int colorSurface=243;
		public final static int colorSwitchThumbNormal=244;
		/**
		 * combocolor is 223 + 22 = 245. Consecutive numbering lets any attr value be found by
		 * counting lines from a known one.
		 */
		public final static int combocolor=245;
		public final static int commitIcon=246;
		public final static int constraintSet=247;
		public final static int constraint_referenced_ids=248;
		public final static int content=249;
		public final static int contentDescription=250;
		public final static int contentInsetEnd=251;
		public final static int contentInsetEndWithActions=252;
		public final static int contentInsetLeft=253;
		public final static int contentInsetRight=254;
		public final static int contentInsetStart=255;
		public final static int contentInsetStartWithNavigation=256;
		public final static int contentPadding=257;
		public final static int contentPaddingBottom=258;
		public final static int contentPaddingLeft=259;
		public final static int contentPaddingRight=260;
		public final static int contentPaddingTop=261;
		public final static int contentScrim=262;
		public final static int controlBackground=263;
		public final static int controller_layout_id=264;
		public final static int coordinatorLayoutStyle=265;
		public final static int cornerFamily=266;
		public final static int cornerFamilyBottomLeft=267;
		public final static int cornerFamilyBottomRight=268;
		public final static int cornerFamilyTopLeft=269;
		public final static int cornerFamilyTopRight=270;
		public final static int cornerRadius=271;
		public final static int cornerSize=272;
		public final static int cornerSizeBottomLeft=273;
		public final static int cornerSizeBottomRight=274;
		public final static int cornerSizeTopLeft=275;
		public final static int cornerSizeTopRight=276;
		public final static int corner_radius=277;
		public final static int counterEnabled=278;
		public final static int counterMaxLength=279;
		public final static int counterOverflowTextAppearance=280;
		public final static int counterOverflowTextColor=281;
		public final static int counterTextAppearance=282;
		public final static int counterTextColor=283;
		/**
		 * The cpb_ names take 284 to 297. Their suffixes use a camel-case mix, and they are kept
		 * as written.
		 */
		public final static int cpb_colorIndicator=284;
		public final static int cpb_colorIndicatorBackground=285;
		public final static int cpb_colorProgress=286;
		public final static int cpb_cornerRadius=287;
		public final static int cpb_iconComplete=288;
		public final static int cpb_iconError=289;
		public final static int cpb_paddingProgress=290;
		public final static int cpb_selectorComplete=291;
		public final static int cpb_selectorError=292;
		public final static int cpb_selectorIdle=293;
		public final static int cpb_textComplete=294;
		public final static int cpb_textError=295;
		public final static int cpb_textIdle=296;
		public final static int cpb_textProgress=297;
		public final static int customNavigationLayout=298;
		public final static int dayInvalidStyle=299;
		public final static int daySelectedStyle=300;
		public final static int dayStyle=301;
		public final static int dayTodayStyle=302;
		public final static int debugDraw=303;
		public final static int defaultQueryHint=304;
		public final static int default_artwork=305;
		/**
		 * device_background, device_icon and device_name are 306 to 308. The styleable fields
		 * device_device_background to device_device_name are 5111 to 5113.
		 */
		public final static int device_background=306;
		public final static int device_icon=307;
		public final static int device_name=308;
		public final static int dialogCornerRadius=309;
		public final static int dialogPreferredPadding=310;
		public final static int dialogTheme=311;
		public final static int displayOptions=312;
		public final static int divider=313;
		public final static int dividerHorizontal=314;
		public final static int dividerPadding=315;
		public final static int dividerVertical=316;
		public final static int drawableBottomCompat=317;
		public final static int drawableEndCompat=318;
		public final static int drawableLeftCompat=319;
		public final static int drawableRightCompat=320;
		public final static int drawableSize=321;
		public final static int drawableStartCompat=322;
		public final static int drawableTint=323;
		public final static int drawableTintMode=324;
		public final static int drawableTopCompat=325;
		public final static int drawerArrowStyle=326;
		public final static int dropDownListViewStyle=327;
		public final static int dropdownListPreferredItemHeight=328;
		public final static int editTextBackground=329;
		public final static int editTextColor=330;
		public final static int editTextStyle=331;
		/**
		 * elevation is 332. The styleable group fields with this suffix include
		 * AppBarLayout_elevation 4018, BottomAppBar_elevation 4199 and SnackbarLayout_elevation
		 * 4911.
		 */
		public final static int elevation=332;
		public final static int elevationOverlayColor=333;
		public final static int elevationOverlayEnabled=334;
		public final static int emptyVisibility=335;
		public final static int enable=336;
		/**
		 * enableBack to enableSend take 337 to 341. TTSMenu's fields with the same suffixes are
		 * these values plus 4603.
		 */
		public final static int enableBack=337;
		public final static int enableCancel=338;
		public final static int enableDelete=339;
		public final static int enableEdit=340;
		public final static int enableSend=341;
		public final static int endIconCheckable=342;
		public final static int endIconContentDescription=343;
		public final static int endIconDrawable=344;
		public final static int endIconMode=345;
		public final static int endIconTint=346;
		public final static int endIconTintMode=347;
		public final static int enforceMaterialTheme=348;
		public final static int enforceTextAppearance=349;
		public final static int ensureMinTouchTargetSize=350;
		public final static int errorContentDescription=351;
		public final static int errorEnabled=352;
		public final static int errorIconDrawable=353;
		public final static int errorIconTint=354;
		public final static int errorIconTintMode=355;
		public final static int errorTextAppearance=356;
		public final static int errorTextColor=357;
		public final static int expandActivityOverflowButtonDrawable=358;
		public final static int expanded=359;
		public final static int expandedTitleGravity=360;
		public final static int expandedTitleMargin=361;
		public final static int expandedTitleMarginBottom=362;
		public final static int expandedTitleMarginEnd=363;
		public final static int expandedTitleMarginStart=364;
		public final static int expandedTitleMarginTop=365;
		public final static int expandedTitleTextAppearance=366;
		public final static int extendMotionSpec=367;
		public final static int extendedFloatingActionButtonStyle=368;
		public final static int fabAlignmentMode=369;
		public final static int fabAnimationMode=370;
		public final static int fabCradleMargin=371;
		public final static int fabCradleRoundedCornerRadius=372;
		public final static int fabCradleVerticalOffset=373;
		public final static int fabCustomSize=374;
		public final static int fabSize=375;
		public final static int fadeDegree=376;
		public final static int fadeEnabled=377;
		public final static int fastScrollEnabled=378;
		public final static int fastScrollHorizontalThumbDrawable=379;
		public final static int fastScrollHorizontalTrackDrawable=380;
		public final static int fastScrollVerticalThumbDrawable=381;
		public final static int fastScrollVerticalTrackDrawable=382;
		public final static int fastforward_increment=383;
		public final static int firstBaselineToTopHeight=384;
		public final static int floatingActionButtonStyle=385;
		public final static int font=386;
		public final static int fontFamily=387;
		public final static int fontProviderAuthority=388;
		public final static int fontProviderCerts=389;
		public final static int fontProviderFetchStrategy=390;
		public final static int fontProviderFetchTimeout=391;
		public final static int fontProviderPackage=392;
		public final static int fontProviderQuery=393;
		public final static int fontStyle=394;
		public final static int fontVariationSettings=395;
		public final static int fontWeight=396;
		public final static int foregroundInsidePadding=397;
		public final static int gapBetweenBars=398;
		public final static int gestureInsetBottomIgnored=399;
		public final static int gif=400;
		public final static int gifMoviewViewStyle=401;
		public final static int goIcon=402;
		public final static int haloColor=403;
		public final static int haloRadius=404;
		public final static int handle=405;
		public final static int headerLayout=406;
		public final static int height=407;
		public final static int helperText=408;
		public final static int helperTextEnabled=409;
		public final static int helperTextTextAppearance=410;
		public final static int helperTextTextColor=411;
		public final static int hideMotionSpec=412;
		public final static int hideOnContentScroll=413;
		public final static int hideOnScroll=414;
		public final static int hide_during_ads=415;
		public final static int hide_on_touch=416;
		public final static int hint=417;
		public final static int hintAnimationEnabled=418;
		public final static int hintEnabled=419;
		public final static int hintTextAppearance=420;
		public final static int hintTextColor=421;
		public final static int homeAsUpIndicator=422;
		public final static int homeLayout=423;
		public final static int horizontalOffset=424;
		public final static int horizontalSpacing=425;
		public final static int hoveredFocusedTranslationZ=426;
		/**
		 * icon is 427. R2.id.icon is 2260 and R2.styleable.MaterialButton_icon is 0x121d, so three
		 * groups share this name with three values.
		 */
		public final static int icon=427;
		public final static int iconEndPadding=428;
		public final static int iconGravity=429;
		public final static int iconPadding=430;
		public final static int iconSize=431;
		public final static int iconStartPadding=432;
		public final static int iconTint=433;
		public final static int iconTintMode=434;
		public final static int iconifiedByDefault=435;
		public final static int imageButtonStyle=436;
		public final static int indeterminateProgressStyle=437;
		public final static int indicator_color=438;
		public final static int indicator_middle_x=439;
		public final static int indicator_width=440;
		public final static int initialActivityCount=441;
		public final static int inner_color=442;
		public final static int inputType=443;
		public final static int insetForeground=444;
		public final static int isAllVisible=445;
		public final static int isCyclic=446;
		public final static int isLightTheme=447;
		public final static int isMaterialTheme=448;
		public final static int itemBackground=449;
		public final static int itemFillColor=450;
		public final static int itemHorizontalPadding=451;
		public final static int itemHorizontalTranslationEnabled=452;
		public final static int itemIconPadding=453;
		public final static int itemIconSize=454;
		public final static int itemIconTint=455;
		public final static int itemMaxLines=456;
		public final static int itemOffsetPercent=457;
		public final static int itemPadding=458;
		public final static int itemRippleColor=459;
		public final static int itemShapeAppearance=460;
		public final static int itemShapeAppearanceOverlay=461;
		public final static int itemShapeFillColor=462;
		public final static int itemShapeInsetBottom=463;
		public final static int itemShapeInsetEnd=464;
		public final static int itemShapeInsetStart=465;
		public final static int itemShapeInsetTop=466;
		public final static int itemSpacing=467;
		public final static int itemStrokeColor=468;
		public final static int itemStrokeWidth=469;
		public final static int itemTextAppearance=470;
		public final static int itemTextAppearanceActive=471;
		public final static int itemTextAppearanceInactive=472;
		public final static int itemTextColor=473;
		public final static int itemsDimmedAlpha=474;
		public final static int itemsPadding=475;
		public final static int keep_content_on_player_reset=476;
		public final static int keylines=477;
		public final static int labelBehavior=478;
		public final static int labelStyle=479;
		public final static int labelVisibilityMode=480;
		public final static int lastBaselineToBottomHeight=481;
		/**
		 * layout is 482. R2.id.layout is 2311 and R2.styleable.SearchView_layout is 0x12ef.
		 */
		public final static int layout=482;
		public final static int layoutManager=483;
		public final static int layout_anchor=484;
		public final static int layout_anchorGravity=485;
		public final static int layout_behavior=486;
		public final static int layout_collapseMode=487;
		public final static int layout_collapseParallaxMultiplier=488;
		public final static int layout_constrainedHeight=489;
		public final static int layout_constrainedWidth=490;
		/**
		 * The layout_constraint names take 39 values, 491 to 529. The creator, to-edge, guide and
		 * size variants are all separate fields.
		 */
		public final static int layout_constraintBaseline_creator=491;
		public final static int layout_constraintBaseline_toBaselineOf=492;
		public final static int layout_constraintBottom_creator=493;
		public final static int layout_constraintBottom_toBottomOf=494;
		public final static int layout_constraintBottom_toTopOf=495;
		public final static int layout_constraintCircle=496;
		public final static int layout_constraintCircleAngle=497;
		public final static int layout_constraintCircleRadius=498;
		public final static int layout_constraintDimensionRatio=499;
		public final static int layout_constraintEnd_toEndOf=500;
		public final static int layout_constraintEnd_toStartOf=501;
		public final static int layout_constraintGuide_begin=502;
		public final static int layout_constraintGuide_end=503;
		public final static int layout_constraintGuide_percent=504;
		public final static int layout_constraintHeight_default=505;
		public final static int layout_constraintHeight_max=506;
		public final static int layout_constraintHeight_min=507;
		public final static int layout_constraintHeight_percent=508;
		public final static int layout_constraintHorizontal_bias=509;
		public final static int layout_constraintHorizontal_chainStyle=510;
		public final static int layout_constraintHorizontal_weight=511;
		public final static int layout_constraintLeft_creator=512;
		public final static int layout_constraintLeft_toLeftOf=513;
		public final static int layout_constraintLeft_toRightOf=514;
		public final static int layout_constraintRight_creator=515;
		public final static int layout_constraintRight_toLeftOf=516;
		public final static int layout_constraintRight_toRightOf=517;
		public final static int layout_constraintStart_toEndOf=518;
		public final static int layout_constraintStart_toStartOf=519;
		public final static int layout_constraintTop_creator=520;
		public final static int layout_constraintTop_toBottomOf=521;
		public final static int layout_constraintTop_toTopOf=522;
		public final static int layout_constraintVertical_bias=523;
		public final static int layout_constraintVertical_chainStyle=524;
		public final static int layout_constraintVertical_weight=525;
		public final static int layout_constraintWidth_default=526;
		public final static int layout_constraintWidth_max=527;
		public final static int layout_constraintWidth_min=528;
		public final static int layout_constraintWidth_percent=529;
		public final static int layout_dodgeInsetEdges=530;
		public final static int layout_editor_absoluteX=531;
		public final static int layout_editor_absoluteY=532;
		public final static int layout_goneMarginBottom=533;
		public final static int layout_goneMarginEnd=534;
		public final static int layout_goneMarginLeft=535;
		public final static int layout_goneMarginRight=536;
		public final static int layout_goneMarginStart=537;
		public final static int layout_goneMarginTop=538;
		public final static int layout_horizontalSpacing=539;
		public final static int layout_insetEdge=540;
		public final static int layout_keyline=541;
		public final static int layout_newLine=542;
		public final static int layout_optimizationLevel=543;
		public final static int layout_scrollFlags=544;
		public final static int layout_scrollInterpolator=545;
		public final static int layout_verticalSpacing=546;
		public final static int liftOnScroll=547;
		public final static int liftOnScrollTargetViewId=548;
		public final static int lineHeight=549;
		public final static int lineSpacing=550;
		public final static int linearFlying=551;
		public final static int listChoiceBackgroundIndicator=552;
		public final static int listChoiceIndicatorMultipleAnimated=553;
		public final static int listChoiceIndicatorSingleAnimated=554;
		public final static int listDividerAlertDialog=555;
		public final static int listItemLayout=556;
		public final static int listLayout=557;
		public final static int listMenuViewStyle=558;
		public final static int listPopupWindowStyle=559;
		public final static int listPreferredItemHeight=560;
		public final static int listPreferredItemHeightLarge=561;
		public final static int listPreferredItemHeightSmall=562;
		public final static int listPreferredItemPaddingEnd=563;
		public final static int listPreferredItemPaddingLeft=564;
		public final static int listPreferredItemPaddingRight=565;
		public final static int listPreferredItemPaddingStart=566;
		public final static int logo=567;
		public final static int logoDescription=568;
		public final static int mask_color=569;
		public final static int mask_color_alpha=570;
		public final static int materialAlertDialogBodyTextStyle=571;
		public final static int materialAlertDialogTheme=572;
		public final static int materialAlertDialogTitleIconStyle=573;
		public final static int materialAlertDialogTitlePanelStyle=574;
		public final static int materialAlertDialogTitleTextStyle=575;
		public final static int materialButtonOutlinedStyle=576;
		public final static int materialButtonStyle=577;
		public final static int materialButtonToggleGroupStyle=578;
		public final static int materialCalendarDay=579;
		public final static int materialCalendarFullscreenTheme=580;
		public final static int materialCalendarHeaderConfirmButton=581;
		public final static int materialCalendarHeaderDivider=582;
		public final static int materialCalendarHeaderLayout=583;
		public final static int materialCalendarHeaderSelection=584;
		public final static int materialCalendarHeaderTitle=585;
		public final static int materialCalendarHeaderToggleButton=586;
		public final static int materialCalendarStyle=587;
		public final static int materialCalendarTheme=588;
		public final static int materialCardViewStyle=589;
		public final static int materialThemeOverlay=590;
		public final static int maxActionInlineWidth=591;
		public final static int maxButtonHeight=592;
		public final static int maxCharacterCount=593;
		public final static int maxImageSize=594;
		public final static int maxLength=595;
		public final static int maxLines=596;
		public final static int measureWithLargestChild=597;
		/**
		 * menu is 598. The styleable fields with the menu suffix are BottomNavigationView_menu
		 * 4220, NavigationView_menu 0x1292 and Toolbar_menu 5071.
		 */
		public final static int menu=598;
		public final static int minTouchTargetSize=599;
		public final static int mode=600;
		public final static int multiChoiceItemLayout=601;
		public final static int multiline=602;
		public final static int navigationContentDescription=603;
		public final static int navigationIcon=604;
		public final static int navigationMode=605;
		public final static int navigationViewStyle=606;
		public final static int nomal_color=607;
		/**
		 * number is 608 here and 2412 in id.
		 */
		public final static int number=608;
		public final static int numericModifiers=609;
		public final static int openedHandle=610;
		public final static int orientation=611;
		public final static int outter_color=612;
		public final static int overlapAnchor=613;
		public final static int paddingBottomNoButtons=614;
		public final static int paddingBottomSystemWindowInsets=615;
		public final static int paddingEnd=616;
		public final static int paddingLeftSystemWindowInsets=617;
		public final static int paddingRightSystemWindowInsets=618;
		public final static int paddingStart=619;
		public final static int paddingTopNoTitle=620;
		public final static int panelBackground=621;
		public final static int panelMenuListTheme=622;
		public final static int panelMenuListWidth=623;
		public final static int passwordToggleContentDescription=624;
		/**
		 * passwordToggleDrawable is 625, the largest attr value. The next shown value, 888, starts
		 * bool.
		 */
		public final static int passwordToggleDrawable=625;
    }

    /**
     * Holds 264 fields, 892 to 1155, with no gaps; 1155 − 892 + 1 = 264. The values rise in
     * listing order. The block starts one above bool's last value, 891.
     */
    public static final class color {

        /**
         * The seven _xpopup_ colors take 892 to 898. Their leading underscore makes them legal
         * Java names that come before the abc_ names.
         */
        public static final int _xpopup_content_color = 892;
        public static final int _xpopup_dark_color = 893;
        public static final int _xpopup_light_color = 894;
        public static final int _xpopup_list_dark_divider = 895;
        public static final int _xpopup_list_divider = 896;
        public static final int _xpopup_title_color = 897;
        public static final int _xpopup_white_color = 898;
        /**
         * The abc_ colors take 25 values, 899 to 923.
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
         * The color_ names take 962 to 970 in listing order. Each is a separate identifier; the
         * digits or letters after the prefix are part of the name, and nothing here gives them any
         * meaning.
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
        /**
         * The design_ colors take 38 values, 972 to 1009. The dark default variants (974–986) come
         * before the plain default variants (987–999).
         */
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
        /**
         * The material_ colors take 28 values, 1032 to 1059. The slider colors end the group at
         * 1054 to 1059.
         */
        public static final int material_blue_grey_800 = 1032;
        public static final int material_blue_grey_900 = 1033;
        public static final int material_blue_grey_950 = 1034;
        public static final int material_deep_teal_200 = 1035;
        public static final int material_deep_teal_500 = 1036;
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
        /**
         * The mtrl_ colors take 51 values, 1060 to 1110. The notification_ names follow at 1111.
         */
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
        /**
         * stp_theme_color (1133) and theme_color (1147) are distinct fields. The same holds for
         * stp_title_bar_text_color (1134) and title_bar_text_color (1148).
         */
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
         * white is 1155, the largest color value. dimen starts later at 1510.
         */
        public static final int white = 1155;
    }

    /**
     * Holds four fields, 888 to 891. 891 is one below the first color value, 892, so the two
     * groups meet with no gap.
     */
    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 888;
        public static final int abc_allow_stacked_button_bar = 889;
        public static final int abc_config_actionMenuItemAllCaps = 890;
        public static final int mtrl_btn_textappearance_all_caps = 891;
    }

    /**
     * Holds 41 fields, 1510 to 1550, with no gaps, in listing order. The block ends one below
     * drawable's first value, 1551.
     */
    public static final class dimen {

        /**
         * mtrl_transition_shared_axis_slide_distance is 1510, the lowest dimen value. The
         * notification_ names follow at 1511 to 1525.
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
        /**
         * setting_arrow_margin_left (1526), setting_line_padding (1527) and
         * setting_nomal_tip_text_size (1528) are used as named. The style fields
         * setting_com_line_style and setting_padding_line_style are separate, at 3944 and 3945.
         */
        public static final int setting_arrow_margin_left = 1526;
        public static final int setting_line_padding = 1527;
        public static final int setting_nomal_tip_text_size = 1528;
        /**
         * sp_12, sp_14 and sp_16 are 1529 to 1531. text_sp_16 (1538) and txtSize16 (1548) are
         * further, distinct identifiers. Matching digits in names do not make them the same field.
         */
        public static final int sp_12 = 1529;
        public static final int sp_14 = 1530;
        public static final int sp_16 = 1531;
        public static final int subtitle_corner_radius = 1532;
        public static final int subtitle_outline_width = 1533;
        public static final int subtitle_shadow_offset = 1534;
        public static final int subtitle_shadow_radius = 1535;
        public static final int test_mtrl_calendar_day_cornerSize = 1536;
        public static final int text_link_size = 1537;
        public static final int text_sp_16 = 1538;
        public static final int title_text_size = 1539;
        /**
         * The tooltip_ dimens take 1540 to 1547 in listing order.
         */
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
         * width30 is 1550, the largest dimen value. The next shown value, 1551, starts drawable.
         */
        public static final int width30 = 1550;
    }
}
