package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import address.review.AddressReviewAction
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.vm.ContactAddressViewModel
import contactaddress.AddressSelection

/**
 * The address sheet's screen: the address list (or the verified-address review) of [selection].
 * Searching, choosing, switching the address being changed and editing go to the sheet; validation
 * and review go straight to [viewModel].
 */
@Composable
fun AddressSelectionScreen(
    selection: AddressSelection,
    viewModel: ContactAddressViewModel,
    onSearch: (String) -> Unit,
    onAddressSelected: (Address) -> Unit,
    onAddressChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onEdit: (String?) -> Unit,
    onAddNew: () -> Unit,
) {
    ContactAddressContent(
        uiState = selection,
        onDismiss = onDismiss,
        onInitiateAddressList = onAddressChange,
        onAddNewAddress = { _, _, _ -> onAddNew() },
        onAddNewAddressFromList = { onEdit(selection.addressType) },
        onValidateAddress = { viewModel.dispatch(AddressReviewAction.ValidateAddress(it)) },
        onSearchTextChange = onSearch,
        onAddressSelected = onAddressSelected,
        onUseSelectedVerifiedAddress = { addressType, address ->
            viewModel.dispatch(AddressReviewAction.UpdateWithVerifiedAddress(addressType, address))
        },
        onCancelAddressReview = { viewModel.dispatch(AddressReviewAction.CancelAddressReview) },
        // The sheet already wraps this screen in its demo check.
        checkForDemoOrgAndProceed = { proceed -> proceed() },
    )
}
