/*
 * Each check answers yes or no from one of two sources: the plan's feature set, or organisation
 * flags in shared preferences. A few checks combine both sources. None of them cache anything, so
 * a check reflects whatever the set and preferences hold at the moment it is called. A key that is
 * absent counts as off.
 */
package com.zoho.invoice.util

import android.content.Context
import android.content.SharedPreferences
import util.InvoiceFeatureAccess

/**
 * Feature gates of the current plan. The plan's feature keys are the "app_features" set that
 * [InvoiceFeatureAccess] loads; the checks below read single keys from it, or organisation
 * settings from the preferences they are given.
 */
interface FeatureGates {

    companion object {

        /**
         * Matches the exact key string; a plan key that is not loaded gives false.
         */
        private fun has(key: String): Boolean = InvoiceFeatureAccess.enabledFeatures.contains(key)

        /** A feature key of the plan ("projects", "expenses" ...). */
        @JvmStatic fun isFeatureEnabled(key: String): Boolean = has(key)

        @JvmStatic fun isAdvancedInventoryEnabled(): Boolean = has("advanced_inventory")
        /**
         * Goes through InvoiceFeatureAccess.isFeatureEnabled rather than has(), so it follows that
         * method's rule; canAccessAccounts just repeats it.
         */
        @JvmStatic fun isAccountsEnabled(): Boolean = InvoiceFeatureAccess.isFeatureEnabled("account")
        @JvmStatic fun canAccessAccounts(): Boolean = isAccountsEnabled()
        @JvmStatic fun isItemSalesInfoEnabled(): Boolean = has("item_sales_info")
        @JvmStatic fun isItemPurchaseInfoEnabled(): Boolean = has("item_purchase_info")
        /**
         * These canAccess checks give the same answers as their is...Enabled counterparts.
         */
        @JvmStatic fun canAccessSalesInfo(): Boolean = isItemSalesInfoEnabled()
        @JvmStatic fun canAccessPurchaseInfo(): Boolean = isItemPurchaseInfoEnabled()
        @JvmStatic fun isItemIdentifiersEnabled(): Boolean = has("item_identifiers")
        @JvmStatic fun isTaxReturnsEnabled(): Boolean = has("tax_returns")
        @JvmStatic fun isShipmentFulfilmentEnabled(): Boolean = has("shipment_fulfilment")
        @JvmStatic fun isMultipleImagesEnabled(): Boolean = has("multiple_images")
        @JvmStatic fun isInstantInvoiceEnabled(): Boolean = has("instant_invoice")
        @JvmStatic fun isForm1099Enabled(): Boolean = has("form_1099")

        /** Tax returns filing (the tax settings screen's filing section). */
        @JvmStatic fun isEnabled(): Boolean = isTaxReturnsEnabled()

        /**
         * Needs both the plan key and the organisation flag, so a plan with "einvoice" but the
         * flag unset gives false.
         */
        @JvmStatic fun isEInvoiceEnabled(context: Context): Boolean =
            has("einvoice") && PreferenceUtil.getPreferences(context).getBoolean("is_einvoice_enabled", false)

        /**
         * Either source is enough: a plan without "documents" but with the preference set to true
         * still gives true.
         */
        @JvmStatic fun canViewDocuments(context: Context): Boolean =
            has("documents") || PreferenceUtil.getPreferences(context).getBoolean("can_view_documents", false)

        /**
         * Reads only the preference; the plan set plays no part.
         */
        @JvmStatic fun isCategoryEnabled(context: Context): Boolean =
            PreferenceUtil.getPreferences(context).getBoolean("is_item_category_enabled", false)

        // ---- organisation settings ----

        @JvmStatic fun isEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tds_enabled", false)
        @JvmStatic fun isContactMultiCurrencyEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_multi_currency_enabled", false)
        @JvmStatic fun isBillReconciliationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_bill_reconciliation_enabled", false)
        /**
         * Retainer tax support follows the tax-registered flag rather than a key of its own.
         */
        @JvmStatic fun isRetainerTaxSupported(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_registered", false)
        @JvmStatic fun isNotesEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_item_notes_enabled", false)
        @JvmStatic fun isWarehouseEnabledInPrefs(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_warehouse_enabled", false)
    }
}
