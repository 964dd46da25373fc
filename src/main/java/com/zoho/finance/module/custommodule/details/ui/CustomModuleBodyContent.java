/*
 * Draws the detail screen's bottom actions once the detail state is no longer loading. It reads
 * the detail state from stateA and the bottom-action state from stateB. It collects the view
 * model's selected ids as lifecycle-aware state and passes them, with two remembered view-model
 * callbacks, to CMBottomActions. While stateA holds the loading state, it emits only an empty
 * replaceable group.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import app.response.BottomActionsState;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailState;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomModuleBodyContent implements Function2 {
    public final CustomModuleDetailViewModel viewModel;
    public final State stateA;
    public final State stateB;

    public CustomModuleBodyContent(State stateA, State stateB, CustomModuleDetailViewModel viewModel) {
        this.viewModel = viewModel;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int intValue = ((Number) changedArg).intValue();
        // If the low two bits of the changed value equal 2, the composer may skip this body when
        // it is skipping. For example, 2 can lead to skipToGroupEnd, while 0 or 1 makes the body
        // run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1835503446, intValue, -1,
                        "com.zoho.finance.module.custommodule.details.ui.CustomModuleDetailScreen.<anonymous>.<anonymous> (CustomModuleDetailScreen.kt:418)");
            }

            // Each branch opens a group with its own key, and the shared endReplaceGroup closes
            // whichever was opened. Switching between loading and loaded therefore replaces the
            // group instead of misaligning the slot table.
            if (!(((CustomModuleDetailState) this.stateA.getValue()) instanceof CustomModuleDetailState.CustomModuleViewStateLoading)) {
                composer.startReplaceGroup(2040554785);
                final CustomModuleDetailViewModel viewModel = this.viewModel;
                // The three null arguments are left to the function's defaults, which the trailing
                // 7 marks. Collection runs only while the lifecycle is in its active state.
                final State stateCollectAsState = FlowExtKt.collectAsStateWithLifecycle(viewModel.selectedIds, (LifecycleOwner) null, (Lifecycle.State) null,
                        (CoroutineContext) null, composer, 0, 7);
                final BottomActionsState bottomActionsState = (BottomActionsState) this.stateB.getValue();
                final Set set = (Set) stateCollectAsState.getValue();

                // The two remembered callbacks sit in consecutive slots, so they must be read in
                // this order on every composition. Each one is rebuilt only when a different view
                // model instance arrives or the slot is still empty; otherwise the cached callback
                // is reused.
                final boolean changedInstance = composer.changedInstance(viewModel);
                Object obj3 = composer.rememberedValue();
                if (changedInstance || obj3 == Composer.Companion.getEmpty()) {
                    obj3 = new ViewModelEventLambda(viewModel, 5);
                    composer.updateRememberedValue(obj3);
                }
                Function1 switchHandler = (Function1) obj3;
                final boolean changedInstance2 = composer.changedInstance(viewModel);
                Object resetDispatcher = composer.rememberedValue();
                if (changedInstance2 || resetDispatcher == Composer.Companion.getEmpty()) {
                    resetDispatcher = new DetailViewModelAction(viewModel, 0);
                    composer.updateRememberedValue(resetDispatcher);
                }
                CustomModuleDetailScreenKt.CMBottomActions(bottomActionsState, set, switchHandler, (Function0) resetDispatcher, composer, 0);
            }
            else {
                composer.startReplaceGroup(2022917304);
            }
            composer.endReplaceGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
