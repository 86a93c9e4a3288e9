/*
 * Shows a list of buildings in a RecyclerView, one card per BuildingInfo, with a project or
 * location title, a monitor count and an optional coloured limit dot. One card at a time is
 * outlined, tracked by the currentSelection and lastSelection indices. A tap, or a call to
 * updateSelection, moves the outline by updating both indices and rebinding the old and new rows.
 * Only taps also report the chosen building to the OnBuildingClickListener as a BuildingKey.
 */
package `in`.fendeza.ui.manage

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import `in`.fendeza.R
import `in`.fendeza.api.model.projects.EnergyEntity
import `in`.fendeza.api.model.projects.MonitorEntity

class BuildingsAdapter(var buildingList: List<BuildingInfo>?,
                       val listener: OnBuildingClickListener) : RecyclerView.Adapter<BuildingsAdapter.ViewHolder>() {
    /**
     * Index of the outlined row. Starting at 0 means the first building is outlined before any
     * tap, and -1 means no row is outlined.
     */
    var currentSelection: Int = 0
    /**
     * Previously outlined row, kept so its next bind draws a zero-width stroke. -1 means there is
     * none.
     */
    var lastSelection: Int = -1


    /**
     * Data for one row. The adapter reads only projectName, locationName, noOfMonitors,
     * limitColor, latLng and idHash.
     */
    data class BuildingInfo(
            val latLng: LatLng? = null, val idHash: Int, val type: MonitorManagerActivity.LocationType,
            var projectName: String? = null, var locationName: String? = null,
            var monitors: List<String>, var energys: List<String>,
            var noOfMonitors: Int, var sortOrder: Int, var limitColor: String? = null, val buildingList: List<String>? = null, var montiorsCard:List<MonitorEntity>? = null,
            var energyCard:List<EnergyEntity>? = null)

    /**
     * Identity handed to the listener on a tap, built from the tapped row's latLng and idHash.
     */
    data class BuildingKey(
            val latLng: LatLng? = null, val idHash: Int)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvProjectName: TextView = itemView.findViewById(R.id.tv_project_name)
        val tvLocationName: TextView = itemView.findViewById(R.id.tv_location_name)
        val tvNoOfBuildingMonitors: TextView = itemView.findViewById(R.id.tv_no_of_building_monitors)
        val ivBuildingLimit: ImageView = itemView.findViewById(R.id.iv_building_limit)
    }

    interface OnBuildingClickListener {
        fun onClick(key: BuildingKey)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_building, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return buildingList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val linBuilding = holder.itemView.findViewById<ConstraintLayout>(R.id.lin_building)
        // The drawable is reloaded on every bind so a recycled view loses any stroke it had, and
        // mutate() below keeps stroke changes off the shared drawable state.
        linBuilding.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.white_round_14)
        if (position == currentSelection) {
            val shape = linBuilding.background.mutate() as GradientDrawable
            shape.setStroke(6, ContextCompat.getColor(holder.itemView.context, R.color.colorAccent))
            linBuilding.background = shape
        }
        if (position == lastSelection) {
            val shape = linBuilding.background.mutate() as GradientDrawable
            shape.setStroke(0, ContextCompat.getColor(holder.itemView.context, R.color.colorAccent))
            linBuilding.background = shape
        }
        // The title falls back from projectName to locationName, then to a fixed label.
        holder.tvProjectName.text = buildingList?.get(position)?.projectName
                ?: buildingList?.get(position)?.locationName
                ?: "Unspecified Location"
        holder.tvLocationName.text = buildingList?.get(position)?.locationName ?: "Unspecified Location"
        // The location line is hidden when projectName is empty, because the title already shows
        // the location then.
        holder.tvLocationName.visibility = if (!buildingList?.get(position)?.projectName.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        // For example, noOfMonitors 1 gives "1 Monitor" and 3 gives "3 Monitors".
        val monitorLabel = if (buildingList?.get(position)?.noOfMonitors == 1) "Monitor" else "Monitors"
        holder.tvNoOfBuildingMonitors.text = "${buildingList?.get(position)?.noOfMonitors} $monitorLabel"
        // The handler keeps the position from this bind. Tapping the outlined row does nothing;
        // otherwise both the old and new rows are rebound before the listener gets the key.
        holder.itemView.setOnClickListener {
            if (position == currentSelection) return@setOnClickListener
            lastSelection = currentSelection
            currentSelection = position
            notifyItemChanged(lastSelection)
            notifyItemChanged(currentSelection)
            listener.onClick(BuildingKey(buildingList?.get(position)?.latLng, buildingList?.get(position)?.idHash!!))
        }

        // Draws a filled oval in limitColor, which Color.parseColor must accept (such as
        // "#RRGGBB") or it throws. A null or empty colour clears the image.
        if (!buildingList?.get(position)?.limitColor.isNullOrEmpty()) {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.OVAL
            shape.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            shape.setColor(Color.parseColor(buildingList?.get(position)?.limitColor))
            holder.ivBuildingLimit.setImageDrawable(shape)
        } else
            holder.ivBuildingLimit.setImageDrawable(null)
    }

    /**
     * Moves the outline from code without calling the listener. An index of -1 is never passed to
     * notifyItemChanged.
     */
    fun updateSelection(newSelection: Int) {
        if (currentSelection == newSelection) return
        lastSelection = currentSelection
        currentSelection = newSelection
        if (lastSelection != -1)
            notifyItemChanged(lastSelection)
        if (currentSelection != -1)
            notifyItemChanged(currentSelection)
    }


}
