package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import components.BottomSheetHeaderWithCancel

/**
 * A bottom sheet's body: a header with [title] and a close button running [onClose], then
 * [content]; with [showActionButton] a Done button under the content closes the sheet as well.
 */
@Composable
fun SheetLayout(
    title: String,
    onClose: () -> Unit,
    showActionButton: Boolean,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        BottomSheetHeaderWithCancel(title = title, onDismiss = onClose)
        content()
        if (showActionButton) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_core_16dp)),
                horizontalArrangement = Arrangement.End,
            ) {
                TextButton(onClick = onClose) {
                    AppText(text = stringResource(R.string.zohoinvoice_android_common_done))
                }
            }
        }
    }
}
