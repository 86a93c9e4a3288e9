/*
 * Shows an image fitted and centred in the view, then lets a pinch scale it between 1x and 5x of
 * that fitted size and a one-finger drag move it while zoomed. Every change is applied to one
 * matrix, which is then set as the image matrix. A new frame or a new bitmap refits the image and
 * resets the zoom to 1x.
 */
package `in`.fendeza

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView the user can pinch to zoom (1x to 5x) and drag, used for full-screen PFT report
 * images.
 */
class ZoomableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    private val imageMatrixCopy = Matrix()
    /**
     * Zoom relative to the fitted size, so 1 means fitted, not the image's pixel size.
     */
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the running zoom and applies only the allowed part: at 4.5 a pinch factor of
            // 1.2 gives 5.4, clamped to 5, so the matrix is scaled by 5/4.5, about 1.11, around
            // the fingers' focus.
            val newScale = (scale * detector.scaleFactor).coerceIn(1f, 5f)
            val factor = newScale / scale
            scale = newScale
            imageMatrixCopy.postScale(factor, factor, detector.focusX, detector.focusY)
            imageMatrix = imageMatrixCopy
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        fitImage()
        return changed
    }

    override fun setImageBitmap(bm: android.graphics.Bitmap?) {
        super.setImageBitmap(bm)
        fitImage()
    }

    /** Centres the image inside the view at 1x. */
    private fun fitImage() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // The smaller ratio keeps the whole image visible: a 1000x500 view and a 2000x2000 image
        // give 0.25, so the image is 500x500 and is moved 250 right and 0 down.
        val fit = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
        imageMatrixCopy.reset()
        imageMatrixCopy.postScale(fit, fit)
        imageMatrixCopy.postTranslate((width - d.intrinsicWidth * fit) / 2f, (height - d.intrinsicHeight * fit) / 2f)
        scale = 1f
        imageMatrix = imageMatrixCopy
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When one of two fingers lifts, the drag goes on from the other finger's position
                // so the image does not jump; if pointer 0 lifts, pointer 1 remains.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
            // Dragging moves the image only while zoomed in and never during a pinch.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && scale > 1f) {
                imageMatrixCopy.postTranslate(event.x - lastX, event.y - lastY)
                imageMatrix = imageMatrixCopy
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }
}
