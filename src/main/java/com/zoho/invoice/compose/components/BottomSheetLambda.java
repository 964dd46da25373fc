/*
 * Replays a CustomBottomSheet call from stored arguments. invoke takes the Composer it is given
 * and passes CustomBottomSheet the stored modifier, title, title-visibility flag, dismiss
 * callback, expansion option, container and scrim colors, window insets, content block and drag
 * handle. Both colors are held as long values and passed on unchanged.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final boolean showTitle;
    public final Function0 onDismissRequest;
    public final boolean skipPartiallyExpanded;
    public final long containerColor;
    public final long scrimColor;
    public final WindowInsets windowInsets;
    public final Function3 content;
    public final Function2 dragHandle;
    public final int changed;
    public final int defaults;

    public BottomSheetLambda(Modifier modifier, String title, boolean showTitle, Function0 onDismissRequest, boolean skipPartiallyExpanded, long containerColor, long scrimColor, WindowInsets windowInsets, Function3 content, Function2 dragHandle, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.showTitle = showTitle;
        this.onDismissRequest = onDismissRequest;
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.containerColor = containerColor;
        this.scrimColor = scrimColor;
        this.windowInsets = windowInsets;
        this.content = content;
        this.dragHandle = dragHandle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument is used. The int after it is unboxed and thrown away.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed is OR-ed with 1 before updateChangedFlags, so a stored 0 is sent as
        // updateChangedFlags(1). defaults goes last, after the flags, without any change.
        CustomBottomSheetKt.CustomBottomSheet(this.modifier, this.title, this.showTitle, this.onDismissRequest, this.skipPartiallyExpanded, this.containerColor, this.scrimColor, this.windowInsets, this.content, this.dragHandle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
