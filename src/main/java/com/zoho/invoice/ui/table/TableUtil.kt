package com.zoho.invoice.ui.table

/** Table kinds and header cells shared by the table composables. */
object TableUtil {

    /** Which table is drawn; each kind has its own header and cell content. */
    enum class TableType {
        TABLE_SUBSCRIPTION_FEATURE,
        TAX_COMPARISON
    }

    /** One header column; [text] is its title, shown as "-" while unset. */
    class HeaderCell {
        var text: String? = null
    }

    /** One cell of a table row; a row is the list of its cells, handed whole to the cell content. */
    class TableRowData

    /** One column of a table's header; a table has at least as many columns as headers. */
    class TableHeaderData
}
