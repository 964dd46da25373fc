package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

/**
 * Registers the home, features and compare routes on a NavGraphBuilder; the route strings here
 * must match those passed to navigate elsewhere.
 */
class NavGraphSetup(
    private val planState: MutableState<() -> Unit>,
    private val featureState: MutableState<String>,
    private val compareState: MutableState<@Composable RowScope.() -> Unit>,
    private val navController: NavHostController,
    private val viewModel: InAppSubscribeViewModel
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builds: NavGraphBuilder) {
        val vm = viewModel
        val onSubscribe = vm::onSubscribe
        val onRestorePurchase = vm::onRestorePurchase
        // State values are read once, while the graph is built; a later change reaches the routes
        // only if the graph is built again.
        val isFullPageContent = vm.isFullPageContent.value
        val prefs = vm.preferences
        val enableButton = isFullPageContent
        val onPlanSelected = vm::onPlanSelected
        val plans = vm.plans
        val showCompareLink = plans.isNullOrEmpty()
        val quantity = vm.isProcessing.value
        val showLoading = vm::showLoading
        val showNoRecordsPlaceholder = vm::showNoRecordsPlaceholder
        val showWidgetResponse = vm::showWidgetResponse

        val headerResId = prefs.getTitleResId()
        val subtitleResId = prefs.getSubtitleResId()
        val containerBgResourceProvider = prefs.getMessage()
        val tabContentResourceProvider = prefs.isTabsVisible()

        val nav = navController

        // Home page route
        val onHomePlanSelect: (() -> Unit) -> Unit = { plan -> planState.value = plan }
        // Every route writes the same three states, so a plan or code picked on any page survives
        // navigating between them.
        val onHomePlanCodeChange: (String) -> Unit = { code -> featureState.value = code }
        val onHomeCompareCodeChange: (@Composable RowScope.() -> Unit) -> Unit = { code -> compareState.value = code }
        // Must match the compare route registered below.
        val onNavigateToCompare: () -> Unit = { nav.navigate("in_app_subscribe_compare_plans_page") }
        val onRetry: () -> Unit = { vm.loadPlans() }
        val onErrorDismiss: () -> Unit = { vm.clearError() }
        builds.composable("in_app_subscribe_home_page") {
            InAppSubscribeScreenContent(
                onHomePlanCodeChange,
                onHomeCompareCodeChange,
                onHomePlanSelect,
                vm,
                subtitleResId,
                headerResId,
                enableButton,
                showCompareLink,
                quantity,
                onErrorDismiss,
                onNavigateToCompare,
                showWidgetResponse,
                onSubscribe,
                showLoading,
                showNoRecordsPlaceholder,
                containerBgResourceProvider,
                tabContentResourceProvider,
                onRetry,
                onPlanSelected,
                onRestorePurchase
            )
        }

        // Feature points route
        val onPlanCodeChange: (String) -> Unit = { code -> featureState.value = code }
        val onComparePlanCodeChange: (@Composable RowScope.() -> Unit) -> Unit = { code -> compareState.value = code }
        val onPlanSelect: (() -> Unit) -> Unit = { plan -> planState.value = plan }
        // The features page gets the controller itself so it can navigate on its own; its
        // callbacks write the same states as the home page.
        builds.composable("in_app_subscribe_features_page") {
            PlanFeaturesPageContent(
                onPlanCodeChange,
                vm,
                onComparePlanCodeChange,
                onPlanSelect,
                nav
            )
        }

        // Compare plans route
        val onCompareSelect: (() -> Unit) -> Unit = { plan -> planState.value = plan }
        val onFeatureCodeChange: (String) -> Unit = { code -> featureState.value = code }
        val onCompareCodeChange: (@Composable RowScope.() -> Unit) -> Unit = { code -> compareState.value = code }
        // Reached from the home page through onNavigateToCompare.
        builds.composable("in_app_subscribe_compare_plans_page") {
            ComparePlansRouteContent(
                onFeatureCodeChange,
                onCompareSelect,
                nav,
                onCompareCodeChange,
                vm
            )
        }
    }
}
