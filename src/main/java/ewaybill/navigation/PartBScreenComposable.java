/*
 * Body of the part B navigation destination. When invoked with the animated scope, back-stack
 * entry, composer and change flags, it renders the part B form display from the held view model
 * and navigation action. The trace start and end calls use the same tracing check, so they pair
 * whenever tracing stays on throughout the render.
 */
package ewaybill.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import com.zoho.invoice.modules.newEWayBills.kotlin.screens.EWayBillFormScreensKt;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel;
import com.zoho.invoice.settings.subscription2.navigation.NavigationAction;

import kotlin.Unit;

import lambdas.AnimatedContentLambda;

public final class PartBScreenComposable implements AnimatedContentLambda {
    public final EWayBillViewModel viewModel;
    public final NavigationAction route;

    public PartBScreenComposable(EWayBillViewModel viewModel, NavigationAction route) {
        this.viewModel = viewModel;
        this.route = route;
    }

    @Override
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope composable = (AnimatedContentScope) scopeObject;
        NavBackStackEntry it = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;

        // The change flags go only to tracing; the render call receives 0.
        int length = ((Integer) changedObject).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-174585108, length, -1, "com.zoho.invoice.modules.newEWayBills.kotlin.navigation.partBScreen.<anonymous> (E_WAY_BILL_PART_B_ROUTE.kt:32)");
        }
        // The navigation action is passed through unchanged to the form screen.
        EWayBillFormScreensKt.updatePartBDisplay(viewModel, route, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Returns Unit because the lambda interface expects an Object result.
        return Unit.INSTANCE;
    }
}
