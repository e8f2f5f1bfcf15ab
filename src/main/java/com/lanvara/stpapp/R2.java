package com.lanvara.stpapp;

/**
 * Holds resource identifiers only as static constants, so nothing here needs an instance; being
 * final, the class cannot be subclassed, and its values cannot be shadowed through a subtype.
 */
public final class R2 {
  /**
   * Every field below is a static final int set from a literal, which makes it a compile-time
   * constant. Java copies such values into each class that reads them, so changing one here has no
   * effect on already-compiled callers until they are rebuilt. The same property is what lets
   * these names appear in annotation arguments and switch case labels.
   */
  public static final class styleable {
    /**
     * Each prefix up to the first underscore names a group, and the shown values within a group
     * form one unbroken run. Here the nine AbstractWheelView entries take 3947 through 3955, in
     * the order they are declared. Inserting a field into a group without renumbering the rest
     * would break that run.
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
    public static final int ActionBar_background = 3956;
    public static final int ActionBar_backgroundSplit = 3957;
    public static final int ActionBar_backgroundStacked = 3958;
    public static final int ActionBar_contentInsetEnd = 3959;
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
     * ActionBarLayout sorts after every ActionBar_ name because the case-sensitive order places
     * the capital L after the underscore. Its value 3985 follows straight on from
     * ActionBar_titleTextStyle at 3984.
     */
    public static final int ActionBarLayout_android_layout_gravity = 3985;
    public static final int ActionMenuItemView_android_minWidth = 3986;
    public static final int ActionMode_background = 3987;
    public static final int ActionMode_backgroundSplit = 3988;
    public static final int ActionMode_closeItemLayout = 3989;
    public static final int ActionMode_height = 3990;
    public static final int ActionMode_subtitleTextStyle = 3991;
    public static final int ActionMode_titleTextStyle = 3992;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3993;
    public static final int ActivityChooserView_initialActivityCount = 3994;
    public static final int AlertDialog_android_layout = 3995;
    public static final int AlertDialog_buttonIconDimen = 3996;
    public static final int AlertDialog_buttonPanelSideLayout = 3997;
    public static final int AlertDialog_listItemLayout = 3998;
    public static final int AlertDialog_listLayout = 3999;
    public static final int AlertDialog_multiChoiceItemLayout = 4000;
    public static final int AlertDialog_showTitle = 4001;
    public static final int AlertDialog_singleChoiceItemLayout = 4002;
    /**
     * In this group, declaration order is by name but value order is not. The values run dither
     * 4003, visible 4004, variablePadding 4005, constantSize 4006, enterFadeDuration 4007,
     * exitFadeDuration 4008. Code that walks these fields in source order must not assume
     * ascending values.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 4006;
    public static final int AnimatedStateListDrawableCompat_android_dither = 4003;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4007;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4008;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4005;
    public static final int AnimatedStateListDrawableCompat_android_visible = 4004;
    /**
     * The Item group continues the numbering right after the Compat group: id 4009 comes before
     * drawable 4010, the reverse of their source order.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 4010;
    public static final int AnimatedStateListDrawableItem_android_id = 4009;
    /**
     * The Transition values run drawable 4011, toId 4012, fromId 4013, reversible 4014. So toId is
     * lower than fromId even though it is declared after it.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 4011;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 4013;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 4014;
    public static final int AnimatedStateListDrawableTransition_android_toId = 4012;
    /**
     * AppBarLayoutStates and AppBarLayout_Layout are declared before the plain AppBarLayout_
     * fields but hold higher values, 4023 to 4028. The plain group occupies 4015 to 4022 just
     * below them.
     */
    public static final int AppBarLayoutStates_state_collapsed = 4023;
    public static final int AppBarLayoutStates_state_collapsible = 4024;
    public static final int AppBarLayoutStates_state_liftable = 4025;
    public static final int AppBarLayoutStates_state_lifted = 4026;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 4027;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4028;
    /**
     * Entries carrying the android_ prefix sit at the low end of their group, 4015 to 4017, ahead
     * of elevation at 4018. Among themselves they are not in name order: touchscreenBlocksFocus is
     * 4016 and keyboardNavigationCluster is 4017.
     */
    public static final int AppBarLayout_android_background = 4015;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 4017;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 4016;
    public static final int AppBarLayout_elevation = 4018;
    public static final int AppBarLayout_expanded = 4019;
    public static final int AppBarLayout_liftOnScroll = 4020;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 4021;
    public static final int AppBarLayout_statusBarForeground = 4022;
    public static final int AppCompatImageView_android_src = 4029;
    public static final int AppCompatImageView_srcCompat = 4030;
    public static final int AppCompatImageView_tint = 4031;
    public static final int AppCompatImageView_tintMode = 4032;
    public static final int AppCompatSeekBar_android_thumb = 4033;
    public static final int AppCompatSeekBar_tickMark = 4034;
    public static final int AppCompatSeekBar_tickMarkTint = 4035;
    public static final int AppCompatSeekBar_tickMarkTintMode = 4036;
    /**
     * The seven entries span 4037 to 4043 in the order textAppearance, drawableTop,
     * drawableBottom, drawableLeft, drawableRight, drawableStart, drawableEnd. Alphabetical
     * declaration puts textAppearance last even though it has the lowest value.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 4039;
    public static final int AppCompatTextHelper_android_drawableEnd = 4043;
    public static final int AppCompatTextHelper_android_drawableLeft = 4040;
    public static final int AppCompatTextHelper_android_drawableRight = 4041;
    public static final int AppCompatTextHelper_android_drawableStart = 4042;
    public static final int AppCompatTextHelper_android_drawableTop = 4038;
    public static final int AppCompatTextHelper_android_textAppearance = 4037;
    /**
     * This is a separate constant from AppCompatTextHelper_android_textAppearance (4037) despite
     * the matching attribute suffix. Each group carries its own value, 4044 here, so the two
     * cannot be swapped for each other.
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
     * The AppCompatTheme group starts at 4065, but its two android_ entries take 4065 and 4066 and
     * are declared further down. The first entry listed here, actionBarDivider, is therefore 4067.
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
     * windowAnimationStyle is 4066 and windowIsFloating is 4065, the opposite of their declared
     * order. The group then runs without a break up to windowNoTitle at 4189.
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
     * From here the value order again follows the names one group after another:
     * AspectRatioFrameLayout 4190, Badge 4191 to 4197, BottomAppBar 4198 to 4208,
     * BottomNavigationView 4209 to 4220.
     */
    public static final int AspectRatioFrameLayout_resize_mode = 4190;
    public static final int Badge_backgroundColor = 4191;
    public static final int Badge_badgeGravity = 4192;
    public static final int Badge_badgeTextColor = 4193;
    public static final int Badge_horizontalOffset = 4194;
    public static final int Badge_maxCharacterCount = 4195;
    public static final int Badge_number = 4196;
    public static final int Badge_verticalOffset = 4197;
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
     * BottomSheetBehavior_Layout puts its single android_ entry first, at 4221, and the remaining
     * twelve entries follow in name order up to 4233.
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
    public static final int ButtonBarLayout_allowStacking = 4234;
    /**
     * minHeight is 4236 and minWidth is 4235, so the lower value is declared second. The rest of
     * the CardView group runs in name order from 4237 to 4247.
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
     * ChipGroup is declared before Chip because of how the names sort, yet its values 4289 to 4295
     * are higher than the Chip_ values 4250 to 4253 below. Declaration order between groups
     * therefore says nothing about their relative values.
     */
    public static final int ChipGroup_checkedChip = 4289;
    public static final int ChipGroup_chipSpacing = 4290;
    public static final int ChipGroup_chipSpacingHorizontal = 4291;
    public static final int ChipGroup_chipSpacingVertical = 4292;
    public static final int ChipGroup_selectionRequired = 4293;
    public static final int ChipGroup_singleLine = 4294;
    public static final int ChipGroup_singleSelection = 4295;
    /**
     * Among the shown Chip_ entries, ellipsize 4250, maxWidth 4251, text 4252 and checkable 4253
     * follow a different order from their names. Look each one up by name rather than by its
     * position in the list.
     */
    public static final int Chip_android_checkable = 4253;
    public static final int Chip_android_ellipsize = 4250;
    public static final int Chip_android_maxWidth = 4251;
    public static final int Chip_android_text = 4252;
  }
}
