/*
 * Registers the plan features destination in the subscribe nav graph. On each composition it
 * passes the page title, the top bar actions and a back callback that pops the nav stack to the
 * host through the three setters it receives. It then draws the features screen, which reads the
 * selected plan and the product list from the view model through lambdas on each use and starts
 * billing through the view model.
 */
package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.zoho.erp.retail.R
import com.zoho.invoice.settings.subscription2.screens.PlanFeaturesActions
import com.zoho.invoice.settings.subscription2.screens.PlanFeaturesScreen
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

fun NavGraphBuilder.inAppSubscribeFeaturesPage(
    gridState: (String) -> Unit,
    scrollState: (() -> Unit) -> Unit,
    contextMenuProvider: (@Composable RowScope.() -> Unit) -> Unit,
    viewModel: InAppSubscribeViewModel,
    navController: NavHostController
) {
    composable<InAppSubscribePlanFeaturePageRoute> {
        // The plan code is compared case-insensitively, and anything other than premium, including
        // an empty code, gets the standard title.
        gridState(
            stringResource(
                when (viewModel.planCode.lowercase()) {
                    "premium" -> R.string.zb_premium
                    "standard" -> R.string.zb_standard
                    else -> R.string.zb_standard
                }
            )
        )
        contextMenuProvider {
            PlanFeaturesActions(navController)
        }
        scrollState(
            navController::popBackStack
        )
        PlanFeaturesScreen(
            model = viewModel,
            getSelectedPlan = { viewModel.planCode },
            navController = navController,
            getProductDetails = { viewModel.plans ?: ArrayList() },
            launchBillingFlow = viewModel::launchBillingFlow
        )
    }
}
