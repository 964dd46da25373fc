/*
 * Builds the bottom sheet for picking records of a lookup entity, together with its header row,
 * its data rows, its empty state and its search bar. All of these take their data from a
 * FieldSelectionState and report user actions as FieldSelectionEvent values through the callback
 * they are given. The sheet itself holds no selection state; it reads the current state on each
 * composition and sends events upward. Header labels and row cells use the same 130dp width and
 * 12dp horizontal padding, so each value lines up under its header. The search bar keeps only one
 * local value, whether its criteria menu is open.
 */
@file:JvmName("CustomModuleCreationScreens")

package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.text.contextmenu.internal.q
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.google.gson.JsonParser
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.invoice.compose.components.CustomBottomSheet
import com.zoho.finance.core.ui.components.CustomEditTextField
import com.zoho.finance.core.ui.components.CustomMoreOptionItem
import com.zoho.finance.core.ui.components.CustomMoreOptionMenu
import com.zoho.finance.core.ui.components.CustomMoreOptionState
import com.zoho.invoice.compose.components.LabelText
import com.zoho.finance.core.ui.components.customEditTextDefaultColors
import com.zoho.finance.module.custommodule.common.paging.LookupEntityItem
import com.zoho.finance.core.ui.components.fontDimensionResource
import customtable.model.FieldSelectionEvent
import customtable.model.FieldSelectionState
import ui.grid.state.HeaderItem

@Composable
fun LookupEntityTableBottomSheet(
    selectionState: FieldSelectionState,
    lookupHeaders: List<HeaderItem>,
    lookupItems: LazyPagingItems<LookupEntityItem>,
    onFieldSelectionEvent: (FieldSelectionEvent) -> Unit
) {
    // When the sheet is hidden, nothing is composed at all, so no bottom sheet or paging content
    // exists until isVisible turns true.
    if (!selectionState.isVisible) return
    val entityName = selectionState.entityName
    // A non-empty entityName, for example "Vendors", is put into the formatted select-entity
    // string; a null or empty name falls back to the state's title, and to an empty title when
    // that is null too.
    val title = if (entityName.isNullOrEmpty()) selectionState.title.orEmpty()
    else stringResource(R.string.zf_core_select_the_entity, entityName)
    // Dismissing the sheet only sends OnDismiss; hiding it is left to whoever updates
    // selectionState.isVisible.
    CustomBottomSheet(
        title = title,
        onDismiss = { onFieldSelectionEvent(FieldSelectionEvent.OnDismiss) },
        containerColor = colorResource(R.color.zf_core_white),
        sheetContent = {
            // The search, the chosen records, the loading, error and empty states and the table
            // (LookupEntityComposableLambda kind 0). Its search field hands on the typed text
            // itself, every other action the event.
            LookupEntityComposableLambda(
                selectionState,
                lookupHeaders,
                { action: Any? -> onFieldSelectionEvent(action as? FieldSelectionEvent ?: FieldSelectionEvent.OnSearchQueryChanged(action as String)) },
                lookupItems,
                0,
            ).invoke(currentComposer, 0)
        }
    )
}

/**
 * The lookup table's header row. Under the JVM name its Java restart lambda (contextmenu.internal.q
 * kind 3) calls, itemList; its restart goes through that lambda.
 */
@JvmName("itemList")
@NonRestartableComposable
@Composable
fun LookupEntityTableHeader(lookupHeaders: List<HeaderItem>) {
    // The group opened here must be closed by the endRestartGroup call below on every path, so an
    // early return between the two would leave the composer's groups unbalanced.
    val composer = currentComposer
    composer.startRestartGroup(-1356128574)
    Row(
        modifier = Modifier.padding(
            vertical = dimensionResource(R.dimen.zf_core_8dp)
        ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_16dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One label is drawn per header, in list order, and an empty header list gives an empty
        // row; header names that are null show as blank labels.
        lookupHeaders.forEach { header ->
            LabelText(
                text = header.displayName().orEmpty(),
                modifier = Modifier
                    .width(dimensionResource(R.dimen.zf_core_130dp))
                    .padding(horizontal = dimensionResource(R.dimen.zf_core_12dp)),
                color = colorResource(R.color.zf_core_edit_label_color),
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
    }
    // endRestartGroup returns null when nothing in the group needs restarting; otherwise the scope
    // is given the lambda that recomposes this header with the same lookupHeaders.
    composer.endRestartGroup()?.updateScope { c, _ ->
        q(lookupHeaders, 0, 3).invoke(c, 0)
    }
}

@Composable
fun LookupEntityTableRow(item: LookupEntityItem, lookupHeaders: List<HeaderItem>) {
    // The payload is parsed again only when its JSON string changes. An empty string, malformed
    // JSON, or JSON whose top level is not an object (asJsonObject throws for those) all give
    // null, and then every cell shows "-".
    val data = remember(item.payloadJson) {
        try {
            if (item.payloadJson.isEmpty()) null else JsonParser.parseString(item.payloadJson).asJsonObject
        } catch (e: Throwable) {
            null
        }
    }
    // Cells are emitted straight into the caller's layout with no container of their own, one per
    // header, so the caller's Row decides how they are arranged.
    lookupHeaders.forEach { header ->
        val key = header.fieldKey().orEmpty()
        // A primitive gives its plain text, so "abc" shows without quotes and 12.5 shows as 12.5;
        // objects, arrays and JSON null are shown as their JSON text, and a missing key or a
        // missing payload shows "-".
        val value = data?.get(key)?.let {
            if (it.isJsonPrimitive) it.asString else it.toString()
        } ?: "-"
        AppText(
            text = value,
            modifier = Modifier
                .width(dimensionResource(R.dimen.zf_core_130dp))
                .padding(horizontal = dimensionResource(R.dimen.zf_core_12dp)),
            color = colorResource(R.color.zf_core_value_text_color),
            fontSize = fontDimensionResource(R.dimen.zf_core_text_15sp),
            textAlign = TextAlign.Start,
            maxLines = 1
        )
    }
}

/** The lookup table's empty state; its restart goes through its Java restart lambda, UpdateFlagsLambda. */
@NonRestartableComposable
@Composable
fun LookupTableNoResultsFound() {
    val composer = currentComposer
    // Opens the restart group that the endRestartGroup call at the end of this function closes.
    composer.startRestartGroup(-1150310457)
    // The 250dp minimum height keeps the message centred in a block of fixed size even when the
    // sheet has no rows to show.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.zf_core_250dp))
            .padding(dimensionResource(R.dimen.zf_size_18dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LabelText(
            text = stringResource(R.string.zf_core_no_results_found),
            color = colorResource(R.color.zf_core_edit_label_color),
            fontSize = MaterialTheme.typography.titleSmall.fontSize,
            letterSpacing = fontDimensionResource(R.dimen.zf_core_text_1sp),
            textAlign = TextAlign.Center
        )
    }
    // When a restart scope is returned, recomposition re-runs this empty state through
    // UpdateFlagsLambda.
    composer.endRestartGroup()?.updateScope { c, _ ->
        UpdateFlagsLambda(0).invoke(c, 0)
    }
}

@Composable
fun LookupTableSearchBar(
    modifier: Modifier,
    uiState: FieldSelectionState,
    onAction: (FieldSelectionEvent) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // rememberSaveable keeps the menu's open or closed state across configuration changes; it is
    // the only state the search bar holds itself.
    val showCriteria = rememberSaveable { mutableStateOf(false) }
    val criteriaList = uiState.searchCriteria
    // The chip shows the criterion whose value matches selectedCriteriaValue and falls back to the
    // first one when none matches. An empty searchCriteria list makes first() throw
    // NoSuchElementException, so this bar needs at least one criterion.
    val selectedCriteria = criteriaList.find { it.value == uiState.selectedCriteriaValue } ?: criteriaList.first()
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_core_8dp)))
            .background(colorResource(R.color.zf_core_focused_container_color)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box lets the dropdown menu anchor to the criteria chip, opening 5dp below it.
        Box {
            // Only the left corners are rounded, because the chip sits at the start of the rounded
            // search row.
            Row(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = dimensionResource(R.dimen.zf_core_8dp),
                            bottomStart = dimensionResource(R.dimen.zf_core_8dp)
                        )
                    )
                    .clickable { showCriteria.value = !showCriteria.value }
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_size_12dp),
                        vertical = dimensionResource(R.dimen.zf_size_12dp)
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_6dp))
            ) {
                AppText(
                    text = selectedCriteria.name,
                    color = colorResource(R.color.zf_core_primary_text),
                    style = MaterialTheme.typography.titleSmall,
                    maxLines = 1
                )
                CloseIconButton(
                    iconRes = R.drawable.ic_zf_filter_down_arrow,
                    modifier = Modifier.size(
                        width = dimensionResource(R.dimen.zf_core_10dp),
                        height = dimensionResource(R.dimen.zf_core_5dp)
                    ),
                    contentDescription = stringResource(R.string.zf_core_expand)
                )
            }
            // Choosing an option only sends OnSearchHeaderChanged with that option's value; the
            // chip label changes once the state's selectedCriteriaValue is updated.
            CustomMoreOptionMenu(
                CustomMoreOptionState(
                    options = criteriaList.map { option ->
                        CustomMoreOptionItem(
                            text = { AppText(text = option.name) },
                            onClick = { onAction(FieldSelectionEvent.OnSearchHeaderChanged(option.value)) }
                        )
                    },
                    expanded = showCriteria.value,
                    onDismissRequest = { showCriteria.value = false },
                    offset = DpOffset(x = 0.dp, y = dimensionResource(R.dimen.zf_core_5dp))
                )
            )
        }
        // A 1dp by 24dp vertical divider separates the criteria chip from the text field.
        Box(
            modifier = Modifier
                .size(
                    width = dimensionResource(R.dimen.zf_core_1dp),
                    height = dimensionResource(R.dimen.zf_size_24dp)
                )
                .background(
                    colorResource(R.color.zf_core_outlined_input_box_border_color)
                )
        )
        // The clear button appears only for non-blank search text, so text made only of spaces
        // shows no button. Pressing it sends ClearSearch.
        val trailingIcon: (@Composable () -> Unit)? = if (!uiState.searchText.isNullOrBlank()) {
            {
                IconButton(onClick = { onAction(FieldSelectionEvent.ClearSearch) }) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        } else {
            null
        }
        // weight(1f) gives the field all the width left after the chip and the divider. The field
        // is driven by the state: typing only sends OnSearchQueryChanged, and the shown text
        // changes once uiState.searchText is updated. Setting all four container and indicator
        // colours to the row's background makes the field blend into the rounded bar. The IME
        // Search action hides the keyboard before sending OnSearchTriggered.
        CustomEditTextField(
            modifier = Modifier.weight(1f),
            text = uiState.searchText,
            textFieldValue = uiState.searchText.orEmpty(),
            onValueChange = { onAction(FieldSelectionEvent.OnSearchQueryChanged(it)) },
            colors = customEditTextDefaultColors().copy(
                focusedContainerColor = colorResource(R.color.zf_core_focused_container_color),
                unfocusedContainerColor = colorResource(R.color.zf_core_focused_container_color),
                focusedIndicatorColor = colorResource(R.color.zf_core_focused_container_color),
                unfocusedIndicatorColor = colorResource(R.color.zf_core_focused_container_color)
            ),
            placeholder = { AppText(text = uiState.hint ?: stringResource(R.string.zf_core_search)) },
            maxLines = 1,
            trailingIcon = trailingIcon,
            keyboardActions = KeyboardActions(
                onSearch = {
                    keyboardController?.hide()
                    onAction(FieldSelectionEvent.OnSearchTriggered)
                }
            ),
            imeAction = ImeAction.Search,
            contentPadding = PaddingValues(
                dimensionResource(R.dimen.zf_size_10dp),
                dimensionResource(R.dimen.zf_size_10dp)
            )
        )
    }
}
