package com.finance.commentsandhistory.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel;
import com.zoho.invoice.modules.newEWayBills.kotlin.dataclass.EWayBillDetail;
import com.zoho.invoice.modules.newEWayBills.kotlin.dataclass.EWayBillDetailObj;
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.EWayBillPartAScreenKt;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import state.CommentsAndHistoryState;

// ─────────────────────────────────────────────────────────────────────────────
// CommentActionRunner — Function0 that dispatches one of 4 actions
//
// kind=0 → viewModel.editComment(...) with the form's values ("" when missing)
// kind=1 → was the Stripe Terminal SDK's own lambda (an obfuscated member of its EMV
//           configuration handler); only the library could run it, so it is dropped and kind 1
//           takes the last branch
// kind=2 → opens the customer field with the e-way bill's contact id
// other  → Function1<Boolean>.invoke(true) + MutableState.set(true)
// ─────────────────────────────────────────────────────────────────────────────

public final class CommentActionRunner implements Function0 {
    public final Object primary;
    public final Object secondary;
    /**
     * Decides how primary and secondary are cast. Each kind needs its own pair of types, as listed
     * in the header.
     */
    public final int kind;

    public CommentActionRunner(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:Context context = (Context) primary;
                EWayBillDetailObj detailObj = ((EWayBillDetailState) secondary).detail;
                EWayBillDetail ewaybill;
                // The contact id stays null, not "", when the detail object or its e-way bill is
                // missing.
                EWayBillPartAScreenKt.showAutoCompleteBottomSheet(context, "", "customer_name_field", detailObj != null && (ewaybill = detailObj.getEwaybill()) != null ? ewaybill.getContactID() : null, null, null);return Unit.INSTANCE;
            // The callback receives true before the state is set to true.
            default: ((Function1<Boolean, Unit>)primary).invoke(true);((MutableState)secondary).setValue(true);return Unit.INSTANCE;
            // Matched by value despite following default. The picked comment (none: nothing to
            // edit) takes the typed text; a missing text becomes "".
            case 0: if (((CommentsAndHistoryState) secondary).commentDetails != null) ((CommentsAndHistoryViewModel) primary)
                    .onEdit(((CommentsAndHistoryState) secondary).commentDetails,
                            (((CommentsAndHistoryState) secondary).commentText != null
                                            ? ((CommentsAndHistoryState) secondary).commentText
                                            : ""),
                            (CommentsAndHistoryState) secondary);
                return Unit.INSTANCE;
        }
    }
}
