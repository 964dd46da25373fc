/*
 * Calls CustomBottomSheetKt.CustomBottomSheet again with a stored title, container colour and
 * content lambda whenever Compose invokes this object with a Composer. The flags argument is only
 * checked to be an Integer, and the changed word always comes from the stored field with bit 0
 * set.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CustomBottomSheetLambda implements Function2 {
    public final String title;
    public final long containerColor;
    public final Function3 content;
    public final int changed;

    public CustomBottomSheetLambda(String title, long containerColor, Function3 content, int changed) {
        this.title = title;
        this.containerColor = containerColor;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        // Bit 0 is added before the adjustment, so a stored changed of 0 goes in as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CustomBottomSheetKt.CustomBottomSheet(this.title, this.containerColor, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
