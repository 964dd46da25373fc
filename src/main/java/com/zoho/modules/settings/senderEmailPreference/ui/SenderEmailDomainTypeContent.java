/*
 * Restart lambda that calls DomainTypeTitleView again with the captured domain type, selected flag
 * and click callback when Compose recomposes that scope.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SenderEmailDomainTypeContent implements Function2 {
    public final int $$changed;
    public final SenderEmailPreferenceDomainType domainType;
    public final Function0 onClick;
    public final boolean selected;

    public SenderEmailDomainTypeContent(SenderEmailPreferenceDomainType senderEmailPreferenceDomainType, boolean z, Function0 function0, int i) {
        this.domainType = senderEmailPreferenceDomainType;
        this.selected = z;
        this.onClick = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Integer) p1).intValue();
        // The mask gets bit 0 set before updateChangedFlags, and the incoming int is not read.
        SenderEmailPreferenceViewHandlerKt.DomainTypeTitleView(this.domainType, this.selected, this.onClick, p02, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
