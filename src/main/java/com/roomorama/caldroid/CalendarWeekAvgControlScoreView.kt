/*
 * Draws a column of week scores, one centered number per row, with the view's height split into
 * TOTAL_NO_OF_WEEKS equal rows. setWeeklyRecord replaces the list and triggers a redraw. Drawing
 * stops at the first record with no score value, so later weeks stay blank. Single taps are mapped
 * to a zero-based row index and passed to the registered listener.
 */
package com.roomorama.caldroid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.view.GestureDetectorCompat

class CalendarWeekAvgControlScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private var onWeekAvgClickListener: OnWeekAvgClickListener? = null
    /**
     * Row count used for both drawing and hit testing; a Float, so the row height keeps its
     * fraction.
     */
    var TOTAL_NO_OF_WEEKS:kotlin.Float = 6.0f
    val monthsWeeklyControlScore: ArrayList<Record> = ArrayList()
    private val paint = Paint().apply {
        color = Color.parseColor("#979797")
    }
    private val bounds = Rect()
    private val BOLD_TYPEFACE: Typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

    fun setWeeklyRecord(weeklyScore: ArrayList<Record>) {
        monthsWeeklyControlScore.clear()
        monthsWeeklyControlScore.addAll(weeklyScore)
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (monthsWeeklyControlScore.isNotEmpty()) {
            for (i in 1..monthsWeeklyControlScore.size) {
                // Stop drawing at the first week without a score
                if (monthsWeeklyControlScore[i - 1].controlScore?.value==null) break
                val rectHeight = height / TOTAL_NO_OF_WEEKS
                val text = monthsWeeklyControlScore[i - 1].controlScore?.value?.toInt().toString()
                // Sizes the text so that "000" fills 80% of the width, giving every score the same
                // size whatever its digit count.
                setTextSizeForWidth(width * 0.8f, "000")
                paint.color=Color.parseColor(monthsWeeklyControlScore[i - 1].controlScore?.color)
                paint.getTextBounds(text, 0, text.length, bounds)
                paint.typeface = BOLD_TYPEFACE
                // Text is centered horizontally, and its baseline sits at the row's vertical
                // middle, nudged up by i/1.5 pixels; with height 600, six rows and a text height
                // of 30, row i=2 draws at 100 + 65 - 1.33 = 163.67.
                canvas.drawText(text, (width - bounds.width()) / 2f, (i - 1) * rectHeight + (rectHeight + bounds.height()) / 2f - i / 1.5f, paint)
            }
        }
    }

    private fun setTextSizeForWidth(desiredWidth: Float, text: String) {
        paint.textSize = 8f
        paint.getTextBounds(text, 0, text.length, bounds)
        // Size scales linearly with width; if "000" measures 16px at size 8 and 40px is wanted,
        // the size becomes 8 * 40 / 16 = 20.
        paint.textSize = paint.textSize * desiredWidth / bounds.width()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning true claims the whole gesture, so the detector receives the later events it
        // needs to confirm a single tap.
        return true
    }

    val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val rectHeight = height / TOTAL_NO_OF_WEEKS
             // With rectHeight 100, a tap at y=250 matches i=3 and reports week 2; a tap exactly
             // on a boundary goes to the upper row because of the break.
             for (i in 1..TOTAL_NO_OF_WEEKS.toInt()){
                 if (e.y >= (i-1)*rectHeight
                     && e.y <= i * rectHeight){
                     onWeekAvgClickListener?.onClick(i-1)
                     break
                 }
             }
            return true
        }
    }
    /**
     * Declared after gestureListener because property initializers run in order, and the listener
     * must already exist when it is passed here.
     */
    private val gestureDetector = GestureDetectorCompat(context, gestureListener)

    fun setListener(onWeekAvgClickListener: OnWeekAvgClickListener) {
        this.onWeekAvgClickListener = onWeekAvgClickListener
    }
    interface OnWeekAvgClickListener {
        /**
         * Invoked when a week row is tapped
         *
         * @param selectedWeek zero-based index of the tapped week
         */
        fun onClick(selectedWeek: Int)
    }
}
