/*
 * Lets the user pick or photograph a PFT report for the patient selected in an activity-scoped
 * PFTReportViewModel, uploads it as a multipart request and opens EditPFTReportActivity with the
 * server's parsed result. The upload button checks media read permission, then opens a chooser
 * that combines a file picker with camera apps. onActivityResult either uploads the picked file's
 * path directly or first downsamples and recompresses the camera photo on an IO dispatcher.
 * uploadPFTReport fetches an ID token, enqueues the Retrofit call and sends each failure,
 * including an OCR failure flag, to a dialog that can retry, edit manually or discard. Camera
 * photos are temporary app files that deleteCameraFile removes as each path ends, while picked
 * files are left in place.
 */
package `in`.fendeza.ui.pftreport

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import `in`.fendeza.R
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.model.UploadPFTReportResponse
import `in`.fendeza.databinding.FragmentUploadPftReportBinding
import `in`.fendeza.ui.common.CustomizableButton
import `in`.fendeza.ui.tracksymptom.AddUserFragment
import `in`.fendeza.ui.tracksymptom.PatientAdapter
import `in`.fendeza.ui.tracksymptom.TrackSymptomActivity
import `in`.fendeza.utils.FileUtils
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.SyncUtils
import `in`.fendeza.utils.createDialog
import `in`.fendeza.utils.isNetworkAvailable
import `in`.fendeza.utils.showCustomPermissionPopup

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class UploadPFTReportFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var binding: FragmentUploadPftReportBinding
    /**
     * Scoped to the host activity rather than this fragment, so the current patient name, id,
     * lookup maps and edit data survive fragment replacement and are shared with any fragment that
     * asks the same activity.
     */
    private lateinit var pftReportViewModel: PFTReportViewModel
    /**
     * Absolute path of the temporary JPEG the camera writes to. It is saved in onSaveInstanceState
     * because the fragment may be recreated while the camera app is in front, and onActivityResult
     * needs the path afterwards.
     */
    internal var currentPhotoPath: String? = null
    /**
     * Parses patient dates of birth in setPatientDetails; no locale is passed, so the device
     * default applies.
     */
    val sdf = SimpleDateFormat("dd-MM-yyyy")
    /**
     * The English locale keeps the test-date digits and separators stable whatever the device
     * language.
     */
    val sdfhhmm = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH)
    /**
     * Request codes that tell the chooser result apart from the permission result.
     */
    private val IMAGE_PDF_REQUEST = 1001
    internal val REQUEST_PERMISSION = 1002

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending photo path; a null value leaves the field at its initial null.
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPath", currentPhotoPath)
    }

    companion object {
        /**
         * Intent extra key under which showEditScreen passes the upload response to the edit
         * screen.
         */
        val PFT_RESPONSE = "PFT_RESPONSE"
        val REPORT_ID = "REPORT_ID"
        val REPORT_DATE = "REPORT_DATE"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_upload_pft_report,
            container,
            false
        )

        return binding.root
    }

    /**
     * All wiring sits inside activity?.let, so nothing is set up if the fragment is not attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // The host's close icon is shown only when the host is UploadPFTReportActivity.
            if (activity is UploadPFTReportActivity) {
                it.findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
            }
            FirebaseAnalyticsLogger.logScreenEvent(context, "UploadPFTReportScreen")
            pftReportViewModel =
                ViewModelProvider(requireActivity()).get(PFTReportViewModel::class.java)

            // Requires currentPatientId and patientIdMap to be set; when the id has no entry, the
            // lookup by current name must succeed.
            binding.ivEdit.setOnClickListener {
                pftReportViewModel.currentPatientName?.let {
                    pftReportViewModel.patientNameMap?.let { map ->
                        val data = pftReportViewModel.patientIdMap!![pftReportViewModel.currentPatientId!!]
                            ?: map[pftReportViewModel.currentPatientName!!]!!
                        pftReportViewModel.editPatientData = data
                        replaceFragment(AddUserFragment())
                    }
                }
            }

            binding.uploadButton.setOnClickListener {
                // From Android 13, reading images needs READ_MEDIA_IMAGES; earlier versions use
                // READ_EXTERNAL_STORAGE.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                FirebaseAnalyticsLogger.logActionEvent(context, "UploadPFTReportAction")
                // Runtime permissions exist only from Android 6, so older devices, or an already
                // granted permission, go straight to the chooser.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && ContextCompat.checkSelfPermission(
                        requireContext(), permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // An explanation popup comes first. The system request is made only when its
                    // callback reports true, and the answer arrives in onRequestPermissionsResult.
                    showCustomPermissionPopup(
                        requireActivity(),
                        getString(R.string.media_permission_title),
                        getString(R.string.camera_pft_permission_desc)
                    ) {
                        if (it) {
                            requestPermissions(
                                arrayOf(permission),
                                REQUEST_PERMISSION
                            )
                        }
                    }
                } else {
                    captureImage()
                }
            }

            initPatientRv()
        }
    }

    /**
     * Builds the chooser that offers the file picker as the main target and every camera activity
     * as an extra entry, each writing to a fresh temp file.
     */
    private fun captureImage() {
        val cameraIntents: MutableList<Intent> = ArrayList()
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val packageManager = activity?.packageManager
        val listCam = packageManager?.queryIntentActivities(captureIntent, 0)
        var photoFile: File? = null
        // Cleared first so a path left from an earlier capture is never resized if no new file can
        // be created.
        currentPhotoPath = null

        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
            Timber.e(ex)
        }
        if (photoFile != null) {
            // The authority must match the FileProvider declared for the app; a content URI lets
            // the camera app write the file without a raw file path.
            val photoURI: Uri = FileProvider.getUriForFile(requireContext(), "in.fendeza.fileProvider", photoFile
            )
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            // Attaches the output URI as clip data on old versions, so the URI grant flags below
            // also cover it there.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                captureIntent.clipData = ClipData.newRawUri("", photoURI)
            }
            // Lets the receiving camera app read and write the content URI for the duration of the
            // capture.
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        // Each camera app gets its own explicit copy of the capture intent, so it appears in the
        // chooser next to the file picker. Without a file to write to, only the picker is offered.
        listCam?.takeIf { photoFile != null }?.forEach {
            val packageName = it.activityInfo.packageName
            val intent = Intent(captureIntent)
            intent.component = ComponentName(packageName, it.activityInfo.name)
            intent.setPackage(packageName)
            cameraIntents.add(intent)
        }

        // The picker intent is the chooser's main choice and the camera intents are added through
        // EXTRA_INITIAL_INTENTS.
        val chooserIntent = Intent.createChooser(getFileChooserIntentForImageAndPdf(), "Select PFT Report")
        val array: Array<Parcelable> = cameraIntents.toTypedArray()
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, array)
        // The result comes back to onActivityResult under IMAGE_PDF_REQUEST.
        startActivityForResult(chooserIntent, IMAGE_PDF_REQUEST)
    }

    /**
     * Delegates only when hosted by UploadPFTReportActivity; under any other host it does nothing,
     * as does hideProgress.
     */
    fun showProgress() {
        (activity as? UploadPFTReportActivity)?.apply {
            showProgress()
        }
    }

    fun hideProgress() {
        (activity as? UploadPFTReportActivity)?.apply {
            hideProgress()
        }
    }

    /**
     * Cancelled chooser results and other request codes fall through without any action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == IMAGE_PDF_REQUEST && resultCode == Activity.RESULT_OK) {
            // A picked file arrives as data.data. A camera capture written to EXTRA_OUTPUT is
            // handled by the else branch, which is taken when data carries no URI.
            if (data?.data != null) {

                try {
                    val uri: Uri? = data?.data
                    if (context != null && uri != null) {
                        // When FileUtils.getPath yields null nothing is uploaded; an exception
                        // instead shows the generic upload error dialog.
                        FileUtils.getPath(requireContext(), uri)?.let {
                            uploadPFTReport(File(it))
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    showFileUploadError()
                }

            } else {
                if (currentPhotoPath != null) {
                    resizeImage()
                }
            }
        }
    }

    /**
     * Shrinks the camera photo in place before uploading it with isFromCamera set, so the later
     * paths delete it.
     */
    fun resizeImage() {
        val handler = CoroutineExceptionHandler { _, exception ->
            Timber.d("Coroutine Error: $exception")
        }
        currentPhotoPath?.apply {

            // Progress is shown at once so the user sees activity during decoding; uploadPFTReport
            // shows it again before the request.
            showProgress()
            val file = File(this)

            // Tied to the view's lifecycle, so the resize and upload are cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.async {

                // Decoding and file writing run on the IO dispatcher; the upload after this block
                // resumes on the lifecycle scope's main dispatcher.
                withContext(Dispatchers.IO) {
                    try {
                        // Target height 1400 px and JPEG quality 70 overwrite the original file.
                        // If any step throws, the catch leaves the file as the camera wrote it and
                        // that version is uploaded.
                        val imgBitmap = decodeImageFromFiles(currentPhotoPath!!, 1400)
                        val baos = ByteArrayOutputStream()
                        imgBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos)
                        FileOutputStream(file).use { fout ->
                            fout.write(baos.toByteArray())
                            fout.flush()
                        }
                    } catch (e: Exception) {

                    }
                }
                // Runs only after the IO block has finished writing, so the uploaded file is the
                // resized one whenever resizing succeeded.
                uploadPFTReport(file, true)
            }
        }
    }

    /**
     * Decodes at a power-of-two sample size that keeps the height at or above requiredHeight when
     * the source is that tall. Example with 1400: height 4000 gives 2000 ≥ 1400, so scale becomes
     * 2; then 1000 < 1400 stops it, and the bitmap is about 2000 px high. Height 2800 gives scale
     * 2 and 1400 px; height 1000 keeps scale 1. Width is not considered.
     */
    fun decodeImageFromFiles(path: String, requiredHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        // Bounds-only pass: fills outHeight without allocating pixel memory.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // Double the sample size while the scaled height stays at or above the required height
        var scale = 1
        while (options.outHeight / scale / 2 >= requiredHeight) {
            scale *= 2
        }
        val sampleOptions = BitmapFactory.Options()
        sampleOptions.inSampleSize = scale
        return BitmapFactory.decodeFile(path, sampleOptions)
    }

    /**
     * createTempFile adds random characters between the prefix and ".jpg", so two captures in the
     * same second still get distinct files. Setting currentPhotoPath is a side effect that
     * onActivityResult relies on.
     */
    private fun createImageFile(): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // This returns null when app-specific external storage is unavailable, and then the camera
        // is not offered.
        val storageDir: File? = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (storageDir == null) {
            return null
        }
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * With no network it shows the retry dialog, with the no-internet message, instead of starting
     * the request.
     */
    private fun uploadPFTReport(file: File, isFromCamera: Boolean = false) {

        if (!isNetworkAvailable(context)) {
            retryUploadPFTReportApi(file, isFromCamera, true)
            return
        }
        showProgress()
        // The token is fetched asynchronously. Each outcome below hides the progress shown here
        // before showing a result or error.
        SyncUtils.fetchUserIdToken(object : SyncUtils.OnIdTokenFetchListener {
            override fun success(idToken: String?) {
                // A missing token is handled like a server failure, with the generic error dialog.
                if (idToken == null) {
                    hideProgress()
                    showErrorDialog(file, isFromCamera, false)
                    return
                }
                idToken?.apply {

                    // The patient id is the current id, else the id from the entry found by
                    // current name.
                    val patientIdBody =
                        RequestBody.create(MediaType.parse("multipart/form-data"), (pftReportViewModel.currentPatientId ?: pftReportViewModel.patientNameMap?.get(
                                    pftReportViewModel.currentPatientName) ?.patientId) )

                    val idTokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), idToken)
                    // The test date is the upload time as dd-MM-yyyy HH:mm (24-hour clock).
                    val testDateBody = RequestBody.create(MediaType.parse("multipart/form-data"), sdfhhmm.format(Date()))
                    // The file part is always sent under the "image" field name, whether the file
                    // is a photo or a PDF.
                    val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)

                    // MultipartBody.Part is used to send also the actual file name
                    val body = MultipartBody.Part.createFormData("image", file.name, requestFile)

                    // finally, execute the request
                    val call = FendezaApi.getInstance().service.uploadPftReport(body, patientIdBody, testDateBody, idTokenBody)
                    // On Android, Retrofit delivers these callbacks on the main thread, so they
                    // can touch views and dialogs directly.
                    call.enqueue(object : Callback<UploadPFTReportResponse> {
                        override fun onFailure(
                            call: Call<UploadPFTReportResponse>,
                            t: Throwable
                        ) {
                            hideProgress()
                            showErrorDialog(file, isFromCamera, false)
                        }

                        override fun onResponse(
                            call: Call<UploadPFTReportResponse>,
                            response: Response<UploadPFTReportResponse>
                        ) {
                            hideProgress()
                            // Three outcomes: success without ocr_failed opens the editor, success
                            // with ocr_failed opens the OCR dialog carrying the response, and a
                            // non-2xx status or empty body shows the generic server error.
                            if (response.isSuccessful && response.body() != null) {
                                if (response.body()?.ocr_failed == true) {
                                    showErrorDialog(file, isFromCamera, true, response.body())
                                } else {
                                    deleteCameraFile(file, isFromCamera)
                                    showEditScreen(response.body())
                                }
                            } else {
                                showErrorDialog(file, isFromCamera, false)
                            }

                        }
                    })
                }

            }

            override fun failure(exception: java.lang.Exception?) {
                hideProgress()
                showErrorDialog(file, isFromCamera, false)
            }
        })
    }

    /**
     * Only camera captures are deleted, because they are this app's temporary files; the result of
     * delete is not checked.
     */
    internal fun deleteCameraFile(file: File, isFromCamera: Boolean) {
        if (isFromCamera) {
            try {
                file.delete()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Non-cancellable dialog with two modes. OCR failure offers wait, edit manually or try again;
     * a server error offers Ok or Cancel, and both only discard the camera file.
     */
    internal fun showErrorDialog(file: File, isFromCamera: Boolean, ocrFailed: Boolean, uploadPFTReportResponse: UploadPFTReportResponse? = null) {

        if (context == null) {
            return
        }
        val dialog = Dialog(requireContext(), R.style.WideDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent inset background lets the dialog layout draw its own shape and corners.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0)
        dialog.window!!.setBackgroundDrawable(inset)
        dialog.setContentView(R.layout.dialog_upload_error)
        dialog.setCancelable(false)
        val errorTxt = dialog.findViewById<TextView>(R.id.tv_error_text_lbl)
        val cancelBtn = dialog.findViewById<CustomizableButton>(R.id.cbtn_upload_again)
        val editManually = dialog.findViewById<CustomizableButton>(R.id.cbtn_edit_manually)
        val tryAgain = dialog.findViewById<CustomizableButton>(R.id.cbtn_try_again)
        if (ocrFailed) {
            errorTxt.text = "Unfortunately we were unable to extract readings from your report automatically.\n\nWe will manually update the values of your file and get back to you shortly or you can edit manually in app."
            editManually.text = "Edit Manually"
            cancelBtn.text = "Ok, I will  wait"
            tryAgain.visibility = View.VISIBLE
        } else {
            tryAgain.visibility = View.GONE
            errorTxt.text = "Server error while uploading file, please try again."
            editManually.text = "Cancel"
            cancelBtn.text = "Ok"
        }
        // Discards the current camera file and restarts the whole chooser, so the user may also
        // pick a different file.
        tryAgain.setOnClickListener {
            dialog.dismiss()
            deleteCameraFile(file, isFromCamera)
            captureImage()
        }

        // In both modes this only discards the camera file and closes the dialog.
        cancelBtn.setOnClickListener {
            deleteCameraFile(file, isFromCamera)
            dialog.dismiss()
        }
        // In OCR mode it opens the editor with the partial response, and showEditScreen finishes
        // the host; in server-error mode it only discards the file.
        editManually.setOnClickListener {
            if (ocrFailed) {
                deleteCameraFile(file, isFromCamera)
                showEditScreen(uploadPFTReportResponse)
            } else {
                deleteCameraFile(file, isFromCamera)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Does nothing for a null response. Otherwise it starts the editor with the patient list,
     * current name, id and response. It then broadcasts CLOSE_PLUS_ACTION to in-app receivers and
     * finishes the host, so Back does not return to the upload screen.
     */
    internal fun showEditScreen(pftReportResponse: UploadPFTReportResponse?) {
        if (pftReportResponse != null) {
            val intent = Intent(context, EditPFTReportActivity::class.java)
            intent.putParcelableArrayListExtra("PATIENT_LIST", pftReportViewModel.patientDataList.value)
            intent.putExtra("PATIENT_NAME", pftReportViewModel.currentPatientName)
            intent.putExtra("PATIENT_ID", pftReportViewModel.currentPatientId)
            intent.putExtra(PFT_RESPONSE, pftReportResponse)
            startActivity(intent)
            context?.let {
                val intent = Intent()
                intent.action = "CLOSE_PLUS_ACTION"
                LocalBroadcastManager.getInstance(requireContext().applicationContext).sendBroadcast(intent)
            }
            activity?.finish()
        }
    }

    /**
     * Only one permission is ever requested, so only the first result is checked; a denial leaves
     * the screen as it is.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_PERMISSION && grantResults.isNotEmpty()) {

            when (grantResults[0]) {
                PackageManager.PERMISSION_GRANTED -> {
                    captureImage()
                }

                else -> {
                }
            }

        }
    }

    /**
     * Builds a horizontal patient strip from names that are index-aligned with patientDataList,
     * then restores the highlighted patient and its details.
     */
    private fun initPatientRv() {

        val patientList: ArrayList<String> = ArrayList()
        pftReportViewModel.patientDataList.value?.let {
            for (patient in it) {
                patientList.add(patient.name)
            }
        }

        binding.rvPatients.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val adapter = PatientAdapter(patientList, pftReportViewModel.patientDataList.value, object : PatientAdapter.PatientClickListener {
                override fun onPatientClick(name: String, patientId: String) {
                    // Tapping the already selected patient changes nothing.
                    if (pftReportViewModel.currentPatientId != patientId) {
                        pftReportViewModel.apply {
                            currentPatientName = name
                            currentPatientId = patientId
                        }
                        setPatientDetails()
                    }
                }

                // Clears the current name and edit data but keeps currentPatientId, pops the top
                // back-stack entry and then pushes an empty AddUserFragment.
                override fun onNewPatientClick() {
                    pftReportViewModel.apply {
                        currentPatientName = null
                        editPatientData = null
                    }
                    activity?.let {
                        it.supportFragmentManager?.let {
                            it.popBackStack()
                        }
                    }
                    replaceFragment(AddUserFragment())
                }
            }
        )
        binding.rvPatients.adapter = adapter
        pftReportViewModel.apply {
            if (currentPatientName != null) {

                // When the data list exists, the position comes from the current id. For ids [a,
                // b, c] with current b, the position is 1. The name index is used only when the
                // list itself is null.
                val position = pftReportViewModel.patientDataList.value?.run {
                    map { it.patientId }.indexOf(pftReportViewModel.currentPatientId)
                } ?: patientList.indexOf(pftReportViewModel.currentPatientName!!)
                if (position != -1) {
                    adapter.selectPatient(position)
                    binding.rvPatients.scrollToPosition(position)
                    val patientData = patientIdMap?.get(currentPatientId!!) ?: patientNameMap?.get(currentPatientName!!)
                    setPatientDetails()
                } else {
                    // A current patient that cannot be found, or no current patient at all,
                    // highlights the first entry.
                    adapter.selectPatient(0)
                }
            } else {
                adapter.selectPatient(0)
            }
        }
    }

    /**
     * EXTRA_MIME_TYPES limits capable pickers to images and PDFs, and CATEGORY_OPENABLE asks only
     * for content that can be opened as a stream.
     */
    fun getFileChooserIntentForImageAndPdf(): Intent {
        val mimeTypes = arrayOf("image/*", "application/pdf")
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*|application/pdf")
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        return intent
    }

    /**
     * Looks the patient up by id, then by name, and returns silently if both miss. Weight is
     * truncated, so 72.6 shows "72KG". A null height leaves the height label unchanged.
     */
    private fun setPatientDetails() {
        if (pftReportViewModel.currentPatientName != null) {
            pftReportViewModel.patientNameMap?.let {
                val patientData =
                    pftReportViewModel.patientIdMap!![pftReportViewModel.currentPatientId!!] ?: it[pftReportViewModel.currentPatientName!!] ?: return
                // dateOfBirth must be in dd-MM-yyyy form for this parse.
                val date = sdf.parse(patientData.dateOfBirth)
                binding.tvAge.setText(TrackSymptomActivity.getAge(date!!, true))
                binding.tvWeight.setText(patientData.weight?.let { "${it.toInt()}KG" } ?: "")
                patientData.height?.let {
                    binding.tvHeight.setText(TrackSymptomActivity.centimeterToFeet(it))
                }
            }
        }
    }

    /**
     * Used for exceptions thrown while resolving a picked file's path.
     */
    private fun showFileUploadError() {
        if (context == null) {
            return
        }
        createDialog(requireContext(), "Error while uploading file, please try again", "Ok", null,
            false, { dialog, _ ->
                dialog?.dismiss()
            } )
    }

    /**
     * Retry calls uploadPFTReport again, which checks the network again, so the dialog returns for
     * as long as the device is offline. Cancel discards the camera file, and a detached fragment
     * discards it at once.
     */
    private fun retryUploadPFTReportApi(file: File, isFromCamera: Boolean = false, noInternet: Boolean = false) {
        if (context == null) {
            deleteCameraFile(file, isFromCamera)
            return
        }
        createDialog(requireContext(), if (noInternet) requireContext().getString(R.string.no_internet_msg) else "Server error, please try again", "Retry", "Cancel",
            false, { dialog, _ ->
                dialog?.dismiss()
                uploadPFTReport(file, isFromCamera)
            }, { dialog, _ ->
                dialog?.dismiss()
                deleteCameraFile(file, isFromCamera)
            } )
    }

    /**
     * Replaces the host's fragment_container and adds the change to the back stack, so Back
     * returns here. commitAllowingStateLoss avoids an exception after the state is saved, but the
     * change may be lost if the activity is restored.
     */
    private fun replaceFragment(fragment: Fragment) {
        activity?.let {
            val fragmentTransaction = it.supportFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            fragmentTransaction.replace(R.id.fragment_container, fragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
}
