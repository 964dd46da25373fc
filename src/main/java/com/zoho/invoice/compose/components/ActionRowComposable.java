/*
 * Captures the arguments of one double-button dialog call so it can be run again. invoke casts the
 * boxed flag argument and does nothing else with it. It then calls DoubleButtonDialogBox with the
 * stored title, subtitle, caption and three callbacks on the composer it is handed.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowComposable implements Function2 {
    public final int $$changed;
    public final String $caption;
    public final Function0<Unit> $onFirst;
    public final Function0<Unit> $onSecond;
    public final Function0<Unit> $onThird;
    public final String $subtitle;
    public final String $title;

    public ActionRowComposable(String title, String subtitle, String caption, Function0 onFirst, Function0 onSecond, Function0 onThird, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$caption = caption;
        this.$onFirst = onFirst;
        this.$onSecond = onSecond;
        this.$onThird = onThird;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is ORed into the stored mask before it goes to updateChangedFlags, so 4 becomes 5
        // and 5 stays 5. The trailing 0 is the defaults mask, and the three callbacks are passed
        // on without being called here.
        CustomDialogBoxKt.DoubleButtonDialogBox(this.$title, this.$subtitle, this.$caption, this.$onFirst, this.$onSecond, this.$onThird, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
