/*
 * Shows the elapsed seconds since the journey start in the duration view.
 */
package `in`.fendeza.ui.devicedetail.journey

import `in`.fendeza.utils.TimeUtils

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Seconds

internal fun MapGpsJourneyFragment.updateJourneyDuration() {
    // Throws when no start time is set.
    val startTime = TimeUtils.getDateTimeWithTimeZone(
        journeyViewModel.gpsJourneyStartTime.value!!,
        "yyyy-MM-dd HH:mm:ss.SSSSSS",
        journeyViewModel.gpsJourneyTimeZone.value
    )
    // The current time is formatted in UTC, then parsed with the start's pattern and zone.
    val endTime = TimeUtils.getDateTimeWithTimeZone(
        TimeUtils.getCurrentFormattedTime(DateTime.now(DateTimeZone.UTC), "yyyy-MM-dd HH:mm:ss.SSSSSS"),
        "yyyy-MM-dd HH:mm:ss.SSSSSS",
        journeyViewModel.gpsJourneyTimeZone.value
    )
    val totalSeconds = Seconds.secondsBetween(startTime, endTime).seconds

    // post runs the update on the view's thread, where binding must still be set.
    binding!!.tvDuration.post { binding!!.tvDuration.text = formatSeconds(totalSeconds, true) }
}
