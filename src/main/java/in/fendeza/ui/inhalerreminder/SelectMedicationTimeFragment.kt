package `in`.fendeza.ui.inhalerreminder

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import java.text.SimpleDateFormat

/**
 * Times step of the reminder wizard: one row per dose; tapping a row changes that dose's time
 * ("HH:mm", as the reminder request carries it).
 */
class SelectMedicationTimeFragment : Fragment() {
    private lateinit var viewModel: CreateMedicationReminderViewModel
    private lateinit var container: LinearLayout
    private val sdfHHMM = SimpleDateFormat("HH:mm")
    private val sdfhhMMAA = SimpleDateFormat("hh:mm a")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_select_medication_time, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(CreateMedicationReminderViewModel::class.java)
        container = view.findViewById(R.id.lin_time_container)
        showTimes()
        view.findViewById<View>(R.id.btn_next).setOnClickListener {
            viewModel.nextRBId.value = R.id.rb_puffs
        }
    }

    private fun showTimes() {
        container.removeAllViews()
        if (viewModel.onlyAsNeeded || viewModel.dosesTimeList.isEmpty()) {
            container.addView(TextView(requireContext()).apply { text = "Only as needed: no fixed times" })
            return
        }
        viewModel.dosesTimeList.forEachIndexed { index, time ->
            val row = TextView(requireContext())
            row.text = "Dose ${index + 1}: ${display(time)}"
            row.setPadding(0, 16, 0, 16)
            row.setOnClickListener {
                val parts = time.split(":")
                TimePickerDialog(requireContext(), { _, hour, minute ->
                    viewModel.dosesTimeList[index] = String.format("%02d:%02d", hour, minute)
                    showTimes()
                }, parts[0].toInt(), parts[1].toInt(), false).show()
            }
            container.addView(row)
        }
    }

    private fun display(time: String): String = try {
        sdfhhMMAA.format(sdfHHMM.parse(time)!!)
    } catch (e: Exception) {
        time
    }
}
