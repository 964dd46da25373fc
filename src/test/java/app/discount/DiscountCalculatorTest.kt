/*
 * Tests DiscountCalculator. computeDiscountAmounts writes the discount totals and net subtotals
 * into a DiscountState. shouldApplyDiscount decides from the calculation context and the state
 * whether the discount applies. The helpers build a context of one tax-inclusive type and a
 * discount as an AmountPair of base and transaction amounts.
 */
package app.discount

import calc.AmountPair
import com.zoho.finance.entity.calculator.enums.DiscountTaxInclusiveType
import java.math.BigDecimal
import model.DiscountState
import model.InvoiceCalcResult
import model.LineItem2
import org.junit.Assert.assertEquals
import org.junit.Test

/** The transaction discount: what it takes off the subtotals, and when a flat discount applies. */
class DiscountCalculatorTest {
    private fun ctx(type: DiscountTaxInclusiveType) = InvoiceCalcResult().apply { discountTaxInclusiveType = type }

    private fun discount(base: String, amount: String) = AmountPair().apply {
        baseAmount = BigDecimal(base)
        this.amount = BigDecimal(amount)
    }

    /**
     * Amounts are compared without trailing zeros, so 90.00 matches "90" whatever its scale.
     */
    private fun assertAmount(expected: String, actual: BigDecimal) =
        assertEquals(expected, actual.stripTrailingZeros().toPlainString())

    @Test
    fun aDiscountOutsideTheTaxComesOffBothSubtotalsAsGiven() {
        val state = DiscountState()

        // Subtotal 100, base subtotal 95, discount 10 with base 9.5. This gives 100 − 10 = 90 and
        // 95 − 9.5 = 85.5.
        DiscountCalculator.computeDiscountAmounts(ctx(DiscountTaxInclusiveType.EXCLUSIVE), state,
            BigDecimal("100"), BigDecimal("95"), discount("9.5", "10"))

        assertAmount("10", state.discountTotal)
        assertAmount("9.5", state.discountBaseTotal)
        assertAmount("90", state.netSubtotal)
        assertAmount("85.5", state.netBaseSubtotal)
    }

    @Test
    fun aTaxInclusiveDiscountHasItsTaxShareRemovedAndComesOffTheSubtotalsWhole() {
        // One 10% tax line sets the tax share taken out of an inclusive discount, and results are
        // kept to 2 decimal places.
        val state = DiscountState().apply {
            decimalPlaces = 2
            lineItemTaxes = arrayListOf(LineItem2().apply { taxSpecificType = "tax"; taxPercentage = BigDecimal("10") })
        }

        DiscountCalculator.computeDiscountAmounts(ctx(DiscountTaxInclusiveType.INCLUSIVE), state,
            BigDecimal("110"), BigDecimal("100"), discount("11", "11"))

        // 11 includes 10% tax: 1 of it is tax, so the discount itself is 10.
        assertAmount("10", state.discountTotal)
        // The base discount is 10 too, because the discount's base amount equals its amount (11).
        assertAmount("10", state.discountBaseTotal)
        assertAmount("11", state.inclusiveDiscountTotal)
        // The subtotals lose the whole 11, not the tax-free 10: 110 − 11 = 99 and 100 − 11 = 89.
        assertAmount("99", state.netSubtotal)
        assertAmount("89", state.netBaseSubtotal)
    }

    @Test
    fun onlyAnAppliedFlatAmountOutsideTheOldMultiDiscountFlowIsApplied() {
        // A null percent stays null. isDiscountApplied is set on the state, while percent, amount
        // and type go on the context.
        fun applies(applied: Boolean, percent: String?, amount: String, type: DiscountTaxInclusiveType) =
            DiscountCalculator.shouldApplyDiscount(
                ctx(type).apply { discountPercent = percent?.let(::BigDecimal); discountAmount = BigDecimal(amount) },
                DiscountState().apply { isDiscountApplied = applied })

        assertEquals(true, applies(true, "0", "5", DiscountTaxInclusiveType.EXCLUSIVE))
        assertEquals(false, applies(false, "0", "5", DiscountTaxInclusiveType.EXCLUSIVE))
        // A nonzero percent makes the discount not a flat one, so it is refused.
        assertEquals(false, applies(true, "10", "5", DiscountTaxInclusiveType.EXCLUSIVE))
        assertEquals(false, applies(true, null, "5", DiscountTaxInclusiveType.EXCLUSIVE))
        // A zero amount is refused as well.
        assertEquals(false, applies(true, "0", "0", DiscountTaxInclusiveType.EXCLUSIVE))
        assertEquals(false, applies(true, "0", "5", DiscountTaxInclusiveType.MULTI_DISCOUNT_ENTITY_DISCOUNT_AMOUNT_OLD_FLOW))
    }
}
