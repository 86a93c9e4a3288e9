/*
 * Carries an integer status with profile and co-branding image strings.
 */
package `in`.fendeza.api.model

data class ProfileImageModel(
    val status: Int,
    val profileImage: String,
    val coBrandingImage: String
)
