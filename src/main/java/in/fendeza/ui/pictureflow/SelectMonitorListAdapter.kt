/*
 * RecyclerView adapter that lists DeviceConnectedData entries and narrows them by search text. It
 * keeps the full list from the constructor and a working copy, filteredResults, which is the only
 * list used for item count and binding. The Filter matches against the full list each time.
 * publishResults diffs the current working copy against the new match set, replaces the working
 * copy, reports its size through filterResultSize, and then dispatches row updates. Row clicks
 * reach itemClickListener through the binding's clickListener variable.
 */
package `in`.fendeza.ui.pictureflow

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import `in`.fendeza.R
import `in`.fendeza.databinding.ItemMonitorDetailsBinding

class SelectMonitorListAdapter(
        private val monitorDetailsList : ArrayList<DeviceConnectedData>?,
        private var itemClickListener: ItemClickListener,
         private val filterResultSize: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var layoutInflater: LayoutInflater? = null
    val filteredResults = ArrayList<DeviceConnectedData>()

    init {
        // The constructor list must not be null, because the !! throws here before any filtering
        // can run.
        filteredResults.addAll(monitorDetailsList!!)
    }

    interface ItemClickListener {
        fun onItemClick(deviceConnectedData: DeviceConnectedData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        val binding:ItemMonitorDetailsBinding? = layoutInflater?.let {
            DataBindingUtil.inflate<ItemMonitorDetailsBinding>(
                    it,
                    R.layout.item_monitor_details,
                    parent,
                    false
            )
        }
        // The holder's constructor applies !! to the binding, so a null binding throws there
        // rather than producing an empty row.
        return MonitorDetailsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filteredResults.size
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewholder as MonitorDetailsViewHolder
        // Values are read from filteredResults, not the full list, so positions always match the
        // current filter.
        holder.binding?.monitorDetails = filteredResults[position]
        holder.binding?.clickListener = itemClickListener

        // Disconnected monitors get the green icon, connected ones the purple icon
        if(!(filteredResults[position].isConnected)) {
            holder.binding?.ivMonitor?.setImageDrawable(
                VectorDrawableCompat.create(
                    holder.binding!!.ivMonitor.resources,
                    R.drawable.ic_monitor_green,
                    null
                )
            )
        } else {
            holder.binding?.ivMonitor?.setImageDrawable(
                VectorDrawableCompat.create(
                    holder.binding!!.ivMonitor.resources,
                    R.drawable.ic_monitor_purple,
                    null
                )
            )
        }
    }

    override fun getFilter(): Filter {
         return object : Filter() {
             override fun performFiltering(constraint: CharSequence?): FilterResults {
                 val results = FilterResults()
                 results.values =
                         if(constraint == null || constraint.isBlank()){
                             monitorDetailsList
                         } else {
                             monitorDetailsList?.filter { data ->
                                 data.run {
                                     deviceId.contains(constraint.trim(), true) ||
                                     deviceName.contains(constraint.trim(), true)
                                 }
                             }
                         }

                 return results
             }

             override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                 val list = results.values as List<DeviceConnectedData>

                 val callback = object : DiffUtil.Callback() {
                     // Identity and content checks both use ==. An entry that is not equal to its
                     // old self is therefore handled as a removal plus an insertion, not as an
                     // in-place change.
                     override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                         return (filteredResults[oldItemPosition] == list[newItemPosition])
                     }

                     override fun getOldListSize(): Int {
                         return filteredResults.size
                     }

                     override fun getNewListSize(): Int {
                         return list.size
                     }

                     override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                         return (filteredResults[oldItemPosition] == list[newItemPosition])
                     }

                 }
                 // The diff must be computed before the clear on the next line. The callback reads
                 // filteredResults as the old list, so clearing first would give an old size of
                 // zero.
                 val result = DiffUtil.calculateDiff(callback)
                 filteredResults.clear()
                 filteredResults.addAll(results.values as Collection<DeviceConnectedData>)
                 // The caller receives the count after replacement, so zero means nothing matched.
                 filterResultSize(filteredResults.size)
                 // Updates are dispatched only after filteredResults holds the new data, so rows
                 // that rebind read the filtered entries.
                 result.dispatchUpdatesTo(this@SelectMonitorListAdapter)
             }
         }
    }

    inner class MonitorDetailsViewHolder(val binding: ItemMonitorDetailsBinding?) :
        RecyclerView.ViewHolder(binding!!.root)

}
