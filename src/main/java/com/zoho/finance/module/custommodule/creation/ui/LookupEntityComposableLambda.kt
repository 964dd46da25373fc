/*
 * Composes one of three screens, picked by `kind`, from four untyped captured values that each
 * branch casts to the types it needs. Kind 0 builds a lookup picker. Its top is either selection
 * chips or a search bar, and its body is a loader, an error message, an empty state, or a table
 * whose header and paged rows share one horizontal scroll state. All user input in kind 0 goes to
 * a single action callback. Kind 1 shows taxpayer details in a sheet that closes its bottom-sheet
 * dialog, and any other kind draws a tax-preference radio list with a tooltip on a locked option.
 * Callers must supply the captures in the order and types the chosen branch casts, or composition
 * fails with a ClassCastException.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.FieldSelectionType
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CustomSearchBar
import com.zoho.finance.core.ui.components.SheetLayout
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.finance.util.Version
import compose.components.RIRadioButton
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.handler.common.GstinDetailsContent
import com.zoho.invoice.handler.common.GstinLookup
import com.zoho.invoice.model.settings.misc.GSTINDetails
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceComposables
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import com.zoho.modules.settings.preference.general.presentation.OptionSelectAction
import com.zoho.modules.settings.preference.general.presentation.TaxPreferenceTooltipContent
import com.zoho.finance.core.ui.components.textSizeResource
import kotlin.jvm.internal.Ref
import customtable.model.FieldSelectionState
import ui.grid.state.HeaderItem
import settings.PreferenceSelection
import tooltip.PopupTooltip

/**
 * The four captures are positional and untyped, so their meaning depends entirely on `kind`; a
 * mismatch surfaces only when `invoke` runs the body, not at construction.
 */
class LookupEntityComposableLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    // Runs the body in the composer it is given, so that Java callers (rememberComposableLambda)
    // can hand it on as the Function2 it is.
    override fun invoke(composer: Composer, changed: Int) {
        // The body is built as a composable lambda and only called further down, with the composer
        // and change flags handed to `invoke`.
        val body: @Composable () -> Unit = {
            when (kind) {
                // Kind 0 expects, in order: the field selection state, the header list, an action
                // callback taking Any?, and the paged items.
                0 -> {
                    val state = firstCapture as FieldSelectionState
                    val headers = secondCapture as List<*>
                    // The same callback receives typed search text, an empty string when the
                    // search is cleared, and whatever the chips and table rows send.
                    @Suppress("UNCHECKED_CAST")
                    val onAction = thirdCapture as (Any?) -> Unit
                    val items = fourthCapture as LazyPagingItems<*>
                    // External lookups show a loader until their columns are available.
                    val isLoadingColumns =
                        state.selectionType == FieldSelectionType.EXTERNAL_LOOKUP && headers.isEmpty()
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // While external-lookup columns are still loading, neither chips nor the
                        // search bar is drawn, only the loader further down.
                        if (!isLoadingColumns) {
                            // Chips take the place of the search bar whenever at least one item is
                            // selected, so search is reachable only with an empty selection.
                            if (state.selectedItems.isNotEmpty()) {
                                SelectedLookupChips(
                                    Modifier.fillMaxWidth().padding(
                                        horizontal = dimensionResource(R.dimen.zf_size_12dp),
                                        vertical = dimensionResource(R.dimen.zf_size_3dp),
                                    ),
                                    state,
                                    onAction,
                                )
                            } else {
                                val searchModifier = Modifier.fillMaxWidth().padding(
                                    horizontal = dimensionResource(R.dimen.zf_size_12dp),
                                    vertical = dimensionResource(R.dimen.zf_size_3dp),
                                )
                                // A state without its own hint falls back to the generic search
                                // string.
                                val hint = state.hint ?: stringResource(R.string.zf_core_search)
                                // Arguments are positional: modifier, hint, current text (null
                                // shown as empty), change handler, clear handler, inner padding.
                                CustomSearchBar(
                                    searchModifier,
                                    hint,
                                    state.searchText.orEmpty(),
                                    { onAction(it) },
                                    { onAction("") },
                                    PaddingValues(dimensionResource(R.dimen.zf_size_10dp)),
                                )
                            }
                        }
                        // Column loading wins over any paging state, so paged results are never
                        // shown for an external lookup that has no headers yet.
                        if (isLoadingColumns) {
                            Box(
                                modifier = Modifier.fillMaxWidth()
                                    .heightIn(min = dimensionResource(R.dimen.zf_core_250dp)),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(dimensionResource(R.dimen.zf_size_40dp)),
                                    color = colorResource(R.color.zf_core_primary_text),
                                )
                            }
                        } else {
                            // Branches are checked in order, so a refresh that is loading or
                            // failed hides everything else; for example, a failed refresh with
                            // zero items shows the error, not the no-results view.
                            when {
                                items.loadState.refresh is LoadState.Loading -> {
                                    Box(
                                        modifier = Modifier.fillMaxWidth()
                                            .heightIn(min = dimensionResource(R.dimen.zf_core_250dp)),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(dimensionResource(R.dimen.zf_size_40dp)),
                                            color = colorResource(R.color.zf_core_primary_text),
                                        )
                                    }
                                }
                                items.loadState.refresh is LoadState.Error -> {
                                    // The refresh state is read again here to reach the error it
                                    // carries.
                                    val error = (items.loadState.refresh as LoadState.Error).error
                                    Box(
                                        modifier = Modifier.fillMaxWidth()
                                            .heightIn(min = dimensionResource(R.dimen.zf_core_250dp)),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        // An error without a localized message shows as blank red
                                        // text in the centred box.
                                        AppText(
                                            text = error.localizedMessage ?: "",
                                            textAlign = TextAlign.Center,
                                            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                                            color = colorResource(R.color.zf_core_negative_actions_red),
                                        )
                                    }
                                }
                                // No-results needs both zero items and the end of appending; zero
                                // items while more pages may still come falls through to the table
                                // branch, giving a header with no rows.
                                items.itemCount == 0 && items.loadState.append.endOfPaginationReached -> {
                                    LookupTableNoResultsFound()
                                }
                                else -> {
                                    // The scroll state is remembered inside this branch only, so
                                    // switching to the loader or error and back restarts the table
                                    // at horizontal offset zero.
                                    val scrollState = rememberScrollState()
                                    val context: Context = LocalContext.current
                                    // Row highlight colour comes from the current theme's attribute.
                                    val typedValue = TypedValue()
                                    // The theme attribute is resolved with references followed,
                                    // and its resource id is then read as a colour for row
                                    // highlighting.
                                    context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
                                    val actionColor = colorResource(typedValue.resourceId)
                                    // One rounded shape is shared by the header clip and the rows,
                                    // so their corners match.
                                    val shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp))
                                    Column(
                                        modifier = Modifier.fillMaxWidth()
                                            .heightIn(min = dimensionResource(R.dimen.zf_core_250dp))
                                            .padding(
                                                start = dimensionResource(R.dimen.zf_core_12dp),
                                                end = dimensionResource(R.dimen.zf_core_12dp),
                                                top = dimensionResource(R.dimen.zf_core_16dp),
                                            ),
                                    ) {
                                        // The outer row clips and fills the rounded background at
                                        // full width, and the inner row scrolls inside it, so the
                                        // background stays fixed while header cells move.
                                        Row(
                                            modifier = Modifier.fillMaxWidth()
                                                .clip(shape)
                                                .background(colorResource(R.color.zf_core_more_tertiary_bg_color)),
                                        ) {
                                            // Header scrolls together with the rows through the shared scroll state.
                                            Row(modifier = Modifier.horizontalScroll(scrollState)) {
                                                // Only HeaderItem entries of the header list are
                                                // drawn here, while the rows below receive the
                                                // unfiltered list.
                                                LookupEntityTableHeader(headers.filterIsInstance<HeaderItem>())
                                            }
                                        }
                                        VerticalSpacer(R.dimen.zf_core_6dp, 0)
                                        // The lazy column scrolls vertically on its own;
                                        // horizontal movement of the rows comes from the scroll
                                        // state passed down to them.
                                        LazyColumn(
                                            modifier = Modifier.fillMaxWidth(),
                                            contentPadding = PaddingValues(top = dimensionResource(R.dimen.zf_core_10dp)),
                                        ) {
                                            // Rows get the paged items, selection state, highlight
                                            // colour, shape, action callback and the header's
                                            // scroll state, so each row stays aligned with the
                                            // header columns as it scrolls.
                                            lookupEntityRows(items, state, actionColor, shape, onAction, scrollState, headers)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This spacer follows the whole picker, whichever of its states is shown.
                    VerticalSpacer(R.dimen.zf_core_10dp, 0)
                }
                // Kind 1 expects, in order: the bottom-sheet dialog, the GSTIN details, the lookup
                // object and a GSTIN string that may be null.
                1 -> {
                    val bottomSheet = firstCapture as BottomSheetDialog
                    val details = secondCapture as GSTINDetails
                    val lookup = thirdCapture as GstinLookup
                    val gstin = fourthCapture as String?
                    SheetLayout(
                        title = stringResource(R.string.zb_taxpayer_details),
                        onClose = { bottomSheet.dismiss() },
                        showActionButton = false,
                    ) {
                        // The dialog is handed to the content as well as used by the close action.
                        GstinDetailsContent(bottomSheet, lookup, details, gstin)
                    }
                }
                else -> {
                    // Every kind other than 0 and 1 lands here, expecting the view handler, a
                    // reference holding the tooltip visibility state, the selected-index state and
                    // the preference selection.
                    val handler = firstCapture as GeneralPreferenceViewHandler
                    @Suppress("UNCHECKED_CAST")
                    val tooltipVisible = secondCapture as Ref.ObjectRef<MutableState<Boolean>>
                    val selectedIndex = thirdCapture as MutableIntState
                    val selection = fourthCapture as PreferenceSelection
                    val viewModel = handler.mViewModel
                    val version = viewModel.preferences.getVersion()
                    StyledText(
                        text = stringResource(
                            if (version != Version.germany && version != Version.uk) {
                                R.string.zb_invoice_tax_preference
                            } else {
                                R.string.zb_invoice_vat_preference
                            }
                        ),
                        textAlign = TextAlign.Start,
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(R.dimen.zf_size_10dp),
                            vertical = dimensionResource(R.dimen.zf_size_10dp),
                        ),
                        fontSize = textSizeResource(R.dimen.zf_size_15sp),
                    )
                    val preferences = viewModel.preferences
                    // Labels are read by index alongside `optionValues`, so both lists must have
                    // matching order and length.
                    viewModel.optionLabels.forEachIndexed { index, labelRes ->
                        Column(modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_10dp))) {
                            // The second option cannot be chosen while the preference is locked.
                            val isRestricted = index == 1 && preferences.isPreferenceLocked()
                            // The click action receives the restricted flag, tooltip state, index,
                            // handler and selected-index state, so a locked option is still
                            // clickable and its handling is left to that action.
                            Row(
                                modifier = Modifier.clickable(
                                    onClick = OptionSelectAction(isRestricted, tooltipVisible, index, handler, selectedIndex)
                                ),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // For the locked second option, a visible tooltip replaces the
                                // radio button; when the tooltip is hidden, the radio button is
                                // drawn instead.
                                if (tooltipVisible.element.value && index == 1 && preferences.isPreferenceLocked()) {
                                    PopupTooltip(
                                        content = { TaxPreferenceTooltipContent(isRestricted, handler, index, selection) },
                                        anchor = GeneralPreferenceComposables.tooltipAnchor as @Composable () -> Unit,
                                        visible = tooltipVisible.element,
                                        offset = -50,
                                        backgroundColor = Color.Black,
                                    )
                                } else {
                                    // A restricted option never shows as selected. For example, if
                                    // the locked second option's value equals the current
                                    // selection, its radio button still appears unselected.
                                    val selected = !isRestricted && viewModel.optionValues[index] == selection.selectedValue()
                                    RIRadioButton(
                                        modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_5dp)),
                                        selected = selected,
                                    )
                                }
                                // The label follows whichever of tooltip or radio button was
                                // drawn, so each option row always ends with its text.
                                StyledText(
                                    text = stringResource(labelRes),
                                    fontSize = textSizeResource(R.dimen.zf_size_14dp),
                                )
                            }
                        }
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
