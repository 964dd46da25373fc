package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view

import android.view.View

/** The picker sheet's progress bar: shown while the first load runs, gone after. */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
