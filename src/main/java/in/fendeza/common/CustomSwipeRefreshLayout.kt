/*
 * SwipeRefreshLayout that never intercepts touches meant for its children. It feeds only down and
 * cancel events to the base touch handling, and it consumes every event that reaches its own
 * onTouchEvent.
 */
package `in`.fendeza.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CustomSwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN ->
                super.onTouchEvent(ev)
            MotionEvent.ACTION_CANCEL ->
                super.onTouchEvent(ev)

            else -> {
            }
        }
        // Returning false leaves the gesture with the child views.
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {

        super.onTouchEvent(ev)
        return true
    }
}
