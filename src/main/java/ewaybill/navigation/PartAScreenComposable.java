/*
 * Body of the part A navigation destination. When invoked with the animated scope, back-stack
 * entry, composer and change flags, it renders the part A display from the held view model and
 * route function. The trace start and end calls are each guarded by the same tracing check, so
 * they pair whenever tracing stays on throughout.
 */
package ewaybill.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import com.zoho.invoice.modules.newEWayBills.kotlin.screens.EWayBillPartAScreenKt;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel;

import kotlin.Unit;

import lambdas.AnimatedContentLambda;

import kotlin.jvm.functions.Function0;

public final class PartAScreenComposable implements AnimatedContentLambda {
    public final EWayBillViewModel viewModel;
    public final Function0 route;
    public PartAScreenComposable(EWayBillViewModel eWayBillViewModel, Function0 route) {
        this.viewModel = eWayBillViewModel;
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
            ComposerKt.traceEventStart(-122481298, length, -1, "com.zoho.invoice.modules.newEWayBills.kotlin.navigation.partAScreen.<anonymous> (E_WAY_BILL_PART_A_ROUTE.kt:33)");
        }
        // The route function is passed through unchanged to the screen.
        EWayBillPartAScreenKt.updatePartADisplay(viewModel, route, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Returns Unit because the lambda interface expects an Object result.
        return Unit.INSTANCE;
    }
}
