package itemform

import android.content.SharedPreferences
import com.zoho.invoice.util.AppUtils
import org.json.JSONObject

/**
 * The organization settings the item form reads: which sections and fields it shows, which are
 * mandatory, and what the user may do with each field. Everything is read from the stored
 * preferences on each call, so a settings refresh shows on the next read.
 */
class ItemPreferenceHelper(private val prefs: SharedPreferences) {

    private fun flag(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun isVatRegistered(): Boolean = flag("is_vat_registered")

    fun isVatExempted(): Boolean = flag("is_vat_exempted")

    fun isOmanVatEnabled(): Boolean = flag("is_oman_vat_enabled")

    fun isVatRulesEnabled(): Boolean = flag("is_vat_rules_enabled")

    fun isTaxRulesEnabled(): Boolean = flag("is_tax_rules_enabled")

    fun isPurchaseTaxEnabled(): Boolean = flag("is_purchase_tax_enabled")

    fun isSalesTaxHidden(): Boolean = flag("is_sales_tax_hidden")

    fun isTaxSectionHidden(): Boolean = flag("is_item_tax_section_hidden")

    fun isAvalaraEnabled(): Boolean = flag("is_avalara_enabled")

    fun isTaxCategoryEnabled(): Boolean = AppUtils.isTaxCategoryEnabled(prefs)

    fun isSkuEnabled(): Boolean = AppUtils.isSkuEnabled(prefs)

    fun isSkuMandatory(): Boolean = AppUtils.isSkuMandatory(prefs)

    fun isMrpMandatory(): Boolean = flag("is_mrp_mandatory")

    fun isSatEnabled(): Boolean = flag("is_sat_enabled")

    fun isAliasNameEnabled(): Boolean = flag("is_item_alias_name_enabled")

    fun isCategoryEnabled(): Boolean = flag("is_item_category_enabled")

    fun isOpeningStockEnabled(): Boolean = flag("is_opening_stock_enabled", true)

    fun isSingleOpeningStock(): Boolean = flag("is_single_opening_stock")

    fun isBatchTrackingEnabled(): Boolean = AppUtils.canTrackBatches(prefs)

    fun isSerialTrackingEnabled(): Boolean = flag("is_serial_number_enabled")

    fun isLocationTrackingEnabled(): Boolean = flag("is_location_tracking_enabled")

    fun isPriceListEnabled(): Boolean = flag("is_price_list_enabled")

    fun isMarketplaceEnabled(): Boolean = flag("is_marketplace_enabled")

    fun isGoodsTypeEnabled(): Boolean = flag("is_goods_type_enabled")

    fun isExportDetailsEnabled(): Boolean = flag("is_item_export_details_enabled")

    fun isDorveDexEnabled(): Boolean = flag("is_dorve_dex_enabled")

    fun isAdditionalDetailsEnabled(): Boolean = flag("is_item_additional_details_enabled")

    fun isAccountSelectionEnabled(): Boolean = flag("is_item_account_selection_enabled")

    fun hasAccountsAccess(): Boolean = flag("has_accounts_access")

    fun allowsEitherSalesOrPurchase(): Boolean = flag("allow_either_sales_or_purchase")

    fun isRestrictedUser(): Boolean = flag("is_restricted_user")

    /**
     * "write", "read" or "none" for the item field [field]. The stored permissions are a JSON
     * object keyed by field name; a field not listed there (or no stored permissions) is "write".
     */
    fun getFieldPermission(field: String): String {
        val stored = prefs.getString("item_field_permissions", "").orEmpty()
        if (stored.isEmpty()) return "write"
        return try {
            JSONObject(stored).optString(field, "write")
        } catch (e: org.json.JSONException) {
            "write"
        }
    }
}
