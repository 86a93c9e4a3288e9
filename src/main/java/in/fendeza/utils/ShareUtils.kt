package `in`.fendeza.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import `in`.fendeza.R

/**
 * Offers a picture (a content URI from getBitmapUri, served by the FileProvider
 * FILE_PROVIDER_AUTHORITY) with its text, and the HTML form of the text when there is one, to the
 * apps that take ACTION_SEND.
 */
fun shareImage(context: Context, uri: Uri, text: String, html: String? = null) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_TEXT, text)
        if (html != null) putExtra(Intent.EXTRA_HTML_TEXT, html)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startChooser(context, intent)
}

fun Context.shareImage(uri: Uri, text: String) = shareImage(this, uri, text)

/** Offers a text (a link and its words) to the apps that take ACTION_SEND. */
fun Context.sharePlainText(text: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startChooser(this, intent)
}

private fun startChooser(context: Context, intent: Intent) {
    val chooser = Intent.createChooser(intent, context.getString(R.string.home_share))
    if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}
