/*
 * Groups helpers for transaction lists. It does the page-offset arithmetic used to number stored
 * rows, looks up a string resource inside its own composer replace group, and wraps the app
 * component's int-keyed switching provider in a Dagger double-check. It also fills in default sort
 * order and sort column on list details, with the two chosen from separate keys.
 */
package app.transaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.zoho.invoice.model.common.TransactionListDetails
import com.zoho.invoice.model.transaction.PageContext
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import app.di2.AppComponent

object TransactionSortHelper {

    /**
     * Returns per_page * index + base. For example, per_page 200, index 2 and base 1 give 401.
     */
    fun pageOffset(context: PageContext, index: Int, base: Int): Int =
        context.per_page * index + base

    // Resolves the string inside its own replace group of the given composer.
    @Composable
    @JvmStatic
    fun stringResource(composer: Composer, key: Int, id: Int): String {
        // startReplaceGroup and endReplaceGroup must stay paired around the lookup, or the
        // composer's group structure is broken.
        composer.startReplaceGroup(key)
        val text = androidx.compose.ui.res.stringResource(id)
        composer.endReplaceGroup()
        return text
    }

    /**
     * DoubleCheck creates the instance lazily once per returned provider, so each call to this
     * method yields a separate cache.
     */
    fun provider(component: AppComponent, key: Int): Provider<*> =
        DoubleCheck.provider<Any>(AppComponent.SwitchingProvider<Any>(component, key))

    // Default sort order and sort column for each transaction list entity.
    fun applySortDefaults(entity: String, details: TransactionListDetails, sortColumnSource: String, mType: String) {
        // Unknown entities get an empty sort order. Only "projects" sorts ascending.
        details.defaultSortOrder = when (entity) {
            "expenses",
            "delivery_challan",
            "sales_receipt",
            "credit_notes",
            "payments_received",
            "estimates",
            "shipment",
            "bills",
            "recurring_invoices",
            "retainer_invoices",
            "manual_journals",
            "invoices",
            "packages",
            "inventory_adjustments",
            "transfer_orders",
            "salesorder",
            "payment_links",
            "vendor_credits",
            "purchase_order" -> "descending"
            "projects" -> "ascending"
            else -> ""
        }

        // The column is keyed by sortColumnSource rather than entity, so the two values can come
        // from different lists.
        details.defaultSortColumn = when (sortColumnSource) {
            "manual_journals" -> "journal_date"
            "payment_links" -> "created_time"
            "recurring_invoices" -> {
                // Recurring invoices sort by next_invoice_date only when mType is exactly "items",
                // and by recurrence_name otherwise.
                if (mType == "items") "next_invoice_date" else "recurrence_name"
            }
            "expenses",
            "delivery_challan",
            "sales_receipt",
            "credit_notes",
            "payments_received",
            "estimates",
            "shipment",
            "bills",
            "retainer_invoices",
            "invoices",
            "packages",
            "inventory_adjustments",
            "transfer_orders",
            "vendor_credits",
            "salesorder",
            "purchase_order" -> "date"
            "projects" -> "project_name"
            else -> ""
        }
    }
}
