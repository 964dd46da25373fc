package com.zoho.invoice.address.fragment

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R

/**
 * The address screen's title bar: "Add address" or "Edit address" (an address id is known), with a
 * back button that asks before leaving like the system back.
 */
class AddressTopBarContent(
    val fragment: AddOrEditAddressFragment,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TopAppBar(
            title = {
                Text(stringResource(if (fragment.addressId.isNullOrEmpty()) R.string.zb_add_address else R.string.zb_edit_address))
            },
            navigationIcon = {
                IconButton(onClick = { fragment.mActivity.showExitConfirmationDialog(DialogClickListener(0, fragment)) }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
    }
}
