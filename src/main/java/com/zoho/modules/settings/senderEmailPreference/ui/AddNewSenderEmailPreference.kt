package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R

/** What the user list shows when no user matches the search (or none has a valid e-mail). */
@Composable
fun EmptyListView() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zb_dimen_16dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(text = stringResource(R.string.no_result_found), color = colorResource(R.color.zb_gray))
    }
}
