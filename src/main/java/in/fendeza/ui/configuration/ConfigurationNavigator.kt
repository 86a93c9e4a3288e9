/*
 * Navigation callbacks that configuration screens bind to move forward, back or exit.
 */
package `in`.fendeza.ui.configuration

interface ConfigurationNavigator {
    fun next()
    fun back()
    fun close()
}
