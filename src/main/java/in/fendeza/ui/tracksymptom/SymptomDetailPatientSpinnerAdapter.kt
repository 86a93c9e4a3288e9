/*
 * Spinner adapter for the patient list. It paints the drop-down row that matches the spinner's
 * current selection in the accent color. Every other row gets back the text colors captured from a
 * freshly created row, so reused rows do not keep the accent.
 */
package `in`.fendeza.ui.tracksymptom

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import `in`.fendeza.R

class SymptomDetailPatientSpinnerAdapter(private val activity: SymptomDetailActivity, resource: Int) : ArrayAdapter<Any>(activity, resource) {

    private var defaultTextColors: ColorStateList? = null

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = super.getDropDownView(position, convertView, parent)
        // The default colors are taken once, from a newly created row that has not yet been
        // recolored.
        if (convertView == null && defaultTextColors == null) {
            defaultTextColors = (rowView as TextView).textColors
        }
        // Highlight the currently selected patient in the drop-down
        if (position == activity.binding.spinnerPatientList.selectedItemPosition) {
            (rowView as TextView).setTextColor(activity.resources.getColor(R.color.colorAccent))
        } else {
            // Until defaults have been captured, a non-selected row keeps whatever color it
            // already has.
            defaultTextColors?.let { (rowView as TextView).setTextColor(it) }
        }
        return rowView
    }
}
