/*
 * Data holder pairing a status code with key and version strings.
 */
package `in`.fendeza.ui.map

data class EncryptionVersionKeyModel(
    val status: Int,
    val versions: List<Version>
) {
    data class Version(
        val key: String,
        val version: String
    )
}
