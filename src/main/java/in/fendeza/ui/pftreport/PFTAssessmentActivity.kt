/*
 * Shows the PFT assessment for the patient named in the launch intent. It requests the assessment
 * and, unless opened from history, the report list. Both requests first fetch an ID token and then
 * hand it to listener or callback objects that receive this activity. The activity also opens FAQ
 * pages in a WebView dialog and offers edit and delete for reports. It can email a snapshot: the
 * email dialog leads to takeReportSShot, then saveMediaToStorage, then a multipart upload in
 * emailReport. All of these share the binding, patientId, the current snackbar and the last media
 * cursor.
 */
package `in`.fendeza.ui.pftreport

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import `in`.fendeza.R
import `in`.fendeza.api.FendezaAuthApi
import `in`.fendeza.api.model.PFTAssessmentResponse
import `in`.fendeza.databinding.ActivityPftAssessmentBinding
import `in`.fendeza.databinding.DialogTrackSymptomMailDataBinding
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.SnackBarHelper
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.Utils
import `in`.fendeza.utils.adjustFontScale
import `in`.fendeza.utils.createDialog
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.serverErrorDialog
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PFTAssessmentActivity : AppCompatActivity() {

    lateinit var binding: ActivityPftAssessmentBinding
    /**
     * Read from the PATIENT_ID extra in onCreate. The assessment, report list and email upload all
     * take their patient from this field or from the value passed down from it.
     */
    var patientId: String? = null
    /**
     * Nullable, but it is only ever compared with != true, so a missing value behaves like false.
     */
    private var isFromPftHistory: Boolean? = null
    private var reportDate: String? = null
    /**
     * Shows the report date once sdfUTC has parsed the incoming string.
     */
    private val sdfDDMMMYYYYSpace = SimpleDateFormat("dd MMM yyyy")
    /**
     * Holds the most recent cursor from convertImageUriToFile so that onDestroy can close it; each
     * new query replaces the reference.
     */
    var cursor: Cursor? = null
    /**
     * The quotes around Z make it a literal letter rather than a zone offset. Parsing therefore
     * uses this formatter's default time zone, and input must end in that letter.
     */
    val sdfUTC = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    /**
     * The snackbar currently on screen, if any, so each showSnackBar call can dismiss it before
     * showing the next one.
     */
    private var snackbar: Snackbar? = null
    private val HOST_FENDEZA: String = "pft-help.example"
    private val FILE_SCHEME: String = "file"
    /**
     * Uses the same pattern as sdfDDMMMYYYYSpace.
     */
    val sdfDD_MMM_YYYY = SimpleDateFormat("dd MMM yyyy")

    companion object {
        // Intent extra key. When it is true, the report history panel is hidden and its list is
        // never requested.
        const val IS_FROM_PFT_ASSESSMENT_HISTORY = "IS_FROM_PFT_ASSESSMENT_HISTORY"
    }

    /**
     * Reads the patient, report id and date extras, starts the fetches, then wires the click
     * listeners. Without a PATIENT_ID extra nothing is fetched, and the retry button does nothing
     * either.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pft_assessment)
        FirebaseAnalyticsLogger.logActionEvent(this, "PFTAssessmentScreen");
        patientId = intent.getStringExtra("PATIENT_ID")
        // getIntExtra returns -1 when REPORT_ID is absent. That sentinel is turned into null
        // below, so for example a launch without the extra requests with a null report id. The var
        // is captured by the retry listener, which reuses it.
        var reportId: Int? = intent.getIntExtra(UploadPFTReportFragment.REPORT_ID, -1)
        reportDate = intent.getStringExtra(UploadPFTReportFragment.REPORT_DATE)
        isFromPftHistory = intent.getBooleanExtra(IS_FROM_PFT_ASSESSMENT_HISTORY, false)
        patientId?.let {
            if (reportId == -1) {
                reportId = null
            }
            getAssessment(it, reportId)
            // Only a true extra skips the list; both false and the default (extra missing) fetch
            // it.
            if (isFromPftHistory != true) {
                getReports()
            } else {
                binding.flPftHistory.visibility = View.GONE
            }
        }
        binding.layoutPftAssessment.apply {
            ivBack.setOnClickListener {
                finish()
            }
            // Always opens the email dialog with a null report id.
            ivDownloadData.setOnClickListener {
                FirebaseAnalyticsLogger.logActionEvent(
                    this@PFTAssessmentActivity,
                    "DownloadPFTReportAction"
                );
                showEmailDialog(null)
            }
            // Each score has an info icon and a card, and both open the same FAQ page.
            ivAirwayHealthInfo.setOnClickListener {
                faqAirwayHealth()
            }
            cvAirwayHealth.setOnClickListener {
                faqAirwayHealth()
            }
            ivLungCapacityInfo.setOnClickListener {
                faqLungCapacity()
            }
            cvLungCapacity.setOnClickListener {
                faqLungCapacity()
            }
            ivConditionInfo.setOnClickListener {
                faqCondition()
            }
            cvCondition.setOnClickListener {
                faqCondition()
            }
            cvResponseToBronchod.setOnClickListener {
                faqResponseToMedication()
            }
            ivResponseToMedicationInfo.setOnClickListener {
                faqResponseToMedication()
            }
        }
        // Gives the report list a vertical LinearLayoutManager; nested scrolling stays on so the
        // list takes part in its parent's scrolling.
        initPftReportListRV()
        binding.layoutPftAssessment.apply {
            // Retry repeats getAssessment with the same patient and report id. getAssessment
            // clears the old error before checking the network again.
            tvRetryPftAssessment.setOnClickListener {
                patientId?.let {
                    if (reportId == -1) {
                        reportId = null
                    }
                    getAssessment(it, reportId)
                }
            }
        }

        // The extra must match sdfUTC's pattern, since parse throws ParseException otherwise. It
        // is then reformatted as two-digit day, short month name and four-digit year.
        reportDate?.let {
            val date = sdfDDMMMYYYYSpace.format(sdfUTC.parse(it))
            binding.layoutPftAssessment.tvPftReportDate.text = date
        }
    }

    /**
     * Each FAQ method logs its own analytics event and then opens a fixed help page in the FAQ
     * dialog.
     */
    private fun faqAirwayHealth() {
        FirebaseAnalyticsLogger.logActionEvent(
            this@PFTAssessmentActivity,
            "AirwayHealthScoreAction"
        );
        showFAQDialog("https://pft-help.example//resources/faq/faq_airway_health_score.html")
    }

    private fun faqLungCapacity() {
        FirebaseAnalyticsLogger.logActionEvent(
            this@PFTAssessmentActivity,
            "LungCapacityScoreAction"
        );
        showFAQDialog("https://pft-help.example//resources/faq/faq_lung_capacity_score.html")
    }

    private fun faqCondition() {
        FirebaseAnalyticsLogger.logActionEvent(this@PFTAssessmentActivity, "ConditionAction");
        showFAQDialog("https://pft-help.example/resources/faq/faq_condition.html")
    }

    private fun faqResponseToMedication() {
        FirebaseAnalyticsLogger.logActionEvent(
            this@PFTAssessmentActivity,
            "ResponseToMedicationAction"
        );
        showFAQDialog("https://pft-help.example//resources/faq/faq_response_to_medication.html")
    }

    private fun setUpWebView(webView: WebView, progressBar: ProgressBar) {
        webView.settings.domStorageEnabled = true
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even if it has expired, and only uses the
        // network when nothing is cached.
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // The progress bar is given to both clients, and the WebView client also receives this
        // activity and the WebView.
        webView.webViewClient = PFTWebViewClient(progressBar, this, webView)
        webView.settings.javaScriptEnabled = true
        webView.isHorizontalScrollBarEnabled = false
        webView.webChromeClient = PFTWebChromeClient(progressBar)
    }

    private fun initPftReportListRV() {
        binding.rvPftReportList.layoutManager = LinearLayoutManager(this)
        binding.rvPftReportList.isNestedScrollingEnabled = true
    }

    /**
     * Toggles the full-screen progress overlay, unlike the per-panel spinners below.
     */
    private fun showProgress() {
        binding.clProgessBar.visibility = View.VISIBLE
    }

    /**
     * Not private, so code outside this class can end the overlay.
     */
    fun hideProgress() {
        binding.clProgessBar.visibility = View.GONE
    }

    /**
     * Loading state for the assessment panel: content is gone, and the error container is visible
     * with its error group hidden and its spinner shown. The error state below differs only by
     * showing the group and hiding the spinner.
     */
    private fun showPFTAssessmnetProgress() {
        binding.layoutPftAssessment.clPftAssessment.visibility = View.GONE
        binding.layoutPftAssessment.clPftAssessmentError.visibility = View.VISIBLE
        binding.layoutPftAssessment.grpPftAssessmentError.visibility = View.GONE
        binding.layoutPftAssessment.progressBarPftAssessment.visibility = View.VISIBLE
    }

    fun hidePFTAssessmnetProgress() {
        binding.layoutPftAssessment.progressBarPftAssessment.visibility = View.GONE
    }

    /**
     * noInternet picks between the no_internet_msg string and the fixed server-error text.
     */
    fun showPFTAssessmnetError(noInternet: Boolean) {
        binding.layoutPftAssessment.clPftAssessment.visibility = View.GONE
        binding.layoutPftAssessment.clPftAssessmentError.visibility = View.VISIBLE
        binding.layoutPftAssessment.grpPftAssessmentError.visibility = View.VISIBLE
        binding.layoutPftAssessment.progressBarPftAssessment.visibility = View.GONE
        binding.layoutPftAssessment.tvPftAssessmentErrorLbl.text =
            if (noInternet) getString(R.string.no_internet_msg) else "Server error, please try again"
    }

    private fun hidePFTAssessmnetError() {
        binding.layoutPftAssessment.clPftAssessmentError.visibility = View.GONE
        binding.layoutPftAssessment.grpPftAssessmentError.visibility = View.GONE
    }

    /**
     * Clears any old error first so a retry starts clean. With no network it shows the offline
     * message and returns before the spinner appears. patientId is unwrapped with !!, so callers
     * must pass a non-null id, as onCreate and the retry do inside patientId?.let.
     */
    private fun getAssessment(patientId: String?, reportId: Int?) {
        hidePFTAssessmnetError()
        if (!isNetworkAvailable(this)) {
            showPFTAssessmnetError(true)
            return
        }
        showPFTAssessmnetProgress()
        // From history the report id picks that report; otherwise the latest assessment is sent.
        SyncUtils.fetchUserIdToken(GetAssessmentTokenListener(patientId!!, reportId, this))
    }

    /**
     * Fills the four score cards, the average-score labels and the suggestions list from one
     * response. Each section checks its own fields, so one section can be hidden while the others
     * show.
     */
    fun setHealthCardsData(pftAssessmentResponse: PFTAssessmentResponse) {
        //Airway Health
        val airwayHealthScore = pftAssessmentResponse.airway_health_score
        // The card is hidden unless value, grading and color are all present. That makes the !!
        // unwrapping in the else branch hold.
        if (airwayHealthScore?.value == null || airwayHealthScore.grading == null || airwayHealthScore.color == null) {
            binding.layoutPftAssessment.cvAirwayHealth.visibility = View.GONE
        } else {
            // toInt truncates, so for example a value of 72.9 shows as "72".
            binding.layoutPftAssessment.tvAirwayHealthValue.text =
                airwayHealthScore.value!!.toInt().toString()
            binding.layoutPftAssessment.tvAirwayHealthText.text = airwayHealthScore.grading!!
            // The value and the grading text share the server color. Color.parseColor throws
            // IllegalArgumentException for a string it does not recognise.
            binding.layoutPftAssessment.tvAirwayHealthValue.setTextColor(
                Color.parseColor(
                    airwayHealthScore.color
                )
            )
            binding.layoutPftAssessment.tvAirwayHealthText.setTextColor(
                Color.parseColor(
                    airwayHealthScore.color
                )
            )
            // The tag order is reversed against the drawable names: tag 1 shows airway_3 and tag 3
            // shows airway_1. A missing image or any other tag leaves whatever drawable the view
            // already holds.
            when (airwayHealthScore.image?.tag) {
                1 -> {
                    binding.layoutPftAssessment.ivAirwayHealth.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.airway_3
                        )
                    )
                }
                2 -> {
                    binding.layoutPftAssessment.ivAirwayHealth.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.airway_2
                        )
                    )
                }
                3 -> {
                    binding.layoutPftAssessment.ivAirwayHealth.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.airway_1
                        )
                    )
                }
            }
        }

        //LungCapacity
        val lungCapacityScore = pftAssessmentResponse.lung_capacity_score
        // Same rule as the airway card: value, grading and color must all be present.
        if (lungCapacityScore?.value == null || lungCapacityScore.grading == null || lungCapacityScore.color == null) {
            binding.layoutPftAssessment.cvLungCapacity.visibility = View.GONE
        } else {
            binding.layoutPftAssessment.tvLungCapacityValue.text =
                lungCapacityScore.value!!.toInt().toString()
            binding.layoutPftAssessment.tvLungCapacityText.text = lungCapacityScore.grading!!
            binding.layoutPftAssessment.tvLungCapacityValue.setTextColor(
                Color.parseColor(
                    lungCapacityScore.color
                )
            )
            binding.layoutPftAssessment.tvLungCapacityText.setTextColor(
                Color.parseColor(
                    lungCapacityScore.color
                )
            )
            // Here the tags map straight across: tag 1 shows ic_lung_1, and so on. Other tags
            // leave the image as it was.
            when (lungCapacityScore.image?.tag) {
                1 -> {
                    binding.layoutPftAssessment.ivLungCapacity.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.ic_lung_1
                        )
                    )
                }
                2 -> {
                    binding.layoutPftAssessment.ivLungCapacity.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.ic_lung_2
                        )
                    )
                }
                3 -> {
                    binding.layoutPftAssessment.ivLungCapacity.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.ic_lung_3
                        )
                    )
                }
            }
        }
        //Condition
        val condition = pftAssessmentResponse.condition
        // Hidden only when both pattern and description are null; a null condition makes both safe
        // calls null. If either one is present, condition cannot be null, which is why the !!
        // below holds.
        if (condition?.pattern == null && condition?.description == null) {
            binding.layoutPftAssessment.cvCondition.visibility = View.GONE
        } else {
            // Pattern and description each show or hide on their own, so a condition with only a
            // description still shows its card.
            if (condition!!.pattern != null) {
                binding.layoutPftAssessment.tvConditionText.visibility = View.VISIBLE
                binding.layoutPftAssessment.tvConditionText.text = condition.pattern
            } else {
                binding.layoutPftAssessment.tvConditionText.visibility = View.GONE
            }
            if (condition.description != null) {
                binding.layoutPftAssessment.tvConditionTextExpl.visibility = View.VISIBLE
                binding.layoutPftAssessment.tvConditionTextExpl.text = condition.description
            } else {
                binding.layoutPftAssessment.tvConditionTextExpl.visibility = View.GONE
            }
            // Reuses the airway drawables with the same reversed tag order as the airway card.
            when (condition.image?.tag) {
                1 -> {
                    binding.layoutPftAssessment.ivCondition.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.airway_3
                        )
                    )
                }
                2 -> {
                    binding.layoutPftAssessment.ivCondition.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.airway_2
                        )
                    )
                }
                3 -> {
                    binding.layoutPftAssessment.ivCondition.setImageDrawable(
                        ContextCompat.getDrawable(
                            this, R.drawable.airway_1
                        )
                    )
                }
            }
        }
        //Response to bronchodilator
        val respondToBronchodilator = pftAssessmentResponse.respond_to_bronchodilators_new
        // Needs only value and color; a null text simply leaves the explanation empty.
        if (respondToBronchodilator?.value == null || respondToBronchodilator.color == null) {
            binding.layoutPftAssessment.cvResponseToBronchod.visibility = View.GONE
        } else {
            // Uses the value's own toString plus "%", so unlike the scores above nothing is cut to
            // an integer. A value of 12.5 would show as "12.5%".
            binding.layoutPftAssessment.tvResponseToBronchodValue.text =
                respondToBronchodilator.value?.toString() + "%"
            binding.layoutPftAssessment.tvResponseToBronchodTextExpl.text =
                respondToBronchodilator.text
            binding.layoutPftAssessment.tvResponseToBronchodValue.setTextColor(
                Color.parseColor(
                    respondToBronchodilator.color
                )
            )
            binding.layoutPftAssessment.tvResponseToBronchodText.setTextColor(
                Color.parseColor(
                    respondToBronchodilator.color
                )
            )
        }

        //Average scores
        //Airway Health Score
        pftAssessmentResponse.average_scores?.let {
            // Each average is applied only when value, grading and color are all present.
            // Otherwise its labels keep their layout text and nothing is hidden.
            val airwayHealthScoreChart = it.airway_health_score
            airwayHealthScoreChart?.let { m_airwayHealthScoreChart ->
                if (m_airwayHealthScoreChart.value != null && m_airwayHealthScoreChart.grading != null && m_airwayHealthScoreChart.color != null) {
                    // Truncated and suffixed with "%", so for example 64.8 becomes "64%".
                    binding.layoutPftAssessment.tvAirwayHealthChartValue.text =
                        m_airwayHealthScoreChart.value!!.toInt()
                            .toString() + "%"
                    binding.layoutPftAssessment.tvAirwayHealthChartText.text =
                        m_airwayHealthScoreChart.grading!!
                    binding.layoutPftAssessment.tvAirwayHealthChartValue.setTextColor(
                        Color.parseColor(
                            m_airwayHealthScoreChart.color
                        )
                    )
                    binding.layoutPftAssessment.tvAirwayHealthChartText.setTextColor(
                        Color.parseColor(
                            m_airwayHealthScoreChart.color
                        )
                    )
                }
            }

            //Lung Capacity Score
            val lungCapacityScoreChart = it.lung_capacity_score
            // Same all-three-fields rule as the airway average.
            lungCapacityScoreChart?.let { m_lungCapacityScoreChart ->
                if (m_lungCapacityScoreChart.value != null && m_lungCapacityScoreChart.grading != null && m_lungCapacityScoreChart.color != null) {
                    binding.layoutPftAssessment.tvLungCapacityChartValue.text =
                        m_lungCapacityScoreChart.value!!.toInt()
                            .toString() + "%"
                    binding.layoutPftAssessment.tvLungCapacityChartText.text =
                        m_lungCapacityScoreChart.grading!!
                    binding.layoutPftAssessment.tvLungCapacityChartValue.setTextColor(
                        Color.parseColor(
                            m_lungCapacityScoreChart.color
                        )
                    )
                    binding.layoutPftAssessment.tvLungCapacityChartText.setTextColor(
                        Color.parseColor(
                            m_lungCapacityScoreChart.color
                        )
                    )
                }
            }

            //Response to Medication
            val responseToMedication = it.response_to_medication
            // Same all-three-fields rule as the airway average.
            responseToMedication?.let { m_responseToMedication ->
                if (m_responseToMedication.value != null && m_responseToMedication.grading != null && m_responseToMedication.color != null) {
                    binding.layoutPftAssessment.tvResponseToMediChartValue.text =
                        m_responseToMedication.value!!.toInt()
                            .toString() + "%"
                    binding.layoutPftAssessment.tvResponseToMediChartText.text =
                        m_responseToMedication.grading!!
                    binding.layoutPftAssessment.tvResponseToMediChartValue.setTextColor(
                        Color.parseColor(
                            m_responseToMedication.color
                        )
                    )
                    binding.layoutPftAssessment.tvResponseToMediChartText.setTextColor(
                        Color.parseColor(
                            m_responseToMedication.color
                        )
                    )
                }
            }
        }
        //Suggestions
        binding.layoutPftAssessment.linSuggestionsContainerDay.removeAllViews()
        val suggestions = pftAssessmentResponse.suggestions
        // A null or empty list hides the section; otherwise one row per string is added in list
        // order. The container was emptied just above, so calling this twice does not duplicate
        // rows.
        if (suggestions == null || suggestions.isEmpty()) {
            binding.layoutPftAssessment.clSuggestions.visibility = View.GONE
        } else {
            binding.layoutPftAssessment.clSuggestions.visibility = View.VISIBLE
            for (suggestion in suggestions) {
                binding.layoutPftAssessment.linSuggestionsContainerDay.addView(
                    getSuggestionTextView(
                        suggestion
                    )
                )
            }
        }
    }

    /**
     * Inflated without a parent, so the container's own layout params apply when the row is added.
     */
    private fun getSuggestionTextView(suggestion: String): View {
        val view = layoutInflater.inflate(R.layout.item_suggestion, null)
        view.findViewById<TextView>(R.id.tv_suggestion).text = suggestion
        return view
    }

    /**
     * Builds the three trend charts. Each non-empty list is mapped one-to-one into PFTChart
     * readings and drawn against its matching breakpoints. A null or empty list hides that chart's
     * container.
     */
    fun setChartData(pftAssessmentResponse: PFTAssessmentResponse) {
        //Airway Health Score
        val airwayHealthList = pftAssessmentResponse.airway_health_score_list
        if (airwayHealthList == null || airwayHealthList.isEmpty()) {
            binding.layoutPftAssessment.clAirwayHealthChart.visibility = View.GONE
        } else {
            val readings: MutableList<PFTChart.Reading> = ArrayList()
            for (data in airwayHealthList) {
                // One reading per list entry, in the same order.
                readings.add(PFTChart.getChartReading(data))
            }
            binding.layoutPftAssessment.pftChartAirwayHealth.setReadings(
                readings,
                pftAssessmentResponse.airway_health_score_breakpoints
            )
            // Gives the chart's size listener the raw list and this activity.
            binding.layoutPftAssessment.pftChartAirwayHealth.setChartSizeFixedListner(
                AirwayChartSizeListener(
                    airwayHealthList,
                    this
                )
            )
        }
        //Lung Capacity
        val lungCapacityList = pftAssessmentResponse.lung_capacity_score_list
        // Same rule as the airway chart, with the lung capacity list and breakpoints.
        if (lungCapacityList == null || lungCapacityList.isEmpty()) {
            binding.layoutPftAssessment.clLungCapacityChart.visibility = View.GONE
        } else {
            val readings: MutableList<PFTChart.Reading> = ArrayList()
            for (data in lungCapacityList) {
                readings.add(PFTChart.getChartReading(data))
            }
            binding.layoutPftAssessment.pftChartLungCapacity.setReadings(
                readings, pftAssessmentResponse.lung_capacity_score_breakpoints
            )
            binding.layoutPftAssessment.pftChartLungCapacity.setChartSizeFixedListner(
                LungCapacityChartSizeListener(
                    lungCapacityList,
                    this
                )
            )
        }

        //Response to medication
        val responseToMedicationList = pftAssessmentResponse.response_to_medication
        // Same rule, with the response-to-medication list and breakpoints.
        if (responseToMedicationList == null || responseToMedicationList.isEmpty()) {
            binding.layoutPftAssessment.clResponseToMediChart.visibility = View.GONE
        } else {
            val readings: MutableList<PFTChart.Reading> = ArrayList()
            for (data in responseToMedicationList) {
                readings.add(PFTChart.getChartReading(data))
            }
            binding.layoutPftAssessment.pftChartResponseToMedi.setReadings(
                readings, pftAssessmentResponse.response_to_medication_breakpoints
            )
            binding.layoutPftAssessment.pftChartResponseToMedi.setChartSizeFixedListner(
                ResponseChartSizeListener(responseToMedicationList, this)
            )
        }

    }

    /**
     * Asks for an address and starts the snapshot email. The dialog closes only after a valid
     * address; an invalid one shows an error and keeps it open.
     */
    fun showEmailDialog(reportId: Int?) {
        val dialog = Dialog(this)
        val binding = DataBindingUtil.inflate<DialogTrackSymptomMailDataBinding>(
            layoutInflater,
            R.layout.dialog_track_symptom_mail_data, null, false
        )
        // requestFeature has to be called before setContentView below, or the platform throws.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent background inset by 8 pixels leaves a small margin around the dialog
        // content.
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 8))
        dialog.setContentView(binding.root)
        binding.dialogSubtitle.text = "We will email PFT report to the email address below"
        binding.submitButton.setOnClickListener {
            val email = binding.tietEmail.text
            // On success the snapshot is started before the dialog is dismissed. Any failure after
            // that is reported through a snackbar, not in the dialog.
            if (Utils.isValidEmail(email)) {
                takeReportSShot(email.toString())
                dialog.dismiss()
            } else {
                binding.tilEmail.error = getString(R.string.wrong_email)
            }
        }
        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun getReportOnMail(email: String?, reportId: Int?) {
        if (!isNetworkAvailable(this)) {
            serverErrorDialog(this, true)
            return
        }
        if (patientId == null || patientId!!.isEmpty()) {
            return
        }
        showProgress()
        // A non-null reportId mails that report; null mails the latest one.
        SyncUtils.fetchUserIdToken(ReportOnMailTokenListener(email, this, reportId))

    }

    /**
     * Same visibility pattern as the assessment panel: loading shows the error container with its
     * group hidden and the spinner on.
     */
    private fun showPFTHistoryProgress() {
        binding.clPftHistory.visibility = View.GONE
        binding.clPftHistoryError.visibility = View.VISIBLE
        binding.grpPftHistoryError.visibility = View.GONE
        binding.progressBarPftHistory.visibility = View.VISIBLE
    }

    /**
     * Not private, so code outside this class can end the history spinner.
     */
    fun hidePFTHistoryProgress() {
        binding.progressBarPftHistory.visibility = View.GONE
    }

    /**
     * Defaults to the server-error text, which is what the token failure path below uses.
     */
    fun showPFTHistoryError(noInternet: Boolean = false) {
        binding.clPftHistory.visibility = View.GONE
        binding.clPftHistoryError.visibility = View.VISIBLE
        binding.grpPftHistoryError.visibility = View.VISIBLE
        binding.progressBarPftHistory.visibility = View.GONE
        binding.tvPftHistoryErrorLbl.text =
            if (noInternet) getString(R.string.no_internet_msg) else "Server error, please try again"
    }

    private fun hidePFTHistoryError() {
        binding.clPftHistoryError.visibility = View.GONE
        binding.grpPftHistoryError.visibility = View.GONE
    }

    /**
     * Loads the report history. Offline shows the no-internet message without a spinner. Otherwise
     * it shows the spinner and fetches a token, then queues the report list request with
     * PFTReportListCallback.
     */
    private fun getReports() {
        hidePFTHistoryError()
        if (!isNetworkAvailable(this)) {
            showPFTHistoryError(true)
            return
        }
        showPFTHistoryProgress()
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                // A null token or a null patientId leads to no request.
                idToken?.let {
                    if (patientId == null) {
                        return
                    }
                    val call =
                        FendezaAuthApi.getInstance().service.getPFTReportList(it, patientId!!)
                    call.enqueue(PFTReportListCallback(this@PFTAssessmentActivity))
                }
            }

            // A token failure ends the spinner and shows the server-error message.
            override fun failure(exception: Exception) {
                hidePFTHistoryProgress()
                showPFTHistoryError()
            }

        })
    }

    // For edit and delete
    fun showEditScreen(reportId: Int) {
        // Patient data comes from this activity's own launch intent and is passed on unchanged to
        // the edit screen along with the chosen report id.
        val patientName = intent.getStringExtra("PATIENT_NAME")
        val patientId = intent.getStringExtra("PATIENT_ID")
        val patientList: ArrayList<Parcelable>? =
            intent.getParcelableArrayListExtra("PATIENT_LIST")
        // Needs a patient name and a non-empty patient list; otherwise the tap does nothing.
        if (patientName != null && patientList != null && patientList.isNotEmpty()) {
            val intent = Intent(this, EditPFTReportActivity::class.java)
            intent.apply {
                putParcelableArrayListExtra("PATIENT_LIST", patientList)
                putExtra("PATIENT_NAME", patientName)
                putExtra("PATIENT_ID", patientId)
                putExtra(UploadPFTReportFragment.REPORT_ID, reportId)
                startActivity(this)
            }
        }
    }

    /**
     * The first listener dismisses the dialog and then starts the delete; the second only
     * dismisses.
     */
    fun showConfirmDelete(reportId: Int) {
        createDialog(
            this, "Are you sure you wish to delete this PFT Report?",
            "Delete", "Cancel", false,
            { dialog, _ ->
                dialog.dismiss()
                deleteReport(reportId)
            },
            { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Offline shows the server error dialog and stops. Otherwise DeleteReportTokenListener gets
     * the report id and this activity once a token is requested. No progress is shown here.
     */
    private fun deleteReport(reportId: Int) {
        if (!isNetworkAvailable(this)) {
            serverErrorDialog(this, true)
            return
        }
        SyncUtils.fetchUserIdToken(DeleteReportTokenListener(reportId, this))
    }

    /**
     * Opens a help page in a wide dialog with a WebView.
     */
    private fun showFAQDialog(url: String) {
        val dialog = Dialog(this, R.style.WideDialog)
        val view = layoutInflater.inflate(R.layout.dialog_pft_faq, null, false)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.white_round
                ), 0
            )
        )
        dialog.setContentView(view)
        // Not cancelable, so back presses and outside touches do not close it; only the close icon
        // does.
        dialog.setCancelable(false)
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        val webView = view.findViewById<WebView>(R.id.webview_pft)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        // The WebView is configured before loadUrl so the clients and cache mode apply to the
        // first load.
        setUpWebView(webView, progressBar)
        webView.loadUrl(url)
        dialog.show()
    }

    private fun getScreenHeight(): Int {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * Draws the view into a new bitmap of its current width and height. Both must be above zero,
     * or createBitmap throws IllegalArgumentException.
     */
    fun loadBitmapFromView(v: View): Bitmap? {
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        // Lays the view out at its layout-param sizes before drawing it onto the canvas.
        v.layout(0, 0, v.layoutParams.width, v.layoutParams.height)
        v.draw(c)
        return b
    }

    /**
     * Only clAirwayHealth is captured, not the whole screen. The view must already be laid out: a
     * zero width or height makes createBitmap throw, which the catch below logs and reports with a
     * snackbar, and no email is sent.
     */
    private fun takeReportSShot(email: String) {
        val now = DateFormat.format("yyyy-MM-dd_hh:mm:ss", Date())
        try {
            val path = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpg"
            // create bitmap screen capture
            val airwayHealthView = binding.layoutPftAssessment.clAirwayHealth
            // Uses the card's current laid-out size, so the capture is exactly one card.
            val bitmap = Bitmap.createBitmap(airwayHealthView.width, airwayHealthView.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            // The canvas is filled before the card is drawn, so any transparent areas come out in
            // that color. JPEG has no alpha channel.
            c.drawColor(Color.parseColor("#0091ff"))
            airwayHealthView.draw(c)
            // A null result, which happens when MediaStore refuses the insert, ends the flow
            // without a message or an email.
            val file = saveMediaToStorage(bitmap)
            if (file != null) {
                emailReport(file, email)
            }

        } catch (e: Throwable) {
            // Bitmap creation or file handling may fail
            e.printStackTrace()
            showSnackBar(R.string.unknown_error)
        }
    }

    /**
     * Uploads the saved image with the patient id, address and a fresh ID token as multipart form
     * parts. patientId must be set, since it is unwrapped with !!.
     */
    fun emailReport(file: File, emailId: String) {
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                if (idToken != null) {
                    // Each text field is sent as its own multipart part, and the token travels in
                    // the body, not a header.
                    val requestPatientId = RequestBody.create(
                        MediaType.parse("multipart/form-data"), patientId!!
                    )
                    val requestToken = RequestBody.create(
                        MediaType.parse("multipart/form-data"), idToken
                    )
                    val requestEmail = RequestBody.create(
                        MediaType.parse("multipart/form-data"), emailId
                    )
                    val requestFile = RequestBody.create(
                        MediaType.parse("multipart/form-data"), file
                    )
                    // Both the form field name and the file name are "file".
                    val body = MultipartBody.Part.createFormData("file", "file", requestFile)
                    // The indefinite "sending" snackbar stays until it is replaced or its OK
                    // action is tapped, so the callback can swap in its own result message.
                    showSnackBar(R.string.sending_mail, Snackbar.LENGTH_INDEFINITE)
                    val call = FendezaAuthApi.getInstance().service.emailPftReport(
                        body,
                        requestPatientId, requestEmail, requestToken
                    )
                    // EmailReportCallback receives the file along with the activity.
                    call.enqueue(EmailReportCallback(this@PFTAssessmentActivity, file))
                }
            }

            // A token failure shows the generic error instead of sending.
            override fun failure(exception: Exception) {
                showSnackBar(R.string.unknown_error)
            }
        })
    }

    /**
     * Dismisses any snackbar still showing, so only one is visible at a time, then shows a long
     * one.
     */
    fun showSnackBar(@StringRes stringRes: Int) {
        snackbar?.let {
            if (it.isShown) {
                it.dismiss()
            }
        }
        // Uses the root view so the snackbar finds the window's content frame to attach to.
        snackbar = Snackbar.make(binding.root.rootView, stringRes, Snackbar.LENGTH_LONG)
        SnackBarHelper.configSnackBar(this, snackbar!!)
        snackbar?.show()
    }

    /**
     * Like the public overload, but with a chosen duration.
     */
    private fun showSnackBar(@StringRes stringRes: Int, duration: Int) {
        snackbar?.let {
            if (it.isShown) {
                it.dismiss()
            }
        }
        snackbar = Snackbar.make(binding.root.rootView, stringRes, duration)
        SnackBarHelper.configSnackBar(this, snackbar!!)
        // Only indefinite snackbars get an OK action, since they would never close on their own.
        if (duration == Snackbar.LENGTH_INDEFINITE) {
            snackbar!!.setActionTextColor(
                ContextCompat.getColor(this, R.color.color_white)
            )
            snackbar!!.setAction(R.string.ok) {
                snackbar!!.dismiss()
            }
        }
        snackbar!!.show()
    }

    // Saves through MediaStore on Android Q and above, to the public Pictures directory otherwise
    private fun saveMediaToStorage(bitmap: Bitmap): File? {
        var file: File? = null
        val filename = "${System.currentTimeMillis()}.jpg"
        var fos: OutputStream? = null
        // On Android Q and later the image goes through MediaStore under Pictures. Older versions
        // write straight to the public Pictures directory. The file name is the millisecond clock
        // value plus ".jpg".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            this.contentResolver?.also { resolver ->

                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }

                // A null uri from insert leaves both file and stream null. Nothing is written, and
                // the method returns null.
                val imageUri: Uri? =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // The file path is resolved before any bytes are written, and the stream writes
                // through the content uri, not the file.
                if (imageUri != null) {
                    file = convertImageUriToFile(imageUri, this)
                    fos = resolver.openOutputStream(imageUri)
                }
            }
        } else {
            // Before Q the file is created directly in the public Pictures directory and opened
            // with a FileOutputStream.
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                )
            file = File(imagesDir, filename)
            fos = FileOutputStream(file)
        }

        // use closes the stream even if compress throws; quality 100 is the highest JPEG quality.
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }

        // The returned file is what emailReport uploads.
        return file
    }


    /**
     * Maps a MediaStore image uri to a File by reading its DATA path column. It returns null when
     * the query has no first row.
     */
    fun convertImageUriToFile(imageUri: Uri?, activity: Activity): File? {
        var cursor: Cursor? = null
        val proj = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media._ID,
            MediaStore.Images.ImageColumns.ORIENTATION
        )
        // managedQuery ties the cursor to the activity's lifecycle.
        cursor = activity.managedQuery(imageUri, proj, null, null, null)
        // Kept in the field so onDestroy can close it; an earlier cursor reference is replaced.
        this.cursor = cursor
        // getColumnIndexOrThrow throws IllegalArgumentException if the provider does not return
        // the column.
        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        val orientation_ColumnIndex: Int =
            cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION)
        // Only the first row is read; the path string from DATA becomes the File.
        return if (cursor.moveToFirst()) {
            val orientation = cursor.getString(orientation_ColumnIndex)

            File(cursor.getString(column_index))
        } else null
    }

    /**
     * Closes the last stored cursor before the activity is torn down.
     */
    override fun onDestroy() {
        cursor?.close()
        super.onDestroy()
    }
}
