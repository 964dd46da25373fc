package documents

/**
 * Adapter of a document picker list. Each row's check change is reported to [listener] with the
 * document id and whether the document is now selected; with no listener set the change is
 * ignored.
 */
class DocumentListAdapter(var listener: DocumentSelectionListener? = null) {

    /** Told when a document row is checked or unchecked. */
    fun interface DocumentSelectionListener {
        fun onDocumentSelectionChanged(documentId: String, isSelected: Boolean)
    }
}
