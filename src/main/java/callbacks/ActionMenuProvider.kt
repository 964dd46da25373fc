package callbacks

/** A screen that builds its own toolbar menu, again whenever its state changes. */
interface ActionMenuProvider {
    fun updateToolbarMenu()
}
