/*
 * Displays one blog post: the post comes from the fragment arguments, its image becomes a scaled,
 * collapsing backdrop, its mobile page loads in a JavaScript-enabled WebView, and its comments
 * appear in a list below. onViewCreated wires everything in a fixed order: the WebView and views,
 * then the comment list, connectivity, data binding, auth listener and the two view models. When
 * the page finishes loading, the post link and any known share count are pushed into the page
 * through JavaScript. Fresh counts arrive from the activity-scoped BlogDetailViewModel and are
 * pushed in the same way. Comment create, edit and delete requests go through
 * BlogCommentViewModel, and failures appear as snackbars that offer a retry.
 */
package `in`.fendeza.ui.blog

import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth

import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.BlogPost
import `in`.fendeza.api.model.ShareCountResponse
import `in`.fendeza.data.database.entity.BlogComment
import `in`.fendeza.databinding.BlogDetailFragmentBinding
import `in`.fendeza.databinding.CommentEdittextLayoutBinding
import `in`.fendeza.utils.ColorUtils
import `in`.fendeza.utils.InternetConnectivity
import `in`.fendeza.utils.convertDip2Pixels
import `in`.fendeza.utils.hideKeyboard
import `in`.fendeza.utils.provideRepository
import `in`.fendeza.utils.sharePlainText

import kotlin.math.abs
import kotlin.math.roundToInt

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Acts as the listener for Firebase auth changes, for comment list events from BlogCommentsAdapter
 * and for actions from CommentBottomSheet, so all of these call back into this fragment.
 */
class BlogDetailFragment : Fragment(), FirebaseAuth.AuthStateListener,
        BlogCommentsAdapter.BlogCommentsAdapterInterface, CommentBottomSheet.CommentActionInterface {

    private lateinit var binding: BlogDetailFragmentBinding
    private lateinit var blogDetailModel: BlogDetailViewModel
    private lateinit var blogPost: BlogPost
    private lateinit var commentAdapter: BlogCommentsAdapter
    private lateinit var commentLayoutBinding: CommentEdittextLayoutBinding
    private lateinit var commentViewModel: BlogCommentViewModel
    /**
     * Set when the WebView reports a load error. The connectivity observer reads it to reload the
     * page once the network returns.
     */
    private var isError = false
    /**
     * Last share count seen for this post's link. It is kept so onPageFinished can push it into a
     * page that loads after the count arrived.
     */
    private var shareCount: Int? = null

    /**
     * Shared Glide options for the signed-in user's avatar: cached at every disk level and cropped
     * to a circle.
     */
    val requestOptions: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .circleCrop()

    /**
     * Registered in onViewCreated and removed in onDestroyView. Events that arrive while the
     * fragment is not visible are ignored, so the avatar view is only touched while it is on
     * screen.
     */
    override fun onAuthStateChanged(auth: FirebaseAuth) {
        if (!isVisible) {
            return
        }
        val currentUser = auth.currentUser
        Glide
                .with(this)
                .load(currentUser?.photoUrl)
                .apply(requestOptions.error(R.drawable.no_avatar))
                .into(commentLayoutBinding.ivAvatar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so blogPost and the other
        // fields survive a rotation.
        retainInstance = true
        requireArguments().apply {
            // requireArguments throws if the fragment was built without arguments. getInstance is
            // the path that stores the post under BLOG_POST_EXTRA.
            blogPost = getSerializable(BLOG_POST_EXTRA) as BlogPost
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.blog_detail_fragment, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the addAuthStateListener call in onViewCreated, so auth callbacks stop before
        // the view binding they update goes away.
        FirebaseAuth.getInstance().removeAuthStateListener(this)
        super.onDestroyView()
    }

    private fun setUpCommentsView() {
        commentAdapter = BlogCommentsAdapter().apply {
            setAdapterInterface(this@BlogDetailFragment)
        }
        binding.detailBlogContent.rvComments.apply {
            layoutManager = LinearLayoutManager(this@BlogDetailFragment.context)
            addItemDecoration(DividerItemDecoration(this@BlogDetailFragment.context, DividerItemDecoration.VERTICAL))
            // The list sits inside the NestedScrollView, so nested scrolling is turned off and the
            // whole page scrolls as one.
            isNestedScrollingEnabled = false
            adapter = commentAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before initView, because initView and the auth listener both use the
        // comment bar binding.
        commentLayoutBinding = binding.commentEdittextLayout
        setUpBlogWebView()
        initView()
        setUpCommentsView()
        // When the network comes back after a page error, the page is reloaded once and isError is
        // cleared, so later connectivity changes do not reload it again.
        InternetConnectivity.observe(viewLifecycleOwner) { isNetAvailable ->
            if (isError && isNetAvailable == true) {
                isError = false
                binding.detailBlogContent.blogWebview.reload()
            }
            handleNoInternetView(isNetAvailable)
        }
        // Starts the image and page loads. The WebView callbacks that read blogDetailModel come
        // after this method returns, because loadUrl only starts an asynchronous load.
        bindData(blogPost)
        FirebaseAuth.getInstance().addAuthStateListener(this)
        // Scoped to the activity, so share counts are shared with other screens of the same
        // activity and outlive this fragment.
        blogDetailModel = ViewModelProvider(requireActivity()).get(BlogDetailViewModel::class.java)
        blogDetailModel.shareCounts.observe(viewLifecycleOwner) { shareCounts ->
            shareCounts?.let {
                // The map is keyed by the full post link. The observer does nothing when this post
                // has no entry yet.
                val shareCount = shareCounts[blogPost.link] ?: return@observe
                this.shareCount = shareCount
                binding.detailBlogContent.blogWebview.apply {
                    makeJSCall(this, "updateShareCount($shareCount);")
                }
            }
        }

        val repository = provideRepository(requireActivity().applicationContext)
        val factory = BlogCommentViewModelFactory(repository)
        // Scoped to this fragment. The factory supplies the repository that the view model needs.
        commentViewModel = ViewModelProvider(this, factory).get(BlogCommentViewModel::class.java)
        // The URL path is used as the blog id. For example, a link ending in /blog/some-post gives
        // "/blog/some-post". A link with no path leaves the id unset.
        val blogId = Uri.parse(blogPost.link).path
        blogId?.let {
            commentViewModel.setBlogId(it)
        }

        commentViewModel.comments.observe(viewLifecycleOwner) { comments ->
            comments?.let {
                // A fresh ArrayList copy is handed over on each emission.
                commentAdapter.swapData(ArrayList(comments))
            }
        }

        commentViewModel.commentInsertResult.observe(viewLifecycleOwner) { commentResult ->
            when (commentResult?.result) {
                // OTHER_ERROR offers a retry with the original comment text kept in data; SUCCESS
                // resets the insert state.
                CommentModifyResult.OTHER_ERROR -> {
                    val snackbar = Snackbar.make(binding.rootCoordinator,
                            R.string.create_comment_error, Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.retry) {
                                commentViewModel.createComment(commentResult.data as String)
                            }
                    snackbar.show()
                    // The keyboard is hidden in both outcomes, so the snackbar and the list are
                    // not covered.
                    hideKeyboard(context, activity?.currentFocus)
                }
                CommentModifyResult.SUCCESS -> {
                    commentViewModel.resetCommentResultState()
                    hideKeyboard(context, activity?.currentFocus)
                }
            }
        }
        commentViewModel.commentUpdateResult.observe(viewLifecycleOwner) { commentResult ->
            when (commentResult?.result) {
                CommentModifyResult.OTHER_ERROR -> {
                    val snackbar = Snackbar.make(binding.rootCoordinator,
                            R.string.update_comment_error, Snackbar.LENGTH_INDEFINITE)
                            .setAction(R.string.retry) {
                                commentViewModel.updateComment(commentResult.data as BlogComment)
                            }
                    snackbar.show()
                    // Redraws every row from the adapter's current data, so a row that was edited
                    // in place shows its stored content again.
                    commentAdapter.notifyItemRangeChanged(
                            0, commentAdapter.itemCount)
                    hideKeyboard(context, activity?.currentFocus)
                }
                CommentModifyResult.SUCCESS -> {
                    hideKeyboard(context, activity?.currentFocus)
                }
            }
        }
        commentViewModel.commentDeleteResult.observe(viewLifecycleOwner) { commentResult ->
            if (commentResult?.result == CommentModifyResult.OTHER_ERROR) {
                val snackbar = Snackbar.make(binding.rootCoordinator,
                        R.string.delete_comment_error, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.retry) {
                            // The retry passes the commentUid that was carried in the result's
                            // data.
                            commentViewModel.deleteComment(commentResult.data as String)
                        }
                snackbar.show()
                // Redraws all rows so the row whose delete failed shows as it was.
                commentAdapter.notifyItemRangeChanged(
                        0, commentAdapter.itemCount)
            }
        }
    }

    private fun setUpBlogWebView() {
        binding.detailBlogContent?.blogWebview?.apply {
            settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
                // Serves cached pages when a cached copy exists, even if it is stale, and goes to
                // the network only otherwise.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                builtInZoomControls = true
                displayZoomControls = false
            }
            isHorizontalScrollBarEnabled = false
            // Both overloads of shouldOverrideUrlLoading below send their URL to handleUri. The
            // String one serves API levels that lack the WebResourceRequest overload.
            requestFocusFromTouch()
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    binding.progressBar.show()
                }

                @Suppress("DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val uri = Uri.parse(url)
                    return handleUri(uri)
                }

                override fun shouldOverrideUrlLoading(view: WebView,
                                                      request: WebResourceRequest): Boolean {
                    val url = request.url
                    return handleUri(url)
                }

                // A URL with no path returns false, which lets the WebView load it normally. Links
                // that blogDetailModel calls blog links are loaded again inside this WebView.
                // Every other link opens in a Custom Tab. Both of those cases return true, so the
                // WebView's own navigation is cancelled.
                fun handleUri(uri: Uri): Boolean {
                    val host = uri.host
                    Timber.d("Loading : $uri, $host")
                    return when (blogDetailModel.isBlogLink(uri.path ?: return false)) {
                        true -> {
                            loadUrl(uri.toString())
                            true
                        }
                        false -> {
                            loadViaCustomTabs(uri)
                            true
                        }
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // The fragment may already be detached when the page finishes. In that case
                    // nothing is shown or sent to the page.
                    val context = this@BlogDetailFragment.context ?: return
                    val animation: Animation = AnimationUtils.loadAnimation(context,
                            R.anim.slide_in_bottom)
                    binding.detailBlogContent.detailBlogContentRoot.apply {
                        visibility = View.VISIBLE
                        startAnimation(animation)
                    }
                    binding.progressBar.hide()

                    // Re-sends a count that arrived before the page was ready. Counts that arrive
                    // later go through the shareCounts observer.
                    shareCount?.let {
                        makeJSCall(view, "updateShareCount($shareCount);")
                    }
                    // JSONObject.quote wraps the link in quotes and escapes it, so it reaches the
                    // script as a valid JavaScript string literal.
                    makeJSCall(view, "updateBlogLink(${JSONObject.quote(blogPost.link)});")
                    // Requests a fresh count. The result comes back through
                    // blogDetailModel.shareCounts and is pushed into the page by the observer in
                    // onViewCreated.
                    blogDetailModel.makeBlogShareCountCall(blogPost.link)
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest,
                                             error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    binding.progressBar.hide()
                    binding.detailBlogContent.detailBlogContentRoot.visibility = View.VISIBLE
                    // Marks the load as failed, so the connectivity observer reloads the page when
                    // the network is available again.
                    isError = true
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Animates the bar from its current progress to the new value over 500 ms, so
                    // jumps such as 10 to 80 fill smoothly instead of snapping.
                    ObjectAnimator
                            .ofInt(binding.progressBar, "progress",
                                    binding.progressBar.progress, newProgress).apply {
                                duration = 500
                                interpolator = LinearInterpolator()
                            }.start()
                }
            }
            // Exposes WebAppInterface to the page's scripts under the name "Android".
            addJavascriptInterface(WebAppInterface(), "Android")
        }
    }

    private fun handleNoInternetView(isNetAvailable: Boolean?) {
        // Null connectivity values are ignored.
        isNetAvailable ?: return
        binding.noInternetView.apply {
            visibility = if (isNetAvailable) View.GONE else View.VISIBLE
            // With the network available the banner slides 90 dp down, and without it it returns
            // to 0. The conversion needs a context, so the method stops if the fragment is
            // detached.
            animate().translationY(
                    convertDip2Pixels(this@BlogDetailFragment.context ?: return,
                            if (isNetAvailable) 90 else 0).toFloat()).start()
        }
    }

    private fun makeJSCall(webView: WebView, jsCall: String) {
        webView.evaluateJavascript(jsCall, null)
    }

    private fun loadViaCustomTabs(uri: Uri) {
        val context = context ?: return
        // Adds the default share item and slide animations for entering and leaving the tab.
        CustomTabsIntent.Builder().apply {
            addDefaultShareMenuItem()
            setStartAnimations(context, R.anim.enter_from_right, R.anim.exit_to_left)
            setExitAnimations(context, R.anim.enter_from_left, R.anim.exit_to_right)
        }.build().apply {
            try {
                launchUrl(context, uri)
            } catch (exception: ActivityNotFoundException) {
                Timber.d(exception, "No activity found to load uri - $uri")
            }
        }
    }

    private fun initView() {
        val postTitle = binding.metaBar.postTitle
        val postByLine = binding.metaBar.postByline
        val appBar = binding.appBarLayout
        appBar.addOnOffsetChangedListener(AppBarOffsetChangeListener(
                postTitle, postByLine))
        // Brings the share button up to full size and opacity.
        binding.shareFab
                .animate()
                .scaleY(1f)
                .scaleX(1f)
                .alpha(1f)
                .start()
        binding.icBack.setOnClickListener {
            onBackPressed()
        }
        binding.metaBar.icMetaBack.setOnClickListener {
            onBackPressed()
        }
        val nestedScrollView = binding.nestedScrollView
        nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            private var passedThreshold: Boolean = false

            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int,
                                        oldScrollX: Int, oldScrollY: Int) {
                when {
                    // The comment bar slides in once the scroll passes half the content's measured
                    // height, and slides out when the scroll goes back. For example, with 2000 px
                    // of content, scrollY 1001 shows it and scrollY 1000 hides it. passedThreshold
                    // makes each change fire only once per crossing.
                    scrollY > v.getChildAt(0).measuredHeight * 0.5 && !passedThreshold -> {
                        handleNewCommentEditText(true)
                        passedThreshold = true
                    }
                    scrollY <= v.getChildAt(0).measuredHeight * 0.5 && passedThreshold -> {
                        handleNewCommentEditText(false)
                        passedThreshold = false
                    }
                }
            }
        })

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Stops the keyboard from opening on focus, so a tap on the field opens the comment
            // bottom sheet instead.
            commentLayoutBinding.etComment.showSoftInputOnFocus = false
        }
        commentLayoutBinding.etComment.setOnClickListener {
            onCommentEditTextClicked()
        }
    }

    private fun handleNewCommentEditText(show: Boolean) {
        // A translation of 0 puts the comment bar at its laid-out position, and 300 pixels pushes
        // it down out of view.
        commentLayoutBinding.commentEditTextRoot.animate()
                .translationY(if (show) 0f else 300f)
    }

    private fun onCommentEditTextClicked() {
        // The sheet is shown with the activity's fragment manager. The !! means the fragment must
        // be attached to an activity when this runs.
        CommentBottomSheet()
                .setCommentActionInterface(this)
                .show(activity?.supportFragmentManager!!, "")
    }

    /**
     * Called by the comment adapter with the number of comments. A count of zero switches the hint
     * to the start-discussion text.
     */
    override fun onSizeChanged(size: Int) {
        binding.detailBlogContent.tvCommentCount.text =
                getString(R.string.no_of_comments, size)
        commentLayoutBinding.etComment.setHint(
                if (size == 0) R.string.start_discussion else R.string.join_discussion)
    }

    override fun delete(blogComment: BlogComment) {
        commentViewModel.deleteComment(blogComment.commentUid)
    }

    override fun onEdit(blogComment: BlogComment) {
        // The comment to edit travels to the sheet under the "extra_update_comment" key.
        CommentBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("extra_update_comment", blogComment)
            }
            setCommentActionInterface(this@BlogDetailFragment)
        }.show(activity?.supportFragmentManager!!, "")
    }

    override fun createComment(text: String) {
        commentViewModel.createComment(text)
    }

    override fun updateComment(blogComment: BlogComment) {
        commentViewModel.updateComment(blogComment)
    }

    /**
     * Called when an edit is dropped. Redrawing every row restores the displayed text of the row
     * being edited.
     */
    override fun ignoreUpdate() {
        commentAdapter.notifyItemRangeChanged(
                0, commentAdapter.itemCount)
    }

    private fun onBackPressed() {
        activity?.onBackPressed()
    }

    private fun onShareClick() {
        requireContext().sharePlainText(blogPost.link)
        incrementBlogShareCount()
    }

    private fun incrementBlogShareCount() {
        // Uses the link's path as the blog id, the same way as in onViewCreated. If the path is
        // null, no request is made.
        val blogId = Uri.parse(blogPost.link).path ?: return
        FendezaAuthApi.getInstance().service.incrementBlogShareCount(blogId).enqueue(object :
                Callback<ShareCountResponse> {
            override fun onResponse(call: Call<ShareCountResponse>,
                                    response: Response<ShareCountResponse>) {
                if (response.isSuccessful) {
                    // Only a successful response bumps the count in the shared view model. The
                    // shareCounts observer then sends the new value to the page.
                    blogDetailModel.incrementShareCount(blogPost.link)
                }
            }

            override fun onFailure(call: Call<ShareCountResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Any exception while setting up the image, meta bar, page load or share buttons is caught and
     * logged. If mobileLink is null, the !! throws before the share buttons get their listeners.
     */
    private fun bindData(blogPost: BlogPost): Result<Unit> {
        return runCatching {
            // The bitmap is loaded at its own size, with no transform, so it can be scaled here to
            // fit the backdrop width.
            Glide
                    .with(this)
                    .asBitmap()
                    .load(blogPost.image)
                    .apply(RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.error_grey)
                            .dontAnimate()
                            .dontTransform())
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap,
                                                     transition: Transition<in Bitmap>?) {
                            runCatching {
                                // For example, a 524×300 bitmap with a factor of 2.0 becomes
                                // 1048×600.
                                val scaledBitmap: Bitmap = ScaleBitmap(
                                        resource, getBitmapScalingFactor(resource))
                                binding.blogBackdrop.setImageBitmap(scaledBitmap)
                                val drawable: Drawable = binding.blogBackdrop.drawable
                                val bm = (drawable as BitmapDrawable).bitmap
                                // Tint the back icon from the colours of the image's top-left corner
                                val backdrop = Bitmap.createBitmap(
                                        bm, 0, 0, bm.width / 4, bm.width / 8)
                                // clearFilters keeps Palette from dropping any colours, so
                                // near-black and near-white corners still count.
                                Palette.from(backdrop).clearFilters().generate { palette ->
                                    val lightness = ColorUtils.isDark(palette)
                                    // LIGHTNESS_UNKNOWN falls back to sampling a single pixel at a
                                    // quarter of the crop's width and height; otherwise IS_DARK
                                    // means dark.
                                    val isDark = if (lightness == ColorUtils.LIGHTNESS_UNKNOWN) {
                                        ColorUtils.isDark(backdrop,
                                                backdrop.width / 4, backdrop.height / 4)
                                    } else {
                                        lightness == ColorUtils.IS_DARK
                                    }
                                    // The back icon is tinted white on a dark corner and black on
                                    // a light one. If the fragment has detached by the time the
                                    // palette is ready, tinting is skipped.
                                    binding.icBack.setColorFilter(ContextCompat.getColor(context
                                            ?: return@generate,
                                            if (isDark) R.color.color_white else R.color.color_black))
                                    binding.icBack.animate()
                                            .alpha(1f)
                                            .scaleX(1f)
                                            .scaleY(1f)
                                            .setDuration(800)
                                    // The crop is only needed for sampling, so its pixels are
                                    // freed here.
                                    backdrop.recycle()
                                }
                            }.onFailure { throwable -> Log.e("onFailure", throwable.message.toString()) }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Log.e("onLoadFailure", "Failure")
                            super.onLoadFailed(errorDrawable)
                        }
                    })
            binding.metaBar.apply {
                postTitle.text = blogPost.title
                postByline.text = getString(
                        R.string.blog_post_by_line,
                        blogPost.date, blogPost.author)
            }
            val link = blogPost.mobileLink
            binding.detailBlogContent.blogWebview.loadUrl(link!!)
            binding.shareFab.setOnClickListener {
                onShareClick()
            }
            binding.metaBar.icMetaShare.setOnClickListener {
                onShareClick()
            }
        }.onFailure {
            throwable -> Log.e("Failure", "${throwable.message}")
        }
    }

    private fun getBitmapScalingFactor(bm: Bitmap): Float {
        // The target width is the screen width minus the backdrop's left and right margins. For
        // example, a 1080 px screen with 16 px margins on each side gives 1048 px. A 524 px wide
        // bitmap then gets a factor of 2.0.
        val screenWidth: Int = requireActivity().windowManager.defaultDisplay.width
        val params = binding.blogBackdrop.layoutParams as CollapsingToolbarLayout.LayoutParams
        val margins = params.leftMargin + params.rightMargin
        val bounding = screenWidth - margins
        return bounding / bm.width.toFloat()
    }

    /**
     * Height and width use the same factor, so the aspect ratio is kept apart from the truncation
     * to whole pixels.
     */
    fun ScaleBitmap(bm: Bitmap, scalingFactor: Float) : Bitmap {
        val newHeight = (bm.height * scalingFactor).toInt()
        val newWidth = (bm.width * scalingFactor).toInt()
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true)
    }

    inner class AppBarOffsetChangeListener constructor(
            private val postTitle: TextView,
            private val postByLine: TextView)
        : AppBarLayout.OnOffsetChangedListener {

        private val titleLargeTextSize = 21f
        private val titleSmallTextSize = 16f
        /**
         * Starts as null, so the first time the app bar reaches either end, that state is applied.
         * After that, repeated events at the same end return early.
         */
        private var collapsed: Boolean? = null

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            when {
                // Fully collapsed: the byline is hidden, the compact back and share icons are
                // shown, and the title is cut to one line.
                abs(verticalOffset) == appBarLayout.totalScrollRange -> {
                    if (collapsed == true) {
                        return
                    }
                    postByLine.visibility = View.GONE
                    binding.metaBar.icMetaBack.visibility = View.VISIBLE
                    binding.metaBar.icMetaShare.visibility = View.VISIBLE
                    postTitle.ellipsize = TextUtils.TruncateAt.END
                    postTitle.maxLines = 1
                    postTitle.isSingleLine = true
                    // The size is interpolated between 21 and 16 by how far the bar is from
                    // collapsed. This branch only runs when the offset equals the full scroll
                    // range, so the term in brackets is zero and the result is 16.
                    val toTextSize = titleSmallTextSize +
                            ((appBarLayout.totalScrollRange -
                                    abs(verticalOffset)) *
                                    (titleLargeTextSize -
                                            titleSmallTextSize) /
                                    appBarLayout.totalScrollRange)
                    postTitle.textSize = toTextSize
                    postTitle.paint.isSubpixelText = true
                    postTitle.paint.isLinearText = true
                    collapsed = true
                }
                // Fully expanded: the byline comes back, the compact icons are hidden, and the
                // title may wrap to any number of lines.
                verticalOffset == 0 -> {
                    if (collapsed == false) {
                        return
                    }
                    postByLine.visibility = View.VISIBLE
                    binding.metaBar.icMetaBack.visibility = View.GONE
                    binding.metaBar.icMetaShare.visibility = View.GONE
                    postTitle.ellipsize = TextUtils.TruncateAt.END
                    postTitle.maxLines = -1
                    postTitle.isSingleLine = false
                    collapsed = false
                }
            }
            // The share button shrinks in proportion to how far the bar has collapsed. This runs
            // for every offset, including ones between the two ends. For example, with a range of
            // 300 and an offset of -150, the scale is 150/300 = 0.5.
            val scaleFactor = (appBarLayout.totalScrollRange - abs(verticalOffset)).toFloat() /
                    appBarLayout.totalScrollRange.toDouble().roundToInt()
            binding.shareFab.scaleX = scaleFactor
            binding.shareFab.scaleY = scaleFactor
        }
    }

    inner class WebAppInterface {
        @JavascriptInterface
        fun incrementShareCount(webBlogLink: String) {
            incrementBlogShareCount()
        }
    }

    companion object {
        private const val BLOG_POST_EXTRA = "blog_post_extra"

        /**
         * Builds the fragment with the post stored in its arguments, where onCreate reads it back.
         */
        fun getInstance(blogPost: BlogPost): BlogDetailFragment {
            return BlogDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BLOG_POST_EXTRA, blogPost)
                }
            }
        }
    }
}
