/*
 * Stores the padding, scroll callback, scroll state, row count and content lambdas of one
 * TableHeader call so recomposition can replay it. invoke takes the composer from the caller,
 * unboxes but ignores the incoming flags, and reuses the stored flags with the force bit set.
 */
package com.zoho.invoice.ui.table;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import lambdas.AnimatedContentLambda;
import lambdas.ComposableFunction5;

/**
 * Restart lambda that calls TableKt.TableHeader (the header row) again with the values captured at the original call.
 */
public final class TableScrollContent implements Function2 {
    public final float padding;
    public final Function1 onScroll;
    public final ScrollState scrollState;
    public final int rowCount;
    public final Function3 itemContent;
    public final AnimatedContentLambda header;
    /**
     * Stored as ComposableFunction5 but cast to Function5 when handed to TableHeader.
     */
    public final ComposableFunction5 footer;
    /**
     * Flags from the original call, which are the only flags TableHeader sees on restart.
     */
    public final int changed;

    public TableScrollContent(float padding, Function1 onScroll, ScrollState scrollState, int rowCount, Function3 itemContent, AnimatedContentLambda header, ComposableFunction5 footer, int changed) {
        this.padding = padding;
        this.onScroll = onScroll;
        this.scrollState = scrollState;
        this.rowCount = rowCount;
        this.itemContent = itemContent;
        this.header = header;
        this.footer = footer;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Setting bit 0 forces TableHeader to recompose even when its inputs compare equal; a
        // stored 6 becomes updateChangedFlags(7).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The positional order must match the parameter list of TableHeader.
        TableKt.TableHeader(this.padding, this.onScroll, this.scrollState, this.rowCount, this.itemContent, this.header, (Function5) this.footer, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
