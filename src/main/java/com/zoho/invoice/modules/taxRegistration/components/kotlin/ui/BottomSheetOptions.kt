/*
 * A generic searchable picker sheet. The query text lives in remembered state, and the filtered
 * list is recomputed only when the options or the query change. The sheet shows either a
 * LazyColumn of the filtered options or the empty message, depending on the result. A launched
 * effect runs once when the sheet enters composition and calls scrollToSelectedItem and
 * focusSearchIfEmpty, so later changes to options or selectedKey neither scroll the list nor move
 * the focus.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText

/**
 * A bottom sheet listing [options] under [title], each drawn by [itemContent], with a search box
 * that keeps the options whose [itemLabel] holds the typed text. [emptyMessage] shows when none
 * is left; the list opens scrolled to the option labelled [selectedKey].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : Any> BottomSheetOptions(
    title: String,
    options: List<T>,
    itemLabel: (T) -> String,
    emptyMessage: String,
    onDismiss: () -> Unit,
    selectedKey: String?,
    contentPadding: PaddingValues = PaddingValues(),
    itemContent: @Composable (T) -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var query by remember { mutableStateOf("") }
    // Matching ignores case and uses the trimmed query, and a query of only spaces shows every
    // option. For example, " ban " keeps a label such as "Urban".
    val filtered = remember(options, query) {
        if (query.isBlank()) options else options.filter { itemLabel(it).contains(query.trim(), ignoreCase = true) }
    }
    val listState = rememberLazyListState()
    val searchFocusRequester = remember { FocusRequester() }

    // Opens on the selected option; with nothing to pick, the search box takes the focus.
    LaunchedEffect(Unit) {
        // The index is taken from the unfiltered options. These match the shown list at launch
        // because the query starts empty. A selectedKey that matches no label gives -1, and a null
        // selectedKey matches no label.
        scrollToSelectedItem(options.indexOfFirst { itemLabel(it) == selectedKey }, listState)
        focusSearchIfEmpty(options, searchFocusRequester)
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = colorResource(R.color.white),
    ) {
        StyledText.Title(
            text = title,
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp)),
        )
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            singleLine = true,
            placeholder = { Text(stringResource(R.string.zb_search_hint)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp), vertical = dimensionResource(R.dimen.zb_dimen_4dp))
                .focusRequester(searchFocusRequester),
        )
        // When the filter leaves nothing, the LazyColumn leaves composition, but listState
        // survives because it is remembered outside it.
        if (filtered.isEmpty()) {
            StyledText(
                text = emptyMessage,
                modifier = Modifier.fillMaxWidth().padding(contentPadding),
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            LazyColumn(state = listState, contentPadding = contentPadding) {
                items(filtered) { option -> itemContent(option) }
            }
        }
    }
}
