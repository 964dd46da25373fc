/*
 * Shows one currency's exchange rates as a list, with an empty state, per-rate cards, an overflow
 * menu and a delete confirmation. The serializable route class carries the optional currency id
 * and code. The screen collects the view model's rates, loading flag and UI state, and reads a
 * refresh flag from the current back stack entry's saved state handle. Effects keyed on that flag,
 * on the title and on Unit hand these to the view model. ManualCurrencyList chooses between the
 * empty state and a lazy list built from viewModel.rateRows. Each row maps back to its
 * ExchangeRateData and becomes a card whose menu leads to the delete dialog.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import kotlinx.serialization.Serializable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.AlertDialogButtonStyle
import com.zoho.invoice.compose.components.BaseAlertDialogBox
import com.zoho.invoice.compose.components.DrawableIcon
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.extendedFab
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel

/**
 * Both fields default to null, so the destination can be built with no arguments.
 */
@Serializable
data class CurrencyExchangeRateListScreen(
    val currencyId: String? = null,
    val currencyCode: String? = null
)

/**
 * The function manages its own restart group. At the end, updateScope re-runs the whole screen
 * through ExchangeRateScreenLambda with the same arguments. When a parameter is added here, that
 * call must be updated to match.
 */
@NonRestartableComposable
@Composable
fun CurrencyExchangeRateListScreen(
    navController:NavHostController,
    viewModel: CurrencyExchangeRateViewModel = hiltViewModel(),
    title: String,
    subtitle: String,
    addManualCurrency: (String, String) -> Unit,
    editExchangeRate: (String, String, String) -> Unit,
    onBackPress: () -> Unit
) {
    val composer = currentComposer
    /**
     * This pairs with endRestartGroup at the bottom. Every path must reach that call, so no early
     * return may sit between them.
     */
    composer.startRestartGroup(172634663)
    val exchangeRates by viewModel.exchangeRate.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Falls back to a local false state when there is no current back stack entry
    val shouldRefresh = navController.currentBackStackEntry
        ?.savedStateHandle
        ?.getStateFlow("should_refresh_exchange_rate_list", false)
        ?.collectAsState() ?: remember { mutableStateOf(false) }

    /**
     * Keyed on the flag's value, so the effect restarts every time the value changes, whether it
     * flips to true or back to false. The effect is given the State object itself, not just its
     * current value.
     */
    LaunchedEffect(key1 = shouldRefresh.value) {
        RefreshExchangeRateEffect(viewModel, title, navController, shouldRefresh)
    }
    /**
     * The load runs once on first composition and again whenever the title changes.
     */
    LaunchedEffect(key1 = title) {
        LoadExchangeRateEffect(viewModel, title)
    }

    val loadingList by viewModel.isLoading.collectAsStateWithLifecycle()
    /**
     * The Unit key means the context is handed over only once for as long as this call stays in
     * composition.
     */
    LaunchedEffect(Unit) {
        LoadContextEffect(viewModel, context)
    }
    val showFilterDialog by viewModel.isFilterRequested.collectAsStateWithLifecycle()

    /**
     * This is always enabled, so a system back press goes to onBackPress instead of the nav
     * controller's default pop.
     */
    BackHandler(enabled = true, onBack = onBackPress)

    /**
     * The background is white while the list is empty, which includes the time it is still
     * loading. It switches to the info background once any rate is present.
     */
    val appBarBg = if (exchangeRates.isEmpty()) {
        colorResource(R.color.zb_white)
    } else {
        colorResource(R.color.zb_org_creation_info_bg)
    }

    /**
     * Each slot gets the rates through rememberUpdatedState, so the slot content always reads the
     * latest list through a State.
     */
    Scaffold(
        topBar = {
            CurrencyExchangeRateAndCloseRegisterLambda(subtitle, onBackPress, rememberUpdatedState(exchangeRates))(currentComposer, 0)
        },
        floatingActionButton = {
            ExchangeRateNewButtonContent(addManualCurrency, title, subtitle, rememberUpdatedState(exchangeRates)).invoke(currentComposer, 0)
        },
        containerColor = appBarBg
    ) { innerPadding ->
        // The pull-to-refresh list: refreshing while loadingList, loading/content/empty from the
        // view model's state, the rates as its list.
        ComposableScreenLambda(
            viewModel, title, rememberUpdatedState(loadingList), viewModel.uiState.collectAsStateWithLifecycle(),
            subtitle, editExchangeRate, addManualCurrency, rememberUpdatedState(exchangeRates)
        )(innerPadding, currentComposer, 0)
    }
    /**
     * Registers the restart block. When this scope is invalidated, the screen is recomposed from
     * ExchangeRateScreenLambda with the captured arguments.
     */
    composer.endRestartGroup()?.updateScope { c, _ ->
        ExchangeRateScreenLambda(navController, viewModel, title, subtitle, addManualCurrency, editExchangeRate, onBackPress, 0).invoke(c, 0)
    }
}

/**
 * One rate in a rounded white card. When called from ManualCurrencyList, header receives the
 * screen title and title receives the subtitle, matching the argument order there.
 */
@Composable
fun ManualCurrencyItem(
    exchangeRateData: ExchangeRateData,
    viewModel: CurrencyExchangeRateViewModel,
    header: String,
    title: String,
    editExchangeRate: (String, String, String) -> Unit,
    value: String
) {
    // This uses plain remember, so the menu's open state belongs to this card and is lost on a
    // configuration change.
    val showMoreOptions = remember { mutableStateOf(false) }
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
        ManualCurrencyItemContent(exchangeRateData, header, viewModel, title, editExchangeRate, value, showMoreOptions)
    }
}

/**
 * Also manages its own restart group, re-run through ExchangeRateListLambda with the same eight
 * arguments.
 */
@NonRestartableComposable
@Composable
fun ManualCurrencyList(
    innerPadding: PaddingValues,
    exchangeRates: List<ExchangeRateData>,
    viewModel: CurrencyExchangeRateViewModel,
    title: String,
    subtitle: String,
    editExchangeRate: (String, String, String) -> Unit,
    addManualCurrency: (String, String) -> Unit,
    loadingList: Boolean
) {
    val composer = currentComposer
    composer.startRestartGroup(353354346)
    // There are three outcomes. With no rates and not loading, the empty state shows. With any
    // rates, the list shows. With no rates while loading, nothing is drawn here.
    if (exchangeRates.isEmpty() && !loadingList) {
        ShowEmptyState(
            modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
            title = title,
            subtitle = subtitle,
            addManualCurrency = addManualCurrency
        )
    } else {
        if (exchangeRates.isNotEmpty()) {
            // The bottom content padding adds 90dp beyond the scaffold's bottom inset. This leaves
            // room below the last card where the floating action button sits.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = dimensionResource(R.dimen.zf_size_8dp),
                        top = dimensionResource(R.dimen.zf_size_12dp),
                        end = dimensionResource(R.dimen.zf_size_8dp)
                    ),
                contentPadding = PaddingValues(
                    bottom = innerPadding.calculateBottomPadding() + dimensionResource(R.dimen.zf_size_90dp)
                ), ) {
                // Each display row is matched back to its rate by comparing exchangeRateId with
                // row.currency.currencyId. Because first throws NoSuchElementException when
                // nothing matches, rateRows must only yield rows whose id equals some rate's
                // exchangeRateId.
                CurrencyRateListBuilder(viewModel.rateRows(exchangeRates, subtitle), viewModel, null, "") { row ->
                    ManualCurrencyItem(
                        exchangeRates.first { it.exchangeRateId == row.currency.currencyId },
                        viewModel, title, subtitle, editExchangeRate, row.exchangeRateText,
                    )
                }(this)
            }
        }
    }
    // Restart block for the list, with the same arguments as this call.
    composer.endRestartGroup()?.updateScope { c, _ ->
        ExchangeRateListLambda(innerPadding, exchangeRates, viewModel, title, subtitle, editExchangeRate, addManualCurrency, loadingList, 0).invoke(c, 0)
    }
}

/**
 * Renders the overflow menu for one rate and, on request, the delete confirmation dialog.
 */
@Composable
fun ManulCurrencyMoreOptionMenu(
    showMore: Boolean,
    onDismiss: () -> Unit,
    viewModel: CurrencyExchangeRateViewModel,
    header: String,
    exchangeRateData: ExchangeRateData,
    editExchangeRate: (String, String) -> Unit
) {
    // This is saveable, unlike the card's menu flag, so an open delete dialog survives a
    // configuration change.
    val showDeleteDialog = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current

    DropdownMenu(
        expanded = showMore,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .widthIn(min = dimensionResource(R.dimen.dp120))
            .widthIn(max = dimensionResource(R.dimen.zb_dimen_280dp)),
        offset =  DpOffset (-20.dp, 10.dp),
        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp)),
        containerColor = colorResource(R.color.zb_white),
        shadowElevation = dimensionResource(R.dimen.zb_dimen_10dp),
    ) {
        // Adapts the nullable code and rate to the two-string edit callback. A null code or
        // exchangeRateId becomes "".
        ManualCurrencyMoreOptionMenuContent(
            { code, data -> editExchangeRate(code.orEmpty(), data?.exchangeRateId.orEmpty()) },
            header, exchangeRateData, onDismiss, showDeleteDialog
        )(this)
    }

    // The dialog sits outside DropdownMenu and depends only on showDeleteDialog. It therefore
    // stays up after the menu is dismissed.
    if (showDeleteDialog.value) {
        val titleText = context.getString(R.string.zb_delete_exchange_rate)
        val titleTextColor = colorResource(R.color.delete_red)
        val bodyText = context.getString(R.string.zb_delete_exchange_rate_message)
        val cancelText = stringResource(R.string.zb_cancel)
        val deleteText = stringResource(R.string.zohoinvoice_android_common_delete)
        val style = AlertDialogButtonStyle(
            negativeButtonBackground = colorResource(R.color.zb_negative_button_color),
            negativeButtonTextColor = colorResource(R.color.zb_primary_text),
            positiveButtonBackground = colorResource(R.color.zb_action_button_bg),
            positiveButtonTextColor = colorResource(R.color.zb_white)
        )

        val onDismiss = {
            showDeleteDialog.value = false
        }
        // Deletes by header and rate id, with "" when the id is null. In this function, only
        // onDismiss and the secondary button set showDeleteDialog back to false.
        val onDelete = {
            viewModel.deleteManualCurrencyRate(header, exchangeRateData.exchangeRateId ?: "")
        }

        BaseAlertDialogBox(
            // The red warning badge above the title.
            content = CurrencyComposableLambdas.footerLambda as @Composable () -> Unit,
            titleColor = titleTextColor,
            title = titleText,
            message = bodyText,
            onDismiss = onDismiss,
            onPrimaryClick = onDelete,
            primaryButtonText = deleteText,
            secondaryButtonText = cancelText,
            onSecondaryClick = { showDeleteDialog.value = false },
            buttonStyle = style
        )
    }
}

/**
 * Renders the empty state: an illustration, a message and a button that starts adding a rate for
 * this title and subtitle.
 */
@NonRestartableComposable
@Composable
fun ShowEmptyState(
    modifier: Modifier,
    title: String,
    subtitle: String,
    addManualCurrency: (String, String) -> Unit
) {
    val composer = currentComposer
    composer.startRestartGroup(1296098030)
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The width is fixed at 200dp and the height comes from the aspect ratio, about 200 /
        // 1.534 ≈ 130dp.
        DrawableIcon(
            resId = R.drawable.ic_zb_exchange_rate_empty_state,
            modifier = Modifier
                .width(dimensionResource(R.dimen.zb_dimen_200dp))
                .aspectRatio(1.5342466f, matchHeightConstraintsFirst = false)
        )
        VerticalSpacer(R.dimen.zb_dimen_15dp)
        val emptyText = stringResource(R.string.zb_no_exchange_rate_found)
        StyledText(
            text = emptyText,
            color = colorResource(R.color.zb_org_creation_info_text),
            textAlign = TextAlign.Center
        )
        VerticalSpacer(R.dimen.zb_dimen_15dp)
        val firstItemExtendedFabModifier = Modifier.height(dimensionResource(R.dimen.dimen_45dp))
        val newExchangeRateText = stringResource(R.string.zb_new_exchange_rate)
        val onClick = { addManualCurrency(title, subtitle) }
        extendedFab(modifier = firstItemExtendedFabModifier, text = newExchangeRateText, onClick = onClick)
    }
    // Restart block that re-runs the empty state through TitledScreenLambda with the same
    // arguments.
    composer.endRestartGroup()?.updateScope { c, _ ->
        TitledScreenLambda(modifier, title, subtitle, addManualCurrency, 0).invoke(c, 0)
    }
}
