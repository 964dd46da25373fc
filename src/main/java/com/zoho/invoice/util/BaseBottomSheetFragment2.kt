/*
 * Decides whether each feature is available for the current company by combining the feature names
 * in InvoiceFeatureAccess.enabledFeatures with flags from shared preferences, company details from
 * AppUtils, and in one case a database row. Many checks require the feature name and then add a
 * preference, version or company condition that must also hold. Two checks store a value in a
 * shared static field on their first call, so later calls ignore later preference changes. The one
 * instance method expects its implementer to also be an InvoiceFeatureAccess.
 */
package com.zoho.invoice.util

import android.content.Context
import android.content.SharedPreferences
import androidx.camera.core.impl.utils.a_2
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.util.DemoModeState
import database.DatabaseAccessor
import util.InvoiceFeatureAccess

interface BaseBottomSheetFragment2 {

    companion object {
        fun isAccountsEnabled(): Boolean {
            return InvoiceFeatureAccess.enabledFeatures.contains("account")
        }

        fun isWarehouseModuleEnabled(context: Context): Boolean {
            // Opens ServicePrefs in private mode (0) and delegates, so the result follows the same
            // rule as isWarehouseEnabledInPrefs: feature plus flag, or the cached fallback.
            val localPrefs = context.getSharedPreferences("ServicePrefs", 0)
            return isWarehouseEnabledInPrefs(localPrefs)
        }

        fun isCompanyFlagSet(context: Context): Boolean {
            return AppUtils.hasCompanyFlag(AppUtils.getCurrentCompany(context))
        }

        fun isEInvoiceEnabled(context: Context): Boolean {
            // Because && short-circuits, the current company is looked up only when the feature
            // name is present.
            return InvoiceFeatureAccess.enabledFeatures.contains("einvoice") && AppUtils.isEInvoiceCompany(AppUtils.getCurrentCompany(context))
        }

        fun isWarehouseEnabledInPrefs(sharedPreferences: SharedPreferences): Boolean {
            // Returns true at once when the feature is enabled and the preferences carry the
            // warehouse flag; otherwise the shared cached value decides.
            return if (InvoiceFeatureAccess.enabledFeatures.contains("warehouses")
                && AppUtils.hasWarehouseFlag(sharedPreferences)) {
                true
            } else {
                // The fallback flag is computed once and cached
                if (LocationIdHelper.cachedLocationEnabled == null) {
                    LocationIdHelper.cachedLocationEnabled = a_2.c(InvoiceUtil.instance)
                }
                // Comparing with true makes a null cache count as false instead of throwing.
                LocationIdHelper.cachedLocationEnabled == true
            }
        }

        fun isInstantInvoiceEnabled(): Boolean {
            return InvoiceFeatureAccess.enabledFeatures.contains("instant_invoice")
        }

        fun isItemSalesInfoEnabled(): Boolean {
            return InvoiceFeatureAccess.enabledFeatures.contains("item_sales_info")
        }

        /**
         * Both preference flags default to true, so once the feature is enabled only an explicit
         * false stored under either key hides documents.
         */
        fun canViewDocuments(context: Context): Boolean {
            val localPrefs = context.getSharedPreferences("ServicePrefs", 0)
            // Compares the build's application id with the one that has no documents
            return InvoiceFeatureAccess.enabledFeatures.contains("document")
                    && localPrefs.getBoolean("can_view_documents", true) && localPrefs.getBoolean("can_show_documents", true) && "com.zoho.erp.retail" != "com.zoho.inventory"
        }

        fun isContactMultiCurrencyEnabled(prefs: SharedPreferences): Boolean {
            return InvoiceFeatureAccess.enabledFeatures.contains("contactMultiCurrencyEnabled") && prefs.getBoolean("is_customer_multi_currency_enabled", false)
        }

        fun isIciciBankEnabled(activity: BaseActivity): Boolean {
            val localPrefs = activity.getSharedPreferences("ServicePrefs", 0)
            // There is no enabledFeatures gate here; a missing key reads as the empty string and
            // gives false, and only the exact value enabled gives true.
            return localPrefs.getString("icici_status", "") == "enabled"
        }

        fun isGstOnlineFilingEnabled(activity: BaseActivity): Boolean {
            // All four must hold: the feature name, the india version, GST support for the
            // activity, and GST filing not disabled for the current company.
            return InvoiceFeatureAccess.enabledFeatures.contains("gst_online_filing") &&
                    AppUtils.getVersion(activity) == Version.india && AppUtils.isGstSupported(activity) &&
                    !AppUtils.isGstFilingDisabled(AppUtils.getCurrentCompany(activity))
        }

        fun isBillReconciliationEnabled(preferences: SharedPreferences): Boolean {
            return InvoiceFeatureAccess.enabledFeatures.contains("bill_reconciliation") &&
                    preferences.getBoolean("is_bill_reconciliation_enabled", false)
        }

        fun isAdvancedInventoryEnabled(): Boolean {
            return InvoiceFeatureAccess.enabledFeatures.contains("advanced_inventory")
        }

        fun isTaxReturnsEnabled(): Boolean {
            return InvoiceFeatureAccess.enabledFeatures.contains("tax_returns")
        }

        fun isItemPurchaseInfoEnabled(): Boolean {
            return InvoiceFeatureAccess.enabledFeatures.contains("item_purchase_info")
        }

        fun canShowItemCategories(activity: BaseActivity): Boolean {
            val localPrefs = activity.getSharedPreferences("ServicePrefs", 0)
            // When the preference is off the permission table is never queried.
            if (localPrefs.getBoolean("is_item_category_enabled", false)) {
                val cursor = DatabaseAccessor(activity).getCursorFromDB("user_permission", "entity=? AND companyID=?", arrayOf("item", DensityUtils.getCompanyId()))
                // Starts as permitted, so a null cursor or no matching row gives true; only a
                // first row whose can_show_item_categories is 0 or negative gives false.
                var canShowItem = 1
                if (cursor != null) {
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        canShowItem = if (cursor.getInt(cursor.getColumnIndex("can_show_item_categories")) > 0) 1 else 0
                    }
                    cursor.close()
                }
                return canShowItem != 0
            }
            return false
        }

        fun isPriceBooksEnabled(prefs: SharedPreferences): Boolean {
            // Defaults to true, so price books are on whenever the feature is enabled and the
            // preference was never stored.
            return InvoiceFeatureAccess.enabledFeatures.contains("pricebook") && prefs.getBoolean("is_price_books_enabled", true)
        }

        fun isRetainerTaxSupported(prefs: SharedPreferences): Boolean {
            val appVersion = AppUtils.getVersion(prefs)
            // Needs the stored flag, tax support and one of four versions; a version such as india
            // returns false even with the flag set.
            return prefs.getBoolean("is_retainer_tax_supported", false) && AppUtils.isTaxSupported(prefs) &&
                    (appVersion == Version.global || appVersion == Version.global_moss || appVersion == Version.uk
                            || appVersion == Version.germany)
        }

        fun hasClientPortal(activity: BaseActivity): Boolean {
            return InvoiceFeatureAccess.enabledFeatures.contains("client_portal") && activity.getSharedPreferences("ServicePrefs", 0).getBoolean("is_portal_created", false)
        }

        fun isTaxDeregistered(preferences: SharedPreferences): Boolean {
            // True whenever tax is unsupported, whatever the flag says; the flag only matters for
            // companies with tax support.
            return !AppUtils.isTaxSupported(preferences) || preferences.getBoolean("is_tax_deregistered", false)
        }
    }

    /**
     * Demo mode is read from DemoPrefs once and kept in DemoModeState, so later preference changes
     * go unseen while that field is set. The cast to InvoiceFeatureAccess throws
     * ClassCastException if the implementer is not that type, and it is reached only after the
     * demo, app id and language checks pass.
     */
    fun isInvoiceRegionEligible(context: Context): Boolean {
        if (DemoModeState.isDemoMode == null) {
            DemoModeState.isDemoMode = context.getSharedPreferences("DemoPrefs", 0).getBoolean("is_demo_mode", false)
        }
        // Compares the build's application id with the eligible ones
        return (!DemoModeState.isDemoMode!!) && ("com.zoho.erp.retail" == "com.zoho.books" || "com.zoho.erp.retail" == "com.zoho.invoice") &&
                AppUtils.getLanguageCode(AppUtils.getCurrentCompany(context)).startsWith("en")
                && (this as InvoiceFeatureAccess).hasModulePermission(context, "invoices") && (AppUtils.getVersion(context) == Version.india || AppUtils.getVersion(context) == Version.us)
    }

}
