/*
 * Composable body that draws the fragment's transporter section. When Compose allows skipping and
 * inputs are unchanged it skips. Otherwise it remembers a function reference to the fragment and
 * hands it to TransporterSection.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class TransporterSectionLambda implements Function2 {
    public final AddOrEditTransporterFragment fragment;

    public TransporterSectionLambda(AddOrEditTransporterFragment addOrEditTransporterFragment) {
        this.fragment = addOrEditTransporterFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // (i & 3) != 2 reports whether inputs may have changed. For example, i = 2 gives false
        // with i & 1 = 0, letting the composer skip, while i = 3 gives true.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Trace start and end run only while a Compose trace is active, and must stay paired
            // around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-548247141, i, -1, "com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment.updateViews.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddOrEditTransporterFragment.kt:123)");
            }
            AddOrEditTransporterFragment addOrEditTransporterFragment = this.fragment;
            boolean changedInstance = composer.changedInstance(addOrEditTransporterFragment);
            Object rememberedValue = composer.rememberedValue();
            // The reference is rebuilt only when the fragment instance changed or nothing has been
            // remembered yet, so recompositions with the same fragment reuse one object.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new AddOrEditTransporterSectionReference(addOrEditTransporterFragment);
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered value is cast to KFunction and then to Function0, so
            // AddOrEditTransporterSectionReference must implement both. The final 0 is
            // TransporterSection's changed mask.
            addOrEditTransporterFragment.TransporterSection((Function0) ((KFunction) rememberedValue), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
