/*
 * Builds the bottom bar of the tax registration screen. Each run reads the current
 * TaxRegistrationUiState from the observed State and hands it to BottomCtaBar with four click
 * handlers bound to the view model. In argument order, the handlers call onRegister, onDeregister,
 * onUndoDeregister and onRegisterOnly. Each handler is cached in the composition, so a
 * recomposition with the same view model passes the very same lambda instances and BottomCtaBar
 * sees no change in them.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationUiState;
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaxRegistrationBottomBarContent implements Function2 {
    public final TaxRegistrationViewModel $viewModel;
    public final State $uiState$delegate;

    public TaxRegistrationBottomBarContent(TaxRegistrationViewModel viewModel, State uiState) {
        this.$viewModel = viewModel;
        this.$uiState$delegate = uiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // (changed & 3) equals 2 only when the caller reports nothing changed. For example, 2
        // gives false, while 0, 1 or 3 give true. On true, shouldExecute runs the body. Otherwise
        // the composer may skip to the group end in the else branch.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1628024831, intValue, -1, "com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationScreen.<anonymous> (TaxRegistrationScreen.kt:191)");
            }
            // The State's value is read inside the composition, which subscribes this scope to it,
            // so a new UI state recomposes this bar.
            TaxRegistrationUiState uiState = (TaxRegistrationUiState) this.$uiState$delegate.getValue();
            TaxRegistrationViewModel taxRegistrationViewModel = this.$viewModel;
            boolean changedInstance = composer.changedInstance(taxRegistrationViewModel);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // A handler lambda is rebuilt and stored only in two cases: the view model instance
            // differs from the previous composition, or the slot is still empty on the first
            // composition. Otherwise the stored lambda is reused.
            if (changedInstance || rememberedValue == companion.getEmpty()) {
                rememberedValue = (Function0<Unit>) () -> {
                    taxRegistrationViewModel.onRegister();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 firstAction = (Function0) rememberedValue;
            // The four remembered handlers take consecutive slots in the composition. Their order
            // must stay the same between runs, or each read would return another handler's stored
            // lambda.
            boolean changedInstance2 = composer.changedInstance(taxRegistrationViewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = (Function0<Unit>) () -> {
                    taxRegistrationViewModel.onDeregister();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 secondAction = (Function0) rememberedValue2;
            boolean changedInstance3 = composer.changedInstance(taxRegistrationViewModel);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = (Function0<Unit>) () -> {
                    taxRegistrationViewModel.onUndoDeregister();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 thirdAction = (Function0) rememberedValue3;
            boolean changedInstance4 = composer.changedInstance(taxRegistrationViewModel);
            Object rememberedValue4 = composer.rememberedValue();
            if (changedInstance4 || rememberedValue4 == companion.getEmpty()) {
                rememberedValue4 = (Function0<Unit>) () -> {
                    taxRegistrationViewModel.onRegisterOnly();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue4);
            }
            // The handlers are passed by position, so BottomCtaBar's parameter order decides which
            // button triggers which view model call. The trailing 0 is the change mask given to
            // BottomCtaBar.
            TaxRegistrationScreenKt.BottomCtaBar(uiState, firstAction, secondAction, thirdAction, (Function0) rememberedValue4, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and the call is not forced, so the previously emitted bar is kept as
            // it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
