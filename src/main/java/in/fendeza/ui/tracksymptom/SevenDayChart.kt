package `in`.fendeza.ui.tracksymptom

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The seven-day chart slot of activity_symptom_detail; no screen fills it yet. */
class SevenDayChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
