/*
 * Decides, for a list module, whether an item record qualifies for the associated-records filter
 * and which label key names that association. isEligibleForFilter first checks delete permission
 * for the module. It then pairs the item's sale, purchase or stock flag with the group of modules
 * that uses it. getAssociatedLabelKey is a pure lookup from the parent type and module name to a
 * string key.
 */
package com.zoho.invoice.modules.common.list

import android.content.Context
import util.InvoiceFeatureAccess

interface ListAssociationHelper {

    companion object {

        @JvmStatic
        fun isEligibleForFilter(context: Context, moduleName: String?, moduleInfo: HashMap<String, Any>): Boolean {
            if (InvoiceFeatureAccess.hasDeletePermission(context, moduleName)) {
                // A missing or null map entry counts as false. A value that is present but is not
                // a Boolean makes the cast throw ClassCastException.
                val canBeSold = moduleInfo["can_be_sold"] as Boolean? ?: false
                val canBePurchased = moduleInfo["can_be_purchased"] as Boolean? ?: false
                val canBeStocked = moduleInfo["track_inventory"] as Boolean? ?: false
                // The branches are checked in order, but the three module sets share no name, so
                // at most one can match. A null moduleName is in none of them and gives false.
                if (canBeSold &&
                    moduleName in
                    setOf(
                        "estimates", "salesorder",
                        "invoices", "delivery_challan",
                        "credit_notes", "recurring_invoices", "sales_receipt"
                    )
                )
                    return true
                else if (canBePurchased &&
                    moduleName in setOf(
                        "purchase_order", "bills",
                        "vendor_credits"
                    )
                )
                    return true
                else if (canBeStocked &&
                    moduleName in setOf("transfer_orders", "inventory_adjustments")
                )
                    return true
            }
            return false
        }

        @JvmStatic
        fun getAssociatedLabelKey(moduleName: String?, moduleType: String): String {
            return when (moduleType) {
                "customer" -> when (moduleName) {
                    "estimates" -> "customer_associated_estimate"
                    "salesorder" -> "customer_associated_sales_order"
                    "invoices" -> "customer_associated_invoice"
                    "credit_notes" -> "customer_associated_cn"
                    "delivery_challan" -> "customer_associated_delivary_challan"
                    "recurring_invoices" -> "customer_associated_recurring_invoice"
                    "payments_received" -> "customer_associated_payments_recieved"
                    "subscription" -> "customer_associated_subscriptions"
                    "retainer_invoices" -> "customer_associated_retainers"
                    "shipment" -> "customer_associated_shipment"
                    "sales_receipt" -> "customer_associated_sales_receipt"
                    "packages" -> "customer_associated_packages"
                    "bills" -> "customer_associated_bills"
                    "expenses" -> "customer_associated_expenses"
                    "projects" -> "customer_associated_projects"
                    "customer_advance" -> "customer_associated_payments_recieved"
                    "payment_links" -> "customer_associated_payments"
                    "manual_journals" -> "customer_associated_journals"
                    else -> ""
                }
                "items" -> when (moduleName) {
                    "estimates" -> "item_associated_estimate"
                    "salesorder" -> "item_associated_sales_orders"
                    "invoices" -> "item_associated_invoices"
                    "credit_notes" -> "item_associated_credit_notes"
                    "inventory_adjustments" -> "item_associated_inv_adjustments"
                    "recurring_invoices" -> "item_associated_recurring_invoices"
                    "transfer_orders" -> "item_associated_transfer_order"
                    "purchase_order" -> "item_associated_purchase_order"
                    "vendor_credits" -> "item_associated_vendor_credits"
                    "bills" -> "item_associated_bills"
                    "delivery_challan" -> "item_associated_delivery_challans"
                    "sales_receipt" -> "item_associated_sales_receipt"
                    else -> ""
                }
                else -> ""
            }
        }
    }
}
