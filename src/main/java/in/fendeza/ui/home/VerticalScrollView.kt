package `in`.fendeza.ui.home

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The home screen's vertical scroller (HomeFragment scrolls it to the top or the bottom). */
class VerticalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.scrollViewStyle
) : ScrollView(context, attrs, defStyleAttr)
