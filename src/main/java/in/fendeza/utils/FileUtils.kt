package `in`.fendeza.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

const val PICKED_FILE_CACHE_DIR_NAME = "picked"

object FileUtils {

    /**
     * A readable file path for [uri]: a file Uri gives its own path; a content Uri (a picked image
     * or PDF) is copied into cache/picked under its display name, so the upload keeps the name and
     * extension. Null when the Uri cannot be read.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path
        }
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) {
            return null
        }
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
        } ?: uri.lastPathSegment?.substringAfterLast('/') ?: "${System.currentTimeMillis()}"
        val dir = File(context.cacheDir, PICKED_FILE_CACHE_DIR_NAME)
        dir.mkdirs()
        val file = File(dir, name.substringAfterLast('/'))
        val input = resolver.openInputStream(uri) ?: return null
        input.use { stream -> FileOutputStream(file).use { stream.copyTo(it) } }
        return file.absolutePath
    }
}
