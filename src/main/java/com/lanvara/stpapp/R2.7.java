package com.lanvara.stpapp;

/**
 * Final holder with no members of its own. It exists only to group the nested constant classes, so
 * every value here is reached through a static field, never through an instance.
 */
public final class R2 {

	/** 
	* Excerpt of the generated resource-identifier class. This section holds the
	* attribute identifiers for the attr type, from boxStrokeWidth through passwordToggleDrawable.
	*/ 
	public static final class attr {
		/**
		 * Values in this section run without gaps from 155 here to 625 at passwordToggleDrawable,
		 * one per field. That gives 625 - 155 + 1 = 471 identifiers. Each name maps to exactly one
		 * number and no number is reused, so a value alone identifies its attribute within this
		 * class.
		 */
		public final static int boxStrokeWidth=155;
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
		/**
		 * In character-code order, chipSurfaceColor precedes circle_border_width because 'h' sorts
		 * before 'i'. Underscored and camel-case names are interleaved by that rule, not grouped
		 * by style.
		 */
		public final static int circle_border_width=209;
		public final static int closeIcon=210;
		public final static int closeIconEnabled=211;
		public final static int closeIconEndPadding=212;
		public final static int closeIconSize=213;
		public final static int closeIconStartPadding=214;
		public final static int closeIconTint=215;
		public final static int closeIconVisible=216;
		public final static int closeItemLayout=217;
		/**
		 * closedHandle follows closeItemLayout because an uppercase letter ('I') has a lower
		 * character code than any lowercase letter ('d'). A case-insensitive sort would put these
		 * two the other way round and break the numbering.
		 */
		public final static int closedHandle=218;
		public final static int collapseContentDescription=219;
		public final static int collapseIcon=220;
		public final static int collapsedTitleGravity=221;
		public final static int collapsedTitleTextAppearance=222;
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
		/**
		 * corner_radius comes after all the cornerSize names because '_' has a higher character
		 * code than the uppercase letters that follow "corner" in those names. The value 277
		 * depends on that placement.
		 */
		public final static int corner_radius=277;
		public final static int counterEnabled=278;
		public final static int counterMaxLength=279;
		public final static int counterOverflowTextAppearance=280;
		public final static int counterOverflowTextColor=281;
		public final static int counterTextAppearance=282;
		public final static int counterTextColor=283;
		/**
		 * The cpb_ names form a run of fourteen consecutive values, 284 through 297. Removing or
		 * adding one shifts customNavigationLayout and everything after it.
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
		public final static int elevation=332;
		public final static int elevationOverlayColor=333;
		public final static int elevationOverlayEnabled=334;
		public final static int emptyVisibility=335;
		public final static int enable=336;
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
		/**
		 * fadeDegree at 376 and fadeEnabled at 377 sit before fastScrollEnabled because "fad"
		 * sorts before "fas". Any new name starting with "fa" has to be placed by the same
		 * comparison.
		 */
		public final static int fadeDegree=376;
		public final static int fadeEnabled=377;
		public final static int fastScrollEnabled=378;
		public final static int fastScrollHorizontalThumbDrawable=379;
		public final static int fastScrollHorizontalTrackDrawable=380;
		public final static int fastScrollVerticalThumbDrawable=381;
		public final static int fastScrollVerticalTrackDrawable=382;
		/**
		 * fastforward_increment comes after every fastScroll name because the uppercase 'S' sorts
		 * before the lowercase 'f'. That puts it at 383 rather than ahead of fastScrollEnabled at
		 * 378.
		 */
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
		/**
		 * gifMoviewViewStyle is spelled as shown. Code refers to it by this exact identifier, so
		 * renaming the field breaks every such reference even if the value stays 401.
		 */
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
		public final static int layout=482;
		public final static int layoutManager=483;
		/**
		 * The layout_ names follow the same character-code order. layout_anchor at 484 precedes
		 * layout_behavior at 486 as plain text order dictates, and the constraint names run in one
		 * block from 489 to 529.
		 */
		public final static int layout_anchor=484;
		public final static int layout_anchorGravity=485;
		public final static int layout_behavior=486;
		public final static int layout_collapseMode=487;
		public final static int layout_collapseParallaxMultiplier=488;
		public final static int layout_constrainedHeight=489;
		public final static int layout_constrainedWidth=490;
		/**
		 * Within the constraint block, "Baseline" precedes "Bottom" because 'a' sorts before 'o'.
		 * The _creator name in each group precedes its _to names because 'c' sorts before 't'.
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
		public final static int menu=598;
		public final static int minTouchTargetSize=599;
		public final static int mode=600;
		public final static int multiChoiceItemLayout=601;
		public final static int multiline=602;
		public final static int navigationContentDescription=603;
		public final static int navigationIcon=604;
		public final static int navigationMode=605;
		public final static int navigationViewStyle=606;
		/**
		 * nomal_color and outter_color are spelled as shown. The number is tied to that exact
		 * name, and any reference must use the same spelling.
		 */
		public final static int nomal_color=607;
		public final static int number=608;
		public final static int numericModifiers=609;
		public final static int openedHandle=610;
		public final static int orientation=611;
		public final static int outter_color=612;
		public final static int overlapAnchor=613;
		/**
		 * paddingBottomNoButtons through paddingTopNoTitle follow character-code order among the
		 * differing letters. That is why paddingEnd at 616 lies between two SystemWindowInsets
		 * names.
		 */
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
		 * passwordToggleDrawable at 625 is the highest value in this section. Any name sorting
		 * after it continues the sequence upward from here.
		 */
		public final static int passwordToggleDrawable=625;
	}
}
