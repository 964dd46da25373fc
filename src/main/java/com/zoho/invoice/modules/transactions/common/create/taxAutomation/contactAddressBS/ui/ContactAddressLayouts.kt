package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import contactaddress.AddressSelection

/**
 * The address sheet's page: the header, then either its content or, while the addresses load, a
 * progress indicator as tall as the content last measured (so the sheet keeps its height).
 */
@Composable
@NonRestartableComposable
fun PagedLayoutList(
    isDemoOrgUser: Boolean,
    contentHeightPx: Int,
    header: @Composable () -> Unit,
    demoAddressBookContent: @Composable () -> Unit
) {
    val composer = currentComposer
    composer.startRestartGroup(1106712340)
    Column(modifier = Modifier.fillMaxWidth()) {
        header()
        if (isDemoOrgUser) {
            val height = with(LocalDensity.current) { contentHeightPx.toDp() }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(maxOf(height, dimensionResource(R.dimen.zb_dimen_20dp))),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            demoAddressBookContent()
        }
    }
    composer.endRestartGroup()?.updateScope { c, _ -> DualSlotContentLambda(isDemoOrgUser, contentHeightPx, header as Function2<*, *, *>, demoAddressBookContent as Function2<*, *, *>, 0).invoke(c, 0) }
}

/** The sheet's title for the address type being picked (or the delivery address), with its close icon. */
@Composable
fun ContactAddressHeader(uiState: AddressSelection, onDismiss: () -> Unit) {
    AddressHeaderLayout(uiState.addressType, uiState.addressId, onDismiss, 1)
}

/**
 * Shown when the contact has no address of the type: the list is asked for once when none is
 * loaded yet; a new address can be added (past the demo organisation check), and an address under
 * review can be sent for validation with the address type as its source.
 */
@Composable
fun NewAddressForm(
    uiState: AddressSelection,
    modifier: Modifier,
    onInitiateAddressList: (addressType: String) -> Unit,
    onAddNewAddress: (shouldUpdateCSPNumber: Boolean, showCurrentVersionAddress: Boolean, isSubscriptionUpdate: Boolean) -> Unit,
    onValidateAddress: (sourceOfValidation: String) -> Unit,
    checkForDemoOrgAndProceed: @Composable (proceedAction: @Composable () -> Unit) -> Unit
) {
    LaunchedEffect(uiState.addressType) {
        if (uiState.addresses == null && !uiState.isLoading) {
            onInitiateAddressList(uiState.addressType)
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zb_dimen_16dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        checkForDemoOrgAndProceed {
            TextButton(onClick = { onAddNewAddress(false, false, false) }) {
                Text(stringResource(R.string.zb_add_address))
            }
        }
        if (uiState.currentAddress != null) {
            TextButton(
                onClick = { onValidateAddress(uiState.addressType) },
                enabled = !uiState.isValidationInProgress
            ) {
                Text(stringResource(R.string.zb_verify_address))
            }
        }
    }
}
