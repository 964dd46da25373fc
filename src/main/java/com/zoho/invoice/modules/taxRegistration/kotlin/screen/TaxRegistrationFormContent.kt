/*
 * Renders the tax registration form from a TaxRegistrationUiState. Typed numbers go straight to
 * the view model, while the type, label and date pickers are only requested through callbacks for
 * the caller to open. One flag, isFormLocked, enables or disables every field at once, and the
 * deregistered date field is added only when isDeregistered is set. The fields and the submit
 * spinner share one Box, so the spinner can be drawn over the form. Pickers use PickerField, a
 * disabled text field made clickable, which shows the select-date hint only when its icon is the
 * date icon.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.editTextFieldWithLabel
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationUiState
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DateUtil

/**
 * The tax registration form inside the scaffold's [paddingValues]: the registration type and
 * label (picked in a sheet through [onSelectOption]), the number (typed into the view model), the
 * registered date and, once [isDeregistered], the deregistered date (picked through [onPickDate]).
 * Nothing can be changed while [isFormLocked]; a spinner shows while [isSubmitting].
 */
@Composable
fun TaxRegistrationBodyContent(
    model: TaxRegistrationViewModel,
    state: TaxRegistrationUiState,
    paddingValues: PaddingValues,
    isFormLocked: Boolean,
    isDeregistered: Boolean,
    isSubmitting: Boolean,
    onSelectOption: (SelectionTarget) -> Unit,
    onPickDate: (TaxRegistrationField) -> Unit,
) {
    // Shown values come from state.formState; type names, config labels and errors come from other
    // parts of state.
    val form = state.formState
    val context = LocalContext.current
    // Read on each composition and used by shownDate below; a null or blank date skips the
    // conversion and shows as an empty string.
    val dateFormat = AppUtils.getDateFormat(context)
    // Stored dates are yyyy-MM-dd; they show in the organization's date format.
    val shownDate: (String?) -> String = { date ->
        date?.takeIf(String::isNotBlank)?.let { DateUtil.convertFromStandardDate(it, dateFormat) }.orEmpty()
    }
    // Errors are kept as string resource ids per field, and resolving them needs a composable
    // scope, hence the @Composable lambda type; a field missing from the map shows no error.
    val errorOf: @Composable (TaxRegistrationField) -> String? = { field -> state.fieldErrors[field]?.let { stringResource(it) } }
    // Falls back to the raw type code, then to blank, when no supported entry gives a formatted
    // name for the current type.
    val typeLabel = state.supportedMeta.find { it.taxRegType == form.type }?.taxRegTypeFormatted ?: form.type.orEmpty()

    // The Box lets the spinner sit over the scrolling column, and the scaffold padding keeps both
    // clear of the scaffold's bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // Scroll comes before padding, so the inset scrolls along with the fields.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(dimensionResource(R.dimen.zb_dimen_16dp))
        ) {
            // Every field's enabled state depends on isFormLocked alone; isSubmitting does not
            // disable anything here.
            PickerField(
                label = state.config.taxRegTypeLabel ?: stringResource(R.string.tax_registration_type),
                value = typeLabel,
                error = errorOf(TaxRegistrationField.Type),
                enabled = !isFormLocked,
                icon = Icons.Filled.ArrowDropDown,
                onClick = { onSelectOption(SelectionTarget.TaxRegType) }
            )
            PickerField(
                label = state.config.taxRegLabel ?: stringResource(R.string.tax_registration_tax_reg_label),
                value = form.taxRegLabel.orEmpty(),
                error = errorOf(TaxRegistrationField.TaxRegLabel),
                enabled = !isFormLocked,
                icon = Icons.Filled.ArrowDropDown,
                onClick = { onSelectOption(SelectionTarget.TaxRegLabel) }
            )
            // Resolved once so that isError and errorText always match.
            val numberError = errorOf(TaxRegistrationField.TaxRegNo)
            // Typed text skips the callbacks and goes to model.updateField with the TaxRegNo
            // field.
            editTextFieldWithLabel(
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_4dp)),
                label = stringResource(R.string.tax_registration_number),
                value = form.taxRegNo.orEmpty(),
                isRequired = true,
                enabled = !isFormLocked,
                isError = numberError != null,
                errorText = numberError,
                onValueChange = { model.updateField(TaxRegistrationField.TaxRegNo, it) }
            )
            // Goes through shownDate, so the stored value is converted for display; the picker is
            // asked for this form field itself.
            PickerField(
                label = stringResource(R.string.tax_registration_registered_date),
                value = shownDate(form.taxRegisteredDate),
                error = errorOf(TaxRegistrationField.TaxRegisteredDate),
                enabled = !isFormLocked,
                icon = Icons.Filled.DateRange,
                onClick = { onPickDate(TaxRegistrationField.TaxRegisteredDate) }
            )
            // The deregistered date, and any error on it, is on screen only while isDeregistered
            // is true.
            if (isDeregistered) {
                PickerField(
                    label = stringResource(R.string.tax_registration_deregistered_date),
                    value = shownDate(form.taxDeregisteredDate),
                    error = errorOf(TaxRegistrationField.DeregisteredDate),
                    enabled = !isFormLocked,
                    icon = Icons.Filled.DateRange,
                    onClick = { onPickDate(TaxRegistrationField.DeregisteredDate) }
                )
            }
        }
        // Drawn after the column inside the Box, so the spinner lies on top, centred over the
        // fields.
        if (isSubmitting) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.zb_black_icon)
            )
        }
    }
}

/** A read-only field that opens a picker when tapped (and only while [enabled]). */
@Composable
private fun PickerField(
    label: String,
    value: String,
    error: String?,
    enabled: Boolean,
    icon: ImageVector,
    onClick: () -> Unit,
) {
    // The text field itself is disabled, so the tap reaches the clickable modifier.
    editTextFieldWithLabel(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.zb_dimen_4dp))
            .clickable(enabled = enabled, onClick = onClick),
        label = label,
        value = value,
        hint = stringResource(R.string.tax_registration_select_date_hint).takeIf { icon == Icons.Filled.DateRange },
        enabled = false,
        isError = error != null,
        errorText = error,
        trailingIcon = { Icon(icon, contentDescription = null) }
    )
}
