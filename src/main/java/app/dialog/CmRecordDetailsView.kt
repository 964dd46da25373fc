package app.dialog

/** The custom module record details screen, as its presenter drives it. */
interface CmRecordDetailsView {
    /** [isLoading] shows the progress view; otherwise the tabs show when [isDetailsLoaded]. */
    fun toggleContentVisibility(isLoading: Boolean, isDetailsLoaded: Boolean)

    /** Builds the details and comments tabs from the loaded record. */
    fun setupTabs()

    fun showMessage(message: String)

    fun handleNetworkError(code: Int, message: String?)

    /** A downloaded file is printed ("print_pdf") or previewed. */
    fun handleCustomAction(filePath: String?, fileName: String?, action: String)

    /** What a custom button's function answered. */
    fun showCustomButtonResult(result: String?)

    /** The record was deleted: the screen leaves it. */
    fun onRecordDeleted()
}
