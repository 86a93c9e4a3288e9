/*
 * Shows each pollutant string as a clickable row in a RecyclerView and reports the tapped row's
 * index to onClick.
 */
package `in`.fendeza.ui.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.R

class PollutantAdapter(val pollutant:ArrayList<String>, val onClick : (Int) -> Unit) : RecyclerView.Adapter<PollutantAdapter.ViewHolder>(){
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvpollutant: TextView = view.findViewById(R.id.tv_pollutant)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_selector_with_fire, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = pollutant.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvpollutant.text = pollutant[position]
        holder.itemView.setOnClickListener{
            // Passes the position captured when this row was bound.
            onClick(position)
        }
    }

}
