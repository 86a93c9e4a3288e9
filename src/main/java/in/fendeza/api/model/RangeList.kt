/*
 * Describes a range scale read from JSON through Gson, with a type, a list of color strings, a
 * list of float range values, and display details such as name, unit and limit type.
 */
package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName

/**
 * When built through the Kotlin constructor, omitted granularity, max and min default to 0f, and
 * faqLink defaults to null.
 */
data class RangeList(
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("colors")
    val colors: MutableList<String>,
    @field:SerializedName("ranges")
    val ranges: MutableList<Float>,

    @field:SerializedName("name")
    var name: String,
    @field:SerializedName("faq_link")
    val faqLink: String? = null,

    @field:SerializedName("unit")
    var unit: String,
    @field:SerializedName("limitType")
    var limitType: String,
    @field:SerializedName("granularity")
    val granularity:Float=0f,

    @field:SerializedName("max")
    val maxValue:Float=0f,
    @field:SerializedName("min")
    val minValue:Float=0f,
)
