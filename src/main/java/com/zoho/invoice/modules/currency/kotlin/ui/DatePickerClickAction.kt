package com.zoho.invoice.modules.currency.kotlin.ui

import android.app.DatePickerDialog
import android.content.Context
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddExchangeRateUiState
import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel
import exchangerate.ExchangeRateEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date field click of the add-exchange-rate sheet: opens a date picker on the shown date (today
 * when none) and hands the pick to the view model as yyyy-MM-dd for [currencyId].
 */
class DatePickerClickAction(
    private val uiState: AddExchangeRateUiState,
    private val context: Context,
    private val viewModel: ExchangeRateCreationViewModel,
    private val currencyId: String,
) : () -> Unit {
    override fun invoke() {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()
        val shown = uiState.selectedDate.ifEmpty { uiState.exchangeRate?.effectiveDate ?: "" }
        runCatching { format.parse(shown) }.getOrNull()?.let { calendar.time = it }
        DatePickerDialog(
            context,
            { _, year, month, day ->
                val picked = Calendar.getInstance().apply { set(year, month, day) }
                viewModel.onEvent(ExchangeRateEvent.DateSelected(currencyId, format.format(picked.time)))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        ).show()
    }
}
