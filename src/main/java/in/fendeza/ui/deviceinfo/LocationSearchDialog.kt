/*
 * Shows a title, a text filter and a list of strings taken from the arguments. A tap hands the
 * tapped string to the listener and closes the dialog. Each change to the filter rebuilds the list
 * from the full argument list, so deleting characters widens the list again.
 */
package `in`.fendeza.ui.deviceinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import `in`.fendeza.R
import `in`.fendeza.utils.addWatcher

/** A searchable list to pick one entry from (calibration city, country, state). */
class LocationSearchDialog : DialogFragment() {

    interface DialogListener {
        fun onItemSelected(item: String)
    }

    /**
     * The listener is set only by newInstance and is not saved in the arguments, so after the
     * system recreates the dialog it is null and a tap only closes the dialog.
     */
    private var listener: DialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_location_search, container, false)
        // Missing items give an empty list.
        val items = requireArguments().getStringArrayList(ARG_ITEMS) ?: arrayListOf()
        view.findViewById<TextView>(R.id.tv_location_search_title).text = requireArguments().getString(ARG_TITLE)
        // The adapter gets its own copy because clear() empties the list it holds, while the
        // filter still needs the full items.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, ArrayList(items))
        val list = view.findViewById<ListView>(R.id.lv_location_search)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            adapter.getItem(position)?.let { listener?.onItemSelected(it) }
            dismiss()
        }
        view.findViewById<EditText>(R.id.et_location_search).addWatcher { query ->
            adapter.clear()
            // The query is trimmed and matched case-insensitively as a substring, so " ab "
            // matches "Abc" and "Cab".
            adapter.addAll(items.filter { it.contains(query.trim(), ignoreCase = true) })
        }
        return view
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_ITEMS = "items"

        fun newInstance(title: String, items: List<String>, listener: DialogListener) = LocationSearchDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putStringArrayList(ARG_ITEMS, ArrayList(items))
            }
            this.listener = listener
        }
    }
}
