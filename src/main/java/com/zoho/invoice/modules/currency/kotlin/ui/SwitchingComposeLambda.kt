package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterContent
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment
import com.zoho.invoice.ui.preferences.ContactPreferencesActivity
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.ContactPreferencesContent
import app.theme4.CoreTheme.CoreComposeTheme

/**
 * Two-argument lambda bodies selected by [kind]: 0 opens the exchange rate list
 * unless it is already the current route, 1 sets the transporter form content,
 * any other value sets the contact preferences content.
 *
 * @property kind Selects the body to run.
 * @property target The instance the selected body works on.
 */
internal class SwitchingComposeLambda(private val kind: Int, private val target: Any) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // Each cast throws ClassCastException if kind does not match the target's type or
                // the argument types.
                val navController = target as NavHostController
                val screenRoute = p1 as String
                val argument = p2 as String
                // Query arguments are stripped, so "X?id=1" compares as "X". A null route becomes
                // empty and still navigates.
                val currentRoute = navController.currentBackStackEntry?.destination?.route
                    ?.substringBefore(
                        "?",
                    ).orEmpty()
                // A substring check, not equality, so any route containing this name blocks the
                // navigation. This stops a second copy of the list being stacked on top of itself.
                if (currentRoute.contains("CurrencyExchangeRateListScreen").not()) {
                    navController.navigate(
                        CurrencyExchangeRateListScreen(screenRoute, argument),
                    )
                }
            }

            1 -> {
                val fragment = target as AddOrEditTransporterFragment
                // State is collected inside the composable, so collection follows the lifecycle
                // and new locations trigger recomposition.
                val content: @Composable () -> Unit = {
                    val TransporterLocationsList = fragment
                        .getViewModel()
                        .transporterLocations
                        .collectAsStateWithLifecycle()
                    CoreComposeTheme(
                        false,
                        content = { AddOrEditTransporterContent(fragment, TransporterLocationsList) },
                    )
                }
                // Composable lambdas take the composer and change flags as extra arguments
                @Suppress("UNCHECKED_CAST")
                val composableContent = content as (Composer, Int) -> Unit
                // p1 and p2 must be the caller's Composer and change flags Int, or the casts fail.
                composableContent(p1 as Composer, p2 as Int)
            }

            else -> {
                val activity = target as ContactPreferencesActivity
                val content: @Composable () -> Unit = {
                    CoreComposeTheme(
                        false,
                        // Any switching field but 0 is the contact preferences content.
                        content = { ContactPreferencesContent(activity, 1).invoke(currentComposer, 0) },
                    )
                }
                // Same invocation as kind 1: the composer and flags come from p1 and p2.
                @Suppress("UNCHECKED_CAST")
                val composableContent = content as (Composer, Int) -> Unit
                composableContent(p1 as Composer, p2 as Int)
            }
        }
    }
}
