/*
 * Draws the add tile at the end of the preview bottom bar: a small gray rounded box with a white
 * plus icon. Tapping it hands the click to the attachments state's onAddButtonClick. The class
 * keeps no state of its own. On each recomposition it reads the limit policy and the attachments
 * state to decide whether anything is drawn.
 */
package com.finance.attachments.ui

import androidx.compose.ui.draw.clip
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.zoho.erp.retail.R

/**
 * PreviewBottomBarAddButton
 *
 * Add button item of the preview bottom bar. It is shown only when [viewState]
 * allows it and [actions] is not at its limit.
 *
 * @param viewState Decides whether the add button may be shown
 * @param actions Callback handler
 */
class PreviewBottomBarAddButton(
    private val viewState: AttachmentLimitPolicy,
    private val actions: AttachmentsState
) {
    /**
     * Content is a LazyItemScope extension declared as a class member, so callers need this
     * instance in scope inside a lazy list item, for example with(button) { item { Content() } }.
     */
    @Composable
    fun LazyItemScope.Content() {
        // If either check fails, the item draws nothing.
        val shouldShow = viewState.shouldShowAddButton() && !actions.isAtLimit

        if (shouldShow) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // sizeIn sets only minimum sizes, so the tile can grow to fit its content. Clip
                // comes before background and clickable so the fill and the ripple follow the
                // rounded corners. Padding comes after clickable, so the padded edge also responds
                // to taps.
                Column(
                    modifier = Modifier
                        .sizeIn(
                            minWidth = dimensionResource(R.dimen.zf_size_40dp),
                            minHeight = dimensionResource(R.dimen.zf_size_60dp),
                        )
                        .clip(androidx.compose.foundation.shape.RoundedCornerShape(dimensionResource(R.dimen.zf_size_4dp)))
                        .background(Color(0xFF636363))
                        .clickable { actions.onAddButtonClick() }
                        .padding(dimensionResource(R.dimen.zf_size_3dp)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The white tint replaces the drawable's own colors so the icon stands out on
                    // the gray tile.
                    Image(
                        painter = painterResource(id = R.drawable.zi_plus_symbol),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_16dp)),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }
        }
    }
}
