/*
 * Shows a single email field with a save button for entering a new sender address. The field takes
 * focus once when first composed, stores each keystroke in fnValue through ValueUpdateHandler, and
 * shows an error message while the last check failed. The keyboard Done action and the save button
 * both run saveEmail, which trims the text, matches it against Android's email address pattern,
 * and only on a match calls onSave with the trimmed address and then onDismiss. Validation happens
 * only on save, so an error stays visible while typing until the next save attempt.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import android.util.Patterns
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.SaveButtonDecoration
import com.zoho.invoice.compose.components.editTextFieldWithLabel
import com.zoho.invoice.compose.components.saveButton

class NewSenderEmailAddressContent(
    val onSave: (String) -> Unit,
    val onDismiss: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val focusRequester = remember { FocusRequester() }
        // Starts empty and, being remembered without keys, keeps its text across recompositions.
        val fnValue = remember { mutableStateOf("") }

        // true while the entered address is valid
        val isTransactionMailEnabled = remember { mutableStateOf(true) }

        fun saveEmail() {
            val valueToCheck = fnValue.value.trim()
            isTransactionMailEnabled.value = Patterns.EMAIL_ADDRESS.matcher(valueToCheck)
                .matches()
            // onSave runs before onDismiss, so the caller gets the address before dismissal; on a
            // mismatch neither runs and the error state stays set.
            if (isTransactionMailEnabled.value) {
                onSave(valueToCheck)
                onDismiss()
            }
        }

        // Keyed on Unit, the focus request runs once when the content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        editTextFieldWithLabel(
            modifier = Modifier
                .padding(
                    all = dimensionResource(R.dimen.zf_size_16dp)
                )
                .focusRequester(focusRequester),
            label = stringResource(R.string.online_paymentgateway_field_emailaddress),
            value = fnValue.value,
            hint = stringResource(R.string.zb_enter_valid_email_address),
            imeAction = ImeAction.Done,
            isError = !isTransactionMailEnabled.value,
            errorText = if (isTransactionMailEnabled.value) {
                null
            } else {
                stringResource(R.string.zohoinvoice_android_customer_errormsg_email)
            },
            keyboardActions = KeyboardActions(
                onDone = { saveEmail() }
            ),
            onValueChange = remember { ValueUpdateHandler(fnValue, 0) }
        )

        // Uses the same saveEmail as the Done key, so both paths validate identically.
        saveButton(
            decoration = SaveButtonDecoration.LINE_BACKGROUND,
            onClick = ::saveEmail
        )
    }
}
