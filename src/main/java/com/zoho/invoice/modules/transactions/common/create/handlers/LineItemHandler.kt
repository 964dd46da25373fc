package com.zoho.invoice.modules.transactions.common.create.handlers

import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.CreateTransactionPresenter
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Works out the amounts of the form's line items: each row's total (quantity times rate, less its
 * discount), its taxable part, the tax per tax name and the transaction total. Taxes are read from
 * the presenter's tax tables by id.
 */
class LineItemHandler(private val presenter: CreateTransactionPresenter) {

    /** Tax name to the tax amount it adds, refreshed by every read of totalTaxAmount. */
    var taxDetailsMap: LinkedHashMap<String, Any?> = LinkedHashMap()
        private set

    private fun findTax(taxId: String?, table: String): Tax? {
        if (taxId.isNullOrBlank()) return null
        val taxes = presenter.mDataBaseAccessor.getObjectArrayFromDB(table) as? ArrayList<*>
        return taxes?.filterIsInstance<Tax>()?.firstOrNull { it.tax_id == taxId }
    }

    fun getTaxName(taxId: String?): String? = findTax(taxId, "taxes")?.tax_name

    /** The rate in percent, 0 when the tax is not found in that table. */
    fun getTaxPercentage(taxId: String?, table: String): Double = findTax(taxId, table)?.tax_percentage ?: 0.0

    /**
     * Quantity times rate less the row discount; a discount ending in "%" is a percentage of the
     * row amount, any other value an amount. For example 2 x 50 with "10%" gives 90.
     */
    fun getItemTotal(lineItem: LineItem): BigDecimal {
        val amount = BigDecimal.valueOf(lineItem.quantity ?: 0.0).multiply(BigDecimal.valueOf(lineItem.rate ?: 0.0))
        val discount = lineItem.discount?.trim().orEmpty()
        val discountAmount = if (discount.endsWith("%")) {
            amount.multiply(StringUtils.parseBigDecimal(discount.removeSuffix("%").trim()))
                .divide(BigDecimal(100), 10, RoundingMode.HALF_UP)
        } else {
            StringUtils.parseBigDecimal(discount)
        }
        return amount.subtract(discountAmount)
    }

    /** The part of the row total that is taxed: the row total less its non taxable amount. */
    fun getTaxableAmount(lineItem: LineItem): BigDecimal =
        getItemTotal(lineItem).subtract(BigDecimal.valueOf(lineItem.nonTaxableAmount ?: 0.0))

    /** The tax of one row; an inclusive rate is taken out of the taxable amount, not added to it. */
    fun getItemTax(lineItem: LineItem): BigDecimal {
        val rate = BigDecimal.valueOf(getTaxPercentage(lineItem.tax_id, "taxes"))
        val taxable = getTaxableAmount(lineItem)
        return if (presenter.transactionDetails?.is_inclusive_tax == true) {
            taxable.multiply(rate).divide(BigDecimal(100).add(rate), 10, RoundingMode.HALF_UP)
        } else {
            taxable.multiply(rate).divide(BigDecimal(100), 10, RoundingMode.HALF_UP)
        }
    }

    private val productLineItems: List<LineItem>
        get() = presenter.transactionDetails?.productLineItems ?: emptyList()

    /** The sum of the row taxes; taxDetailsMap is rebuilt with each tax name's share. */
    val totalTaxAmount: BigDecimal
        get() {
            val map = LinkedHashMap<String, Any?>()
            var sum = BigDecimal.ZERO
            for (lineItem in productLineItems) {
                val tax = getItemTax(lineItem)
                if (tax.signum() == 0) continue
                val name = getTaxName(lineItem.tax_id) ?: lineItem.tax_name.orEmpty()
                map[name] = ((map[name] as? BigDecimal) ?: BigDecimal.ZERO).add(tax)
                sum = sum.add(tax)
            }
            taxDetailsMap = map
            return sum.setScale(presenter.contactDetails?.price_precision ?: 2, RoundingMode.HALF_UP)
        }

    /**
     * Row totals plus exclusive tax, shipping charge and adjustment, at the contact's price
     * precision.
     */
    val total: BigDecimal
        get() {
            val details = presenter.transactionDetails
            var sum = BigDecimal.ZERO
            for (lineItem in productLineItems) {
                sum = sum.add(getItemTotal(lineItem))
            }
            if (details?.is_inclusive_tax != true) {
                sum = sum.add(totalTaxAmount)
            }
            sum = sum.add(BigDecimal.valueOf(details?.shipping_charge ?: 0.0))
                .add(BigDecimal.valueOf(details?.adjustment ?: 0.0))
            return sum.setScale(presenter.contactDetails?.price_precision ?: 2, RoundingMode.HALF_UP)
        }
}
