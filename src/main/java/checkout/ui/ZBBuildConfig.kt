package checkout.ui

/** Build switches of the sale screens. */
object ZBBuildConfig {

    /** Dialogs built with Compose instead of their classic layouts (the loyalty code sheet is Compose only). */
    const val COMPOSE_ENABLED: Boolean = true
}
