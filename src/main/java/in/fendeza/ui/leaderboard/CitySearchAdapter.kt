/*
 * Shows city names from a keyword list that match the typed text. swapData replaces the source
 * list under a lock on that list. Filtering reads a copy made under the same lock on the Filter's
 * worker thread. publishResults diffs the old shown list against the new one and updates the rows.
 * Row clicks and changes in result size are reported through AdapterInterface, and nothing is
 * reported until a listener is set.
 */
package `in`.fendeza.ui.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import `in`.fendeza.R

/**
 * Full source list. It is read by the filter thread and written by swapData, so both sides
 * synchronize on this list.
 */
class CitySearchAdapter(private val keywords: MutableList<String> = mutableListOf()) :
    RecyclerView.Adapter<CitySearchAdapter.CitySearchViewHolder>(), Filterable {

    /**
     * Rows currently shown. They are changed only in publishResults and clear.
     */
    private val filteredResults = mutableListOf<String>()

    private var adapterInterface: AdapterInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CitySearchViewHolder {
        return CitySearchViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.search_result_item, parent, false)
        )
    }

    override fun getItemCount(): Int = filteredResults.size

    override fun onBindViewHolder(holder: CitySearchViewHolder, position: Int) {
        holder.bind(filteredResults[position])
    }

    inner class CitySearchViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        fun bind(text: String) {
            (itemView as TextView).apply {
                this.text = text
                setOnClickListener {
                    // Reports the bound name exactly as it is shown.
                    adapterInterface?.onCitySelected(text)
                }
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                return FilterResults().apply {
                    values = when {
                        // A null constraint shows nothing and a blank one shows every keyword.
                        // Otherwise the trimmed text is matched anywhere in the name, ignoring
                        // case: "  del " matches "Delhi".
                        constraint == null -> emptyList()
                        constraint.isBlank() -> synchronized(keywords) { keywords.toList() }
                        else -> synchronized(keywords) { keywords.toList() }
                            .filter { it.contains(constraint.trim(), true) }
                    }
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // If the result has no values, the shown list is left unchanged.
                results.values ?: return
                val list = results.values as List<String>

                // The diff is computed before filteredResults is cleared, because its callbacks
                // read the old list.
                val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return filteredResults[oldItemPosition] == list[newItemPosition]
                    }

                    override fun getOldListSize(): Int {
                        return filteredResults.size
                    }

                    override fun getNewListSize(): Int {
                        return list.size
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return filteredResults[oldItemPosition] == list[newItemPosition]
                    }

                })
                filteredResults.clear()
                filteredResults.addAll(results.values as List<String>)
                // Updates are sent only after filteredResults holds the new list, so the size the
                // adapter reports matches the updates.
                diff.dispatchUpdatesTo(this@CitySearchAdapter)
                adapterInterface?.onSizeChanged(filteredResults.size)
            }
        }
    }

    fun swapData(newData: List<String>) {
        // This only replaces the source. Rows change only after the filter runs again.
        synchronized(keywords) {
            keywords.clear()
            keywords.addAll(newData)
        }
    }

    fun clear() {
        filteredResults.clear()
        adapterInterface?.onSizeChanged(filteredResults.size)
        // Unlike filtering, clearing refreshes every row instead of using a diff.
        notifyDataSetChanged()
    }

    fun setAdapterInterface(adapterInterface: AdapterInterface) {
        this.adapterInterface = adapterInterface
    }

    interface AdapterInterface {
        fun onSizeChanged(size: Int)
        fun onCitySelected(city: String)
    }
}
