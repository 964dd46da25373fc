package com.zoho.invoice.modules.common.list

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.settings.misc.Documents
import util.InvoiceFeatureAccess

/**
 * What every module's list configuration shares: the status colours and the access check, which
 * a configuration (EntityConfig) overrides for its own entities, and, in the companion, the list
 * screens' helpers for columns, decorations, thumbnails, document bundles and tracking.
 */
interface ListHelper {

    /** The colour resource of a status badge; unknown statuses get the default colour. */
    fun getStatusColor(status: String?, entity: String?): Int = when (status) {
        "paid", "closed", "accepted", "approved", "active", "invoiced", "delivered", "completed" -> R.color.zb_paid_status
        "overdue", "declined", "rejected", "void", "expired", "inactive", "cancelled" -> R.color.zb_rejected_overdue_status
        "sent", "open", "pending", "partially_paid", "unpaid", "pending_approval", "partially_invoiced" -> R.color.zb_pending_status
        else -> R.color.zb_default_status_color
    }

    /** An entity is reachable when the user's role grants its module. */
    fun canAccessEntity(entity: String?, activity: ContextWrapper, entityId: String?): Boolean =
        InvoiceFeatureAccess.hasModulePermission(activity, entity)

    companion object {

        /** The entities whose list rows are built by ListCursorAdapter's own row layouts. */
        private val knownListEntities = setOf(
            "invoices", "estimates", "salesorder", "purchase_order", "bills", "credit_notes",
            "vendor_credits", "recurring_invoices", "retainer_invoices", "delivery_challan",
            "payments_received", "payments_made", "expenses", "customers", "vendors", "items",
            "composite_items", "projects", "time_entries", "payment_links", "sales_receipt",
            "e_way_bills", "manual_journals", "inbox", "all_files", "folder_files", "uploaded_bills",
        )

        /** Entities whose rows show a receipt or document thumbnail. */
        private val thumbnailEntities = setOf("expenses", "inbox", "all_files", "folder_files", "uploaded_bills")

        @JvmStatic
        fun isKnownListEntity(entity: String?): Boolean = entity in knownListEntities

        /**
         * How many filter tabs the list's filter bar shows for the entity: the "all" tab and the
         * two status tabs for entities that have status filters, else the "all" tab alone.
         */
        @JvmStatic
        fun getColumnCount(entity: String?): Int = when (entity) {
            "cash_management", "expenses", "delivery_challan", "projects", "credit_notes", "estimates",
            "bills", "recurring_invoices", "retainer_invoices", "invoices", "time_entries", "salesorder",
            "payment_links", "vendor_credits", "purchase_order", "payments_received", "product" -> 3
            else -> 1
        }

        /**
         * Asks the adapter to rebind the rows on screen so their thumbnails load; only lists with
         * thumbnails, and only when the list is laid out linearly.
         */
        @JvmStatic
        fun loadReceiptThumbnails(entity: String?, recyclerView: RecyclerView?) {
            if (entity !in thumbnailEntities) return
            val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION || last < first) return
            recyclerView.adapter?.notifyItemRangeChanged(first, last - first + 1, "load_thumbnail")
        }

        /**
         * The list's bottom spacing: the last row is kept clear of the FAB while nothing is
         * selected (in selection mode the action bar replaces the FAB). Product lists lay out
         * their own spacing and get none.
         */
        @JvmStatic
        fun createItemDecoration(
            actionBarHeight: String,
            context: Context,
            fabPaddingBottom: Int,
            getSelectedModelIds: () -> Collection<*>?,
        ): RecyclerView.ItemDecoration? {
            if (actionBarHeight == "product") return null
            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    val isLast = position != RecyclerView.NO_POSITION && position == state.itemCount - 1
                    outRect.bottom = if (isLast && getSelectedModelIds().isNullOrEmpty()) fabPaddingBottom else 0
                }
            }
        }

        /** The arguments a document's details screen opens with. */
        @JvmStatic
        fun createDocumentBundle(
            entityId: String?,
            entity: String?,
            document: Documents?,
            context: Context,
            preferences: SharedPreferences,
        ): Bundle = Bundle().apply {
            putString("entity", entity)
            putString("entity_id", entityId)
            putSerializable("details", document)
            putString("file_name", document?.file_name)
            putString("file_type", document?.file_type)
        }

        /** The module group a list's analytics events are filed under. */
        @JvmStatic
        fun getModuleName(module: String?): String = when (module) {
            "invoices" -> "invoice"
            "estimates" -> "estimate"
            "salesorder" -> "sales_order"
            "purchase_order" -> "purchase_order"
            "bills" -> "bill"
            "credit_notes" -> "credit_note"
            "vendor_credits" -> "vendor_credit"
            "recurring_invoices" -> "recurring_invoice"
            "retainer_invoices" -> "retainer_invoice"
            "delivery_challan" -> "delivery_challan"
            "payments_received" -> "payment_received"
            "payments_made" -> "payment_made"
            "expenses" -> "expense"
            "customers" -> "customer"
            "vendors" -> "vendor"
            "items", "composite_items" -> "item"
            "projects" -> "project"
            "time_entries" -> "time_entry"
            "payment_links" -> "payment_link"
            null -> "other_module"
            else -> module
        }

        /** Reports a change of the list's filter, as the "filter_change" event, and returns its properties. */
        @JvmStatic
        fun buildFilterParams(entity: String?, filterKey: String): HashMap<String, Any?> {
            val properties = HashMap<String, Any?>()
            properties["filter_name"] = filterKey
            TrackingUtils.trackEventWithProperties("filter_change", getModuleName(entity), properties)
            return properties
        }

        /** Marks the entity's list screen as the one shown. */
        @JvmStatic
        fun trackScreenAttached(entity: String) {
            ZAnalyticsGraph.screenTracker().onScreenAttached(getModuleName(entity) + "_list")
        }
    }
}
