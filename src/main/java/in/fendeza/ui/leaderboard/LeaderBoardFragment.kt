/*
 * Shows a ranked list of cities by air quality in a RecyclerView. The list is fed by
 * CityLeaderBoardViewModel's LiveData and sorted by aqiSeverity in the direction held by isWorst.
 * An action-bar SearchView drives CitySearchAdapter. Choosing a search result, tapping the
 * nearby-city row or receiving a local "UPDATE_HIGHLIGHTED_CITY" broadcast all go through
 * filterLeaderboard, which collapses search, highlights the row and centres it. Tapping a
 * leaderboard row stores the city in the view model, and when mapCity emits, the fragment hands
 * the coordinates to DashboardActivity and clears both request fields. The activity-scoped
 * DashboardViewModel supplies the user's nearest city, connectivity changes trigger refreshes, and
 * shareView captures the window as an image with a generated link.
 */
package `in`.fendeza.ui.leaderboard

import android.app.ProgressDialog
import android.app.SearchManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import `in`.fendeza.R
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.data.FendezaRepository
import `in`.fendeza.data.database.entity.CityLeaderboard
import `in`.fendeza.databinding.FragmentLeaderboardBinding
import `in`.fendeza.ui.MapLeaderBoardMainFragment
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.ui.dashboard.DashboardViewModel
import `in`.fendeza.ui.dashboard.DashboardViewModelFactory
import `in`.fendeza.utils.DynamicLinkUtils
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.getBitmapUri
import `in`.fendeza.utils.hideKeyboard
import `in`.fendeza.utils.provideRepository
import `in`.fendeza.utils.shareImage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

class LeaderBoardFragment : Fragment(), SearchView.OnQueryTextListener {

    /**
     * Search action item, kept so closeSearchView can collapse it; null until onCreateOptionsMenu
     * runs.
     */
    private var menuItem: MenuItem? = null
    /**
     * Null until the menu is created, and filterLeaderboard returns early while it is null, so
     * highlight requests that arrive before then are dropped.
     */
    private var searchView: SearchView? = null
    /**
     * Holds every city name in alphabetical order and narrows it by the typed query.
     */
    private val searchAdapter = CitySearchAdapter()
    // Suppresses search-result size updates while a city is being selected
    private var ignoreSearchSizeChanges = false
    /**
     * Last value emitted by viewModel.nearestCity; used to restore the row highlight, to scroll,
     * and to decide whether the nearby-city row may show.
     */
    private var nearestCity: String? = null
    /**
     * Becomes true once the user flips the sort order, after which nearest-city emissions stop
     * auto-scrolling; nothing in this class sets it back to false.
     */
    private var isAqiChanged = false
    private var scrolledToPosition = false
    private var lastAqiTypeChanged: String = ""
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private var dashboardViewModel: DashboardViewModel? = null
    /**
     * Registered in onResume and unregistered only in onDestroyView, so it still handles
     * broadcasts while the fragment is paused.
     */
    private var receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "UPDATE_HIGHLIGHTED_CITY") {
                val city = intent.extras?.getString("city_name") ?: intent.getStringExtra("city_name")
                // A missing or empty city name is ignored instead of clearing the highlight.
                if (!city.isNullOrEmpty()) {
                    filterLeaderboard(city)
                }
            }
        }
    }

    private lateinit var viewModel: CityLeaderBoardViewModel
    internal lateinit var binding: FragmentLeaderboardBinding

    /**
     * The leaderboard view model is scoped to this fragment; setHasOptionsMenu is what makes
     * onCreateOptionsMenu run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setHasOptionsMenu(true)
        val repository: FendezaRepository = provideRepository(requireActivity().applicationContext)
        val factory = CityLeaderBoardViewModelFactory(repository)
        viewModel = ViewModelProvider(this, factory).get(CityLeaderBoardViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_leaderboard, container, false
        )
        return binding.root
    }

    /**
     * The dashboard view model is fetched before the observers that read it, and initViews
     * installs the CityLeaderBoardAdapter before the data observer casts rvLeaderboard.adapter to
     * that type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val repository: FendezaRepository = provideRepository(requireActivity().applicationContext)
        val factory: DashboardViewModelFactory = DashboardViewModelFactory(repository)
        dashboardViewModel = ViewModelProvider(requireActivity(), factory)
            .get(DashboardViewModel::class.java)

        initViews(binding)

        // Each emission re-sorts by aqiSeverity: severities 3, 1, 2 become 3, 2, 1 when isWorst is
        // true, and 1, 2, 3 otherwise (including when isWorst is still null).
        viewModel.data.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                binding.apply {
                    (rvLeaderboard.adapter as CityLeaderBoardAdapter).apply {
                        isWorldWide = viewModel.isForWorldWide
                        swapData(
                            if (viewModel.isWorst.value == true) {
                                it.sortedByDescending { it.aqiSeverity }
                            } else {
                                it.sortedBy { it.aqiSeverity }
                            }
                        )
                    }

                    // The search list gets the same cities by name, sorted alphabetically and
                    // independent of the leaderboard order.
                    searchAdapter.swapData(it.map(CityLeaderboard::city).sortedBy { e -> e })
                }
            }
        })

        // The header arrow tracks the sort direction: ascending icon while isWorst is true,
        // descending otherwise.
        viewModel.isWorst.observe(viewLifecycleOwner, Observer { isWorst ->
            isWorst?.let {
                binding.header.ivRank.setImageDrawable(with(requireContext()) {
                    VectorDrawableCompat.create(
                        resources,
                        when (it) {
                            true -> R.drawable.ic_ascending_arrow
                            else -> R.drawable.ic_descending_arrow
                        }, null
                    )
                })
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            isLoading?.let {
                binding.swipeRefresh.isRefreshing = it
            }
        })

        // Auto-scroll happens only while search results are hidden and the user has not flipped
        // the order. The global layout listener waits for the next layout pass so the adapter's
        // rows exist, then removes itself so each emission scrolls at most once.
        viewModel.nearestCity.observe(viewLifecycleOwner) {
            nearestCity = it
            // A null emission still overwrites the nearestCity field before returning, so later
            // resets and the nearby-city row see no city.
            val capitalizedCity = nearestCity?.capitalize() ?: return@observe
            binding.currentCity.text = capitalizedCity
            with(binding) {
                if (rvSearchResults.visibility != View.VISIBLE && !isAqiChanged) {
                    rvLeaderboard.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            rvLeaderboard.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val position =
                                (rvLeaderboard.adapter as CityLeaderBoardAdapter)
                                    .resetSelectionHighlight(nearestCity)
                            scrollToNearestCity(position)
                        }
                    })
                }
            }
        }

        // Opening the map needs clickedLeaderboardData; if that is null, nothing is shown but the
        // request is still cleared.
        viewModel.mapCity.observe(viewLifecycleOwner, Observer { city ->
            if (city != null) {
                viewModel.clickedLeaderboardData.value?.let {
                    (activity as DashboardActivity).showStationsAtLocation(
                        city.name,
                        city.lat,
                        city.lon,
                        it.aqiColor,
                        it.aqi.toString()
                    )
                }
                // Resetting both fields means a later mapCity emission does not reopen the same
                // city.
                viewModel.cityToGetLatLng.value = ""
                viewModel.clickedLeaderboardData.value = null
            }
        })

        // Null values are skipped. When online, the banner is hidden and a non-forced refresh
        // runs, which is worldwide unless the preference says the user is in India (the default
        // false gives worldwide true).
        InternetConnectivity.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it) {
                true -> {
                    binding.noInternetView.visibility = View.GONE
                    viewModel.refresh(
                        forceRefresh = false,
                        isForWorldWide = !PreferencesManager.getBoolean("pref_is_user_in_india", false)
                    )
                }
                else -> binding.noInternetView.visibility = View.VISIBLE
            }
        }

        // Forwards only the name, which may be null when the activity has no nearest city.
        dashboardViewModel?.userNearestCity?.observe(viewLifecycleOwner, Observer { userNearestCity ->
            viewModel.updateNearestCity(userNearestCity?.name)
        })
    }

    /**
     * The menu is cleared first so that building it again does not duplicate items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.menu_leaderboard, menu)
        val searchManager = requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        menuItem = menu.findItem(R.id.action_leaderboard_search)
        searchView = menuItem!!.actionView as SearchView
        // Int.MAX_VALUE lets the expanded search field take the full toolbar width.
        searchView!!.maxWidth = Int.MAX_VALUE
        searchView!!.queryHint = getString(R.string.leaderboard_search_hint)
        searchView!!.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView!!.setOnQueryTextListener(this)
        // The action view attaches when search expands and detaches when it collapses; these two
        // callbacks toggle the search overlay and the surrounding UI.
        searchView!!.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // On collapse, the tabs return, the results are emptied and the highlight goes back to
            // the nearest city. The share FAB slides back by -300 on each axis, undoing the +300
            // applied on attach.
            override fun onViewDetachedFromWindow(v: View) {
                (parentFragment as MapLeaderBoardMainFragment).tabLayout.visibility = View.VISIBLE
                searchAdapter.clear()
                (binding.rvLeaderboard.adapter as CityLeaderBoardAdapter)
                    .resetSelectionHighlight(nearestCity)
                binding.rvSearchResults.visibility = View.GONE
                binding.shareFab.animate()?.translationXBy(-300F)?.translationYBy(-300F)?.duration = 500L
                binding.emptySearchResult.visibility = View.GONE
                binding.overlay.visibility = View.GONE
                binding.nearbyCityContainer.visibility = View.GONE

                // The activity's add-monitor FAB and bottom bar are looked up by id only when
                // hosted by DashboardActivity.
                if (activity is DashboardActivity) {
                    requireActivity().findViewById<View>(R.id.fab_add_monitor).visibility =
                        View.VISIBLE
                    requireActivity().findViewById<View>(R.id.bottom_app_bar).visibility =
                        View.VISIBLE
                }
            }

            // On expand, filtering with an empty string shows the full city list. The share FAB
            // moves off by 300 on each axis, and the equal and opposite move on detach returns it
            // to its start after every cycle.
            override fun onViewAttachedToWindow(v: View) {
                (parentFragment as MapLeaderBoardMainFragment).tabLayout.visibility = View.GONE
                binding.rvSearchResults.visibility = View.VISIBLE
                searchAdapter.filter.filter("")
                binding.shareFab.animate()?.translationXBy(300F)?.translationYBy(300F)?.duration = 500L
                binding.overlay.visibility = View.VISIBLE

                // Asks the dashboard view model for its city list without forcing it.
                dashboardViewModel?.refreshCityList(false)

                if (activity is DashboardActivity) {
                    requireActivity().findViewById<View>(R.id.fab_add_monitor).visibility =
                        View.GONE
                    requireActivity().findViewById<View>(R.id.bottom_app_bar).visibility =
                        View.GONE
                }
            }
        })

        val searchText =
            searchView!!.findViewById(com.google.android.material.R.id.search_src_text) as TextView
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // Every menu item is hidden when the activity's STATE equals HIDE_MENU ignoring case, and
        // shown otherwise.
        if (activity is DashboardActivity) {
            val dashboardActivity = activity as DashboardActivity
            if (dashboardActivity.STATE
                    .equals(dashboardActivity.HIDE_MENU, ignoreCase = true)
            ) {
                val menuSize = menu.size()

                for (i in 0 until menuSize) {
                    val item = menu.getItem(i)
                    item.isVisible = false
                }
            } else {
                val menuSize = menu.size()
                for (i in 0 until menuSize) {
                    val item = menu.getItem(i)
                    item.isVisible = true
                }
            }
            dashboardActivity.setMapTabHeading()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the share action is consumed here; anything else goes to the default handling.
        if (item.itemId == R.id.action_map_leaderboard_share) {
            shareView()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rows are separated by a horizontal divider tinted with SRC_IN, which keeps the drawable's
     * shape but replaces its colour; lm is used only to supply the orientation.
     */
    private fun initViews(binding: FragmentLeaderboardBinding) {
        binding.swipeRefresh.setColorSchemeResources(R.color.color_fendeza_green, R.color.color_fendeza_green_dark)

        val lm = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(context, lm.orientation)
        val horizontalDivider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal)!!
        horizontalDivider.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(requireContext(), R.color.divider_color_light),
            PorterDuff.Mode.SRC_IN
        )
        dividerItemDecoration.setDrawable(horizontalDivider)
        with(binding) {
            rvLeaderboard.layoutManager = LinearLayoutManager(context)
            rvLeaderboard.setHasFixedSize(true)
            val adapter = CityLeaderBoardAdapter(lifecycleScope)
            adapter.setHasStableIds(false)
            // A row tap stores both the city name and the row; the mapCity observer uses and then
            // clears them.
            adapter.adapterInterface = object : CityLeaderBoardAdapter.AdapterInterface {
                override fun onCitySelected(item: CityLeaderboard) {
                    viewModel.cityToGetLatLng.value = item.city
                    viewModel.clickedLeaderboardData.value = item
                }
            }
            rvLeaderboard.adapter = adapter
            rvLeaderboard.addItemDecoration(dividerItemDecoration)

            initSearchResultsRecycler()
            // Tapping either the header AQI label or the rank icon flips the order. The scroll to
            // position 0 is deferred until after post and a further 1000 ms, so it happens once
            // the re-sorted list has had time to arrive.
            header?.let {
                it.tvAqi?.setOnClickListener {
                    isAqiChanged = true
                    viewModel.flipLeaderBoardOrder()
                    binding.rvLeaderboard.post {
                        Handler().postDelayed({
                            rvLeaderboard.scrollToPosition(0)
                        }, 1000L)
                    }
                }
            }
            header.ivRank.setOnClickListener {
                isAqiChanged = true
                viewModel.flipLeaderBoardOrder()
                binding.rvLeaderboard.post {
                    Handler().postDelayed({
                        rvLeaderboard.scrollToPosition(0)
                    }, 1000L)
                }
            }
            (requireActivity() as DashboardActivity).showCountryDialog(this.header.radioGroupCountry)
            // Pull-to-refresh uses the same non-forced, preference-based refresh as reconnection.
            swipeRefresh.setOnRefreshListener {
                viewModel.refresh(
                    forceRefresh = false,
                    isForWorldWide = !PreferencesManager.getBoolean("pref_is_user_in_india", false)
                )
            }

            shareFab.setOnClickListener {
                shareView()
            }

            // The nearby-city row does nothing until a nearest city is known.
            nearbyCityContainer.setOnClickListener {
                if (nearestCity == null) return@setOnClickListener
                filterLeaderboard(nearestCity!!)
            }
        }
    }

    private fun initSearchResultsRecycler() {
        with(binding.rvSearchResults) {
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration(
                DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
            )

            // Visibility follows the result count. For example, with results visible, zero matches
            // and a known nearest city, the nearby row, the overlay and the empty-result message
            // all show; with results hidden, all three hide.
            searchAdapter.setAdapterInterface(object : CitySearchAdapter.AdapterInterface {
                override fun onSizeChanged(size: Int) {
                    // Set while filterLeaderboard is running so callbacks from its own query
                    // change and collapse do not re-show the overlay.
                    if (ignoreSearchSizeChanges) return

                    val visibleCheck = binding.rvSearchResults.visibility == View.VISIBLE

                    this@LeaderBoardFragment.binding.nearbyCityContainer.visibility =
                        if (visibleCheck && nearestCity != null) View.VISIBLE else View.GONE
                    this@LeaderBoardFragment.binding.overlay.visibility =
                        if (visibleCheck) View.VISIBLE else View.GONE
                    this@LeaderBoardFragment.binding.emptySearchResult.visibility =
                        if (visibleCheck && searchAdapter.itemCount == 0) View.VISIBLE else View.GONE
                }

                override fun onCitySelected(city: String) {
                    filterLeaderboard(city)
                }
            })
            adapter = searchAdapter
        }
    }

    /**
     * The query is set without submitting, then search collapses. If highlightSelection finds the
     * city, its row is placed with an offset of half the list height; for example, a 1200 px list
     * puts the row's top at 600 px.
     */
    private fun filterLeaderboard(city: String) {
        // Returns before the menu exists, so the flag, query and highlight are left untouched.
        val searchView = this.searchView ?: return
        ignoreSearchSizeChanges = true
        searchView.setQuery(city, false)
        closeSearchView()
        binding.apply {
            overlay.visibility = View.GONE
            emptySearchResult.visibility = View.GONE
            val position =
                (rvLeaderboard.adapter as CityLeaderBoardAdapter).highlightSelection(city)
            if (position != null) {
                (rvLeaderboard.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(
                        position,
                        rvLeaderboard.height / 2
                    )
            }
        }

        // After 50 ms the suppression ends and the search views are hidden again, overriding any
        // size callbacks that were skipped meanwhile.
        Handler().postDelayed({
            ignoreSearchSizeChanges = false
            searchAdapter.clear()
            binding.overlay.visibility = View.GONE
            binding.emptySearchResult.visibility = View.GONE
            binding.nearbyCityContainer.visibility = View.GONE
        }, 50)
        hideKeyboard(context, activity?.currentFocus)
    }

    /**
     * Unlike swipe-to-refresh, this forces the refresh and takes the worldwide flag from the
     * caller.
     */
    fun refreshData(isForWorldWide: Boolean) {
        viewModel.refresh(forceRefresh = true, isForWorldWide = isForWorldWide)
    }

    /**
     * The loading dialog is indeterminate and not cancelable, and it is dismissed on both the
     * success and the failure path of the link request.
     */
    fun shareView() {
        val activity = activity ?: return
        val view = activity.window.decorView.rootView ?: return
        val shareProgress = ProgressDialog.show(
            context,
            requireContext().getString(R.string.share_loading_text),
            "", true, false
        )

        DynamicLinkUtils.getLeaderboardShareLink(object : DynamicLinkUtils.LinkInterface {
            override fun success(link: String) {
                shareProgress.dismiss()
                try {
                    // The share FAB is hidden before the window's root view is copied from its
                    // drawing cache. createBitmap makes a copy before the cache is disabled.
                    with(binding.shareFab) {
                        this.visibility = View.GONE
                        view.isDrawingCacheEnabled = true
                        val bitmap = Bitmap.createBitmap(view.drawingCache)
                        view.isDrawingCacheEnabled = false
                        val bitmapUri = getBitmapUri(requireContext(), bitmap)
                        if (bitmapUri != null) {
                            // Date and time are formatted separately in the device locale and
                            // inserted, together with the link, into both the plain and the HTML
                            // share text.
                            val date = Date()
                            val formatter = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
                            val timeFormatter = SimpleDateFormat("h:mm a", Locale.getDefault())
                            val formattedDate = formatter.format(date)
                            val formattedTime = timeFormatter.format(date)
                            Timber.d("Generated link - %s", link)
                            shareImage(
                                activity, bitmapUri,
                                getString(
                                    R.string.share_text_leaderboard,
                                    formattedDate, formattedTime, link
                                ),
                                getString(
                                    R.string.share_text_leaderboard_html,
                                    formattedDate, formattedTime, link
                                )
                            )
                            // The bitmap is recycled once shareImage returns, and the FAB comes
                            // back only on this success path or in the catch.
                            bitmap.recycle()
                            this.visibility = View.VISIBLE

                            FirebaseAnalyticsLogger.getInstance(activity)
                                .logShare("leaderboard_data_share", "")
                        } else {
                            // A null uri is thrown so it ends in the same catch path as other
                            // capture errors, which restores the FAB and shows a toast.
                            throw NullPointerException("File uri is null")
                        }
                    }
                } catch (e: Exception) {
                    Timber.d(e, "Exception while sharing image in the leaderboard")
                    binding.shareFab.visibility = View.VISIBLE
                    handleShareError()
                }
            }

            override fun failure(exception: Exception) {
                Timber.d(exception, "Exception while generating dynamic link")
                shareProgress.dismiss()
                handleShareError()
            }
        })
    }

    /**
     * The retry message is used only when connectivity is known to be true; a false or unknown
     * state gives the no-internet message.
     */
    private fun handleShareError() {
        Toast.makeText(
            context,
            if (InternetConnectivity.value == true) R.string.please_try_again_later else R.string.no_internet_please,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Returning false leaves submission to the SearchView's default handling; filtering already
     * happens as the text changes.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Null text filters with an empty string, which shows the full list.
        searchAdapter.filter.filter(newText ?: "")
        return false
    }

    /**
     * Collapsing triggers the detach callback registered in onCreateOptionsMenu, which restores
     * the hidden UI.
     */
    fun closeSearchView() {
        menuItem?.collapseActionView()
    }

    /**
     * Uses the given position if there is one, otherwise asks the adapter where nearestCity is;
     * nothing scrolls when neither gives a position.
     */
    fun scrollToNearestCity(itemPosition: Int? = null) {
        var position = itemPosition
        if (position == null) {
            position = (binding.rvLeaderboard.adapter as CityLeaderBoardAdapter)
                .getCityPosition(nearestCity)
        }

        if (position == null) return

        (binding.rvLeaderboard.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            position,
            binding.rvLeaderboard.height / 2
        )
    }

    /**
     * Hides the menu and stops broadcast handling before the view and its binding go away.
     */
    override fun onDestroyView() {
        onDestroyOptionsMenu()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiver)
        super.onDestroyView()
    }

    override fun onDestroyOptionsMenu() {
        setMenuVisibility(false)
        super.onDestroyOptionsMenu()
    }

    /**
     * Unregistering first keeps repeated resumes from registering the same receiver twice;
     * unregistering a receiver that is not registered has no effect.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiver)
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            receiver,
            IntentFilter("UPDATE_HIGHLIGHTED_CITY")
        )
    }
}
