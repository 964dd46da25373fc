/*
 * Builds the body of a bottom sheet for adding an exchange rate, with a date field, a rate field
 * and a save button stacked in a column. Every value it shows comes from the uiState and
 * validationState held since construction, so each instance renders one fixed snapshot of that
 * state. User input goes back to the view model through three handlers: a date-picker click
 * action, the rate field's change function and a save action that also receives the focus manager
 * and keyboard controller. Content must run inside composition, because it reads resources and
 * calls remember.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.editTextFieldWithLabel
import com.zoho.invoice.compose.components.saveButton
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddExchangeRateUiState
import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel
import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateValidationState

/**
 * Main View that orchestrates the Add Exchange Rate BottomSheet Layout
 * which includes the fields for date and rate picker, and the save button
 */
class AddExchangeRateBottomSheetContent(
    private val currencyCode: String,
    private val uiState: AddExchangeRateUiState,
    private val validationState: ExchangeRateValidationState,
    private val viewModel: ExchangeRateCreationViewModel,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val currencyId: String,
    private val context: Context
) {

    /**
     * Emits the whole sheet, reading only the constructor fields, so the same instance draws the
     * same fields, texts and errors on each recomposition.
     */
    @Composable
    fun Content() {
        // The navigation-bar inset padding comes before the background, so the white fill starts
        // above the bottom inset and the inner 10dp padding applies inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .background(colorResource(R.color.zb_white))
                .padding(dimensionResource(R.dimen.zb_dimen_10dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // --- Date Field ---
            Box(
                modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_10dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // The label and hint are read inside the Box so they belong to the date field
                // only; the rate field later defines its own hint.
                val label = stringResource(id = R.string.zb_select_date)
                val hint = stringResource(id = R.string.zb_empty_date_error)

                // Falls back to the fetched rate's date when no date has been picked
                val dateToShow = uiState.selectedDate.ifEmpty {
                    // If there is no picked date, no fetched rate, or the rate has no effective
                    // date, the field gets an empty string.
                    uiState.exchangeRate?.effectiveDate ?: ""
                }
                // The field is clipped to this shape before the clickable modifier, so the click
                // indication stays within the rounded corners.
                val errorShape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
                val borderColor = if (validationState.hasDateError) colorResource(R.color.zb_negative_actions_red) else colorResource(R.color.zb_new_edit_text_box_color)
                // The error text is null when there is no date error. It comes from the same
                // hasDateError flag as isError, so the field never shows the error state without
                // its message.
                val error = if (validationState.hasDateError) stringResource(R.string.zb_exchange_rate_date_error) else null

                // Keyed on uiState and the other inputs, so a new click action is built whenever
                // any of them changes and the picker sees current state. Otherwise the same
                // instance is reused across recompositions.
                val datePickerClickAction = remember(uiState, context, viewModel, currencyId) {
                    DatePickerClickAction(uiState, context, viewModel, currencyId)
                }

                // Read-only and disabled, so the date can only change through onClick and the
                // picker action.
                // The field is disabled, so a tap reaches the clickable modifier and opens the
                // picker; the red border is the field's error state.
                editTextFieldWithLabel(
                    modifier = Modifier
                        .clip(errorShape)
                        .clickable(onClick = datePickerClickAction)
                        .padding(
                            start = dimensionResource(R.dimen.dp_3),
                            top = dimensionResource(R.dimen.zb_dimen_10dp),
                            end = dimensionResource(R.dimen.zf_size_12dp),
                            bottom = dimensionResource(R.dimen.zb_dimen_10dp)
                        ),
                    label = label,
                    hint = hint,
                    value = dateToShow,
                    enabled = false,
                    isError = validationState.hasDateError,
                    errorText = error,
                    trailingIcon = {
                        Icon(imageVector = Icons.Default.DateRange, contentDescription = null)
                    }
                )
            }

            // --- Exchange Rate Field ---
            val editTextTitle = stringResource(id = R.string.zb_currency_exchange_rate, formatArgs = arrayOf(currencyCode))
            // The rate text comes only from uiState.exchangeRate. It is empty when there is no
            // rate object or its rate is null.
            val text = uiState.exchangeRate?.rate ?: ""
            val hint = when {
                // isFetchingRate drives three things at once: this hint, the disabled state below
                // and the spinner in the trailing slot. This lets the user see that a rate is
                // loading and stops typing until the fetch ends.
                uiState.isFetchingRate -> stringResource(id = R.string.zb_exchange_fetching_rate_hint)
                else -> stringResource(id = R.string.zb_exchange_rate_hint)
            }
            // With the field disabled during a fetch, the user cannot type a value while the
            // fetched rate is still arriving.
            val isEnabled = !uiState.isFetchingRate
            // A resource id of 0 means no rate error, and any other value is looked up as a string
            // resource. isError uses the same nonzero test, so the flag and the message always
            // agree.
            val error = if (validationState.rateErrorResId != 0) stringResource(validationState.rateErrorResId) else null

            // Keyboard type for rate field is Decimal
            editTextFieldWithLabel(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.zb_dimen_10dp))
                    .padding(
                        start = dimensionResource(R.dimen.zf_size_12dp),
                        top = dimensionResource(R.dimen.zb_dimen_10dp),
                        end = dimensionResource(R.dimen.zb_dimen_10dp),
                        bottom = dimensionResource(R.dimen.zb_dimen_10dp)
                    ),
                label = editTextTitle,
                hint = hint,
                singleLine = true,
                maxLines = 1,
                trailingIcon = {
                    if (uiState.isFetchingRate) {
                        // The spinner is emitted only while fetching; otherwise the trailing slot
                        // stays empty.
                        CircularProgressIndicator()
                    }
                },
                enabled = isEnabled,
                isError = validationState.rateErrorResId != 0,
                value = text,
                errorText = error,
                keyboardActions = KeyboardActions(onDone = {}),
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Decimal,
                onValueChange = remember(viewModel) {
                    // The change handler is remembered only on viewModel, so one handler instance
                    // is reused across recompositions for as long as the view model stays the
                    // same.
                    androidx.compose.runtime.DispatchingFunction1(viewModel, 8) as (String) -> Unit
                }
            )

            // Puts a fixed gap between the rate field and the save button, on top of the button's
            // own vertical padding.
            VerticalSpacer(R.dimen.zf_size_15dp)

            // --- Save Button ---
            saveButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
                text = stringResource(id = R.string.save),
                enabled = uiState.isSaveEnabled,
                onClick = remember(focusManager, keyboardController, viewModel, currencyId) {
                    // Keyed on all four inputs, so the action is rebuilt only when one of them
                    // changes. The button's enabled flag comes from uiState.isSaveEnabled,
                    // separate from this action.
                    ClearFocusAndSubmitAction(focusManager, keyboardController, viewModel, currencyId)
                }
            )
        }
    }
}
