package `in`.fendeza.ui.configuration

/** No-op callback used on item click. */
private object ItemClickNoOp : (Boolean) -> Unit {
    /**
     * Ignores the clickable flag and does nothing for every input.
     */
    override fun invoke(isClickable: Boolean) = Unit
}
