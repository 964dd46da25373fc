package checkout.ui

/** Build switches of the sale screens. */
object ZBBuildConfig {

    /** Dialogs built with Compose instead of their classic layouts; the classic layouts ship. */
    const val COMPOSE_ENABLED: Boolean = false
}
