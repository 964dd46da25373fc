/*
 * Re-invokes the lookup table search bar with the captured modifier, selection state and callback,
 * when given a Composer and an Integer.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import customtable.model.FieldSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifiedSectionContent implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final FieldSelectionState $section;

    public ModifiedSectionContent(Modifier modifier, FieldSelectionState fieldSelectionState, Function1 function1, int i) {
        this.$modifier = modifier;
        this.$section = fieldSelectionState;
        this.$onClick = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set as the force flag, and updateChangedFlags remaps the rest.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        CustomModuleCreationScreens.LookupTableSearchBar(this.$modifier, this.$section, this.$onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
