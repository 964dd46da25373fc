/*
 * Renders the body of the add or edit address screen as a composable function object: while
 * centered is true it shows only a black loading indicator, otherwise it lays out the address
 * form. Each form section is drawn by a render method on the owning AddOrEditAddressFragment,
 * which gets the same AddressUIState snapshot. The column scrolls vertically and takes the inner
 * padding it is given plus horizontal screen padding. A LaunchedEffect keyed on the toast and
 * error messages calls updateViewsEffect, so a change in either message triggers that update pass.
 */
package com.zoho.invoice.address.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.address.viewmodel.AddressUIState
import com.zoho.invoice.compose.components.VerticalSpacer
import spinner.animation.LoadingIndicator

/**
 * Content composed inside the Scaffold inner slot: a loading indicator while [centered],
 * otherwise the address fields.
 */
class AddressScaffoldContent(
    val centered: Boolean,
    val viewState: State<AddressUIState>,
    val ownerAddOrEditAddressFragment: AddOrEditAddressFragment,
) : @Composable (PaddingValues) -> Unit {
    /**
     * Overriding invoke of the function type lets an instance be passed wherever a composable
     * taking PaddingValues is expected.
     */
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        val screenPadding = dimensionResource(R.dimen.zb_dimen_20dp)
        // Fills the area, applies the scaffold padding plus horizontal padding and scrolls vertically
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = screenPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = if (centered) Arrangement.Center else Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reading viewState.value here subscribes this composition to the state, so the
            // content recomposes whenever a new AddressUIState is set. The one snapshot is then
            // passed to every render call below.
            val state = viewState.value
            // Runs again whenever the API state brings a new toast or error message
            LaunchedEffect(state.apiState.toastMessage, state.apiState.errorState?.message) {
                // The effect runs on first composition and again only when one of its two keys
                // changes. Setting the same toast or error text twice in a row does not relaunch
                // it.
                updateViewsEffect(viewState, ownerAddOrEditAddressFragment)
            }

            // Together with Arrangement.Center on the column, this branch places the indicator in
            // the middle of the screen instead of showing the form.
            if (centered) {
                LoadingIndicator(
                    Modifier.align(alignment = Alignment.CenterHorizontally),
                    Color.Black
                )
            } else {
                VerticalSpacer(height = dimensionResource(R.dimen.zf_size_10dp))
                ownerAddOrEditAddressFragment.renderTopFields(state)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each field in this row gets weight 1f, so the state dropdown and the
                    // mandated entity field split the row width equally.
                    ownerAddOrEditAddressFragment.renderStateDropdown(state, ownerAddOrEditAddressFragment.mActivity, Modifier.weight(1f))
                    VerticalSpacer(dimensionResource(R.dimen.zf_size_8dp))
                    // The mandated entity field gets the cached state and the entity id, and
                    // either may be null. Its click lambda opens the popup options for the current
                    // state snapshot.
                    ownerAddOrEditAddressFragment.renderMandatedEntity(
                        state.addressCache?.state,
                        state.mandatedEntity?.id,
                        Modifier.weight(1f),
                        ownerAddOrEditAddressFragment.mActivity.getString(R.string.select)
                    ) { ownerAddOrEditAddressFragment.showPopupOptionsView(state) }
                }
                // The extra gap is added only when a mandated entity id is present.
                if (state.mandatedEntity?.id != null) {
                    VerticalSpacer(dimensionResource(R.dimen.zf_size_8dp))
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Zip and phone share this row equally through their weights.
                    ownerAddOrEditAddressFragment.renderZipField(state, Modifier.weight(1f))
                    VerticalSpacer(dimensionResource(R.dimen.zf_size_8dp))
                    ownerAddOrEditAddressFragment.renderPhoneField(state, Modifier.weight(1f))
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Country and tax follow the same two-column pattern.
                    ownerAddOrEditAddressFragment.renderCountryField(state, Modifier.weight(1f))
                    VerticalSpacer(dimensionResource(R.dimen.zf_size_8dp))
                    ownerAddOrEditAddressFragment.renderTaxField(state, Modifier.weight(1f))
                }
                // The two footers come after all the field rows, with an 8dp gap between them and
                // 10dp below the last one.
                ownerAddOrEditAddressFragment.renderFooter1(state, ownerAddOrEditAddressFragment.mActivity)
                VerticalSpacer(dimensionResource(R.dimen.zf_size_8dp))
                ownerAddOrEditAddressFragment.renderFooter2(state, ownerAddOrEditAddressFragment.mActivity)
                VerticalSpacer(dimensionResource(R.dimen.zf_size_10dp))
            }
        }
    }
}
