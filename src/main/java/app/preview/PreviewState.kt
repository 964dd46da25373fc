package app.preview

/**
 * Set when the app itself sends the user to another app's screen (an attachment viewer, a file
 * picker, the account's email page), alongside BaseAppDelegate.onExternalActivityStarted, so the
 * return from that screen can be told from the user coming back to the app.
 */
object PreviewState {
    @JvmField
    var isExternalActivityOpened: Boolean = false
}
