/*
 * Encryption states; ordinals follow declaration order, with NONE as 0.
 */
package `in`.fendeza.ui.configuration

enum class EncryptState {
    NONE, TEA, ASE
}
