/*
 * Restart callback that recomposes SetUpCustomModuleNavigation with the Bundle, back callback and
 * change flags captured from the original call.
 */
package com.zoho.finance.module.custommodule.navigation;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CustomModuleNavigationWrapper implements Function2 {
    public final Bundle params;
    public final Function0 onGoBack;
    /**
     * Change flags from the original call; they are reused on every restart.
     */
    public final int changed;

    public CustomModuleNavigationWrapper(Bundle bundle, Function0 function0, int changed) {
        this.params = bundle;
        this.onGoBack = function0;
        this.changed = changed;
    }

    // Recomposes the navigation setup with the stored arguments.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in bit 1 marks this as a forced recomposition before the flags are adjusted for
        // the restarted call.
        CustomModuleNavigationHost.SetUpCustomModuleNavigation(this.params, this.onGoBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
