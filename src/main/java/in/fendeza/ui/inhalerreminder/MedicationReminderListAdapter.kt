/*
 * Shows each medication reminder as a list row with the medicine name and concentration, the puff
 * count, and a wrapped set of reminder-time labels. The rows come from the constructor or from
 * swapData, which replaces the whole list and redraws every row. A listener set through
 * setReminderClickListener gets a reminder click when the row or its next arrow is tapped, and a
 * delete click when the close icon is tapped. Each bind clears and rebuilds the time labels,
 * turning stored 24-hour strings into 12-hour text coloured by whether the time is active.
 */
package `in`.fendeza.ui.inhalerreminder

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import `in`.fendeza.R
import `in`.fendeza.api.model.MedicationReminderListResponse
import `in`.fendeza.api.model.MedicineData
import java.text.SimpleDateFormat

class MedicationReminderListAdapter(
    var reminderList: ArrayList<MedicationReminderListResponse.MedicationReminderData>? = null
    ) :
    RecyclerView.Adapter<MedicationReminderListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMedicineName = itemView.findViewById<TextView>(R.id.tv_medicine_name)
        val tvNoOfPuffs = itemView.findViewById<TextView>(R.id.tv_no_of_puffs)
        val ivNext = itemView.findViewById<ImageView>(R.id.iv_next)
        val ivClose = itemView.findViewById<ImageView>(R.id.iv_close)
        val flexboxTimeList = itemView.findViewById<FlexboxLayout>(R.id.flexbox_time)
    }

    interface OnMedicationReminderClickListener {
        fun onReminderClick(reminderData: MedicationReminderListResponse.MedicationReminderData)
        fun onReminderDeleteClick(reminderData: MedicationReminderListResponse.MedicationReminderData)
    }

    private var onMedicationReminderClickListener: OnMedicationReminderClickListener? = null
    /**
     * Formats parsed times as 12-hour text with an AM/PM marker. Every time label the adapter
     * builds uses this one instance.
     */
    private val sdfhhMMAA = SimpleDateFormat("hh:mm a")
    /**
     * Parses stored reminder times; for example "14:30" is read here and then printed by sdfhhMMAA
     * as "02:30 PM".
     */
    private val sdfHHMM = SimpleDateFormat("HH:mm")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
         return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_medication_reminder_list, parent, false))
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return reminderList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = reminderList?.get(position)
        // A recycled holder still has the labels from its previous row, so they must be removed
        // before new ones are added or times would pile up.
        holder.flexboxTimeList.removeAllViews()
        if(data != null) {
            val medicineConcentration = data.medicine?.concentration ?: ""
            holder.tvMedicineName.text  = "${data.medicine?.name} $medicineConcentration"
            // A count of 1 gives "1 Puff" and a count of 3 gives "3 Puffs"; a null count is
            // treated as 2 only for picking the plural word.
            val noOfPuffs = "${data.noOfPuff} ${if((data.noOfPuff ?: 2) > 1) "Puffs" else "Puff"}"
            holder.tvNoOfPuffs.text = "$noOfPuffs each time"
            if(!data.reminderTimeList.isNullOrEmpty()){
                // Odd indices are passed as isLastInRow, so each even-indexed label starts a new
                // flex line. The labels therefore pair up two per line: indices 0 and 1 share a
                // line, then 2 and 3.
                data.reminderTimeList!!.forEachIndexed {index,it->
                    holder.flexboxTimeList.addView(getTextView(holder.flexboxTimeList.context,it.reminderTime ?: "", it.isActive ?: false,index % 2 != 0))
                }
            }
            // The listener field is read when the tap happens, so a listener set after binding
            // still receives it; with no listener set, taps do nothing.
            holder.itemView.setOnClickListener {
                onMedicationReminderClickListener?.onReminderClick(data)
            }
            holder.ivNext.setOnClickListener {
                onMedicationReminderClickListener?.onReminderClick(data)
            }
            holder.ivClose.setOnClickListener {
                onMedicationReminderClickListener?.onReminderDeleteClick(data)
            }
        }
    }

    /**
     * Builds one time label. isOn chooses the accent or the dark colour, and isLastInRow false
     * forces a line break before the label. The colour lookup needs a non-null context.
     */
    private fun getTextView(context: Context?, text: String, isOn: Boolean = false, isLastInRow: Boolean = false): View {
        val textView = TextView(context)
        val flexboxParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        // These margins are raw pixels, not density-scaled values.
        flexboxParams.setMargins(5, 8, 5, 8)
        if (!isLastInRow){
            flexboxParams.isWrapBefore = true
        }
        textView.layoutParams = flexboxParams
        // The text size is the _11ssp dimension read in pixels, with 10 px used when no resources
        // can be reached.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context?.resources?.getDimensionPixelSize(com.intuit.ssp.R.dimen._11ssp)?.toFloat() ?:10f)
        if (isOn) {
            textView.setTextColor(ContextCompat.getColor(context!!, R.color.colorAccent))

        }else {
            textView.setTextColor(ContextCompat.getColor(context!!, R.color.black_blue))
        }
        try{
            textView.text = sdfhhMMAA.format(sdfHHMM.parse(text))
        }catch (e: Exception){
            // an unparseable time leaves the text empty
        }

        return textView
    }

    fun swapData(reminderList: ArrayList<MedicationReminderListResponse.MedicationReminderData>?){
        this.reminderList = reminderList
        // Every row is redrawn, since no per-item change is tracked.
        notifyDataSetChanged()
    }

    fun setReminderClickListener(onMedicationReminderClickListener: OnMedicationReminderClickListener){
        this.onMedicationReminderClickListener = onMedicationReminderClickListener
    }


}
