/*
 * Shows one RecyclerView row per patient name plus a trailing "New" row, and tracks a single
 * highlighted row in currentPosition. Taps and selectPatient update that index, report the choice
 * to PatientClickListener, then call notifyItemChanged on the old and new indices so bind restyles
 * only those rows. patientList and patientDataList are read by the same index, so they must stay
 * aligned. isNoReminderScreen swaps the row colours and drawables to a second scheme.
 */
package `in`.fendeza.ui.tracksymptom

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import `in`.fendeza.R
import `in`.fendeza.databinding.ItemPatientBinding

/**
 * patientDataList supplies each row's icon drawable and the id sent to onPatientClick. It may be
 * null only while no patient row is tapped or selected, because those paths dereference it with
 * !!.
 */
class PatientAdapter(
    val patientList: ArrayList<String>,
    val patientDataList: ArrayList<PatientData>?,
    val listener: PatientClickListener,
    var isNoReminderScreen: Boolean = false
) : RecyclerView.Adapter<PatientAdapter.ViewHolder>() {

    /**
     * Holds -1 when no row is highlighted. The New row is never stored here, so it is never drawn
     * as selected.
     */
    private var currentPosition = -1

    inner class ViewHolder(val binding: ItemPatientBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A position equal to patientList.size is the trailing New row; any smaller position is a
         * patient.
         */
        fun bind(position: Int) {
            // Holders are recycled, so visibility is reset first; a holder that last showed the
            // New row gets its plain icon back.
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivIconPlus.visibility = View.GONE
            if (position == patientList.size) {
                binding.tvPatientName.text = "New"
                binding.tvPatientName.setTextColor(
                    ContextCompat.getColor(
                        binding.tvPatientName.context,
                        if (isNoReminderScreen) R.color.color_white else R.color.colorAccent
                    )
                )
                binding.ivIcon.visibility = View.GONE
                binding.ivIconPlus.visibility = View.VISIBLE

                if (isNoReminderScreen) {
                    binding.ivIconPlus.background = ContextCompat.getDrawable(
                        binding.ivIconPlus.context,
                        R.drawable.ic_new_drawable_medication_reminder
                    )
                } else {
                    binding.ivIconPlus.background = ContextCompat.getDrawable(
                        binding.ivIconPlus.context,
                        R.drawable.ic_new_drawable
                    )
                }
            } else {
                binding.tvPatientName.text = patientList[position]
                // color holds a drawable resource id that is passed straight to getDrawable. In
                // the no-reminder scheme every patient gets the same blue background instead.
                if (patientDataList != null && patientDataList[position].color != null) {
                    binding.ivIcon.background = ContextCompat.getDrawable(
                        binding.ivIcon.context,
                        if (isNoReminderScreen) R.drawable.patient_blue_bg_blue else patientDataList[position].color!!
                    )
                }
            }
            if (position == currentPosition) {
                if (isNoReminderScreen) {
                    binding.ivIcon.background = ContextCompat.getDrawable(
                        binding.ivIcon.context,
                        R.drawable.patient_white_bg_blue
                    )
                    binding.tvPatientName.setTextColor(
                        ContextCompat.getColor(
                            binding.tvPatientName.context,
                            R.color.color_white
                        )
                    )
                } else {
                    // mutate gives this view its own drawable state, so changing the stroke does
                    // not alter other views that loaded the same resource. The casts require a
                    // LayerDrawable whose first layer is a GradientDrawable; otherwise they throw
                    // ClassCastException.
                    val drawable = binding.ivIcon.background.mutate() as LayerDrawable
                    val shape = drawable.getDrawable(0) as GradientDrawable
                    shape.setStroke(
                        2,
                        ContextCompat.getColor(
                            binding.ivIcon.context,
                            if (isNoReminderScreen) R.color.color_white else R.color.colorAccent
                        )
                    )
                    binding.ivIcon.background = drawable
                    binding.tvPatientName.setTextColor(
                        ContextCompat.getColor(
                            binding.tvPatientName.context,
                            if (isNoReminderScreen) R.color.color_white else R.color.black_blue
                        )
                    )
                }
            } else if (position != patientList.size) {
                // Unselected patient rows only; the New row skips this branch and keeps its own
                // styling.
                if (isNoReminderScreen) {
                    binding.ivIcon.background = ContextCompat.getDrawable(
                        binding.ivIcon.context,
                        R.drawable.patient_blue_bg_blue
                    )
                    binding.tvPatientName.setTextColor(
                        ContextCompat.getColor(
                            binding.tvPatientName.context,
                            R.color.white_semi_transparent
                        )
                    )
                } else {
                    val drawable = binding.ivIcon.background.mutate() as LayerDrawable
                    val shape = drawable.getDrawable(0) as GradientDrawable
                    // A width of 0 removes a border that an earlier selection left on this
                    // recycled drawable.
                    shape.setStroke(
                        0,
                        ContextCompat.getColor(binding.ivIcon.context, R.color.transparent)
                    )
                    binding.ivIcon.background = drawable
                    binding.tvPatientName.setTextColor(
                        ContextCompat.getColor(
                            binding.tvPatientName.context,
                            if (isNoReminderScreen) R.color.white_semi_transparent else R.color.black_blue_quater_transparent
                        )
                    )
                }
            }

            binding.root.setOnClickListener {
                // adapterPosition is read at tap time, so it reflects where the row is now even if
                // items moved after bind. Tapping the already selected row does nothing.
                if (currentPosition == adapterPosition) {
                    return@setOnClickListener
                }
                val oldPos = currentPosition
                // Tapping New clears the selection. For example, with patient 1 selected,
                // currentPosition becomes -1 and only row 1 is refreshed.
                if (adapterPosition == patientList.size) {
                    currentPosition = -1
                    (listener).onNewPatientClick()
                } else {
                    currentPosition = adapterPosition
                    listener.onPatientClick(
                        patientList[adapterPosition],
                        patientDataList!![adapterPosition].patientId
                    )
                }
                // For example, moving the selection from 2 to 0 notifies row 2, then row 0.
                if(oldPos != -1) {
                    notifyItemChanged(oldPos)
                }
                if (currentPosition != -1) {
                    notifyItemChanged(currentPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientAdapter.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemPatientBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    // One extra item at the end for the "New" entry
    override fun getItemCount(): Int {
        return patientList.size + 1
    }

    override fun onBindViewHolder(holder: PatientAdapter.ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Selects a patient without a tap and reports it to the listener as a tap would. It does
     * nothing when there are no patients, and position must be below patientList.size because it
     * indexes both lists.
     */
    fun selectPatient(position: Int) {
        if(patientList.isNotEmpty()) {
            if(currentPosition == position) {
                return
            }
            val oldPos = currentPosition
            currentPosition = position
            listener.onPatientClick(patientList[position], patientDataList!![position].patientId)
            if (oldPos != -1) {
                notifyItemChanged(oldPos)
            }
            notifyItemChanged(currentPosition)
        }
    }

    /**
     * Callbacks run after currentPosition changes but before the affected rows are refreshed.
     */
    interface PatientClickListener {
        fun onNewPatientClick()
        fun onPatientClick(name: String, patientId: String)
    }
}
