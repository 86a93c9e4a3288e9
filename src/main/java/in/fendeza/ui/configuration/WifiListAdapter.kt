/*
 * Shows Wi-Fi entries in a RecyclerView, numbering each row and marking hidden networks. Remove
 * and edit taps do not change the list here: the holder bounds-checks the position and passes it
 * to DataInterface. Within this class the list changes only through swapData, which replaces the
 * backing list and the hidden-selection flag and then rebinds every row.
 */
package `in`.fendeza.ui.configuration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.R
import `in`.fendeza.databinding.WifiListItemBinding
import timber.log.Timber

class WifiListAdapter(
    private var wifiList: ArrayList<WifiItem>,
    private val dataInterface: DataInterface
) :
    RecyclerView.Adapter<WifiListAdapter.WifiItemViewHolder>() {

    /**
     * When true, only the first row shows its edit button. Every swapData call resets it, with
     * false as the default.
     */
    private var isHiddenSelection: Boolean = false

    data class WifiItem(val ssid: String, val password: String, var isHidden: Boolean = false)

    interface DataInterface {
        fun removeItem(position: Int)
        fun editItem(position: Int)
    }

    inner class WifiItemViewHolder(val binding: WifiListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners read adapterPosition at click time, so they act on the row's current position.
         * The range checks reject -1, the value for a detached holder.
         */
        init {
            binding.apply {
                cross.setOnClickListener {
                    removeWifiAt(adapterPosition)
                }
                edit.setOnClickListener{
                    editWifiItem(adapterPosition)
                }
            }
        }

        private fun removeWifiAt(position: Int) {
            if (position < 0 || position >= wifiList.size) return
            Timber.d("Removing item at position $position")
            dataInterface.removeItem(position)
        }

        private fun editWifiItem(position: Int) {
            if (position < 0 || position >= wifiList.size) return
            Timber.d("Removing item at position $position")
            dataInterface.editItem(position)
        }

        internal fun bind(wifiItem: WifiItem) {
            binding.apply {
                tvWifiname.text = wifiItem.ssid
                lblHidden.visibility = if (wifiItem.isHidden) View.VISIBLE else View.GONE
                // Row labels are position plus one, so the first row reads 1.
                edit.visibility = if(adapterPosition == 0 && isHiddenSelection) View.VISIBLE else View.GONE
                tvWifinameNo.text =  tvWifinameNo.context?.getString(R.string.wifi_item_no,adapterPosition+1)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiItemViewHolder =
        WifiItemViewHolder(
            WifiListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holderItem: WifiItemViewHolder, position: Int) {
        holderItem.bind(wifiList[position])
    }

    override fun getItemCount(): Int = wifiList.size

    /**
     * A null list keeps the old data and skips the refresh, but the flag is still updated.
     */
    fun swapData(newData: ArrayList<WifiItem>?, isHiddenSelection : Boolean = false) {
        this.isHiddenSelection = isHiddenSelection
        newData?.let {
            wifiList = it
            notifyDataSetChanged()
        }
    }
}
