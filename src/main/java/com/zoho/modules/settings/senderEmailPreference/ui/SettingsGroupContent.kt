package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.HeaderText

/** Fixed pieces of the sender-email user list. */
object SettingsGroupContent {
    /** The list's header row, shown above the users. */
    @JvmField
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        HeaderText(
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
            text = stringResource(R.string.zb_select_user),
        )
    }
}
