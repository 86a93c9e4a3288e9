/*
 * Shows a row of selectable parameters and highlights the one whose type matches the current
 * selection, using the activated state and white text. A click only passes the parameter type to
 * the presenter. The highlight moves only when selectType is called. swapData replaces the whole
 * list. supportedParameters narrows the list that is already loaded, so it has an effect only
 * after swapData.
 */
package `in`.fendeza.ui.devicedetail.historic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.R
import `in`.fendeza.api.model.Parameter
import `in`.fendeza.databinding.ParameterSelectorItemBinding

class ParameterSelectorAdapter : RecyclerView.Adapter<ParameterSelectorAdapter.ParameterSelectorViewHolder>() {
    private var data = mutableListOf<Parameter>()
    /**
     * The "aqi" row is highlighted before any call to selectType.
     */
    private var selectedType = "aqi"
    /**
     * While this is null, clicking a row does nothing.
     */
    var presenter: HistoricDataPresenter? = null

    inner class ParameterSelectorViewHolder(val binding: ParameterSelectorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(parameter: Parameter) {
            // Selection is matched on type, not on the display name.
            val isSelected = selectedType == parameter.type
            binding.tvType.text = parameter.name
            binding.tvType.isActivated = isSelected
            binding.tvType.setTextColor(ContextCompat.getColor(binding.tvType.context, if (isSelected) R.color.color_white else R.color.color_black))
            binding.root.setOnClickListener { presenter?.onPollutantItemClicked(parameter.type) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParameterSelectorViewHolder {
        val viewDataBinding = ParameterSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParameterSelectorViewHolder(viewDataBinding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ParameterSelectorViewHolder, position: Int) {
        holder.bind(data[position])
    }

    fun swapData(newData: List<Parameter>) {
        data.clear()
        data.addAll(newData)
        this.notifyDataSetChanged()
    }

    fun selectType(type: String) {
        this.selectedType = type
        // Every row is rebound, because both the old and the new selected row must be redrawn and
        // the old position is not tracked.
        this.notifyItemRangeChanged(0, itemCount)
    }

    fun supportedParameters(supportedTypes: Set<String>) {
        // The "aqi" row is always kept. Example: data [aqi, pm25, co2] with supported {pm25}
        // becomes [aqi, pm25]. Rows removed here come back only through another swapData.
        this.data = this.data.filter { it.type == "aqi" || supportedTypes.contains(it.type) }.toMutableList()
        this.notifyDataSetChanged()
    }
}
