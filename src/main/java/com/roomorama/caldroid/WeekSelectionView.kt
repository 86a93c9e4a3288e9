/*
 * Highlights one week row by drawing a background drawable inside that row's slice of the view's
 * height. The view's height is split into TOTAL_NO_OF_WEEKS equal rows. setSelectedWeek takes a
 * one-based week, and 0 means no highlight.
 */
package com.roomorama.caldroid

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.caldroid.R

class WeekSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private var selectedWeek:Int = 0
    var TOTAL_NO_OF_WEEKS:kotlin.Float = 6.0f
    var weekSelectedBg:Drawable? = ContextCompat.getDrawable(context, R.drawable.week_selected_bg)

    fun setSelectedWeek(week: Int){
        selectedWeek = week
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(selectedWeek!=0){
            val rectHeight = height / TOTAL_NO_OF_WEEKS
            // Inset the highlight by 5% of the row height on top and bottom
            val top = (selectedWeek-1) * rectHeight + 0.05f * rectHeight
            weekSelectedBg?.setBounds(0,
                top.toInt(), width, (top + rectHeight - rectHeight * 0.1f).toInt())
            weekSelectedBg?.draw(canvas)
        }
    }
}
