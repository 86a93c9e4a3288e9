/*
 * Supplies a no-argument callback object; invoking it has no effect.
 */
package `in`.fendeza.ui.manage

object DeleteEnergyOnResponse : () -> Unit {

    override fun invoke() {
    }
}
