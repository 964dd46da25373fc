package com.zoho.invoice.modules.transactions.common.details

import androidx.compose.runtime.Composable
import com.zoho.invoice.compose.components.ListDivider
import com.zoho.invoice.model.transaction.TaxSummaryDetails

/** The rows of the tax summary list: one row per [TaxSummaryDetails], no keys. */
object TaxSummaryList {

    /** The content type of the row at an index: the rows name none, so every row shares one type. */
    class TaxSummaryIndexFunction(private val items: List<*>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? {
            items[index]
            return null
        }
    }

    /**
     * The row at an index of [items]: the tax's summary, with a divider below every row but the
     * last of [list].
     */
    class TaxSummaryItemsContent(private val items: List<*>, private val list: List<*>) {
        @Composable
        fun Content(index: Int) {
            TaxSummaryItemView(items[index] as TaxSummaryDetails)
            if (index != list.size - 1) {
                ListDivider()
            }
        }
    }
}
