package com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation

import java.io.Serializable

/**
 * The expense-type choice of the expense form (goods, services, ...). The form hands it, paired
 * with the chosen product type, to the view model, which keeps it in its state.
 */
class ExpenseTypeConfig : Serializable
