/*
 * Opens a station by ID, with optional name and city, or saves it.
 */
package `in`.fendeza.ui.home

interface StationPresenter {

    fun open(deviceId: String, deviceName: String? = null, city: String? = null)
    fun save(deviceId: String)

}
