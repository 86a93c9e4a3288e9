/*
 * A bottom-sheet dialog for writing a new blog comment, or editing one passed in arguments, that
 * validates the text and hands it to a caller-supplied CommentActionInterface. The action button
 * either opens the login screen and sets waitingForSignIn, or posts directly. The Firebase user
 * observer updates the avatar, name and button label; when waitingForSignIn is set and the field
 * holds non-blank text, it also posts. The sheet opens expanded, and dragging it to collapsed or
 * hidden dismisses it. Posting, dragging down and cancelling each run cleanUp, which drops the
 * callback and hides the keyboard.
 */
package `in`.fendeza.ui.blog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import `in`.fendeza.R
import `in`.fendeza.auth.FirebaseUserLiveData
import `in`.fendeza.data.database.entity.BlogComment
import `in`.fendeza.databinding.CommentBottomSheetBinding
import `in`.fendeza.ui.auth.LoginActivity
import `in`.fendeza.utils.hideKeyboard

class CommentBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: CommentBottomSheetBinding
    /**
     * Null until setCommentActionInterface is called and again after cleanUp; all calls go through
     * ?. so actions with no listener are dropped.
     */
    private var actionInterface: CommentActionInterface? = null
    /**
     * Non-null means edit mode: the field is prefilled and a signed-in user sees the update label.
     */
    private var blogComment: BlogComment? = null
    /**
     * Set when login is launched so onAuthChanged can post the typed text once the user state
     * changes.
     */
    private var waitingForSignIn: Boolean = false

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme


    /**
     * Avatar loading: cached on disk, cropped to a circle, and no_avatar shown if loading fails.
     */
    val requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .error(R.drawable.no_avatar)
        .circleCrop()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any value under the key that is not a BlogComment leaves the sheet in create mode.
        arguments?.let {
            val comment = it.getSerializable(EXTRA_UPDATE_COMMENT)
            if (comment is BlogComment) {
                blogComment = comment
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; the dialog hosts the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.comment_bottom_sheet, null, false)

        dialog?.window?.apply {
            // Resizes the window so the text field stays visible above the soft keyboard.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        blogComment?.let { bc ->
            binding.tietComment.setText(bc.comment)
        }

        binding.btnAction.setOnClickListener {
            if (FirebaseAuth.getInstance().currentUser == null) {
                waitingForSignIn = true
                val intent = Intent(context, LoginActivity::class.java)
                intent.putExtra("extra_sign_in_key", true)
                context?.startActivity(intent)
            } else {
                postComment()
            }
        }

        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        FirebaseUserLiveData.observe(this) {
            onAuthChanged(it)
        }
    }

    private fun postComment() {
        val commentBody = binding.tietComment.text?.toString()
        // Blank text shows an error and keeps the sheet open. Text over 400 characters does the
        // same, so 401 characters sends nothing.
        if (commentBody.isNullOrBlank()) {
            binding.tilComment.error = getString(R.string.no_comment_error)
        } else {
            if (commentBody.length > 400) {
                binding.tilComment.error = getString(R.string.size_limit_comment_error)
                return
            }
            blogComment?.let { bc ->
                // comment != null. so update our comment
                if (commentBody == bc.comment) {
                    actionInterface?.ignoreUpdate()
                } else {
                    actionInterface?.updateComment(bc.copy(comment = commentBody))
                }
            } ?: run {
                // comment == null. so make a fresh comment object
                actionInterface?.createComment(commentBody)
            }

            // cleanUp runs before dismiss so the keyboard is hidden while the view still exists.
            cleanUp()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog


        // The behavior is looked up on show, once the dialog's design_bottom_sheet container is in
        // place.
        bottomSheetDialog.setOnShowListener { _ ->
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // Starting expanded means a collapsed state can only come from the user dragging down,
            // which is treated as closing.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                        newState == BottomSheetBehavior.STATE_HIDDEN
                    ) {
                        cleanUp()
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Do Nothing
                }
            })
        }

        return bottomSheetDialog
    }

    private fun cleanUp() {
        // Dropping the reference stops any later post from reaching the caller.
        actionInterface = null
        hideKeyboard(context, view)
    }

    private fun onAuthChanged(user: FirebaseUser?) {
        user?.let {
            // User signed in
            Glide.with(this)
                .load(it.photoUrl)
                .apply(requestOptions)
                .into(binding.ivAvatar)

            // Without a display name, the part of the email before @ is used with its first letter
            // capitalized, so reader@… shows as Reader.
            binding.tvUsertag.text = it.displayName ?: it.email?.substringBefore("@")?.capitalize()
            binding.tvUsertag.visibility = View.VISIBLE
            binding.ivAvatar.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.btnAction.text = getString(if (blogComment == null) R.string.comment else R.string.update)
        } ?: run {
            binding.tvUsertag.visibility = View.GONE
            binding.ivAvatar.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.btnAction.setText(R.string.sign_in_to_comment)
        }

        // With login pending, any user change that finds non-blank text posts it, and postComment
        // dismisses the sheet when the text passes validation.
        if (waitingForSignIn) {
            binding.tietComment.text?.let {
                if (!it.isBlank()) {
                    postComment()
                }
            }
        }
    }

    /**
     * Cancelling with back or an outside tap also clears the callback and hides the keyboard.
     */
    override fun onCancel(dialog: DialogInterface) {
        cleanUp()
        super.onCancel(dialog)
    }

    /**
     * Returns the sheet so the call can be chained after construction.
     */
    fun setCommentActionInterface(actionInterface: CommentActionInterface): CommentBottomSheet {
        this.actionInterface = actionInterface
        return this
    }

    /**
     * A post that passes validation calls exactly one of these three methods.
     */
    interface CommentActionInterface {
        fun createComment(text: String)
        fun updateComment(blogComment: BlogComment)
        fun ignoreUpdate()
    }

    companion object {
        const val EXTRA_UPDATE_COMMENT = "extra_update_comment"
    }
}
