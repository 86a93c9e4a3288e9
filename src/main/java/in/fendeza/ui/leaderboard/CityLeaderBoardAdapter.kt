/*
 * Shows a ranked list of city air-quality entries in a RecyclerView, marks one chosen city and
 * reports row taps through AdapterInterface. New lists go from swapData or update to a conflated
 * actor. The actor diffs each list against the current data off the main thread. Then, on the main
 * thread, it recomputes the highlight, replaces data and dispatches the diff. The highlight is
 * kept both as an index and as a city name, so it can be found again after the list changes.
 */
package `in`.fendeza.ui.leaderboard

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.R
import `in`.fendeza.app.PreferencesManager
import `in`.fendeza.data.database.entity.CityLeaderboard
import `in`.fendeza.databinding.LeaderboardItemBinding
import `in`.fendeza.utils.getStationNotificationDrawable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import timber.log.Timber

/**
 * Rows are bound from data, and within this class only internalUpdate replaces its contents, on
 * the main thread.
 */
class CityLeaderBoardAdapter(val scope: CoroutineScope, val data: MutableList<CityLeaderboard> = mutableListOf()) :
    RecyclerView.Adapter<CityLeaderBoardAdapter.CityLeaderBoardHolder>() {
    var adapterInterface: AdapterInterface? = null
    /**
     * City name used to find the highlight again when highlightPosition is null or outside data.
     */
    var highlightedCity: String? = null

    var highlightPosition: Int? = null

    /**
     * When true, the row label ends with the country; otherwise it ends with the state.
     */
    var isWorldWide = false

    /**
     * One callback is reused for every diff and its newList is overwritten each time, so lists
     * must be diffed one at a time, as the actor does.
     */
    private val diffCallback: DiffCallback by lazy(LazyThreadSafetyMode.NONE) { DiffCallback() }
    var aqiType: String = "IND"

    // Conflated: only the most recent list is diffed and applied
    @ObsoleteCoroutinesApi
    private val eventActor = GlobalScope.actor<List<CityLeaderboard>>(capacity = Channel.CONFLATED) {
        // internalUpdate suspends until the main-thread swap finishes, so each diff starts from
        // the data the previous list left.
        for (list in channel) {
            internalUpdate(list)
        }
    }

    inner class CityLeaderBoardHolder(val binding: LeaderboardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CityLeaderboard) {
            val context = binding.root.context
            aqiType = PreferencesManager.getString("aqi_format", "IND")

            // The shown rank is one-based: adapterPosition 0 is formatted with 1.
            binding.tvPosition.text = context.getString(R.string.position_format, adapterPosition + 1)

            val position = adapterPosition

            // Only the last row gets the larger bottom padding; with 10 items, that is the row at
            // index 9.
            val bottomPadding = context.resources.getDimension(
                if (adapterPosition == data.size - 1) R.dimen.xxxlarge_margin else R.dimen.xsmall_spacing
            ).toInt()
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                bottomPadding
            )

            val isHighlightedPos = when(highlightPosition){
                null -> false
                else -> position == highlightPosition!!
            }

            // The country value "PRC" is shown as "China"; any other value is shown unchanged.
            val countryText = if (item.country == "PRC") {
                "China"
            } else {
                item.country
            }

            binding.tvCity.setTextColor(ContextCompat.getColor(context, if(isHighlightedPos) R.color.colorAccent else R.color.text_color))
            binding.tvPosition.setTextColor(ContextCompat.getColor(context, if(isHighlightedPos) R.color.colorAccent else R.color.text_color))

            val textSize = context.resources.getDimension(
                R.dimen.text_size_xmedium
            )

            binding.tvCity.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            binding.tvPosition.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            // capitalize only upper-cases the first character, so "new-delhi" with "delhi" becomes
            // "New delhi, Delhi".
            binding.tvCity.text = formatCityName(item.city, if(isWorldWide) countryText else item.state)
            binding.tvAqi.text = item.aqi.toString()
            binding.tvAqi.setTextColor(Color.parseColor(item.aqiColor))
            // The icon is hidden when no drawable matches, so a recycled row does not keep an
            // earlier icon.
            val severityRes = getStationNotificationDrawable(aqiType, item.aqiSeverity)
            if(severityRes != null){
                binding.ivSeverity.setImageDrawable(ContextCompat.getDrawable(context, severityRes))
                binding.ivSeverity.visibility = View.VISIBLE
            }else{
                binding.ivSeverity.visibility = View.GONE
            }

            binding.root.setOnClickListener {
                adapterInterface?.onCitySelected(item)
            }
        }
        private fun formatCityName(city: String, country: String): String {
            return "${city.replace("-", " ").capitalize()}, ${country.capitalize()}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityLeaderBoardHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<LeaderboardItemBinding>(layoutInflater, R.layout.leaderboard_item, parent, false)
        return CityLeaderBoardHolder(binding)
    }

    override fun getItemCount() = data.size
    override fun getItemId(position: Int): Long {
        return if(position in 0 until data.size){
            // The id is the entry's hashCode, so it follows the entry's contents rather than its
            // position.
            data[position].hashCode().toLong()
        }else super.getItemId(position)
    }

    /**
     * Binding runs in a coroutine on the main dispatcher, and any exception is logged instead of
     * propagated.
     */
    override fun onBindViewHolder(holder: CityLeaderBoardHolder, position: Int) {
        scope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, exception ->
            Timber.d("LeaderboardAdapter:: Coroutine Error: $exception")
        }){
            holder.bind(this@CityLeaderBoardAdapter.data[position])
        }
    }

    fun swapData(newData: List<CityLeaderboard>) {
        update(newData)
    }

    /**
     * Prefers the city at the current highlight index and falls back to highlightedCity, then
     * matches it case-insensitively in newData. A highlight at "Pune" that moves to index 5 gives
     * 5; a missing city gives null.
     */
    private fun restoreHighlightPosition(newData: List<CityLeaderboard>): Int? {
        val city = if((highlightPosition != null) && (highlightPosition!! in 0 until data.size)){
            data[highlightPosition!!].city
        }else {
            highlightedCity
        }
        return newData.indexOfFirst { item ->
            item.city.equals(city, true)
        }.let { index -> if(index != -1) index else null }
    }

    /**
     * If the city is absent, this returns null and leaves highlightPosition unchanged. Otherwise
     * it refreshes both the previous and the new highlighted rows.
     */
    fun highlightSelection(city: String): Int?{
        this.highlightedCity = city
        var pos = this.data.indexOfFirst { item -> item.city.equals(city, true) }
        if(pos < 0 || pos >= this.data.size) return null
        val oldPos = highlightPosition
        highlightPosition = pos
        oldPos?.also {
            notifyItemChanged(it)
        }
        notifyItemChanged(pos)
        return pos
    }

    /**
     * Clears any current highlight and refreshes that row, then highlights the given city if it is
     * not null.
     */
    fun resetSelectionHighlight(city: String?): Int?{
        this.highlightedCity = city
        highlightPosition?.also { oldPos ->
            highlightPosition = null
            notifyItemChanged(oldPos)
        }
        return city?.let { highlightSelection(it) }
    }

    fun getCityPosition(city: String?): Int?{
        val index = this.data.indexOfFirst { item ->
            item.city.equals(city, true)
        }
        return if(index == -1){
            null
        }else{
            index
        }
    }

    interface AdapterInterface{
        fun onCitySelected(item: CityLeaderboard)
    }

    @ObsoleteCoroutinesApi
    fun update(list: List<CityLeaderboard>): Boolean {
       return eventActor.trySend(list).isSuccess
    }

    /**
     * The diff runs on the actor's coroutine while data still holds the old list, and join keeps
     * the next list waiting until the swap is applied.
     */
    private suspend fun internalUpdate(list: List<CityLeaderboard>){
        diffCallback.newList = list
        val result = DiffUtil.calculateDiff(diffCallback, false)
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // This must run before data.clear(), because restoreHighlightPosition reads the
                // old entries.
                highlightPosition = restoreHighlightPosition(list)
                data.clear()
                data.addAll(list)
                result.dispatchUpdatesTo(this@CityLeaderBoardAdapter)
            }catch (e: Exception){

            }
        }.join()
    }

    /**
     * Rows count as the same item when their city strings match exactly, and as unchanged when the
     * entities are equal.
     */
    inner class DiffCallback : DiffUtil.Callback() {
        lateinit var newList: List<CityLeaderboard>
        override fun getOldListSize(): Int = data.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            data[oldItemPosition].city == newList[newItemPosition].city

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            data[oldItemPosition] == newList[newItemPosition]

    }
}
