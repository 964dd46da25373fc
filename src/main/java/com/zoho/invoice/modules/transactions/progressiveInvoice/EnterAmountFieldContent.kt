/*
 * Draws a tappable pill that shows a currency code followed by a drop-down arrow. The row hands
 * its layout result to a callback made from anchorSizeState and its clicks to a handler made from
 * dropdownExpandedState, and both states belong to the caller. The pill has a fixed size, a light
 * blue rounded fill and inner padding around its text and arrow.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconButton
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.modules.currency.kotlin.ui.MoreOptionsClickHandler
import com.zoho.invoice.modules.settings.common.StateSetterCallback
import textsizes.DimensionResources

/**
 * It takes no modifier, so only the parent that calls it decides where it sits.
 */
@Composable
private fun EnterAmountFieldContent(
    anchorSizeState: MutableState<IntSize?>,
    dropdownExpandedState: MutableState<Boolean>,
    currencyCode: String
) {
    // The end padding is outside the pill and keeps it apart from whatever follows it in the
    // parent.
    Box(
        modifier = Modifier
            .padding(end = dimensionResource(R.dimen.zb_dimen_5dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here. onGloballyPositioned comes first, so it reports the
        // fixed-size box set by size. clickable follows size, so the whole box takes taps.
        // background comes before padding, so the fill reaches the rounded edge and only the text
        // and arrow are inset.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .onGloballyPositioned(
                    remember {
                        // remember keeps one callback instance across recompositions, so the
                        // modifier is not handed a new callback on each pass.
                        StateSetterCallback(
                            anchorSizeState, 1
                        )
                    }
                )
                .size(
                    width = dimensionResource(id = R.dimen.zb_dimen_40sp),
                    height = 40.dp
                )
                .clickable(onClick = remember { MoreOptionsClickHandler(dropdownExpandedState, 2) })
                .background(
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_8dp)),
                    color = Color(0xFFEDF6FF)
                )
                .padding(
                    horizontal = dimensionResource(id = R.dimen.zf_size_5dp),
                    vertical = dimensionResource(id = R.dimen.zf_size_5dp)
                )
        ) {
            // The code is shown as given, so an empty string leaves only the arrow inside the
            // pill.
            StyledText(
                text = currencyCode,
                fontSize = DimensionResources.textSizeResource(R.dimen.zf_size_18dp)
            )
            IconButton(
                icon = R.drawable.ic_arrow_drop_down_white,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(dimensionResource(id = R.dimen.zb_dimen_26dp))
            )
        }
    }
}
