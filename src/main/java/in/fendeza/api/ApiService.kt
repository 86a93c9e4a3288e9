/*
 * Declares the backend HTTP endpoints the app calls, covering user accounts, saved monitors and
 * stations, air-quality and energy readings, device controls, blog, symptom tracking, medication
 * reminders, PFT reports, maps, GPS journeys and app versioning. Retrofit builds an implementation
 * of this interface at runtime, and each method becomes one request whose verb, path, query, form
 * fields and body come from its annotations. Most methods return a Retrofit Call, which sends
 * nothing until it is executed or enqueued and can be run only once unless cloned. The four device
 * detail methods instead return RxJava Observables. Paths are mixed: some start with a slash and
 * some do not, which changes how they resolve against the base URL.
 */
package `in`.fendeza.api

import com.google.gson.JsonObject

import `in`.fendeza.api.model.APIResponse
import `in`.fendeza.api.model.APIResponseV2
import `in`.fendeza.api.model.ActionItem
import `in`.fendeza.api.model.AddDevicesBody
import `in`.fendeza.api.model.AddInhalerPuffTimeResponse
import `in`.fendeza.api.model.AqiHistoricData
import `in`.fendeza.api.model.AqiHistoricDataRequest
import `in`.fendeza.api.model.BetterDailyData
import `in`.fendeza.api.model.BetterHourlyData
import `in`.fendeza.api.model.BetterMonthlyData
import `in`.fendeza.api.model.BlogPost
import `in`.fendeza.api.model.CheckIdGetName
import `in`.fendeza.api.model.Cities
import `in`.fendeza.api.model.City
import `in`.fendeza.api.model.ControlScoreRecord
import `in`.fendeza.api.model.ControlScoreRecordRequest
import `in`.fendeza.api.model.ControllerData
import `in`.fendeza.api.model.ControllerLimitsLow
import `in`.fendeza.api.model.Country
import `in`.fendeza.api.model.CreateGPSJouneyModel
import `in`.fendeza.api.model.CreateMedicationReminderRequest
import `in`.fendeza.api.model.CreateMedicationReminderResponse
import `in`.fendeza.api.model.CreatePFTReportResponse
import `in`.fendeza.api.model.CreatePatientRequest
import `in`.fendeza.api.model.CreatePatientResponse
import `in`.fendeza.api.model.DataResponse
import `in`.fendeza.api.model.DeletePatientRequest
import `in`.fendeza.api.model.DeviceDisplaySettingModel
import `in`.fendeza.api.model.DeviceJourneyListModel
import `in`.fendeza.api.model.DeviceLimits
import `in`.fendeza.api.model.DeviceParameters
import `in`.fendeza.api.model.DownlaodGPSJourneyModel
import `in`.fendeza.api.model.DurationChoiceResponse
import `in`.fendeza.api.model.EmailSentResponse
import `in`.fendeza.api.model.Forecast
import `in`.fendeza.api.model.FrequencyListModel
import `in`.fendeza.api.model.GetJourneyDataModel
import `in`.fendeza.api.model.GetPatientRecordResponse
import `in`.fendeza.api.model.IdToken
import `in`.fendeza.api.model.InhalerReminderDetailResponse
import `in`.fendeza.api.model.JourneyDataBody
import `in`.fendeza.api.model.LastestAdherenceRequest
import `in`.fendeza.api.model.LastestAdherenceResponse
import `in`.fendeza.api.model.LeaderBoardResponse
import `in`.fendeza.api.model.ListMonitors
import `in`.fendeza.api.model.ListSavedStations
import `in`.fendeza.api.model.MailSymptomDataRequest
import `in`.fendeza.api.model.MapListStation
import `in`.fendeza.api.model.MedicationReminderActiveRequest
import `in`.fendeza.api.model.MedicationReminderActiveResponse
import `in`.fendeza.api.model.MedicationReminderListResponse
import `in`.fendeza.api.model.MedicineListResponse
import `in`.fendeza.api.model.MonitorInfo
import `in`.fendeza.api.model.NotificationStatus
import `in`.fendeza.api.model.PFTAssessmentRequest
import `in`.fendeza.api.model.PFTAssessmentResponse
import `in`.fendeza.api.model.PFTReportListResponse
import `in`.fendeza.api.model.PFTReportMailRequest
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.api.model.PatientListReponse
import `in`.fendeza.api.model.PatientRecordRequest
import `in`.fendeza.api.model.PatientReportRequest
import `in`.fendeza.api.model.PeriodAdherenceRequest
import `in`.fendeza.api.model.PeriodAdherenceResponse
import `in`.fendeza.api.model.ProductResponse
import `in`.fendeza.api.model.ProfileImageModel
import `in`.fendeza.api.model.ReminderAllListModel
import `in`.fendeza.api.model.ShareCountResponse
import `in`.fendeza.api.model.StationStatus
import `in`.fendeza.api.model.StopGPSJourneyModel
import `in`.fendeza.api.model.SurveyResponse
import `in`.fendeza.api.model.SymptomReminderData
import `in`.fendeza.api.model.UpdateNotificationStatus
import `in`.fendeza.api.model.UploadPFTReportResponse
import `in`.fendeza.api.model.UserDeviceBody
import `in`.fendeza.api.model.UserInfoResponse
import `in`.fendeza.api.model.VersionControlResponse
import `in`.fendeza.api.model.WifiDetailsInfo
import `in`.fendeza.api.model.projects.MonitorStationsModel
import `in`.fendeza.api.model.projects.MonitorsProjectsModel
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.data.database.entity.BlogComment
import `in`.fendeza.job.workerTask.TransferDataWorker
import `in`.fendeza.ui.map.EncryptionVersionKeyModel
import `in`.fendeza.ui.map.MapKeyModel
import `in`.fendeza.ui.tracksymptom.PatientReport

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Rest API interface providing endpoint to perform operations like update, delete,
 * get data from server for devices
 */


interface ApiService {
    // Firebase
    @POST("core/app-auth/addFirebaseUser/")
    fun addFirebaseUser(@Body token: IdToken): Call<APIResponseV2>

    /**
     * Although this only reads data, it is a POST because the IdToken travels in the JSON body
     * rather than in the query string.
     */
    @POST("core/app-auth/user/info/")
    fun getUserInfo(@Body token: IdToken): Call<UserInfoResponse>

    /**
     * Gson writes the map as a flat JSON object whose keys become field names, so an empty map
     * sends an empty object.
     */
    @POST("core/app-auth/user/info/update/")
    fun updateUserInfo(@Body params: HashMap<String, String>) : Call<APIResponseV2>

    /**
     * A path that starts with a slash resolves from the host root and drops any path segment in
     * the base URL. Paths without the slash keep that segment, so the two styles only reach the
     * same place when the base URL has no path.
     */
    @GET("/readapis/app-auth/user/images/")
    fun getProfileImage() : Call<ProfileImageModel>

    /**
     * The part is passed without a name, so it must carry its own form-data name, for example one
     * built with MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("/readapis/app-auth/user/images-upload/")
    fun uploadProfileImage(@Part image: MultipartBody.Part) : Call<ProfileImageModel>

    /**
     * The JsonObject goes to the converter unchanged, so the caller decides the exact field names.
     */
    @POST("core/app-auth/user/name/")
    fun updateFirebaseUserName(@Body body: JsonObject): Call<APIResponseV2>

    /**
     * The token identifies the user in the body, and the reply is parsed into ListMonitors.
     */
    @POST("core/app-auth/getUserDevices/")
    fun getUserDevices(@Body token: IdToken): Call<ListMonitors>

    /**
     * This takes no parameters, so the request carries nothing from the user beyond whatever the
     * shared client adds.
     */
    @GET("core/auth/get-encryption-key/")
    fun getEncryFixedKey() : Call<EncryptionVersionKeyModel>

    /**
     * This is the station counterpart of getUserDevices and uses the same IdToken body.
     */
    @POST("core/app-auth/getUserStations/")
    fun getUserStations(@Body token: IdToken): Call<ListSavedStations>

    /**
     * This uses the same UserDeviceBody type as addStation and deleteStation.
     */
    @POST("core/app-auth/addUserDevice/")
    fun addDevice(@Body body: UserDeviceBody): Call<APIResponseV2>

    /**
     * Unlike deleteStation, this takes a raw JsonObject, so callers must build the field names
     * themselves.
     */
    @POST("core/app-auth/deleteUserDevice/")
    fun deleteDevice(@Body body: JsonObject): Call<APIResponseV2>

    /**
     * This shares its body model with addDevice.
     */
    @POST("core/app-auth/addUserStation/")
    fun addStation(@Body body: UserDeviceBody): Call<APIResponseV2>

    /**
     * The bulk variant takes AddDevicesBody rather than a single UserDeviceBody.
     */
    @POST("core/app-auth/addAllUserStations/")
    fun addStations(@Body body: AddDevicesBody): Call<APIResponseV2>

    /**
     * The path has no app-auth segment, unlike its sibling addStations under core.
     */
    @POST("core/addAllUserDevices/")
    fun addMonitors(@Body body: AddDevicesBody): Call<APIResponseV2>

    /**
     * The station removal takes a typed body, while device removal takes a JsonObject.
     */
    @POST("core/app-auth/deleteUserStation/")
    fun deleteStation(@Body body: UserDeviceBody): Call<APIResponseV2>

    // Monitor
    @GET("readapis/app-auth/daily_data/")
    fun dailyData(
        @Query("deviceUid") deviceId: String, @Query("date") date: String,
        @Query("pollutant") type: String, @Query("timezone") timeZone: String,
        @Query("aqi_type") aqiType: String
    ): Call<BetterDailyData>

    /**
     * The query key here is aqiType, while dailyData sends aqi_type. Keys must match the server
     * exactly, so they cannot be unified on the client side.
     */
    @GET("readapis/app-auth/monthly_data/")
    fun monthlyData(
        @Query("deviceUid") deviceId: String, @Query("startDate") start_date: String,
        @Query("endDate") endDate: String,
        @Query("pollutant") type: String, @Query("timezone") timeZone: String, @Query("aqiType") aqiType : String
    ): Call<BetterMonthlyData>

    /**
     * Retrofit adds the three static headers with values 10, 50 and 20 to every call. The hours
     * value is a String, so the caller chooses its formatting.
     */
    @Headers("CONNECT_TIMEOUT:10", "READ_TIMEOUT:50", "WRITE_TIMEOUT:20")
    @GET("readapis/app-auth/hourly_data/")
    fun hourlyData(
        @Query("deviceUid") deviceId: String, @Query("hours") hours: String,
        @Query("pollutant") type: String, @Query("timezone") timeZone: String,
        @Query("aqiType") aqiType: String
    ): Call<BetterHourlyData>

    /**
     * The body type is nested in the worker class, and the reply uses the older APIResponse model
     * rather than APIResponseV2.
     */
    @POST("readapis/app-auth/mailMemoryData/")
    @Headers("CONNECT_TIMEOUT:10", "READ_TIMEOUT:30", "WRITE_TIMEOUT:30")
    fun mailMemoryData(@Body body: TransferDataWorker.MemoryDataBody): Call<APIResponse>

    /**
     * The journey export takes a typed JourneyDataBody and answers with APIResponseV2.
     */
    @POST("readapis/app-auth/mailJourneyData/")
    fun mailJourneydata(@Body body: JourneyDataBody): Call<APIResponseV2>

    /**
     * All four values are non-null query strings, which Retrofit URL-encodes.
     */
    @GET("login/app-auth/add_hardware/")
    fun addHardware(
        @Query("phone_id") phone_id: String, @Query("reg_token") reg_token: String,
        @Query("app_version") app_version: String, @Query("os_version") os_version: String
    ): Call<APIResponse>

    /**
     * Coordinates are Strings, so whatever number formatting the caller uses is sent verbatim.
     */
    @GET("login/app-auth/update_user_location/")
    fun updateLocation(
        @Query("user_id") user_id: String, @Query("lat") lat: String,
        @Query("lon") lon: String, @Query("tz") timezone: String
    ): Call<APIResponse>

    /**
     * Despite its name, this only performs a GET lookup of a device id for a user and returns
     * CheckIdGetName. No body is sent.
     */
    @GET("login/app-auth/check_id_get_name/")
    fun addMonitorById(
        @Query("user_id") userId: String, @Query("device_uid") deviceId: String
    ): Call<CheckIdGetName>

    /**
     * Retrofit omits a query parameter whose value is null, so a call with null lat and lon sends
     * only the first four parameters.
     */
    @GET("data/app-auth/add_wifi/")
    fun addWifi(
        @Query("device_uid") deviceId: String, @Query("wifi") wifi: String,
        @Query("password") password: String, @Query("position") position: String,
        @Query("lat") lat: String?, @Query("lon") lon: String?
    ): Call<APIResponse>

    /**
     * Only connect and read headers are set here, with values 10 and 100, and no WRITE_TIMEOUT
     * header is sent.
     */
    @GET("readapis/app-auth/mail_csv_today/")
    @Headers("CONNECT_TIMEOUT:10", "READ_TIMEOUT:100")
    fun mailCSVToday(
        @Query("device_uid") deviceId: String, @Query("aqi_type") aqiType: String,
        @Query("tz") timezone: String, @Query("average_type") averageType: String,
        @Query("email") email: String,
        @Query("isenergy") isenergy : String
    ): Call<APIResponse>

    /**
     * This matches mailCSVToday but adds a start and end date range. Its query keys use
     * snake_case, unlike monthlyData.
     */
    @GET("readapis/app-auth/mail_csv_month/")
    @Headers("CONNECT_TIMEOUT:10", "READ_TIMEOUT:100")
    fun mailCSVMonth(
        @Query("device_uid") deviceId: String, @Query("aqi_type") aqiType: String,
        @Query("tz") timezone: String, @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("average_type") averageType: String,
        @Query("email") email: String,
        @Query("isenergy") isenergy : String
    ): Call<APIResponse>

    /**
     * The body is form-encoded, and the whole readings list travels as one String field, so the
     * caller must serialize it first. The reply is parsed as a list of strings.
     */
    @POST("data/app-auth/bulkData/")
    @FormUrlEncoded
    fun uploadBulkReadings(
        @Field("deviceUid") deviceId: String, @Field("readingsFormat") format: String,
        @Field("readings") deviceReadingsList: String
    ): Call<List<String>>

    /**
     * There is no query, so the full post list comes back in one response.
     */
    @GET("readapis/app-auth/blog/")
    fun listBlogPosts(): Call<List<BlogPost>>

    /**
     * Comments arrive wrapped in DataResponse, keyed by the blog query value.
     */
    @GET("readapis/app-auth/blogComments/get/")
    fun getBlogComments(@Query("blog") blogId: String): Call<DataResponse<List<BlogComment>>>

    /**
     * The payload type is Void, so the wrapper's other fields are all the caller can read.
     */
    @POST("readapis/app-auth/blogComments/update/")
    fun updateBlogComment(@Body comment: BlogComment): Call<DataResponse<Void>>

    /**
     * Deletion sends the whole BlogComment object as the body, not just an id.
     */
    @POST("readapis/app-auth/blogComments/delete/")
    fun deleteBlogComment(@Body comment: BlogComment): Call<DataResponse<Void>>

    /**
     * The reply wraps a BlogComment, so the caller gets the server's copy of the new comment.
     */
    @POST("readapis/app-auth/blogComments/create/")
    fun createBlogComment(@Body comment: BlogComment): Call<DataResponse<BlogComment>>

    // energy meter

    @GET("readapis/app-auth/energy_daily_data_graph")
    fun dailyEnergyData(
        @Query("deviceUid") deviceId: String, @Query("date") date: String,
        @Query("timezone") timeZone: String
    ): Call<BetterDailyData>

    /**
     * This reuses the air-quality BetterMonthlyData model but sends no pollutant or aqi type. The
     * path has no trailing slash, and that exact string is what gets requested.
     */
    @GET("readapis/app-auth/energy_data_graph")
    fun monthlyEnergyData(
        @Query("deviceUid") deviceId: String,
        @Query("startDate") start_date: String,
        @Query("endDate") end_date: String,
        @Query("timezone") timeZone: String
    ): Call<BetterMonthlyData>

    /**
     * It carries the same header values as hourlyData, 10, 50 and 20.
     */
    @Headers("CONNECT_TIMEOUT:10", "READ_TIMEOUT:50", "WRITE_TIMEOUT:20")
    @GET("readapis/app-auth/energy_hourly_data_graph")
    fun hourlyEnergyData(
        @Query("deviceUid") deviceId: String,
        @Query("hours") hours: String,
        @Query("timezone") timeZone: String
    ): Call<BetterHourlyData>

    // Get Indoor action list
    @GET("readapis/app-auth/get_indoor_actions/")
    fun getIndoorActions(
        @Query("device_uid") deviceUid: String, @Query("aqi_type") aqiType: String
    ): Call<Map<String, List<ActionItem>>>

    // Get Outdoor action list
    @GET("readapis/app-auth/get_outdoor_actions/")
    fun getOutdoorActions(
        @Query("device_uid") deviceUid: String, @Query("aqi_type") aqiType: String
    ): Call<Map<String, List<ActionItem>>>

    /**
     * Several device uids travel in one string parameter, so the caller joins them beforehand.
     */
    @GET("readapis/app-auth/check_device_type/")
    fun checkDeviceType(@Query("device_uids") deviceUidList: String): Call<StationStatus>

    /**
     * The path has no app-auth segment, and the reply uses the older APIResponse model.
     */
    @GET("readapis/get_server_ip/")
    fun getServerIP(): Call<APIResponse>

    // Device/Monitor controls fetch

    @GET("readapis/app-auth/get_limits/")
    fun getMonitorLimits(@Query("device_uid") deviceId: String): Call<DeviceLimits>

    /**
     * This takes no device id, so the limits it returns are not tied to one device.
     */
    @GET("readapis/app-auth/controller-limits-low/")
    fun getControllerLimitsLow(): Call<ControllerLimitsLow>

    /**
     * It returns the same DeviceLimits type as getMonitorLimits, so defaults can be shown or sent
     * back through setMonitorLimits without conversion.
     */
    @GET("readapis/app-auth/get_default_limits/")
    fun getDefaultAlertLimits(@Query("device_uid") deviceId: String): Call<DeviceLimits>

    /**
     * The device uid is the only input.
     */
    @GET("readapis/app-auth/get_parameters/")
    fun getDeviceParameters(@Query("device_uid") deviceId: String): Call<DeviceParameters>

    /**
     * The ControllerData returned here is the type setControllerData expects, so a fetch, edit and
     * send round trip needs no mapping.
     */
    @GET("readapis/app-auth/controller-data/")
    fun getControllerData(@Query("device_uid") deviceId: String): Call<ControllerData>

    // Device/Monitor controls update

    @POST("/readapis/app-auth/set_limits/")
    fun setMonitorLimits(@Body limits: DeviceLimits): Call<APIResponse>

    /**
     * Retrofit allows a query parameter and a JSON body together, so the device id rides in the
     * URL while the settings go in the body.
     */
    @POST("/readapis/app-auth/set-controller/")
    fun setControllerData(
        @Query("device_uid") deviceId: String, @Body controllerDataResponse: ControllerData
    ): Call<APIResponse>

    /**
     * This is a GET that changes device state, with the new state passed as a string.
     */
    @GET("readapis/app-auth/toggle-controller/")
    fun toggleController(
        @Query("device_uid") deviceId: String, @Query("state") state: String
    ): Call<APIResponse>

    /**
     * This has the same shape as toggleController, but it targets the timer.
     */
    @GET("readapis/app-auth/toggle-timer/")
    fun toggleTimer(
        @Query("device_uid") deviceId: String, @Query("state") state: String
    ): Call<APIResponse>

    /**
     * The type, time and time zone values are sent as plain strings.
     */
    @GET("readapis/app-auth/set-time/")
    fun setTime(
        @Query("device_uid") deviceId: String, @Query("type") type: String,
        @Query("time") time: String, @Query("tz") tz: String
    ): Call<APIResponse>

    /**
     * Static headers with values 10, 30 and 30 are added to every call.
     */
    @GET("readapis/app-auth/city-list/")
    @Headers("CONNECT_TIMEOUT:10", "READ_TIMEOUT:30", "WRITE_TIMEOUT:30")
    fun fetchCities(): Call<Cities>

    /**
     * Subject and message go in the query string, URL-encoded, so long messages lengthen the URL
     * itself.
     */
    @GET("login/app-auth/send-mail/")
    fun sendMail(
        @Query("subject") subject: String, @Query("message") message: String, @Query("email") email : String
    ): Call<APIResponse>

    /**
     * The coordinates are nullable, and a null value drops that query key entirely.
     */
    @GET("readapis/app-auth/nearest-city/")
    fun getClosestCity(@Query("lat") lat: Double?, @Query("lon") lon: Double?): Call<City>

    /**
     * The coordinates are nullable Doubles, while aqiType is required.
     */
    @GET("readapis/app-auth/closest_station/")
    fun getClosestStationData(
        @Query("lat") lat: Double?, @Query("lon") lon: Double?,
        @Query("aqi_type") aqiType: String
    ): Call<StationEntity>

    /**
     * Calibration data comes back as a list of Country wrapped in DataResponse.
     */
    @GET("readapis/app-auth/getAllCalibration/")
    fun getAllCalibration() : Call<DataResponse<List<Country>>>

    /**
     * The path has neither app-auth nor a leading slash, and the sensor id is the only input.
     */
    @GET("readapis/fetch_device_data/")
    fun fetchWifiDetailsInfo(@Query("sensor_id") sensor_id: String): Call<WifiDetailsInfo>

    //Survey
    @POST("core/getSurveyQuestions/")
    fun getSurveyQuestions(@Body token: IdToken) : Call<SurveyResponse>

    /**
     * This sends back the same SurveyResponse type that getSurveyQuestions returns, so answers can
     * be filled into the fetched object.
     */
    @POST("core/updateSurveyQuestions/")
    fun postSurveyQuestions(@Body surveyResponse: SurveyResponse) : Call<APIResponseV2>


    //Ranking
    @GET("readapis/app-auth/leaderboard/")
    fun getLeaderboard(@Query("aqiType") aqiType: String, @Query("country") country : String = "all") : Call<LeaderBoardResponse>

    // Blog
    @GET("/readapis/app-auth/blogShares/get/")
    fun getBlogShareCount(@Query("blog") blog: String): Call<ShareCountResponse>

    /**
     * Although this is a GET, its path says update. The reply has the same type as
     * getBlogShareCount. This path has no leading slash, unlike the get path.
     */
    @GET("readapis/app-auth/blogShares/update/")
    fun incrementBlogShareCount(@Query("blog") blog: String): Call<ShareCountResponse>

    /**
     * Returning Observable requires an RxJava call adapter on the Retrofit instance. The request
     * runs on subscription rather than on the call.
     */
    @GET("core/app-auth/getEnergyDeviceDetails/")
    fun getEnergyMeterInfo(@Query("deviceUid") deviceUid: String): Observable<MonitorInfo>

    /**
     * The MonitorInfo fetched by getEnergyMeterInfo can be edited and sent back here unchanged in
     * type.
     */
    @POST("core/app-auth/updateEnergyDeviceDetails/")
    fun updateEnergyMeterInfo(@Body monitorInfo: MonitorInfo): Observable<APIResponseV2>

    /**
     * This mirrors getEnergyMeterInfo for non-energy devices and is also an Observable.
     */
    @GET("core/app-auth/getDeviceDetails/")
    fun getMonitorInfo(@Query("deviceUid") deviceUid: String): Observable<MonitorInfo>

    /**
     * This is the update pair of getMonitorInfo, with the same Observable contract.
     */
    @POST("core/app-auth/updateDeviceDetails/")
    fun updateMonitorInfo(@Body monitorInfo: MonitorInfo): Observable<APIResponseV2>

    //Track Symptoms App

    @POST("/tracksymptoms/app-auth/patient/create/")
    fun createPatient(@Body createPatientRequest: CreatePatientRequest): Call<CreatePatientResponse>

    /**
     * Create and update share CreatePatientRequest and CreatePatientResponse.
     */
    @POST("/tracksymptoms/app-auth/patient/update/")
    fun updatePatient(@Body createPatientRequest: CreatePatientRequest): Call<CreatePatientResponse>

    /**
     * Gson serializes each map value by its runtime type, so mixed strings and numbers are
     * allowed.
     */
    @POST("/tracksymptoms/app-auth/user-patients/")
    fun getAllPatients(@Body hashMap: HashMap<String, Any>): Call<PatientListReponse>

    /**
     * This takes the same untyped map style as getAllPatients.
     */
    @POST("/tracksymptoms/app-auth/patient/delete/")
    fun deletePatient(@Body hashMap: HashMap<String, Any>): Call<APIResponseV2>

    /**
     * The full and weekly reports share their request and response types and differ only by path.
     */
    @POST("/tracksymptoms/app-auth/patient/report/")
    fun getPatientReport(@Body patientReportRequest: PatientReportRequest): Call<PatientReport>

    /**
     * This has the same contract as getPatientReport, on the weekly path.
     */
    @POST("/tracksymptoms/app-auth/patient/report/week/")
    fun getPatientWeekReport(@Body patientReportRequest: PatientReportRequest): Call<PatientReport>

    /**
     * The request goes to the mail path, and the reply is the generic APIResponseV2.
     */
    @POST("/tracksymptoms/app-auth/patient/report/mail/")
    fun mailSymptomData(@Body mailSymptomDataRequest: MailSymptomDataRequest): Call<APIResponseV2>

    /**
     * This uses the v2 path, while the weekly variant below uses a path without v2, though both
     * return GetPatientRecordResponse.
     */
    @POST("/tracksymptoms/app-auth/v2/patient/record/")
    fun getPatientRecord(@Body hashMap: HashMap<String, String>): Call<GetPatientRecordResponse>

    /**
     * The body is a string map, so every value must already be a String.
     */
    @POST("/tracksymptoms/app-auth/patient/record/week/get/")
    fun getPatientWeekRecord(@Body hashMap: HashMap<String, String>): Call<GetPatientRecordResponse>

    /**
     * Create, update and the weekly save all post PatientRecordRequest.
     */
    @POST("/tracksymptoms/app-auth/v2/patient/record/create/")
    fun createPatientRecord(@Body patientRecordRequest: PatientRecordRequest): Call<APIResponseV2>

    /**
     * The update shares its body model with createPatientRecord.
     */
    @POST("/tracksymptoms/app-auth/v2/patient/record/update/")
    fun updatePatientRecord(@Body patientRecordRequest: PatientRecordRequest): Call<APIResponseV2>

    /**
     * Deletion goes through the pef path with a DeletePatientRequest body.
     */
    @POST("/tracksymptoms/app-auth/patient/pef/delete/")
    fun deletePatientRecord(@Body deletePatientRequest: DeletePatientRequest): Call<APIResponseV2>

    /**
     * This saves a weekly record through the week save path, using PatientRecordRequest.
     */
    @POST("/tracksymptoms/app-auth/patient/record/week/save/")
    fun savePatientWeekRecord(@Body patientRecordRequest: PatientRecordRequest): Call<APIResponseV2>

    /**
     * Control score records are requested with a typed body.
     */
    @POST("/tracksymptoms/app-auth/records-control-score/")
    fun getControlScoreRecord(@Body controlScoreRecordRequest: ControlScoreRecordRequest): Call<ControlScoreRecord>

    /**
     * The duration string is the only input, sent as a query.
     */
    @GET("/tracksymptoms/app-auth/duration-choices/")
    fun getDurationChoices(@Query("duration") duration: String): Call<DurationChoiceResponse>

    /**
     * The reminder model doubles as the filter body, and the reply is a list of the same type.
     * These reminder paths have no trailing slash.
     */
    @POST("/tracksymptoms/app-auth/reminder/list")
    fun getSymptomReminders(@Body symptomReminderData: SymptomReminderData): Call<ArrayList<SymptomReminderData>>

    /**
     * The whole reminder object is sent to identify the one to delete.
     */
    @POST("/tracksymptoms/app-auth/reminder/delete")
    fun deleteSymptomReminder(@Body symptomReminderData: SymptomReminderData): Call<APIResponseV2>

    /**
     * One endpoint serves both create and update, and it returns the saved reminder.
     */
    @POST("/tracksymptoms/app-auth/reminder/create")
    fun createUpdateSymptomReminder(@Body symptomReminderData: SymptomReminderData): Call<SymptomReminderData>

    /**
     * The patient id goes in the query.
     */
    @GET("/asthmatracker/app-auth/list-of-medicines")
    fun getMedicineList(@Query("patientId") patientId: String): Call<MedicineListResponse>

    /**
     * The reply reuses CreateMedicationReminderResponse.
     */
    @POST("/asthmatracker/app-auth/add-medicines")
    fun addNewMedicine(@Body addNewMedicineRequest: AddNewMedicineRequest): Call<CreateMedicationReminderResponse>

    /**
     * Create uses POST and update uses PUT on separate paths, with the same request and response
     * types.
     */
    @POST("/asthmatracker/app-auth/add-inhaler-reminder")
    fun createMedicationReminder(@Body createMedicationReminderRequest: CreateMedicationReminderRequest): Call<CreateMedicationReminderResponse>

    /**
     * This is a PUT, unlike most writes in this interface.
     */
    @PUT("/asthmatracker/app-auth/update-inhaler-reminder")
    fun updateMedicationReminder(@Body createMedicationReminderRequest: CreateMedicationReminderRequest): Call<CreateMedicationReminderResponse>

    /**
     * The puff time is built by the caller as a raw JsonObject.
     */
    @POST("/asthmatracker/app-auth/add-inhaler-puff-time")
    fun addInhalerPuffTime(@Body body: JsonObject): Call<AddInhalerPuffTimeResponse>

    @FormUrlEncoded
    @POST("asthmatracker/app-auth/user-inhaler-reminder-list")
    fun inhalerReminderList(@Field("idToken") idToken: String): Call<ReminderAllListModel>

    @HTTP(method = "DELETE", path = "/asthmatracker/app-auth/delete-inhaler-reminder", hasBody = true)
    fun deleteMedicationReminder(@Body medicationReminderActiveRequest: MedicationReminderActiveRequest): Call<CreateMedicationReminderResponse>

    /**
     * This uses the same DELETE-with-body pattern, for a single reminder time.
     */
    @HTTP(method = "DELETE", path = "/asthmatracker/app-auth/delete-inhaler-reminder-time", hasBody = true)
    fun deleteMedicationTimeReminder(@Body medicationReminderActiveRequest: MedicationReminderActiveRequest): Call<CreateMedicationReminderResponse>

    /**
     * Both values travel as form fields named idToken and patientId.
     */
    @FormUrlEncoded
    @POST("/asthmatracker/app-auth/inhaler-reminder-list")
    fun getMedicationReminders(@Field("idToken") id_token: String, @Field("patientId") patientId: String): Call<MedicationReminderListResponse>

    /**
     * Activation, detail and delete all use MedicationReminderActiveRequest as the body.
     */
    @POST("/asthmatracker/app-auth/inhaler-reminder-is-active")
    fun updateInhalerReminderActive(@Body medicationReminderActiveRequest: MedicationReminderActiveRequest): Call<MedicationReminderActiveResponse>

    /**
     * Details come back as InhalerReminderDetailResponse.
     */
    @POST("/asthmatracker/app-auth/inhaler-reminder-detail")
    fun getInhalerReminderDetail(@Body medicationReminderActiveRequest: MedicationReminderActiveRequest): Call<InhalerReminderDetailResponse>

    /**
     * Adherence over a period uses its own request and response models.
     */
    @POST("/asthmatracker/app-auth/period-adherence")
    fun getPeriodAdherence(@Body periodAdherenceRequest: PeriodAdherenceRequest): Call<PeriodAdherenceResponse>

    /**
     * The latest adherence lookup uses its own request and response models.
     */
    @POST("/asthmatracker/app-auth/lastest-adherence")
    fun getLastestAdherence(@Body lastestAdherenceRequest: LastestAdherenceRequest): Call<LastestAdherenceResponse>

    @POST("/readapis/app-auth/monitors-and-projects/")
    fun getMonitorsAndProjects(): Call<MonitorsProjectsModel>

    /**
     * The aqiType query selects which parameter details are returned.
     */
    @GET("readapis/app-auth/getParameterDetails/")
    fun getParameterDetails(@Query("aqiType") aqiType: String): Call<ParameterDetails>

    /**
     * The historic comparison is requested with a typed body.
     */
    @POST("/readapis/app-auth/aqi-yearly-comparison/")
    fun getAqiHistoricData(@Body aqiHistoricDataRequest: AqiHistoricDataRequest) : Call<AqiHistoricData>

    /**
     * The path has no app-auth segment, and Call<Any> leaves the reply body untyped.
     */
    @POST("/tracksymptoms/patient/pft/email-latest-report")
    fun getLatestPftReportOnMail(@Body pftReportMailRequest: PFTReportMailRequest): Call<Any>

    /**
     * The patient id is sent under the form key patient.
     */
    @FormUrlEncoded
    @POST("/tracksymptoms/app-auth/patient/pft/list")
    fun getPFTReportList(@Field("idToken") idToken: String, @Field("patient") patientId: String): Call<PFTReportListResponse>

    /**
     * The Int report id is written as text in the form body.
     */
    @FormUrlEncoded
    @POST("/tracksymptoms/app-auth/patient/pft/delete")
    fun deletePFTReport(@Field("idToken") idToken: String, @Field("report_id") reportId: Int): Call<Any>

    /**
     * The reply is a CreatePFTReportResponse.
     */
    @POST("/tracksymptoms/app-auth/patient/pft/create-record")
    fun createPFTReport(@Body createPFTReportRequest: CreatePFTReportRequest): Call<CreatePFTReportResponse>

    /**
     * Updates answer with the generic APIResponseV2.
     */
    @POST("/tracksymptoms/app-auth/patient/pft/update-value")
    fun updatePFTReport(@Body updatePFTReportRequest: UpdatePFTReportRequest): Call<APIResponseV2>

    /**
     * The assessment is returned as PFTAssessmentResponse.
     */
    @POST("/tracksymptoms/app-auth/patient/pft/assesment")
    fun getPFTReportAssessment(@Body pftAssessmentRequest: PFTAssessmentRequest): Call<PFTAssessmentResponse>

    /**
     * The file part has no name, so it must carry its own. The other parts take their names from
     * the annotations, and the path has no app-auth segment.
     */
    @Multipart
    @POST("/tracksymptoms/patient/pft/upload")
    fun uploadPftReport(
        @Part file: MultipartBody.Part,
        @Part("patient") patient: RequestBody,
        @Part("created_date") created_date: RequestBody,
        @Part("idToken") idToken: RequestBody
    ): Call<UploadPFTReportResponse>

    /**
     * This has the same multipart layout as uploadPftReport, with email in place of created_date.
     */
    @Multipart
    @POST("/tracksymptoms/app-auth/patient/pft/email-latest-assessment-report")
    fun emailPftReport(
        @Part file: MultipartBody.Part,
        @Part("patient") patient: RequestBody,
        @Part("email") email: RequestBody,
        @Part("idToken") idToken: RequestBody
    ): Call<EmailSentResponse>

    // Map

    @GET("readapis/map-key")
    fun getMapKey(): Call<MapKeyModel>

    /**
     * Unlike getClosestCity, coordinates here are non-null, and zoom is an Int.
     */
    @GET("/readapis/app-auth/getMapData/")
    fun getMapStations(
        @Query("lat") lat: Double, @Query("lon") long: Double,
        @Query("zoom_level") zoomLevel: Int, @Query("aqi_type") aqiType: String
    ): Call<MapListStation>

    /**
     * Station, monitor and energy monitor data all return MonitorStationsModel, with caller-built
     * JsonObject bodies.
     */
    @POST("readapis/app-auth/getStationData/")
    fun getStationData(@Body body : JsonObject) : Call<MonitorStationsModel>

    /**
     * This has the same contract as getStationData, for monitors.
     */
    @POST("readapis/app-auth/getMonitorData/")
    fun getMonitorData(@Body body : JsonObject) : Call<MonitorStationsModel>

    /**
     * This has the same contract as getStationData, for energy monitors.
     */
    @POST("readapis/app-auth/getEnergyMonitorData/")
    fun getEnergyMonitorData(@Body body : JsonObject) : Call<MonitorStationsModel>

    /**
     * This POST has no body, so Retrofit sends an empty one.
     */
    @POST("readapis/app-auth/user/monitors-and-stations/")
    fun monitorStationDataWithAuth() : Call<MonitorStationsModel>

    // Products

    @POST("/payU/app-auth/app_list_products/")
    fun listProducts(): Call<ProductResponse>

    // Version Control

    @GET("/data/app-auth/mobile-app/version/")
    fun versionControl(@Query("app") apps: String, @Query("current_version") version: String) : Call<VersionControlResponse>
    /**
     * This debug variant takes the same queries as versionControl, on a path without app-auth.
     */
    @GET("/data/mobile-app/version/debug")
    fun versionControlDebug(@Query("app") apps: String, @Query("current_version") version: String) : Call<VersionControlResponse>

    /**
     * Account deletion replies with DeviceDisplaySettingModel, the same type the display calls
     * below use.
     */
    @POST("/readapis/app-auth/delete-user")
    fun deleteUser(@Body body : JsonObject) : Call<DeviceDisplaySettingModel>

    /**
     * The display setting calls all take a caller-built JsonObject.
     */
    @POST("/readapis/app-auth/get-device-display-off")
    fun getDeviceDisplaySetting(@Body body : JsonObject) : Call<DeviceDisplaySettingModel>

    /**
     * This writes the setting read by getDeviceDisplaySetting.
     */
    @POST("/readapis/app-auth/device-display-off")
    fun updateDeviceDisplaySetting(@Body body : JsonObject) : Call<DeviceDisplaySettingModel>

    /**
     * Brightness is set through the set-device-mode path.
     */
    @POST("/readapis/app-auth/set-device-mode")
    fun updateDeviceDisplayBrightness(@Body body : JsonObject) : Call<DeviceDisplaySettingModel>


    /**
     * The log file part carries its own name, while device_uid and time are named parts.
     */
    @Multipart
    @POST("/readapis/app-auth/device-log-upload/")
    fun uploadDeviceLog(@Part file: MultipartBody.Part, @Part("device_uid") deviceUid: RequestBody, @Part("time") time: RequestBody): Call<UploadPFTReportResponse>

    @POST("/core/app-auth/create-journey/")
    @FormUrlEncoded
    fun createJourney(@Field("journey_name") journey_name : String, @Field("device_uid") device_uid: String): Call<CreateGPSJouneyModel>

    /**
     * The journey id is the only form field.
     */
    @POST("/core/app-auth/stop-journey/")
    @FormUrlEncoded
    fun stopJourney(@Field("journey_id") journey_id: String): Call<StopGPSJourneyModel>

    /**
     * Callers that omit download send "0".
     */
    @GET("/core/app-auth/download-journey-data/")
    fun downloadJourneyData(@Query("journey_id") journey: String, @Query("download") download : String= "0", @Query("email") email : String ="" ): Call<DownlaodGPSJourneyModel>

    /**
     * The time window bounds are passed as strings in the query.
     */
    @GET("/core/app-auth/journey-data/")
    fun getJourneyData(@Query("journey_id") journey: String, @Query("start_time") start_time : String, @Query("end_time") end_time: String): Call<GetJourneyDataModel>

    /**
     * This lists journeys for one device uid.
     */
    @GET("/core/app-auth/list-device-journey")
    fun getListDeviceJourney(@Query("device_uid") device_uid: String): Call<DeviceJourneyListModel>

    /**
     * The Kotlin parameter is lon, but the query key sent is lng.
     */
    @GET("core/app-auth/new-dataForecast/")
    fun getNewAirForecast(@Query("lat") lat : String, @Query("lng") lon : String, @Query("aqiType") aqiType : String, @Query("city") city : String) : Call<Forecast>

    /**
     * This takes no parameters.
     */
    @GET("readapis/app-auth/get-frequency/")
    fun getFrequency() : Call<FrequencyListModel>

    /**
     * The status is read with an IdToken body.
     */
    @POST("/core/app-auth/user/get-notification-status/")
    fun getNotificationStatus(@Body idToken: IdToken) : Call<NotificationStatus>

    /**
     * The reply reuses DeviceDisplaySettingModel rather than NotificationStatus.
     */
    @POST("/core/app-auth/user/set-notification-status/")
    fun setNotificationStatus(@Body updateNotificationStatus: UpdateNotificationStatus) : Call<DeviceDisplaySettingModel>

    /**
     * The device id is sent as the form field deviceUid.
     */
    @FormUrlEncoded
    @POST("/core/app-auth/deleteLocation/")
    fun deleteMonitorLocation(@Field("deviceUid") deviceId: String): Call<APIResponseV2>
 }
