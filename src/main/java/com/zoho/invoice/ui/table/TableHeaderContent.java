/*
 * Restart lambda for TableKt.DataRow that stores every argument of one DataRow call. When Compose
 * recomposes that scope, invoke calls DataRow again with the same values and the composer it is
 * given. The change flags come from construction, not from invoke.
 */
package com.zoho.invoice.ui.table;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import lambdas.AnimatedContentLambda;
import lambdas.ComposableFunction5;

public final class TableHeaderContent implements Function2 {
    public final int columns;
    public final int rows;
    public final Function1 onClick;
    public final float spacing;
    public final ScrollState scrollState;
    public final ComposableFunction5 header;
    public final boolean selected;
    public final List items;
    public final AnimatedContentLambda cell;
    public final ComposableFunction5 footer;
    /**
     * Change flags of the original call; bit 0 is set before reuse so the restarted call does not
     * skip.
     */
    public final int changed;

    public TableHeaderContent(int columns, int rows, Function1 onClick, float spacing, ScrollState scrollState, ComposableFunction5 header, boolean selected, List items, AnimatedContentLambda cell, ComposableFunction5 footer, int changed) {
        this.columns = columns;
        this.rows = rows;
        this.onClick = onClick;
        this.spacing = spacing;
        this.scrollState = scrollState;
        this.header = header;
        this.selected = selected;
        this.items = items;
        this.cell = cell;
        this.footer = footer;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The incoming flags are only cast, never read. OR-ing 1 sets the force bit before
        // updateChangedFlags converts the stored flags for the restart, so a stored 0 becomes
        // updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // header and footer are cast to Function5 because DataRow takes them as plain function
        // types. The arguments must follow DataRow's parameter order; swapping same-typed ones,
        // such as columns and rows, would compile but pass wrong values.
        TableKt.DataRow(this.columns, this.rows, this.onClick, this.spacing, this.scrollState, (Function5) this.header, this.selected, this.items, this.cell, (Function5) this.footer, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
