/*
 * Compose screen that lists a custom module's records page by page from a paging flow, with a
 * filter and sort bar, pull-to-refresh, an empty state and a floating button for new records.
 * CustomModuleListScreen collects the view model's flows and chooses between a first-load frame
 * and the loaded layout. In the loaded layout it hands each record to CustomModuleListItem, a
 * zero-result page to CustomModuleListEmptyState and the bar's events to FilterView, which
 * forwards them to the view model. Selection and creation leave through caller-supplied callbacks,
 * and later back-stack changes refresh the paging data. Each composable opens a restart group by
 * hand under its own key and, on closing it, registers a block that recomposes it.
 */
package com.zoho.finance.module.custommodule.list.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ActionButton
import com.zoho.finance.core.ui.components.AppSecondaryText
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.finance.core.ui.components.CommonDivider
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.core.ui.components.textSizeResource
import com.zoho.finance.core.ui.components.basescreen.ShowListContent
import com.zoho.finance.core.ui.components.basescreen.ShowListScreen
import com.zoho.finance.core.util.AppticsScreenTrackingHelper
import com.zoho.finance.module.custommodule.common.statusBackgroundColor
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import customentity.CustomModuleRecord
import compose.lambdas.CoreFilterUIState
import compose.lambdas.FilterViews
import kotlinx.coroutines.flow.drop

/**
 * Every piece of UI state comes from the view model's flows and paging data except the local flag
 * pullToRefreshState and the scroll-tracking values. The flag decides which of two layouts is
 * composed, and in the shown code it only ever moves from false to true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@NonRestartableComposable
fun CustomModuleListScreen(
    navController: NavController,
    onBackPress: () -> Unit,
    onListItemClick: (moduleId: Int, customModuleApiName: String, moduleEntityId: String) -> Unit,
    onCreateRecordClick: () -> Unit,
    model: CustomModuleListViewModel = hiltViewModel()
){
    // The group opened here must be closed by the endRestartGroup call at the end of this
    // function. Every path through the body, including both branches of the layout choice, reaches
    // that call.
    val c = currentComposer
    c.startRestartGroup(1591840001)
    AppticsScreenTrackingHelper.trackScreen("CustomModuleListScreen")
    val context = LocalContext.current
    val view = LocalView.current
    val moduleTitle by model.moduleTitle.collectAsStateWithLifecycle()
    val showRecordStatus by model.showRecordStatus.collectAsStateWithLifecycle()
    val isSearchApplied by model.isSearchApplied.collectAsStateWithLifecycle()
    val filterUIState by model.filterUIState.collectAsStateWithLifecycle()
    val canCreateRecord by model.canCreateRecord.collectAsStateWithLifecycle()
    val customModuleRecords = model.customModuleRecords.collectAsLazyPagingItems()
    // This flag gates the whole loaded layout, including the filter bar, the pull-to-refresh list
    // and the FAB, not only a refresh indicator. No shown code sets it back to false, so the
    // first-load frame is shown only once per remembered state.
    var pullToRefreshState by remember { mutableStateOf(false) }

    // The list is shown once the remote mediator is no longer loading.
    LaunchedEffect(customModuleRecords.loadState.mediator) {
        // This check also passes when the mediator state is null, because null is not
        // LoadState.Loading. Without a remote mediator, the flag therefore flips on the first run
        // of this effect.
        if (customModuleRecords.loadState.mediator?.refresh !is LoadState.Loading) {
            pullToRefreshState = true
        }
    }
    LaunchedEffect(Unit) {
        // The Unit key keeps this collection alive for as long as the screen stays in composition.
        // Focus is cleared before each message's short toast is shown.
        model.messages.collect { message ->
            view.clearFocus()
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
    // Reloads the records when the user comes back to this screen.
    LaunchedEffect(navController) {
        // drop(1) skips the flow's first emission, so collecting it does not trigger a refresh
        // when the screen first appears. Only later back-stack changes call refresh().
        navController.currentBackStackEntryFlow.drop(1).collect {
            customModuleRecords.refresh()
        }
    }
    // Both layouts share this top bar. The filter bar under the app bar appears only once the flag
    // is true.
    val topBar: @Composable () -> Unit = {
        Column {
            TopAppBar(
                title = { Text(text = moduleTitle.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = onBackPress) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
            if (pullToRefreshState) {
                // The page, search text and filter query from the bar go to onFilterChange
                // unchanged, and sort changes go to onSortChange.
                FilterView(
                    filterUIState = filterUIState,
                    onFilterChange = { page, cachedSearchText, filterQuery ->
                        model.onFilterChange(page, cachedSearchText, filterQuery)
                    },
                    onSortChange = { cachedSortText, sortBy ->
                        model.onSortChange(cachedSortText, sortBy)
                    }
                )
            }
        }
    }
    // Until the mediator's first refresh leaves Loading, only the plain Scaffold with the top bar
    // is composed. No paging rows, FAB or empty state appear before then.
    if (!pullToRefreshState) {
        Scaffold(
            topBar = topBar
        ) {
            // The first load's frame: the list's plain background inside the bar's padding.
            ListPaddingContentLambda()(it, currentComposer, 0)
        }
    } else {
        val onRefresh = { customModuleRecords.refresh() }
        // isSearch switches the empty state's wording. hasNewRecord is read directly from the view
        // model's current value rather than from the collected state.
        val emptyContent: @Composable () -> Unit = {
            CustomModuleListEmptyState(
                isSearch = isSearchApplied,
                hasNewRecord = model.canCreateRecord.value,
                onNewRecord = onCreateRecordClick
            )
        }
        // The button needs both the create permission and at least one loaded item. With zero
        // items the empty state offers its own new-record button instead.
        val floatingActionButton: @Composable () -> Unit = {
            if (canCreateRecord && customModuleRecords.itemCount > 0) {
                FloatingActionButton(
                    onClick = onCreateRecordClick,
                    containerColor = colorResource(R.color.zb_cm_fab_bg)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_zf_plus_white),
                        contentDescription = stringResource(id = R.string.zb_cm_new_record)
                    )
                }
            }
        }
        // Using the record's runtime class as the content type means the lazy list only reuses a
        // row's composition for records of the same class.
        val itemContentType: (CustomModuleRecord) -> Any? = { record -> record::class }
        val listState = rememberLazyListState()
        var previousIndex by remember { mutableIntStateOf(0) }
        var previousScrollOffset by remember { mutableIntStateOf(0) }
        var isFabVisible by remember { mutableStateOf(true) }
        // The button is hidden while the list scrolls down and shown again when it scrolls up.
        LaunchedEffect(listState) {
            // Each change of the first visible item's index or offset is compared with the
            // previous pair. For example, previous (3, 40) and new (3, 20) means scrolling up, so
            // the FAB is visible. New (4, 0) means scrolling down, so it is hidden. An unchanged
            // pair keeps it visible.
            snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
                .collect { (index, scrollOffset) ->
                    isFabVisible = index < previousIndex ||
                        (index == previousIndex && scrollOffset <= previousScrollOffset)
                    // The previous values are stored only after the comparison, so each comparison
                    // is made against the position reported just before it.
                    previousIndex = index
                    previousScrollOffset = scrollOffset
                }
        }
        // isRefreshing follows the paging refresh state, so both pull-to-refresh and back-stack
        // refreshes show the indicator.
        ShowListScreen(
            topBar = topBar,
            isFabVisible = isFabVisible,
            floatingActionButton = floatingActionButton,
        ) { paddingValues ->
            ShowListContent(
                isRefreshing = customModuleRecords.loadState.refresh is LoadState.Loading,
                onRefresh = onRefresh,
                modifier = Modifier.padding(paddingValues)
            ) {
                // The empty state needs zero items and a finished refresh. While the refresh is
                // loading or in an error state, a LazyColumn with zero rows is composed instead.
                if (customModuleRecords.itemCount == 0 &&
                    customModuleRecords.loadState.refresh is LoadState.NotLoading
                ) {
                    emptyContent()
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                        // A null entry at an index (a placeholder not yet loaded) composes
                        // nothing. The row's selection callback adds the view model's moduleId and
                        // customModuleApiName to the record id.
                        items(
                            count = customModuleRecords.itemCount,
                            contentType = customModuleRecords.itemContentType(itemContentType)
                        ) { index ->
                            customModuleRecords[index]?.let { record ->
                                CustomModuleListItem(
                                    record = record,
                                    isSearch = showRecordStatus,
                                    onSelect = { moduleRecordId ->
                                        onListItemClick(model.moduleId, model.customModuleApiName, moduleRecordId)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    // The first load's frame and the loaded list each restart the screen through their own lambda.
    val firstLoad = !pullToRefreshState
    // The choice of recompose block is captured from the flag's value at the end of this
    // composition. The group is re-entered through the block matching the layout that was just
    // composed.
    c.endRestartGroup()?.updateScope { composer, _ ->
        if (firstLoad) ListScreenRecomposeLambda(navController, onBackPress, onListItemClick, onCreateRecordClick, model, 0).invoke(composer, 0)
        else ListContentRecomposeLambda(navController, onBackPress, onListItemClick, onCreateRecordClick, model, 0).invoke(composer, 0)
    }
}

/**
 * With isSearch true, the no-results title and description are shown and the button stays hidden
 * whatever hasNewRecord is. With isSearch false, the empty-state texts are shown, and the button
 * appears only when hasNewRecord is true.
 */
@Composable
@NonRestartableComposable
fun CustomModuleListEmptyState(
    isSearch: Boolean,
    hasNewRecord: Boolean,
    onNewRecord: () -> Unit
) {
    val c = currentComposer
    c.startRestartGroup(1591840002)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CloseIconButton(
            iconRes = R.drawable.ic_zb_custom_module_empty_state,
            modifier = Modifier.width(dimensionResource(id = R.dimen.zf_core_180dp)).aspectRatio(0.9503657f),
            contentDescription = stringResource(id = R.string.zb_cm_empty_state_title)
        )
        CommonSpacer(R.dimen.zf_core_25dp)
        AppText(
            text = stringResource(id = if (isSearch) R.string.zb_cm_no_results_found else R.string.zb_cm_empty_state_title),
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.zb_cm_text_field_label_color)
        )
        CommonSpacer()
        AppSecondaryText(
            text = stringResource(id = if (isSearch) R.string.zb_cm_no_results_description else R.string.zb_cm_empty_state_subtitle),
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.zb_cm_text_field_label_color)
        )
        CommonSpacer(R.dimen.zf_core_25dp)
        if (!isSearch && hasNewRecord) {
            ActionButton(
                modifier = Modifier.height(dimensionResource(R.dimen.zf_core_45dp)),
                text = stringResource(id = R.string.zb_cm_new_record),
                icon = null,
                iconRes = R.drawable.ic_zf_plus_white,
                backgroundColor = colorResource(R.color.zb_cm_fab_bg),
                onClick = { onNewRecord() }
            )
        }
    }
    // endRestartGroup returns a scope only when the group read state that can change. The block
    // then re-runs this composable with the same three arguments.
    c.endRestartGroup()?.updateScope { composer, _ -> ScreenRecomposeLambda(0, onNewRecord, isSearch, hasNewRecord).invoke(composer, 0) }
}

/**
 * isSearch decides only whether the status line is shown, and the list passes showRecordStatus
 * into it. A missing record id reaches onSelect as an empty string.
 */
@Composable
@NonRestartableComposable
fun CustomModuleListItem(
    record: CustomModuleRecord,
    isSearch: Boolean,
    onSelect: (moduleRecordId: String) -> Unit
) {
    val c = currentComposer
    c.startRestartGroup(1591840003)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.zf_core_white))
            .clickable { onSelect(record.moduleRecordId ?: "") }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.zf_size_15dp),
                    vertical = dimensionResource(id = R.dimen.zf_core_12dp),
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_core_6dp)),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The name takes all width left after the spacer and the creator text, so a long
                // name gives way to the creator text rather than pushing it off the row.
                AppText(
                    text = record.recordName ?: "",
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    fontSize = textSizeResource(R.dimen.zf_core_text_16sp)
                )
                CommonSpacer(R.dimen.zf_core_8dp)
                AppSecondaryText(
                    text = record.recordCreatedByFormatted ?: "",
                    color = colorResource(id = R.color.zb_cm_text_field_label_color),
                    textAlign = TextAlign.End
                )
            }
            // A null, empty or whitespace-only status hides the line even when isSearch is true.
            // The text shows the raw status in upper case, while its colour is picked from
            // statusFormatted, or from an empty string when that is null.
            if (isSearch && !record.status.isNullOrBlank()) {
                AppText(
                    text = (record.status ?: "").uppercase(),
                    textAlign = TextAlign.Start,
                    color = statusBackgroundColor(record.statusFormatted.orEmpty()),
                    fontSize = textSizeResource(R.dimen.zf_core_text_14sp)
                )
            }
        }
        // The divider sits inside the clickable column, so tapping it also selects the record.
        CommonDivider(color = colorResource(id = R.color.zb_cm_divider_color))
    }
    c.endRestartGroup()?.updateScope { composer, _ -> ItemRecomposeLambda(record, isSearch, onSelect, 0).invoke(composer, 0) }
}
@Composable
@NonRestartableComposable
fun FilterView(
    filterUIState: CoreFilterUIState,
    onFilterChange: ((page: Int, cachedSearchText: String, filterQuery: String?) -> Unit),
    onSortChange: ((cachedSortText: String, sortBy: String?) -> Unit)
) {
    val c = currentComposer
    c.startRestartGroup(1591840004)
    // The union takes the larger of the navigation-bar and display-cutout insets on each side, and
    // only the left and right sides are kept. The bar therefore clears a side cutout in landscape
    // without gaining any top or bottom padding.
    FilterViews.FilterView(
        Modifier.windowInsetsPadding(
            WindowInsets.navigationBars
                .union(WindowInsets.displayCutout)
                .only(WindowInsetsSides.Horizontal)
        ),
        filterUIState,
        // The bar reports the picked option's index and its chip's; the options it lists are the
        // first filter's, so that option's key is the query. The bar has no search field.
        { optionIndex, filterIndex, _ -> onFilterChange(filterIndex, "", filterUIState.filters.firstOrNull()?.options?.getOrNull(optionIndex)?.key) },
        { },
        { cachedSortText, sortBy -> onSortChange(cachedSortText, sortBy) }
    )
    // On recomposition this composable is re-run with the same filter state and both callbacks.
    c.endRestartGroup()?.updateScope { composer, _ -> ContentRecomposeLambda(filterUIState, onFilterChange, onSortChange, 0).invoke(composer, 0) }
}
