package customtable.model

/**
 * A custom table's row opened in the row form: the form's [title] (null shows an empty title), the
 * row's [rowIndex] in its table (-1 while the row is new, so it has nothing to delete) and the text
 * each of its cells shows, by column key.
 */
data class TableRowData(
    @JvmField val title: String? = null,
    @JvmField val rowIndex: Int = -1,
    @JvmField val values: Map<String, String> = emptyMap(),
)
