/*
 * Navigation host for the currency screens of one activity, with each screen as a route whose
 * arguments travel as a query string. Each screen gets callbacks that navigate to the next route,
 * and each back action either pops the back stack or finishes the activity. A screen that changed
 * data asks the one below it to reload by setting a flag, "should_refresh" or
 * "should_refresh_exchange_rate_list", in the previous back-stack entry's savedStateHandle before
 * it leaves.
 */
package screens

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomBottomSheet
import com.zoho.invoice.modules.currency.kotlin.ui.AddCurrencyScreen
import com.zoho.invoice.modules.currency.kotlin.ui.AddExchangeRateBottomSheetContent
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyExchangeRateListScreen
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyListScreen
import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel
import uistate.CurrencyUiState

/**
 * Bare route names; a destination registered as "name?arg={arg}" also matches the bare name, with
 * each argument at its default, which is how addNewCurrencyClick and the start destination reach
 * the form.
 */
private const val LIST_ROUTE = "CurrencyListScreen"
private const val ADD_ROUTE = "AddCurrencyScreen"
private const val RATES_ROUTE = "CurrencyExchangeRateListScreen"
private const val ADD_RATE_ROUTE = "AddCurrencyExchangeRateBottomSheet"

/**
 * The currency screens of [activity]: the list, the add/edit/clone form, a currency's exchange
 * rates and the add-rate sheet. [openAddScreen] starts on the form; from the organization screen
 * ([isFromOrganization]) leaving the form closes the activity.
 */
@Composable
fun CurrencyContent(activity: Activity, openAddScreen: Boolean, isFromOrganization: Boolean) {
    val navController = rememberNavController()
    // popBackStack returns false when nothing is left to pop, for example when the form was the
    // start destination, and only then is the activity finished.
    val leave: () -> Unit = {
        if (!navController.popBackStack()) activity.finish()
    }
    NavHost(navController = navController, startDestination = if (openAddScreen) ADD_ROUTE else LIST_ROUTE) {
        composable(LIST_ROUTE) {
            CurrencyListScreen(
                navController = navController,
                addNewCurrencyClick = { navController.navigate(ADD_ROUTE) },
                onViewExchangeRateClick = { currency, _ ->
                    navController.navigate("$RATES_ROUTE?currency_id=${currency.currencyId}&currency_code=${currency.currencyCode}")
                },
                onEditCurrencyClick = { currency, _, isClone ->
                    navController.navigate("$ADD_ROUTE?currency_id=${currency.currencyId}&is_clone=$isClone")
                },
                onBackPress = { activity.finish() },
            )
        }
        // An empty currency_id (its default) means a new currency; "?currency_id=5&is_clone=true"
        // gives isEdit true and isClone true.
        composable(
            "$ADD_ROUTE?currency_id={currency_id}&is_clone={is_clone}",
            arguments = listOf(
                navArgument("currency_id") { type = NavType.StringType; defaultValue = "" },
                navArgument("is_clone") { type = NavType.BoolType; defaultValue = false },
            ),
        ) { entry ->
            val isEdit = !entry.arguments?.getString("currency_id").isNullOrEmpty()
            val isClone = entry.arguments?.getBoolean("is_clone") ?: false
            // The title reads "edit" only for an edit that is not a clone, so a clone shows the
            // new-currency title. On back, the refresh flag is set on the entry below before
            // leaving; when the form is the start destination there is no such entry and nothing
            // is set.
            AddCurrencyScreen(
                navController = navController,
                model = hiltViewModel(),
                title = if (isEdit && !isClone) stringResource(R.string.edit) else stringResource(R.string.zb_new_currency),
                isEdit = isEdit,
                isClone = isClone,
                onBackPress = {
                    navController.previousBackStackEntry?.savedStateHandle?.set("should_refresh", true)
                    if (isFromOrganization) activity.finish() else leave()
                },
            )
        }
        composable(
            "$RATES_ROUTE?currency_id={currency_id}&currency_code={currency_code}",
            arguments = listOf(
                navArgument("currency_id") { type = NavType.StringType; defaultValue = "" },
                navArgument("currency_code") { type = NavType.StringType; defaultValue = "" },
            ),
        ) { entry ->
            val openRateSheet: (String, String) -> Unit = { currencyId, currencyCode ->
                navController.navigate("$ADD_RATE_ROUTE?currency_id=$currencyId&currency_code=$currencyCode")
            }
            // The list's title gets the currency_id argument and its subtitle the currency_code
            // argument.
            CurrencyExchangeRateListScreen(
                navController = navController,
                viewModel = hiltViewModel(),
                title = entry.arguments?.getString("currency_id") ?: "",
                subtitle = entry.arguments?.getString("currency_code") ?: "",
                addManualCurrency = openRateSheet,
                editExchangeRate = { currencyId, currencyCode, _ -> openRateSheet(currencyId, currencyCode) },
                onBackPress = leave,
            )
        }
        // The add-rate sheet is its own destination, shown over the rate list it was opened from.
        composable(
            "$ADD_RATE_ROUTE?currency_id={currency_id}&currency_code={currency_code}",
            arguments = listOf(
                navArgument("currency_id") { type = NavType.StringType; defaultValue = "" },
                navArgument("currency_code") { type = NavType.StringType; defaultValue = "" },
            ),
        ) { entry ->
            AddExchangeRateSheet(
                navController,
                entry.arguments?.getString("currency_id") ?: "",
                entry.arguments?.getString("currency_code") ?: "",
                activity,
            )
        }
    }
}

/** The add-rate sheet over the rate list; a saved rate asks the list to reload and closes it. */
@Composable
private fun AddExchangeRateSheet(
    navController: NavHostController,
    currencyId: String,
    currencyCode: String,
    activity: Activity,
    viewModel: ExchangeRateCreationViewModel = hiltViewModel(),
) {
    // These three states are collected with the lifecycle, so collection stops while the screen is
    // not at least started.
    val uiState by viewModel.exchangeRateState.collectAsStateWithLifecycle()
    val validationState by viewModel.validationState.collectAsStateWithLifecycle()
    // uiState is the save outcome, watched below to close the sheet.
    val saveState by viewModel.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The effect reruns each time saveState changes. When it becomes content, the flag is set on
    // the entry below before popping, because after the pop previousBackStackEntry would point to
    // a different entry.
    LaunchedEffect(saveState) {
        if (saveState is CurrencyUiState.CurrencyUiStateContent) {
            navController.previousBackStackEntry?.savedStateHandle?.set("should_refresh_exchange_rate_list", true)
            navController.popBackStack()
        }
    }
    // Dismissing the sheet only pops it and sets no refresh flag, so the rate list does not
    // reload.
    CustomBottomSheet(
        title = stringResource(R.string.zb_new_exchange_rate),
        onDismiss = { navController.popBackStack() },
        sheetContent = {
            AddExchangeRateBottomSheetContent(
                currencyCode, uiState, validationState, viewModel, focusManager, keyboardController, currencyId, activity,
            ).Content()
        },
    )
}
