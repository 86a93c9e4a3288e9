/*
 * Supplies a RecyclerView with the tick marks of a ruler picker. The constructor flag chooses
 * between a height list in feet and inches and a weight list of whole numbers. Each tick is tagged
 * large or small, and that tag drives both the view type and the inflated layout. Callers move the
 * highlight with updateRulerNotch, which rebinds only the old and new ticks so that
 * onBindViewHolder recolors them.
 */
package `in`.fendeza.ui.tracksymptom

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.R

class RulerAdapter(
    val min: Float,
    val max: Float,
    val noOfInterval: Int,
    val intervalValue: Float,
    val showDecimalOnRuler: Boolean
) : RecyclerView.Adapter<RulerAdapter.ViewHolder>(){

    companion object {
        const val LARGE_LINE_TYPE = 0
        const val SMALL_LINE_TYPE = 1
    }

    /**
     * Previously highlighted position; it starts at -1 so no real item matches it before the first
     * move.
     */
    private var lastSelection = -1
    /**
     * The highlighted tick starts at 0, so the first item shows the notch before any move.
     */
    private var currentPosition = 0
    var valueList: ArrayList<RulerItem> = arrayListOf()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        var line: View = view.findViewById(R.id.line)
        var notch: ImageView = view.findViewById(R.id.notch)
    }

    inner class RulerItem(var text: String = "", var itemType: Int = LARGE_LINE_TYPE)

    // Create list based on data provided
    init {
        // Ruler for Height
        if (showDecimalOnRuler)
            createHeightRuler()
        else
            createWeightRuler()
    }

    fun createWeightRuler(){
        // Produces 99 ticks labelled 1 to 99, so position p holds value p+1; every fifth one (5,
        // 10, ..., 95) is large.
        for (i in 1 until 100) {
            if (i % 5 == 0) valueList.add(RulerItem(i.toString(), LARGE_LINE_TYPE))
            else valueList.add(RulerItem(i.toString(), SMALL_LINE_TYPE))
        }
        lastSelection = -1
        currentPosition = 0
        notifyDataSetChanged()
    }

    fun createHeightRuler(){
        // Nine feet of twelve ticks each give 108 items; the twelfth tick of each foot is labelled
        // as the next whole foot (feet 0, inch 12 becomes 1'), so the list ends at 9'.
        for(feet in 0 until 9){
            for(inch in 1 until 13){
                if(inch < 12) this.valueList.add(RulerItem(String.format("%d\'%d\'\'", feet, inch), SMALL_LINE_TYPE))
                else this.valueList.add(RulerItem(String.format("%d\'", feet + 1), LARGE_LINE_TYPE))
            }
        }
        lastSelection = -1
        currentPosition = 0
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(if(viewType == LARGE_LINE_TYPE) R.layout.item_ruler_large else R.layout.item_ruler_small, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = valueList.size

    /**
     * Using the tick type as the view type makes recycled holders keep a matching large or small
     * layout.
     */
    override fun getItemViewType(position: Int) = valueList[position].itemType

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only large ticks get a text label.
        if(getItemViewType(position) == LARGE_LINE_TYPE) holder.itemView.findViewById<TextView>(R.id.tv_label).text = valueList[position].text
        // A former selection is drawn exactly like any unselected tick.
        if(position == lastSelection){
            holder.line.setBackgroundColor(Color.parseColor("#80a5bfe1"))
            holder.notch.visibility = View.INVISIBLE
            if(getItemViewType(position) == LARGE_LINE_TYPE) holder.itemView.findViewById<TextView>(R.id.tv_label).setTextColor(Color.parseColor("#a5bfe1"))
        } else if (position == currentPosition) {
            holder.line.setBackgroundColor(Color.parseColor("#0091ff"))
            holder.notch.visibility = View.VISIBLE
            if(getItemViewType(position) == LARGE_LINE_TYPE) holder.itemView.findViewById<TextView>(R.id.tv_label).setTextColor(Color.parseColor("#0091ff"))
        } else {
            holder.line.setBackgroundColor(Color.parseColor("#80a5bfe1"))
            holder.notch.visibility = View.INVISIBLE
            if(getItemViewType(position) == LARGE_LINE_TYPE) holder.itemView.findViewById<TextView>(R.id.tv_label).setTextColor(Color.parseColor("#a5bfe1"))
        }
    }

    // Moves the notch to the given position and refreshes
    // the previously and newly selected items
    fun updateRulerNotch(position: Int) {
        if(currentPosition == position) return // Do nothing if previous selected and new selected item are same
        // Both positions are notified so the old tick loses its highlight and the new one gains
        // it.
        lastSelection = currentPosition
        currentPosition = position
        this.notifyItemChanged(lastSelection)
        this.notifyItemChanged(currentPosition)
    }
}
