/*
 * Renders the tax registration form from a TaxRegistrationFormState while keeping no form data of
 * its own: every value comes in as a parameter and every change, pick request or save goes out
 * through a callback for the caller to handle. One flag, worked out from the read-only, mode and
 * permission inputs, turns all four fields and the register button on or off together. The type,
 * label and date are shown by FormPickerField, a disabled text field made clickable, while the
 * number is an ordinary text field. Field errors arrive as string resource ids and are turned into
 * text here.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.editTextFieldWithLabel
import com.zoho.invoice.model.organization.metaparams.SupportedTaxRegistrationMeta
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationFormConfig
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationFormState

/**
 * The tax registration form: the type and label (picked in a sheet through [onRequestSelection]),
 * the number (typed, through [onFieldChange]) and the registered date (its picker dialog opened
 * through [onRequestDatePicker]). A new registration ([isEmptyMode]) can be filled in only with
 * [canAdd], a saved one only with [canEdit], neither when [isReadOnly]; when it can, the register
 * button saves it through [onSave].
 */
@Composable
fun TaxRegistrationForm(
    formState: TaxRegistrationFormState,
    supportedTaxRegistrations: List<SupportedTaxRegistrationMeta>,
    fieldErrors: Map<TaxRegistrationField, Int>,
    config: TaxRegistrationFormConfig,
    onFieldChange: (TaxRegistrationField, String?) -> Unit,
    onRequestSelection: (SelectionTarget) -> Unit,
    onRequestDatePicker: (Boolean) -> Unit,
    onSave: () -> Unit,
    isReadOnly: Boolean,
    isEmptyMode: Boolean,
    canEdit: Boolean,
    canAdd: Boolean,
    modifier: Modifier = Modifier,
) {
    // The if-expression is the right operand of &&. Example: read-only false, empty mode true and
    // canAdd false gives false, so nothing can be tapped or typed even when canEdit is true.
    val editable = !isReadOnly && if (isEmptyMode) canAdd else canEdit
    // A composable lambda, so stringResource can turn the stored resource id into text; a field
    // with no entry in fieldErrors gets null and shows no error.
    val errorOf: @Composable (TaxRegistrationField) -> String? = { field -> fieldErrors[field]?.let { stringResource(it) } }
    // Shows the formatted name of the matching supported type; when no entry matches or its
    // formatted name is null, the raw type code is shown, and a null type shows blank.
    val typeLabel = supportedTaxRegistrations.find { it.taxRegType == formState.type }?.taxRegTypeFormatted
        ?: formState.type.orEmpty()

    // The padding comes after verticalScroll, so it sits inside the scrolling content and scrolls
    // with it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.zb_dimen_16dp))
    ) {
        // The label from config, when present, replaces the default title.
        FormPickerField(
            label = config.taxRegTypeLabel ?: stringResource(R.string.tax_registration_type),
            value = typeLabel,
            error = errorOf(TaxRegistrationField.Type),
            enabled = editable,
            icon = Icons.Filled.ArrowDropDown,
            onClick = { onRequestSelection(SelectionTarget.TaxRegType) }
        )
        FormPickerField(
            label = config.taxRegLabel ?: stringResource(R.string.tax_registration_tax_reg_label),
            value = formState.taxRegLabel.orEmpty(),
            error = errorOf(TaxRegistrationField.TaxRegLabel),
            enabled = editable,
            icon = Icons.Filled.ArrowDropDown,
            onClick = { onRequestSelection(SelectionTarget.TaxRegLabel) }
        )
        // Resolved once so the error flag and the error text below agree.
        val numberError = errorOf(TaxRegistrationField.TaxRegNo)
        // Unlike the pickers, the number is typed in place, and each change is passed to
        // onFieldChange with the TaxRegNo field.
        editTextFieldWithLabel(
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_4dp)),
            label = stringResource(R.string.tax_registration_number),
            value = formState.taxRegNo.orEmpty(),
            isRequired = true,
            enabled = editable,
            isError = numberError != null,
            errorText = numberError,
            onValueChange = { onFieldChange(TaxRegistrationField.TaxRegNo, it) }
        )
        // The stored date string is shown as it is, without reformatting; a tap passes true to
        // onRequestDatePicker.
        FormPickerField(
            label = stringResource(R.string.tax_registration_registered_date),
            value = formState.taxRegisteredDate.orEmpty(),
            error = errorOf(TaxRegistrationField.TaxRegisteredDate),
            enabled = editable,
            icon = Icons.Filled.DateRange,
            onClick = { onRequestDatePicker(true) }
        )
        // Without edit rights the register button is left out entirely rather than shown disabled.
        if (editable) {
            BottomCtaButton(
                text = stringResource(R.string.tax_registration_action_register_button),
                onClick = onSave,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.zb_dimen_16dp)),
            )
        }
    }
}

/** A read-only field that opens a picker when tapped (and only while [enabled]). */
@Composable
private fun FormPickerField(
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
        enabled = false,
        isError = error != null,
        errorText = error,
        trailingIcon = { Icon(icon, contentDescription = null) }
    )
}
