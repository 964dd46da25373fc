package vellaTor.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invoice.calc.AmountFormatter
import app.invoice.calc.DiscountUtils
import app.units.LineItemUnitConverter
import cart.data.repo.salesperson.RetailSalesPersonRepo
import cart.moreAction.VellaTorEvent
import com.zoho.finance.util.Version
import com.zoho.invoice.model.contact.CommunicationPreference
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.items.PriceBook
import com.zoho.invoice.model.priceList.PriceBrackets
import com.zoho.invoice.model.payments.PaymentListDetails
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.model.transaction.coupon.CouponDetails
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.StringUtils
import common.data.model.customer.RetailCustomer
import common.data.model.paymentTender.PaymentTender
import dagger.hilt.android.lifecycle.HiltViewModel
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.taxes.model.Tax
import item.data.model.ItemListDetails
import item.data.repo.RetailItemRepo
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import payments.data.model.DenominationDetail
import register.data.repo.RetailRegisterRepo
import retail.model.LoyaltyDetails
import result.Result2
import tax.calculator.model.TransactionTaxConfig
import vellaTor.data.model.NotificationType
import vellaTor.data.repo.SaleHolder
import vellaTor.data.repo.VellaTorRepo

/**
 * The sale being rung up, shared by the item list, cart, checkout and payment screens (the sale
 * itself is kept in [SaleHolder], so the phone's cart activity works on the item list's sale):
 * its line items, customer, discounts, coupon and payments, and the register it is rung on.
 */
@HiltViewModel
class VellaTorViewModel @Inject constructor(
    val invoiceRepo: VellaTorRepo,
    val itemRepo: RetailItemRepo,
    val salesPersonRepo: RetailSalesPersonRepo,
    val unitConversion: LineItemUnitConverter,
    val registerRepo: RetailRegisterRepo,
    val amountFormatter: AmountFormatter,
    val sale: SaleHolder,
) : ViewModel() {

    /** Settings the totals are worked out with; the discount type follows the sale's. */
    class Calculator(val settings: TransactionTaxConfig)

    /** What the cart needs to know of the organization. */
    data class OrgDetails(val version: Version, val currencyId: String)

    val prefs: SharedPreferences get() = invoiceRepo.prefs

    val calculator = Calculator(TransactionTaxConfig())

    val orgDetails = OrgDetails(invoiceRepo.version, prefs.getString("currency_id", "").orEmpty())

    /** The sale as it will be sent: a fresh one until a sale is created or reset. */
    var transactionDetails: Details? by sale::transactionDetails

    /** The sale's starting values (salesperson, currency), copied into every fresh sale. */
    val defaultDetails = Details()

    var customFields: ArrayList<com.zoho.finance.model.customfields.CustomField>? = null

    var selectedCustomer: RetailCustomer? by sale::selectedCustomer

    val communicationPreference: CommunicationPreference? get() = selectedCustomer?.communicationPreference

    val loyaltyInfo: LoyaltyDetails? get() = selectedCustomer?.loyalty_details

    /** Coupon request sent for the customer the coupon was applied with. */
    var pendingCustomerId: String? by sale::pendingCustomerId

    var cashDenominations: List<DenominationDetail> by sale::cashDenominations
    var selectedDenominationIds: List<String> by sale::selectedDenominationIds
    val changeAmount: Double get() = sale.changeAmount

    private var priceBooks: ArrayList<PriceBook>? = null

    val mutableUiState = MutableStateFlow(BaseApiState())

    /** The sale whose creation failed, kept until the processing sheet is reset. */
    val pendingSale = MutableStateFlow<Details?>(null)
    val uiState: StateFlow<BaseApiState> = mutableUiState.asStateFlow()

    val mutableEvents = MutableSharedFlow<VellaTorUiState>()
    val events: SharedFlow<VellaTorUiState> = mutableEvents.asSharedFlow()

    val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    val mutableStatus = MutableStateFlow<Notification?>(null)
    val status: StateFlow<Notification?> = mutableStatus.asStateFlow()

    private val mutableDismissEvents = MutableSharedFlow<Unit>()
    /** Fires when the checkout screens on top of the cart should all close. */
    val dismissEvents: SharedFlow<Unit> = mutableDismissEvents.asSharedFlow()

    var isRegisterOpen = false
        private set
    var isRegisterEnabled = false
        private set
    var isRegisterSessionActive = false
        private set

    val registerReady: Boolean get() = !isRegisterEnabled || isRegisterOpen
    val registerSessionActive: Boolean get() = isRegisterEnabled && !isRegisterSessionActive

    /** A sale can't go through without a customer. */
    val isCustomerMandatory: Boolean get() = prefs.getBoolean("is_customer_mandatory_in_retail", false)

    /** Sales need approval, so they are raised against a customer. */
    val isSalesApprovalRequired: Boolean get() = prefs.getBoolean("is_sales_approval_enabled", false)

    /** The store's sale settings the checkout follows, read from the stored preferences. */
    inner class SaleSettings {
        /**
         * A sale left on the customer's account is held to the customer's credit limit: the organization's
         * customer credit limit preference, as the sign-in stores it.
         */
        val isOnAccountAllowed: Boolean get() = prefs.getBoolean("is_customer_credit_limit_enabled", false)
    }

    val settings = SaleSettings()

    val tillId: String get() = registerRepo.prefs.getSalesRegisterSessionId()

    private var pastTillStat = false

    init {
        refreshRegisterFlags()
        // The sale is the app's (SaleHolder): a view model of another activity takes up the one being rung up.
        if (transactionDetails == null) resetDetails()
        viewModelScope.launch { InitCustomFieldsCollector(this@VellaTorViewModel).execute() }
        viewModelScope.launch { updateSalesPerson() }
    }

    // ---- register ----

    fun refreshRegisterFlags() {
        isRegisterEnabled = registerRepo.prefs.getSalesRegisterId().isNotEmpty()
        isRegisterOpen = registerRepo.prefs.isRegisterOpen()
        isRegisterSessionActive = !registerRepo.prefs.isSessionTrackingEnabled() || registerRepo.prefs.getSalesRegisterSessionId().isNotEmpty()
    }

    fun openRegister() {
        viewModelScope.launch {
            registerRepo.openSalesRegisterWithoutSession().collect(OpenRegisterResultHandler(this@VellaTorViewModel)::handle)
        }
    }

    fun setPastTillStat(value: Boolean) {
        pastTillStat = value
    }

    fun getRetailShopID(): String = prefs.getString("retail_shop_id", "").orEmpty()

    fun setShopId(shopId: String) {
        prefs.edit().putString("retail_shop_id", shopId).apply()
    }

    fun getWarehouseLocationId(): String = registerRepo.prefs.getSalesRegisterLocationId()

    fun getWarehouseLocationName(): String = registerRepo.prefs.getSalesRegisterLocationName()

    // ---- events ----

    @JvmOverloads
    fun emitEvent(
        event: String,
        position: Int = -1,
        source: String = "",
        successMessage: String = "",
        errorMessage: String = "",
    ) {
        viewModelScope.launch {
            EmitEventCollector(this@VellaTorViewModel, event, position, source, successMessage, errorMessage).execute()
        }
    }

    fun onEvent(event: VellaTorEvent) {
        when (event) {
            VellaTorEvent.ResetAll -> {
                resetDetails()
            }
        }
    }

    fun dismissCheckoutFlow() {
        viewModelScope.launch { mutableDismissEvents.emit(Unit) }
    }

    // ---- the sale ----

    /** Starts a fresh sale with the default salesperson, the organization's currency and the invoices' discount settings. */
    fun resetDetails() {
        transactionDetails = Details().apply {
            line_items = ArrayList()
            payments = ArrayList()
            date = DateUtil.STANDARD_DATE_FORMAT.format(Calendar.getInstance().time)
            salesperson_id = defaultDetails.salesperson_id
            salesperson_name = defaultDetails.salesperson_name
            currency_id = orgDetails.currencyId
            // Rung on the mapped register, in its session (the one its opening stored, or open at start).
            register_id = registerRepo.prefs.getSalesRegisterId()
            closure_id = tillId
            // The amounts the sale screens show carry the organization's currency symbol (kept with its settings).
            currency_symbol = com.zoho.invoice.util.PreferenceUtil.getCurrencySymbol(com.zoho.invoice.util.InvoiceUtil.getAppContext())
            custom_fields = customFields?.let { ArrayList(it) }
            // The discount settings of the invoices, as the prefetch's invoice edit page brought them.
            (invoiceRepo.dataSource.databaseAccessor.getObjectFromDB("transaction_settings", entityId = "invoices") as? TransactionSettings)?.let {
                discount_type = it.discount_type
                is_discount_before_tax = it.is_discount_before_tax()
            }
        }
        selectedCustomer = null
        pendingCustomerId = null
        cashDenominations = emptyList()
        selectedDenominationIds = emptyList()
        sale.changeAmount = 0.0
        mutableUiState.value = BaseApiState()
        mutableStatus.value = null
        // The cart shows the fresh sale (a completed sale's lines leave it).
        emitEvent("update_selected_items_view")
    }

    /** The sale's lines; Java reaches them through getLineItems(). */
    val lineItems: ArrayList<LineItem>
        @JvmName("lineItemList") get() = getLineItems()

    fun getLineItems(): ArrayList<LineItem> {
        val details = transactionDetails ?: return ArrayList()
        return details.line_items ?: ArrayList<LineItem>().also { details.line_items = it }
    }

    /** The lines the cart shows. */
    fun getCartLineItems(): ArrayList<LineItem> = getLineItems()

    /** How many different items the cart holds, whatever their quantities. */
    fun countDistinctItems(): Int = getLineItems().mapNotNull { it.item_id }.distinct().size

    /** A copy of the item's merged line in another unit, for picking batches or serials in it. */
    fun copyLineWithUnit(line: LineItem, unitConversionId: String?): LineItem? =
        buildMergedLine(line)?.copy()?.also { unitConversion.applyUnitConversion(it, unitConversionId) }

    /** Puts the item's cart line in another unit and works the totals out again. */
    fun updateUnitConversion(itemId: String?, cartLineId: String?, unitConversionId: String?) {
        val line = findLineItem(itemId, cartLineId) ?: return
        unitConversion.applyUnitConversion(line, unitConversionId)
        recalculateTotals()
    }

    /** The lines picked so far, which the item list marks as selected. */
    fun selectedItems(): List<LineItem> = getLineItems()

    fun clearLineItems() {
        getLineItems().clear()
        recalculateTotals()
    }

    /** Drops what was picked on the selection screen: the cart's lines, the customer and the chosen denominations. */
    fun resetSelection() {
        clearLineItems()
        selectedCustomer = null
        pendingCustomerId = null
        selectedDenominationIds = emptyList()
    }

    fun getLineItemsForItem(itemId: String?): List<LineItem> =
        getLineItems().filter { it.item_id == itemId }

    fun findLineByCartId(cartLineId: String?): LineItem? =
        if (cartLineId == null) null else getLineItems().firstOrNull { it.cartLineId == cartLineId }

    /**
     * The line with the cart id when one is given, else the item's first line; for a batch- or
     * serial-tracked item not in the cart yet, a new line of it (not added), which its batch or
     * serial picker starts from.
     */
    fun findLineItem(itemId: String?, cartLineId: String?): LineItem? =
        findLineByCartId(cartLineId) ?: getLineItemsForItem(itemId).firstOrNull()
            ?: findStoredItem(itemId)?.takeIf { it.track_batch_number || it.track_serial_number }?.let { newLine(it) }

    fun indexOfCartLine(cartLineId: String?): Int = getLineItems().indexOfFirst { it.cartLineId == cartLineId }

    fun getItemQuantity(itemId: String?): Double = getTotalQuantityForItem(itemId)

    fun getTotalQuantityForItem(itemId: String?): Double =
        getLineItemsForItem(itemId).sumOf { it.quantity ?: 0.0 }

    /**
     * Sets the item's quantity to [quantity]: the last lines give up what is over, the first line
     * takes what is missing. Lines left with nothing are removed.
     */
    fun reduceItemQuantity(itemId: String?, quantity: Double) {
        val lines = getLineItemsForItem(itemId)
        if (lines.isEmpty()) return
        var excess = getTotalQuantityForItem(itemId) - quantity
        if (excess < 0) {
            lines.first().quantity = (lines.first().quantity ?: 0.0) - excess
        } else {
            for (line in lines.asReversed()) {
                if (excess <= 0) break
                val qty = line.quantity ?: 0.0
                val taken = minOf(qty, excess)
                line.quantity = qty - taken
                excess -= taken
            }
            getLineItems().removeAll { it.item_id == itemId && (it.quantity ?: 0.0) <= 0.0 }
        }
        recalculateTotals()
    }

    /**
     * Adds one of the item (or [overrideQuantity]) to the cart: onto its untracked line when it
     * has one, else as a new line read from the stored item ([rate], [name] and [unit] override
     * the stored ones when given).
     */
    @JvmOverloads
    fun addTrackedItem(
        itemId: String?,
        rate: Double? = null,
        name: String? = null,
        overrideQuantity: Double? = null,
        unit: String? = null,
    ) {
        val quantity = overrideQuantity ?: 1.0
        val existing = getLineItemsForItem(itemId).lastOrNull { !it.track_batch_number && !it.track_serial_number }
        if (existing != null) {
            existing.quantity = roundQuantity(existing, (existing.quantity ?: 0.0) + quantity)
            recalculateTotals(indexOfCartLine(existing.cartLineId))
            applyVolumePricing(existing, indexOfCartLine(existing.cartLineId))
        } else {
            val stored = findStoredItem(itemId)
            val line = (stored?.let { newLine(it) } ?: LineItem(true).apply {
                item_id = itemId
                cartLineId = UUID.randomUUID().toString()
            }).apply {
                rate?.let { this.rate = it }
                name?.let { this.name = it }
                unit?.let { this.unit = it }
                this.quantity = quantity
            }
            getLineItems().add(line)
            recalculateTotals(getLineItems().lastIndex)
        }
        emitEvent("update_selected_items_view")
    }

    /** The item as stored for the item list, or null when it isn't (or is no longer) sellable. */
    private fun findStoredItem(itemId: String?): ItemListDetails? {
        if (itemId.isNullOrEmpty()) return null
        val store = itemRepo.localDataStore
        val (selection, args) = store.buildActiveFilter(null)
        args.add(itemId)
        return store.queryItemsPage("$selection AND item_id=?", args, -1).use { cursor ->
            if (cursor.moveToFirst()) ItemListDetails(cursor, false).apply {
                // The item record's tax: whether it is taxable and the taxes it is sold with.
                is_taxable = cursor.getInt(cursor.getColumnIndexOrThrow("is_taxable")) == 1
                item_tax_preferences = cursor.getString(cursor.getColumnIndexOrThrow("item_tax_preferences"))
                    ?.let { BaseAppDelegate.gson.fromJson(it, Array<Tax>::class.java) }?.filterNotNull()?.let { ArrayList(it) }
            } else null
        }
    }

    /** A new cart line of one of [item], at its sales rate and unit. */
    private fun newLine(item: ItemListDetails): LineItem = LineItem(true).apply {
        item_id = item.item_id
        name = item.name
        rate = item.rate
        unit = item.unit
        unit_group_id = item.unit_group_id
        track_batch_number = item.track_batch_number
        track_serial_number = item.track_serial_number
        quantity = 1.0
        cartLineId = UUID.randomUUID().toString()
        // A scanned or listed item read without its tax fields takes them from its stored record.
        val taxed = if (item.item_tax_preferences == null) findStoredItem(item.item_id) ?: item else item
        applyItemTax(this, taxed.is_taxable, taxed.item_tax_preferences)
    }

    /**
     * A taxable item's line takes the tax of its preference for the sale's supply (the first one
     * when none names it); a line of an untaxed item has none.
     */
    private fun applyItemTax(line: LineItem, taxable: Boolean, preferences: ArrayList<Tax>?) {
        line.is_taxable = taxable
        line.item_tax_preferences = preferences
        val tax = if (taxable) {
            preferences?.firstOrNull { it.tax_specification == transactionDetails?.tax_specification } ?: preferences?.firstOrNull()
        } else null
        line.tax_id = tax?.tax_id
        line.tax_name = tax?.tax_name
        line.tax_percentage = tax?.tax_percentage
    }

    /**
     * Adds a scanned item. A scanned serial number already in the cart is not added again and
     * false is returned.
     */
    fun addScannedItem(item: ItemListDetails, overrideQuantity: Double? = null): Boolean {
        val serial = item.scannedSerialNumber
        if (serial != null) {
            val alreadyAdded = getLineItemsForItem(item.item_id).any { it.selectedSerialNumbers?.contains(serial) == true }
            if (alreadyAdded) return false
        }
        val line = newLine(item).apply {
            quantity = overrideQuantity ?: 1.0
            if (serial != null) pickSerials(arrayListOf(serial))
            item.scannedBatch?.let { pickBatches(arrayListOf(it)) }
        }
        // A serial number is one unit, so the quantity never goes past one for it.
        if (serial != null) line.quantity = 1.0
        getLineItems().add(line)
        recalculateTotals(getLineItems().lastIndex)
        emitEvent("update_selected_items_view")
        return true
    }

    /** All the item's lines merged into one: the first line's values with every batch and serial. */
    fun buildMergedLine(line: LineItem?): LineItem? {
        if (line == null) return null
        val lines = getLineItemsForItem(line.item_id)
        if (lines.size <= 1) return line
        return line.copy().apply {
            quantity = lines.sumOf { it.quantity ?: 0.0 }
            selectedBatches = ArrayList(lines.flatMap { it.selectedBatches.orEmpty() })
            selectedSerialNumbers = ArrayList(lines.flatMap { it.selectedSerialNumbers.orEmpty() })
        }
    }

    /** Applies a batch or serial selection: the selected line replaces the item's lines. */
    fun handleSelectionResult(bundle: Bundle) {
        @Suppress("DEPRECATION")
        val selected = bundle.getSerializable("line_item") as? LineItem ?: pickedLine(bundle) ?: return
        val lines = getLineItems()
        val index = lines.indexOfFirst { it.item_id == selected.item_id }
        lines.removeAll { it.item_id == selected.item_id }
        if (selected.cartLineId == null) selected.cartLineId = UUID.randomUUID().toString()
        val quantity = selected.quantity ?: 0.0
        if (quantity > 0.0) {
            lines.add(if (index >= 0) index else lines.size, selected)
        }
        recalculateTotals()
        emitEvent("update_selected_items_view")
    }

    /**
     * The line a batch or serial picker returns (its arguments with the picked "batches" or
     * "serial_numbers"): the cart line it was opened for, or a new line of the item, holding what was
     * picked, as many as picked.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun pickedLine(bundle: Bundle): LineItem? {
        val line = findLineByCartId(bundle.getString("cart_line_item_id"))?.copy()
            ?: findStoredItem((bundle.getSerializable("item_details") as? ItemsList)?.item_id)?.let { newLine(it) }
            ?: return null
        if (line.track_batch_number) {
            val batches = bundle.getSerializable("batches") as? ArrayList<BatchDetails> ?: return null
            line.pickBatches(batches)
            line.quantity = batches.sumOf { it.out_quantity ?: 0.0 }
        } else {
            val serials = bundle.getSerializable("serial_numbers") as? ArrayList<String> ?: return null
            line.pickSerials(serials)
            line.quantity = serials.size.toDouble()
        }
        return line
    }

    /** Serials picked for a line: the cart reads them as selectedSerialNumbers, the sale's request (InventoryRequestJson) and the pickers as serial_numbers. */
    private fun LineItem.pickSerials(serials: ArrayList<String>) {
        selectedSerialNumbers = serials
        serial_numbers = serials
    }

    /** Batches picked for a line: the cart reads them as selectedBatches, the sale's request (InventoryRequestJson) as batches. */
    private fun LineItem.pickBatches(picked: ArrayList<BatchDetails>) {
        selectedBatches = picked
        batches = picked
    }

    // ---- rates, discounts and totals ----

    fun findSelectedPriceBook(): PriceBook? {
        val id = transactionDetails?.pricebook_id ?: return null
        if (priceBooks == null) {
            @Suppress("UNCHECKED_CAST")
            priceBooks = invoiceRepo.dataSource.databaseAccessor.getObjectArrayFromDB(
                filterName = "price_books",
                entityID = "invoices"
            ) as? ArrayList<PriceBook>
        }
        return priceBooks?.firstOrNull { it.pricebook_id == id }
    }

    fun updateRate(item: LineItem, rate: Double) {
        item.rate = rate
    }

    /** A price-book rate replaces the line's rate; a blank one leaves the line at its sales rate. */
    fun applyPriceBookRate(item: LineItem, pricebookRate: String?, pricebookDiscount: String?) {
        item.mPriceBookRate = pricebookRate
        if (!pricebookRate.isNullOrBlank()) {
            item.rate = StringUtils.parseDouble(pricebookRate)
        } else {
            item.priceDetails?.batchSalesRate?.let { item.rate = it }
        }
        if (!pricebookDiscount.isNullOrBlank()) {
            item.discount = pricebookDiscount
        }
    }

    /** Volume pricing: the bracket the line's quantity falls in gives its rate. */
    fun applyPriceBrackets(item: LineItem, brackets: List<PriceBrackets>?) {
        val quantity = item.quantity ?: 0.0
        val bracket = brackets?.firstOrNull {
            val start = it.start_quantity ?: 0.0
            val end = it.end_quantity
            quantity >= start && (end == null || end == 0.0 || quantity <= end)
        } ?: brackets?.lastOrNull()
        applyPriceBookRate(item, bracket?.pricebook_rate, bracket?.pricebook_discount)
    }

    fun applyVolumePricing(item: LineItem, index: Int) {
        if (item.pricing_scheme == "volume" && !item.price_brackets.isNullOrEmpty()) {
            applyPriceBrackets(item, item.price_brackets)
            recalculateTotals(index)
        }
    }

    fun hasEntityDiscount(): Boolean = transactionDetails?.discount_type == "entity_level"

    fun isItemLevelDiscount(): Boolean = transactionDetails?.discount_type == "item_level"

    /**
     * Whether a coupon may be applied: the cart actions offer the coupon only while this holds
     * ("coupon not applicable" otherwise), that is while the sale has no discount of its own,
     * neither an entity one nor one on any line.
     */
    fun isDiscountValid(): Boolean {
        val details = transactionDetails ?: return false
        return if (isItemLevelDiscount()) {
            getLineItems().none { StringUtils.parseDouble(DiscountUtils.stripPercent(it.discount)) > 0.0 }
        } else {
            StringUtils.parseDouble(DiscountUtils.stripPercent(details.discount)) <= 0.0
        }
    }

    private fun precision(): Int = transactionDetails?.price_precision ?: 2

    private fun discountOf(amount: BigDecimal, discount: String?): BigDecimal {
        if (discount.isNullOrBlank()) return BigDecimal.ZERO
        return if (discount.trim().endsWith("%")) {
            amount.multiply(BigDecimal.valueOf(DiscountUtils.parsePercent(discount))).divide(DiscountUtils.HUNDRED)
        } else {
            BigDecimal.valueOf(StringUtils.parseDouble(discount))
        }
    }

    /** The coupon's discount on [amount]: a percent of it, or its amount (never more than [amount]). */
    private fun couponDiscountOf(amount: BigDecimal, coupon: CouponDetails?): BigDecimal {
        val value = BigDecimal.valueOf(coupon?.discount_value ?: return BigDecimal.ZERO)
        val off = if (coupon.discount_type == "percentage") amount.multiply(value).divide(DiscountUtils.HUNDRED) else value
        return off.min(amount).max(BigDecimal.ZERO)
    }

    /**
     * Works out each line's total (rate times quantity, less its own discount on item-level
     * sales) and tax (the line's tax percent, taken out of the line on tax-inclusive sales), and
     * the sale's total as the server works it out: the lines less the sale discount and the
     * coupon's, plus the tax, which the discounts taken before tax lower in proportion.
     */
    @JvmOverloads
    fun recalculateTotals(lineIndex: Int = -1, updateReferenceVersion: Boolean = true) {
        val details = transactionDetails ?: return
        calculator.settings.discountType = details.discount_type
        val scale = precision()
        val lines = getLineItems()
        val itemLevel = isItemLevelDiscount()
        // The sale is sent in the organization's tax mode (VellaTorRepo.createSale), so it is worked out in it.
        val inclusive = invoiceRepo.isTaxInclusive
        var subTotal = BigDecimal.ZERO
        var taxTotal = BigDecimal.ZERO
        lines.forEachIndexed { index, line ->
            val gross = BigDecimal.valueOf(line.rate ?: 0.0).multiply(BigDecimal.valueOf(line.quantity ?: 0.0))
            val net = if (itemLevel) gross.subtract(discountOf(gross, line.discount)) else gross
            val percent = BigDecimal.valueOf(line.tax_percentage ?: 0.0)
            val tax = (if (line.tax_id.isNullOrEmpty()) BigDecimal.ZERO
                else if (inclusive) net.subtract(net.multiply(DiscountUtils.HUNDRED).divide(DiscountUtils.HUNDRED.add(percent), 6, RoundingMode.HALF_UP))
                else net.multiply(percent).divide(DiscountUtils.HUNDRED, 6, RoundingMode.HALF_UP)).setScale(scale, RoundingMode.HALF_UP)
            if (lineIndex == -1 || lineIndex == index || line.item_total == null) {
                line.item_total = (if (inclusive) net.subtract(tax) else net).setScale(scale, RoundingMode.HALF_UP).toDouble()
                // The cart line shows the total as formatted here (RetailCartItemAdapter's amount).
                line.item_total_formatted = formatAmount(line.item_total ?: 0.0)
            }
            subTotal = subTotal.add(BigDecimal.valueOf(line.item_total ?: 0.0))
            taxTotal = taxTotal.add(tax)
        }
        val entityDiscount = if (hasEntityDiscount() && subTotal.signum() > 0)
            discountOf(subTotal, details.discount).min(subTotal).setScale(scale, RoundingMode.HALF_UP) else BigDecimal.ZERO
        if (details.is_discount_before_tax != false && entityDiscount.signum() > 0 && taxTotal.signum() > 0) {
            taxTotal = taxTotal.multiply(subTotal.subtract(entityDiscount)).divide(subTotal, 6, RoundingMode.HALF_UP).setScale(scale, RoundingMode.HALF_UP)
        }
        val left = subTotal.subtract(entityDiscount)
        val couponDiscount = couponDiscountOf(left, details.couponDetail).setScale(scale, RoundingMode.HALF_UP)
        if (couponDiscount.signum() > 0 && taxTotal.signum() > 0) {
            taxTotal = taxTotal.multiply(left.subtract(couponDiscount)).divide(left, 6, RoundingMode.HALF_UP).setScale(scale, RoundingMode.HALF_UP)
        }
        details.taxTotal = taxTotal.toDouble()
        val total = left.subtract(couponDiscount).add(taxTotal)
        details.total = total.max(BigDecimal.ZERO).setScale(scale, RoundingMode.HALF_UP).toDouble()
        if (updateReferenceVersion) {
            pendingCustomerId = null
        }
        mutableLoading.value = mutableLoading.value
    }

    fun reapplyTaxes() {
        val customer = selectedCustomer
        transactionDetails?.let { details ->
            details.tax_treatment = customer?.tax_treatment
        }
        recalculateTotals()
    }

    fun formatAmount(amount: Double): String =
        amountFormatter.formatAmount(BigDecimal.valueOf(amount), transactionDetails)

    fun formatAmountPrecision(amount: Double): Double =
        BigDecimal.valueOf(amount).setScale(precision(), RoundingMode.HALF_UP).toDouble()

    // ---- customer, salesperson and coupon ----

    /** Makes [customer] the sale's customer (null for none) and returns the one it replaces. */
    fun applyCustomer(customer: RetailCustomer?): RetailCustomer? {
        val old = selectedCustomer
        selectedCustomer = customer
        transactionDetails?.apply {
            contact_id = customer?.contact_id
            contact_name = customer?.contact_name
            pricebook_id = customer?.pricebook_id
            currency_id = customer?.currency_id ?: orgDetails.currencyId
            phoneNumber = customer?.mobile
            isLoyaltyEnabled = customer?.isLoyaltyEnabled == true
            // The old customer's account; the new one's is loaded with it.
            _outStandingReceivableAmount = null
            _unUsedCustomerStoreCredits = null
            _customerCreditLimit = null
        }
        return old
    }

    /**
     * Refreshes the lines' rates when the price book the customer brings differs from the old
     * customer's, or the currency changed.
     */
    fun refreshPriceListRates(
        oldSelectedCustomer: RetailCustomer?,
        pricingContext: String? = null,
        previousCurrencyCode: String? = null,
        contextChanged: String,
    ) {
        val priceBookChanged = oldSelectedCustomer?.pricebook_id != transactionDetails?.pricebook_id
        val currencyChanged = previousCurrencyCode != null && previousCurrencyCode != transactionDetails?.currency_code
        if ((priceBookChanged || currencyChanged) && getLineItems().isNotEmpty()) {
            viewModelScope.launch {
                updatePriceListRate(null, contextChanged, pricingContext.orEmpty())
            }
        }
    }

    fun applySalesPerson(person: SalesPerson?) {
        transactionDetails?.apply {
            salesperson_id = person?.salesperson_id
            salesperson_name = person?.salesperson_name
        }
    }

    fun setSalesPerson(person: SalesPerson?) {
        applySalesPerson(person)
        emitEvent("salesperson_updated")
    }

    /** A salesperson named in a scanned barcode becomes the sale's salesperson when known. */
    suspend fun applyEmbeddedSalesperson(name: String?, context: Context) {
        if (name.isNullOrBlank()) return
        salesPersonRepo.getRetailSalesPerson(name).collect { found ->
            if (found is Result2.Success) {
                setSalesPerson(found.data)
            }
        }
    }

    fun applyCoupon(coupon: CouponDetails?) {
        val details = transactionDetails ?: return
        details.couponDetail = coupon
        if (coupon == null) {
            getLineItems().forEach { it.isCouponAppiledItem = false }
        }
        recalculateTotals()
    }

    /**
     * Whether a discount may be given: the cart actions offer the discount only while this holds
     * ("discount not applicable" otherwise), that is while no coupon is applied.
     */
    fun canClearCoupon(): Boolean = transactionDetails?.couponDetail?.coupon_code.isNullOrEmpty()

    /** Names of the lines sold in another unit than the base one, which a coupon can't take. */
    fun getCouponProductNames(coupon: CouponDetails?): List<String> {
        if (coupon == null) return emptyList()
        return getLineItems()
            .filter { unitConversion.hasUnitConversions(it) && !it.unit_conversion_id.isNullOrBlank() }
            .mapNotNull { it.name }
            .distinct()
    }

    /** A coupon holds only while the cart still has lines it was applied to. */
    fun isBuyXGetYValid(coupon: CouponDetails?): Boolean =
        coupon != null && getLineItems().isNotEmpty()

    // ---- payments ----

    fun getTotalPaid(): Double = transactionDetails?.payments.orEmpty().sumOf { StringUtils.parseDouble(it.amount) }

    /**
     * Records a payment and returns whether the sale is now fully paid, in which case the sale is
     * created by the caller.
     */
    fun addPayment(amount: Double, tender: PaymentTender?, referenceId: String?, transactionId: String?): Boolean {
        val details = transactionDetails ?: return false
        val payment = PaymentListDetails().apply {
            this.amount = formatAmountPrecision(amount).toString()
            date = DateUtil.STANDARD_DATE_FORMAT.format(Calendar.getInstance().time)
            tender_id = tender?.tender_id
            payment_mode = tender?.payment_mode_name ?: tender?.tender_name
            payment_mode_id = tender?.payment_mode_id
            paymentGateway = tender?.payment_gateway
            reference_number = referenceId
            transactionID = transactionId
            account_id = tender?.general_ledger_id
        }
        val payments = details.payments ?: ArrayList<PaymentListDetails>().also { details.payments = it }
        payments.add(payment)
        return formatAmountPrecision(getTotalPaid()) >= formatAmountPrecision(details.total ?: 0.0)
    }

    fun applyPayment(amount: Double, tender: PaymentTender?, referenceId: String?, transactionId: String?): Boolean =
        addPayment(amount, tender, referenceId, transactionId)

    fun setCashDenominations(cashDenominationList: List<DenominationDetail>, selectedDenominationIds: List<String>) {
        cashDenominations = cashDenominationList
        this.selectedDenominationIds = selectedDenominationIds
    }

    fun setChangeAmount(amount: Double) {
        sale.changeAmount = amount
    }

    fun createSale() {
        viewModelScope.launch { CreateSaleCollector(this@VellaTorViewModel).execute() }
    }

    /** Drops the payments taken so far, so the cashier can go back to checkout. */
    fun cancelSale() {
        transactionDetails?.payments?.clear()
        mutableUiState.value = BaseApiState()
        dismissCheckoutFlow()
    }

    // ---- receipt notifications ----

    fun isSmsEnabled(): Boolean = communicationPreference?.isSmsEnabled == true

    fun isWhatsappEnabled(): Boolean = communicationPreference?.isWhatsappEnabled == true && invoiceRepo.isConnected

    fun sendNotification(type: NotificationType) {
        val invoiceId = transactionDetails?.invoice_id ?: return
        viewModelScope.launch {
            invoiceRepo.sendNotification(invoiceId, type).collect(SendNotificationResultHandler(this@VellaTorViewModel, type)::handle)
        }
    }

    companion object {
        /** Quantities are kept to the line unit's decimal places (six when it has none). */
        @JvmStatic
        fun roundQuantity(line: LineItem, quantity: Double): Double {
            val places = line.quantityDecimalPlace ?: 6
            return BigDecimal.valueOf(quantity).setScale(places, RoundingMode.HALF_UP).toDouble()
        }
    }
}
