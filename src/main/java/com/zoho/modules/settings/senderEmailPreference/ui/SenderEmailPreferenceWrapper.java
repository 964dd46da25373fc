/*
 * Restart lambda that calls UnauthenticatedDomainWarningLayout again with the captured enabled
 * flag when Compose recomposes that scope.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SenderEmailPreferenceWrapper implements Function2 {
    public final int $$changed1;
    public final int $$default;
    public final boolean enabled;

    /**
     * The argument order is the changed mask, then the default mask, then the flag.
     */
    public SenderEmailPreferenceWrapper(int i, int i2, boolean z) {
        this.enabled = z;
        this.$$changed1 = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Integer) p1).intValue();
        // The changed mask gets bit 0 set and is updated. The default mask is passed through
        // unchanged.
        SenderEmailPreferenceViewHandlerKt.UnauthenticatedDomainWarningLayout(this.enabled, p02, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
