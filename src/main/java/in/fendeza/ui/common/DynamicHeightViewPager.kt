/*
 * Sizes the pager to one chosen page instead of the tallest. measureCurrentView stores a page and
 * asks for a new layout. onMeasure then measures that page at the pager's width with no height
 * limit and fixes the pager to that height.
 */
package `in`.fendeza.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/** A pager as tall as the page last given to measureCurrentView. */
class DynamicHeightViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var currentView: View? = null

    fun measureCurrentView(view: View?) {
        currentView = view
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        currentView?.let {
            it.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            // If there is no page yet, or the page measures 0 high, the parent's own height spec
            // stays in force.
            if (it.measuredHeight > 0) heightSpec = MeasureSpec.makeMeasureSpec(it.measuredHeight, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
