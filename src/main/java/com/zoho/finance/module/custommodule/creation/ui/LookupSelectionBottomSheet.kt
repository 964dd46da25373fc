/*
 * Draws the lookup selection sheet from a FieldSelectionState and a paged list of
 * LookupEntityItem, and sends user actions back as FieldSelectionEvent values. It draws nothing
 * while the state is hidden. Otherwise it shows an app bar with a search bar, then one of four
 * bodies chosen from the Paging load state: a spinner, an error text, the LookupNoResultsFound
 * message, or the item list. Search text, the title and the items all come from the caller, so a
 * query change shows up only after the caller updates the state and the paging data.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppBar
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.core.ui.components.CustomSearchBar
import com.zoho.finance.core.ui.components.fontDimensionResource
import com.zoho.finance.module.custommodule.common.paging.LookupEntityItem
import customtable.model.FieldSelectionEvent
import customtable.model.FieldSelectionState

@Composable
fun LookupSelectionBottomSheet(
    selectionState: FieldSelectionState,
    lookupItems: LazyPagingItems<LookupEntityItem>,
    onFieldSelectionEvent: (FieldSelectionEvent) -> Unit
) {
    // Returning early leaves nothing in the composition, so the app bar and its back handler exist
    // only while the sheet is visible.
    if (!selectionState.isVisible) return


    // The entity name takes priority only when it is non-null and non-empty. For example, an
    // entityName of "" falls through to title, and a null title then gives an empty bar title.
    val title = selectionState.entityName?.takeIf { it.isNotEmpty() }?.let { entity ->
        stringResource(R.string.zf_core_select_the_entity, entity)
    } ?: selectionState.title.orEmpty()
    // Each callback is remembered with onFieldSelectionEvent as its key, so the same lambda
    // instance is passed on recomposition until the caller supplies a new handler.
    AppBar(
        title = title,
        onBackNavigation = remember(onFieldSelectionEvent) {
            { onFieldSelectionEvent(FieldSelectionEvent.OnDismiss) }
        },
        backgroundColor = colorResource(id = R.color.zf_core_white)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // When searchText is null, the bar starts with empty text and shows only its hint.
            val searchHintText = selectionState.searchText.orEmpty()

            CustomSearchBar(
                searchQuery = searchHintText,
                hint = selectionState.hint,
                onSearchQueryChanged = remember(onFieldSelectionEvent) {
                    { query: String -> onFieldSelectionEvent(FieldSelectionEvent.OnSearchQueryChanged(query)) }
                },
                onClearClick = remember(onFieldSelectionEvent) {
                    { onFieldSelectionEvent(FieldSelectionEvent.OnSearchQueryChanged("")) }
                },
                contentPadding = PaddingValues(dimensionResource(id = R.dimen.zf_size_10dp)),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.zf_size_12dp),
                        vertical = dimensionResource(id = R.dimen.zf_size_3dp)
                    ),
            )

            // The branches are checked in order. A refresh that is loading or has failed replaces
            // the list even when old items are still held, and the empty message appears only when
            // no refresh is loading or has failed.
            when {
                lookupItems.loadState.refresh is LoadState.Loading -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = dimensionResource(id = R.dimen.zf_core_250dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(dimensionResource(id = R.dimen.zf_size_40dp)),
                            color = colorResource(id = R.color.zf_core_primary_text)
                        )
                    }
                }
                lookupItems.loadState.refresh is LoadState.Error -> {
                    // This cast cannot fail because the branch condition has just checked the same
                    // refresh state.
                    val error = (lookupItems.loadState.refresh as LoadState.Error).error
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = dimensionResource(id = R.dimen.zf_core_250dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // An error with no localized message shows an empty red text inside the
                        // minimum-height box.
                        val errorMessage = error.localizedMessage.orEmpty()
                        AppText(
                            text = errorMessage,
                            color = colorResource(id = R.color.zf_core_negative_actions_red),
                            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // Both conditions are needed. With zero items while appending can still continue,
                // this branch is skipped and the else branch draws an empty list instead of the
                // no-results message.
                lookupItems.itemCount == 0 && lookupItems.loadState.append.endOfPaginationReached -> {
                    LookupNoResultsFound()
                }
                else -> {
                    // The 250dp minimum height matches the loading, error and no-results bodies,
                    // so the sheet keeps at least the same height when the body changes.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = dimensionResource(id = R.dimen.zf_core_250dp))
                            .padding(horizontal = dimensionResource(id = R.dimen.zf_size_5dp)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = dimensionResource(id = R.dimen.zf_size_10dp))
                                .padding(
                                    bottom = dimensionResource(id = R.dimen.zf_size_6dp),
                                    top = dimensionResource(id = R.dimen.zf_size_16dp),
                                ),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // This call runs inside the LazyColumn content scope, so
                            // LookupItemsContent adds the rows to the list. It also receives the
                            // selection state and event callback.
                            LookupItemsContent(
                                items = lookupItems,
                                selectionState = selectionState,
                                onFieldSelectionEvent = onFieldSelectionEvent
                            )
                        }
                    }
                }
            }
        }

        // This spacer comes after the whole column, so it sits below whichever body was chosen.
        CommonSpacer(R.dimen.zf_size_10dp)
    }
}

/**
 * No results found message for lookup selection
 */
@Composable
@NonRestartableComposable
fun LookupNoResultsFound() {
    val c = currentComposer
    c.startRestartGroup(980298494)
    // The same 250dp minimum height as the other bodies keeps the sheet from shrinking when a
    // search returns nothing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(id = R.dimen.zf_core_250dp))
            .padding(dimensionResource(id = R.dimen.zf_size_18dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(
            text = stringResource(id = R.string.zf_core_no_results_found),
            color = colorResource(id = R.color.zf_core_edit_label_color),
            letterSpacing = fontDimensionResource(R.dimen.zf_core_text_1sp),
            textAlign = TextAlign.Center,
            fontSize = MaterialTheme.typography.bodyMedium.fontSize
        )
    }
    c.endRestartGroup()?.updateScope { composer, _ -> CreationScreenRecomposer(0).invoke(composer, 0) }
}
