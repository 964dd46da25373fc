/*
 * Captures every argument of AddOrEditTransporterFragment.TransporterTab so Compose can call it
 * again when its scope restarts. invoke ignores the incoming flags Integer and replays the stored
 * values with an adjusted changed mask.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransporterContentLambda implements Function2 {
    public final int count;
    public final int changed;
    /**
     * Forwarded unchanged as TransporterTab's last argument on every replay.
     */
    public final int defaults;
    /**
     * Nullable, so TransporterTab may receive null here.
     */
    public final Integer badgeCount;
    public final boolean enabled;
    public final AddOrEditTransporterFragment fragment;
    public final Function1 onSelect;
    public final String title;
    public final Modifier modifier;
    public final int index;
    public final boolean selected;

    public TransporterContentLambda(AddOrEditTransporterFragment addOrEditTransporterFragment, int i, String str, boolean z, Integer num, Modifier modifier, Function1 function1, boolean z2, int i2, int i3, int i4) {
        this.fragment = addOrEditTransporterFragment;
        this.index = i;
        this.title = str;
        this.enabled = z;
        this.badgeCount = num;
        this.modifier = modifier;
        this.onSelect = function1;
        this.selected = z2;
        this.count = i2;
        this.changed = i3;
        this.defaults = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set before updateChangedFlags runs. For example, a stored changed of 0
        // becomes updateChangedFlags(1), and a stored 4 becomes updateChangedFlags(5).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The argument order must match TransporterTab's parameters exactly, with the composer and
        // flags placed between count and defaults.
        this.fragment.TransporterTab(this.index, this.title, this.enabled, this.badgeCount, this.modifier, this.onSelect, this.selected, this.count, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
