/*
 * Answers, for each module or PDF option, whether the organization has it. Every check reads
 * InvoiceFeatureAccess afresh with a fixed key, and the class holds no state of its own. Three
 * checks go through isFeatureEnabled, while the other twelve test membership in enabledFeatures
 * through has.
 */
package com.zoho.modules.settings.preference.general.viewmodel

import util.InvoiceFeatureAccess

/** Which modules and PDF options the organization has, as the general preferences screen asks. */
class GeneralPreferenceFeatures {
    /**
     * Matches the key exactly as written, and a key absent from enabledFeatures gives false.
     */
    private fun has(feature: String) = InvoiceFeatureAccess.enabledFeatures.contains(feature)

    fun isRaltaTraEnabled(): Boolean = InvoiceFeatureAccess.isFeatureEnabled("delivery_challan")
    fun isSalesReceiptEnabled(): Boolean = InvoiceFeatureAccess.isFeatureEnabled("sales_receipt")
    fun isProjectsEnabled(): Boolean = has("projects")
    fun isCreditNotesEnabled(): Boolean = InvoiceFeatureAccess.isFeatureEnabled("credit_notes")
    fun isEstimatesEnabled(): Boolean = has("estimates")
    fun isRecurringInvoicesEnabled(): Boolean = has("recurring_invoices")
    fun isRetainerInvoicesEnabled(): Boolean = has("retainer_invoices")
    fun isSubscriptionEnabled(): Boolean = has("subscription")
    fun isBillOfSupplyEnabled(): Boolean = has("bill_of_supply")
    /**
     * The key here is salesorder, written without an underscore, unlike the other multi-word keys.
     */
    fun isSalesOrderEnabled(): Boolean = has("salesorder")
    fun isPaymentLinksEnabled(): Boolean = has("payment_links")
    fun isPurchaseOrderEnabled(): Boolean = has("purchase_order")
    fun isPdfAttachmentEnabled(): Boolean = has("pdf_attachment")
    fun isLinkAndPdfSupported(): Boolean = has("link_and_pdf")
    fun isPaymentInitiatedNotificationEnabled(): Boolean = has("payment_initiated_notification")
}
