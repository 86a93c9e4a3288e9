package `in`.fendeza.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of [count] rows of one layout, each filled by [bind]. SELECTED_POSITION and
 * LAST_SELECTED_POSITION are kept for callers that mark one row as chosen.
 */
class DisplayAdapter(
    @LayoutRes private val layoutRes: Int,
    private val count: Int,
    private val bind: (DisplayAdapter, RecyclerView.ViewHolder, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var SELECTED_POSITION = 0

    @JvmField
    var LAST_SELECTED_POSITION = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DisplayHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(this, holder, position)
    }

    override fun getItemCount(): Int = count

    class DisplayHolder(val view: View) : RecyclerView.ViewHolder(view)
}
