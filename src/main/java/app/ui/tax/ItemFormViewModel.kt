package app.ui.tax

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.model.items.ItemClassificationCode
import com.zoho.invoice.model.items.ItemClassificationCodeValue
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.priceList.ItemPriceLists
import com.zoho.invoice.model.items.ItemDetailsObj
import com.zoho.invoice.model.items.PackageUnitCode
import com.zoho.invoice.model.items.Warehouse
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.organization.metaparams.ItemCode
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.model.items.RevenueRecognitionRule
import com.zoho.invoice.util.LocationIdHelper
import com.zoho.invoice.util.PreferenceUtil
import itemform.ItemPreferenceHelper
import org.json.JSONObject
import ui.progress.RevenueRecognitionPresenter

/**
 * The item create/edit form's state: the item being created or edited (itemDetails), where the
 * form was opened from, the lists its pickers show (units, taxes, accounts, countries, codes), the
 * opening stock entered per warehouse or location, and the attachment being downloaded or
 * previewed. Lists read from the database are read once and kept. The item itself is fetched
 * through the request controller and handed to the view on arrival.
 */
class ItemFormViewModel : BasePresenter<ItemFormView>(), ApiResponseListener {

    /** "items" or "composite_items". */
    var entity: String = "items"
    var entityId: String = ""
    var itemName: String = ""
    var source: String = ""
    var subSource: String = ""
    var isEditMode: Boolean = false
    var isClone: Boolean = false
    var isFromTransaction: Boolean = false
    var isSalesTransaction: Boolean = true
    var detailsMap: HashMap<String, Any?>? = null
    var version: Version = Version.global
    var preferenceHelper: ItemPreferenceHelper? = null

    @JvmField var itemDetails: ItemDetails? = null

    /** Opening stock entered per warehouse or location; entries line up with the warehouse rows. */
    @JvmField var warehouseLocations: ArrayList<WarehouseLocation>? = null
    var warehouseOpeningStocks: ArrayList<WarehouseLocation>? = null
    var selectedItem: WarehouseLocation? = null

    var customFields: ArrayList<CustomField>? = null
    var intraStateTaxes: ArrayList<Tax>? = null
    var interStateTaxes: ArrayList<Tax>? = null
    var bankAccounts: ArrayList<Account>? = null
    var inventoryValuationMethods: ArrayList<ItemDetails>? = null
    var defaultTaxPreferences: ArrayList<Tax>? = null

    /** "download" or "preview": what is done with the attachment at attachmentPosition. */
    var mode: String = "download"
    var attachmentPosition: Int = 0
    var downloadImagePosition: Int = 0
    var isAttachmentPending: Boolean = false
    var isImageFragmentVisible: Boolean = false
    var isLoadingShown: Boolean = false

    /** Whether the form's footer is shown; the form keeps it in step with the footer view. */
    var isFooterVisible: Boolean = false

    /** Set when the form was opened to reorder the item's images rather than to edit it. */
    var isReorderFlow: Boolean = false

    /**
     * Set once the item's images were changed on the server (their new order saved); the form
     * hands it back to the screen that opened it as "is_item_images_updated".
     */
    var isItemImagesUpdated: Boolean = false

    private var taxes: ArrayList<Tax>? = null
    private var units: ArrayList<Units>? = null
    private var countryNames: HashMap<String?, String?>? = null
    private var classificationCodes: ArrayList<ItemClassificationCode>? = null
    private var packageUnitCodes: ArrayList<PackageUnitCode>? = null
    private var classificationCodeValues: ArrayList<ItemClassificationCodeValue>? = null
    private val accounts = HashMap<String, ArrayList<Account>?>()

    private val preferences: ItemPreferenceHelper
        get() = preferenceHelper ?: ItemPreferenceHelper(mSharedPreference).also { preferenceHelper = it }

    /** Custom fields of this entity only. */
    val customFieldFilter: String
        get() = entity

    val attachmentPermission: String
        get() = getFieldPermission("documents")

    /**
     * A new item starts as a goods item sold and bought, with the organization's default tax
     * preferences; the package details already set on it are kept.
     */
    fun initItemDetails() {
        val item = itemDetails ?: ItemDetails().also { itemDetails = it }
        if (item.product_type.isNullOrEmpty()) item.product_type = "goods"
        if (item.item_tax_preferences.isNullOrEmpty()) item.item_tax_preferences = defaultTaxPreferences
        warehouseLocations = warehouseOpeningStocks ?: ArrayList()
    }

    fun getTaxList(): ArrayList<Tax>? {
        if (taxes == null) {
            @Suppress("UNCHECKED_CAST")
            taxes = mDataBaseAccessor.getObjectArrayFromDB("active_taxes") as? ArrayList<Tax>
        }
        return taxes
    }

    /** Units for the sales unit, or for the purchase unit when [isPurchaseUnit]. */
    fun getUnitList(isPurchaseUnit: Boolean): ArrayList<Units>? {
        if (units == null) {
            @Suppress("UNCHECKED_CAST")
            units = mDataBaseAccessor.getObjectArrayFromDB("units", null, null, null, null, null,
                hashMapOf("is_purchase_unit" to isPurchaseUnit)) as? ArrayList<Units>
        }
        return units
    }

    private fun accountList(table: String): ArrayList<Account>? {
        if (!accounts.containsKey(table)) {
            @Suppress("UNCHECKED_CAST")
            accounts[table] = mDataBaseAccessor.getObjectArrayFromDB(table, orderBy = "_id") as? ArrayList<Account>
        }
        return accounts[table]
    }

    fun salesAccounts(): ArrayList<Account>? = accountList("sales_accounts")

    fun purchaseAccounts(): ArrayList<Account>? = accountList("purchase_accounts")

    fun inventoryAccounts(): ArrayList<Account>? = accountList("inventory_accounts")

    /** Country names keyed by country code. */
    fun getCountryNames(): HashMap<String?, String?> {
        countryNames?.let { return it }
        val names = HashMap<String?, String?>()
        (mDataBaseAccessor.getObjectArrayFromDB("countries") as? ArrayList<*>)?.forEach {
            (it as? Country)?.let { country -> names[country.country_code] = country.country }
        }
        countryNames = names
        return names
    }

    fun getItemClassificationCodes(): ArrayList<ItemClassificationCode>? {
        if (classificationCodes == null) {
            @Suppress("UNCHECKED_CAST")
            classificationCodes = mDataBaseAccessor.getObjectArrayFromDB("item_classification_codes") as? ArrayList<ItemClassificationCode>
        }
        return classificationCodes
    }

    /** The stored values of the organization's item code (see [getItemCode]), as its picker lists them. */
    @Suppress("UNCHECKED_CAST")
    fun getItemCodeValues(): ArrayList<com.zoho.invoice.model.items.ItemClassificationCodeValue>? =
        mDataBaseAccessor.getObjectArrayFromDB("item_code_values") as? ArrayList<com.zoho.invoice.model.items.ItemClassificationCodeValue>

    /** The classification codes with their descriptions, read once; the item code field shows the description of its code. */
    fun getClassificationCodes(): ArrayList<ItemClassificationCodeValue>? {
        if (classificationCodeValues == null) {
            @Suppress("UNCHECKED_CAST")
            classificationCodeValues = mDataBaseAccessor.getObjectArrayFromDB("item_classification_code_values") as? ArrayList<ItemClassificationCodeValue>
        }
        return classificationCodeValues
    }

    fun getPackageUnitCodes(): ArrayList<PackageUnitCode>? {
        if (packageUnitCodes == null) {
            @Suppress("UNCHECKED_CAST")
            packageUnitCodes = mDataBaseAccessor.getObjectArrayFromDB("package_unit_codes") as? ArrayList<PackageUnitCode>
        }
        return packageUnitCodes
    }

    /** The organization's item code (HSN/SAC and the like) the form shows a field for, as the settings store it. */
    fun getItemCode(): ItemCode = PreferenceUtil.getItemCode(mSharedPreference)

    /**
     * An item without a deferred revenue account (or every item when [forceReload]) takes the
     * organization's default one, so the field below shows it.
     */
    fun loadDeferredAccount(forceReload: Boolean) {
        val item = itemDetails ?: return
        if (forceReload || item.revenue_recognition_deferred_account_id.isNullOrEmpty()) {
            item.revenue_recognition_deferred_account_id = mSharedPreference.getString("default_deferred_revenue_account_id", null)
            item.revenue_recognition_deferred_account_name = mSharedPreference.getString("default_deferred_revenue_account_name", null)
        }
    }

    /** An item recognising revenue over time without a rule takes the organization's default rule. */
    fun loadRevenueRecognitionRule() {
        val item = itemDetails ?: return
        if (item.revenue_recognition_rule_id.isNullOrEmpty()) {
            item.revenue_recognition_rule_id = mSharedPreference.getString("default_revenue_recognition_rule_id", null)
            item.revenue_recognition_rule_name = mSharedPreference.getString("default_revenue_recognition_rule_name", null)
        }
    }

    fun isVatRegistered(): Boolean = preferences.isVatRegistered()

    fun isVatExempted(): Boolean = preferences.isVatExempted()

    fun isOmanVatEnabled(): Boolean = preferences.isOmanVatEnabled()

    fun isVatRulesEnabled(): Boolean = preferences.isVatRulesEnabled()

    fun isTaxRulesEnabled(): Boolean = preferences.isTaxRulesEnabled()

    fun isPurchaseTaxEnabled(): Boolean = preferences.isPurchaseTaxEnabled()

    fun isSalesTaxHidden(): Boolean = preferences.isSalesTaxHidden()

    fun isTaxSectionHidden(): Boolean = preferences.isTaxSectionHidden()

    fun isAvalaraEnabled(): Boolean = preferences.isAvalaraEnabled()

    fun isTaxCategoryEnabled(): Boolean = preferences.isTaxCategoryEnabled()

    /** The organization has taxes set up (its tax meta's is_tax_enabled). */
    fun isTaxEnabled(): Boolean = PreferenceUtil.isTaxEnabled(mSharedPreference)

    /** Tax fields apply when the organization has taxes set up. */
    fun isTaxApplicable(): Boolean = isTaxEnabled()

    /** A tax category is chosen per item in the US and Canada. */
    fun isTaxCategoryApplicable(): Boolean = version == Version.us || version == Version.canada

    fun getIsSkuEnabled(): Boolean = preferences.isSkuEnabled()

    fun isSkuMandatory(): Boolean = preferences.isSkuMandatory()

    fun isMrpMandatory(): Boolean = preferences.isMrpMandatory()

    fun getIsSatEnabled(): Boolean = version == Version.mx && preferences.isSatEnabled()

    fun isAliasNameEnabled(): Boolean = preferences.isAliasNameEnabled()

    fun isCategoryEnabled(): Boolean = preferences.isCategoryEnabled()

    /** The form's tags layout holds the category's pick/clear controls: it shows with item categories. */
    fun isTagsEnabled(): Boolean = isCategoryEnabled()

    fun isOpeningStockEnabled(): Boolean = preferences.isOpeningStockEnabled()

    fun isSingleOpeningStock(): Boolean = preferences.isSingleOpeningStock()

    fun isBatchTrackingEnabled(): Boolean = preferences.isBatchTrackingEnabled()

    fun isSerialTrackingEnabled(): Boolean = preferences.isSerialTrackingEnabled()

    fun isLocationTrackingDisabled(): Boolean = !preferences.isLocationTrackingEnabled()

    /** Price lists are offered on a new item only; an edited item keeps its own. */
    fun isPriceListSupported(): Boolean = preferences.isPriceListEnabled() && !isEditMode

    /** The organisation's price lists (request 387), each an item entry with its name and price-list rate fields. */
    private var priceLists: ArrayList<ItemDetails>? = null

    fun priceLists(): ArrayList<ItemDetails> = priceLists ?: ArrayList()

    /** The item's warehouses (request 695 fills them when none are known). */
    fun warehouses(): ArrayList<WarehouseLocation>? = warehouseLocations

    /** The price list picked on the item form's price-list row; null when none is picked. */
    var selectedPriceList: ItemDetails? = null

    /**
     * The item takes the price-list fields of [priceList] (rate, discount, margin and brackets);
     * null clears them.
     */
    fun applyPriceList(priceList: ItemDetails?) {
        selectedPriceList = priceList
        itemDetails?.let {
            it.pricebook_rate = priceList?.pricebook_rate
            it.pricebook_discount = priceList?.pricebook_discount
            it.pricebook_margin = priceList?.pricebook_margin
            it.price_brackets = priceList?.price_brackets
        }
    }

    fun isMarketplaceEnabled(): Boolean = preferences.isMarketplaceEnabled()

    fun isGoodsTypeEnabled(): Boolean = preferences.isGoodsTypeEnabled()

    fun isExportDetailsEnabled(): Boolean = preferences.isExportDetailsEnabled()

    fun isDorveDexEnabled(): Boolean = preferences.isDorveDexEnabled()

    fun isAdditionalDetailsSupported(): Boolean = preferences.isAdditionalDetailsEnabled()

    /** Items can be marked receivable (received through purchase receives) only with that feature on. */
    val isReceivableEnabled: Boolean
        get() = util.InvoiceFeatureAccess.isFeatureEnabled("purchase_receives")

    fun isAccountSelectionEnabled(): Boolean = preferences.isAccountSelectionEnabled()

    fun hasAccountsAccess(): Boolean = preferences.hasAccountsAccess()

    fun allowsEitherSalesOrPurchase(): Boolean = preferences.allowsEitherSalesOrPurchase()

    fun isRestricted(): Boolean = preferences.isRestrictedUser()

    /** Sales, purchase and inventory are separate flags on the item (can_be_sold ...) rather than one item_type. */
    fun isItemFlagsSupported(): Boolean = mSharedPreference.getBoolean("is_item_flags_supported", false)

    /** A user without accounts access may still pick the sales account when account selection is on. */
    fun canSelectSalesAccount(): Boolean = preferences.isAccountSelectionEnabled()

    /** Accounts an inventory item's stock passes through before it reaches the inventory account. */
    fun getIntermediateAccounts(): ArrayList<Account>? = accountList("intermediate_accounts")

    /** Germany: a small business exempt from VAT keeps no tax preferences on its items. */
    fun skipsTaxPreference(): Boolean = preferences.isVatExempted()

    private var revenueRecognitionRules: ArrayList<RevenueRecognitionRule>? = null

    /** The organization's recognition rules, read once, as the recognition sheet reads them. */
    fun getRevenueRecognitionRules(): ArrayList<RevenueRecognitionRule>? {
        revenueRecognitionRules?.let { return it }
        return RevenueRecognitionPresenter(mSharedPreference, mDataBaseAccessor, null).getRevenueRecognitionRules()
            .also { revenueRecognitionRules = it }
    }

    /** The item's rule name follows its rule id: the name of that rule among the organization's rules, none without one. */
    fun updateRevenueRecognitionRuleName() {
        val item = itemDetails ?: return
        item.revenue_recognition_rule_name = getRevenueRecognitionRules()?.firstOrNull { it.rule_id == item.revenue_recognition_rule_id }?.name
    }

    /** Serial/batch tracking of the item being saved. */
    fun getTrackingFeature(): TrackingFeature = TrackingFeature(isSerialTrackingEnabled(), isBatchTrackingEnabled())

    class TrackingFeature(val isSerialTracking: Boolean, val isBatchTracking: Boolean) {
        /** Some tracking (serial numbers or batches) applies to the item. */
        fun isSupported(): Boolean = isSerialTracking || isBatchTracking
    }

    /** "write", "read" or "none" for the item field [field]. */
    fun getFieldPermission(field: String): String = preferences.getFieldPermission(field)

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as? ResponseHolder ?: return
        when (requestCode) {
            // The item to edit or clone; a composite item comes under its own key.
            FETCH_ITEM_REQUEST, CLONE_ITEM_REQUEST, FETCH_COMPOSITE_ITEM_REQUEST -> {
                val details = if (requestCode == FETCH_COMPOSITE_ITEM_REQUEST) {
                    JSONObject(holder.jsonString).optJSONObject("composite_item")?.let {
                        mAPIRequestController.getResultObjfromJson(it.toString(), ItemDetails::class.java)
                    }
                } else {
                    mAPIRequestController.getResultObjfromJson(holder.jsonString, ItemDetailsObj::class.java).item
                }
                itemDetails = details
                warehouseLocations = details?.getLocationList()
                mView?.showProgressBar(false)
                // The form is filled from the loaded item (onItemLoaded hands an item back and closes the screen).
                mView?.onPackageLoaded(details?.package_details)
            }
            PRICE_LISTS_REQUEST -> {
                priceLists = mAPIRequestController.getResultObjfromJson(holder.jsonString, ItemPriceLists::class.java).items
                mView?.showPriceListLoading(false)
            }
            // The saved item (a composite item under its own key): back to the caller in edit mode,
            // else on to its details.
            SAVE_ITEM_REQUEST, SAVE_COMPOSITE_ITEM_REQUEST -> {
                val saved = JSONObject(holder.jsonString)
                    .optJSONObject(if (requestCode == SAVE_COMPOSITE_ITEM_REQUEST) "composite_item" else "item")
                    ?.let { mAPIRequestController.getResultObjfromJson(it.toString(), ItemDetails::class.java) }
                mView?.showProgressBar(false)
                mView?.onItemUpdated(saved)
            }
            REORDER_IMAGES_REQUEST -> {
                isItemImagesUpdated = true
                mView?.hideProgress()
            }
            else -> mView?.hideProgress()
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }

    companion object {
        private const val FETCH_ITEM_REQUEST = 101
        private const val SAVE_ITEM_REQUEST = 17
        private const val SAVE_COMPOSITE_ITEM_REQUEST = 555
        private const val PRICE_LISTS_REQUEST = 387
        private const val CLONE_ITEM_REQUEST = 556
        private const val FETCH_COMPOSITE_ITEM_REQUEST = 557
        private const val REORDER_IMAGES_REQUEST = 487

        /** An empty opening stock row: a location when the organization uses locations, else a warehouse. */
        @JvmStatic
        fun createWarehouseLocation(): WarehouseLocation =
            if (LocationIdHelper.isLocationEnabled()) LocationDetails() else Warehouse()
    }
}
