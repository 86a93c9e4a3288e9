/*
 * Binds one title row per parameter. The adapter keeps its own copy of the list, so later changes
 * to the caller's list do not appear until swapData is called. The click Runnable is optional and
 * runs after the page has been asked to open.
 */
package `in`.fendeza.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.fendeza.api.model.RangeList
import `in`.fendeza.databinding.ParameterFaqItemBinding
import `in`.fendeza.utils.Utils

/**
 * Drawer list of the parameters the server describes; a row opens the parameter's FAQ page and
 * then runs the click listener (the drawer closes).
 */
class ParameterFaqAdapter(parameters: List<RangeList>) :
    RecyclerView.Adapter<ParameterFaqAdapter.FaqHolder>() {

    /**
     * A private copy, so the rows change only through swapData.
     */
    private val parameters = ArrayList(parameters)
    private var onClickListener: Runnable? = null

    fun setOnClickListener(listener: Runnable) {
        onClickListener = listener
    }

    fun swapData(newParameters: List<RangeList>) {
        parameters.clear()
        parameters.addAll(newParameters)
        // A full refresh: every visible row binds again, because no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqHolder =
        FaqHolder(ParameterFaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = parameters.size

    override fun onBindViewHolder(holder: FaqHolder, position: Int) {
        val parameter = parameters[position]
        holder.binding.tvTitle.text = parameter.name
        // The listener captures this row's parameter. It is set again on every bind, so a recycled
        // holder never opens the page of a previous row.
        holder.binding.root.setOnClickListener {
            Utils.openWebPage(it.context, parameter.faqLink, parameter.name)
            onClickListener?.run()
        }
    }

    class FaqHolder(val binding: ParameterFaqItemBinding) : RecyclerView.ViewHolder(binding.root)
}
