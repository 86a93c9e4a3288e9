/*
 * Shows one card per floor from a map of floor keys to monitor lists, each card holding a nested
 * two-column grid driven by RoomLimitsAllFloorAdapter. The position picks a key by the map's key
 * order, and that key becomes the floor title.
 */
package `in`.fendeza.ui.manage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.R
import `in`.fendeza.api.model.projects.MonitorEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AllFloorMonitorLimitsAdapter(val data: Map<String, List<MonitorEntity>>, private val scope: CoroutineScope) :
    RecyclerView.Adapter<AllFloorMonitorLimitsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvFloor = itemView.findViewById<TextView>(R.id.tv_floor)
        val tvFloorLbl = itemView.findViewById<TextView>(R.id.tv_floor_lbl)
        val rvRoomsLimits = itemView.findViewById<RecyclerView>(R.id.rv_rooms_limit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_floor_monitor_limits, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        scope.launch {
            // Holders are recycled, so the label is made visible again here after an earlier
            // "Outdoor" bind hid it.
            holder.tvFloorLbl.visibility = View.VISIBLE
            holder.rvRoomsLimits.layoutManager = GridLayoutManager(holder.rvRoomsLimits.context, 2)
            // Keys follow the map's iteration order; with keys ["0","2","Outdoor"], position 1
            // gives "2".
            val key = data.keys.toList()[position]
            // A key with no list gets an empty nested grid.
            holder.rvRoomsLimits.adapter = RoomLimitsAllFloorAdapter(data[key] ?: ArrayList(), scope)
            // An empty floor key is shown as "Unspecified"
            var floor = if(key.equals("Unspecified", true) || key.isEmpty()) "Unspecified" else key
            // Matching ignores case, so "outdoor" is shown as "Outdoor" with no floor label.
            if(floor.isNotEmpty() && floor.equals("Outdoor", true)) {
                holder.tvFloorLbl.visibility = View.GONE
                floor = "Outdoor"
            }
            // Floor "0" is shown as "GF" instead of a numbered floor.
            if(floor == "0") {
                holder.tvFloor.text = "GF"
            } else {
                // Keys that are not numbers, such as "Unspecified", are shown as they are; numeric
                // keys get the suffix that getIntSuffix returns.
                if(floor.toIntOrNull() == null)
                    holder.tvFloor.text = floor
                else holder.tvFloor.text = floor + MonitorManagerActivity.getIntSuffix(floor.toInt())
            }
        }
    }
}
