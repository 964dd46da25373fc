/*
 * Renders one row of a lazy, selectable list of cards, each an image above a centred label. Every
 * row reads the shared selectedIndex state. The selected row gets an action-coloured border and
 * pushes a TransporterMode event for its text. A click runs ItemSelectAction, which sends the same
 * event and moves the selection. Items, painters and labels are all read by the same index, so
 * painters, and labels when given, need at least as many entries as items.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import app.theme4.AppColors
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import androidx.compose.runtime.Composer
import lambdas.AnimatedContentLambda
import textsizes.DimensionResources
import transaction.event.TransporterEvent

class SpinnerItemsContent(
    private val items: ArrayList<String>,
    private val selectedIndex: MutableState<Int?>,
    private val viewModel: EWayBillViewModel,
    private val painters: List<Painter>,
    private val labels: List<String>?
) : AnimatedContentLambda<LazyItemScope, Int, Composer, Int, Unit> {
    // The item's compiled form: the composable row below run with the composer and change flags passed in.
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Item(scope, index) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Item(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must lie within items, or this lookup throws IndexOutOfBoundsException.
        val item = items[index]

        // Reading the MutableState here subscribes the row to selection changes, so any new
        // selectedIndex recomposes it and updates its border.
        val selected = selectedIndex.value

        // The selected item re-sends its event each time it is composed.
        if (selected != null && index == selected) {
            viewModel.onEvent(
                TransporterEvent.TransporterMode(
                    item
                )
            )
        }

        // Padding is applied both outside and inside the border. The 2dp/8dp padding spaces the
        // cards apart, then clip, border and clickable shape the card, and the 15dp padding insets
        // the content. The click action is remembered per viewModel, item and index, so a new
        // ItemSelectAction is built only when one of those changes.
        Box(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_size_2dp),
                    vertical = dimensionResource(R.dimen.zf_size_8dp)
                )
                .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_12dp)))
                .border(
                    BorderStroke(
                        dimensionResource(id = R.dimen.zb_dimen_1_5dp),
                        if (selected != null && index == selected) with(AppColors) {
                            // getActionButtonColor is an extension that resolves inside AppColors,
                            // hence the with block. Unselected rows draw a transparent border of
                            // the same width, so the layout does not shift on selection.
                            MaterialTheme.colorScheme.getActionButtonColor()
                        } else Color.Transparent
                    ),
                    RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_12dp))
                )
                .clickable(
                    onClick = remember(
                        viewModel,
                        item,
                        index
                    ) { ItemSelectAction(viewModel, item, selectedIndex, index) }
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                    vertical = dimensionResource(R.dimen.zb_dimen_15dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // painters[index] throws if painters is shorter than items.
                Image(
                    painter = painters[index],
                    contentDescription = ""
                )
                VerticalSpacer(dimensionResource(R.dimen.zf_size_8dp))

                // A null labels list gives an empty label, but a non-null list shorter than items
                // still throws on get.
                StyledText(
                    text = labels?.get(index) ?: "",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_16sp),
                    textAlign = TextAlign.Center,
                    letterSpacing = DimensionResources.textUnitResource(R.dimen.zb_dimen_0_5sp)
                )
            }
        }
    }
}
