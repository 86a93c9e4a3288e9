/*
 * Writes a bitmap as a PNG into an images folder under the app cache and returns a FileProvider
 * content URI for it, so other apps can read it without a file path. Each call empties that folder
 * first, so only the newest image remains.
 */
package `in`.fendeza.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

const val FILE_PROVIDER_AUTHORITY = "in.fendeza.fileProvider"
const val IMAGE_CACHE_DIR_NAME = "images"
const val IMAGE_EXTENSION = ".png"

@Throws(IOException::class)
fun getBitmapUri(context: Context, bitmap: Bitmap): Uri {
    val fileName = "/${System.currentTimeMillis()}"
    var imagePath = File(context.cacheDir, IMAGE_CACHE_DIR_NAME)

    // An existing cache directory is cleared and recreated.
    if (!imagePath.mkdirs()) {
        deleteRecursive(imagePath)
        imagePath = File(context.cacheDir, IMAGE_CACHE_DIR_NAME)
        imagePath.mkdirs()
    }
    val fileOutputStream = FileOutputStream("$imagePath$fileName$IMAGE_EXTENSION")
    // PNG is lossless, so the quality value of 100 has no effect on the output.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
    fileOutputStream.flush()
    fileOutputStream.close()
    val imageFile = File(imagePath, "$fileName$IMAGE_EXTENSION")
    // FileProvider resolves the file only if this authority and the cache path are declared for
    // the provider.
    return FileProvider.getUriForFile(
            context, FILE_PROVIDER_AUTHORITY, imageFile)
}

/**
 * Children are deleted first because File.delete fails on a directory that is not empty.
 */
private fun deleteRecursive(directory: File) {
    when (directory.isDirectory) {
        true -> directory.listFiles()!!.forEach { deleteRecursive(it) }
        false -> Unit
    }
    directory.delete()
}
