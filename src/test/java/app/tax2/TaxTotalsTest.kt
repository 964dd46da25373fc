/*
 * Tests TaxTotals.sumTaxAmounts with a null amount, a null list and half-cent amounts.
 */
package app.tax2

import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tax breakdown's total. */
class TaxTotalsTest {
    @Test
    fun missingAmountsCountAsZeroAndTheTotalIsRoundedAtEachStep() {
        val taxes = listOf(TaxData(taxAmount = BigDecimal("0.005")), TaxData(taxAmount = null), TaxData(taxAmount = BigDecimal("0.005")))

        // Each 0.005 is rounded up to 0.01 as it is added, so the total is 0.02, not 0.01.
        assertEquals(BigDecimal("0.02"), TaxTotals.sumTaxAmounts(taxes))
        // A null list sums to zero.
        assertEquals(0, TaxTotals.sumTaxAmounts(null).signum())
    }
}
