package com.lanvara.stpapp;

/**
 * Every field here is a static final int set from a literal, so Java treats each one as a
 * compile-time constant. That is what lets these names serve as switch case labels and annotation
 * arguments. It also means the compiler copies the number straight into every class that uses it.
 * Editing a value here does not reach those classes until they are recompiled, and two classes
 * built at different times can disagree about the same name.
 */
public final class R2 {

    /**
     * Each name is a group prefix, an underscore, then a member name. The number belongs to the
     * whole name, not to the member part. MaterialButton_rippleColor is 0x1223 and
     * MaterialCardView_rippleColor is 0x1242. Taking the constant from the wrong group gives a
     * different value even when the member name matches. No two constants in this class share a
     * value, so a switch over all of them compiles without duplicate-label errors.
     */
    public static final class styleable {
        /**
         * The FlowLayout group runs from 0x11c9 to 0x11cf, seven values in declaration order. The
         * next group starts at 0x11d3, so 0x11d0 to 0x11d2 belong to no name here.
         */
        public static final int FlowLayout_childGravity = 0x11c9;
        public static final int FlowLayout_debugDraw = 0x11ca;
        public static final int FlowLayout_horizontalSpacing = 0x11cb;
        public static final int FlowLayout_itemSpacing = 0x11cc;
        public static final int FlowLayout_lineSpacing = 0x11cd;
        public static final int FlowLayout_orientation = 0x11ce;
        public static final int FlowLayout_verticalSpacing = 0x11cf;
        /**
         * The order of declarations says nothing about the values. Within FontFamilyFont the
         * android_ members run font 0x11d9, fontWeight 0x11da, fontStyle 0x11db, ttcIndex 0x11dc
         * and fontVariationSettings 0x11dd, but they are declared in a different order. Code that
         * derives one constant from its neighbour's position in this file gets the wrong number.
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
         * FontFamily is declared after FontFamilyFont but holds the lower block, 0x11d3 to 0x11d8.
         * The FontFamilyFont block follows it at 0x11d9.
         */
        public static final int FontFamily_fontProviderAuthority = 0x11d3;
        public static final int FontFamily_fontProviderCerts = 0x11d4;
        public static final int FontFamily_fontProviderFetchStrategy = 0x11d5;
        public static final int FontFamily_fontProviderFetchTimeout = 0x11d6;
        public static final int FontFamily_fontProviderPackage = 0x11d7;
        public static final int FontFamily_fontProviderQuery = 0x11d8;
        public static final int ForegroundLinearLayout_android_foreground = 0x11e3;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x11e4;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x11e5;
        public static final int GifMoviewView_gif = 0x11e6;
        public static final int GifMoviewView_paused = 0x11e7;
        /**
         * GradientColorItem is declared before GradientColor but its two values, 0x11f4 and
         * 0x11f5, sit directly after GradientColor's block of 0x11e8 to 0x11f3.
         */
        public static final int GradientColorItem_android_color = 0x11f4;
        public static final int GradientColorItem_android_offset = 0x11f5;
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
        public static final int Insets_paddingBottomSystemWindowInsets = 0x11f6;
        public static final int Insets_paddingLeftSystemWindowInsets = 0x11f7;
        public static final int Insets_paddingRightSystemWindowInsets = 0x11f8;
        public static final int LinearConstraintLayout_android_orientation = 0x11f9;
        /**
         * The LinearLayoutCompat_Layout members, 0x1203 to 0x1206, come after all the plain
         * LinearLayoutCompat members, 0x11fa to 0x1202. They are not mixed in the way the
         * alphabetical declaration order suggests.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x1203;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x1205;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x1206;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x1204;
        public static final int LinearLayoutCompat_android_baselineAligned = 0x11fc;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x11fd;
        public static final int LinearLayoutCompat_android_gravity = 0x11fa;
        public static final int LinearLayoutCompat_android_orientation = 0x11fb;
        public static final int LinearLayoutCompat_android_weightSum = 0x11fe;
        public static final int LinearLayoutCompat_divider = 0x11ff;
        public static final int LinearLayoutCompat_dividerPadding = 0x1200;
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x1201;
        public static final int LinearLayoutCompat_showDividers = 0x1202;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x1207;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x1208;
        /**
         * MaterialAlertDialogTheme, 0x120d to 0x1211, is declared first but follows
         * MaterialAlertDialog, 0x1209 to 0x120c, in value.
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
        public static final int MaterialAutoCompleteTextView_android_inputType = 0x1212;
        /**
         * MaterialButtonToggleGroup holds 0x1228 to 0x122a, just past the end of MaterialButton's
         * 21 values, 0x1213 to 0x1227, even though it is declared before them.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 0x1228;
        public static final int MaterialButtonToggleGroup_selectionRequired = 0x1229;
        public static final int MaterialButtonToggleGroup_singleSelection = 0x122a;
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
         * MaterialCalendarItem, 0x1234 to 0x123d, follows MaterialCalendar's 0x122b to 0x1233 in
         * value although it is declared above it.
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
        public static final int MaterialCalendar_android_windowFullscreen = 0x122b;
        public static final int MaterialCalendar_dayInvalidStyle = 0x122c;
        public static final int MaterialCalendar_daySelectedStyle = 0x122d;
        public static final int MaterialCalendar_dayStyle = 0x122e;
        public static final int MaterialCalendar_dayTodayStyle = 0x122f;
        public static final int MaterialCalendar_rangeFillColor = 0x1230;
        public static final int MaterialCalendar_yearSelectedStyle = 0x1231;
        public static final int MaterialCalendar_yearStyle = 0x1232;
        public static final int MaterialCalendar_yearTodayStyle = 0x1233;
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
        public static final int MaterialCheckBox_buttonTint = 0x1248;
        public static final int MaterialCheckBox_useMaterialThemeColors = 0x1249;
        public static final int MaterialRadioButton_buttonTint = 0x124a;
        public static final int MaterialRadioButton_useMaterialThemeColors = 0x124b;
        public static final int MaterialShape_shapeAppearance = 0x124c;
        public static final int MaterialShape_shapeAppearanceOverlay = 0x124d;
        public static final int MaterialTextAppearance_android_lineHeight = 0x124e;
        public static final int MaterialTextAppearance_lineHeight = 0x124f;
        /**
         * Here the android_textAppearance value, 0x1250, is lower than android_lineHeight, 0x1251,
         * which is declared above it.
         */
        public static final int MaterialTextView_android_lineHeight = 0x1251;
        public static final int MaterialTextView_android_textAppearance = 0x1250;
        public static final int MaterialTextView_lineHeight = 0x1252;
        public static final int MaterialView_mask_color = 0x1253;
        public static final int MaterialView_mask_color_alpha = 0x1254;
        public static final int MaterialView_nomal_color = 0x1255;
        public static final int MaterialView_press_color = 0x1256;
        public static final int MaterialView_shader_color = 0x1257;
        /**
         * MenuGroup values run 0x1258 to 0x125d. Its first declaration, android_checkableBehavior,
         * holds the highest of them.
         */
        public static final int MenuGroup_android_checkableBehavior = 0x125d;
        public static final int MenuGroup_android_enabled = 0x1258;
        public static final int MenuGroup_android_id = 0x1259;
        public static final int MenuGroup_android_menuCategory = 0x125b;
        public static final int MenuGroup_android_orderInCategory = 0x125c;
        public static final int MenuGroup_android_visible = 0x125a;
        /**
         * MenuItem spans 0x125e to 0x1274, 23 values. The android_ members take 0x125e to 0x126a
         * and the rest take 0x126b upward, regardless of where each is declared.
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
        public static final int MenuView_android_headerBackground = 0x1279;
        public static final int MenuView_android_horizontalDivider = 0x1277;
        public static final int MenuView_android_itemBackground = 0x127a;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x127b;
        public static final int MenuView_android_itemTextAppearance = 0x1276;
        public static final int MenuView_android_verticalDivider = 0x1278;
        public static final int MenuView_android_windowAnimationStyle = 0x1275;
        public static final int MenuView_preserveIconSpacing = 0x127c;
        public static final int MenuView_subMenuArrow = 0x127d;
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
        public static final int Panel_animationDuration = 0x1293;
        public static final int Panel_closedHandle = 0x1294;
        public static final int Panel_content = 0x1295;
        public static final int Panel_handle = 0x1296;
        public static final int Panel_linearFlying = 0x1297;
        public static final int Panel_openedHandle = 0x1298;
        public static final int Panel_position = 0x1299;
        public static final int Panel_weight = 0x129a;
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
         * PopupWindowBackgroundState is declared before PopupWindow but takes 0x12d2, after
         * PopupWindow's 0x12cf to 0x12d1.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 0x12d2;
        public static final int PopupWindow_android_popupAnimationStyle = 0x12d0;
        public static final int PopupWindow_android_popupBackground = 0x12cf;
        public static final int PopupWindow_overlapAnchor = 0x12d1;
        public static final int RangeSlider_values = 0x12d3;
        public static final int RecycleListView_paddingBottomNoButtons = 0x12d4;
        public static final int RecycleListView_paddingTopNoTitle = 0x12d5;
        /**
         * RecyclerView_android_orientation is 0x12d6, the lowest in its group, though it is
         * declared third.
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
        public static final int RoundedImageView_corner_radius = 0x12e2;
        public static final int RoundedImageView_src = 0x12e3;
        public static final int ScrimInsetsFrameLayout_insetForeground = 0x12e4;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x12e5;
        /**
         * SearchView's android_ members are 0x12e6 to 0x12e9, but their declaration order does not
         * match their values. android_maxWidth is 0x12e7 and android_inputType is 0x12e8.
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
        public static final int ShapeableImageView_shapeAppearance = 0x1301;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 0x1302;
        public static final int ShapeableImageView_strokeColor = 0x1303;
        public static final int ShapeableImageView_strokeWidth = 0x1304;
        /**
         * Slider_android_value, 0x1306, sits below android_stepSize, 0x1307, although it is
         * declared after it.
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
         * SlidingMenu holds 0x1318 to 0x1325, the highest block in this class.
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
    }
}
