/*
 * Runs collectUiState while the view is at least STARTED, restarting it after each stop, until the
 * view is destroyed.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ExpenseLineItemFragment.observeUIState()= viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { collectUiState() }
