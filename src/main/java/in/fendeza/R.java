package in.fendeza;

public final class R {

    public static final class drawable {

        public static int girl_status_satisfactory_2 = 0x7f08018a;

        public static int girl_status_very_poor_5 = 0x7f08018b;

        public static int good = 0x7f08018c;

        public static int good_marker = 0x7f08018d;

        public static int google = 0x7f08018e;

        public static int gray_border = 0x7f080191;

        public static int gray_border_green = 0x7f080192;

        public static int gray_border_outline = 0x7f080193;

        public static int gray_rect_border_outline = 0x7f080194;

        public static int green_inhaler_small = 0x7f080195;

        public static int green_round_bg = 0x7f080196;

        public static int green_selector = 0x7f080197;

        public static int grey_border_without_white_bg = 0x7f080198;

        public static int grey_location = 0x7f080199;

        public static int grey_round_bg = 0x7f08019a;

        public static int grey_round_outline = 0x7f08019b;

        public static int half_status_bg_good_1 = 0x7f08019c;

        public static int half_status_bg_hazardous_6 = 0x7f08019d;

        public static int half_status_bg_moderate_3 = 0x7f08019e;

        public static int half_status_bg_poor_4 = 0x7f08019f;

        public static int half_status_bg_purple = 0x7f0801a0;

        public static int half_status_bg_satisfactory_2 = 0x7f0801a1;

        public static int half_status_bg_very_poor_5 = 0x7f0801a2;

        public static int hazardous = 0x7f0801a3;

        public static int hazardous_marker = 0x7f0801a4;

        public static int health_screen_alarm_clock = 0x7f0801a5;

        public static int health_screen_control_score_icon = 0x7f0801a6;

        public static int health_screen_create_reminder_bg = 0x7f0801a7;

        public static int health_screen_error_dot_img = 0x7f0801a8;

        public static int health_screen_lung_with_white_round_bg = 0x7f0801a9;

        public static int health_tab_design_img = 0x7f0801aa;

        public static int health_tab_lung_img = 0x7f0801ab;

        public static int heartsandlungs_icon = 0x7f0801ac;

        public static int home_blog_bg = 0x7f0801ad;

        public static int home_blog_gradient = 0x7f0801ae;

        public static int home_selected = 0x7f0801af;

        public static int home_unselected = 0x7f0801b0;

        public static int hours_12_selector = 0x7f0801b1;

        public static int hours_2_selector = 0x7f0801b2;

        public static int hours_4_selector = 0x7f0801b3;

        public static int humidity = 0x7f0801b4;

        public static int humidity_range = 0x7f0801b5;

        public static int ic_add_black_18dp = 0x7f0801b6;

        public static int ic_add_green_18dp = 0x7f0801b7;

        public static int ic_add_inhaler = 0x7f0801b8;

        public static int ic_add_monitor = 0x7f0801b9;

        public static int ic_add_station = 0x7f0801ba;

        public static int ic_add_station_drawable = 0x7f0801bb;

        public static int ic_adddmonitor = 0x7f0801bc;

        public static int ic_alarm_clock = 0x7f0801bd;

        public static int ic_aqiformat = 0x7f0801be;

        public static int ic_arrow_back_black = 0x7f0801bf;

        public static int ic_arrow_back_white = 0x7f0801c1;

        public static int ic_arrow_blue = 0x7f0801c2;

        public static int ic_arrow_drop_down_black_24dp = 0x7f0801c3;

        public static int ic_arrow_drop_up_black_24dp = 0x7f0801c4;

        public static int ic_arrow_left = 0x7f0801c5;

        public static int ic_arrow_left_ = 0x7f0801c6;

        public static int ic_arrow_left_black_24dp = 0x7f0801c7;

        public static int ic_arrow_left_blue = 0x7f0801c8;

        public static int ic_arrow_left_blue_img = 0x7f0801c9;

        public static int ic_arrow_next_white = 0x7f0801ca;

        public static int ic_arrow_right_black_24dp = 0x7f0801cb;

        public static int ic_arrow_right_blue = 0x7f0801cc;

        public static int ic_arrow_right_blue_img = 0x7f0801cd;

        public static int ic_ascending_arrow = 0x7f0801ce;

        public static int ic_bg_landing_item = 0x7f0801cf;

        public static int ic_blog_blue = 0x7f0801d0;

        public static int ic_blog_grey = 0x7f0801d1;

        public static int ic_blue_cross = 0x7f0801d2;

        public static int ic_blue_roung_tick = 0x7f0801d3;

        public static int ic_calender_theme = 0x7f0801d4;

        public static int ic_camera = 0x7f0801db;

        public static int ic_check_box = 0x7f0801dc;

        public static int ic_city_in_card = 0x7f0801dd;

        public static int ic_close_black = 0x7f0801e0;

        public static int ic_close_white = 0x7f0801e1;

        public static int ic_cloud = 0x7f0801e2;

        public static int ic_cloud_ = 0x7f0801e3;

        public static int ic_cloud_2_ = 0x7f0801e4;

        public static int ic_cross = 0x7f0801e5;

        public static int ic_date_range = 0x7f0801e6;

        public static int ic_delete_white = 0x7f0801e7;

        public static int ic_descending_arrow = 0x7f0801e8;

        public static int ic_done_24px = 0x7f0801e9;

        public static int ic_download = 0x7f0801ea;

        public static int ic_download_journey = 0x7f0801eb;

        public static int ic_download_svg = 0x7f0801ec;

        public static int ic_edit = 0x7f0801ed;

        public static int ic_edit_black_24dp = 0x7f0801ee;

        public static int ic_email = 0x7f0801ef;

        public static int ic_email_hollow = 0x7f0801f0;

        public static int ic_energy = 0x7f0801f1;

        public static int ic_energy_small = 0x7f0801f2;

        public static int ic_favorite_border_black = 0x7f0801f3;

        public static int ic_file_download_white = 0x7f0801f4;

        public static int ic_folded_newspaper_selected = 0x7f0801f5;

        public static int ic_folded_newspaper_unselected = 0x7f0801f6;

        public static int ic_gsm = 0x7f0801f7;

        public static int ic_gsm_card = 0x7f0801f8;

        public static int ic_health_white_roung_bg = 0x7f0801f9;

        public static int ic_help_black_24dp = 0x7f0801fa;

        public static int ic_help_outline = 0x7f0801fb;

        public static int ic_hemburger = 0x7f0801fc;

        public static int ic_home_black_24dp = 0x7f0801fd;

        public static int ic_home_blue = 0x7f0801fe;

        public static int ic_home_grey = 0x7f0801ff;

        public static int ic_humidity = 0x7f080200;

        public static int ic_image_placeholder = 0x7f080201;

        public static int ic_info_outline = 0x7f080202;

        public static int ic_inhaler_plus_screen = 0x7f080203;

        public static int ic_journey_map = 0x7f080204;

        public static int ic_leaderboard_blue = 0x7f080206;

        public static int ic_leaderboard_grey = 0x7f080207;

        public static int ic_light = 0x7f080208;

        public static int ic_list_black_24dp = 0x7f080209;

        public static int ic_location_on_white_24dp = 0x7f08020a;

        public static int ic_logout = 0x7f08020b;

        public static int ic_lung_1 = 0x7f08020c;

        public static int ic_lung_2 = 0x7f08020d;

        public static int ic_lung_3 = 0x7f08020e;

        public static int ic_manage_device = 0x7f080212;

        public static int ic_manage_device_black = 0x7f080213;

        public static int ic_map_black_24dp = 0x7f080214;

        public static int ic_map_blue = 0x7f080215;

        public static int ic_map_grey = 0x7f080216;

        public static int ic_map_unselected_black = 0x7f080217;

        public static int ic_mask = 0x7f080218;

        public static int ic_mask_blue = 0x7f080219;

        public static int ic_mask_white = 0x7f08021a;

        public static int ic_message_bg = 0x7f08021b;

        public static int ic_monitor_fendeza = 0x7f08021c;

        public static int ic_monitor_green = 0x7f08021d;

        public static int ic_monitor_grey = 0x7f08021e;

        public static int ic_monitor_item_background = 0x7f08021f;

        public static int ic_monitor_offline = 0x7f080220;

        public static int ic_monitor_purple = 0x7f080221;

        public static int ic_monitor_small = 0x7f080222;

        public static int ic_more_vert_black_24dp = 0x7f080223;

        public static int ic_more_vert_white_24dp = 0x7f080224;

        public static int ic_my_health = 0x7f080229;

        public static int ic_my_location_black = 0x7f08022a;

        public static int ic_my_location_black_24dp = 0x7f08022b;

        public static int ic_my_monitor = 0x7f08022c;

        public static int ic_name_hollow = 0x7f08022d;

        public static int ic_navigation_bg = 0x7f08022e;

        public static int ic_new_drawable = 0x7f08022f;

        public static int ic_new_drawable_medication_reminder = 0x7f080230;

        public static int ic_no_monitor = 0x7f080231;

        public static int ic_no_monitor_home = 0x7f080232;

        public static int ic_noise = 0x7f080233;

        public static int ic_notification = 0x7f080234;

        public static int ic_offline = 0x7f080235;

        public static int ic_open_in_new = 0x7f080236;

        public static int ic_outdoor_grey = 0x7f080237;

        public static int ic_password_hollow = 0x7f080238;

        public static int ic_patient_blue = 0x7f080239;

        public static int ic_patient_dark_pink = 0x7f08023a;

        public static int ic_patient_green = 0x7f08023b;

        public static int ic_patient_light_orange = 0x7f08023c;

        public static int ic_patient_orange = 0x7f08023d;

        public static int ic_patient_pink = 0x7f08023e;

        public static int ic_patient_purple = 0x7f08023f;

        public static int ic_patient_voilet = 0x7f080240;

        public static int ic_patient_white = 0x7f080241;

        public static int ic_person_black_24dp = 0x7f080242;

        public static int ic_pft_info = 0x7f080243;

        public static int ic_pft_menu = 0x7f080244;

        public static int ic_pft_report = 0x7f080245;

        public static int ic_plus_blue = 0x7f080246;

        public static int ic_plus_menu_icon_bg = 0x7f080247;

        public static int ic_plus_theme = 0x7f080248;

        public static int ic_plus_white = 0x7f080249;

        public static int ic_question_children = 0x7f08024a;

        public static int ic_rainfall = 0x7f08024b;

        public static int ic_refresh_black_24dp = 0x7f08024c;

        public static int ic_reminder_bell_blue = 0x7f08024d;

        public static int ic_reminder_bell_grey = 0x7f08024e;

        public static int ic_right = 0x7f08024f;

        public static int ic_right_arrow_white = 0x7f080250;

        public static int ic_right_blue = 0x7f080251;

        public static int ic_right_white = 0x7f080252;

        public static int ic_right_white_small = 0x7f080253;

        public static int ic_ruler_notch = 0x7f080254;

        public static int ic_search_black = 0x7f080255;

        public static int ic_search_black_xml = 0x7f080257;

        public static int ic_search_illustration = 0x7f080258;

        public static int ic_select_medicine = 0x7f080259;

        public static int ic_select_medicine_clock = 0x7f08025a;

        public static int ic_select_medicine_doses = 0x7f08025b;

        public static int ic_select_medicine_puffs = 0x7f08025c;

        public static int ic_settings_white_24dp = 0x7f08025d;

        public static int ic_share_black_blue = 0x7f08025e;

        public static int ic_share_theme = 0x7f08025f;

        public static int ic_share_white = 0x7f080260;

        public static int ic_share_white_24dp = 0x7f080261;

        public static int ic_shopping_blue = 0x7f080262;

        public static int ic_shopping_grey = 0x7f080263;

        public static int ic_start_journey = 0x7f080264;

        public static int ic_suggestion_orange = 0x7f080265;

        public static int ic_symptoms = 0x7f080266;

        public static int ic_temperature = 0x7f080267;

        public static int ic_three_dots = 0x7f080268;

        public static int ic_toggle_off = 0x7f080269;

        public static int ic_toggle_on = 0x7f08026a;

        public static int ic_track_pef = 0x7f08026b;

        public static int ic_track_symptom_nav = 0x7f08026c;

        public static int ic_track_symptom_rotated = 0x7f08026d;

        public static int ic_uncheck_box = 0x7f08026e;

        public static int ic_upload_pft_report = 0x7f08026f;

        public static int ic_vaping = 0x7f080270;

        public static int ic_vaping_small = 0x7f080271;

        public static int ic_vaping_time = 0x7f080272;

        public static int ic_view_eye = 0x7f080273;

        public static int ic_visibility = 0x7f080274;

        public static int ic_wifi = 0x7f080275;

        public static int ic_wifi_black = 0x7f080276;

        public static int ic_wifi_blue = 0x7f080277;

        public static int ic_wifi_card = 0x7f080278;

        public static int ic_wifi_expended = 0x7f080279;

        public static int ic_wifi_green_18dp = 0x7f08027a;

        public static int ic_wind_direction = 0x7f08027b;

        public static int ic_wind_speed = 0x7f08027c;

        public static int ic_zoom_out_map = 0x7f08027d;

        public static int icon_good = 0x7f08027e;

        public static int icon_hazardous = 0x7f08027f;

        public static int icon_humidity = 0x7f080280;

        public static int icon_moderate = 0x7f080281;

        public static int icon_na = 0x7f080282;

        public static int icon_poor = 0x7f080283;

        public static int icon_satisfactory = 0x7f080284;

        public static int icon_verypoor = 0x7f080285;

        public static int img_manage_device = 0x7f080286;

        public static int indoor_1 = 0x7f080288;

        public static int indoor_2 = 0x7f080289;

        public static int indoor_3 = 0x7f08028a;

        public static int indoor_4 = 0x7f08028b;

        public static int indoor_5 = 0x7f08028c;

        public static int indoor_6 = 0x7f08028d;

        public static int indoor_7 = 0x7f08028e;

        public static int indoor_icon = 0x7f08028f;

        public static int inhaler_green = 0x7f080290;

        public static int inhaler_green_right = 0x7f080291;

        public static int inner = 0x7f080292;

        public static int inner_light_grey = 0x7f080293;

        public static int journey_intro_bg = 0x7f080296;

        public static int leaderboard_icon = 0x7f080297;

        public static int leaderboard_icon_selected = 0x7f080298;

        public static int leaderboard_icon_unselected = 0x7f080299;

        public static int left_cloud_journey = 0x7f08029b;

        public static int left_three_sided_rectangle = 0x7f08029c;

        public static int left_three_sided_selected = 0x7f08029d;

        public static int light_blue_round = 0x7f08029e;

        public static int light_blue_shadow_transparent_bg = 0x7f08029f;

        public static int light_green_round = 0x7f0802a0;

        public static int light_shadow_white_50_bg = 0x7f0802a1;

        public static int lightgreensmiley2 = 0x7f0802a2;

        public static int lightredsmiley5 = 0x7f0802a3;

        public static int lightredsmileyus = 0x7f0802a4;

        public static int location_hollow = 0x7f0802ad;

        public static int manage_monitor_1 = 0x7f0802b9;

        public static int manage_monitor_2 = 0x7f0802ba;

        public static int manage_monitor_3 = 0x7f0802bb;

        public static int manage_monitor_4 = 0x7f0802bc;

        public static int manage_monitor_5 = 0x7f0802bd;

        public static int manage_monitor_6 = 0x7f0802be;

        public static int manage_monitor_7 = 0x7f0802bf;

        public static int many_circles = 0x7f0802c0;

        public static int many_circles_2 = 0x7f0802c1;

        public static int many_circles_3 = 0x7f0802c2;

        public static int map_selected = 0x7f0802c3;

        public static int map_status_bg_good_1 = 0x7f0802c4;

        public static int map_status_bg_hazardous_6 = 0x7f0802c5;

        public static int map_status_bg_moderate_3 = 0x7f0802c6;

        public static int map_status_bg_poor_4 = 0x7f0802c7;

        public static int map_status_bg_purple = 0x7f0802c8;

        public static int map_status_bg_satisfactory_2 = 0x7f0802c9;

        public static int map_status_bg_very_poor_5 = 0x7f0802ca;

        public static int map_unselected = 0x7f0802cb;

        public static int marketplace_icon = 0x7f0802cc;

        public static int marketplace_icon_disable = 0x7f0802cd;

        public static int mascot_track_symptom = 0x7f0802ce;

        public static int mask_icon = 0x7f0802cf;

        public static int medication_reminder_doses_rb = 0x7f0802da;

        public static int middle_three_sided_rectangle = 0x7f0802e4;

        public static int middle_three_sided_selected = 0x7f0802e5;

        public static int moderate = 0x7f0802e6;

        public static int moderate_marker = 0x7f0802e7;

        public static int monitor = 0x7f0802e8;

        public static int monitor_back_icon = 0x7f0802e9;

        public static int monitor_front_icon = 0x7f0802ea;

        public static int monitor_front_icon_copy = 0x7f0802eb;

        public static int monitor_icon = 0x7f0802ec;

        public static int monitor_item_divider = 0x7f0802ed;

        public static int mountain_left = 0x7f0802ee;

        public static int mountains_right = 0x7f0802ef;

        public static int na_city_marker = 0x7f080315;

        public static int na_marker = 0x7f080316;

        public static int nav_header_bg = 0x7f080317;

        public static int next_arrow_with_theme = 0x7f080319;

        public static int next_with_theme = 0x7f08031a;

        public static int no_avatar = 0x7f08031b;

        public static int nooutdoor_icon = 0x7f08031c;

        public static int norunning_icon = 0x7f08031d;

        public static int orangesmiley4 = 0x7f08032c;

        public static int orangesmileyus = 0x7f08032d;

        public static int outdoor_icon = 0x7f08032e;

        public static int outdoor_monitor_1 = 0x7f08032f;

        public static int outdoor_monitor_2 = 0x7f080330;

        public static int outdoor_monitor_3 = 0x7f080331;

        public static int outdoor_monitor_4 = 0x7f080332;

        public static int outdoor_monitor_5 = 0x7f080333;

        public static int outdoor_monitor_6 = 0x7f080334;

        public static int outdoor_monitor_7 = 0x7f080335;

        public static int oval_border_background = 0x7f080336;

        public static int patient_blue = 0x7f080337;

        public static int patient_blue_bg_blue = 0x7f080338;

        public static int patient_dark_pink = 0x7f080339;

        public static int patient_green = 0x7f08033a;

        public static int patient_light_orange = 0x7f08033b;

        public static int patient_orange = 0x7f08033c;

        public static int patient_pink = 0x7f08033d;

        public static int patient_purple = 0x7f08033e;

        public static int patient_voilet = 0x7f08033f;

        public static int patient_white_bg_blue = 0x7f080340;

        public static int placeholder_gray = 0x7f080341;

        public static int pm10_range_icon = 0x7f080345;

        public static int pm10_range_icon_us = 0x7f080346;

        public static int pm2_5_range_icon = 0x7f080347;

        public static int pm2_5_range_icon_us = 0x7f080348;

        public static int pollutant_table_item = 0x7f080349;

        public static int poor = 0x7f08034a;

        public static int poor_marker = 0x7f08034b;

        public static int primary_border_white_bg = 0x7f08034c;

        public static int purple_marker = 0x7f08034d;

        public static int purplesmiley = 0x7f08034e;

        public static int radio_off = 0x7f080353;

        public static int radio_on = 0x7f080354;

        public static int radio_on_blue_circle = 0x7f080355;

        public static int radio_option_bg = 0x7f080356;

        public static int radio_selector = 0x7f080357;

        public static int reading_divider = 0x7f080358;

        public static int real_fendeza_monitor = 0x7f080359;

        public static int retry = 0x7f08035d;

        public static int right_cloud_journey = 0x7f08035f;

        public static int right_four_sided_rectangle = 0x7f080360;

        public static int right_four_sided_selected = 0x7f080361;

        public static int ripple = 0x7f080362;

        public static int round_green_button = 0x7f080363;

        public static int round_grey_button = 0x7f080364;

        public static int round_light_blue = 0x7f080365;

        public static int rounded_green_border = 0x7f080366;

        public static int rounded_reading_border = 0x7f080367;

        public static int running_icon = 0x7f080368;

        public static int satisfactory = 0x7f080369;

        public static int satisfactory_marker = 0x7f08036a;

        public static int save_station_info_marker = 0x7f08036b;

        public static int save_station_info_top = 0x7f08036c;

        public static int scale_circular = 0x7f08036d;

        public static int scale_crying_smily = 0x7f08036e;

        public static int scale_happy_smily = 0x7f08036f;

        public static int scale_indicator = 0x7f080370;

        public static int scale_normal_smily = 0x7f080371;

        public static int scale_sad_smily = 0x7f080372;

        public static int scale_very_sad_smily = 0x7f080373;

        public static int search_white_circle_bg = 0x7f080374;

        public static int seek_thumb_filled_blue = 0x7f080375;

        public static int selected_dot = 0x7f080376;

        public static int selector_black_white_text = 0x7f080377;

        public static int selector_checkbox = 0x7f080378;

        public static int selector_dose_taken = 0x7f080379;

        public static int selector_journey_list_tab = 0x7f08037a;

        public static int selector_white_black_text = 0x7f08037b;

        public static int shadow_top_left_rounded = 0x7f08037c;

        public static int shape_dim = 0x7f08037d;

        public static int sonar = 0x7f08037e;

        public static int spinner_bg = 0x7f08037f;

        public static int spinner_bg_transparent = 0x7f080380;

        public static int spinner_white_bg = 0x7f080381;

        public static int splash_drawable = 0x7f080382;

        public static int splash_screen = 0x7f080383;

        public static int start_map_journey_bg = 0x7f080384;

        public static int station_card_background = 0x7f080385;

        public static int station_header = 0x7f080386;

        public static int station_icon = 0x7f080387;

        public static int station_icon_big = 0x7f080388;

        public static int survey_blink_animation = 0x7f080389;

        public static int switch_female_selected = 0x7f08038a;

        public static int switch_female_unselected = 0x7f08038b;

        public static int switch_male_selected = 0x7f08038c;

        public static int switch_male_unselected = 0x7f08038d;

        public static int symptom_card_bg = 0x7f08038e;

        public static int symptom_option_selected = 0x7f08038f;

        public static int symptom_peak_bg = 0x7f080390;

        public static int symptom_tracker_radio_selector = 0x7f080391;

        public static int symptom_tracker_radio_selector_2 = 0x7f080392;

        public static int symptom_type_selected = 0x7f080393;

        public static int tab_indicator_manage = 0x7f080394;

        public static int tab_rounded_selector = 0x7f080395;

        public static int tab_selector = 0x7f080396;

        public static int table_border = 0x7f080397;

        public static int table_header_bg = 0x7f080398;

        public static int table_header_bg_right = 0x7f080399;

        public static int table_left = 0x7f08039a;

        public static int temp_range = 0x7f08039b;

        public static int temperature = 0x7f08039c;

        public static int temperature_icon = 0x7f08039d;

        public static int tempreture = 0x7f08039e;

        public static int theme_round = 0x7f0803a0;

        public static int thinking_bg = 0x7f0803a1;

        public static int thumb_female = 0x7f0803a2;

        public static int thumb_male = 0x7f0803a3;

        public static int toggle_switch = 0x7f0803a4;

        public static int top_cloud_journey = 0x7f0803a7;

        public static int track_female = 0x7f0803a8;

        public static int track_male = 0x7f0803a9;

        public static int track_pef_rotated_icon = 0x7f0803aa;

        public static int transparent_black_rounded_2 = 0x7f0803ab;
    }
}
