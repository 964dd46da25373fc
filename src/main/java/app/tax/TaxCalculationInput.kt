package app.tax

import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxGroupDetailData

/**
 * Everything needed to compute tax. Pure data — no Android types.
 *
 * @param config          Tax configuration
 * @param lineItems       All line items being taxed
 * @param taxes           Lookup list of tax records
 * @param taxGroupDetails Tax group details
 */
data class TaxCalculationInput(
    val config: TaxConfig,
    val lineItems: List<TaxLineItem>,
    val taxes: List<TaxData>,
    val taxGroupDetails: List<TaxGroupDetailData>,
)
