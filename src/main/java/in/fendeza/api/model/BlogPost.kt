package `in`.fendeza.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * THe Blog Post object.
 * @property BlogPost.date Date
 * @property BlogPost.title Blog Title
 * @property BlogPost.author Author Name
 * @property BlogPost.content Blog Content
 * @property BlogPost.link Link to Blog
 * @property BlogPost.image Image Link
 */
data class BlogPost(
    @SerializedName("name")
    val title: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("keywords")
    val keywords: String?,
    @SerializedName("author_photo")
    val authorImage: String?,
    @SerializedName("about_author")
    val aboutAuthor: String?,
    @SerializedName("mobile_link")
    val mobileLink: String?
) : Serializable
