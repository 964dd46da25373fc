/*
 * Receives activity results for two different fragments and picks the behaviour from the mode
 * given at construction. Mode 0 takes a list of line items returned by another screen, hands it to
 * the transaction fragment's presenter and redraws the line item view. Any other mode checks a
 * changes-made flag; when it is set, the handler reloads the card sheet's entity reference and
 * selects the second spinner entry. Each branch casts the fragment without checking, so the
 * fragment passed in must match the mode.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import cards.CardCreationSheet;
import cards.EntityReference;
import app.databinding.ReceiptBindingHolder;

import com.zoho.invoice.util.StringUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult: 0 means the fragment is a BaseTransactionsFragment,
     * and any other value means a CardCreationSheet.
     */
    public final int mode;
    public final Fragment fragment;

    public ActivityResultHandler(int i, Fragment fragment) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.mode;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                BaseTransactionsFragment baseTransactionsFragment = (BaseTransactionsFragment) fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                Intent data = activityResult.getData();
                if (activityResult.getResultCode() == Activity.RESULT_OK && data != null) {
                    DecimalFormat decimalFormat = StringUtils.decimalFormat;
                    Serializable serializable = null;
                    // From API 33 the typed getSerializableExtra overload checks the type. Older
                    // versions use the untyped call and keep the value only if it is an ArrayList.
                    // On both paths a missing or wrongly typed extra ends as null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        serializable = data.getSerializableExtra("transaction_line_items", ArrayList.class);
                    } else {
                        Serializable serializableExtra = data.getSerializableExtra("transaction_line_items");
                        if (serializableExtra instanceof ArrayList) {
                            serializable = serializableExtra;
                        }
                    }
                    ArrayList arrayList = (ArrayList) serializable;
                    if (arrayList != null) {
                        // An empty list is handled like a missing one, so the presenter keeps its
                        // current line items.
                        if (arrayList.isEmpty()) {
                            arrayList = null;
                        }
                        if (arrayList != null) {
                            // The flags are set before lineItems and updateLineItemsView, so they
                            // are already in place when the view is redrawn.
                            baseTransactionsFragment.getPresenter().isLoaded = true;
                            baseTransactionsFragment.getPresenter().pendingStatus = "line_items";
                            baseTransactionsFragment.getPresenter().lineItems = arrayList;
                            baseTransactionsFragment.getPresenter().updateLineItemsView();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                CardCreationSheet cardCreationSheet = (CardCreationSheet) fragment;
                Intent data2 = ((ActivityResult) obj).getData();
                // A missing intent or an absent flag counts as no change, and nothing is reloaded.
                if (data2 != null && data2.getBooleanExtra("is_changes_made", false)) {
                    EntityReference entityReference = cardCreationSheet.entityReference;
                    if (entityReference != null) {
                        entityReference.reload();
                    }
                    ReceiptBindingHolder receiptBindingHolder = cardCreationSheet.binding;
                    // Skipped when the binding or its spinner is null; setSelection(1, true) picks
                    // the second entry and animates the change.
                    if (!(receiptBindingHolder == null || receiptBindingHolder.spinner == null)) {
                        receiptBindingHolder.spinner.setSelection(1, true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
