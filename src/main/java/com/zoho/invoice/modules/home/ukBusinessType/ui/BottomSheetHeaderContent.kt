/*
 * Draws the header of the business-type bottom sheet according to the UI state. While types are
 * loading it shows a small spinner. Once a business type name exists it shows a close icon
 * followed by a separator bar between two spacers. Otherwise it draws nothing.
 */
package com.zoho.invoice.modules.home.ukBusinessType.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents
import spinner.animation.LoadingIndicator
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeUiState

@Composable
fun BottomSheetHeaderContent(
    uiState: BusinessTypeUiState,
    onClose: () -> Unit
) {
    // Loading is checked first, so the spinner wins even when a name is already set.
    when {
        uiState.isLoadingBusinessTypes -> {
            LoadingIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.zf_size_20dp)),
                strokeWidth = dimensionResource(R.dimen.zf_size_2dp),
                color = colorResource(R.color.zb_black)
            )
        }

        // There is no else branch: when not loading and the name is null, the header stays empty.
        uiState.businessTypeName != null -> {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconComponents(
                    modifier = Modifier.scale(0.8f),
                    id = R.drawable.ic_zb_red_close_icon,
                    onClick = {
                        onClose()
                    }
                )
                VerticalSpacer()
                // An empty Box filled with a background color, sized by two dimension resources,
                // serves as the separator.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp1), dimensionResource(R.dimen.dimen_20dp))
                        .background(colorResource(R.color.zb_edit_text_box_color))
                )
                VerticalSpacer()
            }
        }
    }
}
