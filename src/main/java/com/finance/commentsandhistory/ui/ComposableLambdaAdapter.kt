/*
 * Renders one of two unrelated pieces of Compose UI, chosen by selector: the comments screen top
 * bar or the discount section of general preferences. The three captured values are cast
 * differently for each selector, so the creator must pass them in the matching order. In the
 * discount branch, a remembered showDescription string decides which sub-option group appears: tax
 * inclusive or exclusive under the second row for "item_level", or before or after tax below all
 * rows for "entity_level".
 */
package com.finance.commentsandhistory.ui

import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.LabeledCheckbox
import com.zoho.invoice.compose.components.OptionGroup
import com.zoho.invoice.compose.components.StyledText
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import com.zoho.modules.settings.preference.general.presentation.RoundingIncrementSelectHandler
import state.CommentsAndHistoryState
import app.dispatch.BoundMapper
import preferences.PreferenceState
import textsizes.fontSizeResource

/**
 * Composable content shared by the comments top bar (selector 0) and the
 * discount section of the general preferences screen (any other selector).
 */
class ComposableLambdaAdapter(private val captured1: Any?, private val captured2: Any?, private val selector: Int, private val captured3: Any?) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Each branch casts captured1 to captured3 to different types, so a selector that does not
        // match its captured values throws ClassCastException.
        when (selector) {
            0 -> {
                val state = captured1 as CommentsAndHistoryState
                val keyboardController = captured2 as SoftwareKeyboardController
                val onReset = captured3 as () -> Unit
                val title = stringResource(R.string.zb_common_cmntshstry)
                // The back action is remembered with the keyboard controller and reset callback as
                // keys, so it is rebuilt only when one of them changes. It is then cast to a
                // no-argument function.
                val onBack = remember(keyboardController, onReset) { androidx.compose.foundation.lazy.staggeredgrid.k(3, keyboardController, onReset) }
                // A null state title is shown as an empty string.
                CommentsTopBar(Modifier, state.title ?: "", title, onBack as () -> Unit)
            }
            else -> {
                val handler = captured1 as GeneralPreferenceViewHandler
                val res = captured2 as Resources
                val pref = captured3 as PreferenceState
                StyledText(stringResource(R.string.zb_invoice_prefer_discounts), Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_10dp), vertical = dimensionResource(R.dimen.zf_size_10dp)), fontSize = fontSizeResource(R.dimen.zf_size_15sp));
                // Discount type currently shown ("item_level" or "entity_level")
                val showDescription = remember { mutableStateOf("") };
                val viewModel = handler.mViewModel;
                // Labels and discountTypes are read by the same index, so discountTypes must have
                // at least as many entries as there are labels.
                viewModel.discountTypeLabels.forEachIndexed { index, item ->
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // The click action is remembered per handler and index, and it receives
                        // the shared showDescription state.
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start, modifier = Modifier.padding(all = dimensionResource(R.dimen.zf_size_10dp)).clickable(onClick = remember(handler, index) { RoundingIncrementSelectHandler(handler, index, showDescription) } as () -> Unit)) {
                            // The box is checked on the row whose type equals the saved
                            // preference, not on the type held in showDescription.
                            LabeledCheckbox(Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)), viewModel.discountTypes[index] == pref.discountType());
                            // Each label value is converted to Int and used as a string resource
                            // id.
                            StyledText(stringResource(item.toInt()), fontSize = fontSizeResource(R.dimen.zf_size_14dp));
                        };
                        // Item level discounts on a taxed organization also pick tax inclusive or exclusive
                        if (index == 1 && viewModel.settings.isTaxEnabled() && showDescription.value == "item_level") {
                            // The two paddings stack: start is 10dp plus 5dp, bottom is 5dp plus
                            // 5dp, and top and end get 5dp each.
                            val modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_10dp), bottom = dimensionResource(R.dimen.zf_size_5dp)).padding(dimensionResource(R.dimen.zb_dimen_5dp))
                            val items = listOf(res.getString(R.string.zb_discount_inclusive_of_tax), res.getString(R.string.zb_discount_exclusive_of_tax))
                            // A true flag selects index 0 (inclusive of tax). False or null
                            // selects index 1 (exclusive).
                            val selectedIndex = if (pref.isDiscountTaxInclusive() != true) 1 else 0
                            val onSelectedIndexChanged = remember(handler) { androidx.compose.foundation.text.q(handler, 7) }
                            OptionGroup.ListSelection(items, selectedIndex, modifier, null, null, null, onSelectedIndexChanged as (Int) -> Unit);
                        }
                    }
                };
                // Unlike the tax inclusive group, this group appears once after all rows and does
                // not check whether tax is enabled.
                if (showDescription.value == "entity_level") {
                    val context = LocalContext.current;
                    val modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_10dp), bottom = dimensionResource(R.dimen.zf_size_5dp)).padding(dimensionResource(R.dimen.zb_dimen_5dp))
                    val items = listOf(res.getString(R.string.zb_android_general_preference_discount_before_tax), res.getString(R.string.zb_android_general_preference_discount_after_tax))
                    // True selects before tax at index 0. False or null selects after tax at index
                    // 1.
                    val selectedIndex = if (pref.isDiscountBeforeTax() != true) 1 else 0
                    val onSelectedIndexChanged = remember(handler) { BoundMapper(handler, 11) }
                    OptionGroup.ListSelection(items, selectedIndex, modifier, null, null, null, onSelectedIndexChanged as (Int) -> Unit);
                };
                if (viewModel.shouldUpdateSelection()) {
                    // Copies the saved type into the shown state during composition. For example,
                    // a saved "item_level" with tax enabled brings up the inclusive or exclusive
                    // group under the second row.
                    showDescription.value = pref.discountType();
                }
            }
        }
    }
}
