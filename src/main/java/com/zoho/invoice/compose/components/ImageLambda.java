/*
 * Calls IconComponents.Icon again with a stored resource id, modifier, content scale and colour
 * filter whenever Compose invokes this object with a Composer. The flags argument is only
 * type-checked. Both saved int words are reused on each run.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLambda implements Function2 {
    public final int iconRes;
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final ColorFilter colorFilter;
    public final int changed;
    /**
     * Passed through as saved, so any parameter the first caller left at its default stays
     * defaulted on every later run.
     */
    public final int defaults;

    public ImageLambda(int iconRes, Modifier modifier, ContentScale contentScale, ColorFilter colorFilter, int changed, int defaults) {
        this.iconRes = iconRes;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        // Setting bit 0 means a saved changed of 0 reaches updateChangedFlags as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IconComponents.Icon(this.iconRes, this.modifier, this.contentScale, this.colorFilter, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
