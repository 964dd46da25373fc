/*
 * Keeps the arguments of an OptionGroup.ListSelection call, made up of a list of items and a
 * selected index plus dismiss and select callbacks. It calls ListSelection with them again
 * whenever Compose invokes this object with a Composer.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSelectionLambda implements Function2 {
    /**
     * The list reference is stored, not copied, so changes made to that list elsewhere show on the
     * next run.
     */
    public final List items;
    /**
     * Passed on without any range check here, and ListSelection receives it exactly as stored.
     */
    public final int selectedIndex;
    public final Modifier modifier;
    public final BorderStroke border;
    public final Shape shape;
    /**
     * Only handed to ListSelection. This object never calls either callback itself.
     */
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final int changed;

    public ListSelectionLambda(List items, int selectedIndex, Modifier modifier, BorderStroke border, Shape shape, Function0 onDismiss, Function1 onSelect, int changed) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
        this.border = border;
        this.shape = shape;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        // ListSelection takes no defaults word, so only this changed word, with bit 0 set and then
        // adjusted, follows the composer.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OptionGroup.ListSelection(this.items, this.selectedIndex, this.modifier, this.border, this.shape, this.onDismiss, this.onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
