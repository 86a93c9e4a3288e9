/*
 * Adds space after each item except the last and paints the divider in that space. getItemOffsets
 * reserves the divider's intrinsic width or height. onDraw places the drawable in that gap beside
 * each visible child. Both methods therefore use the same orientation, size and last-item test.
 */
package `in`.fendeza.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws the given drawable between the items of a list laid out in the given orientation. */
class DividerItemDecorator(
    context: Context,
    private val orientation: Int,
    private val divider: Drawable
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // No divider after the last item.
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) return
        if (orientation == RecyclerView.HORIZONTAL) outRect.right = divider.intrinsicWidth
        else outRect.bottom = divider.intrinsicHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The last-item test matches getItemOffsets, so no divider is drawn in space that was
            // never reserved.
            if (parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1) continue
            if (orientation == RecyclerView.HORIZONTAL) {
                val left = child.right
                // A horizontal list's divider starts at the child's right edge and spans the
                // parent's height minus its top and bottom padding.
                divider.setBounds(left, parent.paddingTop, left + divider.intrinsicWidth, parent.height - parent.paddingBottom)
            } else {
                val top = child.bottom
                divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            }
            divider.draw(c)
        }
    }
}
