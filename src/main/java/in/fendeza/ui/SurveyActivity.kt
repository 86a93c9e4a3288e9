/*
 * Shows a vertical pager of yes/no survey questions, records each answer and closes the screen
 * with a circular reveal animation. onCreate reads the questions from the launching intent, and
 * the adapter reports each tap back through AdapterInterface, which stores the answer in
 * surveyList and either moves to the next page or, on the last page, shows the thank-you view.
 * postSurveyList merges the answers into the cached question list, syncs and stores it, then posts
 * a sticky NEW_QUESTIONS_EVENT. The subscriber reloads unanswered questions after a login, and the
 * isEnding flag keeps the closing steps from running more than once.
 */
package `in`.fendeza.ui

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.auth.FirebaseAuth
import `in`.fendeza.R
import `in`.fendeza.api.model.SurveyItem
import `in`.fendeza.app.UserCacheManager
import `in`.fendeza.databinding.ActivitySurveyBinding
import `in`.fendeza.databinding.SurveyItemBinding
import `in`.fendeza.event.CallbackEvent
import `in`.fendeza.ui.auth.LoginActivity
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.SyncUtils
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class SurveyActivity : AppCompatActivity() {

    private lateinit var bindingInfo: ActivitySurveyBinding
    /**
     * Items are changed in place by onAnswerSelected and read by postSurveyList; onCallbackEvent
     * replaces the whole list with the unanswered cached questions.
     */
    private lateinit var surveyList: List<SurveyItem>
    private lateinit var surveyAdapter: SurveyAdapter
    /**
     * Set only by endSurvey, so later close requests from the close button, the thank-you timer or
     * back are ignored; once it is set, a back press finishes at once without animating.
     */
    private var isEnding = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)

        // Signed-out users go to login first. The request code is handled in onActivityResult.
        if (FirebaseAuth.getInstance().currentUser == null) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("extra_sign_in_key", false)
            intent.putExtra("extra_display_note", true)
            startActivityForResult(intent, LoginActivity.RC_SIGN_IN_STATUS)
        }

        bindingInfo = DataBindingUtil.setContentView(this, R.layout.activity_survey)
        onBackEvent()

        // Requires the launching intent to carry "extra_questions" as a serializable ArrayList of
        // SurveyItem.
        surveyList = fetchSurveyList()
        surveyAdapter = SurveyAdapter(this, surveyList)
        bindingInfo.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        bindingInfo.viewPager.adapter = this.surveyAdapter
        surveyAdapter.setAdapterInterface(object : SurveyAdapter.AdapterInterface {

            // Every item whose id matches gets the answer. With five questions, a tap at position
            // 4 shows the thank-you view, and a tap at any other position schedules a move
            // forward.
            override fun onAnswerSelected(questionId: Int, answer: Boolean?, position: Int) {
                surveyList.forEach {
                    if (it.id == questionId) {
                        it.answer = answer
                    }
                }
                if (position == (surveyList.size - 1))
                    showThankYou()
                else {
                    // Advances from the pager's current item when the 250 ms delay fires, not from
                    // the tapped position.
                    Handler().postDelayed({
                        bindingInfo.viewPager.setCurrentItem(bindingInfo.viewPager.currentItem + 1, true)
                    }, 250)
                }
            }
        })

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // On first creation the root stays hidden until the reveal started in onAttachedToWindow
        // makes it visible; a recreated activity stays visible.
        if (savedInstanceState == null) {
            bindingInfo.root.visibility = View.INVISIBLE
        }

        bindingInfo.icClose.setOnClickListener {
            endSurvey()
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this@SurveyActivity)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The check avoids registering twice when onResume runs again without an onStop in
        // between, or after postSurveyList has unregistered. Being sticky, a NEW_QUESTIONS_EVENT
        // posted while stopped is delivered on registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onCallbackEvent(event: CallbackEvent<Any>) {
        when (event.event) {
            CallbackEvent.NEW_QUESTIONS_EVENT -> {
                EventBus.getDefault().removeStickyEvent(event)
                FirebaseAuth.getInstance().currentUser?.uid?.let { userId ->
                    val questions = UserCacheManager.getInstance().getUserQuestions(userId)?.filter { it.answer == null }
                    surveyList = questions ?: emptyList()
                    if (surveyList.isEmpty()) endSurvey() else {
                        bindingInfo.progressBar.visibility = View.GONE
                        surveyAdapter.swapData(surveyList)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val observer = bindingInfo.root.viewTreeObserver
        if (observer.isAlive) {
            // Waiting for a global layout gives the root a real width and height for the reveal
            // radius, and the listener removes itself so the reveal runs once. The reveal centre
            // comes from intent extras, which must be non-null; an absent key reads as 0.
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        animateCircularReveal(bindingInfo.root, intent?.extras!!.getInt("extra_reveal_anim_x"),
                                intent?.extras!!.getInt("extra_reveal_anim_y"))
                    } else {
                        bindingInfo.root.visibility = View.VISIBLE
                    }

                    bindingInfo.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            LoginActivity.RC_SIGN_IN_STATUS -> {
                // After a successful login the spinner stays until NEW_QUESTIONS_EVENT delivers the
                // questions. A cancelled login closes the survey.
                if (resultCode == Activity.RESULT_OK) bindingInfo.progressBar.visibility = View.VISIBLE else endSurvey()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun endSurvey() {
        if (isEnding) return
        isEnding = true
        setResult(Activity.RESULT_OK)
        closeViaAnimate()
    }

    private fun closeViaAnimate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Shrinks the view toward its top-right corner over 380 ms; only a finished animation
            // hides rootLayout and ends the activity, and a cancelled one leaves it open.
            animateCircularReveal(bindingInfo.root, bindingInfo.root.right, bindingInfo.root.top, true,
                    380, object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    bindingInfo.rootLayout.visibility = View.GONE
                    finish()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {}
            })
        } else {
            finish()
        }
    }

    fun onBackEvent() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isEnding) endSurvey() else finish()
            }
        })
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun animateCircularReveal(v: View, x: Int, y: Int, reverse: Boolean = false, duration: Long = 600, animationListener: Animator.AnimatorListener? = null) {
        Timber.d("X - %s, Y - %s", x, y)
        var startRadius = 0
        var endRadius = max(v.width, v.height)
        // A reverse reveal shrinks the circle from full size down to nothing
        if (reverse) {
            startRadius = endRadius
            endRadius = 0
        }
        if (!v.isAttachedToWindow) {
            finish()
            return
        }
        val anim = ViewAnimationUtils.createCircularReveal(v, x, y, startRadius.toFloat(), endRadius.toFloat())
        v.visibility = View.VISIBLE
        anim.duration = duration
        v.post(anim::start)
        animationListener?.let(anim::addListener)
    }

    /**
     * Answers are posted before the pager is hidden. The stub inflates only while it is still
     * uninflated, and the survey closes after 4000 ms.
     */
    private fun showThankYou() {
        postSurveyList()
        bindingInfo.pageIndicatorView.visibility = View.GONE
        bindingInfo.viewPager.visibility = View.GONE
        bindingInfo.viewStub.viewStub?.inflate()

        Handler().postDelayed({
            endSurvey()
        }, 4000)
    }

    private fun fetchSurveyList(): List<SurveyItem> {
        return intent?.extras!!.getSerializable("extra_questions") as ArrayList<SurveyItem>
    }

    /**
     * Only cached questions whose ids appear in surveyList are updated. For answers {3→true,
     * 7→false} and cached ids 3, 7 and 9, ids 3 and 7 change and 9 keeps its answer. Since
     * containsKey is used, a null answer is copied too. The full cached list is then synced and
     * stored.
     */
    private fun postSurveyList() {
        FirebaseAuth.getInstance().currentUser?.uid?.let { userId ->
            val questions = UserCacheManager.getInstance().getUserQuestions(userId) ?: emptyList()
            val surveyQuestions = surveyList.associate { it.id to it.answer }
            questions.forEach {
                if (surveyQuestions.containsKey(it.id)) {
                    it.answer = surveyQuestions[it.id]
                }
            }

            SyncUtils.postSurveyQuestions(questions)
            UserCacheManager.getInstance().storeUserQuestions(userId, questions)
            // Unregistered before posting so this activity does not receive its own sticky event.
            EventBus.getDefault().unregister(this)
            EventBus.getDefault().postSticky(CallbackEvent<Any>(CallbackEvent.NEW_QUESTIONS_EVENT))
        }
    }

    class SurveyAdapter(private val context: Context, private var surveyQAList: List<SurveyItem>) : RecyclerView.Adapter<SurveyAdapter.SurveyItemViewHolder>() {

        /**
         * Caches both the source and resized images on disk, shows the grey error drawable on
         * failure and applies no transformation.
         */
        private val requestOptions: RequestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.error_grey)
                .dontTransform()

        /**
         * Set once from onCreate; taps are dropped while it is null.
         */
        private var listener: AdapterInterface? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyItemViewHolder {
            val binding = SurveyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SurveyItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SurveyItemViewHolder, position: Int) = holder.bind(surveyQAList[position])

        override fun getItemCount() = surveyQAList.size

        fun setAdapterInterface(listener: AdapterInterface) {
            this.listener = listener
        }

        /**
         * Replaces the list and redraws every page, since no item-level change is reported.
         */
        fun swapData(surveyList: List<SurveyItem>) {
            this.surveyQAList = surveyList
            notifyDataSetChanged()
        }

        interface AdapterInterface {
            fun onAnswerSelected(questionId: Int, answer: Boolean? = null, position: Int)
        }

        /**
         * Declared inner so bind can use the adapter's context, requestOptions and listener.
         */
        inner class SurveyItemViewHolder(private val binding: SurveyItemBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(data: SurveyItem) {
                binding.apply {
                    tvQuestionTitle.text = data.question
                    Glide.with(context)
                            .load(data.image)
                            .apply(requestOptions)
                            .into(imgIcon)

                    yes.setOnClickListener {
                        // adapterPosition is read at click time, so it reflects the holder's
                        // position when tapped rather than when bound.
                        listener?.onAnswerSelected(data.id, true, adapterPosition)
                    }

                    no.setOnClickListener {
                        listener?.onAnswerSelected(data.id, false, adapterPosition)
                    }
                }
            }
        }
    }
}
