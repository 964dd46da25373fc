package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.DividerLine
import com.zoho.invoice.compose.components.LabeledCheckbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** An entry of the progressive-invoice conversion list. */
sealed interface ConversionListEntry {
    /** The option's string resource name (its label), also sent in OptionSelected. */
    val optionKey: String
}

/**
 * One conversion option row, as ConvertToProgressInvFragment.conversionList lists them: whether it
 * is selected, its string resource name, and whether it shows the amount editor while selected.
 */
data class Convertable(
    val isSelected: Boolean,
    override val optionKey: String,
    val showAmountEdit: Boolean
) : ConversionListEntry

/** The lazy conversion list's pieces: the title header and the option rows after it. */
object ProgressInvListItems {

    /** The list's first slot ([scope] is its item): the progressive-invoice title. */
    @Composable
    fun header(scope: LazyItemScope) = with(scope) { ProgressiveInvTitleContent() }

    /**
     * Option row [index] (list slot index + 1, after the header): a bordered checkbox row that
     * selects the option (hiding the keyboard), with the amount/percent editor under it while the
     * option that allows it is selected. Focusing the editor scrolls this row into view.
     */
    @Composable
    fun listItem(
        index: Int,
        item: Convertable,
        items: List<ConversionListEntry>,
        fragment: ConvertToProgressInvFragment,
        uiState: ProgressiveInvoiceState,
        onAction: (ProgressiveInvoiceEvent) -> Unit,
        coroutineScope: CoroutineScope,
        listState: LazyListState,
        keyboardController: SoftwareKeyboardController
    ) {
        val context = LocalContext.current
        val label = context.getString(
            context.resources.getIdentifier(item.optionKey, "string", context.packageName)
        )
        val onSelected = {
            keyboardController.hide()
            onAction(ProgressiveInvoiceEvent.OptionSelected(item.optionKey))
        }
        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.zb_dimen_10dp),
                    top = dimensionResource(R.dimen.zb_dimen_15dp),
                    end = dimensionResource(R.dimen.zb_dimen_10dp)
                )
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_10dp)))
                .border(
                    BorderStroke(dimensionResource(R.dimen.zb_size_1dp), colorResource(R.color.zb_grey_30)),
                    RoundedCornerShape(dimensionResource(R.dimen.zf_size_10dp))
                )
                .clickable { onSelected() }
        ) {
            LabeledCheckbox(
                modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_15dp)),
                checked = item.isSelected,
                label = label,
                fontSize = dimensionResource(R.dimen.dimen_15sp).value.sp,
                color = Color.Black,
                lineHeight = dimensionResource(R.dimen.zb_dimen_21sp).value.sp,
                letterSpacing = dimensionResource(R.dimen.zb_size_negative_0_32sp).value.sp,
                onClick = { onSelected() }
            )
            if (item.showAmountEdit && item.isSelected) {
                DividerLine(color = colorResource(R.color.zb_light_grey_border))
                fragment.enterAmountOrPercent(uiState, onAction) { isFocused ->
                    if (isFocused && index < items.size) {
                        coroutineScope.launch { listState.animateScrollToItem(index + 1) }
                    }
                }
            }
        }
    }
}
