/*
 * Confirm button handler for a cancellation reason dialog. It checks that a real reason is chosen
 * in the spinner, then passes the chosen option's key and the spinner's displayed text to a
 * callback and closes the dialog.
 */
package com.zoho.invoice.util;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import app.databinding.CancelEinvoiceReasonBinding;

import java.util.ArrayList;

import kotlin.Pair;

public final class SpinnerSelectionListener implements View.OnClickListener {
    public final Spinner spinner;
    public final CancelEinvoiceReasonBinding binding;
    public final ArrayList<Pair<String, String>> options;
    public final kotlin.jvm.functions.Function1<? super Pair<String, String>, ?> onSelected;
    public final AlertDialog dialog;

    public SpinnerSelectionListener(Spinner spinner, CancelEinvoiceReasonBinding cancelEinvoiceReasonBinding, ArrayList<Pair<String, String>> arrayList, kotlin.jvm.functions.Function1<? super Pair<String, String>, ?> selectionAction, AlertDialog alertDialog) {
        this.spinner = spinner;
        this.binding = cancelEinvoiceReasonBinding;
        this.options = arrayList;
        this.onSelected = selectionAction;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        View viewEmptyReason = this.binding.reasonError;
        // Position 0 is treated as a placeholder: the error view is shown and the dialog stays
        // open.
        if (this.spinner.getSelectedItemPosition() == 0) {
            viewEmptyReason.setVisibility(View.VISIBLE);
            return;
        }
        viewEmptyReason.setVisibility(View.GONE);
        // options has no entry for the placeholder, so spinner position 3 reads options.get(2).
        // The pair's first value is kept and its second is replaced by the selected item's text.
        Pair pair = (Pair) this.options.get(this.spinner.getSelectedItemPosition() - 1);
        Pair<String, String> pairInvoke = new Pair<>((String) pair.getFirst(), this.spinner.getSelectedItem().toString());
        this.onSelected.invoke(pairInvoke);
        this.dialog.dismiss();
    }
}
