/*
 * Draws a circular progress ring. A white outer circle and a lighter inner circle form the track,
 * and a green arc with round ends starts at the top and sweeps in proportion to currentPercentage.
 * The initial value comes from the ProgressView_percentage XML attribute. setPercentage clamps a
 * new value to 0..100 and animates from the current value to it over one second. Each frame writes
 * currentPercentage and invalidates. Ring geometry is recomputed on every draw, centred in the
 * view with a fixed pixel radius that does not scale with view size.
 */
package `in`.fendeza.ui.common

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import `in`.fendeza.R

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr),
    ValueAnimator.AnimatorUpdateListener,
    Animator.AnimatorListener {
    companion object {
        const val ARC_FULL_ROTATION_DEGREE = 360
        const val PERCENTAGE_DIVIDER = 100.0
        const val PERCENTAGE_VALUE_HOLDER = "percentage"
    }

    private val parentArcColor: Int = Color.WHITE
    private val fillArcColor: Int = Color.parseColor("#049E04")

    private val parentArcPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = Color.WHITE
        strokeWidth = 20f
    }
    private val innerArcPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = Color.parseColor("#E2E8F1")
        strokeWidth  = 20f
    }

    private val fillArcPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = fillArcColor
        strokeWidth = 20f
        strokeCap = Paint.Cap.ROUND
    }

    private val ovalSpace: RectF = RectF()
    private val innerSpace: RectF = RectF()

    /**
     * Value being drawn, 0..100; during an animation it holds the interpolated frame value, not
     * the target.
     */
    private var currentPercentage: Float = 0.0f

    /**
     * Start value for the most recent animation.
     */
    private var lastProgress: Float = 0f
    private lateinit var rotationAnimator: ValueAnimator

    init {
        // Read before the animator is built, so the XML percentage is drawn at once without
        // animating.
        setupAttributes(context, attrs!!)
        rotationAnimator = ValueAnimator().apply {
            duration = 1000
            setFloatValues(lastProgress, currentPercentage)
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(this@ProgressView)
            addListener(this@ProgressView)
        }
    }

    override fun onDraw(canvas: Canvas) {
        setSpace()
        drawBackgroundArc(canvas)
        drawInnerArc(canvas)
    }

    private fun setupAttributes(context: Context, attrs: AttributeSet) {

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressView, 0, 0)

        try {
            currentPercentage = typedArray.getFloat(
                R.styleable.ProgressView_percentage,
                0.0f
            )
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws.
            typedArray.recycle()
        }
    }

    /**
     * Converts percent to sweep degrees: 25% gives 360 * 0.25 = 90 degrees.
     */
    private fun getCurrentPercentageToFill() =
        (ARC_FULL_ROTATION_DEGREE * (currentPercentage / PERCENTAGE_DIVIDER)).toFloat()

    private fun drawBackgroundArc(canvas: Canvas) {
        canvas.drawArc(
            ovalSpace,
            0f,
            ARC_FULL_ROTATION_DEGREE.toFloat(),
            false,
            parentArcPaint
        )

        canvas.drawArc(
            innerSpace,
            0f, ARC_FULL_ROTATION_DEGREE.toFloat(),
            false,
            innerArcPaint
        )
    }

    private fun drawInnerArc(canvas: Canvas) {
        // Android measures angles clockwise from 3 o'clock, so 270 starts the arc at 12 o'clock
        // and it grows clockwise.
        canvas.drawArc(
            ovalSpace,
            270f,
            getCurrentPercentageToFill(),
            false,
            fillArcPaint
        )
    }

    private fun setSpace() {
        val centerX = width.div(2).toFloat()
        val centerY = height.div(2).toFloat()
        // Radius in raw pixels; the inner circle uses 125. Both strokes are 20 wide.
        val midSize = 150f
        ovalSpace.set(
            centerX - midSize,
            centerY - midSize,
            centerX + midSize,
            centerY + midSize
        )
        innerSpace.set(
            centerX - (midSize - 25),
            centerY - (midSize - 25),
            centerX + (midSize - 25),
            centerY + (midSize -25)
        )
    }

    fun setPercentage(percent: Float) {
        // Taken from currentPercentage, which mid-animation is the current frame value, so a new
        // call continues from where the ring visibly is.
        lastProgress = currentPercentage
        currentPercentage = when {
            percent > 100f -> 100f
            percent < 0f -> 0f
            else -> percent
        }
        rotationAnimator.setFloatValues(lastProgress, currentPercentage)
        // A running animation is not restarted; only its start and end values are replaced.
        if (!rotationAnimator.isRunning) {
            rotationAnimator.start()
        }
    }

    fun endClearProgress() {
        if (rotationAnimator.isRunning) {
            // end() jumps to the final value, which sets currentPercentage to the target.
            rotationAnimator.end()
        }
        invalidate()
    }

    /**
     * May return an intermediate value while an animation is running.
     */
    fun getPercentage(): Float = currentPercentage

    override fun onAnimationUpdate(animation: ValueAnimator) {
        currentPercentage = (animation.animatedValue as Float)
        invalidate()
    }

    /**
     * The Animator.AnimatorListener callbacks do nothing; the view reacts only through
     * onAnimationUpdate.
     */
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {

    }

}
