/*
 * One click listener type used for two kinds of click, chosen by classId. Kind 0 opens a spinner
 * on an ExpenseFragment for a string payload, and any other kind passes an autocomplete result to
 * an AutoCompleteAdapter's item listener.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

import android.view.View;

import autocomplete.ui.AutoCompleteAdapter;

import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult;

import java.io.Serializable;

public final class ClickHandler implements View.OnClickListener {
    public final int classId;
    public final Object owner;
    public final Serializable payload;

    public ClickHandler(Object obj, Serializable serializable, int i) {
        this.classId = i;
        this.owner = obj;
        this.payload = serializable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The owner and payload must have the types this kind expects, or the casts throw
        // ClassCastException when the click arrives.
        switch (this.classId) {
            case 0:
                ((ExpenseFragment) this.owner).openSpinner((String) this.payload);
                break;
            default:
                ((AutoCompleteAdapter) this.owner).itemListener.invoke((AutoCompleteResult) this.payload);
                break;
        }
    }
}
