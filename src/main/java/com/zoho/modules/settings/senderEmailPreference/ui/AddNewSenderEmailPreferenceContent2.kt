/*
 * Draws the body of a screen for adding a sender email preference, packaged as a function object
 * that takes padding, a composer and change flags. When the shared uiState holds Success it calls
 * submitSenderEmail with the sheet state, view model and back callback, and draws no form.
 * Otherwise it shows a scrolling form with a name field bound to emailAddress and a sender
 * selection bound to senderEmailValue, whose error states come from entries 0 and 1 of
 * validationStates. The caller-owned flags showDomainSheet and showErrorSheet decide which bottom
 * sheet appears.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.creation.ui.DialogVisibilityAction
import com.zoho.invoice.compose.components.CustomEditText
import com.zoho.invoice.compose.components.OptionGroup
import com.zoho.invoice.compose.components.textFieldColors
import app.emailpreference.ContactPreferenceState
import app.emailpreference.ContactPreferenceViewModel

/**
 * Every value the form reads or writes is a caller-owned holder, so a write from any callback
 * below also recomposes whatever else reads that holder.
 */
class AddNewSenderEmailPreferenceContent2(val uiState: State<ContactPreferenceState>, val sheetState: MutableState<Boolean>, val userData: ContactPreferenceViewModel, val onBack: () -> Unit, val emailAddress: MutableState<String>, val validationStates: List<MutableState<Boolean>>, val showDomainSheet: MutableState<Boolean>, val senderEmailValue: MutableState<String>, val domainList: java.util.ArrayList<String>, val showErrorSheet: MutableState<Boolean>) : (PaddingValues, Composer, Int) -> Unit {

    /**
     * The form as a composable lambda; invoke casts it to a plain three-argument function so a
     * caller can run it with an explicit composer and flags.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable (PaddingValues) -> Unit = { innerPadding ->
            val paddedModifier = Modifier.padding(innerPadding).fillMaxHeight()
            Box(modifier = paddedModifier, contentAlignment = Alignment.TopStart) {
            // submitSenderEmail runs every time this branch composes while the state stays
            // ContactPreferenceState2 (the request's Success).
            if (uiState.value is ContactPreferenceState.Success) {
                // In Success the whole form, including any open sheet, leaves composition.
                submitSenderEmail(sheetState, userData, onBack)
            } else {
                // rememberScrollState(0) starts at the top and keeps the offset across
                // recompositions.
                val modifierVerticalScroll = Modifier.verticalScroll(rememberScrollState(0))
                Column(modifier = modifierVerticalScroll) {
                val nameFieldModifier = Modifier.padding(dimensionResource(R.dimen.zf_size_16dp))
                val strStringResource = stringResource(R.string.name)
                val value = emailAddress.value
                // getOrNull keeps a short list from throwing: with an empty validationStates,
                // nameError is false and no error text is shown.
                val nameValidation = validationStates.getOrNull(0)
                val nameError = nameValidation != null && !nameValidation.value
                // The same entry is read again for the message, so the error flag and the error
                // text always agree.
                val nameValidation2 = validationStates.getOrNull(0)
                val strStringResource2: String?
                if (nameValidation2 != null && !nameValidation2.value) {
                    strStringResource2 = stringResource(R.string.zohoinvoice_android_customer_errormsg_name)
                } else {
                    strStringResource2 = null
                }
                val imeActionNext = ImeAction.Next
                // Pressing Next on the keyboard opens the domain sheet. remember with no keys
                // builds the lambda once; it holds the state holder, not its value, so later
                // writes are still seen.
                val onNext: KeyboardActionScope.() -> Unit = remember { { showDomainSheet.value = true } }
                val keyboardActions = KeyboardActions(onNext = onNext)
                val textFieldColors = textFieldColors()
                val transparent = Color.Transparent
                // The name field is drawn without a container background.
                val transparentFieldColors = textFieldColors.copy(focusedContainerColor = Color.Transparent, unfocusedContainerColor = transparent)
                // Each keystroke writes emailAddress, which comes back in as value on the next
                // composition, so the field shows only what is stored there.
                val next2: (String) -> Unit = remember { { typed: String -> emailAddress.value = typed } }
                CustomEditText(modifier = nameFieldModifier, label = strStringResource, isRequired = true, isError = nameError, value = value, errorText = strStringResource2, imeAction = imeActionNext, keyboardActions = keyboardActions, colors = transparentFieldColors, onValueChange = next2)
                val emailColumnModifier = Modifier.padding(dimensionResource(R.dimen.zf_size_16dp))
                Column(modifier = emailColumnModifier) {
                val strStringResource3 = stringResource(R.string.online_paymentgateway_field_emailaddress)
                val fDimensionResource = dimensionResource(R.dimen.dp_3)
                val fDimensionResource2 = dimensionResource(R.dimen.zf_size_12dp)
                val fDimensionResource3 = dimensionResource(R.dimen.zf_size_12dp)
                // Arguments are start, top, end, bottom: 3dp at the start and 12dp on the other
                // three sides.
                val fieldPadding = PaddingValues(fDimensionResource, dimensionResource(R.dimen.zf_size_12dp), fDimensionResource2, fDimensionResource3)
                val value2 = senderEmailValue.value
                val strStringResource4 = stringResource(R.string.zb_choose_sender_email_address)
                // Entry 1 of validationStates governs only the sender field; a missing entry means
                // no error.
                val emailValidation = validationStates.getOrNull(1)
                val strStringResource5: String?
                if (emailValidation != null && !emailValidation.value) {
                    strStringResource5 = stringResource(R.string.zohoinvoice_android_customer_errormsg_email)
                } else {
                    strStringResource5 = null
                }
                val theme = MaterialTheme
                val textStyle = theme.typography.bodyMedium.copy(color = theme.colorScheme.onSecondary)
                val shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
                // Clearing the selection stores an empty string, which shows the hint again.
                val function0: () -> Unit = remember { { senderEmailValue.value = "" } }
                // Remembered once with the showDomainSheet holder; it is then passed as the
                // field's click handler through a cast to () -> Unit.
                val next4 = remember { DialogVisibilityAction(showDomainSheet, 2) }
                OptionGroup.SelectionField(label = strStringResource3, isMandatory = true, selectedOption = value2, hint = strStringResource4, shape = shape, errorMessage = strStringResource5, contentPadding = fieldPadding, textStyle = textStyle, clearSelection = function0, onClick = next4 as () -> Unit)
                // The domain sheet is checked first, so if both flags are true only the domain
                // sheet is shown.
                if (showDomainSheet.value) {
                    val value3 = senderEmailValue.value
                    val function02: () -> Unit = remember { { showDomainSheet.value = false } }
                    // This only raises showErrorSheet; the error sheet can appear only after
                    // showDomainSheet is set back to false.
                    val function03: () -> Unit = remember { { showErrorSheet.value = true } }
                    // Storing the choice and closing the sheet in one call means the sheet leaves
                    // composition on the next pass with the new value already shown in the field.
                    val next7: (String) -> Unit = remember { { selected: String -> senderEmailValue.value = selected; showDomainSheet.value = false } }
                    SelectUserBottomSheet(domainList, function02, value3, function03, next7)
                } else {
                    if (showErrorSheet.value) {
                        val function04: () -> Unit = remember { { showErrorSheet.value = false } }
                        // The address entered in this sheet replaces the selection; this callback
                        // does not clear showErrorSheet, so the sheet stays until the first
                        // callback runs.
                        val next9: (String) -> Unit = remember { { email: String -> senderEmailValue.value = email } }
                        NewSenderEmailAddressSheet(function04, next9)
                    }
                }
                }
                }
            }
            }
    }

    /** The compiled form of a composable lambda takes the composer and change flags last. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerPadding: PaddingValues, composer: Composer, i: Int) {
        (content as (PaddingValues, Composer, Int) -> Unit)(innerPadding, composer, i)
    }
}
