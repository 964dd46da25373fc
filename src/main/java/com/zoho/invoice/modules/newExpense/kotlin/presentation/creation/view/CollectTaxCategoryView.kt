package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects the tax category and updates the tax category section in the creation screen.
 */
internal suspend fun ExpenseFragment.collectTaxCategoryView(flow: MutableStateFlow<ExpenseUIState>) =
    collectState(flow,
        mapper = { it.taxCategory },
        updateUI = { taxCategory ->
            val viewBinding = binding
            viewBinding?.taxCategorySpinner?.setText(taxCategory)
            viewBinding?.taxCategoryInfoView?.visibility = View.GONE
        }
    )
