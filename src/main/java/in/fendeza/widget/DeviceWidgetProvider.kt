/*
 * Keeps home-screen air-quality widgets up to date by turning cached or fetched monitor and
 * station readings into one bitmap per widget. System update, resize and delete callbacks, plus
 * four in-package "DATA_UPDATED" broadcasts, pick widget ids from WidgetCacheManager. Those ids go
 * to updateNearbyWidgets, updateMonitorWidgets or updateStationWidgets, and from there to
 * bindNearbyData or bindMonitorData. The bind methods choose a WidgetSize from the widget's
 * options, inflate a data-binding layout off screen and fill it from the readings. They then draw
 * it into a bitmap and push it inside a RemoteViews template that also carries a detail tap and a
 * refresh tap. If data is missing, a failure layout with a retry broadcast is pushed instead. All
 * entry points must first set the shared context and appWidgetManager fields, because every bind
 * method reads them.
 */
package `in`.fendeza.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.gson.JsonObject
import `in`.fendeza.AppExecutors
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.ApiService
import `in`.fendeza.api.model.Device
import `in`.fendeza.api.model.ParameterDetails
import `in`.fendeza.api.model.Station
import `in`.fendeza.api.model.projects.InfoEntity
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.api.model.projects.RecentDataEntity
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.DeviceManager2
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.app.WidgetCacheManager
import `in`.fendeza.databinding.WidgetMonitorNewBinding
import `in`.fendeza.databinding.WidgetMonitorX1Binding
import `in`.fendeza.databinding.WidgetMonitorX2NewBinding
import `in`.fendeza.databinding.WidgetX3x2Binding
import `in`.fendeza.databinding.WidgetX4x2Binding
import `in`.fendeza.job.WidgetUpdateTask
import `in`.fendeza.ui.SplashScreen
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.devicedetail.DeviceDetailActivity
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.TimeUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.convertDip2Pixels
import `in`.fendeza.utils.getMapStatusBgDrawable
import `in`.fendeza.utils.getStatusGirlDrawable
import `in`.fendeza.utils.getWeatherDrawable
import `in`.fendeza.utils.isLocationEnabled
import `in`.fendeza.utils.isLocationPermitted
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.provideAppExecutors
import java.text.NumberFormat
import java.util.Locale
import org.joda.time.DateTime
import timber.log.Timber

/**
 * The three fields are lateinit, so each entry point must assign context and appWidgetManager
 * before calling any update or bind method. Reading them earlier throws
 * UninitializedPropertyAccessException. Only the station fetch path uses executors.
 */
open class DeviceWidgetProvider : AppWidgetProvider() {

    /**
     * After the custom broadcasts this holds the application context; after onUpdate or
     * onAppWidgetOptionsChanged it holds the context the system passed in. It is used to inflate
     * layouts, read strings and build pending intents.
     */
    private lateinit var context: Context
    /**
     * Target of every updateAppWidget call and source of the per-widget size options read in the
     * bind methods.
     */
    private lateinit var appWidgetManager: AppWidgetManager
    /**
     * Assigned only on the custom-broadcast path of onReceive; updateStationWidgets creates it on
     * demand when a system callback reached it first.
     */
    private lateinit var executors: AppExecutors

    /**
     * Entry point for every broadcast. The four custom actions redraw a filtered set of widgets
     * straight from cached data. A system update broadcast, including a refresh tap, starts
     * WidgetUpdateTask instead.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Runs first so the base class can still dispatch standard widget broadcasts such as
        // update or delete to onUpdate and onDeleted before the custom actions are checked.
        super.onReceive(context, intent)
        if (intent.action == "in.fendeza.NEARBY_WIDGET_DATA_UPDATED"
            || intent.action == "in.fendeza.MONITOR_WIDGET_DATA_UPDATED"
            || intent.action == "in.fendeza.STATION_WIDGET_DATA_UPDATED"
            || intent.action == "in.fendeza.ALL_WIDGET_DATA_UPDATED"
        ) {
            // The three shared fields are set here, before any branch below calls an update method
            // that reads them.
            this.context = context.applicationContext
            executors = provideAppExecutors()
            appWidgetManager = AppWidgetManager.getInstance(this.context)
            // The retry icon on the nearby failure layout sends this action, so tapping it redraws
            // every nearby widget from the stored preference.
            if (intent.action == "in.fendeza.NEARBY_WIDGET_DATA_UPDATED") {
                // typeMap maps widget id to its flow type; only entries whose type is exactly
                // "widget_nearby_flow_type" are redrawn, one call per widget.
                for ((key, value) in WidgetCacheManager.getInstance().typeMap) {
                    val widgetId = key
                    if (value == "widget_nearby_flow_type") {
                        updateNearbyWidgets(widgetId)
                    }
                }
            } else if (intent.action == "in.fendeza.MONITOR_WIDGET_DATA_UPDATED") {
                // The extra lists monitor ids; if it is missing or empty, nothing is redrawn for
                // this broadcast.
                val updatedMonitors = intent.getStringArrayListExtra("monitorList")
                if (!updatedMonitors.isNullOrEmpty()) {
                    // A set is used so a widget id is passed only once even if the map iteration
                    // or the id list repeats.
                    val widgetIdHashSet: MutableSet<Int> = HashSet()
                    for ((key, value) in WidgetCacheManager.getInstance().monitorWidgetsMap) {
                        // monitorWidgetsMap maps widget id to monitor id. Several widgets can show
                        // the same monitor, so one id in the list can select many widgets, e.g.
                        // two widgets both bound to one monitor id are both redrawn.
                        if (updatedMonitors.contains(value)) {
                            widgetIdHashSet.add(key)
                        }
                    }
                    updateMonitorWidgets(widgetIdHashSet.toIntArray())
                }
            } else if (intent.action == "in.fendeza.STATION_WIDGET_DATA_UPDATED") {
                // Same matching as the monitor branch, but against stationWidgetsMap and the
                // "stationList" extra.
                val updatedStations = intent.getStringArrayListExtra("stationList")
                if (!updatedStations.isNullOrEmpty()) {
                    val widgetIdHashSet: MutableSet<Int> = HashSet()
                    for ((key, value) in WidgetCacheManager.getInstance().stationWidgetsMap) {
                        if (updatedStations.contains(value)) {
                            widgetIdHashSet.add(key)
                        }
                    }
                    updateStationWidgets(widgetIdHashSet.toIntArray())
                }
            } else {
                // The catch-all action redraws everything of this provider class through
                // updateWidgets.
                val widgetIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        DeviceWidgetProvider::class.java
                    )
                )
                updateWidgets(widgetIds)
            }
        } else if (intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            // Every update broadcast reaching this provider, from the system or from a widget's
            // refresh icon, starts WidgetUpdateTask with the raw receiver context.
            WidgetUpdateTask.execute(context)
            val intentExtra = intent.getStringExtra("REFRESH_WIDGET_CLICK")
            // Only the refresh intents built at the end of the bind methods carry this extra with
            // this value, so the analytics event and the toast appear for user taps and not for
            // scheduled updates.
            if ("REFRESH_WIDGET_CLICK" == intentExtra) {
                FirebaseAnalyticsLogger.logActionEvent(context, "WidgetClickAction")
                Toast.makeText(context, "Updating widget", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Called by the system, and by the base class from an update broadcast that carries widget
     * ids. It stores the given context and manager and then redraws all known widgets.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Timber.d("onUpdate - Widget")
        this.context = context
        this.appWidgetManager = appWidgetManager
        updateWidgets(appWidgetIds)
    }

    /**
     * Fires when a widget is resized. Each bind method reads the size options again and picks a
     * new WidgetSize, so a resize can swap the whole layout, e.g. from SMALL to MEDIUM_3x2.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        this.context = context
        this.appWidgetManager = appWidgetManager
        updateWidgets(intArrayOf(appWidgetId))
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Timber.d("Widget enabled")
    }

    /**
     * Drops the deleted ids from WidgetCacheManager so later data broadcasts no longer select
     * them.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        WidgetCacheManager.getInstance().removeWidgets(appWidgetIds)
    }

    /**
     * Splits every widget registered in WidgetCacheManager.typeMap into station, monitor and
     * nearby groups, then redraws each group with its own path.
     */
    private fun updateWidgets(appWidgetIds: IntArray) {
        val stationWidgetIds: MutableSet<Int> = HashSet()
        val monitorWidgetIds: MutableSet<Int> = HashSet()
        val nearbyWidgetIds: MutableSet<Int> = HashSet()
        for ((key, value) in WidgetCacheManager.getInstance().typeMap) {
            val widgetId = key
            if (value == "widget_station_flow_type") {
                stationWidgetIds.add(widgetId)
            } else if (value == "widget_monitor_flow_type") {
                monitorWidgetIds.add(widgetId)
            } else {
                nearbyWidgetIds.add(widgetId)
            }
        }
        // Nearby widgets are bound one at a time because each call reads the single stored nearby
        // station on its own.
        nearbyWidgetIds.forEach {
            updateNearbyWidgets(it)
        }

        updateMonitorWidgets(monitorWidgetIds.toIntArray())
        updateStationWidgets(stationWidgetIds.toIntArray())
    }

    /**
     * Shows the stored nearby station only when Utils.checkIfNearbyCardShouldShow accepts it;
     * otherwise it passes null, which makes bindNearbyData draw the failure layout.
     */
    private fun updateNearbyWidgets(appWidgetId: Int) {
        try {
            val stationEntity = PreferencesManager.getNearbyStationEntity()
            // NEARBY_STATION_THRESHOLD is passed as the threshold; the comparison it takes part in
            // happens inside checkIfNearbyCardShouldShow.
            val shouldShow = Utils.checkIfNearbyCardShouldShow(
                stationEntity, NEARBY_STATION_THRESHOLD
            )
            bindNearbyData(appWidgetId, if (shouldShow) stationEntity else null)
        } catch (e: Exception) {
            Timber.d(e, "Error binding nearby widget - $appWidgetId")
            bindNearbyData(appWidgetId, null)
        }
    }

    /**
     * Station widgets reuse the monitor renderer, bindMonitorData. They take the station from
     * DeviceManager2 when it is cached and fetch it from the API when it is not.
     */
    private fun updateStationWidgets(appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            try {
                val stationId = WidgetCacheManager.getInstance().getStationForWidget(appWidgetId)
                // stationEntity is a var because the background fetch below assigns it before the
                // main-thread bind reads it.
                var stationEntity = DeviceManager2.getInstance().getStationEntityById(stationId)
                // Cache miss. The widget keeps its current content until the request finishes and
                // the result is posted back to the main thread.
                if (stationEntity == null) {
                    // onUpdate and onAppWidgetOptionsChanged never assign executors, so it is
                    // created here when this path is reached from them.
                    if (!::executors.isInitialized) executors = provideAppExecutors()
                    executors.networkIO().execute {
                        // Any failure inside the background block, whether network, parsing or
                        // binding, is absorbed by runCatching. The outer catch below never sees
                        // it, so no failure layout is drawn for it.
                        runCatching {
                            val apiService: ApiService =
                                FendezaAuthApi.getInstance().service
                            // The request body carries the station id and the user's preferred AQI
                            // type, so the returned readings match what the rest of the app shows.
                            val params = JsonObject()
                            params.addProperty("stations", stationId)
                            params.addProperty("aqiType", Utils.getPreferredAqiType())
                            val response =
                                apiService.getStationData(params).execute()
                            if (response != null && response.isSuccessful) {
                                val stationsList = response.body()
                                if (stationsList != null && stationsList.stations != null) {
                                    // Only the first station of the response is used; an empty or
                                    // null list leaves the widget unchanged.
                                    val firstStation =
                                        stationsList.stations!!.firstOrNull()
                                    if (firstStation != null) {
                                        stationEntity = firstStation
                                        // Inflating views and updating the widget are done back on
                                        // the main thread, after the network thread has assigned
                                        // stationEntity.
                                        executors.mainThread().execute {
                                            bindMonitorData(
                                                appWidgetId,
                                                stationEntity?.info,
                                                stationEntity?.recentData,
                                                PreferencesManager.getParameterDetails()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A cached station is drawn at once on the calling thread.
                    bindMonitorData(
                        appWidgetId,
                        stationEntity.info,
                        stationEntity.recentData,
                        PreferencesManager.getParameterDetails()
                    )
                }
            } catch (e: Exception) {
                // Only exceptions from the synchronous part of this iteration arrive here. The
                // failure layout is drawn for this widget and the loop goes on to the next id.
                Timber.d(e, "Error binding widget - $appWidgetId")
                bindMonitorDataError(appWidgetId)
            }
        }
    }

    /**
     * Redraws each monitor widget from the monitor cached in DeviceManager2; no network request is
     * made on this path.
     */
    private fun updateMonitorWidgets(appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            try {
                val monitorId = WidgetCacheManager.getInstance().getMonitorForWidget(appWidgetId)
                val monitorEntity = DeviceManager2.getInstance().getMonitorEntity(monitorId)
                val paramDetails: ParameterDetails? = PreferencesManager.getParameterDetails()
                // With no cached monitor, the widget is skipped and keeps whatever it showed
                // before.
                monitorEntity ?: continue
                bindMonitorData(appWidgetId, monitorEntity.info, monitorEntity.recentData, paramDetails)
            } catch (e: Exception) {
                // An exception for one widget, for example from a forced null reading list inside
                // bindMonitorData, draws the failure layout for that widget only.
                Timber.d(e, "Error binding widget - $appWidgetId")
                bindMonitorDataError(appWidgetId)
            }
        }
    }

    /**
     * Replaces a widget with the failure layout and the generic monitor error text, with both the
     * icon and the container wired to a retry broadcast.
     */
    private fun bindMonitorDataError(appWidgetId: Int) {
        val views = RemoteViews(
            context.packageName,
            R.layout.widget_fail_layout
        )
        // Android 12 and later require an explicit mutability flag on every PendingIntent;
        // FLAG_UPDATE_CURRENT keeps one existing PendingIntent and refreshes its extras.
        val flag: Int =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        val appContext: Context = context.applicationContext
        val retryIntent = Intent("in.fendeza.MONITOR_WIDGET_DATA_UPDATED")
        // Request code 0 and an identical package-scoped intent mean every failed widget shares
        // the same broadcast PendingIntent.
        val retryPendingIntent = PendingIntent.getBroadcast(
            appContext, 0,
            retryIntent.setPackage(context.packageName), flag
        )
        val text = context.getString(R.string.monitor_widget_error)
        views.setTextViewText(R.id.retry_text, text)
        views.setOnClickPendingIntent(R.id.retry_icon, retryPendingIntent)
        views.setOnClickPendingIntent(R.id.fail_container, retryPendingIntent)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Draws one monitor or station widget. If info or recentData is null it pushes the failure
     * layout; otherwise it picks a layout by size, fills it, rasterizes it and pushes it with
     * detail and refresh taps. paramDetails is read only by the LARGE_4x2 and default layouts.
     */
    private fun bindMonitorData(
        appWidgetId: Int,
        info: InfoEntity?,
        recentData: RecentDataEntity?,
        paramDetails: ParameterDetails?,
    ) {
        if (info == null || recentData == null) {
            val views = RemoteViews(
                context.packageName,
                R.layout.widget_fail_layout
            )
            // The message is chosen in order: when the device has no network, the no-internet
            // text; when the network is up, the no_device_data text.
            val error: String = when {
                !isNetworkAvailable(context) -> {
                    Timber.d("Widget error - no internet")
                    context.getString(R.string.no_internet_please)
                }
                info != null && recentData != null -> {
                    Timber.d("Widget error unknown")
                    context.getString(R.string.monitor_widget_error)
                }
                else -> {
                    context.getString(R.string.no_device_data)
                }
            }
            val flag: Int =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            val appContext: Context = context.applicationContext
            // Tapping the failure layout sends this package-scoped action back to onReceive, which
            // redraws only the monitors named in its "monitorList" extra.
            val retryIntent = Intent("in.fendeza.MONITOR_WIDGET_DATA_UPDATED")
            val retryPendingIntent = PendingIntent.getBroadcast(
                appContext, 0,
                retryIntent.setPackage(context.packageName), flag
            )
            views.setTextViewText(R.id.retry_text, error)
            views.setOnClickPendingIntent(R.id.retry_icon, retryPendingIntent)
            views.setOnClickPendingIntent(R.id.fail_container, retryPendingIntent)
            appWidgetManager.updateAppWidget(appWidgetId, views)
            return
        }
        // The host stores the widget's current bounds in dp in the options bundle; minWidth and
        // maxHeight are used as the working size.
        val widgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
        val minWidth =
            widgetOptions.getInt(android.appwidget.AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val maxHeight =
            widgetOptions.getInt(android.appwidget.AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        // Pixel sizes are needed for the exact measure specs further down; the dp values still
        // drive the grid-size choice.
        val width = convertDip2Pixels(context, minWidth)
        val height = convertDip2Pixels(context, maxHeight)
        // When the options hold no size yet, both values read as 0 and nothing is pushed, so the
        // widget keeps its previous content.
        if (minWidth <= 0 && maxHeight <= 0) return
        val size = getWidgetSize(minWidth, maxHeight)
        // The branches match on size.name strings, so renaming a WidgetSize constant would
        // silently route it to the else layout. LARGE has no branch of its own and is drawn by
        // else.
        val widgetView = when (size.name) {
            "SMALL" -> {
                // SMALL shows the monitor name, the AQI value in its own color, the status text,
                // the severity artwork and the last-updated time.
                val binding = DataBindingUtil.inflate<WidgetMonitorX1Binding>(
                    LayoutInflater.from(
                        context
                    ), R.layout.widget_monitor_x1, null, false
                )
                binding.tvMonitorName.text = info.deviceName
                val readingsMap: Map<String, ReadingEntity>? = recentData.getReadingsMap()
                val aqiReading: ReadingEntity? = readingsMap?.get("aqi")
                // The AQI number is set only when the reading carries a color, because the same
                // color is parsed for the text. A reading without a color leaves the layout's
                // default text.
                if (aqiReading != null && aqiReading.color != null) {
                    val readingValue: String =
                        Utils.formatReading(aqiReading.value)
                    binding.tvAqiValue.text = readingValue
                    // Color.parseColor throws IllegalArgumentException on a color string it cannot
                    // parse; on the synchronous paths the callers' catch then shows the failure
                    // layout.
                    binding.tvAqiValue.setTextColor(Color.parseColor(aqiReading.color))
                }
                // A null status is written as an empty string so the layout's placeholder text is
                // not left showing.
                if (recentData.aqi_text != null) binding.tvAqiText.text = recentData.aqi_text else binding.tvAqiText.text = ""
                // Both the background shape and the figure come from combined_aqi_severity; the
                // background also depends on the preferred AQI type. Without a severity, the
                // layout's default images stay.
                if (recentData.combined_aqi_severity != null) {
                    binding.ivStatusBg.setImageDrawable(
                        VectorDrawableCompat.create(
                            binding.ivStatusBg.resources,
                            getMapStatusBgDrawable(
                                Utils.getPreferredAqiType(),
                                recentData.combined_aqi_severity
                            ), null
                        )
                    )
                    binding.ivStatusGirl.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.ivStatusGirl.context,
                            getStatusGirlDrawable(recentData.combined_aqi_severity)
                        )
                    )
                }
                val lastUpdated: String? = recentData.created_dt

                // Two timestamp shapes are accepted: one with a 'T' separator and a literal
                // trailing 'Z', and one with a space separator. The presence of 'T' picks the
                // pattern passed to both TimeUtils calls.
                if (lastUpdated != null) {
                    val dateFormat: String =
                        if (lastUpdated.contains("T")) {
                            "yyyy-MM-dd'T'HH:mm:ss'Z'"
                        } else {
                            "yyyy-MM-dd HH:mm:ss"
                        }
                    val timeString: String =
                        TimeUtils.getLastUpdatedString(
                            lastUpdated, dateFormat,
                            context
                        )
                    binding.tvLastUpdated.text = timeString
                    val dateTime: DateTime? = TimeUtils.getDateTime(lastUpdated, dateFormat)
                    // If the timestamp cannot be parsed, dateTime is null and the text stays in
                    // the normal color instead of red.
                    val isOld = dateTime != null && TimeUtils.isRecentDataOldGmt(dateTime)
                    binding.tvLastUpdated.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (isOld) R.color.color_red else R.color.white_30
                        )
                    )
                }

                binding.root
            }
            "MEDIUM" -> {
                // MEDIUM adds AQI, PM10 and PM2.5 rows plus separate temperature and humidity
                // labels under the status.
                val binding = DataBindingUtil.inflate<WidgetMonitorX2NewBinding>(
                    LayoutInflater.from(context), R.layout.widget_monitor_x2_new, null, false
                )
                val readingsMap = recentData.getReadingsMap()
                val aqiReading: ReadingEntity? = readingsMap?.get("aqi")
                // This parses the AQI color and discards the result.
                aqiReading?.color?.let { Color.parseColor(it) }

                val recentList: List<ReadingEntity>? = recentData.readings
                binding.tvMonitorName.text = info.deviceName
                binding.tvStatus.text = recentData.aqi_text
                // aqi_text must be non-null here, because the forced access throws otherwise.
                // Status text longer than 14 characters is shrunk to 14sp, e.g. a 15-character
                // status.
                if(recentData.aqi_text!!.length > 14) {
                    binding.tvStatus.textSize = 14f
                }
                if (recentData.combined_aqi_severity != null) {
                    binding.ivStatusBg.setImageDrawable(
                        VectorDrawableCompat.create(
                            binding.ivStatusBg.resources,
                            getMapStatusBgDrawable(Utils.getPreferredAqiType(), recentData.combined_aqi_severity), null
                        )
                    )
                    binding.ivStatusGirl.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.ivStatusGirl.context,
                            getStatusGirlDrawable(recentData.combined_aqi_severity)
                        )
                    )
                }
                if (recentData?.readings != null) {
                    // Only the readings typed aqi, pm_10 and pm_25 become rows, in the order they
                    // appear in the readings list.
                    val list = recentData.readings!!.filter { r -> (r.type == "aqi" || r.type == "pm_10" || r.type == "pm_25") }
                    list.forEach {
                        binding.parametersContainer.addView(getReadingItemView(context, it))
                    }
                    // recentList is the same list as recentData.readings, already checked for null
                    // by the enclosing if.
                    for (reading in recentList!!) {
                        // A value of 0 or below hides the label, so the -2 error marker and a
                        // plain 0 both remove temperature or humidity from this layout.
                        val visibility = if (reading.value <= 0.0f) View.GONE else View.VISIBLE
                        if (reading.type == "humidity") {
                            binding.tvHumidity.visibility = visibility
                            binding.tvHumidity.text = context.getString(
                                R.string.humidity_without_label, Utils.formatReading(
                                    reading
                                ).toString()
                            )
                        }
                        if (reading.type == "temperature") {
                            binding.tvTemp.visibility = visibility
                            binding.tvTemp.text = context.getString(
                                R.string.temperature, Utils.formatReading(
                                    reading
                                ).toString()
                            )
                        }
                    }
                }
                var lastUpdated: String? = recentData.created_dt
                if (lastUpdated != null) {
                    val dateFormat: String =
                        if (lastUpdated.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
                    val timeString: String = TimeUtils.getLastUpdatedString(lastUpdated, dateFormat, context)
                    binding.tvLastUpdated.text = timeString

                    val dateTime: DateTime? = TimeUtils.getDateTime(lastUpdated, dateFormat)
                    val isOld = dateTime != null && TimeUtils.isRecentDataOldGmt(dateTime)
                    binding.tvLastUpdated.setTextColor(ContextCompat.getColor(context, if (isOld) R.color.color_red else R.color.white_30))
                }
                binding.root
            }
            "MEDIUM_3x2" -> {
                // MEDIUM_3x2 is MEDIUM without the temperature and humidity labels: name, status,
                // artwork, AQI/PM rows and last-updated time.
                val binding = DataBindingUtil.inflate<WidgetX3x2Binding>(
                    LayoutInflater.from(context), R.layout.widget_x3x2, null, false
                )
                val readingsMap = recentData.getReadingsMap()
                val aqiReading: ReadingEntity? = readingsMap?.get("aqi")
                aqiReading?.color?.let { Color.parseColor(it) }
                binding.tvMonitorName.text = info.deviceName
                binding.tvStatus.text = recentData.aqi_text
                if(recentData.aqi_text!!.length > 14) {
                    binding.tvStatus.textSize = 14f
                }
                if (recentData.combined_aqi_severity != null) {
                    binding.ivStatusBg.setImageDrawable(
                        VectorDrawableCompat.create(
                            binding.ivStatusBg.resources,
                            getMapStatusBgDrawable(Utils.getPreferredAqiType(), recentData.combined_aqi_severity), null
                        )
                    )
                    binding.ivStatusGirl.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.ivStatusGirl.context,
                            getStatusGirlDrawable(recentData.combined_aqi_severity)
                        )
                    )
                }
                if (recentData?.readings != null) {
                    val list = recentData.readings!!.filter { r -> (r.type == "aqi" || r.type == "pm_10" || r.type == "pm_25") }
                    list.forEach {
                        binding.parametersContainer.addView(getReadingItemView(context, it))
                    }
                }
                var lastUpdated: String? = recentData.created_dt
                if (lastUpdated != null) {
                    val dateFormat: String =
                        if (lastUpdated.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
                    val timeString: String = TimeUtils.getLastUpdatedString(lastUpdated, dateFormat, context)
                    binding.tvLastUpdated.text = timeString

                    val dateTime: DateTime? = TimeUtils.getDateTime(lastUpdated, dateFormat)
                    val isOld = dateTime != null && TimeUtils.isRecentDataOldGmt(dateTime)
                    binding.tvLastUpdated.setTextColor(ContextCompat.getColor(context, if (isOld) R.color.color_red else R.color.white_30))
                }
                binding.root
            }
            "LARGE_4x2" -> {
                // LARGE_4x2 shows every non-weather reading as a row, plus temperature and
                // humidity labels.
                val binding = DataBindingUtil.inflate<WidgetX4x2Binding>(
                    LayoutInflater.from(context), R.layout.widget_x4x2, null, false
                )
                val monitorName = info.deviceName
                binding.tvMonitorName.text = monitorName
                binding.tvStatus.text = recentData.aqi_text
                if (recentData.combined_aqi_severity != null) {
                    binding.ivStatusBg.setImageDrawable(
                        VectorDrawableCompat.create(
                            binding.ivStatusBg.resources,
                            getMapStatusBgDrawable(Utils.getPreferredAqiType(), recentData.combined_aqi_severity), null
                        )
                    )
                    binding.ivStatusGirl.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.ivStatusGirl.context,
                            getStatusGirlDrawable(recentData.combined_aqi_severity)
                        )
                    )
                }
                val readingsMap = recentData.getReadingsMap()
                val temp: ReadingEntity? = readingsMap?.get("temperature")
                val humi: ReadingEntity? = readingsMap?.get("humidity")
                val humiValue = humi?.value
                val tempValue = temp?.value
                // The labels are only ever made visible here, for values above 0; otherwise the
                // visibility set in the layout file applies.
                if (tempValue != null && tempValue > 0) {
                    binding.tvTemp.visibility = View.VISIBLE
                    binding.tvTemp.text = context.getString(R.string.temperature, Utils.formatReading(temp!!))
                }
                if (humiValue != null && humiValue > 0) {
                    binding.tvHumidity.visibility = View.VISIBLE
                    binding.tvHumidity.text = context.getString(R.string.humidity_format, Utils.formatReading(humi!!))
                }
                var lastUpdated: String? = recentData.created_dt
                if (lastUpdated != null) {
                    val dateFormat: String =
                        if (lastUpdated.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
                    val timeString: String = TimeUtils.getLastUpdatedString(lastUpdated, dateFormat, context)
                    binding.tvLastUpdated.text = timeString

                    val dateTime: DateTime? = TimeUtils.getDateTime(lastUpdated, dateFormat)
                    val isOld = dateTime != null && TimeUtils.isRecentDataOldGmt(dateTime)
                    binding.tvLastUpdated.setTextColor(ContextCompat.getColor(context, if (isOld) R.color.color_red else R.color.white_30))
                }

                // label each reading with its parameter name from the range list
                val parameterNames = paramDetails?.rangeList?.associate { it.type to it.name }
                // associate keeps the last name when rangeList has two entries of the same type.
                // readings must be non-null, since the forced access below throws otherwise.
                val readingList = recentData.readings
                // The names are written into the ReadingEntity objects themselves, so anyone else
                // holding this recentData sees them too; when paramDetails or its rangeList is
                // null, every name becomes null.
                readingList!!.onEach {
                    val name = parameterNames?.get(it.type)
                    it.name = name
                }
                // Temperature and humidity are left out because they have their own labels. Values
                // below 0 are dropped except the -2 error marker, e.g. -1 is hidden while -2 is
                // drawn as a dash.
                readingList.filter {
                    it.type != "temperature" && it.type != "humidity" && (it.value >= 0.0F
                            || it.value == -2.0F)
                }.forEach {
                    binding.parametersContainer.addView(getReadingItemView(context, it))
                }
                binding.root
            }
            else -> {
                // The default layout, used for LARGE and any unmatched size, splits readings into
                // a pollutant row container and a weather row container.
                val binding = DataBindingUtil.inflate<WidgetMonitorNewBinding>(
                    LayoutInflater.from(context), R.layout.widget_monitor_new, null, false
                )
                val monitorName = info.deviceName
                binding.tvMonitorName.text = monitorName
                binding.tvStatus.text = recentData.aqi_text
                if (recentData.combined_aqi_severity != null) {
                    binding.ivStatusBg.setImageDrawable(
                        VectorDrawableCompat.create(
                            binding.ivStatusBg.resources,
                            getMapStatusBgDrawable(Utils.getPreferredAqiType(), recentData.combined_aqi_severity), null
                        )
                    )
                    binding.ivStatusGirl.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.ivStatusGirl.context,
                            getStatusGirlDrawable(recentData.combined_aqi_severity)
                        )
                    )
                }
                var lastUpdated: String? = recentData.created_dt
                if (lastUpdated != null) {
                    val dateFormat: String =
                        if (lastUpdated.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
                    val timeString: String = TimeUtils.getLastUpdatedString(lastUpdated, dateFormat, context)
                    binding.tvLastUpdated.text = timeString

                    val dateTime: DateTime? = TimeUtils.getDateTime(lastUpdated, dateFormat)
                    val isOld = dateTime != null && TimeUtils.isRecentDataOldGmt(dateTime)
                    binding.tvLastUpdated.setTextColor(ContextCompat.getColor(context, if (isOld) R.color.color_red else R.color.white_30))
                }
                // label each reading with its parameter name from the range list
                val parameterNames = paramDetails?.rangeList?.associate { it.type to it.name }
                val readingList = recentData.readings
                readingList!!.onEach {
                    val name = parameterNames?.get(it.type)
                    it.name = name
                }
                // Pollutant rows are every reading outside the eight weather types, with the same
                // rule of 0 or above or exactly -2.
                readingList.filter {
                    it.type != "temperature" && it.type != "humidity"
                            && it.type != "ws" && it.type != "wd" && it.type != "rainfall"
                            && it.type != "noise" && it.type != "lux" && it.type != "DL Visi" && (it.value >= 0.0F
                            || it.value == -2.0F)
                }.forEach {
                    binding.parametersContainer.addView(getReadingItemView(context, it))
                }
                // Weather rows take the eight weather types with no value filter, so a negative
                // value other than -2 is shown as a number.
                readingList.filter {
                    listOf(
                        "temperature", "humidity", "ws", "wd", "rainfall",
                        "noise", "lux", "DL Visi"
                    ).contains(it.type)
                }.forEach {
                    binding.weatherReadingsContainer.addView(getWeatherReadingItemView(context, it))
                }
                binding.root
            }
        }

        // Measuring with EXACTLY forces the inflated layout to the widget's pixel size, so the
        // bitmap matches the space the host gives the widget.
        widgetView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        widgetView.layout(0, 0, widgetView.measuredWidth, widgetView.measuredHeight)
        // The bitmap takes the measured size; a zero measured size makes Bitmap.createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(
            widgetView.measuredWidth, widgetView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        // The filled layout is rasterized so the RemoteViews template only has to show a single
        // image.
        widgetView.draw(Canvas(bitmap))
        // Open Detail Activity onClick
        val device = Device(info)
        val detailIntent = Intent(context, DeviceDetailActivity::class.java)
        // Outdoor devices open the detail screen as a Station with type "STATION_POS"; the others
        // are passed as a Device with type "DEVICE".
        if (info.isOutdoor) {
            detailIntent.putExtra(
                "DEVICE",
                Station(info.deviceUid, info.deviceName, info.city)
            )
            detailIntent.putExtra("TYPE", "STATION_POS")
            detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else {
            detailIntent.putExtra("DEVICE", device)
            detailIntent.putExtra("TYPE", "DEVICE")
            detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        //finally add the dashboard activity too in the chain so when user clicks the back button, they land in the DashboardActivity.
        val mainIntent = Intent(context, DashboardActivity::class.java)
        // NEW_TASK and CLEAR_TASK on the first intent start a fresh task that holds only the
        // dashboard, with the detail activity stacked on top.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val flag: Int =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        // Detail intents differ only in extras, and PendingIntents with equal intents and request
        // codes are treated as one, so a time-based request code keeps each widget's tap separate.
        // The millisecond count is truncated to Int.
        val detailPendingIntent: PendingIntent = PendingIntent.getActivities(
            context,
            System.currentTimeMillis().toInt(),
            arrayOf(mainIntent, detailIntent),
            flag
        )
        // Add views to RemoteView
        val views = RemoteViews(
            context.packageName,
            R.layout.widget_base_template
        )
        // The tap target covers the whole template root, so a tap anywhere except the refresh icon
        // opens the detail screen.
        views.setOnClickPendingIntent(R.id.root, detailPendingIntent)
        views.setImageViewBitmap(R.id.image, bitmap)
        // Add Refresh icon to each widget
        val refreshIntent = Intent(context, DeviceWidgetProvider::class.java)
        // The refresh intent is explicit to this class and carries no widget ids. onReceive
        // handles it by starting WidgetUpdateTask and, because of the marker extra, showing a
        // toast.
        refreshIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        refreshIntent.putExtra("REFRESH_WIDGET_CLICK", "REFRESH_WIDGET_CLICK")
        val refreshPendingIntentFlag: Int =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        val appContext: Context = context.applicationContext
        val refreshPendingIntent = PendingIntent.getBroadcast(
            appContext,
            System.currentTimeMillis().toInt(), refreshIntent, refreshPendingIntentFlag
        )
        views.setOnClickPendingIntent(R.id.retry_icon, refreshPendingIntent)
        // In SMALL layouts the refresh tap moves to the smaller icon and the regular icon is
        // hidden.
        if (size == WidgetSize.SMALL) {
            views.setOnClickPendingIntent(R.id.retry_icon_small, refreshPendingIntent)
            views.setViewVisibility(R.id.retry_icon_small, View.VISIBLE)
            views.setViewVisibility(R.id.retry_icon, View.GONE)
        }
        appWidgetManager.updateAppWidget(appWidgetId, views)
        // recycle must stay after updateAppWidget, since the RemoteViews still refers to the
        // bitmap until the update is sent.
        bitmap.recycle()
    }

    /**
     * The size categories produced by getWidgetSize. The bind methods switch on their names as
     * strings, so the constant names must stay in step with those branches.
     */
    enum class WidgetSize {
        SMALL,
        MEDIUM,
        LARGE,
        MEDIUM_3x2,
        LARGE_4x2
    }

    /**
     * Builds one pollutant row for a parameters container, with the value in the reading's color
     * and a label.
     */
    private fun getReadingItemView(context: Context, reading: ReadingEntity): View {
        val numberFormat = NumberFormat.getNumberInstance()
        // Values are formatted in the default locale with at most one decimal, e.g. 40.0 becomes
        // "40".
        numberFormat.maximumFractionDigits = 1
        val readingItemView =
            LayoutInflater.from(context).inflate(R.layout.reading_item_widget, null, false)
        val valueTV = readingItemView.findViewById<TextView>(R.id.tv_value)
        // -2 marks a sensor error
        if (reading.value == -2.0F) {
            valueTV.setText(R.string.short_dash)
            valueTV.setTextColor(ContextCompat.getColor(context, R.color.color_grey))
        } else {
            valueTV.text = numberFormat.format(reading.value)
            // Any reading other than -2 needs a parseable color string here.
            valueTV.setTextColor(Color.parseColor(reading.color))
        }
        val labelTV = readingItemView.findViewById<TextView>(R.id.tv_label)
        // Label fallback order is label, then name (filled by the larger monitor layouts), then
        // the upper-cased type, e.g. "pm_25" becomes "PM_25".
        labelTV.text = reading.label ?: reading.name ?: reading.type.uppercase(Locale.getDefault())
        return readingItemView
    }

    /**
     * Builds one weather row: value, unit and an icon chosen by getWeatherDrawable for the
     * reading.
     */
    private fun getWeatherReadingItemView(context: Context, reading: ReadingEntity): View {
        val numberFormat = NumberFormat.getNumberInstance()
        numberFormat.maximumFractionDigits = 1
        val readingItemView =
            LayoutInflater.from(context).inflate(R.layout.weather_reading_item_widget, null, false)
        val valueTV = readingItemView.findViewById<TextView>(R.id.tv_weather_reading)
        if (reading.value == -2.0F) {
            valueTV.setText(R.string.short_dash)
        } else {
            valueTV.text = numberFormat.format(reading.value)
        }
        val labelTV = readingItemView.findViewById<TextView>(R.id.tv_weather_unit)
        val weatherUnit = getWeatherUnit(reading)
        // The unit is parsed as HTML, so unit strings containing markup render styled instead of
        // as raw text.
        labelTV.text = Html.fromHtml(weatherUnit)
        val imgWeatherReading = readingItemView.findViewById<ImageView>(R.id.img_weather_reading)
        val drawable = getWeatherDrawable(reading)
        imgWeatherReading.setImageResource(drawable)
        return readingItemView
    }

    /**
     * Maps the "celsius" and "degree" units to the Celsius and degree signs. Any other unit passes
     * through unchanged, and a null unit becomes an empty string.
     */
    private fun getWeatherUnit(reading: ReadingEntity): String {
        return when (reading.unit) {
            "celsius" -> {
                "\u2103"
            }
            "degree" -> {
                "\u00B0"
            }
            else -> {
                reading.unit ?: ""
            }
        }
    }

    /**
     * Draws the nearby-station widget. It follows the same size, rasterize and tap flow as
     * bindMonitorData, using the station's aqi_severity and adding a distance line. Its failure
     * layout explains why no station is shown.
     */
    private fun bindNearbyData(appWidgetId: Int, stationData: StationEntity?) {
        Timber.d("Updating nearby station widget - %s", stationData?.info?.deviceUid)
        if (stationData == null) {
            val views = RemoteViews(context.packageName, R.layout.widget_fail_layout)
            // Checks run in order, so the first failing condition is the one shown: no network,
            // then location turned off, then missing location permission, else the generic nearby
            // error.
            val error: String = when {
                !isNetworkAvailable(context) -> {
                    Timber.d("Widget error - no internet")
                    context.getString(R.string.no_internet_please)
                }
                !isLocationEnabled(context) -> {
                    Timber.d("Widget error - no location")
                    context.getString(R.string.enable_location_nearby)
                }
                !isLocationPermitted(context) -> {
                    Timber.d("Widget error - no location permission")
                    context.getString(R.string.provide_location_permission)
                }
                else -> {
                    Timber.d("Widget error unknown")
                    context.getString(R.string.nearby_station_widget_error)
                }
            }
            val flag: Int =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            val appContext: Context = context.applicationContext
            // The retry icon sends this package-scoped action to onReceive, which redraws every
            // nearby widget from the stored station.
            val retryIntent = Intent("in.fendeza.NEARBY_WIDGET_DATA_UPDATED")
            val retryPendingIntent = PendingIntent.getBroadcast(
                appContext, 0,
                retryIntent.setPackage(context.packageName), flag
            )
            val flagNew: Int =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            // Tapping anywhere else on the failure layout opens SplashScreen, while only the icon
            // retries.
            val intent = Intent(context, SplashScreen::class.java)
            val pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                flagNew
            )
            views.setTextViewText(R.id.retry_text, error)
            views.setOnClickPendingIntent(R.id.retry_icon, retryPendingIntent)
            views.setOnClickPendingIntent(R.id.fail_container, pendingIntent)
            appWidgetManager.updateAppWidget(appWidgetId, views)
            return
        }
        val widgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
        val minWidth =
            widgetOptions.getInt(android.appwidget.AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val maxHeight =
            widgetOptions.getInt(android.appwidget.AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        val width = convertDip2Pixels(context, minWidth)
        val height = convertDip2Pixels(context, maxHeight)
        // The size is read before the early return below, so a widget with no size options is left
        // unchanged.
        val recentData = stationData.recentData
        if (minWidth <= 0 && maxHeight <= 0) return
        val size = getWidgetSize(minWidth, maxHeight)
        val widgetView = when (size.name) {
            "SMALL" -> {
                val binding = DataBindingUtil.inflate<WidgetMonitorX1Binding>(
                    LayoutInflater.from(context), R.layout.widget_monitor_x1, null, false
                )
                // SMALL joins the device name and the city with a comma, e.g. name "X" and city
                // "Y" give "X, Y".
                val monitorName: String = stationData.info.deviceName.toString() + ", " + stationData.info.city
                val aqiReading: ReadingEntity? = recentData.getReadingsMap()?.get("aqi")
                // Without an AQI reading the method returns before anything is pushed, and the
                // widget keeps its old content.
                if (aqiReading == null) return
                binding.tvMonitorName.text = monitorName
                val readingValue: String = Utils.formatReading(aqiReading).toString()
                binding.tvAqiValue.text = readingValue
                // The AQI color is parsed without a null check on this path.
                val aqiColor: Int = Color.parseColor(aqiReading.color)
                binding.tvAqiValue.setTextColor(aqiColor)
                // The distance is inserted into the distance_km string resource as it is stored in
                // the station info.
                binding.tvDistance.text = context.resources.getString(R.string.distance_km, stationData.info.distance)
                if (recentData.aqi_text != null) binding.tvAqiText.text = recentData.aqi_text
                // The nearby path reads aqi_severity, while bindMonitorData reads
                // combined_aqi_severity, for the background and the figure.
                if (recentData.aqi_severity != null) {
                    binding.ivStatusBg.setImageDrawable(
                        VectorDrawableCompat.create(
                            binding.ivStatusBg.resources,
                            getMapStatusBgDrawable(Utils.getPreferredAqiType(), recentData.aqi_severity), null
                        )
                    )
                    binding.ivStatusGirl.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.ivStatusGirl.context,
                            getStatusGirlDrawable(recentData.aqi_severity)
                        )
                    )
                }
                val lastUpdated: String? = recentData.created_dt
                if (lastUpdated != null) {
                    val dateFormat: String =
                        if (lastUpdated.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
                    val timeString: String = TimeUtils.getLastUpdatedString(lastUpdated, dateFormat, context)
                    binding.tvLastUpdated.text = timeString

                    val dateTime: DateTime? = TimeUtils.getDateTime(lastUpdated, dateFormat)
                    val isOld = dateTime != null && TimeUtils.isRecentDataOldGmt(dateTime)
                    binding.tvLastUpdated.setTextColor(ContextCompat.getColor(context, if (isOld) R.color.color_red else R.color.white_30))
                }
                binding.root
            }
            "MEDIUM" -> {
                val binding = DataBindingUtil.inflate<WidgetMonitorX2NewBinding>(
                    LayoutInflater.from(context), R.layout.widget_monitor_x2_new, null, false
                )
                val readingsMap = recentData.getReadingsMap()
                val aqiReading: ReadingEntity? = readingsMap?.get("aqi")
                val recentList: List<ReadingEntity>? = recentData.readings
                binding.tvMonitorName.text = stationData.info.deviceName
                // Every nearby layout adds the distance line that the monitor layouts lack.
                binding.tvDistance.text = context.resources.getString(R.string.distance_km, stationData.info.distance)
                binding.tvStatus.text = recentData.aqi_text
                // Same forced non-null status and shrink rule as the monitor MEDIUM layout.
                if(recentData.aqi_text!!.length > 14) {
                    binding.tvStatus.textSize = 14f
                }
                if (recentData.aqi_severity != null) {
                    binding.ivStatusBg.setImageDrawable(
                        VectorDrawableCompat.create(
                            binding.ivStatusBg.resources,
                            getMapStatusBgDrawable(Utils.getPreferredAqiType(), recentData.aqi_severity), null
                        )
                    )
                    binding.ivStatusGirl.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.ivStatusGirl.context,
                            getStatusGirlDrawable(recentData.aqi_severity)
                        )
                    )
                }
                if (recentData?.readings != null) {
                    val list = recentData.readings!!.filter { r -> (r.type == "aqi" || r.type == "pm_10" || r.type == "pm_25") }
                    list.forEach {
                        binding.parametersContainer.addView(getReadingItemView(context, it))
                    }
                    for (reading in recentList!!) {
                        val visibility = if (reading.value <= 0.0f) View.GONE else View.VISIBLE
                        if (reading.type == "humidity") {
                            binding.tvHumidity.visibility = visibility
                            binding.tvHumidity.text = context.getString(
                                R.string.humidity_without_label, Utils.formatReading(
                                    reading
                                ).toString()
                            )
                        }
                        if (reading.type == "temperature") {
                            binding.tvTemp.visibility = visibility
                            binding.tvTemp.text = context.getString(
                                R.string.temperature, Utils.formatReading(
                                    reading
                                ).toString()
                            )
                        }
                    }
                }
                var lastUpdated: String? = recentData.created_dt
                if (lastUpdated != null) {
                    val dateFormat: String =
                        if (lastUpdated.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
                    val timeString: String = TimeUtils.getLastUpdatedString(lastUpdated, dateFormat, context)
                    binding.tvLastUpdated.text = timeString

                    val dateTime: DateTime? = TimeUtils.getDateTime(lastUpdated, dateFormat)
                    val isOld = dateTime != null && TimeUtils.isRecentDataOldGmt(dateTime)
                    binding.tvLastUpdated.setTextColor(ContextCompat.getColor(context, if (isOld) R.color.color_red else R.color.white_30))
                }
                binding.root
            }
            "MEDIUM_3x2" -> {
                val binding = DataBindingUtil.inflate<WidgetX3x2Binding>(
                    LayoutInflater.from(context), R.layout.widget_x3x2, null, false
                )
                val readingsMap = recentData.getReadingsMap()
                val aqiReading: ReadingEntity? = readingsMap?.get("aqi")
                binding.tvMonitorName.text = stationData.info.deviceName
                binding.tvDistance.text = context.resources.getString(R.string.distance_km, stationData.info.distance)
                binding.tvStatus.text = recentData.aqi_text
                if(recentData.aqi_text!!.length > 14) {
                    binding.tvStatus.textSize = 14f
                }
                if (recentData.aqi_severity != null) {
                    binding.ivStatusBg.setImageDrawable(
                        VectorDrawableCompat.create(
                            binding.ivStatusBg.resources,
                            getMapStatusBgDrawable(Utils.getPreferredAqiType(), recentData.aqi_severity), null
                        )
                    )
                    binding.ivStatusGirl.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.ivStatusGirl.context,
                            getStatusGirlDrawable(recentData.aqi_severity)
                        )
                    )
                }
                if (recentData?.readings != null) {
                    val list = recentData.readings!!.filter { r -> (r.type == "aqi" || r.type == "pm_10" || r.type == "pm_25") }
                    list.forEach {
                        binding.parametersContainer.addView(getReadingItemView(context, it))
                    }
                }
                val lastUpdated: String? = recentData.created_dt
                if (lastUpdated != null) {
                    val dateFormat: String =
                        if (lastUpdated.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
                    val timeString: String = TimeUtils.getLastUpdatedString(lastUpdated, dateFormat, context)
                    binding.tvLastUpdated.text = timeString

                    val dateTime: DateTime? = TimeUtils.getDateTime(lastUpdated, dateFormat)
                    val isOld = dateTime != null && TimeUtils.isRecentDataOldGmt(dateTime)
                    binding.tvLastUpdated.setTextColor(ContextCompat.getColor(context, if (isOld) R.color.color_red else R.color.white_30))
                }
                binding.root
            }
            "LARGE_4x2" -> {
                val binding = DataBindingUtil.inflate<WidgetX4x2Binding>(
                    LayoutInflater.from(context), R.layout.widget_x4x2, null, false
                )
                // Unlike the monitor LARGE_4x2 branch, no names are copied from parameter details,
                // so row labels come only from label or the upper-cased type.
                val monitorName = stationData.info.deviceName
                binding.tvMonitorName.text = monitorName
                binding.tvDistance.text = context.resources.getString(R.string.distance_km, stationData.info.distance)
                binding.tvStatus.text = recentData.aqi_text
                val readingsMap = recentData.getReadingsMap()
                val temp: ReadingEntity? = readingsMap?.get("temperature")
                val humi: ReadingEntity? = readingsMap?.get("humidity")
                val humiValue = humi?.value
                val tempValue = temp?.value
                if (tempValue != null && tempValue > 0) {
                    binding.tvTemp.visibility = View.VISIBLE
                    binding.tvTemp.text = context.getString(R.string.temperature, Utils.formatReading(temp!!))
                }
                if (humiValue != null && humiValue > 0) {
                    binding.tvHumidity.visibility = View.VISIBLE
                    binding.tvHumidity.text = context.getString(R.string.humidity_format, Utils.formatReading(humi!!))
                }
                if (recentData.aqi_severity != null) {
                    binding.ivStatusBg.setImageDrawable(
                        VectorDrawableCompat.create(
                            binding.ivStatusBg.resources,
                            getMapStatusBgDrawable(Utils.getPreferredAqiType(), recentData.aqi_severity), null
                        )
                    )
                    binding.ivStatusGirl.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.ivStatusGirl.context,
                            getStatusGirlDrawable(recentData.aqi_severity)
                        )
                    )
                }
                var lastUpdated: String? = recentData.created_dt
                if (lastUpdated != null) {
                    val dateFormat: String =
                        if (lastUpdated.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
                    val timeString: String = TimeUtils.getLastUpdatedString(lastUpdated, dateFormat, context)
                    binding.tvLastUpdated.text = timeString

                    val dateTime: DateTime? = TimeUtils.getDateTime(lastUpdated, dateFormat)
                    val isOld = dateTime != null && TimeUtils.isRecentDataOldGmt(dateTime)
                    binding.tvLastUpdated.setTextColor(ContextCompat.getColor(context, if (isOld) R.color.color_red else R.color.white_30))
                }

                // A null reading list leaves the container empty instead of throwing.
                val readingList = recentData.readings
                if (readingList != null) {
                    readingList.filter {
                        it.type != "temperature"
                                && it.type != "humidity"
                                && (it.value >= 0.0F || it.value == -2.0F)
                    }.forEach {
                        binding.parametersContainer.addView(getReadingItemView(context, it))
                    }
                }
                binding.root
            }
            else -> {
                val binding = DataBindingUtil.inflate<WidgetMonitorNewBinding>(
                    LayoutInflater.from(context), R.layout.widget_monitor_new, null, false
                )
                val monitorName = stationData.info.deviceName
                binding.tvMonitorName.text = monitorName
                binding.tvDistance.text = context.resources.getString(R.string.distance_km, stationData.info.distance)
                binding.tvStatus.text = recentData.aqi_text
                if (recentData.aqi_severity != null) {
                    binding.ivStatusBg.setImageDrawable(
                        VectorDrawableCompat.create(
                            binding.ivStatusBg.resources,
                            getMapStatusBgDrawable(Utils.getPreferredAqiType(), recentData.aqi_severity), null
                        )
                    )
                    binding.ivStatusGirl.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.ivStatusGirl.context,
                            getStatusGirlDrawable(recentData.aqi_severity)
                        )
                    )
                }
                var lastUpdated: String? = recentData.created_dt
                if (lastUpdated != null) {
                    val dateFormat: String =
                        if (lastUpdated.contains("T")) "yyyy-MM-dd'T'HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
                    val timeString: String = TimeUtils.getLastUpdatedString(lastUpdated, dateFormat, context)
                    binding.tvLastUpdated.text = timeString

                    val dateTime: DateTime? = TimeUtils.getDateTime(lastUpdated, dateFormat)
                    val isOld = dateTime != null && TimeUtils.isRecentDataOldGmt(dateTime)
                    binding.tvLastUpdated.setTextColor(ContextCompat.getColor(context, if (isOld) R.color.color_red else R.color.white_30))
                }
                // Same split into pollutant and weather rows as the monitor default layout,
                // guarded against a null list.
                val readingList = recentData.readings
                if (readingList != null) {
                    readingList.filter {
                        it.type != "temperature" && it.type != "humidity" && it.type != "ws" && it.type != "wd"
                                && it.type != "rainfall" && it.type != "noise" && it.type != "lux" && it.type != "DL Visi"
                                && (it.value >= 0.0F || it.value == -2.0F)
                    }.forEach {
                        binding.parametersContainer.addView(getReadingItemView(context, it))
                    }

                    readingList.filter {
                        listOf(
                            "temperature", "humidity", "ws", "wd", "rainfall",
                            "noise", "lux", "DL Visi"
                        ).contains(it.type)
                    }.forEach {
                        binding.weatherReadingsContainer.addView(getWeatherReadingItemView(context, it))
                    }
                }
                binding.root
            }
        }
        widgetView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        widgetView.layout(0, 0, widgetView.measuredWidth, widgetView.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            widgetView.measuredWidth, widgetView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        widgetView.draw(Canvas(bitmap))
        // Open Detail Activity onClick
        val detailIntent = Intent(context, DeviceDetailActivity::class.java)
        // Nearby widgets always open the detail screen as a Station, whatever the device's outdoor
        // flag.
        detailIntent.putExtra(
            "DEVICE",
            Station(
                stationData.info.deviceUid,
                stationData.info.deviceName, stationData.info.city
            )
        )
        detailIntent.putExtra("TYPE", "STATION_POS")
        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        //finally add the dashboard activity too in the chain so when user clicks the back button, they land in the DashboardActivity.
        val mainIntent = Intent(context, DashboardActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val flag: Int =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        val detailPendingIntent: PendingIntent = PendingIntent.getActivities(
            context,
            System.currentTimeMillis().toInt(),
            arrayOf(mainIntent, detailIntent),
            flag
        )
        // Add views to RemoteView
        val views = RemoteViews(
            context.packageName,
            R.layout.widget_base_template
        )
        views.setOnClickPendingIntent(R.id.root, detailPendingIntent)
        views.setImageViewBitmap(R.id.image, bitmap)
        // Add Refresh icon to each widget
        val refreshIntent = Intent(context, DeviceWidgetProvider::class.java)
        refreshIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        refreshIntent.putExtra("REFRESH_WIDGET_CLICK", "REFRESH_WIDGET_CLICK")
        val refreshPendingIntentFlag: Int =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        val appContext: Context = context.applicationContext
        val refreshPendingIntent = PendingIntent.getBroadcast(
            appContext,
            System.currentTimeMillis().toInt(), refreshIntent, refreshPendingIntentFlag
        )
        views.setOnClickPendingIntent(R.id.retry_icon, refreshPendingIntent)
        // The small refresh icon is swapped in just as in bindMonitorData.
        if (size == WidgetSize.SMALL) {
            views.setOnClickPendingIntent(R.id.retry_icon_small, refreshPendingIntent)
            views.setViewVisibility(R.id.retry_icon_small, View.VISIBLE)
            views.setViewVisibility(R.id.retry_icon, View.GONE)
        }
        appWidgetManager.updateAppWidget(appWidgetId, views)
        bitmap.recycle()
    }

    /**
     * Turns the widget's dp size into a grid count per axis and maps the pair to a WidgetSize.
     * Height only matters when the width count is 3 or 4.
     */
    private fun getWidgetSize(widthInDp: Int, heightInDP: Int): WidgetSize {
        // approximate width of each 1x1 cell with paddings & margins being 70dp & 30dp
        val widthGridSize = (widthInDp + 30) / 70 - 1
        val heightGridSize = (heightInDP + 30) / 70 - 1
        // Worked examples with integer division: 250 wide gives (250+30)/70-1 = 3, and 180 high
        // gives 210/70-1 = 2, so MEDIUM_3x2. 110 wide gives 140/70-1 = 1, so SMALL. 320×180 gives
        // 4 and 2, so LARGE_4x2.
        return when {
            // Width counts of 1 or 2 are SMALL at any height.
            widthGridSize == 1 || widthGridSize == 2 -> WidgetSize.SMALL
            // A width of 3 with a height count of 2 or 4 uses the 3x2 layout; 3 with 3 uses
            // MEDIUM.
            widthGridSize == 3 && (heightGridSize == 2 || heightGridSize == 4) -> WidgetSize.MEDIUM_3x2
            widthGridSize == 3 && heightGridSize == 3 -> WidgetSize.MEDIUM
            // Every combination not listed, including a width count of 0, 5 or more, or 3 with a
            // height count of 1, ends up as LARGE.
            widthGridSize == 4 && heightGridSize == 2 -> WidgetSize.LARGE_4x2
            else -> WidgetSize.LARGE
        }
    }
}

/**
 * Top-level constant passed to Utils.checkIfNearbyCardShouldShow as its threshold when deciding
 * whether the stored nearby station is shown.
 */
const val NEARBY_STATION_THRESHOLD = 1200
