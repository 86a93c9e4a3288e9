/*
 * Wraps the map's view in a FrameLayout that sees each touch before the map does. From down until
 * up or cancel it asks the ancestors not to intercept, so they cannot take the gesture.
 */
package `in`.fendeza.ui.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

/** A map inside a scrolling parent: while the map is touched the parent does not take the gesture. */
class NestedSupportMapFragment : SupportMapFragment() {

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If there is no map view, there is nothing to wrap, so null is passed on.
        val view = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        val wrapper = object : FrameLayout(inflater.context) {
            override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> parent?.requestDisallowInterceptTouchEvent(true)
                    // Releasing the request on up and cancel gives scrolling back to the parent
                    // for the next gesture.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
                }
                return super.dispatchTouchEvent(event)
            }
        }
        wrapper.addView(view)
        return wrapper
    }
}
