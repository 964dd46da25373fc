/*
 * Serves as the recompose callback for two composables, chosen by kind. Kind 0 reruns
 * CustomFieldMultiSelect with the chip list state it registered, and any other kind reruns the
 * item invoicing bottom sheet's preview content.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.modules.transactions.progressiveInvoice.ItemInvoicingDetailsBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRecomposeLambda implements Function2 {
    /**
     * Must match kind: a ChipListState for 0 and an ItemInvoicingDetailsBottomSheet otherwise, or
     * the cast in invoke throws ClassCastException.
     */
    public final Object owner;
    /**
     * Original changed bits. Both branches OR in 1 before updateChangedFlags, so the rerun reaches
     * shouldExecute with its lowest bit set.
     */
    public final int flags;
    public final int kind;

    public ComposableRecomposeLambda(Object owner, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                ChipListState chipListState = (ChipListState) this.owner;
                ((Integer) changed).intValue();
                CustomFieldMultiSelectKt.CustomFieldMultiSelect(chipListState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ItemInvoicingDetailsBottomSheet itemInvoicingDetailsBottomSheet = (ItemInvoicingDetailsBottomSheet) this.owner;
                ((Integer) changed).intValue();
                itemInvoicingDetailsBottomSheet.previewContent((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
