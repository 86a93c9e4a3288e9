/*
 * Treats a setup name as acceptable whenever it is non-null.
 */
package `in`.fendeza.ui.configuration

internal object IsNextEnabledInSetupName :
    (String?) -> Boolean {
    override fun invoke(
        name: String?
    ): Boolean {
        return name != null
    }

}
