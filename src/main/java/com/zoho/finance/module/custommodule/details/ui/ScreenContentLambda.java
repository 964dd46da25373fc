/*
 * Composable content body with two variants. Variant 0 renders the custom-module bottom actions
 * sheet from three view-model flows, and any other variant renders the e-way bill activity footer
 * from a State. Both variants follow Compose skipping and emit trace markers, and both pass the
 * captured enabled flag straight through. The owner and target fields are untyped, so a caller
 * must pair each variant with matching types, or the casts throw.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import app.callback.ExpressionSupplier;
import app.response.BottomActionsState;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState;

import components.BottomSheetState2;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import stripe.lambdas.ActionLambda;

public final class ScreenContentLambda implements Function2 {
    /**
     * Picks the branch: 0 for the actions sheet, anything else for the footer.
     */
    public final int variant;
    /**
     * Either the detail view model or the e-way bill activity, depending on the variant.
     */
    public final Object owner;
    public final boolean enabled;
    /**
     * Either the bottom sheet state or the State holding the e-way bill details.
     */
    public final Object target;

    public ScreenContentLambda(int variant, Object owner, boolean enabled, Object target) {
        this.variant = variant;
        this.owner = owner;
        this.enabled = enabled;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Passed as the inputs-changed argument unless changed & 3 equals 2. For example, changed
        // 6 yields false and allows skipping, while changed 1 yields true.
        boolean defaultExecute = true;
        Object target = this.target;
        Object owner = this.owner;
        switch (variant) {
            case 0:
                CustomModuleDetailViewModel customModuleDetailViewModel = (CustomModuleDetailViewModel) owner;
                BottomSheetState2 bottomSheetState2 = (BottomSheetState2) target;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) == 2 ? false : defaultExecute, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1089398847, changed, -1, "com.zoho.finance.module.custommodule.details.ui.HandleMenuActions.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomModuleDetailScreen.kt:1459)");
                    }
                    // Each flow is collected with lifecycle awareness. Mask 7 leaves the lifecycle
                    // owner, minimum active state and coroutine context at their defaults, so
                    // collection stops while the lifecycle is below that default state.
                    State actionsState = FlowExtKt.collectAsStateWithLifecycle(customModuleDetailViewModel.bottomActionsState, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
                    State itemsState = FlowExtKt.collectAsStateWithLifecycle(customModuleDetailViewModel.actionItems, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
                    State selectedState = FlowExtKt.collectAsStateWithLifecycle(customModuleDetailViewModel.selectedActions, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
                    // Reading the three values here subscribes this content to them, so any new
                    // emission recomposes it.
                    BottomActionsState bottomActionsState = (BottomActionsState) actionsState.getValue();
                    List list = (List) itemsState.getValue();
                    Set set = (Set) selectedState.getValue();
                    // The action callback is rebuilt if either the sheet state or the view model
                    // changes. The non-short-circuit | makes both checks run, so the composer
                    // records the current value for each.
                    boolean actionChanged = composer.changed(bottomSheetState2) | composer.changedInstance(customModuleDetailViewModel);
                    // Remembered slots are matched by position, so this block and the supplier
                    // block below must run in this order on every pass.
                    Object rememberedAction = composer.rememberedValue();
                    if (actionChanged || rememberedAction == Composer.Companion.getEmpty()) {
                        rememberedAction = new ActionLambda(3, bottomSheetState2, customModuleDetailViewModel);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    Function1 function1 = (Function1) rememberedAction;
                    // The supplier depends only on the sheet state, so a new view model alone
                    // keeps the old supplier.
                    boolean sheetChanged = composer.changed(bottomSheetState2);
                    Object rememberedSupplier = composer.rememberedValue();
                    if (sheetChanged || rememberedSupplier == Composer.Companion.getEmpty()) {
                        rememberedSupplier = new ExpressionSupplier(bottomSheetState2, 9);
                        composer.updateRememberedValue(rememberedSupplier);
                    }
                    // The enabled flag and the selected set go straight to the sheet, together
                    // with the two remembered callbacks.
                    CustomModuleDetailScreenKt.BottomActionsSheet(bottomActionsState, list, this.enabled, set, function1, (Function0) rememberedSupplier, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed and skipping is allowed, so the sheet group is left as last
                    // composed.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The footer variant uses the activity as owner and the detail State as target.
                CreateEWayBillActivity activity = (CreateEWayBillActivity) owner;
                State<EWayBillDetailState> eWayBillDetailState = (State) target;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int stable = CreateEWayBillActivity.$stable;
                if (composer2.shouldExecute((intValue & 3) == 2 ? false : defaultExecute, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2040019250, intValue, -1, "com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity.initializeViews.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateEWayBillActivity.kt:137)");
                    }
                    // Reading the State value during composition means a new detail state
                    // recomposes the footer.
                    activity.footerLayout((EWayBillDetailState) eWayBillDetailState.getValue(), this.enabled, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skips the footer group when its inputs are reported unchanged.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
