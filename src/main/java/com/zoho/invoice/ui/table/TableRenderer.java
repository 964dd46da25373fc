/*
 * Restart lambda for TableKt.Table that keeps the sizes, padding, state, shape, content lambdas,
 * counts and enabled flag of one Table call. When recomposition restarts that scope, invoke calls
 * Table again with the composer it is given. The two change-flag words and the flags value go back
 * to Table in the positions it expects.
 */
package com.zoho.invoice.ui.table;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.AnimatedContentLambda;
import lambdas.ComposableFunction5;

public final class TableRenderer implements Function2 {
    public final float width;
    public final float height;
    public final float padding;
    public final MutableState state;
    public final Shape shape;
    public final ComposableFunction5 content;
    public final int columns;
    public final int rows;
    public final boolean enabled;
    public final AnimatedContentLambda header;
    public final Function2 itemContent;
    /**
     * First change-flag word, and the only one that gets the force bit on restart.
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed through as Table's last argument as stored, with no conversion.
     */
    public final int flags;

    public TableRenderer(float width, float height, float padding, MutableState state, Shape shape, ComposableFunction5 content, int columns, int rows, boolean enabled, AnimatedContentLambda header, Function2 itemContent, int changed, int changed1, int flags) {
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.state = state;
        this.shape = shape;
        this.content = content;
        this.columns = columns;
        this.rows = rows;
        this.enabled = enabled;
        this.header = header;
        this.itemContent = itemContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The force bit lives in bit 0 of the first word, so only that word is OR-ed with 1. The
        // second is converted but not forced. For example, changed 4 and changed1 8 become
        // updateChangedFlags(5) and updateChangedFlags(8).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments follow Table's parameter order. Swapping same-typed ones such as width, height
        // and padding, or columns and rows, would compile but render wrongly.
        TableKt.Table(this.width, this.height, this.padding, this.state, this.shape, this.content, this.columns, this.rows, this.enabled, this.header, this.itemContent, composer, updateChangedFlags, updateChangedFlags1, this.flags);
        return Unit.INSTANCE;
    }
}
