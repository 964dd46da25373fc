package com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation

import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import java.io.Serializable
import java.math.BigDecimal

/** The totals of an expense: the amount, its tax, and the tax split by tax (for the override sheet). */
data class ExpenseCalculationResult(
    val totalAmount: BigDecimal = BigDecimal.ZERO,
    val totalTaxAmount: BigDecimal = BigDecimal.ZERO,
    val taxBreakdown: List<TaxData> = emptyList(),
) : Serializable
