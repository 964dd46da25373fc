/*
 * Restarts the plan-features composable of the in-app subscription screen when Compose re-runs its
 * recompose scope. The constructor captures five arguments and a changed-flag key, and invoke
 * casts them back in order and forwards them with the new composer. The switch has only a default
 * arm, so every selector value takes this path.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.model.settings.subscription.LicenseDetails;
import com.zoho.invoice.settings.subscription2.screens.PlanFeaturesComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uistate.InAppSubscribeUiState;

// Composable restart lambda; field a selects which composable is re-invoked.
public final class l0_2 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final int b;

    /**
     * Position matters: first through fifth fill c to g, which invoke casts to the UI state, the
     * license details and three foundation types in that order, so a swapped argument throws
     * ClassCastException.
     */
    public l0_2(Object first, Object second, Object third, Object fourth, Object fifth, int key, int index) {
        this.a = index;
        this.c = first;
        this.d = second;
        this.e = third;
        this.f = fourth;
        this.g = fifth;
        this.b = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: TransitionKt) only the libraries'
            // own code could run; it was dropped.
            default: {
                InAppSubscribeUiState uiState = (InAppSubscribeUiState) this.c;
                LicenseDetails licenseDetails = (LicenseDetails) this.d;
                androidx.compose.foundation.lazy.grid.y gridArgument = (androidx.compose.foundation.lazy.grid.y) this.e;
                androidx.compose.foundation.text.k0_2 textArgument = (androidx.compose.foundation.text.k0_2) this.f;
                androidx.compose.foundation.gestures.g_2 gestureArgument = (androidx.compose.foundation.gestures.g_2) this.g;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                PlanFeaturesComponents.PlanFeatures(uiState, licenseDetails, gridArgument, textArgument, gestureArgument, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
