package `in`.fendeza.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "no internet" strip of a screen. Its screen shows and hides it; CommentEditTextBehaviour
 * moves the comment box above it.
 */
class InternetStatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
