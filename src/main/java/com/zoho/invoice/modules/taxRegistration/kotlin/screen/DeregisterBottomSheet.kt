/*
 * Hosts the deregistration form in a modal bottom sheet. It turns the state's stored
 * deregistration date into display text before handing everything to DeregisterSheetContent, and
 * dismissing the sheet calls onDismiss.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewState
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DateUtil

@Composable
fun DeregisterBottomSheet(
    state: TaxRegistrationViewState,
    dateEditable: Boolean,
    onDismiss: () -> Unit,
    onPickDate: () -> Unit,
    onConfirm: () -> Unit
) {
    // skipPartiallyExpanded = true opens the sheet straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A null or blank date gives an empty string, so the field shows its hint. Otherwise the
    // standard date is converted to the app's configured date format.
    val dateText = state.deregistrationDate
        ?.takeIf { it.isNotBlank() }
        ?.let { DateUtil.convertFromStandardDate(it, AppUtils.getDateFormat(LocalContext.current)) }
        .orEmpty()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = colorResource(R.color.white)
    ) {
        DeregisterSheetContent(onDismiss, state, dateText, dateEditable, onPickDate, onConfirm)
    }
}
