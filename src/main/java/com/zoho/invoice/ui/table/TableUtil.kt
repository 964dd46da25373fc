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
}
