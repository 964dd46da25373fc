/*
 * Replays CustomRadioButtonKt.CustomRadioGroup with a stored modifier, title, enabled flag, option
 * list, selected index and selection callback, using the Composer passed to invoke. The
 * constructor stores the list reference it is given.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableListLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final boolean enabled;
    public final List options;
    /**
     * This is sent on as it is, with no range check against options here. An index outside the
     * list therefore reaches CustomRadioGroup unchanged.
     */
    public final int selectedIndex;
    public final Function1 onSelect;
    public final int changed;

    public SelectableListLambda(Modifier modifier, String title, boolean enabled, List options, int selectedIndex, Function1 onSelect, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags sent on are updateChangedFlags(changed | 1). For example, 0 goes in as 1.
        CustomRadioButtonKt.CustomRadioGroup(this.modifier, this.title, this.enabled, this.options, this.selectedIndex, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
