/*
 * Shows a list of advanced-setting entries, each with its title and description. swapData replaces
 * the whole list and redraws every row. A row tap forwards only the setting's type to the listener
 * registered through setListener, and taps are ignored while no listener is set.
 */
package `in`.fendeza.ui.configuration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.R

class ConfigurationAdvanceSettingAdapter :
    RecyclerView.Adapter<ConfigurationAdvanceSettingAdapter.SettingViewHolder>() {
    /**
     * swapData assigns the caller's list here by reference rather than copying it.
     */
    private var data: MutableList<AdvanceSettingModel> = mutableListOf()
    private var adapterInterface: AdapterInterface? = null

    interface AdapterInterface {
        fun onItemClick(type: AdvanceSettingType)
    }

    inner class SettingViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(setting: AdvanceSettingModel) {
            view.findViewById<TextView>(R.id.advanceSettingTitle).text = setting.title
            view.findViewById<TextView>(R.id.advanceSettingDesc).text = setting.description

            // The listener is read at tap time, so calling setListener after rows are bound still
            // takes effect.
            view.setOnClickListener {
                adapterInterface?.onItemClick(setting.type)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        return SettingViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_advance_setting, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun swapData(newData: MutableList<AdvanceSettingModel>) {
        data = newData
        notifyDataSetChanged()
    }

    fun setListener(listener: AdapterInterface) {
        adapterInterface = listener
    }

    /**
     * The ID comes from the model's hashCode, so two equal models get the same ID. Positions
     * outside the list fall back to the default implementation.
     */
    override fun getItemId(position: Int): Long {
        return if (position >= 0 && position < data.size) {
            return data[position].hashCode().toLong()
        } else {
            super.getItemId(position)
        }
    }
}
