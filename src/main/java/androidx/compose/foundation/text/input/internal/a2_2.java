/*
 * Supplies a composable body as a Function2 over the composer and its changed-flags integer.
 * invoke casts the captured owner to UnmapRegisterFragment. Unless Compose lets it skip, it
 * remembers three callbacks built from that fragment and passes them, with the fragment's view
 * model, to UnmapRegisterBottomSheet. Each callback is rebuilt only when the fragment instance
 * changes or its slot is still empty, so recomposition reuses the same objects.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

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
 * Adapts a two-argument call to Function2. Kind 3 is a composable body that takes the composer
 * and an integer of changed flags. The other kinds were the libraries' own merged lambdas (text
 * field clipboard, Stripe payment sheet); nothing in the app builds this class with them.
 */
public final class a2_2 implements Function2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int a;
    public final Object b;

    /**
     * Argument order is owner, then kind; the owner must be an UnmapRegisterFragment or invoke
     * throws ClassCastException at its first cast.
     */
    public a2_2(Object owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            default:
                UnmapRegisterFragment unmapRegisterFragment = (UnmapRegisterFragment) this.b;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // The two low bits of the flags carry change state: (flags & 3) != 2 asks the body
                // to run. With flags 2 this gives 2 == 2, false, so skipping is allowed; with
                // flags 3 it gives true. The low bit alone is passed as the second argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace start and end sit under the same check, so this group is traced only
                    // while a trace is running; the key and label identify this body in trace
                    // output.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-263218942, intValue, -1, "register.unmapRegister.screen.UnmapRegisterFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (UnmapRegisterFragment.kt:45)");
                    }
                    UnmapRegisterViewModel unmapRegisterViewModel = unmapRegisterFragment.getUnmapRegisterViewModel();
                    // Each remember block reads the next slot in turn, and the three blocks must
                    // keep this order on every composition, because the composer matches
                    // remembered values by position.
                    boolean changedFirst = composer.changedInstance(unmapRegisterFragment);
                    Object rememberedFirst = composer.rememberedValue();
                    // A new CallbackDispatcher is built when the fragment instance differs from
                    // the last composition or the slot holds the Empty sentinel; otherwise the
                    // stored one is reused.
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
                    // The final 0 passes no changed flags, so the bottom sheet compares its own
                    // parameters.
                    UnmapRegisterBottomSheetKt.UnmapRegisterBottomSheet(unmapRegisterViewModel, firstCallback, secondCallback, (Function0) rememberedThird, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously emitted sheet in place and runs none of the
                    // remember or trace calls.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
