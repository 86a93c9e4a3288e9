package `in`.fendeza.ui.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.LastestAdherenceRequest
import `in`.fendeza.api.model.LastestAdherenceResponse
import `in`.fendeza.databinding.FragmentLastestAdherenceBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The adherence card of the health tab: the selected patient's overall preventer adherence over
 * the last 30 days, as the backend's lastest-adherence call returns it.
 */
class LastestAdherenceFragment : Fragment() {
    lateinit var binding: FragmentLastestAdherenceBinding

    companion object {
        private const val ID_TOKEN = "ID_TOKEN"
        private const val PATIENT_ID = "PATIENT_ID"

        @JvmStatic
        fun newInstance(idToken: String, patientId: String) = LastestAdherenceFragment().apply {
            arguments = Bundle().apply {
                putString(ID_TOKEN, idToken)
                putString(PATIENT_ID, patientId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lastest_adherence, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvRetryPatientRv.setOnClickListener { getAdherence() }
        getAdherence()
    }

    private fun showProgress() {
        binding.cvAdherenceLastest.visibility = View.GONE
        binding.clAdherenceLoading.visibility = View.VISIBLE
        binding.progressBarPatientRv.visibility = View.VISIBLE
        binding.tvPatientRvErrorLbl.visibility = View.GONE
        binding.tvRetryPatientRv.visibility = View.GONE
    }

    private fun showError() {
        binding.cvAdherenceLastest.visibility = View.GONE
        binding.clAdherenceLoading.visibility = View.VISIBLE
        binding.progressBarPatientRv.visibility = View.GONE
        binding.tvPatientRvErrorLbl.visibility = View.VISIBLE
        binding.tvPatientRvErrorLbl.text = "Error while fetching adherence, please try again"
        binding.tvRetryPatientRv.visibility = View.VISIBLE
    }

    private fun getAdherence() {
        val idToken = arguments?.getString(ID_TOKEN) ?: return
        val patientId = arguments?.getString(PATIENT_ID) ?: return
        showProgress()
        FendezaAuthApi.getInstance().service.getLastestAdherence(LastestAdherenceRequest(idToken, patientId))
            .enqueue(object : Callback<LastestAdherenceResponse> {
                override fun onFailure(call: Call<LastestAdherenceResponse>, t: Throwable) {
                    if (isAdded) showError()
                }

                override fun onResponse(call: Call<LastestAdherenceResponse>, response: Response<LastestAdherenceResponse>) {
                    if (!isAdded) return
                    val body = response.body()
                    if (response.isSuccessful && body?.status == 1) setData(body) else showError()
                }
            })
    }

    private fun setData(response: LastestAdherenceResponse) {
        binding.clAdherenceLoading.visibility = View.GONE
        binding.cvAdherenceLastest.visibility = View.VISIBLE
        val preventer = response.data.preventer
        val percentage = preventer.all.percentage
        val progress = binding.healthAdherencePreventer.incPreventer.incProgress
        progress.progressView.setPercentage(percentage)
        progress.tvPercent.text = percentage.toInt().toString()
        val medicines = preventer.medicines
        binding.healthAdherencePreventer.incPreventer.tvMedicineName.text =
            medicines.joinToString(", ") { it.name }
        binding.cardReliever.visibility = if (response.data.reliever is Map<*, *>) View.VISIBLE else View.GONE
    }
}
