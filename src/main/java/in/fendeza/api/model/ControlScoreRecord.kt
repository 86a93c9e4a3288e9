package `in`.fendeza.api.model

import com.roomorama.caldroid.Record

/**
 * Reply of records-control-score: the daily control scores and the weekly averages.
 */
class ControlScoreRecord {
    var status: Int? = null
    var records: ArrayList<Record>? = null
    var weekData: ArrayList<Record>? = null
}
