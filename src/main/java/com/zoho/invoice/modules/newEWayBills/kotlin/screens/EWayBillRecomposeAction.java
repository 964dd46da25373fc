/*
 * Replays a parameterless composable chosen by variant. Variant 0 draws the dotted lines from
 * EWayBillPartAScreenKt, and any other value draws the settings divider.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.modules.settings.common.SettingsCommonComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EWayBillRecomposeAction implements Function2 {
    public final int changed;
    public final int variant;

    public EWayBillRecomposeAction(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument is used. Both branches pass the captured changed mask with
        // its lowest bit set, so changed 2 goes in as 3.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                EWayBillPartAScreenKt.dottedLines(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                SettingsCommonComponents.SettingsDivider(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
