/*
 * Replays one ActionButtonsBar call, with its two flags and click action, when Compose restarts
 * that scope.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlaggedContentLambda implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onClick;
    public final int changed;

    /**
     * The constructor takes changed and onClick first, yet ActionButtonsBar receives the two flags
     * first and onClick last. Keep this mapping when adding callers.
     */
    public FlaggedContentLambda(int changed, Function0 onClick, boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Forces the re-run by setting the low bit before updateChangedFlags adjusts the mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ReviewVerifiedAddressesContentKt.ActionButtonsBar(this.firstFlag, this.secondFlag, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
