/*
 * Recomposes one of three composables with a single captured argument, picked by classId. 0 shows
 * StyledText.Message with a String, 1 shows TemplateFieldsKt.ActionButton with a Function0, and
 * any other value shows PlanFeaturesComponents.LicenseDetailsSection with a LicenseDetails. The
 * argument is cast at call time, so it must match the classId given to the constructor.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.model.settings.subscription.LicenseDetails;
import com.zoho.invoice.modules.settings.templates.screens.TemplateFieldsKt;
import com.zoho.invoice.settings.subscription2.screens.PlanFeaturesComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int $$changed;
    public final int classId;
    public final Object $argument;

    public ScreenContentLambda2(Object argument, int changed, int classId) {
        this.classId = classId;
        this.$argument = argument;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        // Any classId other than 0 or 1, for example 2 or -1, falls to the license details branch,
        // so a mismatched argument fails there with a ClassCastException.
        switch (this.classId) {
            case 0:
                return invokeMessage((Composer) composer, ((Integer) obj).intValue());
            case 1:
                return invokeActionButton((Composer) composer, ((Integer) obj).intValue());
            default:
                return invokeLicenseDetails((Composer) composer, ((Integer) obj).intValue());
        }
    }

    private Unit invokeMessage(Composer composer, int i) {
        // The changed int received in invoke is not used in any branch. The saved $$changed with
        // bit 0 set is passed instead, so the re-run call does not skip.
        StyledText.Message((String) this.$argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }

    private Unit invokeActionButton(Composer composer, int i) {
        TemplateFieldsKt.ActionButton((Function0) this.$argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }

    private Unit invokeLicenseDetails(Composer composer, int i) {
        PlanFeaturesComponents.LicenseDetailsSection((LicenseDetails) this.$argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
