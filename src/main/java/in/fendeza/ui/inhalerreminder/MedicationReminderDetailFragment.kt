package `in`.fendeza.ui.inhalerreminder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.api.model.MedicationReminderListResponse
import `in`.fendeza.databinding.FragmentMedicationReminderDetailBinding
import java.text.SimpleDateFormat

/**
 * One reminder: its medicine, puffs and the times of day. Edit opens the reminder wizard with the
 * reminder's data (result 1013 goes to the activity).
 */
class MedicationReminderDetailFragment : Fragment() {
    private lateinit var binding: FragmentMedicationReminderDetailBinding
    private lateinit var viewModel: InhalerReminderViewModel
    private val sdfHHMM = SimpleDateFormat("HH:mm")
    private val sdfhhMMAA = SimpleDateFormat("hh:mm a")

    companion object {
        private const val REMINDER_DATA = "REMINDER_DATA"

        @JvmStatic
        fun newInstance(reminderData: MedicationReminderListResponse.MedicationReminderData) =
            MedicationReminderDetailFragment().apply {
                arguments = Bundle().apply { putParcelable(REMINDER_DATA, reminderData) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_medication_reminder_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(InhalerReminderViewModel::class.java)
        val reminderData =
            arguments?.getParcelable<MedicationReminderListResponse.MedicationReminderData>(REMINDER_DATA) ?: return
        binding.tvMedicineName.text = reminderData.medicine?.name ?: ""
        binding.tvMedicineMg.text = reminderData.medicine?.concentration ?: ""
        val times = reminderData.reminderTimeList?.mapNotNull { it.reminderTime } ?: emptyList()
        val puffs = reminderData.noOfPuff ?: 0
        binding.tvPuffsAndTime.text =
            "$puffs ${if (puffs == 1) "Puff" else "Puffs"}, ${times.size} ${if (times.size == 1) "time" else "times"} a day"
        binding.tvMedicineDesc.text = if (reminderData.onlyAsNeeded == true) "Only as needed" else ""
        binding.linReminderContainer.removeAllViews()
        times.forEach { time ->
            val tv = TextView(requireContext())
            tv.text = try {
                sdfhhMMAA.format(sdfHHMM.parse(time)!!)
            } catch (e: Exception) {
                time
            }
            binding.linReminderContainer.addView(tv)
        }
        binding.ivBack.setOnClickListener { activity?.onBackPressed() }
        val edit = View.OnClickListener {
            val intent = Intent(context, CreateInhalerReminderActivity::class.java)
            intent.putExtra("REMINDER_DATA", reminderData)
            intent.putExtra("PATIENT_ID", viewModel.currentPatientId)
            intent.putExtra("PATIENT_NAME", viewModel.currentPatientName)
            activity?.startActivityForResult(intent, 1013)
        }
        binding.ivEdit.setOnClickListener(edit)
        binding.tvEdit.setOnClickListener(edit)
    }
}
