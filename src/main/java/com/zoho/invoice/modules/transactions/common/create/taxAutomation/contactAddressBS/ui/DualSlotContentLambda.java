/*
 * Stores one PagedLayoutList call, made up of an enabled flag, an index and two composable slots,
 * so Compose can restart it on its own. invoke replays the stored values with a forced changed
 * mask and returns Unit.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualSlotContentLambda implements Function2 {
    public final boolean enabled;
    public final int index;
    /**
     * Both slots are composable functions of (Composer, int) and are passed unchanged to
     * PagedLayoutList.
     */
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final int changed;

    public DualSlotContentLambda(boolean enabled, int index, Function2 firstSlot, Function2 secondSlot, int changed) {
        this.enabled = enabled;
        this.index = index;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 added to the saved mask forces the replayed call to run rather than skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ContactAddressLayoutsKt.PagedLayoutList(this.enabled, this.index, this.firstSlot, this.secondSlot, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
