/*
 * Chooses which address UI the bottom sheet shows from a single AddressSelection state and hands
 * every user action back through callbacks, so the composable keeps no address data of its own.
 * Review mode replaces everything with the verified-address review. Otherwise a paged layout is
 * drawn with a header and one of three bodies: an empty dispatch prompt, a searchable list, or a
 * new-address form. The only local state is the measured height of the prompt or form, which is
 * fed back into the paged layout on the next recomposition.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress
import contactaddress.AddressSelection

/**
 * Compose content for picking or reviewing a contact address.
 *
 * When [AddressSelection.isReviewMode] is true, shows [ReviewVerifiedAddressesContent];
 * otherwise shows the address list.
 */
@Composable
fun ContactAddressContent(
    uiState: AddressSelection,
    onDismiss: () -> Unit,
    onInitiateAddressList: (addressType: String) -> Unit,
    onAddNewAddress: (shouldUpdateCSPNumber: Boolean, showCurrentVersionAddress: Boolean, isSubscriptionUpdate: Boolean) -> Unit,
    onAddNewAddressFromList: () -> Unit,
    onValidateAddress: (sourceOfValidation: String) -> Unit,
    onSearchTextChange: (String) -> Unit,
    onAddressSelected: (Address) -> Unit,
    onUseSelectedVerifiedAddress: (sourceOfValidation: String, address: ValidatedAddress) -> Unit,
    onCancelAddressReview: () -> Unit,
    checkForDemoOrgAndProceed: @Composable (proceedAction: @Composable () -> Unit) -> Unit
) {
    // Address Review UI replaces the entire content when active (inline navigation)
    if (uiState.isReviewMode == true) {
        // verifiedAddresses is null when validationState is null or data() returns null. Saving
        // passes the current addressType as the source of validation, so the caller knows which
        // kind of address is being replaced.
        ReviewVerifiedAddressesContent(
            originalAddress = uiState.currentAddress,
            verifiedAddresses = uiState.validationState?.data()?.validatedAddresses,
            isSaveLoading = uiState.isValidationInProgress,
            onSaveAddress = { onUseSelectedVerifiedAddress(uiState.addressType, it) },
            onCloseReview = onCancelAddressReview
        )
    } else {
        // Current Address List UI
        val guideContentHeightPx = remember { mutableIntStateOf(0) }
        // The isDemoOrgUser argument of PagedLayoutList is driven by isLoading.
        val showDemoOrgLayout = uiState.isLoading

        PagedLayoutList(
            isDemoOrgUser = showDemoOrgLayout,
            contentHeightPx = guideContentHeightPx.intValue,
            header = {
                ContactAddressHeader(uiState = uiState, onDismiss = onDismiss)
            },
            demoAddressBookContent = {
                val addressType = uiState.addressType
                val addresses = uiState.addresses

                val isDispatchEmpty = addressType == "dispatch_address" &&
                        addresses != null && addresses.isEmpty()

                if (isDispatchEmpty) {
                    // This prompt appears only for the dispatch_address type when the list has
                    // loaded and is empty. A null list for that type falls through to the form.
                    EmptyDispatchAddressLayout(
                        modifier = Modifier.onGloballyPositioned {
                            // Writing this state invalidates the composition, so the new height
                            // reaches PagedLayoutList on the next recomposition.
                            guideContentHeightPx.value = it.size.height
                        },
                        onCreateNewAddress = onAddNewAddressFromList
                    )
                } else if (addresses != null && addresses.isNotEmpty()) {
                    // Any non-empty list takes this branch, whatever the address type. The list
                    // does not report its height, so contentHeightPx keeps whatever value was last
                    // measured.
                    AddressListLayout(
                        uiState = uiState,
                        onSearchTextChange = onSearchTextChange,
                        onAddressSelected = onAddressSelected,
                        onAddNewAddress = onAddNewAddressFromList
                    )
                } else {
                    // The form is reached when addresses is null, or when it is empty for any type
                    // other than dispatch_address. For example, an empty list for another type
                    // shows this form rather than the empty prompt.
                    NewAddressForm(
                        uiState = uiState,
                        modifier = Modifier.onGloballyPositioned {
                            // The form reports its height the same way the dispatch prompt does,
                            // so switching between the two updates the paged layout.
                            guideContentHeightPx.value = it.size.height
                        },
                        onInitiateAddressList = onInitiateAddressList,
                        onAddNewAddress = onAddNewAddress,
                        onValidateAddress = onValidateAddress,
                        checkForDemoOrgAndProceed = checkForDemoOrgAndProceed
                    )
                }
            }
        )
    }
}
