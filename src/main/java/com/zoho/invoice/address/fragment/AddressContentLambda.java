/*
 * Compose content block that draws the fragment's AddressContent with the enabled flag fixed at
 * construction. It skips its group when the composer reports nothing to redo, and it wraps the
 * call in trace events only while tracing runs.
 */
package com.zoho.invoice.address.fragment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressContentLambda implements Function2 {
    public final AddOrEditAddressFragment fragment;
    public final boolean enabled;

    public AddressContentLambda(AddOrEditAddressFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Example: changed flags of 2 give (2 & 3) == 2, so the composer may skip; flags of 0 or 1
        // make the first argument true, so the content runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-41847918, intValue, -1, "com.zoho.invoice.address.fragment.AddOrEditAddressFragment.updateViews.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddOrEditAddressFragment.kt:159)");
            }
            this.fragment.AddressContent(this.enabled, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
