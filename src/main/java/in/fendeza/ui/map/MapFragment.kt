/*
 * Hosts a Google map created in code as the bottom layer. It fetches the stations around the
 * camera's centre on a background coroutine and draws each as a round bitmap pin, coloured and
 * labelled from its reading of the type in the shared currentSelectedType. Control runs from
 * onViewCreated through getMapAsync and onMapReady into refresh and then refreshPins, and marker
 * tags carry the StationEntity or ShowCityMarkerModel that a tap opens. stations and cityMarker
 * are the state the pins are redrawn from, so changing the type only redraws without a new fetch.
 * Cards go into the bottom_card container through the child fragment manager, and Back closes a
 * card before the type selector.
 */
package `in`.fendeza.ui.map

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.Cities
import `in`.fendeza.api.model.City
import `in`.fendeza.api.model.Country
import `in`.fendeza.api.model.getNotNullStationList
import `in`.fendeza.api.model.projects.ReadingEntity
import `in`.fendeza.api.model.projects.StationEntity
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.databinding.FragmentMapBinding
import `in`.fendeza.ui.common.CityListAdapter
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.getBitmapUri
import `in`.fendeza.utils.shareImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Map of the stations around a city, each pin coloured and labelled by the reading of the selected
 * type (AQI, PM2.5 or PM10). A pin opens the station card; a city from the ranking opens the city
 * card. Used on the dashboard's map tab (no flow type) and in the add-station and widget flows.
 */
class MapFragment : Fragment(), OnMapReadyCallback {

    /**
     * Assigned in onViewCreated; reading them before the view exists throws.
     */
    lateinit var aqiSelectorText: TextView
    lateinit var pm25SelectorText: TextView
    lateinit var pm10SelectorText: TextView
    lateinit var typeSelectorArrow: ImageView
    lateinit var typeSelectorContainer: View
    /**
     * Resolved in onViewCreated: the text colour of unselected and selected rows in the type
     * selector.
     */
    @JvmField var textColor = 0
    @JvmField var accentColor = 0

    private lateinit var binding: FragmentMapBinding
    /**
     * City set by the host or the city picker; startPosition uses it only when both coordinates
     * are set.
     */
    private var initLat: Double? = null
    private var initLon: Double? = null
    private var flowType: String? = null
    /**
     * Null until onMapReady; methods that need the map return early until then.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Stations of the last successful fetch; refreshPins, zoomTo and the city card all read from
     * this list.
     */
    private var stations: List<StationEntity> = emptyList()
    /**
     * City pin from the ranking; it survives every redraw until another city is picked in the
     * picker.
     */
    private var cityMarker: ShowCityMarkerModel? = null
    private var typeSelectorOpen = false

    /**
     * Takes effect the next time the camera is placed from startPosition, e.g. in onMapReady.
     */
    fun setInitLat(lat: Double) {
        initLat = lat
    }

    fun setInitLon(lon: Double) {
        initLon = lon
    }

    fun setFlowType(flowType: String?) {
        this.flowType = flowType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMapBinding.inflate(inflater, container, false)
        // Adding the container here gives the layout the R.id.map id that the SupportMapFragment
        // is attached to in onViewCreated.
        val root = binding.root as ViewGroup
        // The map sits under everything else of the layout.
        root.addView(FrameLayout(requireContext()).apply { id = R.id.map }, 0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        aqiSelectorText = view.findViewById(R.id.tv_aqi_selection)
        pm25SelectorText = view.findViewById(R.id.tv_pm25_selection)
        pm10SelectorText = view.findViewById(R.id.tv_pm10_selection)
        typeSelectorArrow = view.findViewById(R.id.iv_arrow_type_selector)
        typeSelectorContainer = binding.typeSelector.root
        textColor = requireContext().getColor(R.color.text_color)
        accentColor = requireContext().getColor(R.color.colorAccent)
        aqiSelectorText.text = getString(R.string.aqi)
        pm25SelectorText.text = getString(R.string.pm25)
        pm10SelectorText.text = getString(R.string.pm10)
        // All four views go to onClick, which dispatches by view id.
        for (v in listOf(aqiSelectorText, pm25SelectorText, pm10SelectorText, typeSelectorArrow)) {
            v.setOnClickListener { onClick(it) }
        }
        binding.changeCityContainer.setOnClickListener { showChangeCityPage() }
        // Applies the initial closed state, so only the selected type shows.
        handleSelectionChanges()

        // Reuses a map fragment that the child fragment manager restored after recreation, instead
        // of adding a second one.
        var mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            // commitNow finishes the transaction before returning, so the fragment is attached by
            // the time getMapAsync is called.
            childFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commitNow()
        }
        mapFragment!!.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Returning true stops the map's default marker handling, so only the card opens.
        map.setOnMarkerClickListener { marker ->
            when (val tag = marker.tag) {
                is StationEntity -> showStationCard(tag)
                is ShowCityMarkerModel -> showCityCard(tag.cityName)
            }
            true
        }
        // A tap on the empty map closes any open card.
        map.setOnMapClickListener { hideStationCardView() }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(startPosition(), CITY_ZOOM))
        // The first load animates the camera to fit the fetched stations.
        refresh(true)
    }

    /** The chosen city, else the user's last location, else the middle of India. */
    private fun startPosition(): LatLng {
        if (initLat != null && initLon != null) return LatLng(initLat!!, initLon!!)
        // Coordinates are stored as strings; an empty value means there is no last location.
        val lat = PreferencesManager.getString("latitude", "")
        val lon = PreferencesManager.getString("longitude", "")
        if (!lat.isNullOrEmpty() && !lon.isNullOrEmpty()) return LatLng(lat.toDouble(), lon.toDouble())
        return LatLng(DEFAULT_LAT, DEFAULT_LON)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_aqi_selection -> selectType(TYPE_AQI)
            R.id.tv_pm25_selection -> selectType(TYPE_PM25)
            R.id.tv_pm10_selection -> selectType(TYPE_PM10)
            R.id.iv_arrow_type_selector -> {
                // The arrow toggles between showing all three types and only the selected one.
                typeSelectorOpen = !typeSelectorOpen
                handleSelectionChanges()
            }
        }
    }

    private fun selectType(type: String) {
        // The type lives in the companion object, so every instance shares it and it outlives this
        // fragment's view.
        currentSelectedType = type
        typeSelectorOpen = false
        handleSelectionChanges()
        // Redraws from the stations already loaded, without a new fetch.
        refreshPins()
    }

    /** Colours the selected type and, while the selector is closed, shows only that one. */
    fun handleSelectionChanges() {
        // The selector views are assigned in onViewCreated, so without a view there is nothing to
        // update.
        if (view == null) return
        val rows = mapOf(TYPE_AQI to aqiSelectorText, TYPE_PM25 to pm25SelectorText, TYPE_PM10 to pm10SelectorText)
        for ((type, row) in rows) {
            val selected = type == currentSelectedType
            row.setTextColor(if (selected) accentColor else textColor)
            row.visibility = if (selected || typeSelectorOpen) View.VISIBLE else View.GONE
        }
        // The arrow is turned upside down while the selector is open.
        typeSelectorArrow.rotation = if (typeSelectorOpen) 180f else 0f
    }

    /**
     * Any value other than the two PM types reads as AQI.
     */
    fun getSelectedTypeText(): String = when (currentSelectedType) {
        TYPE_PM25 -> getString(R.string.pm25)
        TYPE_PM10 -> getString(R.string.pm10)
        else -> getString(R.string.aqi)
    }

    /**
     * No-argument form: reloads without moving the camera.
     */
    fun refresh() {
        refresh(false)
    }

    /** Reloads the stations around the map's centre; with animate the camera then fits them. [then] runs once they show. */
    @JvmOverloads
    fun refresh(animate: Boolean, then: () -> Unit = {}) {
        // Skipped silently before onMapReady or once the fragment is detached.
        val map = googleMap ?: return
        if (!isAdded) return
        // The current camera target decides which stations load, so panning and then refreshing
        // loads another area.
        val centre = map.cameraPosition?.target ?: startPosition()
        // Zoom is cut to a whole level for the request, e.g. 10.7 becomes 10.
        val zoom = map.cameraPosition?.zoom ?: CITY_ZOOM
        binding.loader.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Synchronous call on the IO dispatcher; any exception, a lost connection included,
            // becomes a null response.
            val response = try {
                FendezaAuthApi.getInstance().service
                    .getMapStations(centre.latitude, centre.longitude, zoom.toInt(), Utils.getPreferredAqiType())
                    .execute()
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                // The view may be gone by the time the main-thread part runs, so binding is only
                // touched while it exists.
                if (view == null) return@withContext
                binding.loader.visibility = View.GONE
                val body = response?.body()
                if (response == null || !response.isSuccessful || body?.stations == null) {
                    // The no-internet view shows only when no response arrived at all; an HTTP
                    // error or a body without stations just hides it and keeps the old pins.
                    binding.noInternetView.visibility = if (response == null) View.VISIBLE else View.GONE
                    return@withContext
                }
                binding.noInternetView.visibility = View.GONE
                // stations is replaced before drawing, so pin taps and city cards use the new
                // list.
                stations = getNotNullStationList(body).stations
                refreshPins()
                if (animate) zoomTo(stations)
                // then runs only after a successful load and is dropped on failure.
                then()
            }
        }
    }

    /** Redraws every pin for the selected type; stations without that reading get no pin. */
    fun refreshPins() {
        val map = googleMap ?: return
        // Removes every marker, the city pin included, which is why the city pin is added again
        // below.
        map.clear()
        for (station in stations) {
            // Stations without both coordinates get no pin.
            val lat = station.info.lat ?: continue
            val lng = station.info.lng ?: continue
            val reading = station.recentData.getReadingOf(currentSelectedType) ?: continue
            val label = pinLabel(reading)
            // The tag is what the marker click listener in onMapReady switches on.
            map.addMarker(
                MarkerOptions().position(LatLng(lat, lng)).title(label)
                    .icon(BitmapDescriptorFactory.fromBitmap(pinBitmap(pinColor(reading), label)))
            )?.tag = station
        }
        cityMarker?.let { city ->
            if (city.lat != null && city.lon != null)
                map.addMarker(
                    MarkerOptions().position(LatLng(city.lat, city.lon)).title(city.cityName)
                        .icon(BitmapDescriptorFactory.fromBitmap(pinBitmap(parseColor(city.color), city.aqi ?: "")))
                )?.tag = city
        }
    }

    private fun pinBitmap(color: Int, label: String): Bitmap {
        // Pin side in pixels: 36 dp at density 2.0 gives 72 px.
        val size = (PIN_SIZE_DP * resources.displayMetrics.density).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        // The circle's radius is half the side, so it fills the square bitmap.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.color = Color.WHITE
        // Text is a third of the pin size, e.g. 24 px on a 72 px pin.
        paint.textSize = size / 3f
        paint.textAlign = Paint.Align.CENTER
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the text sits centred vertically.
        canvas.drawText(label, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        return bitmap
    }

    private fun zoomTo(list: List<StationEntity>) {
        // Only stations with both coordinates count.
        val points = list.mapNotNull { s -> s.info.lat?.let { lat -> s.info.lng?.let { LatLng(lat, it) } } }
        if (points.isEmpty()) return
        // One point would give bounds of zero size, so it is centred at city zoom instead.
        if (points.size == 1) {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(points[0], CITY_ZOOM))
            return
        }
        val bounds = LatLngBounds.Builder().apply { points.forEach { include(it) } }.build()
        // 80 px of padding on each side keeps pins at the edge away from the map's border.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, BOUNDS_PADDING))
    }

    private fun showStationCard(station: StationEntity) {
        val card = StationCardFragment.newInstance(flowType, null)
        // the card reads its station from the "DEVICE" argument when it is created
        card.arguments?.putParcelable("DEVICE", station)
        showCard(card)
    }

    private fun showCityCard(cityName: String?) {
        // Matches loaded stations by city name; with no match no card opens.
        val cityStations = ArrayList(stations.filter { it.info.city == cityName })
        if (cityStations.isEmpty()) return
        val card = CityCardFragment.newInstance(flowType, null)
        card.arguments?.putParcelableArrayList(CityCardFragment.EXTRA_CITY_DATA, cityStations)
        showCard(card)
    }

    private fun showCard(card: Fragment) {
        binding.bottomCard.visibility = View.VISIBLE
        // Replacing keeps a single card in the container, and allowing state loss lets marker
        // callbacks show a card after state is saved.
        childFragmentManager.beginTransaction().replace(R.id.bottom_card, card).commitAllowingStateLoss()
    }

    fun hideStationCardView() {
        if (view == null) return
        // Removes whatever card is present; with none, only the container is hidden.
        childFragmentManager.findFragmentById(R.id.bottom_card)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        binding.bottomCard.visibility = View.GONE
    }

    /** Back closes the open card or the type selector first; false when there was nothing to close. */
    fun onBackPressed(): Boolean {
        if (view == null) return false
        // The card is checked first, so one Back closes only one of the two.
        if (childFragmentManager.findFragmentById(R.id.bottom_card) != null) {
            hideStationCardView()
            return true
        }
        if (typeSelectorOpen) {
            typeSelectorOpen = false
            handleSelectionChanges()
            return true
        }
        return false
    }

    /**
     * A city from the ranking: its pin, coloured as the ranking shows it, and its card once the
     * stations around it are loaded.
     */
    fun showCityStations(name: String?, lat: Double?, lon: Double?, color: String?, aqi: String?) {
        // Stored before redrawing, so this and every later refreshPins draw the city pin.
        cityMarker = ShowCityMarkerModel(name, lat, lon, color, aqi)
        if (lat != null && lon != null) {
            // The camera moves before refresh, so the stations are fetched around the city.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), CITY_ZOOM))
        }
        // Draws the city pin at once over the old stations while the new ones load.
        refreshPins()
        // The card opens only after the new stations arrive, because it filters them by city name.
        refresh(false) { showCityCard(name) }
    }

    fun hideCardAndZoomCityStations(cityName: String?) {
        hideStationCardView()
        // Fits the camera to that city's loaded stations; the camera stays put when none match.
        zoomTo(stations.filter { it.info.city == cityName })
    }

    /** City picker over the cached city list (fetched when none is cached). */
    fun showChangeCityPage() {
        val context = context ?: return
        // A cached city list avoids the network, and a fetched list is cached under the same key.
        val cached = PreferencesManager.getString("pref_cities_key", null)
        if (cached != null) {
            showCityList(Gson().fromJson(cached, Cities::class.java).cities ?: emptyList())
            return
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val cities = try {
                FendezaAuthApi.getInstance().service.fetchCities().execute().body()
            } catch (e: Exception) {
                null
            }
            // A failed fetch or a body without cities shows no picker.
            val list = cities?.cities ?: return@launch
            PreferencesManager.putObject("pref_cities_key", cities)
            // Back on the main thread, the picker opens only if the view still exists.
            withContext(Dispatchers.Main) { if (view != null) showCityList(list) }
        }
    }

    private fun showCityList(cities: List<City>) {
        // Groups cities by country and sorts the countries by name for the expandable list.
        val countries = ArrayList(cities.groupBy { it.country }
            .map { Country(it.key, ArrayList(it.value)) }
            .sortedBy { it.name })
        val listView = ExpandableListView(requireContext())
        val adapter = CityListAdapter(requireContext(), countries)
        listView.setAdapter(adapter)
        // Every country starts expanded.
        for (i in 0 until adapter.groupCount) listView.expandGroup(i)
        val dialog = AlertDialog.Builder(requireContext()).setView(listView).create()
        listView.setOnChildClickListener { _, _, group, child, _ ->
            val city = adapter.getChild(group, child) as City
            PreferencesManager.putString("selected_city", city.name)
            PreferencesManager.putString("selected_city_lat", city.lat)
            PreferencesManager.putString("selected_city_lon", city.lon)
            // These make startPosition return the picked city from now on.
            initLat = city.lat.toDouble()
            initLon = city.lon.toDouble()
            // A city pin from the ranking is dropped once another city is picked.
            cityMarker = null
            hideStationCardView()
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(initLat!!, initLon!!), CITY_ZOOM))
            // Reloads around the new city and fits the camera to its stations.
            refresh(true)
            // Tells local receivers which city is now the highlighted one.
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("UPDATE_HIGHLIGHTED_CITY").putExtra("city_name", city.name))
            dialog.dismiss()
            // Returning true marks the click as handled.
            true
        }
        dialog.show()
    }

    fun logAnalytics() {
        FirebaseAnalyticsLogger.logActionEvent(context, "MapShareAction")
    }

    /** Shares a picture of the map with the date and time it was taken. */
    fun captureScreen() {
        val map = googleMap ?: return
        // snapshot delivers the bitmap later, when the fragment may already be detached, so the
        // context is checked again.
        map.snapshot { bitmap ->
            val context = context ?: return@snapshot
            if (bitmap == null) return@snapshot
            val uri = getBitmapUri(context, bitmap)
            // Date and time are formatted separately in the device locale and, with the type name,
            // fill the share text's placeholders.
            val date = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date())
            val time = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date())
            shareImage(
                context, uri,
                getString(R.string.home_share_text_map, getSelectedTypeText(), date, time),
                getString(R.string.home_share_text_map, getSelectedTypeText(), date, time)
            )
        }
    }

    companion object {
        const val TYPE_AQI = "aqi"
        const val TYPE_PM25 = "pm_25"
        const val TYPE_PM10 = "pm_10"
        /**
         * Zoom used for a city and for a single station.
         */
        private const val CITY_ZOOM = 10f
        private const val BOUNDS_PADDING = 80
        /**
         * Pin diameter in dp, turned into pixels in pinBitmap.
         */
        private const val PIN_SIZE_DP = 36
        private const val DEFAULT_LAT = 22.0
        private const val DEFAULT_LON = 79.0
        /**
         * Fallback pin colour for a missing or unparsable colour.
         */
        private const val GREY = "#9E9E9E"

        /** The reading type the pins show: "aqi", "pm_25" or "pm_10". */
        @JvmField
        var currentSelectedType: String = TYPE_AQI

        /** A pin takes the colour the server gives the reading; grey when it gives none or a bad one. */
        @JvmStatic
        fun pinColor(reading: ReadingEntity): Int = parseColor(reading.color)

        /** The reading's value, whole numbers for the map; "NA" for a missing (negative) value. */
        @JvmStatic
        fun pinLabel(reading: ReadingEntity): String =
            if (reading.value < 0) "NA" else Math.round(reading.value).toString()

        /**
         * Color.parseColor throws IllegalArgumentException for a string it cannot parse, and that
         * case also becomes grey.
         */
        private fun parseColor(color: String?): Int = try {
            Color.parseColor(if (color.isNullOrEmpty()) GREY else color)
        } catch (e: IllegalArgumentException) {
            Color.parseColor(GREY)
        }
    }
}
