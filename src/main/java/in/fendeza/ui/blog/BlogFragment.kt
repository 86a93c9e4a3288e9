/*
 * Shows a list of blog posts, first from a JSON copy kept in preferences and then from a network
 * call that refreshes both the list and that copy. A toolbar SearchView drives two adapters:
 * BlogSearchResultAdapter filters a sorted set of keyword suggestions as the user types, and
 * tapping a suggestion filters BlogAdapter to the posts whose keyword matches it exactly.
 * Connectivity reports, Retrofit callbacks, the retry button and the swipe gesture all lead into
 * the same loader, failure and no-internet views. A blinking survey button stays visible while the
 * signed-in user has unanswered questions and the connection is up; a sticky EventBus event and
 * auth changes update it, and a tap opens the survey through resultLauncher.
 */
package `in`.fendeza.ui.blog

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.BlogPost
import `in`.fendeza.api.model.SurveyItem
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.app.UserCacheManager
import `in`.fendeza.databinding.BlogPostItemBinding
import `in`.fendeza.event.CallbackEvent
import `in`.fendeza.ui.SurveyActivity
import `in`.fendeza.ui.dashboard.DashboardActivity
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.FontUtils
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.hideKeyboard
import `in`.fendeza.utils.isNetworkAvailable
import java.lang.reflect.Type
import java.util.Locale
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fragment responsible for displaying ui containing different Blog Posts.
 * Contains the logic for fetching list of blog posts, displaying them in a list, along with the views
 * shown when loading them fails.
 */
class BlogFragment : Fragment(),
        SwipeRefreshLayout.OnRefreshListener,
        FirebaseAuth.AuthStateListener, SearchView.OnQueryTextListener {

    /**
     * Public and nullable; the inner adapters and the touch listener reach it to run layout
     * animations and to forward touches.
     */
    var blogRecyclerView: RecyclerView? = null
    private lateinit var searchResultsRecyclerView: RecyclerView
    /**
     * Unanswered questions of the current user, set by handleNewQuestions; null when no user is
     * signed in or the cache holds none. Passed to the survey screen on a click.
     */
    private var surveyItemList: List<SurveyItem>? = null
    /**
     * Survey button; its visibility both shows the blinker and decides whether the blink animation
     * restarts after each run.
     */
    private var surveyBlinker: ImageView? = null

    /**
     * Gson needs the full generic type, which erasure removes from a plain List class, so it is
     * captured once with a TypeToken.
     */
    private val blogPostListType: Type = object : TypeToken<List<BlogPost>>() {}.type
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var failContainerView: View? = null
    private var internetErrorView: View? = null
    /**
     * Last loaded posts, from preferences or the network; while this is empty, connectivity
     * changes trigger a refetch and a failed load shows the full-screen failure view.
     */
    private var blogPosts = listOf<BlogPost>()
    private var blogAdapter: BlogAdapter? = null
    /**
     * Created with the fragment instead of the view, so it and its current suggestion list live as
     * long as the fragment instance.
     */
    private val searchAdapter = BlogSearchResultAdapter()
    private lateinit var searchView: SearchView
    private var menuItem: MenuItem? = null

    /**
     * Last connectivity value seen by the observer; starts true so nothing is hidden before the
     * first report.
     */
    private var internetStatus = true
    /**
     * mutableSetOf keeps insertion order, which buildSuggestions relies on to hold the suggestions
     * sorted and without duplicates.
     */
    private val suggestions = mutableSetOf<String>()

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // RESULT_OK from the survey screen hides the blinker; the isAdded check stops a
                // result that arrives after the fragment has left from touching its view.
                if (it.resultCode == Activity.RESULT_OK && isAdded) {
                    surveyBlinker!!.visibility = View.GONE
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance is kept across configuration changes, so fields such as blogPosts
        // and suggestions survive a rotation.
        retainInstance = true
        // Without this onCreateOptionsMenu is never called and the search item does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.blog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh)
        failContainerView = view.findViewById(R.id.fail_container)
        internetErrorView = view.findViewById(R.id.no_internet_view)
        initBlogPostsRecycler(view)
        initSearchResultsRecycler(view)
        // The loader is turned on before initializeBlogPosts because that method turns it off
        // again when a cached list exists, so it only keeps spinning while nothing can be shown.
        showLoader()
        initializeBlogPosts()
        // Built after initializeBlogPosts so cached posts, if any, appear before the network
        // answers; the adapter gets its own mutable copy of the list.
        blogAdapter = BlogAdapter(blogPosts.toMutableList(), requireContext())
        blogRecyclerView!!.adapter = blogAdapter
        // Only a fresh start fetches here; otherwise the list restored from preferences is shown,
        // and the connectivity observer below fetches again if that list is empty.
        if (savedInstanceState == null) {
            makeBlogPostsCall()
        }
        setRetryClickListener(view)
        swipeRefreshLayout!!.setOnRefreshListener(this)
        swipeRefreshLayout!!.setColorSchemeResources(R.color.color_fendeza_green, R.color.color_fendeza_green_dark)
        surveyBlinker = view.findViewById(R.id.survey)

        // Initialize the survey animation to blink a particular area of the screen.
        setupQuestionsBlinker()

        // Observe for internet connectivity status.
        InternetConnectivity.observe(viewLifecycleOwner, {
            // A null status counts as connected.
            internetStatus = it ?: true
            showNoInternetView(!internetStatus)
            // Call for new questions and blog posts only if posts isEmpty
            if (blogPosts.isEmpty()) {
                // Each report that finds no posts sends another request, so regaining the
                // connection retries a failed first load.
                makeBlogPostsCall()
                handleNewQuestions()
            }
        })
    }

    private fun initSearchResultsRecycler(rootView: View) {
        searchResultsRecyclerView = rootView.findViewById(R.id.rv_search_results)

        // Overlay shown behind the suggestion list while that list has items.
        val overlay = rootView.findViewById<View>(R.id.overlay)

        with(searchResultsRecyclerView) {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = searchAdapter

            // Make overlay visible/gone based on adapters item count.
            adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    overlay.visibility = if (adapter?.itemCount == 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            })
        }
    }

    private fun initBlogPostsRecycler(rootView: View) {
        blogRecyclerView = rootView.findViewById(R.id.rv_posts)
        blogRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // Content changes do not change the RecyclerView's own size, so it can skip relayout
            // of itself when items change.
            setHasFixedSize(true)
            isDrawingCacheEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering also delivers a sticky NEW_QUESTIONS_EVENT posted while the fragment was
        // paused, so callbackEvent runs on resume. Both registrations are undone in onPause, so
        // events and auth changes reach only a resumed fragment.
        EventBus.getDefault().register(this)
        FirebaseAuth.getInstance().addAuthStateListener(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        FirebaseAuth.getInstance().removeAuthStateListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Cleared before inflating so items already in the menu are not shown twice when the menu
        // is recreated.
        menu.clear()
        inflater.inflate(R.menu.menu_blog, menu)
        val searchManager = requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        menuItem = menu.findItem(R.id.action_search)
        // The cast requires the search item's action view to be an appcompat SearchView.
        searchView = menuItem?.actionView as SearchView
        // Lets the expanded SearchView take the full toolbar width.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.queryHint = getString(R.string.blog_search_hint)
        // Uses the searchable configuration of the host activity.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView.setOnQueryTextListener(this)

        // Listens for the search view being expanded or collapsed.
        searchView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                // Reset search and show all the data.
                searchAdapter.clearSuggestions()
                // reset filters with an empty constraint, which also empties currentConstraint, so
                // the full post list returns.
                blogAdapter?.reset()
                searchResultsRecyclerView.visibility = View.GONE

                // Moves the blinker back by the same 300 pixels it moved on attach, so a full open
                // and close of search leaves it where it started.
                surveyBlinker?.animate()
                        ?.translationXBy(-300f)
                        ?.translationYBy(300f)
                        ?.duration = 500

                // Only a DashboardActivity host has its floating button and bottom bar toggled;
                // the looked-up views are used without a null check, so those ids must exist
                // there.
                if (activity != null && activity is DashboardActivity) {
                    // Show the materials again because the search view is collapsed.
                    requireActivity().findViewById<View>(R.id.fab_add_monitor).visibility = View.VISIBLE
                    requireActivity().findViewById<View>(R.id.bottom_app_bar).visibility = View.VISIBLE
                }
            }

            override fun onViewAttachedToWindow(v: View) {
                searchResultsRecyclerView.visibility = View.VISIBLE
                // An empty constraint is blank, so the whole suggestion set is listed as soon as
                // search opens.
                searchAdapter.filter.filter("")

                surveyBlinker?.animate()
                        ?.translationXBy(300f)
                        ?.translationYBy(-300f)
                        ?.duration = 500

                if (activity != null && activity is DashboardActivity) {
                    // Hide the materials because search view is going to visible over them.
                    requireActivity().findViewById<View>(R.id.fab_add_monitor).visibility = View.GONE
                    requireActivity().findViewById<View>(R.id.bottom_app_bar).visibility = View.GONE
                }
            }
        })

        // Adjust the properties of SearchView.
        searchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    private fun setupQuestionsBlinker() {
        // Both the animation and the touch listener call requireContext, which throws when the
        // fragment is not attached.
        if (!isAdded) return
        initSurveyAnimation()

        val touchListener = SurveyBlinkerTouchListener()
        surveyBlinker!!.setOnTouchListener(touchListener)
    }

    private fun initSurveyAnimation() {
        // The blink animation is only shown from Lollipop on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || context == null) return

        // create returns null when the drawable cannot be loaded; the image is then cleared and no
        // animation runs.
        val blinkAnimation = AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.survey_blink_animation)
        surveyBlinker!!.setImageDrawable(blinkAnimation)

        blinkAnimation?.run {
            // Starts the animation once the blinker can run it.
            surveyBlinker!!.post(this::start)
            // The callback restarts the animation after each run, so the blink loops until the
            // blinker is hidden; showSurveyBlinker calls this method again when it shows the
            // blinker, installing a fresh drawable and callback.
            registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    // Starts the animation every time it ends
                    // while the blinker is visible.
                    if (surveyBlinker!!.visibility == View.VISIBLE) {
                        surveyBlinker!!.post {
                            this@run.start()
                        }
                    }
                }
            })
        }
    }

    private fun runLayoutAnimation(recyclerView: RecyclerView) {
        val controller = AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.layout_anim_slide_bottom)

        // The slide animation is forced to 600 ms for each row.
        controller.animation.duration = 600L

        recyclerView.layoutAnimation = controller
        // notifyDataSetChanged rebinds every row so the scheduled layout animation plays over the
        // whole list; it is also the only change notification the post filter triggers.
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }

    override fun onRefresh() {
        // Same sequence as the retry button: clear any failure view, start the spinner, fetch.
        hideFailContainer()
        showLoader()
        makeBlogPostsCall()
    }

    /**
     * Updates the Blinker.
     *
     * @param showBlinker pass true to show the blinker and false to hide it.
     */
    private fun showSurveyBlinker(showBlinker: Boolean) {
        // Example: showBlinker true with internetStatus false keeps the blinker hidden; only both
        // true shows it and restarts the animation.
        val isVisible = showBlinker && internetStatus

        surveyBlinker!!.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) initSurveyAnimation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun callbackEvent(callbackEvent: CallbackEvent<*>?) {
        // New survey questions are available.
        if (callbackEvent != null && callbackEvent.event == CallbackEvent.NEW_QUESTIONS_EVENT) {
            // Removing the sticky event stops it being delivered again at the next register in
            // onResume.
            EventBus.getDefault().removeStickyEvent(callbackEvent)
            handleNewQuestions()
        }
    }

    private fun handleNewQuestions() {
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        if (uid != null) {
            val questions = UserCacheManager.getInstance().getUserQuestions(uid)?.toList()
            // Only questions with a null answer count; an empty result hides the blinker just as a
            // null one does.
            surveyItemList = questions?.filter { it.answer == null }
            showSurveyBlinker(surveyItemList != null && surveyItemList!!.isNotEmpty())
        } else {
            // With no signed-in user the blinker is requested visible, still subject to
            // internetStatus.
            showSurveyBlinker(true)
        }
    }

    /**
     * Fetches the list of blog posts stored in the preferences.
     * Recreates [blogPosts] cache from the preferences.
     */
    private fun initializeBlogPosts() {
        // Same key that makeBlogPostsCall writes after a successful load.
        val blogPostString = PreferencesManager.getString("pref_blog_posts_key", null)
        // Initialize blogPosts from the preferences.
        if (blogPostString != null) {
            // Suggestions are built from the cached list and the spinner stops, since there is
            // already something to show.
            blogPosts = Gson().fromJson(blogPostString, blogPostListType)
            buildSuggestions(blogPosts)
            hideLoader()
        } else {
            blogPosts = ArrayList()
        }
    }

    private fun setRetryClickListener(containerView: View) {
        containerView.findViewById<TextView>(R.id.tv_retry_icon).apply {
            setOnClickListener {
                hideFailContainer()
                showLoader()
                makeBlogPostsCall()
            }
            // The icon font makes the retry text render as an icon glyph.
            typeface = FontUtils.getIconFontTypeFace()
        }
    }

    /**
     * Fetches list of Blog Posts by remote api.
     *
     * @see FendezaAuthApi
     */
    private fun makeBlogPostsCall() {
        // Retrofit on Android delivers both callbacks on the main thread, so they update views
        // directly.
        FendezaAuthApi.getInstance().service.listBlogPosts().enqueue(object : Callback<List<BlogPost>> {
            override fun onResponse(call: Call<List<BlogPost>>, response: Response<List<BlogPost>>) {
                hideLoader()
                // body() is null for an unsuccessful HTTP response, and that case shows the
                // failure view while blogPosts and the stored copy stay as they were.
                val posts = response.body()
                if (posts == null) {
                    showFailContainer()
                } else {
                    blogPosts = posts
                    blogRecyclerView?.visibility = View.VISIBLE
                    // swapData keeps the current search filter applied to the new list.
                    blogAdapter?.swapData(posts)
                    buildSuggestions(posts)
                    // Stored so the next start can show these posts before the network answers.
                    PreferencesManager.putObject("pref_blog_posts_key", posts)
                }
            }

            override fun onFailure(call: Call<List<BlogPost>>, t: Throwable) {
                hideLoader()
                showFailContainer()
            }
        })
    }

    private fun buildSuggestions(blogPosts: List<BlogPost>) {
        for (blogPost in blogPosts) {
            // Each post's comma-separated keywords are trimmed and capitalized, so "diet , sleep"
            // gives "Diet" and "Sleep"; posts with null keywords are skipped by continue. Existing
            // entries are kept, so the set only grows across calls.
            suggestions += blogPost.keywords
                    ?.split(",")
                    ?.map {
                        it.trim().capitalize()
                    } ?: continue
        }

        // Sort them in the set.
        suggestions
                .sorted()
                .let {
                    // Clearing and re-adding the sorted copy leaves the insertion-ordered set in
                    // alphabetical order.
                    suggestions.clear()
                    suggestions.addAll(it)
                }
    }

    private fun filterBlogSearch(text: String) {
        // The text is set without submitting, but the change still reaches onQueryTextChange.
        searchView.setQuery(text, false)
        // BlogAdapter matches the whole text as one lowercased keyword.
        blogAdapter?.filter?.filter(text)

        // setQuery fires onQueryTextChange, which queues a suggestion filter for the text;
        // clearing 50 ms later queues the null filter after it, so the suggestion list ends empty.
        Handler().postDelayed({ searchAdapter.clearSuggestions() }, 50)
        hideKeyboard(context, activity?.currentFocus)
    }

    /*
     * Hide the fail container view.
     */
    private fun hideFailContainer() {
        showNoInternetView(false)
        // showNoInternetView(false) above also makes the swipe layout visible again, undoing the
        // full-screen failure state.
        failContainerView!!.visibility = View.GONE
    }

    /*
     * Show the fail container view only if internet is connected.
     */
    private fun showFailContainer() {
        // Callbacks can arrive after the fragment is detached, when its views can no longer be
        // shown.
        if (context == null || !isAdded) return

        // Both the system check and the last observed status must report a connection; otherwise
        // only the no-internet overlay is shown.
        if (isNetworkAvailable(context) && internetStatus) {
            // If blogPosts isEmpty show full screen fail container else show only overlay.
            if (blogPosts.isEmpty()) {
                // With nothing to show, the list area is replaced by the full-screen failure view;
                // with posts already on screen they stay and every failure view is hidden.
                swipeRefreshLayout!!.visibility = View.GONE
                failContainerView!!.visibility = View.VISIBLE
            } else {
                hideFailContainer()
                showNoInternetView(false)
            }
        } else {
            showNoInternetView(true)
        }
    }

    /*
     * Hide / Show the no internet overlay.
     */
    private fun showNoInternetView(isVisible: Boolean) {
        internetErrorView!!.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The swipe layout is made visible in both cases, so the overlay sits over the list and
        // never leaves it hidden.
        swipeRefreshLayout!!.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        swipeRefreshLayout!!.isRefreshing = false
    }

    private fun showLoader() {
        swipeRefreshLayout!!.isRefreshing = true
    }

    /**
     * Handle query text change and filters the search suggestions based on the value passed.
     *
     * @param newText Current text of SearchView.
     * @return false so that the SearchView performs its default action.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        // Typing only filters suggestions; the post list changes when a suggestion is tapped.
        searchAdapter.filter.filter(newText ?: "")
        return false
    }

    /**
     * Calls [SyncUtils.fetchSurveyQuestions] for a signed in user, otherwise hides the blinker and clears the
     * survey questions.
     *
     * @param firebaseAuth Current instance of FirebaseAuth.
     */
    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        // Reads the singleton's current user instead of the passed instance.
        if (FirebaseAuth.getInstance().currentUser != null) {
            SyncUtils.fetchSurveyQuestions()
        } else {
            // currentUser is null in this branch, so this always hides the blinker.
            showSurveyBlinker(FirebaseAuth.getInstance().currentUser != null)
            surveyItemList = null
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submission to SearchView's default handling; post results follow
        // suggestion taps, not submits.
        return false
    }

    /**
     * Touch listener of the survey blinker.
     * Opens the survey on a click and passes the other touches to the blog list.
     */
    inner class SurveyBlinkerTouchListener : View.OnTouchListener {
        /**
         * Down position, compared with the up position to tell a tap from a drag.
         */
        private var startX = 0f
        private var startY = 0f
        /**
         * View size, cached on the first touch that finds it non-zero.
         */
        private var viewWidth = 0
        private var viewHeight = 0
        /**
         * Platform touch slop in pixels scaled for the display; an up within this distance of the
         * down on both axes counts as a click. Read when the listener is built, which
         * setupQuestionsBlinker only does while the fragment is added.
         */
        private val CLICK_ACTION_THRESHOLD = ViewConfiguration.get(requireContext()).scaledTouchSlop

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // While the size is still 0 every down is treated as outside the clickable area, and
            // the size is read again on the next touch.
            if (viewWidth == 0) {
                viewWidth = v.width
                viewHeight = v.height
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Only the right part beyond width/1.8 and the top part above height/2.8 are
                    // clickable; for a 360×280 view that is x from 200 and y up to 100. A down
                    // there returns true so this view gets the rest of the gesture, and is also
                    // forwarded so the list can scroll if the finger moves.
                    if (notWithinClickableArea(event)) return false
                    startX = event.x
                    startY = event.y
                    blogRecyclerView?.dispatchTouchEvent(event)
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    val endX = event.x
                    val endY = event.y

                    if (isAClick(startX, endX, startY, endY)) {
                        val intent = Intent(activity, SurveyActivity::class.java)

                        // The blinker's right edge and top are passed as the start point of the
                        // survey screen's reveal animation.
                        intent.putExtra("extra_reveal_anim_x", surveyBlinker!!.right)
                        intent.putExtra("extra_reveal_anim_y", surveyBlinker!!.top)

                        if (surveyItemList != null) {
                            // Copied into an ArrayList for the intent extra; with no questions an
                            // empty list is sent.
                            intent.putExtra("extra_questions", ArrayList<SurveyItem>(surveyItemList!!))
                        } else {
                            intent.putExtra("extra_questions", arrayListOf<SurveyItem>())
                        }
                        resultLauncher.launch(intent)
                        return true
                    }
                    // An up that moved past the slop is handed to the list so a drag ends there.
                    blogRecyclerView?.dispatchTouchEvent(event)
                }
                else -> {
                    // Other actions, such as moves, go to the list.
                    blogRecyclerView?.dispatchTouchEvent(event)
                    return false
                }
            }
            return false
        }

        /**
         * Returns true if the touch point is not clickable.
         */
        private fun notWithinClickableArea(event: MotionEvent): Boolean = viewWidth == 0 || viewHeight == 0 ||
                event.x < viewWidth / 1.8 || event.y > viewHeight / 2.8

        /**
         * Returns true if the touch event is a click.
         */
        private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
            // Example with a slop of 16: a down at (220, 40) and an up at (230, 55) differ by 10
            // and 15, so it is a click; an up at (240, 40) differs by 20 in x and is not.
            val differenceX = abs(startX - endX)
            val differenceY = abs(startY - endY)

            return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD)
        }
    }

    /**
     * Implement Filterable with the adapter to filter the results on screen.
     * Searching of data is handled in the adapter.
     */
    inner class BlogAdapter(var blogPosts: MutableList<BlogPost>, private val context: Context) :
            RecyclerView.Adapter<BlogAdapter.BlogPostViewHolder>(), Filterable {

        /**
         * allBlogPosts holds every post, and blogPosts holds only the posts currently shown,
         * which filtering narrows.
         */
        var allBlogPosts = mutableListOf<BlogPost>()
        /**
         * Set once in init and shared by every row's Glide request: full disk caching, an error
         * drawable, no fade and no transformation.
         */
        private val requestOptions: RequestOptions

        // Maps each lowercase keyword to the ids of the blog posts having it.
        var keywordsMap = mutableMapOf<String, MutableSet<Int>>()
        /**
         * Last constraint published by the filter; swapData reapplies it to new data, and an empty
         * value means no filter is active.
         */
        var currentConstraint: CharSequence = ""

        init {
            requestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.error_grey)
                    .dontAnimate()
                    .dontTransform()
            // allBlogPosts is a separate copy, so filtering blogPosts never changes it.
            allBlogPosts.clear()
            allBlogPosts.addAll(blogPosts)
            buildKeywordsMap()
        }

        private fun buildKeywordsMap() {
            val map = mutableMapOf<String, MutableSet<Int>>()
            for (blogPost in allBlogPosts) {
                val keywords = blogPost.keywords
                        ?.split(",")
                        ?.map {
                            // Keywords are trimmed and lowercased; keywords "Diet, Sleep" on post
                            // 7 give the keys "diet" and "sleep", each mapping to {7}. Posts with
                            // null keywords add nothing.
                            it.trim().lowercase(Locale.ROOT)
                        } ?: continue
                for (keyword in keywords) {
                    // Get the blog post ids already stored for this keyword,
                    val storedPostIds = map[keyword] ?: setOf()

                    // and add the id of the current blog post to them.
                    map[keyword.lowercase(Locale.ROOT)] = (storedPostIds + blogPost.id).toMutableSet()
                }
            }
            // The map is built aside and assigned at the end, so a filter reading keywordsMap
            // meanwhile sees either the whole old map or the whole new one.
            keywordsMap = map
        }

        override fun getFilter() = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val filteredBlogPosts = if (constraint == null || constraint.isBlank()) {
                    allBlogPosts
                } else {
                    // The whole constraint is one lookup key, so only exact keyword matches count:
                    // "Diet" finds post 7, while "die" or "diet sleep" finds nothing and an empty
                    // list is shown.
                    val blogPostIds = keywordsMap[constraint.toString().lowercase(Locale.ROOT)]
                    when {
                        constraint.isBlank() -> allBlogPosts
                        blogPostIds.isNullOrEmpty() -> mutableListOf()
                        else -> allBlogPosts.filter { blogPostIds.contains(it.id) }
                    }
                }
                filterResults.values = filteredBlogPosts
                return filterResults
            }

            // Results are either allBlogPosts or a new list and never blogPosts itself, so
            // clearing blogPosts first loses nothing.
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Stored on the main thread so a later swapData knows which filter to reapply;
                // reset stores an empty value.
                currentConstraint = constraint
                blogPosts.clear()
                @Suppress("UNCHECKED_CAST")
                blogPosts.addAll(results.values as Collection<BlogPost>)
                // runLayoutAnimation also notifies the adapter of the new contents.
                blogRecyclerView?.run { runLayoutAnimation(this@run) }
            }
        }

        /**
         * Swaps the newData with existing blogPosts in the adapter.
         *
         * @param newData New Blog Posts data to re-populate the adapter from scratch again.
         *
         * @see notifyDataSetChanged
         */
        internal fun swapData(newData: List<BlogPost>) {
            // A new list is assigned so a filter already running keeps reading the previous one.
            allBlogPosts = newData.toMutableList()

            // Rebuild the blog posts keywords mapping map
            buildKeywordsMap()

            // Apply the same filter once again to display the same filtered results with current data
            if (currentConstraint.isNotEmpty()) {
                // Filtering runs in the background, so the old filtered posts stay on screen until
                // publishResults replaces them.
                filter.filter(currentConstraint)
            } else {
                // Without a filter the visible list is the whole new list.
                blogPosts.clear()
                blogPosts.addAll(newData)
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogPostViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding: BlogPostItemBinding = BlogPostItemBinding.inflate(layoutInflater, parent, false)
            return BlogPostViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BlogPostViewHolder, position: Int) {
            holder.bind(blogPosts[position])
        }

        override fun getItemCount(): Int = blogPosts.size

        /**
         * An empty constraint is blank, so every post is published and currentConstraint becomes
         * empty.
         */
        fun reset() {
            filter.filter("")
        }

        inner class BlogPostViewHolder(val binding: BlogPostItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(blogPost: BlogPost) {
                binding.tvBlogPostTitle.text = blogPost.title
                // The formatted text is taken to end with the author: everything before the last
                // author.length characters is gray and those characters black. For a 20-character
                // text with a 6-character author, 0..14 is gray and 14..20 black.
                val spannableStringAuthor = context.getString(R.string.post_publish_by, blogPost.author).let {
                    SpannableString(it).apply {
                        setSpan(ForegroundColorSpan(Color.GRAY), 0, it.length - blogPost.author.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(ForegroundColorSpan(Color.BLACK), it.length - blogPost.author.length, it.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                }
                binding.tvPostAuthor.text = spannableStringAuthor
                // Same split for the date at the end of its formatted text.
                val spannableStringPublishDate = context.getString(R.string.post_publish_on, blogPost.date).let {
                    SpannableString(it).apply {
                        setSpan(ForegroundColorSpan(Color.GRAY), 0, it.length - blogPost.date.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        setSpan(ForegroundColorSpan(Color.BLACK), it.length - blogPost.date.length, it.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                }
                binding.tvPostPublishDate.text = spannableStringPublishDate
                binding.tvBlogContentShort.text = blogPost.content

                Glide.with(context).load(blogPost.image).apply(requestOptions).into(binding.imagePost)
                fun bindOnClick(holder: BlogPostViewHolder, adapter: BlogAdapter, fragment: BlogFragment) {
                    // The position is NO_POSITION while the item is being removed or not yet laid
                    // out, so the tap is ignored then.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                        return
                    }
                    // Read from the filtered blogPosts at the current adapter position, so the
                    // tapped post opens even after filtering moved it.
                    val selectedBlogPost = adapter.blogPosts[holder.adapterPosition]

                    val intent = Intent(adapter.context, BlogDetailActivity::class.java)
                    intent.data = Uri.parse(selectedBlogPost.link)

                    // The post image is the shared element, matched by the transition name in the
                    // detail screen.
                    val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(),
                            holder.binding.imagePost, adapter.context.getString(R.string.transition_blog_backdrop))
                    adapter.context.startActivity(intent, options.toBundle())

                    // Firebase Analytics Event: Blogs
                    with(FirebaseAnalyticsLogger.getInstance(adapter.context)) {
                        logViewItem("blog", selectedBlogPost.title)
                    }
                }
                // The read button and the content area open the same post.
                binding.btnReadPost.setOnClickListener {
                    bindOnClick(this@BlogPostViewHolder, this@BlogAdapter, this@BlogFragment)
                }
                binding.containerPostContent.setOnClickListener {
                    bindOnClick(this@BlogPostViewHolder, this@BlogAdapter, this@BlogFragment)
                }
            }
        }
    }

    inner class BlogSearchResultAdapter : RecyclerView.Adapter<BlogSearchResultAdapter.BlogSearchResultViewHolder>(), Filterable {
        /**
         * Suggestions currently shown; replaced on each publishResults.
         */
        val filteredResults = mutableListOf<String>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogSearchResultViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.search_result_item, parent, false)
            return BlogSearchResultViewHolder(view)
        }

        override fun getItemCount(): Int {
            return filteredResults.size
        }

        override fun onBindViewHolder(holder: BlogSearchResultViewHolder, position: Int) {
            holder.bind(filteredResults[position])
        }

        override fun getFilter() = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val newResults = when {
                    // null, sent by clearSuggestions, empties the list; blank lists every
                    // suggestion; otherwise suggestions containing the trimmed text, ignoring
                    // case. With {"Diet", "Sleep"}, " EE " matches "Sleep" only.
                    constraint == null -> listOf()
                    constraint.isBlank() -> suggestions.toList()
                    else -> suggestions.filter { it.contains(constraint.trim(), true) }
                }
                results.values = newResults
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                val newData = results.values as List<String>
                // Rows are compared by string equality, so only added or removed suggestions are
                // animated.
                val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                            filteredResults[oldItemPosition] == newData[newItemPosition]

                    override fun getOldListSize() = filteredResults.size

                    override fun getNewListSize() = newData.size

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                            filteredResults[oldItemPosition] == newData[newItemPosition]
                })

                // The diff is computed before filteredResults is replaced, because its callback
                // reads the old contents from it.
                filteredResults.clear()
                @Suppress("UNCHECKED_CAST")
                filteredResults.addAll(results.values as Collection<String>)

                // Dispatched after the new contents are in place, since the adapter reads them
                // while handling the updates.
                diff.dispatchUpdatesTo(this@BlogSearchResultAdapter)
            }
        }

        fun clearSuggestions() {
            filter.filter(null)
        }

        inner class BlogSearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView.rootView) {

            fun bind(text: String) {
                // The item layout's root is cast to TextView, so that layout must be a TextView.
                with(itemView as TextView) {
                    setOnClickListener {
                        // Tapping a suggestion runs the exact keyword filter on the post list.
                        this@BlogFragment.filterBlogSearch(text)
                    }
                    this.text = text
                }
            }
        }
    }

    fun closeSearchView() {
        // Collapsing takes the SearchView off the window, which its detach listener handles by
        // resetting both filters and restoring the host's views.
        menuItem?.collapseActionView()
    }
}
