/*
 * Response body for the map key request, read by FetchDynamicKeyUtil.
 */
package `in`.fendeza.ui.map

data class MapKeyModel(
    val status:String,
    val key:String
)
