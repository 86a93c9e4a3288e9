/*
 * Animator listener that switches the given ViewPager2 to a hardware layer when an animation
 * starts; the cancel, end and repeat callbacks do nothing.
 */
package `in`.fendeza.ui.home

import android.animation.Animator
import android.view.View

import androidx.viewpager2.widget.ViewPager2

class AnimateHeightStartListener(private val viewPager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        viewPager.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }

}
