/*
 * Robolectric tests of the PFT report screens against HealthRun, which signs a user in before each
 * test and is stopped after it. One test types values into EditPFTReportActivity, follows the
 * intent it starts to PFTAssessmentActivity, checks the scores and saved report, then saves the
 * card's picture through the Pictures provider and waits for the server's mail. Another uploads a
 * photo and a record through the APIs and opens the picture from the history row. The last takes
 * the upload screen through the camera path, writing the photo into the file the app prepared and
 * answering with an empty intent.
 */
package `in`.fendeza.ui.pftreport

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.fendeza.R
import `in`.fendeza.api.FendezaApi
import `in`.fendeza.api.model.PatientListReponse
import `in`.fendeza.api.model.UploadPFTReportResponse
import `in`.fendeza.ui.health.HealthRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.imageio.ImageIO

/** PFT values typed after an upload, saved, assessed against the patient's predicted values, then the assessment mailed. */
@RunWith(AndroidJUnit4::class)
class PftReportTest {

    private lateinit var run: HealthRun

    @Before
    fun setUp() {
        run = HealthRun()
        run.signIn()
    }

    @After
    fun tearDown() = run.stop()

    @Test
    fun valuesSavedAfterAnUploadAreAssessedAgainstThePredictedValuesAndTheAssessmentMailed() {
        // a man of 40 and 170 cm: predicted FEV1 3.87 L and FVC 4.69 L
        val born = Calendar.getInstance().apply { add(Calendar.YEAR, -40); add(Calendar.DAY_OF_YEAR, -10) }
        val patientId = run.addPatient("Ravi", SimpleDateFormat("dd-MM-yyyy").format(born.time), heightCm = 170, gender = 1)
        // The patient list comes from the server, so it holds the patient added just above.
        val patients = Gson().fromJson(run.call("tracksymptoms/app-auth/user-patients"), PatientListReponse::class.java).patients
        // what UploadPFTReportFragment hands on when the uploaded report could not be read
        val uploaded = UploadPFTReportResponse(ocr_failed = true, report_date = "2026-12-01T00:00:00Z")
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditPFTReportActivity::class.java)
            .putExtra("PATIENT_NAME", "Ravi").putExtra("PATIENT_ID", patientId)
            .putParcelableArrayListExtra("PATIENT_LIST", patients)
            .putExtra(UploadPFTReportFragment.PFT_RESPONSE, uploaded)
        val edit = Robolectric.buildActivity(EditPFTReportActivity::class.java, intent).setup().get()

        // All four fields are filled before the click that saves them.
        edit.findViewById<EditText>(R.id.et_fev1_pre_value).setText("2.8")
        edit.findViewById<EditText>(R.id.et_fev1_post_value).setText("3.1")
        edit.findViewById<EditText>(R.id.et_fvc_pre_value).setText("3.9")
        edit.findViewById<EditText>(R.id.et_fvc_post_value).setText("4.2")
        edit.findViewById<android.view.View>(R.id.cbtn_edit_manually).performClick()

        var next: Intent? = null
        // The wait captures the started intent into next, since nextStartedActivity consumes it
        // when read.
        run.waitFor("the assessment screen to open") { shadowOf(edit).nextStartedActivity?.also { next = it } != null }
        assertEquals(PFTAssessmentActivity::class.java.name, next!!.component!!.className)
        val reports = run.call("tracksymptoms/app-auth/patient/pft/list", JsonObject().apply { addProperty("patientId", patientId) })
            .getAsJsonArray("reports")
        // Exactly one report is saved, and the intent must carry its id as REPORT_ID; the default
        // -1 makes a missing extra fail.
        assertEquals(1, reports.size())
        assertEquals(reports[0].asJsonObject["report_id"].asInt, next!!.getIntExtra(UploadPFTReportFragment.REPORT_ID, -1))

        val assessment = Robolectric.buildActivity(PFTAssessmentActivity::class.java, next).setup().get()
        val airway = assessment.findViewById<TextView>(R.id.tv_airway_health_value)
        run.waitFor("the assessment") { airway.text.isNotEmpty() }
        // FEV1 3.1 of 3.87 predicted and FVC 4.2 of 4.69
        assertEquals("80", airway.text.toString())
        assertEquals("Normal", assessment.findViewById<TextView>(R.id.tv_airway_health_text).text.toString())
        assertEquals("89", assessment.findViewById<TextView>(R.id.tv_lung_capacity_value).text.toString())
        // both loaded, neither error line shows
        run.waitFor("the history") { (assessment.findViewById<RecyclerView>(R.id.rvPftReportList).adapter?.itemCount ?: 0) > 0 }
        // isShown is false when the view or any of its parents is hidden, so neither error line
        // shows once both loads have succeeded.
        assertFalse(assessment.findViewById<View>(R.id.tv_pft_assessment_error_lbl).isShown)
        assertFalse(assessment.findViewById<View>(R.id.tvPftHistoryErrorLbl).isShown)

        // the picture of the airway-health card is saved to the phone's pictures, then mailed
        Robolectric.setupContentProvider(Pictures::class.java, MediaStore.AUTHORITY)
        assessment.findViewById<View>(R.id.iv_download_data).performClick()
        // Fills the e-mail field of the dialog that opens and submits it.
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.tiet_email).setText("ravi@example.org")
            findViewById<View>(R.id.submit_button).performClick()
        }
        run.waitFor("the mail") { run.backend.mails().any { it.contains("ravi@example.org") } }
        val mail = run.backend.mails().single { it.contains("ravi@example.org") }
        // The mail must name the assessment and must not list a "(0 bytes)" attachment, so the
        // saved picture file must hold data; the mail text is the failure message.
        assertTrue(mail, mail.contains("PFT assessment of Ravi") && !mail.contains("(0 bytes)"))
    }

    /**
     * The phone's media store, which Robolectric lacks: each picture inserted is a file that its row
     * names and that the row's output stream writes.
     */
    class Pictures : ContentProvider() {
        /**
         * Row ids follow this list: the file at index i has row id i + 1.
         */
        private val files = mutableListOf<File>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The file takes the DISPLAY_NAME given on insert and lives in the app's files
            // directory; an insert without values throws.
            val file = File(context!!.filesDir, values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            files += file
            // The id is the list's size after adding, so the first picture gets row 1.
            val row = ContentUris.withAppendedId(uri, files.size.toLong())
            // Robolectric's content resolver shadow hands out a FileOutputStream on that file
            // whenever the app opens the row for writing.
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { FileOutputStream(file) }
            return row
        }

        /**
         * The reverse of insert: row 1 maps to files[0].
         */
        private fun file(uri: Uri) = files[ContentUris.parseId(uri).toInt() - 1]

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply {
                // Returns one row in which the DATA column holds the file's path and every other
                // requested column holds 0; a null projection throws.
                addRow(projection!!.map { if (it == MediaStore.MediaColumns.DATA) file(uri).path else 0 })
            }

        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * update and delete change nothing and report zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    /** The picture uploaded for a report opens from the report's row in the history. */
    @Test
    fun anUploadedReportsRowOpensItsPicture() {
        val patientId = run.addPatient("Asha")
        // a photo of the report, uploaded as UploadPFTReportFragment uploads it; its values typed, as none could be read
        val photo = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        fun part(text: String) = RequestBody.create(MediaType.parse("multipart/form-data"), text)
        // Sends the photo as the "image" part, with the patient id, the current time and the id
        // token as text parts; the reply is not checked.
        FendezaApi.getInstance().service.uploadPftReport(
            MultipartBody.Part.createFormData("image", "report.png", RequestBody.create(MediaType.parse("multipart/form-data"), photo)),
            part(patientId), part(SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())), part(run.idToken())).execute()
        // Saves values for the patient, as typed after an unreadable upload; the reply's report_id
        // opens the assessment below.
        val created = run.call("tracksymptoms/app-auth/patient/pft/create-record", JsonObject().apply {
            addProperty("patientId", patientId)
            addProperty("fvcPre", 3.9); addProperty("fvcPost", 4.2); addProperty("fev1Pre", 2.8); addProperty("fev1Post", 3.1)
        })
        val intent = Intent(ApplicationProvider.getApplicationContext(), PFTAssessmentActivity::class.java)
            .putExtra("PATIENT_ID", patientId).putExtra("PATIENT_NAME", "Asha")
            .putExtra(UploadPFTReportFragment.REPORT_ID, created["report_id"].asInt)
        val assessment = Robolectric.buildActivity(PFTAssessmentActivity::class.java, intent).setup().get()
        val history = assessment.findViewById<RecyclerView>(R.id.rvPftReportList)
        // Waits until the history holds exactly the one report.
        run.waitFor("the report's row") { (history.adapter?.itemCount ?: 0) == 1 }
        // Measuring and laying out forces the RecyclerView to create its rows, since no window
        // pass has run; without it getChildAt(0) would be null.
        history.measure(0, 0); history.layout(0, 0, 1080, 1920)

        history.getChildAt(0).findViewById<View>(R.id.iv_pft_report).performClick()
        // The started intent is handed straight to a new PFTReportImageActivity, since Robolectric
        // does not launch it.
        val picture = Robolectric.buildActivity(PFTReportImageActivity::class.java, shadowOf(assessment).nextStartedActivity).setup().get()
        val image = picture.findViewById<ImageView>(R.id.iv_pft_report)
        run.waitFor("the report's picture") { image.drawable != null }
        // A width of 40 shows the uploaded photo was loaded and decoded.
        assertEquals(40, (image.drawable as BitmapDrawable).bitmap.width)
    }

    /** A report photographed with a camera app that answers with an empty intent (the photo is in the file it was given) is uploaded. */
    @Test
    fun aPhotoFromACameraAnsweringWithAnEmptyIntentIsUploaded() {
        val patientId = run.addPatient("Meera")
        val patients = Gson().fromJson(run.call("tracksymptoms/app-auth/user-patients"), PatientListReponse::class.java).patients
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Grants read access to images up front, so the upload flow does not stop to ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        val intent = Intent(app, UploadPFTReportActivity::class.java)
            .putExtra("PATIENT_NAME", "Meera").putExtra("PATIENT_ID", patientId)
            .putParcelableArrayListExtra("PATIENT_LIST", patients)
        val upload = Robolectric.buildActivity(UploadPFTReportActivity::class.java, intent).setup().get()
        // as on a phone, the app's external files are on the external storage; FileProvider keeps the roots it
        // first read for the JVM's life, where each test here has its own
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        upload.findViewById<View>(R.id.upload_button).performClick()
        // The click starts a chooser for a result; the test keeps it so it can answer later.
        val chooser = shadowOf(upload).nextStartedActivityForResult

        // The app must have created exactly one file whose name starts with "JPEG_" in its
        // external pictures folder before the chooser opened; single() fails otherwise.
        val photo = upload.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single { it.name.startsWith("JPEG_") }
        // Writes a real JPEG into that file, as a camera app would.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        // Answers with RESULT_OK and an empty intent, so the app has to take the photo from the
        // file it prepared.
        shadowOf(upload).receiveResult(chooser.intent, Activity.RESULT_OK, Intent())
        // the backend kept the photo and, reading no values from it, the user is offered to type them
        run.waitFor("the upload's answer") {
            // The upload counts as done when the dialog's error text says readings could not be
            // extracted, which shows the server received the photo.
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_error_text_lbl)?.text?.contains("unable to extract readings") == true
        }
    }
}
