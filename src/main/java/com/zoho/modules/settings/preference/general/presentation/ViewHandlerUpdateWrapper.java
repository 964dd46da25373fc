/*
 * Captures the arguments of one RoundingIncrementBottomSheet call and, when invoked with a
 * Composer, calls the sheet again with the same items, value, callbacks and flags. Its
 * two-argument shape matches a recompose-scope update block, and the second argument is ignored.
 */
package com.zoho.modules.settings.preference.general.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ViewHandlerUpdateWrapper implements Function2 {
    public final List<Double> items;
    public final double value;
    public final Function1<Double, String> onValueChange;
    public final Function0<Unit> onDone;
    public final Function1<Double, Unit> onSelect;
    /**
     * The changed flags from the captured call, kept so that the repeated call starts from the
     * same flags.
     */
    public final int changedFlags;

    public ViewHandlerUpdateWrapper(List<Double> items, double value, Function1<Double, String> onValueChange, Function0<Unit> onDone, Function1<Double, Unit> onSelect, int changedFlags) {
        this.items = items;
        this.value = value;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // ORs in the lowest bit of the stored flags and passes them through updateChangedFlags
        // before handing them to the sheet.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        GeneralPreferenceViewHandlerKt.RoundingIncrementBottomSheet(this.items, this.value, this.onValueChange, this.onDone, this.onSelect, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
