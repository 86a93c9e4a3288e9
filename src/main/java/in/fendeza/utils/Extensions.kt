/*
 * Holds stand-alone helpers that share no state. They include thin wrappers over Kotlin collection
 * functions, a positional comparison of two monitor maps, a blocking read of a LiveData value, an
 * EditText text-change hook, and a way to get a readable message from a server error body.
 */
package `in`.fendeza.utils

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import `in`.fendeza.api.model.Device
import okio.BufferedSource
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

fun <E> filterList(list: List<E>, predicate: (E) -> Boolean): List<E> = list.filterTo(ArrayList(), predicate)

fun <E> zip(first: Iterable<E>, second: Iterable<E>): List<Pair<E, E>> = first.zip(second)

fun <E, T> map(list: Iterable<E>, function: (E) -> T): List<T> {
    return list.map(function)
}

/**
 * Pairs the values by iteration order, not by key, and keeps the new side of each unequal pair.
 * For example, new {a:A1, b:B} and old {a:A0, b:B} give {A1}. Entries beyond the length of the
 * shorter map are ignored.
 */
fun differingMonitors(newData: LinkedHashMap<String, Device>, oldData: LinkedHashMap<String, Device>): Set<Device> {
    return newData.values.zip(oldData.values).filter { (left, right) -> left != right }.map { (left) -> left }.toSet()
}

/**
 * Must run off the main thread. The observer is attached through a post to the main looper, and
 * awaiting on that thread would block the post. Returns the first emitted value, or null if
 * nothing arrives within 2 seconds.
 */
fun <T> LiveData<T>.blockingObserve(): T? {
    var value: T? = null
    val latch = CountDownLatch(1)
    val observer = Observer<T> { t ->
        value = t
        latch.countDown()
    }
    val mainHandler = Handler(Looper.getMainLooper())
    mainHandler.post {
        observeForever(observer)
    }
    latch.await(2, TimeUnit.SECONDS)
    return value
}

fun EditText.addWatcher(call: (String) -> (Unit)) {
    var handler = Handler()
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Passes the EditText's full current text, not the changed span, after every edit.
            call(text.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    })
}

// No-op: the font scale is left as the system sets it.
fun adjustFontScale(activity: AppCompatActivity, configuration: Configuration) {
}

/**
 * Turns an error body into a message, for example {"message":"INVALID_TOKEN"} gives "INVALID
 * TOKEN".
 */
fun errorMessage(source: BufferedSource): String {
    return try {
        source.request(Long.MAX_VALUE) // Buffer the entire body
        val buffer = source.buffer
        // Reading from a clone leaves the source's own buffer unread for any other consumer.
        var bufferedCopy = buffer.clone()
        val responseBody = bufferedCopy.readString(Charset.forName("UTF-8"))
        val errorsBody: ErrorsBody = Gson().fromJson(responseBody, ErrorsBody::class.java)
        (errorsBody.message ?: errorsBody.error_message).replace("_", " ")
    } catch (e: Exception) {
        "Server error, Please try again!"
    }
}
