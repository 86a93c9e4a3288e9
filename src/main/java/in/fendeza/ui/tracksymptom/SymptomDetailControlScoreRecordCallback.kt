/*
 * Handles the reply to a control-score request for one date range. On a 200 reply it marks the
 * shown month as fetched, stores any weekly data under that month's first day, merges per-date
 * score colors into the activity's map and redraws the calendar. A failed request or any other
 * status asks the activity to retry with the same range. All results are written to the activity
 * passed in.
 */
package `in`.fendeza.ui.tracksymptom

import `in`.fendeza.api.model.ControlScoreRecord
import org.joda.time.LocalDate
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

/**
 * startDate and endDate are kept only so that a retry can send the same range again.
 */
class SymptomDetailControlScoreRecordCallback(private val activity: SymptomDetailActivity,
                                              val startDate: String?,
                                              val endDate: String?) :
        Callback<ControlScoreRecord> {

    override fun onFailure(call: Call<ControlScoreRecord>, t: Throwable) {
        activity.progressBarDialog.dismiss()
        activity.retryGetControlScoreRecordApi(startDate, endDate)
    }

    override fun onResponse(call: Call<ControlScoreRecord>,
                            response: Response<ControlScoreRecord>) {
        activity.progressBarDialog.dismiss()
        // The HTTP call must succeed and the body's own status must be 200; anything else falls
        // through to the retry at the end.
        if (response.isSuccessful && response.body()?.status == 200) {
            // Fall back to the current month when the calendar has no valid month yet
            val month = activity.caldroidFragment?.month.takeIf { it != -1 } ?: LocalDate().monthOfYear
            activity.calendarRecordFetchedMonths.add(month)
            // Example: records dated A (red) and B (no score) give {A: red, B: null}; if two
            // records share a date, the later record's color wins.
            val scoreColorMap = response.body()?.records?.associate {
                it.recordDate to it.controlScore?.color
            }
            if (response.body()?.weekData?.isNotEmpty() == true) {
                // Weekly data is keyed by the first day of the shown month (the current one while
                // the calendar has none yet).
                val year = activity.caldroidFragment?.year.takeIf { it != -1 } ?: LocalDate().year
                activity.monthsWeeklyLists[LocalDate(year, month, 1).toDate()] = response.body()?.weekData!!
            }
            activity.setWeeklyControlScore()
            // The map is created once and then only added to, so colors fetched for earlier months
            // stay in it.
            if (activity.controlScoreRecordMap == null) {
                activity.controlScoreRecordMap = HashMap()
            }
            if (scoreColorMap?.isNotEmpty() == true)
                activity.controlScoreRecordMap!!.putAll(scoreColorMap)
            // setCalendarData is given only this reply's colors, which may be null or empty, not
            // the merged map.
            activity.setCalendarData(scoreColorMap)
            return
        }
        activity.retryGetControlScoreRecordApi(startDate, endDate)
    }


}
