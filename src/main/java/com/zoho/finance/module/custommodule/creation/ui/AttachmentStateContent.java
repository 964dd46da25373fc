/*
 * Composable content that reads the current attachment navigation state and hands it, with the
 * view model, to HandleAttachmentState. The callback passed down calls the view model's
 * updateAttachmentNavigationState. That callback is remembered in the composition and rebuilt only
 * when the view model instance changes. Later recompositions therefore reuse the same lambda.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState;
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AttachmentStateContent implements Function2 {
    public final CustomFieldCreationViewModel viewModel;
    public final State attachmentState;

    public AttachmentStateContent(CustomFieldCreationViewModel viewModel, State attachmentState) {
        this.viewModel = viewModel;
        this.attachmentState = attachmentState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        // The body runs unless the low two flag bits equal 2, which means the caller reports no
        // change, and skipping is allowed. Bit 0 is passed on as the force flag.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-122094686, intValue, -1, "com.zoho.finance.module.custommodule.creation.ui.CustomModuleCreationScreen.<anonymous>.<anonymous> (CustomModuleCreationScreen.kt:809)");
            }
            // Reading the State value here subscribes this scope, so a new attachment state
            // recomposes this content.
            CMAttachmentNavigationState cMAttachmentNavigationState = (CMAttachmentNavigationState) this.attachmentState.getValue();
            CustomFieldCreationViewModel customFieldCreationViewModel = this.viewModel;
            boolean changedInstance = composer.changedInstance(customFieldCreationViewModel);
            Object rememberedValue = composer.rememberedValue();
            // changedInstance compares by identity. A different view model object, or an empty
            // slot on first composition, builds a fresh callback; otherwise the stored one is
            // reused.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function1) state -> {
                    customFieldCreationViewModel.updateAttachmentNavigationState((CMAttachmentNavigationState) state);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue);
            }
            CustomModuleCreationScreenKt.HandleAttachmentState(cMAttachmentNavigationState, (Function1) rememberedValue, customFieldCreationViewModel, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
