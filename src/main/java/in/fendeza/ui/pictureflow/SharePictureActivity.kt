/*
 * Activity that asks a camera app for a picture and shows the returned bitmap. The camera is
 * launched only on first creation. The bitmap is saved into the instance-state bundle and restored
 * on recreation, so the picture survives without a second capture. A failed or cancelled capture
 * shows a message and closes the activity.
 */
package `in`.fendeza.ui.pictureflow

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.fendeza.R
import `in`.fendeza.databinding.ActivitySharePictureBinding
import `in`.fendeza.utils.adjustFontScale

class SharePictureActivity : AppCompatActivity() {

    companion object {
        val EXTRA_BITMAP = "EXTRA_BITMAP"
    }

    lateinit var binding: ActivitySharePictureBinding
    /**
     * Request code that onActivityResult checks to recognise the camera result.
     */
    val REQUEST_IMAGE_CAPTURE = 1
    private var shownBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        adjustFontScale(this, resources.configuration)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_picture)
        // A restored instance reuses the saved bitmap instead of launching the camera again, for
        // example after a rotation.
        if (savedInstanceState == null) {
            dispatchTakePictureIntent()
        } else {
            shownBitmap = savedInstanceState.getParcelable(EXTRA_BITMAP)
            binding.ivCameraPic.setImageBitmap(shownBitmap)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is stored until a picture exists, so restoring before that gives a null bitmap
        // and an empty image view.
        shownBitmap?.let { outState.putParcelable(EXTRA_BITMAP, it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(
                    this,
                    "Picture taken successfully",
                    Toast.LENGTH_SHORT
                ).show()

                // The safe cast yields null when the "data" extra is missing or is not a Bitmap,
                // and the image view is then cleared.
                val imageBitmap = data?.extras?.get("data") as? Bitmap
                shownBitmap = imageBitmap
                binding.ivCameraPic.setImageBitmap(imageBitmap)

            }else {
                Toast.makeText(
                    this,
                    "Picture taken failed",
                    Toast.LENGTH_SHORT
                ).show()
                // Any result other than RESULT_OK, cancellation included, ends the activity.
                finish()
            }

        }
    }

    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(packageManager)?.also {
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }
}
