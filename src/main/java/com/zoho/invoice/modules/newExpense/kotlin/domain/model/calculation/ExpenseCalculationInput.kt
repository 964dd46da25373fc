package com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation

import java.io.Serializable

/**
 * What the totals of an expense are worked out from; handed to the line item screen under
 * "calcInput". isItemized says the total is the sum of line items rather than one amount.
 */
data class ExpenseCalculationInput(
    val isItemized: Boolean = false,
) : Serializable
