/*
 * Builds the Compose UI for the currency list. CurrencyListScreen collects the view model's UI
 * state, event, refresh and feed-toggle flows and passes them into a Scaffold. CurrencyList splits
 * the collected currencies into base, auto-rate and remaining groups for a LazyColumn.
 * CurrencyItem draws one card with an overflow menu and a delete confirmation that calls the view
 * model. Turning exchange-rate feeds on or off goes through ShowExchangeRateFeedsWarningDialog,
 * and a "should_refresh" flag in the back stack entry's saved state reloads the list whenever it
 * changes.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.compose.components.BaseAlertDialogBox
import com.zoho.invoice.compose.components.AlertDialogButtonStyle
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel
import uistate.CurrencyUiState

@Composable
fun CurrencyItem(
    currency: CurrencyData,
    onEdit: (CurrencyData, Int) -> Unit,
    onAction: (CurrencyData, Int, Boolean) -> Unit,
    viewModel: CurrencyListViewModel,
    showRateEditor: Boolean,
    isAutoRateMode: Boolean
) {
    // The menu's open state is saved with rememberSaveable, so it survives recreation. The delete
    // dialog flag uses plain remember, so it starts hidden again after recreation.
    val menuExpanded = rememberSaveable { mutableStateOf(false) }
    val rateEditorVisible = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Keyed only on the state holder, so the same lambda instance is reused across recompositions
    // and children get a stable reference.
    val onDismissMenu = remember(menuExpanded) {
        {
            menuExpanded.value = false
        }
    }

    // Rebuilt whenever onEdit, the currency or the menu state changes, so it never passes a stale
    // currency; the second argument is always 0.
    val onEditClick = remember(onEdit, currency, menuExpanded) {
        {
            menuExpanded.value = false
            onEdit(currency, 0)
        }
    }

    // Sends the fixed value 1 together with the currency's isBaseCurrency flag, after closing the
    // menu.
    val onActionClick = remember(onAction, currency, menuExpanded) {
        {
            menuExpanded.value = false
            onAction(currency, 1, currency.isBaseCurrency)
        }
    }

    // Closes the menu and asks for confirmation before deleting
    val onDeleteClick = remember(menuExpanded) {
        {
            menuExpanded.value = false
            // Raising this flag is what makes ShowDeleteCurrencyDialog appear below. The lambda
            // captures the flag even though it is keyed only on menuExpanded; the flag is
            // remembered without keys, so the capture stays current.
            rateEditorVisible.value = true
        }
    }

    // Deleting calls viewModel.deleteCurrency before hiding the dialog. A null currencyCode is
    // shown as an empty string in the message.
    if (rateEditorVisible.value) {
        ShowDeleteCurrencyDialog(
            context,
            onDismiss = { rateEditorVisible.value = false },
            onDelete = {
                viewModel.deleteCurrency(currency)
                rateEditorVisible.value = false
            },
            currency.currencyCode ?: ""
        )
    }

    Card(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.zb_size_6dp))
            .fillMaxSize(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_15dp)),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.zb_white),
            contentColor = colorResource(R.color.zb_black)
        )
    ) {
        // CurrencyItemContent returns a composable lambda, which is invoked here with the card's
        // scope as receiver, the current composer and 0.
        CurrencyItemContent(
            currency,
            showRateEditor,
            isAutoRateMode,
            menuExpanded,
            onDismissMenu,
            onEditClick,
            onActionClick,
            onDeleteClick,
            viewModel
        )(this, currentComposer, 0)
    }
}

@NonRestartableComposable
@Composable
fun CurrencyList(
    values: PaddingValues,
    onEdit: (CurrencyData, Int) -> Unit,
    viewModel: CurrencyListViewModel,
    onAction: (CurrencyData, Int, Boolean) -> Unit,
    isSelectable: Boolean,
    isEmpty: Boolean
) {
    val composer = currentComposer
    // Opens a restart group under a fixed key; it must stay paired with endRestartGroup at the end
    // of this function.
    composer.startRestartGroup(1228259015)
    val searchResults = viewModel.currencies.collectAsStateWithLifecycle()
    // Base currencies are taken out first, so a base currency with auto rates enabled appears only
    // in topCurrencies. Example: [USD base, EUR auto, GBP] gives top [USD], recent [EUR], regular
    // [GBP].
    val (topCurrencies, regularCurrencies) = searchResults.value.partition { it.isBaseCurrency }
    val (recentCurrencies, regular) = regularCurrencies.partition { it.isAutoExchangeRateEnabled }

    // The bottom padding adds the scaffold's bottom inset to the zf_size_90dp dimension, leaving
    // extra room below the last row.
    val contentPadding = PaddingValues(
        start = dimensionResource(R.dimen.zf_size_8dp),
        top = dimensionResource(R.dimen.zf_size_8dp),
        end = dimensionResource(R.dimen.zf_size_8dp),
        bottom = values.calculateBottomPadding() + dimensionResource(R.dimen.zf_size_90dp)
    )

    // Remember the entire lazy list content to prevent recreation
    val lazyContent = remember(
        isSelectable,
        topCurrencies,
        onEdit,
        onAction,
        viewModel,
        isEmpty,
        regular,
        recentCurrencies,
        searchResults
    ) {
        // isSelectable is passed as isGrouped, isEmpty as isSelectable, onEdit as headerContent
        // and onAction as itemContent. The partitioned lists are keys, and lists compare by
        // content, so this block is rebuilt only when a group's contents change.
        CurrencyListLazyContent(
            isGrouped = isSelectable,
            topCurrencies = topCurrencies,
            regularCurrencies = regular,
            recentCurrencies = recentCurrencies,
            headerContent = onEdit,
            itemContent = onAction,
            viewModel = viewModel,
            isSelectable = isEmpty,
            searchResults = searchResults
        )
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = contentPadding,
        content = lazyContent
    )
    // When this scope is invalidated, the registered lambda re-runs CurrencyListContentLambda with
    // the same arguments.
    composer.endRestartGroup()?.updateScope { c, _ ->
        CurrencyListContentLambda(values, onEdit, viewModel, onAction, isSelectable, isEmpty, 0).invoke(c, 0)
    }
}

@Composable
fun CurrencyListScreen(
    navController: NavHostController,
    viewModel: CurrencyListViewModel = hiltViewModel(),
    addNewCurrencyClick: () -> Unit,
    onViewExchangeRateClick: (CurrencyData, Int) -> Unit,
    onEditCurrencyClick: (CurrencyData, Int, Boolean) -> Unit,
    onBackPress: () -> Unit
) {
    val context = LocalContext.current
    // Reads "should_refresh" as a state from the current back stack entry. If there is no entry, a
    // remembered false state is used so the effect below still has a key.
    val shouldRefresh = navController.currentBackStackEntry
        ?.savedStateHandle
        ?.getStateFlow("should_refresh", false)
        ?.collectAsState()
        ?: remember { mutableStateOf(false) }

    // Restarts every time the flag's value changes and hands refreshCurrencyList the view model,
    // the nav controller and the flag's state.
    LaunchedEffect(shouldRefresh.value) {
        refreshCurrencyList(viewModel, navController, shouldRefresh)
    }

    val result = viewModel.uiEvent
    // The repository is used only for getVersion and isEnabled, and each is read once below.
    val shareState = viewModel.repository
    val actionState =
        result.collectAsStateWithLifecycle()

    // Keyed on Unit, so event observation starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        observeCurrencyEvents(viewModel, context)
    }
    var showSearch = remember {
        mutableStateOf(false)
    }
    // Whether exchange-rate feeds are enabled. It drives the warning dialog's wording, the title
    // bar and the content's filterState.
    val refresh = viewModel.isExchangeRateFeedsEnabled.collectAsStateWithLifecycle()
    val exchangeRateSwitch = remember {
        mutableStateOf(false)
    }
    val currency = viewModel.uiState.collectAsStateWithLifecycle()


    // Read once and remembered, so a later version change is not seen while this screen stays in
    // composition.
    val moduleType = remember {
        shareState.getVersion()
    }
    // GCC editions
    val isUae = remember {
        moduleType == Version.uae
    }
    val isKsa = remember {
        moduleType == Version.saudiarabia
    }
    val isOman = remember {
        moduleType == Version.oman
    }
    val isBahrain = remember {
        moduleType == Version.bahrain
    }
    val isQatar = remember {
        moduleType == Version.qatar
    }
    val isKuwait = remember {
        moduleType == Version.kuwait
    }

    // True when moduleType equals any one of the six Version values checked above.
    val isGCCEdition = remember {
        isUae || isKsa || isOman || isBahrain || isQatar || isKuwait
    }
    val onBackCallback =
        remember {
            {
                showSearch.value = false
            }
        }

    val onAddCallback =
        remember {
            {
                // Closes search and raises exchangeRateSwitch, which shows the feed warning dialog
                // below.
                showSearch.value = false
                exchangeRateSwitch.value = true
            }
        }

    // Cancel only hides the dialog. Confirm hides it, then passes the current feed flag to
    // viewModel.refresh.
    if (exchangeRateSwitch.value)
        ShowExchangeRateFeedsWarningDialog(
            context,
            refresh.value,
            onCancel = {
                exchangeRateSwitch.value = false
            },
            onConfirm = {
                exchangeRateSwitch.value = false
                viewModel.refresh(refresh.value)
            },
            isGCCEdition = isGCCEdition,
            moduleType = moduleType
        )
    val enabled = remember {
        shareState.isEnabled()
    }
    // isEmpty and showLoading compare the current UI state with the Empty and Loading objects; any
    // other state makes both false.
    Scaffold(
        topBar = {
            CurrencyListTitleLambda(
                onBackPress,
                enabled,
                onBackCallback,
                onAddCallback,
                showSearch,
                refresh
            )(currentComposer, 0)
        },
        floatingActionButton = {
            AddNewCurrencyButton(addNewCurrencyClick)
        },
        containerColor = colorResource(R.color.zb_org_creation_info_bg)
    ) { paddingValues ->
        CurrencyListContent(
            viewModel = viewModel,
            isRefreshing = viewModel.isRefreshing.collectAsStateWithLifecycle(),
            isEmpty = currency.value == CurrencyUiState.CurrencyUiStateEmpty,
            headerContent = onViewExchangeRateClick,
            listContent = onEditCurrencyClick,
            showLoading = currency.value == CurrencyUiState.CurrencyUiStateLoading,
            context = context,
            version = moduleType,
            uiState = currency,
            filterState = refresh
        )(paddingValues)
    }
}

/**
 * Overflow menu shown for a currency item.
 */

@NonRestartableComposable
@Composable
fun MoreOptionMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    isReadOnly: Boolean,
    canEdit: Boolean,
    canShare: Boolean,
    onEdit: () -> Unit,
    onShare: () -> Unit,
    onDelete: () -> Unit,
    useEdit: Boolean
) {
    val composer = currentComposer
    // Same restart-group pairing as in CurrencyList; on invalidation, CurrencyScreenLambda re-runs
    // with all nine arguments.
    composer.startRestartGroup(1121578095)

    val context = LocalContext.current
    // The two chained widthIn calls keep the menu width between the dp120 and zb_dimen_280dp
    // dimensions.
    val menuModifier = Modifier
        .widthIn(min = dimensionResource(R.dimen.dp120))
        .widthIn(max = dimensionResource(R.dimen.zb_dimen_280dp))

    DropdownMenu(
        modifier = menuModifier,
        expanded = expanded,
        onDismissRequest = onDismiss,
        offset = DpOffset(x = (-20).dp, y = 5.dp),
        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp)),
        containerColor = colorResource(R.color.zb_white),
        shadowElevation = dimensionResource(R.dimen.zb_dimen_5dp)
    ) {
        MoreOptionMenuContentLambda(
            isReadOnly,
            canEdit,
            canShare,
            useEdit,
            onEdit,
            onShare,
            onDelete
        )(this, currentComposer, 0)
    }
    composer.endRestartGroup()?.updateScope { c, _ ->
        CurrencyScreenLambda(expanded, onDismiss, isReadOnly, canEdit, canShare, onEdit, onShare, onDelete, useEdit, 0).invoke(c, 0)
    }
}


@Composable
fun SectionHeader(
    title: String
    , color: Long,
    modifier : Modifier) {
    // The Long is reinterpreted bit for bit as unsigned and used as Color's packed value.
    StyledText(

        text = title,
        modifier = modifier,
        color = Color(color.toULong())
    )
}


@Composable
fun ShowDeleteCurrencyDialog(
    context: Context, onDismiss: () -> Unit,
    onDelete: () -> Unit,
    currencyName: String
) {
    // The currency name is formatted into the message; the title comes from
    // zb_delete_exchange_rate_message and is tinted delete_red.
    val message = context.getString(R.string.zb_delete_currency, currencyName)
    val messageColor = colorResource(R.color.delete_red)
    val title = context.getString(R.string.zb_delete_exchange_rate_message)
    val buttonColor = AlertDialogButtonStyle(
        positiveButtonBackground = colorResource(R.color.zb_negative_button_color),
        negativeButtonTextColor = colorResource(R.color.zb_primary_text),
        negativeButtonBackground = colorResource(R.color.zb_action_button_bg),
        positiveButtonTextColor = colorResource(R.color.zb_white)
    )
    // Remembered on onDismiss, so the cancel button gets a stable callback, while the outside-tap
    // dismiss gets a new lambda on each recomposition.
    val onDismissClick = remember(onDismiss) { { onDismiss() } }
    BaseAlertDialogBox(
        message = message,
        titleColor = messageColor,
        title = title,
        content = CurrencyExchangeComposables.lambdaEmpty as @Composable () -> Unit,
        onDismiss = { onDismiss() },
        onPrimaryClick = { onDelete() },
        primaryButtonText = stringResource(R.string.zohoinvoice_android_common_items_msg),
        secondaryButtonText = stringResource(R.string.zb_cancel),
        onSecondaryClick = onDismissClick,
        buttonStyle = buttonColor
    )
}

@NonRestartableComposable
@Composable
fun ShowExchangeRateFeedsWarningDialog(
    context: Context,
    refresh: Boolean,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    isGCCEdition: Boolean,
    moduleType: Version
) {
    val composer = currentComposer
    composer.startRestartGroup(248714161)
    val message: String

    // Four cases: GCC with feeds off uses the GCC enable text, GCC with feeds on uses the GCC
    // disable text, and outside GCC the generic disable or enable text is chosen by refresh.
    if (isGCCEdition && !refresh) {
        // Only the first character is uppercased, so "abc" becomes "Abc". The emptiness check
        // avoids indexing an empty string.
        var edition = moduleType.toString()
        if (edition.isNotEmpty())
            edition = edition[0].uppercase() + edition.substring(1)
        message = context.getString(R.string.zb_enable_exchange_rate_feeds_for_gcc_edition, edition)
    } else if (isGCCEdition && refresh) {
        var edition = moduleType.toString()
        if (edition.isNotEmpty())
            edition = edition[0].uppercase() + edition.substring(1)
        message =
            context.getString(R.string.zb_disable_exchange_rate_feeds_for_gcc_edition, edition)
    } else {
        message = if (refresh)
            context.getString(R.string.zb_disable_exchange_rate_feeds_message)
        else
            context.getString(R.string.zb_enable_exchange_rate_feeds_message)
    }
    // The title and the primary button both follow refresh: false gives enable wording, true gives
    // disable wording.
    val title = context.getString(
        if (!refresh)
            R.string.zb_enable_exchange_rate_feeds else R.string.zb_disable_exchange_rate_feeds
    )
    val messageColor = colorResource(R.color.zb_warning_color)
    val buttonStyle = AlertDialogButtonStyle(
        positiveButtonBackground = colorResource(R.color.zb_negative_button_color),
        negativeButtonTextColor = colorResource(R.color.zb_primary_text),
        negativeButtonBackground = colorResource(R.color.zb_action_button_bg),
        positiveButtonTextColor = colorResource(R.color.zb_white)
    )
    val onDismiss =
        remember(onCancel) { { onCancel() } }

    val onConfirmClick =
        remember(onConfirm) { { onConfirm() } }
    BaseAlertDialogBox(
        message = message,
        titleColor = messageColor,
        title = title,
        content = CurrencyExchangeComposables.lambdaTitle as @Composable () -> Unit,
        onDismiss = { onCancel() },
        onPrimaryClick = onConfirmClick,
        primaryButtonText = context.getString(
            if (!refresh)
                R.string.zb_enable else R.string.zohoinvoice_android_einvoice_disable_text
        ),
        secondaryButtonText = stringResource(R.string.zb_cancel),
        onSecondaryClick = onDismiss,
        buttonStyle = buttonStyle
    )
    // On invalidation, VersionedCurrencyLambda re-runs with the same context, flags, callbacks and
    // version.
    composer.endRestartGroup()?.updateScope { c, _ ->
        VersionedCurrencyLambda(context, refresh, onCancel, onConfirm, isGCCEdition, moduleType, 0).invoke(c, 0)
    }
}

@Composable
fun ShowListScreenMoreOptionMenu(
    modifier : Modifier,
    expanded: Boolean,
    onDismiss: () -> Unit,
    onEditClick: () -> Unit,
    canEdit: Boolean

) {
    DropdownMenu(
        modifier = modifier,
        expanded = expanded,
        onDismissRequest = onDismiss,
        offset = DpOffset(x = (-10).dp, y = (-90).dp),
        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp)),
        containerColor = colorResource(R.color.zb_white)
    ) {
        // The content lambda is invoked with the dropdown's column scope as receiver.
        ShowListMoreOptionMenuContent(onEditClick, onDismiss, canEdit)(this)
    }
}
