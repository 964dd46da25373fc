/*
 * Click listener with three behaviours chosen by kind. Kind 0 opens the entity named by the
 * triple's first element, a String, and shows the list's progress bar. Kind 1 closes a dialog and
 * then fetches user preferences on the banner activity. Any other kind reports a spinner item to
 * its selection callback.
 */
package com.zoho.invoice.modules.common.list;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zoho.books.sdk.home.ZohoBooksBannerActivity;
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem;

import kotlin.Triple;

import spinneradapter.SpinnerItemCallback;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public MultiActionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ListFragment listFragment = (ListFragment) this.first;
                Triple triple = (Triple) this.second;
                // Only the triple's first element is used; the other two are ignored.
                listFragment.openEntity((String) triple.getFirst());
                listFragment.updateProgressBar(true);
                return;
            case 1:
                ((AlertDialog) this.first).dismiss();
                ((ZohoBooksBannerActivity) this.second).fetchUserPreferences();
                return;
            default:
                ((SpinnerItemCallback) this.first).onItemSelected.invoke((SpinnerListItem) this.second);
                return;
        }
    }
}
