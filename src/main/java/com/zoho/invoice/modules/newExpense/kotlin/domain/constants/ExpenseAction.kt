package com.zoho.invoice.modules.newExpense.kotlin.domain.constants

import android.os.Bundle

/** What the expense form is opened for; value is what travels under the "expenseAction" key. */
enum class ExpenseAction(val value: String) {
    CREATE("create"),
    EDIT("edit"),
    CLONE("clone");

    companion object {
        /** The action under "expenseAction"; a missing or unknown value means CREATE. */
        fun fromBundle(bundle: Bundle?): ExpenseAction {
            val value = bundle?.getString("expenseAction")
            return entries.firstOrNull { it.value == value } ?: CREATE
        }
    }
}
