/*
 * Renders the address choices in a bottom sheet. AddressListLayout passes the AddressSelection
 * state to a searchable sheet, and the sheet draws each address through AddressLineItem.
 * EmptyDispatchAddressLayout is a separate placeholder with a button for creating a dispatch
 * address. Search text, row taps and the add action all go straight to the caller's lambdas, so
 * the state holder reacts and supplies a new uiState. Whether a row gets a border and a company
 * name depends on the address type and the address's user category.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.ComposeBottomSheetLayout
import com.zoho.invoice.compose.components.ContentText
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.util.Constants
import com.zoho.invoice.util.StringUtils

import textsizes.DimensionResources
import contactaddress.AddressSelection

@Composable
@NonRestartableComposable
fun AddressLineItem(address: Address, isEditable: Boolean, isVisible: Boolean, onAction: (Address) -> Unit) {
    val composer = currentComposer
    // startRestartGroup must run before any of the row's content and endRestartGroup after it, so
    // the two calls bracket the whole Box.
    composer.startRestartGroup(-802291611)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.small)
            .then(
                // Selected items get a highlighted border on top of the white background
                when (isEditable) {
                    // The border uses the same small shape as the clip, so the outline follows the
                    // rounded corners.
                    true -> Modifier
                        .background(colorResource(R.color.white))
                        .border(
                            dimensionResource(id = R.dimen.zf_core_1dp),
                            colorResource(R.color.zb_ic_org_creation_info),
                            MaterialTheme.shapes.small
                        )

                    else -> Modifier.background(colorResource(R.color.white))
                }
            )
            .background(
                colorResource(R.color.white),
                MaterialTheme.shapes.small
            ).clickable { onAction(address) }
            .padding(horizontal = dimensionResource(id = R.dimen.zf_core_16dp), vertical = dimensionResource(R.dimen.zf_size_10dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The company name needs both isVisible and a non-empty name, and its spacer sits
            // inside the same if, so an omitted name leaves no gap above the next line.
            if (isVisible && StringUtils.isNotEmpty(address.companyName)) {
                StyledText(
                    text = address.companyName ?: "",
                    color = colorResource(id = R.color.zf_dark_gray),
                    fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_15sp)
                )
                VerticalSpacer(R.dimen.zb_dimen_5dp)
            }
            // The attention line follows the same pattern but ignores isVisible, so it can appear
            // even on rows whose company name is hidden.
            if (address.attention != null && StringUtils.isNotEmpty(address.attention)) {
                StyledText(
                    text = address.attention ?: "",
                    color = colorResource(id = R.color.zf_dark_gray),
                    fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_15sp)
                )
                VerticalSpacer(R.dimen.zb_dimen_5dp)
            }
            // The formatted address body is always shown; toString turns the labeled text into a
            // plain String, so span styling is not carried into ContentText.
            ContentText(
                text = AddressFormatter.toSpannedLabeled(LocalContext.current, address).toString(),
                textAlign = TextAlign.Start,
                color = colorResource(id = R.color.zf_core_primary_text),
                fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_15sp)
            )
        }
    }
    // When endRestartGroup returns a scope, it is given a block that calls AddressDetailsLambda
    // with the same four arguments; the safe call skips this when no scope is returned.
    composer.endRestartGroup()?.updateScope { c, _ -> AddressDetailsLambda(address, isEditable, isVisible, onAction, 0).invoke(c, 0) }
}

/**
 * The sheet's search field, loading flag and list all come from uiState, and a null address list
 * renders as an empty list.
 */
@Composable
fun AddressListLayout(
    uiState: AddressSelection,
    onSearchTextChange: (String) -> Unit,
    onAddressSelected: (Address) -> Unit,
    onAddNewAddress: () -> Unit
) {
    ComposeBottomSheetLayout(
        iconData = if (uiState.addressType != "deliver_to_organization_address") {
            Triple(
                true, R.drawable.ic_add_black_24dp, onAddNewAddress
            )
        } else null,
        searchText = uiState.searchText ?: "",
        searchHint = stringResource(R.string.zohoinvoice_android_search_text),
        onSearch = onSearchTextChange,
        isLoading = uiState.isLoading,
        content = {
            LazyColumnDisplayLayout(uiState.addresses.orEmpty()) {
                // isEditable and isVisible use the same test. For example, with addressType equal
                // to ORG_ADDRESS, an address whose userCategory is not USER_CUSTOM_ADDRESS gets a
                // border and its company name, while a custom address gets neither. Under any
                // other type, no row gets either.
                AddressLineItem(
                    address = it,
                    isEditable = uiState.addressType == Constants.ORG_ADDRESS && it.userCategory != Constants.USER_CUSTOM_ADDRESS,
                    isVisible = uiState.addressType == Constants.ORG_ADDRESS && it.userCategory != Constants.USER_CUSTOM_ADDRESS,
                    onAction = onAddressSelected
                )
            }
        }
    )
}

@Composable
fun EmptyDispatchAddressLayout(
    modifier: Modifier,
    onCreateNewAddress: () -> Unit
) {
    // The column has a minimum height and centers its content vertically, so the empty state stays
    // centered even in a short sheet.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(id = R.dimen.dp_400))
            .background(colorResource(id = R.color.zb_org_creation_info_bg))
            .padding(horizontal = dimensionResource(id = R.dimen.zf_core_24dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.dispatchemptystate),
            contentDescription = null
        )
        VerticalSpacer(id = R.dimen.zf_core_24dp)
        StyledText(text = stringResource(R.string.zb_no_dispatch_address_title), color = colorResource(id = R.color.zf_core_primary_text), fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_17sp), textAlign = TextAlign.Center)
        VerticalSpacer(id = R.dimen.zb_dimen_20dp)
        ContentText(text = stringResource(R.string.zb_no_dispatch_address_subtitle), textAlign = TextAlign.Center, color = colorResource(id = R.color.zf_dark_gray), fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_15sp))
        VerticalSpacer(id = R.dimen.zf_core_24dp)
        // The outer full-width Box only centers the button, which takes 55 percent of the width.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The clip comes before background and clickable, so the fill and the touch feedback
            // stay inside the rounded shape.
            Box(modifier = Modifier
                .fillMaxWidth(0.55F)
                .clip(shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_core_24dp)))
                .background(colorResource(id = R.color.blue))
                .clickable(onClick = onCreateNewAddress)
                .padding(vertical = dimensionResource(id = R.dimen.zf_core_15dp))
            ) {
                StyledText(text = stringResource(R.string.zb_create_new_dispatch_address), fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_15sp), modifier = Modifier.align(Alignment.Center), textAlign = TextAlign.Center, color = colorResource(id = R.color.white))
            }
        }
        // The trailing spacer keeps space below the button.
        VerticalSpacer(id = R.dimen.zf_size_30dp)
    }
}
