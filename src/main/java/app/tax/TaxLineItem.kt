package app.tax

import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import java.math.BigDecimal

/**
 * Per-line-item data for a tax calculation.
 *
 * @param lineItemId   Id of the line item
 * @param amount       Taxable amount
 * @param tax          Assigned [TaxData], or null if no tax is set on this line item
 */
data class TaxLineItem(
    val lineItemId: Long = 0L,
    val amount: BigDecimal = BigDecimal.ZERO,
    val tax: TaxData? = null,
)
