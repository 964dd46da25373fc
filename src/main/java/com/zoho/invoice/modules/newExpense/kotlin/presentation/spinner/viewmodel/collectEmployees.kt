/*
 * Feeds each employee result from the repository straight to employeesCollector, skipping
 * handleResult.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ExpenseSpinnerViewModel.collectEmployees() {
    repository.getEmployees().collectLatest { result -> employeesCollector(result) }
}
