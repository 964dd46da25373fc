/*
 * Captures all thirteen value arguments of an OutlinedMultiSelectBoxWithLabel call, the same
 * composable CustomFieldMultiSelect draws. On invoke it reruns that call with them so the runtime
 * can recompose the labelled box.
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

public final class MultiSelectLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final boolean expanded;
    public final String hint;
    public final ArrayList items;
    public final Shape shape;
    public final Function0 onClick;
    public final Function1 onChipAction;
    public final String selectedValue;
    public final PaddingValues contentPadding;
    public final long color;
    public final TextStyle textStyle;
    /**
     * A composable slot passed in the thirteenth position; invoke does not call it itself.
     */
    public final Function2 trailing;
    public final int flags;
    /**
     * A second changed word; unlike flags, it goes through updateChangedFlags without the lowest
     * bit being ORed in.
     */
    public final int flags1;

    public MultiSelectLambda(Modifier modifier, String title, boolean expanded, String hint, ArrayList items, Shape shape, Function0 onClick, Function1 onChipAction, String selectedValue, PaddingValues contentPadding, long color, TextStyle textStyle, Function2 trailing, int flags, int flags1) {
        this.modifier = modifier;
        this.title = title;
        this.expanded = expanded;
        this.hint = hint;
        this.items = items;
        this.shape = shape;
        this.onClick = onClick;
        this.onChipAction = onChipAction;
        this.selectedValue = selectedValue;
        this.contentPadding = contentPadding;
        this.color = color;
        this.textStyle = textStyle;
        this.trailing = trailing;
        this.flags = flags;
        this.flags1 = flags1;
    }

    /**
     * Passing 0 as the default mask means no argument takes its default, so a null modifier or a
     * colour of 0 stored here reaches the box as given. By contrast, CustomFieldMultiSelect sets
     * bits 0, 10 and 11.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        OutlinedMultiSelectBoxKt.OutlinedMultiSelectBoxWithLabel(this.modifier, this.title, this.expanded, this.hint, this.items, this.shape, this.onClick, this.onChipAction, this.selectedValue, this.contentPadding, this.color, this.textStyle, this.trailing, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.flags1), 0);
        return Unit.INSTANCE;
    }
}
