/*
 * Callback invoked once a user has been created successfully.
 */
package `in`.fendeza.ui.tracksymptom

interface OnAddUserListener {
    fun onUserCreatedSuccessfully()
}
