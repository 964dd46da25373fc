/*
 * Keeps the ten arguments of an OutlinedMultiSelectBox call, including the chip list and the click
 * and chip callbacks. It reruns the call with them when the runtime invokes it for recomposition.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiSelectFieldLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    /**
     * Only the list reference is stored and passed on, so any change made to that list through the
     * same reference is seen by the rerun.
     */
    public final ArrayList items;
    public final Shape shape;
    public final long color;
    public final Function0 onClick;
    public final Function1 onChipAction;
    public final String selectedValue;
    public final PaddingValues contentPadding;
    public final TextStyle textStyle;
    /**
     * A single changed word; this call takes no separate default mask, and the rerun ORs in the
     * lowest bit before updateChangedFlags.
     */
    public final int flags;

    public MultiSelectFieldLambda(Modifier modifier, String title, ArrayList items, Shape shape, long color, Function0 onClick, Function1 onChipAction, String selectedValue, PaddingValues contentPadding, TextStyle textStyle, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.items = items;
        this.shape = shape;
        this.color = color;
        this.onClick = onClick;
        this.onChipAction = onChipAction;
        this.selectedValue = selectedValue;
        this.contentPadding = contentPadding;
        this.textStyle = textStyle;
        this.flags = flags;
    }

    /**
     * The changed value supplied at invoke is cast and unused; the stored flags drive the rerun.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        OutlinedMultiSelectBoxKt.OutlinedMultiSelectBox(this.modifier, this.title, this.items, this.shape, this.color, this.onClick, this.onChipAction, this.selectedValue, this.contentPadding, this.textStyle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
