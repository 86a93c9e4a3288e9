/*
 * Holds a Gson-read list of RangeList entries from the "rangeList" key, defaulting to empty.
 */
package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

data class ParameterDetails(@SerializedName("rangeList") var rangeList: List<RangeList> = emptyList())
