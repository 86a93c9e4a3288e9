/*
 * Extends the chart library's bar renderer so that, after each data set's bars are drawn, an
 * 8-pixel strip in one fixed color is painted across the top of every visible bar. The strip reads
 * the pixel coordinates that super.drawDataSet has just written into mBarBuffers, so it must run
 * after that call.
 */
package `in`.fendeza.ui.tracksymptom

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomBarChartRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    private val paint: Paint = Paint()

    init {
        paint.color = Color.parseColor("#0091ff")
    }

    override fun drawDataSet(c: Canvas?, dataSet: IBarDataSet, index: Int) {
        // super fills mBarBuffers[index] with pixel coordinates, and the strips then paint over
        // the bars.
        super.drawDataSet(c, dataSet, index)
        drawTopBlueRectOnBar(c, dataSet, index)
    }

    private fun drawTopBlueRectOnBar(
        c: Canvas?,
        dataSet: IBarDataSet?,
        index: Int
    ) {
        if (dataSet == null) {
            return
        }
        val buffer = mBarBuffers[index]
        var i = 0
        // Each bar takes four floats: left, top, right, bottom. phaseX limits the loop during
        // animation: with 5 bars (20 floats) and phaseX 0.5 the loop runs while i < 10, so i is 0,
        // 4 and 8.
        while (i < buffer.buffer.size * mAnimator.phaseX) {
            val left = buffer.buffer[i]
            val right = buffer.buffer[i + 2]
            val y = buffer.buffer[i + 1]
            val bottom = buffer.buffer[i + 3]
            val x = (left + right) / 2f
            // Bars run left to right, so once a bar's center is past the right edge the rest are
            // too.
            if (!mViewPortHandler.isInBoundsRight(x)) break
            if (!mViewPortHandler.isInBoundsY(y) || !mViewPortHandler.isInBoundsLeft(x)) {
                i += 4
                continue
            }
            dataSet.getEntryForIndex(i / 4).y
            // Pixel y grows downward, so the strip covers the bar's full width from its top down 8
            // pixels.
            c?.drawRect(left, y, right, y + 8f, paint)
            i += 4
        }
    }
}
