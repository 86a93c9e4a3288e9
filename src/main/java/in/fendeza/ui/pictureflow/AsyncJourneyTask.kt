/*
 * Loads the journey for one device id through the repository off the main thread, then passes the
 * result to the listener on the main thread once the task finishes. That result may be null.
 */
package `in`.fendeza.ui.pictureflow

import android.annotation.SuppressLint
import android.os.AsyncTask
import `in`.fendeza.data.FendezaRepository
import `in`.fendeza.data.database.entity.Journey

@SuppressLint("StaticFieldLeak")
class AsyncJourneyTask constructor(val repository: FendezaRepository, val deviceId: String?, val listener: SelectMonitorActivity.JourneyDataListener) : AsyncTask<Void, Void, Journey?>() {
    override fun doInBackground(vararg voids: Void?): Journey? {
        return repository.getJourney(deviceId)
    }
    override fun onPostExecute(journey: Journey?) {
        super.onPostExecute(journey)
        listener.onJourneyDataReceived(journey)
    }
}
