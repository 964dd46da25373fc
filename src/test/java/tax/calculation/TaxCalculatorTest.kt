/*
 * Feeds TaxCalculator.applyTaxes one line of 100 (110 with tax included) at two decimal places,
 * with taxes built by the helper below. Each test then reads back every tax's taxable and tax
 * amounts, the line's totals and the invoice result's sums.
 */
package tax.calculation

import com.zoho.finance.entity.calculator.enums.TaxType
import java.math.BigDecimal
import model.DiscountState
import model.InvoiceCalcResult
import model.LineItem2
import org.junit.Assert.assertEquals
import org.junit.Test

/** A line item's taxes: a trailing compound tax, and taxes included in the price. */
class TaxCalculatorTest {
    /**
     * Each tax uses its id as its group name. taxSpecificType picks how the tax applies; these
     * tests use tax, compound_tax and tax_on_tax.
     */
    private fun tax(id: String, type: String, percent: String) = LineItem2().apply {
        taxId = id
        taxSpecificType = type
        groupName = id
        taxPercentage = BigDecimal(percent)
    }

    private fun assertAmount(expected: String, actual: BigDecimal) =
        assertEquals(expected, actual.stripTrailingZeros().toPlainString())

    @Test
    fun aTrailingCompoundTaxIsChargedOnTheLineAndThePrecedingTaxes() {
        val calc = InvoiceCalcResult()
        val gst = tax("t1", "tax", "10")
        val cess = tax("t2", "compound_tax", "5")
        val line = DiscountState().apply {
            decimalPlaces = 2
            fcyDecimalPlaces = 2
            itemTotal = BigDecimal("100")
            total = BigDecimal("100")
            lineItemTaxes = arrayListOf(gst, cess)
        }

        TaxCalculator.applyTaxes(calc, line, TaxType.TAX)

        assertAmount("10", gst.taxAmount)
        // The compound tax is 5% of the line plus the tax before it: 5% of (100 + 10) is 5.5, so
        // the line's tax total is 10 + 5.5 = 15.5.
        assertAmount("5.5", cess.taxAmount)
        assertAmount("110", cess.taxableAmount)
        assertAmount("15.5", line.taxTotal.amount)
        assertAmount("5.5", calc.taxAmountsByTax["t2"]!!)
        // Exclusive taxes leave the line's own total alone.
        assertAmount("100", line.itemTotal)
    }

    @Test
    fun aTaxAfterATaxOnTaxIsChargedOnTheLineAgain() {
        val calc = InvoiceCalcResult()
        val gst = tax("t1", "tax", "10")
        val surcharge = tax("t2", "tax_on_tax", "10")
        val levy = tax("t3", "tax", "5")
        val line = DiscountState().apply {
            decimalPlaces = 2
            fcyDecimalPlaces = 2
            itemTotal = BigDecimal("100")
            total = BigDecimal("100")
            lineItemTaxes = arrayListOf(gst, surcharge, levy)
        }

        TaxCalculator.applyTaxes(calc, line, TaxType.TAX)

        // The tax_on_tax in between does not carry over: the 5% levy is charged on the bare 100
        // again, giving 5.
        assertAmount("5", levy.taxAmount)
        assertAmount("100", levy.taxableAmount)
    }

    @Test
    fun anInclusiveTaxIsTakenOutOfTheLineAndTheSubtotal() {
        val calc = InvoiceCalcResult()
        val vat = tax("t1", "tax", "10")
        val line = DiscountState().apply {
            decimalPlaces = 2
            fcyDecimalPlaces = 2
            isTaxInclusive = true
            itemTotal = BigDecimal("110")
            total = BigDecimal("110")
            lineItemTaxes = arrayListOf(vat)
        }

        TaxCalculator.applyTaxes(calc, line, TaxType.TAX)

        // Inclusive 10% on 110: the tax is 110 − 110 × 100 / 110 = 10, which leaves 100 as the
        // taxable amount and the line total, while the subtotal with tax stays 110.
        assertAmount("10", vat.taxAmount)
        assertAmount("100", vat.taxableAmount)
        assertAmount("100", line.itemTotal)
        assertAmount("100", line.total)
        assertAmount("100", calc.subTotal)
        assertAmount("110", calc.subTotalInclusiveOfTax)
    }
}
