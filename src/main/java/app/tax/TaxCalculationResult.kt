package app.tax

import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import java.math.BigDecimal

/**
 * Result of a tax calculation.
 *
 * @param totalTaxAmount Total tax amount
 * @param taxBreakdown   Per-tax breakdown of the total
 */
data class TaxCalculationResult(
    val totalTaxAmount: BigDecimal = BigDecimal.ZERO,
    val taxBreakdown: List<TaxData> = emptyList(),
)
