/*
 * Lets Compose call EWayBillOptionRow again, as a two-argument function of a Composer and an
 * Integer, with the context, resource id, label and click callback captured at construction.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Context $context;
    public final int resId;
    public final String $label;
    public final Function0 $onClick;
    public final int $$changed;

    public ContentLambda(Context context, int resId, String str, Function0 function0, int changed) {
        this.$context = context;
        this.resId = resId;
        this.$label = str;
        this.$onClick = function0;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming Integer is unboxed and then ignored; the changed flags captured at the
        // first call are reused instead, with their lowest bit set before updateChangedFlags
        // adjusts them.
        EWayBillScreensKt.EWayBillOptionRow(this.$context, this.resId, this.$label, this.$onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
