package androidx.compose.foundation.text.input.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.ClipMetadata;

import com.stripe.android.model.CardBrand;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;
import com.stripe.android.ui.core.elements.DefaultCardNumberController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import register.unmapRegister.screen.UnmapRegisterBottomSheetKt;
import register.unmapRegister.screen.UnmapRegisterFragment;
import register.unmapRegister.viewModel.UnmapRegisterViewModel;

import unnamed.CallbackDispatcher;
import unnamed.ServiceProviderFunction;
import unnamed.TaggedAction0;

/**
 * Adapts one of four two-argument calls to Function2. Kind 3 is a composable body that takes the
 * composer and an integer of changed flags.
 */
public final class a2_2 implements Function2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int a;
    public final Object b;

    public a2_2(Object owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0:
                return TextFieldDecoratorModifierNode.b((TextFieldDecoratorModifierNode) this.b, (ClipEntry) first, (ClipMetadata) second);
            case 1:
                return DefaultPaymentMethodVerticalLayoutInteractor.c((DefaultPaymentMethodVerticalLayoutInteractor) this.b, (List) first, (PaymentMethod) second);
            case 2:
                return DefaultCardNumberController.i((DefaultCardNumberController) this.b, (CardBrand) first, (List) second);
            default:
                UnmapRegisterFragment unmapRegisterFragment = (UnmapRegisterFragment) this.b;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // The first argument is false only when the low two bits equal 2. For flags 6, 6 &
                // 3 = 2 and 6 & 1 = 0, so the composer may skip this group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Tracing calls come in pairs: this start must be matched by the traceEventEnd
                    // call below whenever tracing is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-263218942, intValue, -1, "register.unmapRegister.screen.UnmapRegisterFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (UnmapRegisterFragment.kt:45)");
                    }
                    // The view model is read again on every execution; only the three callbacks
                    // are remembered.
                    UnmapRegisterViewModel unmapRegisterViewModel = (UnmapRegisterViewModel) unmapRegisterFragment.unmapRegisterViewModel.getValue();
                    // Each remember block reads the next stored slot, so the three blocks must
                    // keep this order. A callback is rebuilt only when the fragment instance
                    // changed or the slot is still empty.
                    boolean changedFirst = composer.changedInstance(unmapRegisterFragment);
                    Object rememberedFirst = composer.rememberedValue();
                    if (changedFirst || rememberedFirst == Composer.Companion.getEmpty()) {
                        rememberedFirst = new CallbackDispatcher(unmapRegisterFragment, 19);
                        composer.updateRememberedValue(rememberedFirst);
                    }
                    Function0 firstCallback = (Function0) rememberedFirst;
                    boolean changedSecond = composer.changedInstance(unmapRegisterFragment);
                    Object rememberedSecond = composer.rememberedValue();
                    if (changedSecond || rememberedSecond == Composer.Companion.getEmpty()) {
                        rememberedSecond = new ServiceProviderFunction(unmapRegisterFragment, 16);
                        composer.updateRememberedValue(rememberedSecond);
                    }
                    Function0 secondCallback = (Function0) rememberedSecond;
                    boolean changedThird = composer.changedInstance(unmapRegisterFragment);
                    Object rememberedThird = composer.rememberedValue();
                    if (changedThird || rememberedThird == Composer.Companion.getEmpty()) {
                        rememberedThird = new TaggedAction0(unmapRegisterFragment, 12);
                        composer.updateRememberedValue(rememberedThird);
                    }
                    UnmapRegisterBottomSheetKt.UnmapRegisterBottomSheet(unmapRegisterViewModel, firstCallback, secondCallback, (Function0) rememberedThird, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Reached when the group is skipped, so the output it produced before is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
