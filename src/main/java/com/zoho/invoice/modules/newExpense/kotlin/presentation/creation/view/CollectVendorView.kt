/*
 * Feeds the expense UI state flow to collectState, selecting the chosen vendor and passing it to
 * the fragment's updateVendorView.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun ExpenseFragment.collectVendorView(flow: MutableStateFlow<ExpenseUIState>) =
    collectState(flow,
        mapper = { it.selectedVendor },
        updateUI = { vendor -> updateVendorView(vendor) }
    )
