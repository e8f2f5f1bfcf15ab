package com.lanvara.stpapp;

/**
 * Every field here is a static final int with a constant initializer, so Java treats it as a
 * compile-time constant. It is copied into each class that reads it, not looked up at run time. If
 * a value changes, every class that uses it must be recompiled, or it keeps the old number. Being
 * constants, they can also serve as switch case labels and annotation arguments, where a
 * non-constant field would not compile.
 */
public final class R2 {
  /**
   * Drawable values sit far below the id values. The range ends at 1581 and ids start at 2214, so
   * within this class no number stands for both a drawable and an id. A switch that mixes
   * constants from both nested classes therefore has no duplicate case labels.
   */
  public static final class drawable {

    /**
     * The leading underscore sorts before every lowercase letter, which is why this name comes
     * first and holds the lowest drawable value.
     */
    public static final int _xpopup_shadow=1551;

    public static final int abc_ab_share_pack_mtrl_alpha=1552;

    public static final int abc_action_bar_item_background_material=1553;

    public static final int abc_btn_borderless_material=1554;

    public static final int abc_btn_check_material=1555;

    public static final int abc_btn_check_material_anim=1556;

    public static final int abc_btn_check_to_on_mtrl_000=1557;

    public static final int abc_btn_check_to_on_mtrl_015=1558;

    public static final int abc_btn_colored_material=1559;

    public static final int abc_btn_default_mtrl_shape=1560;

    public static final int abc_btn_radio_material=1561;

    public static final int abc_btn_radio_material_anim=1562;

    public static final int abc_btn_radio_to_on_mtrl_000=1563;

    public static final int abc_btn_radio_to_on_mtrl_015=1564;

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
     * This is the top of the drawable range. Drawables span 1551 to 1581, 31 values for 31 fields,
     * in the same ordering as the ids.
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha=1581;
  }
  /**
   * Every id must keep a value unique across this class. Two fields with the same number could not
   * both appear as case labels in one switch.
   */
  public static final class id {

    /**
     * Ids run without a gap from 2214 here to 2691 at the last field. That is 2691 - 2214 + 1 =
     * 478 values for the 478 fields. Names follow plain character-code order, so uppercase letters
     * sort before the underscore and the underscore before lowercase letters. Adding a name in the
     * middle would shift every later value by one, so each reader inlined from this class would
     * need recompiling.
     */
    public static final int exo_overlay=2214;

    public static final int exo_pause=2215;

    public static final int exo_play=2216;

    public static final int exo_position=2217;

    public static final int exo_prev=2218;

    public static final int exo_progress=2219;

    /**
     * exo_progress_placeholder follows exo_progress because a longer name that starts with a
     * shorter one sorts after it. text2 follows text and line1 follows line for the same reason.
     */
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

    /**
     * fitToContents sorts after fit and before fixed. Comparison runs character by character, and
     * 'T' has a lower code than 'x'.
     */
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
     * ivBack comes before iv_avatar because 'B' has a lower character code than '_'. The same rule
     * puts tvBookDesc before tv_all and textWebPassword before text_confirm.
     */
    public static final int ivBack=2278;

    public static final int iv_avatar=2279;

    /**
     * iv_back and ivBack are separate fields with separate values, 2280 and 2278. Code that looks
     * up one name will not match the other.
     */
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

    /**
     * labeled holds 2309, the value right after iv_wifi_status, because no name sorts between
     * them.
     */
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

    public static final int loading=2354;

    public static final int loading_bg=2355;

    public static final int loading_progress=2356;

    public static final int loading_text=2357;

    /**
     * loop_view_pager and loop_viewpager differ by one underscore but hold 2358 and 2359. Swapping
     * one for the other changes which entry is meant.
     */
    public static final int loop_view_pager=2358;

    public static final int loop_viewpager=2359;

    public static final int lv_info=2360;

    public static final int margin=2361;

    public static final int masked=2362;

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

    /**
     * packed and parallax are consecutive at 2427 and 2429 with pager at 2428 between them. That
     * is ordinary character order on the third letter, not a grouping by meaning.
     */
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
     * recycle_view and recyclerView are two distinct constants, 2452 and 2453, not spellings of
     * one entry.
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

    public static final int text=2554;

    public static final int text2=2555;

    /**
     * The text-prefixed names run as one consecutive block from 2556 to 2582, and text_confirm
     * through text_title follow from 2583 to 2589. A name added anywhere inside these blocks moves
     * every value after it.
     */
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

    /**
     * unchecked, uniform and unlabeled are consecutive because 'c' < 'i' < 'l' at the third
     * character.
     */
    public static final int unchecked=2664;

    public static final int uniform=2665;

    public static final int unlabeled=2666;

    public static final int up=2667;

    public static final int update_tip=2668;

    public static final int useLogo=2669;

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

    /**
     * xpopup_divider, xpopup_divider1 and xpopup_divider2 are three distinct constants at 2687,
     * 2688 and 2689. The digit suffix sorts each name after its shorter prefix.
     */
    public static final int xpopup_divider=2687;

    public static final int xpopup_divider1=2688;

    public static final int xpopup_divider2=2689;

    public static final int zero_corner_chip=2690;

    /**
     * zoom closes the range at 2691. A name that sorts after it in character-code order would take
     * 2692 and leave every earlier value unchanged.
     */
    public static final int zoom=2691;
  }
}
