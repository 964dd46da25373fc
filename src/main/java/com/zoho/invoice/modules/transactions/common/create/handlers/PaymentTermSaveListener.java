/*
 * Validates the two fields of the payment-term sheet and, when both hold text, builds a
 * PaymentTerm, sends its JSON through the fragment's presenter and closes the sheet. The text in
 * descriptionField becomes the term's label and the text in nameField becomes its payment_terms
 * value. They are checked in that order, and the first blank one gets focus and an error while the
 * sheet stays open. The views and the fragment are read from the shared PaymentTermHolder at click
 * time, so any of them may be null and each access is guarded.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import app.databinding.NotesBinding2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.erp.retail.R;
import com.zoho.finance.clientapi.core.ApiRequestHelper;
import com.zoho.invoice.base.BasePresenter;
import com.zoho.invoice.model.settings.misc.PaymentTerm;
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment;
import com.zoho.invoice.modules.transactions.common.create.ProfitAndLossParser;
import com.zoho.invoice.modules.transactions.common.create.TransactionView;

import kotlin.text.StringsKt;

public final class PaymentTermSaveListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final PaymentTermHolder holder;

    public PaymentTermSaveListener(PaymentTermHolder paymentTermHolder, BottomSheetDialog bottomSheetDialog) {
        this.holder = paymentTermHolder;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Editable obj;
        Editable obj2;
        PaymentTermHolder paymentTermHolder = this.holder;
        String paymentTerms = null;
        try {
            NotesBinding2 notesBinding2 = paymentTermHolder.termViews;
            Context context = paymentTermHolder.activity;
            if (notesBinding2 != null) {
                obj = notesBinding2.descriptionField.getText();
            } else {
                obj = null;
            }
            // A blank or missing label fails here first, so the days field is only checked once
            // the label is filled.
            if (obj != null && !StringsKt.isBlank(obj)) {
                NotesBinding2 notesBinding22 = paymentTermHolder.termViews;
                if (notesBinding22 != null) {
                    obj2 = notesBinding22.nameField.getText();
                } else {
                    obj2 = null;
                }
                if (obj2 != null && !StringsKt.isBlank(obj2)) {
                    // Both fields are read again below rather than reusing obj and obj2, and the
                    // stored values are the texts as typed, without trimming.
                    PaymentTerm paymentTerm = new PaymentTerm();
                    NotesBinding2 notesBinding23 = paymentTermHolder.termViews;
                    Editable label;
                    String paymentTermsLabel;
                    if (notesBinding23 != null && (label = notesBinding23.descriptionField.getText()) != null) {
                        paymentTermsLabel = label.toString();
                    } else {
                        paymentTermsLabel = null;
                    }
                    paymentTerm.setPayment_terms_label(paymentTermsLabel);
                    NotesBinding2 notesBinding24 = paymentTermHolder.termViews;
                    if (notesBinding24 != null) {
                        Editable days = notesBinding24.nameField.getText();
                        if (days != null) {
                            paymentTerms = days.toString();
                        }
                    }
                    paymentTerm.setPayment_terms(paymentTerms);
                    ProfitAndLossParser profitAndLossParser = paymentTermHolder.fragment;
                    if (profitAndLossParser != null) {
                        BasePresenter presenter = ((BaseTransactionsFragment) profitAndLossParser.responseHolder).getPresenter();
                        // The term goes out as a single parameter named "json". This listener only
                        // fires the request and handles no response.
                        ApiRequestHelper.sendRequest(presenter.getMAPIRequestController(), 111, null, null, null, null, null, kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("json", paymentTerm.constructJsonString())), null, 446);
                        TransactionView transactionView = (TransactionView) presenter.getMView();
                        if (transactionView != null) {
                            // Edit mode is switched on as soon as sendRequest returns, before any
                            // response to the save can arrive.
                            transactionView.setEditMode(true, true);
                        }
                    }
                    // The sheet is dismissed even when no fragment is attached, and in that case
                    // nothing is sent.
                    this.dialog.dismiss();
                    return;
                }
                // Reached when the label is filled but the days field is blank; the sheet stays
                // open for correction.
                NotesBinding2 notesBinding25 = paymentTermHolder.termViews;
                if (notesBinding25 != null) {
                    notesBinding25.nameField.requestFocus();
                }
                NotesBinding2 notesBinding26 = paymentTermHolder.termViews;
                if (notesBinding26 != null) {
                    notesBinding26.nameField.setError(context.getString(R.string.zb_number_of_days_validation));
                }
            } else {
                NotesBinding2 notesBinding27 = paymentTermHolder.termViews;
                if (notesBinding27 != null) {
                    notesBinding27.descriptionField.requestFocus();
                }
                NotesBinding2 notesBinding28 = paymentTermHolder.termViews;
                if (notesBinding28 != null) {
                    notesBinding28.descriptionField.setError(context.getString(R.string.zb_term_name_validation));
                }
            }
        } catch (Throwable th) {
            throw th;
        }
    }
}
