package in.fendeza;

public final class R {

    public static final class string {
        public static int noon_action2_3 = 2131886748;
        public static int noon_action3_1 = 2131886749;
        public static int noon_action3_2 = 2131886750;
        public static int noon_action3_3 = 2131886751;
        public static int noon_action4_1 = 2131886752;
        public static int noon_action4_2 = 2131886753;
        public static int noon_action4_3 = 2131886754;
        public static int noon_action5_1 = 2131886755;
        public static int noon_action5_2 = 2131886756;
        public static int noon_action5_3 = 2131886757;
        public static int noon_action6_1 = 2131886758;
        public static int noon_action6_2 = 2131886759;
        public static int noon_action6_3 = 2131886760;
        public static int not_applicable = 2131886761;
        public static int not_at_all = 2131886762;
        public static int note = 2131886763;
        public static int note_brightness = 2131886764;
        public static int note_celibration_humidity = 2131886765;
        public static int note_celibration_temp = 2131886766;
        public static int note_display_screen = 2131886767;
        public static int note_humidity_range = 2131886768;
        public static int note_temp_range = 2131886769;
        public static int notif_reason = 2131886770;
        public static int notif_title_severity1 = 2131886771;
        public static int notification_channel_aqi_quality_alerts = 2131886772;
        public static int notification_channel_map_your_journey = 2131886773;
        public static int notification_channel_monitor_alerts = 2131886774;
        public static int notification_permission_desc = 2131886775;
        public static int notification_permission_title = 2131886776;
        public static int notifications = 2131886777;
        public static int offline = 2131886778;
        public static int ok = 2131886779;
        public static int once_a_day = 2131886780;
        public static int once_twice_a_week = 2131886781;
        public static int open_location_settings = 2131886782;
        public static int or = 2131886783;
        public static int others = 2131886784;
        public static int otomate = 2131886785;
        public static int otomate_help = 2131886786;
        public static int otomate_off = 2131886787;
        public static int otomate_on = 2131886788;
        public static int otomate_on_message = 2131886789;
        public static int otomate_set = 2131886790;
        public static int otomate_toggle_message = 2131886791;
        public static int outdoor = 2131886792;
        public static int outdoor_monitors = 2131886793;
        public static int parameter_value_format = 2131886794;
        public static int password = 2131886795;
        public static int password_doesnt_match = 2131886796;
        public static int password_recovery_email_request = 2131886797;
        public static int phone = 2131886803;
        public static int pick_a_monitor = 2131886804;
        public static int pick_a_station = 2131886805;
        public static int pick_this_monitor = 2131886806;
        public static int pick_this_station = 2131886807;
        public static int please_email = 2131886816;
        public static int please_message = 2131886817;
        public static int please_name = 2131886818;
        public static int please_refresh = 2131886819;
        public static int please_try_again = 2131886820;
        public static int please_try_again_later = 2131886821;
        public static int please_wait = 2131886822;
        public static int please_wait_for_data = 2131886823;
        public static int pls = 2131886824;
        public static int pls_enter_monitor_info = 2131886825;
        public static int plus_add_monitor = 2131886826;
        public static int plus_monitor = 2131886827;
        public static int plus_station = 2131886828;
        public static int pm = 2131886829;
        public static int pm10 = 2131886830;
        public static int pm10_info = 2131886831;
        public static int pm10_severity1 = 2131886832;
        public static int pm10_severity1_us = 2131886833;
        public static int pm10_severity2 = 2131886834;
        public static int pm10_severity2_us = 2131886835;
        public static int pm10_severity3 = 2131886836;
        public static int pm10_severity3_us = 2131886837;
        public static int pm10_severity4 = 2131886838;
        public static int pm10_severity4_us = 2131886839;
        public static int pm10_severity5 = 2131886840;
        public static int pm10_severity5_us = 2131886841;
        public static int pm10_severity6 = 2131886842;
        public static int pm10_severity6_us = 2131886843;
        public static int pm25 = 2131886844;
        public static int pm25_info = 2131886845;
        public static int pm25_severity1 = 2131886846;
        public static int pm25_severity1_us = 2131886847;
        public static int pm25_severity2 = 2131886848;
        public static int pm25_severity2_us = 2131886849;
        public static int pm25_severity3 = 2131886850;
        public static int pm25_severity3_us = 2131886851;
        public static int pm25_severity4 = 2131886852;
        public static int pm25_severity4_us = 2131886853;
        public static int pm25_severity5 = 2131886854;
        public static int pm25_severity5_us = 2131886855;
        public static int pm25_severity6 = 2131886856;
        public static int pm25_severity6_us = 2131886857;
        public static int pm_10_units = 2131886858;
        public static int pm_25_units = 2131886859;
        public static int pm_format = 2131886860;
        public static int pm_unit = 2131886861;
        public static int poor = 2131886862;
        public static int position_format = 2131886863;
        public static int post_comment = 2131886864;
        public static int post_publish_by = 2131886865;
        public static int post_publish_on = 2131886866;
        public static int preventer = 2131886867;
        public static int privacy_policy = 2131886868;
        public static int progress_percent = 2131886869;
        public static int project_id = 2131886870;
        public static int project_permission = 2131886871;
        public static int provide_location_permission = 2131886872;
        public static int purifier_info = 2131886873;
        public static int purifier_off = 2131886874;
        public static int purifier_on = 2131886875;

        public static int rank = 2131886876;

        public static int read_blog_post = 2131886877;
        public static int real_time_data = 2131886878;
        public static int recovery_mail_sent = 2131886879;
        public static int refresh_subtext = 2131886880;
        public static int register = 2131886881;
        public static int remove_monitors = 2131886882;
        public static int request_configure_wifi = 2131886883;
        public static int rescue_inhaler = 2131886884;
        public static int reset = 2131886885;
        public static int reset_device_memory = 2131886886;
        public static int reset_local_memory = 2131886887;
        public static int reset_local_memory_this_will_clear = 2131886888;
        public static int reset_successful = 2131886889;
        public static int retry = 2131886890;
        public static int retry_text = 2131886891;
        public static int roboto_light_font = 2131886892;
        public static int room = 2131886893;
        public static int room_text = 2131886894;

        public static int satisfactory = 2131886895;

        public static int save = 2131886896;

        public static int save_this_station = 2131886897;
        public static int save_wifi = 2131886898;
        public static int saved = 2131886899;

        public static int saving_readings_status = 2131886900;

        public static int search = 2131886901;

        public static int search_hint = 2131886902;
        public static int search_hint_device_manager = 2131886903;

        public static int seems_like_nearby = 2131886908;
        public static int seems_like_nearby_end = 2131886909;
        public static int select_a_monitor = 2131886910;
        public static int select_city = 2131886911;
        public static int select_city_near = 2131886912;
        public static int select_time_and_email = 2131886913;
        public static int select_your_b_monitor_b_type = 2131886914;
        public static int send = 2131886915;
        public static int send_data = 2131886916;
        public static int send_to_server = 2131886917;
        public static int sending_mail = 2131886918;
        public static int sensor_id_not_on_server = 2131886919;
        public static int sensor_manage = 2131886920;
        public static int sensor_manage_info = 2131886921;
        public static int sensor_manage_note = 2131886922;
        public static int sensor_manage_subtitle = 2131886923;
        public static int sensor_manage_title = 2131886924;
        public static int set_device_ip = 2131886925;
        public static int set_limit = 2131886926;
        public static int settings = 2131886927;
        public static int setup_a_widget = 2131886928;
        public static int share = 2131886929;
        public static int share_loading_text = 2131886930;
        public static int share_locked = 2131886931;
        public static int share_permission_msg = 2131886932;
        public static int share_text_leaderboard = 2131886933;
        public static int share_text_leaderboard_html = 2131886934;
        public static int share_text_map = 2131886935;
        public static int share_text_station = 2131886936;
        public static int share_try_again = 2131886937;
        public static int share_via = 2131886938;
        public static int sharing_monitor = 2131886939;
        public static int sharp_promo = 2131886940;
        public static int shop = 2131886941;
        public static int short_dash = 2131886942;
        public static int short_dash_three = 2131886943;
        public static int shortness_of_breath = 2131886944;

        public static int sign_in_to_comment = 2131886947;
        public static int sign_up = 2131886948;
        public static int sign_up_instead = 2131886949;
        public static int sign_up_with_facebook = 2131886950;
        public static int sign_up_with_google = 2131886951;
        public static int size_limit_comment_error = 2131886952;

        public static int size_limit_journey_name_error = 2131886953;

        public static int skip_for_now = 2131886954;
        public static int sleep_hours = 2131886955;
        public static int something_went_wrong_text = 2131886956;
        public static int source = 2131886957;
        public static int ssid = 2131886958;
        public static int start_discussion = 2131886959;
        public static int start_journey = 2131886960;
        public static int start_new_journey = 2131886961;
        public static int start_new_journey_ = 2131886962;
        public static int start_tracking = 2131886963;
        public static int state = 2131886964;
        public static int station_added = 2131886965;
        public static int station_added_in_home = 2131886966;
        public static int station_added_title = 2131886967;
        public static int station_already_added = 2131886968;
        public static int station_already_added_title = 2131886969;
        public static int station_list = 2131886970;
        public static int station_widget = 2131886971;
        public static int station_widget_error = 2131886972;
        public static int station_widget_option = 2131886973;
        public static int stations = 2131886974;

        public static int stop_tracking = 2131886976;
        public static int subject_email = 2131886977;
        public static int submit = 2131886978;
        public static int sure = 2131886979;
        public static int survey_thank_you = 2131886980;
        public static int survey_thank_you_detail = 2131886981;
        public static int sync_explanation = 2131886982;
        public static int sync_note = 2131886983;
        public static int sync_tip = 2131886984;
        public static int sync_tip_particular = 2131886985;
        public static int tagline = 2131886986;
        public static int tags = 2131886987;
        public static int tap = 2131886988;
        public static int temp_text = 2131886989;
        public static int temp_text_full = 2131886990;
        public static int temperature = 2131886991;
        public static int temperature_celsius_format = 2131886992;
        public static int temperature_with_label = 2131886993;
        public static int this_month = 2131886994;
        public static int time_evening = 2131886995;
        public static int time_morning = 2131886996;
        public static int time_period = 2131886997;
        public static int timer = 2131886998;
        public static int timer_info = 2131886999;
        public static int title_activity_configuration = 2131887000;
        public static int title_activity_trouble_shooting_tips = 2131887001;
        public static int to_date = 2131887002;
        public static int today = 2131887003;
        public static int tooltip_click_on_card = 2131887004;
        public static int tooltip_click_on_pin = 2131887005;
        public static int total_readings = 2131887006;
        public static int track_journey = 2131887007;
        public static int transfer_data = 2131887008;
        public static int transfer_locally_stored = 2131887009;
        public static int transfer_locally_stored_data = 2131887010;
        public static int transfer_memory_data = 2131887011;
        public static int transition_blog_backdrop = 2131887012;
        public static int transition_health_impact = 2131887013;
        public static int transition_humidity_text = 2131887014;
        public static int transition_last_updated = 2131887015;
        public static int transition_monitor_air_is = 2131887016;
        public static int transition_monitor_aqi_text = 2131887017;
        public static int transition_monitor_background = 2131887018;
        public static int transition_monitor_battery = 2131887019;
        public static int transition_monitor_name = 2131887020;
        public static int transition_monitor_temp_iv = 2131887021;
        public static int transition_monitor_temp_text = 2131887022;
        public static int transition_reading_container = 2131887023;

        public static int troubleshoot = 2131887024;
        public static int troubleshoot_desc = 2131887025;
        public static int troubleshoot_point_four = 2131887026;
        public static int troubleshoot_point_four_a = 2131887027;
        public static int troubleshoot_point_four_b = 2131887028;
        public static int troubleshoot_point_four_c = 2131887029;
        public static int troubleshoot_point_four_d = 2131887030;
        public static int troubleshoot_point_four_para = 2131887031;
        public static int troubleshoot_point_one = 2131887032;
        public static int troubleshoot_point_one_a = 2131887033;
        public static int troubleshoot_point_one_b = 2131887034;
        public static int troubleshoot_point_three = 2131887035;
        public static int troubleshoot_point_three_a = 2131887036;
        public static int troubleshoot_point_three_a_1 = 2131887037;
        public static int troubleshoot_point_three_a_2 = 2131887038;
        public static int troubleshoot_point_three_a_2_i = 2131887039;
        public static int troubleshoot_point_three_a_2_ii = 2131887040;
        public static int troubleshoot_point_three_a_2_iii = 2131887041;
        public static int troubleshoot_point_three_a_3 = 2131887042;
        public static int troubleshoot_point_three_a_4 = 2131887043;
        public static int troubleshoot_point_two = 2131887044;
        public static int troubleshoot_point_two_a = 2131887045;
        public static int troubleshoot_point_two_b = 2131887046;
        public static int troubleshoot_point_two_c = 2131887047;
        public static int troubleshooting_tips = 2131887048;
        public static int turn_on_timer = 2131887049;
        public static int unable_to_connect = 2131887050;
        public static int under_development = 2131887051;
        public static int understanding_humidity = 2131887052;
        public static int understanding_temp = 2131887053;
        public static int unknown_error = 2131887054;
        public static int unsatisfactory = 2131887055;
        public static int unspecified = 2131887056;
        public static int unspecified_floor = 2131887057;
        public static int untitled_journey = 2131887058;
        public static int update = 2131887059;
        public static int update_comment_error = 2131887060;
        public static int update_name = 2131887061;
        public static int update_password = 2131887062;
        public static int update_success = 2131887063;
        public static int updating_lbl = 2131887064;
        public static int upload = 2131887065;

        public static int upload_failed_check_internet = 2131887066;
        public static int upload_failed_message = 2131887067;
        public static int upload_progress = 2131887068;
        public static int uploading = 2131887069;

        public static int user_preferences = 2131887070;

        public static int video_center = 2131887071;

        public static int view_current_journey = 2131887072;
        public static int view_info = 2131887073;
        public static int view_journey_list = 2131887074;
        public static int view_journeys = 2131887075;
        public static int view_previous_journey = 2131887076;

        public static int voc_format = 2131887077;
        public static int voc_text = 2131887078;
        public static int welcome = 2131887079;
        public static int what_is_aqi = 2131887080;
        public static int what_is_aqi_us = 2131887081;
        public static int what_is_co2 = 2131887082;
        public static int what_is_health_impact_conc = 2131887083;
        public static int what_is_health_impact_num = 2131887084;
        public static int what_is_pm10 = 2131887085;
        public static int what_is_pm25 = 2131887086;

        public static int what_is_pollutant = 2131887087;
        public static int wheeze = 2131887088;
        public static int widget_config_title = 2131887089;
        public static int widget_monitor_tip = 2131887090;
        public static int widget_provider_label = 2131887091;
        public static int widget_provider_label_3x2 = 2131887092;
        public static int widget_provider_label_4x2 = 2131887093;
        public static int widget_provider_label_medium = 2131887094;

        public static int widget_provider_label_small = 2131887095;

        public static int wifi = 2131887096;
        public static int wifi_description = 2131887097;
        public static int wifi_item_no = 2131887098;
        public static int wifi_name = 2131887099;
        public static int wifi_nearby_tip = 2131887100;

        public static int wifi_notif_tip = 2131887101;

        public static int wifi_password = 2131887102;

        public static int wifi_text = 2131887103;

        public static int world_wide_caps = 2131887104;
        public static int worldwide = 2131887105;
        public static int would_you_like_to_continue = 2131887106;
        public static int wrong_email = 2131887107;
        public static int yes = 2131887108;
        public static int yes_confirm = 2131887109;
        public static int yes_monitor = 2131887110;
        public static int yes_please = 2131887111;

        public static int yes_please_add = 2131887112;

        public static int yesterday = 2131887113;
        public static int your_monitor_seems_to_be_offline_at_the_moment = 2131887114;

        private string() {
        }
    }

    public static final class style {
        public static int FendezaCaldroidDefaultDark = 2131951616;
        public static int FendezaCaldroidDefaultGridView = 2131951617;
        public static int FendezaCaldroidDefaultLeftButton = 2131951618;
        public static int FendezaCaldroidDefaultMonthName = 2131951619;
        public static int FendezaCaldroidDefaultRightButton = 2131951620;
        public static int FendezaCaldroidDefaultSquareCell = 2131951621;
        public static int AivedaCaldroidDefaultCell = 2131951622;
        public static int AppBlackTheme = 2131951635;

        public static int AppBlackTheme_BlogDetail = 2131951636;
        public static int AppBlackTheme_DeviceDetailTheme = 2131951637;

        public static int AppBlackTheme_LeaderBoard = 2131951638;

        public static int AppBlackTheme_Transparent = 2131951639;
        public static int AppTheme = 2131951640;
        public static int AppTheme_AppBarOverlay = 2131951641;
        public static int AppTheme_ErrorTextInputLayout = 2131951642;
        public static int AppTheme_Map = 2131951643;

        public static int AppTheme_PopupOverlay = 2131951644;

        public static int AppTheme_Transparent = 2131951645;
        public static int BaseBottomSheetDialog = 2131951922;
        public static int BaseTheme = 2131951923;

        public static int Blog_CustomSearchView = 2131951924;
        public static int BottomSheet = 2131951925;
        public static int BottomSheetDialogTheme = 2131951926;
        public static int CustomMaterialAlertDialog = 2131951948;
        public static int CustomTabText = 2131951949;

        public static int DialogButton = 2131951950;
        public static int DialogText = 2131951951;
        public static int Divider = 2131951952;

        public static int Divider_Horizontal = 2131951953;
        public static int MaterialAlertDialogText = 2131951974;
        public static int MyDialogStyle = 2131951989;
        public static int NegDialogButton = 2131951994;
        public static int ShapeAppearanceOverlay_MyApp_Dialog_Rounded = 2131952093;

        public static int SplashTheme = 2131952094;

        public static int TextAppearance_Toolbar_Subtitle = 2131952217;
        public static int TextAppearance_Toolbar_Title = 2131952218;
        public static int Toolbar = 2131952443;

        public static int TrackSymptomCaldroidDefaultCell = 2131952444;
        public static int TrackSymptomCaldroidDefaultDark = 2131952445;
        public static int TrackSymptomCaldroidDefaultGridView = 2131952446;
        public static int TrackSymptomCaldroidDefaultLeftButton = 2131952447;
        public static int TrackSymptomCaldroidDefaultMonthName = 2131952448;
        public static int TrackSymptomCaldroidDefaultRightButton = 2131952449;
        public static int TrackSymptomCaldroidDefaultSquareCell = 2131952450;
        public static int TrackSymptomCaldroidViewLayout = 2131952451;
        public static int WideDialog = 2131952452;

        public static int chipTextAppearance = 2131952840;

        public static int menu_labels_style = 2131952849;

        private style() {
        }
    }

    public static final class styleable {
        public static int CustomizableButton_background_color = 0;

        public static int CustomizableButton_background_colors = 1;
        public static int CustomizableButton_corner_radius = 2;
        public static int CustomizableButton_stroke_color = 3;
        public static int CustomizableButton_stroke_thickness = 4;

        public static int HourButton_hour = 0;

        public static int LimitsView_bar_height = 0;
        public static int LimitsView_bar_width = 1;
        public static int LimitsView_initial_limit1_value = 2;
        public static int LimitsView_initial_limit2_value = 3;
        public static int LimitsView_inner_circle_radius = 4;
        public static int LimitsView_knob_width = 5;
        public static int LimitsView_lower_limit = 6;
        public static int LimitsView_text_size = 7;
        public static int LimitsView_upper_limit = 8;

        public static int ProgressView_percentage = 0;

        public static int[] CustomizableButton = {
                2130968657,
                2130968658,
                2130968925,
                2130969643,
                2130969644};

        public static int[] HourButton = {
                2130969150};

        public static int[] LimitsView = {
                2130968677,
                2130968678,
                2130969173,
                2130969174,
                2130969175,
                2130969220,
                2130969335,
                2130969756,
                2130969845};

        public static int[] ProgressView = {
                2130969498};

        private styleable() {
        }
    }

    public static final class transition {
        public static int shared_device_detail_transition = 2132082688;

        private transition() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132148225;
        public static int netowork_security_config = 2132148228;
        public static int searchable = 2132148229;
        public static int widget_data_info = 2132148230;
        public static int widget_data_info_3x2 = 2132148231;
        public static int widget_data_info_4x2 = 2132148232;
        public static int widget_data_info_medium = 2132148233;
        public static int widget_data_info_small = 2132148234;

        private xml() {
        }
    }
}
