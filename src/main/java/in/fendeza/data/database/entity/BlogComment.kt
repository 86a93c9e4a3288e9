/*
 * Serializable blog comment model filled from JSON by Gson; it has no Room entity annotation
 * despite its table-name constant.
 */
package `in`.fendeza.data.database.entity

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.io.Serializable

/**
 * Defaults let Gson or callers build an empty comment; date starts null, and the JSON field blog
 * lands in blogId.
 */
data class BlogComment(
    var commentUid: String = "",
    var userUid: String = "",
    var userImageUrl: String = "",
    var userTag: String = "",
    var comment: String = "",
    var date: DateTime? = null,
    @SerializedName("blog") var blogId: String = ""
):Serializable {
    companion object {
        const val TABLE_NAME = "BlogComment"
    }

    /**
     * Raw created-date text from JSON, kept apart from the DateTime date, which nothing here fills
     * from it.
     */
    @SerializedName("createdDate")
    var createdDateString: String? = null
}
