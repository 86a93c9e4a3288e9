/*
 * A no-argument callback whose invoke does nothing when called.
 */
package `in`.fendeza.ui.manage

object DeleteEnergyOnFailure : () -> Unit {

    override fun invoke() {
    }
}
