/*
 * Composable content lambdas for three fragments, picked by the selector a, each getting its host
 * from b. Selector 1 draws a clear-cart action button, selector 4 draws a tap-to-pay enable view,
 * and every other value draws the close-register screen. Each branch first lets the composer skip
 * when the changed flags allow, then wraps fragment callbacks in remembered lambdas keyed on the
 * fragment instance, then calls the screen composable. The class of b must match the selector,
 * since each branch casts it.
 */
package androidx.compose.foundation.layout;

import callbacks.ActionThunk;

import app.listeners.FunctionDispatcher;

import androidx.compose.foundation.text.b2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import cart.moreAction.CartActionsFragment;


import compose.components.ActionButtonKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import register.closeRegister.ui.screen.CloseRegisterFragment;
import register.closeRegister.ui.screen.CloseRegisterScreenKt;
import register.closeRegister.ui.viewmodel.CloseRegisterViewModel;

import stripe.setup.StripeSetupFragment;
import stripe.setup.StripeSetUpUiState;

import location.list.StripeTapToPayEnableViewKt;

/**
 * Function2 whose body is chosen by a, with b cast per branch to a fragment. Selector 1, selector 4
 * and the default branch are composable content that receives a Composer and changed flags.
 */
public final class j3_2 implements Function2 {
    // Selects which lambda body invoke runs.
    public final int a;
    /**
     * Host fragment for the branch chosen by a; its class differs per branch.
     */
    public final Object b;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Kind number handed to b2_2 in selector 1; only that branch reads it.
        int i = 5;
        // Only 1 and 4 have their own cases, so 0, 2, 3 and any other value take the default
        // branch and need a CloseRegisterFragment in b.
        switch (this.a) {
            case 1:
                Composer composer = (Composer) arg1;
                int intValue = ((Number) arg2).intValue();
                // The low two bits of the changed flags equal 2 when they report no change; flags
                // 6 gives 6 & 3 = 2, letting the composer skip, and skipToGroupEnd keeps its slot
                // position in step, while flags 1 gives 1, so the body runs.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The event key and label only tag a trace; traceEventEnd below closes it on the
                // same path.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-266546888, intValue, -1, "cart.moreAction.CartActionsFragment.updateClearCartView.<anonymous>.<anonymous> (CartActionsFragment.kt:55)");
                }
                String stringResource = StringResources_androidKt.stringResource(com.zoho.erp.retail.R.string.zb_clear_cart, composer, 0);
                long colorResource = ColorResources_androidKt.colorResource(com.zoho.erp.retail.R.color.zb_red_button_color, composer, 0);
                CartActionsFragment cartActionsFragment = (CartActionsFragment) this.b;
                // Reuses the callback stored in this slot unless the fragment instance changed or
                // the slot is still empty on first composition, so the button gets an identical
                // lambda across recompositions.
                boolean changedInstance = composer.changedInstance(cartActionsFragment);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new b2_2(cartActionsFragment, i);
                    composer.updateRememberedValue(rememberedValue);
                }
                // Label and colour come from app resources; the null modifier, false and 0 are
                // passed as they stand, and the trailing 0 is the changed-flags word.
                ActionButtonKt.ActionButton(stringResource, (Modifier) null, colorResource, false, 0, (Function0) rememberedValue, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer2 = (Composer) arg1;
                int intValue2 = ((Number) arg2).intValue();
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2098175162, intValue2, -1, "com.zoho.invoice.modules.paymentgateways.ui.details.gateways.stripe.StripeSetUpFragment.initComposeView.<anonymous>.<anonymous>.<anonymous> (StripeSetUpFragment.kt:62)");
                }
                StripeSetupFragment setupFragment = (StripeSetupFragment) this.b;
                StripeSetUpUiState presenter = setupFragment.getPresenter();
                boolean z = false;
                // A null presenter, or an enabled state holding false, gives false.
                if (presenter != null && ((Boolean) presenter.getEnabledState().getValue()).booleanValue()) {
                    z = true;
                }
                // Same keyed remember as selector 1, with kind 16.
                boolean changedInstance2 = composer2.changedInstance(setupFragment);
                Object rememberedValue6 = composer2.rememberedValue();
                if (changedInstance2 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new b2_2(setupFragment, 16);
                    composer2.updateRememberedValue(rememberedValue6);
                }
                // The view gets the computed enabled flag and the remembered callback.
                StripeTapToPayEnableViewKt.StripeTapToPayEnableView(z, (Function0) rememberedValue6, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) arg1;
                int intValue3 = ((Number) arg2).intValue();
                if (!composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1474173373, intValue3, -1, "register.closeRegister.ui.screen.CloseRegisterFragment.onViewCreated.<anonymous>.<anonymous> (CloseRegisterFragment.kt:59)");
                }
                CloseRegisterFragment closeRegisterFragment = (CloseRegisterFragment) this.b;
                // The view model is read on every run and passed directly, not remembered.
                CloseRegisterViewModel closeRegisterViewModel = closeRegisterFragment.getRegisterViewModel();
                // Four remember blocks read consecutive slots; their order and count must stay
                // fixed on every composition, or a block would get another block's stored
                // callback.
                boolean changedInstance6 = composer3.changedInstance(closeRegisterFragment);
                Object rememberedValue2 = composer3.rememberedValue();
                if (changedInstance6 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new ActionThunk(closeRegisterFragment, 20);
                    composer3.updateRememberedValue(rememberedValue2);
                }
                Function0 function0 = (Function0) rememberedValue2;
                boolean changedInstance3 = composer3.changedInstance(closeRegisterFragment);
                Object rememberedValue3 = composer3.rememberedValue();
                if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new b2_2(closeRegisterFragment, 17);
                    composer3.updateRememberedValue(rememberedValue3);
                }
                Function0 function02 = (Function0) rememberedValue3;
                boolean changedInstance4 = composer3.changedInstance(closeRegisterFragment);
                Object rememberedValue4 = composer3.rememberedValue();
                if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    // The third and fourth callbacks come from classes other than b2_2, each built
                    // with the fragment and its own kind number.
                    rememberedValue4 = new unnamed.TaggedAction3((Object) closeRegisterFragment, 19);
                    composer3.updateRememberedValue(rememberedValue4);
                }
                Function0 function03 = (Function0) rememberedValue4;
                boolean changedInstance5 = composer3.changedInstance(closeRegisterFragment);
                Object rememberedValue5 = composer3.rememberedValue();
                if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new FunctionDispatcher((Object) closeRegisterFragment, 11);
                    composer3.updateRememberedValue(rememberedValue5);
                }
                // Nulls fill the third and fourth parameters, and both trailing zeros are flag
                // words.
                CloseRegisterScreenKt.CloseRegisterScreen(closeRegisterViewModel, function0, null, null, function02, function03, (Function1) rememberedValue5, composer3, 0, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments come value first, kind second, the reverse of the field order.
     */
    public j3_2(Object value, int i) {
        this.a = i;
        this.b = value;
    }
}
