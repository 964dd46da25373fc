/*
 * Composable content that feeds the attachment navigation state and two view-model callbacks into
 * HandleAttachmentState. When Compose reports nothing changed it skips. Otherwise it reads both
 * State delegates, remembers two function references tied to the view model instance, and passes
 * them on with the current attachments state. The two remembered slots are read in a fixed order
 * on every pass, which the composer relies on across recompositions.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.finance.attachments.ui.AttachmentsState;
import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class DetailSectionLambda implements Function2 {
    public final CustomModuleDetailViewModel $viewModel;
    /**
     * Supplies the CMAttachmentNavigationState passed first to HandleAttachmentState.
     */
    public final State $commentsState$delegate;
    public final State $attachmentsState$delegate;

    public DetailSectionLambda(State commentsState, State attachmentsState, CustomModuleDetailViewModel viewModel) {
        this.$viewModel = viewModel;
        this.$commentsState$delegate = commentsState;
        this.$attachmentsState$delegate = attachmentsState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Skipping is allowed only when changed & 3 equals 2, for example 2 or 6. Values such as 0
        // or 3 always run the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace markers are emitted only while a trace is recording, and they bracket the
                // body so it shows as one section.
                ComposerKt.traceEventStart(-249594481, changed, -1, "com.zoho.finance.module.custommodule.details.ui.CustomModuleDetailScreen.<anonymous>.<anonymous> (CustomModuleDetailScreen.kt:773)");
            }
            CMAttachmentNavigationState navigationState = (CMAttachmentNavigationState) this.$commentsState$delegate.getValue();
            CustomModuleDetailViewModel customModuleDetailViewModel = this.$viewModel;
            boolean firstChanged = composer.changedInstance(customModuleDetailViewModel);
            Object rememberedFirst = composer.rememberedValue();
            // The reference is rebuilt only when the view model instance changed or the slot is
            // still empty on first composition. Otherwise the same object is reused, so
            // HandleAttachmentState does not get a new callback on each recomposition.
            if (firstChanged || rememberedFirst == Composer.Companion.getEmpty()) {
                rememberedFirst = new CustomModuleDetailScreenKt$CustomModuleDetailScreen$5$6$1$1(customModuleDetailViewModel);
                composer.updateRememberedValue(rememberedFirst);
            }
            Function1 firstFunction = (Function1) (KFunction) rememberedFirst;
            // The composer matches remembered values by position, so this second block must keep
            // running after the first on every pass.
            boolean secondChanged = composer.changedInstance(customModuleDetailViewModel);
            Object rememberedSecond = composer.rememberedValue();
            if (secondChanged || rememberedSecond == Composer.Companion.getEmpty()) {
                rememberedSecond = new CustomModuleDetailScreenKt$CustomModuleDetailScreen$5$6$2$1(customModuleDetailViewModel);
                composer.updateRememberedValue(rememberedSecond);
            }
            // Both State values are read during composition, so a new value in either recomposes
            // this content.
            CustomModuleDetailScreenKt.HandleAttachmentState(navigationState, firstFunction, (Function1) ((KFunction) rememberedSecond), (AttachmentsState) this.$attachmentsState$delegate.getValue(), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the whole group is left as last
            // composed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
