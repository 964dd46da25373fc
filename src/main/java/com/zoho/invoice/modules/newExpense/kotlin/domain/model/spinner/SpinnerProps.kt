package com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner

import expense.visibility.ExpenseItemBase
import java.io.Serializable

/**
 * selectedEntry is Serializable through SpinnerListItem, so the whole object can be serialized.
 */
data class SpinnerProps(
    val entity: String,
    val selectedEntry: SpinnerListItem.Entry? = null,
    val excludedIds: Set<String> = emptySet(),
    val canShowAdd: Boolean = false,
    /** The records the picker lists; loaded by the picker, not carried across a Bundle. */
    @Transient val dataList: ArrayList<ExpenseItemBase>? = null
): Serializable {
    /** The picked entity in the singular, as the sheet names it ("expenseAccounts" -> "expenseAccount"). */
    val spinnerEntity: SpinnerEntity
        get() = SpinnerEntity(entity.removeSuffix("s"))
}

data class SpinnerEntity(val key: String) : Serializable
