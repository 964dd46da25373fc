/*
 * Replays ActionButtonKt.FloatingActionButton with the values captured when the lambda was built:
 * modifier, text, shape, expanded state, elevation, container and content colours, and click
 * handler. Only one flag word is kept; invoke sets its bit 0, applies updateChangedFlags and
 * passes it last, after the Composer.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatingActionButtonLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final String text;
    public final Shape shape;
    public final long contentColor;
    public final boolean expanded;
    public final FloatingActionButtonElevation elevation;
    /**
     * containerColor is an int while contentColor is a long. Both are forwarded as stored, in that
     * order.
     */
    public final int containerColor;
    public final int changed;

    public FloatingActionButtonLambda( Modifier modifier, String text, Shape shape, boolean expanded, FloatingActionButtonElevation elevation, int containerColor, long contentColor, Function0 onClick, int changed) {
        
        this.modifier = modifier;
        this.text = text;
        this.shape = shape;
        this.expanded = expanded;
        this.elevation = elevation;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments follow constructor order exactly. Any reordering of FloatingActionButton's
        // parameters must be matched in both the constructor and this call.
        ActionButtonKt.FloatingActionButton(this.modifier, this.text, this.shape, this.expanded, this.elevation, this.containerColor, this.contentColor, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
