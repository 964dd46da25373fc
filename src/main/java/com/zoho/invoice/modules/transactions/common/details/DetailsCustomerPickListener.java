/*
 * Dialog click listener that reads the spinner's selected position when clicked, looks up the
 * customer at that position and converts to a non-progressive invoice for that customer.
 */
package com.zoho.invoice.modules.transactions.common.details;

import android.content.DialogInterface;
import android.widget.Spinner;

import com.zoho.invoice.clientapi.customers.Customer;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class DetailsCustomerPickListener implements DialogInterface.OnClickListener {
    public final ArrayList customers;
    public final DetailsFragment fragment;
    public final Spinner spinner;

    public DetailsCustomerPickListener(ArrayList arrayList, Spinner spinner, DetailsFragment detailsFragment) {
        this.customers = arrayList;
        this.spinner = spinner;
        this.fragment = detailsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // getOrNull gives null for -1, which is what the spinner reports with nothing selected,
        // and for an index past the list end. In both cases the click does nothing instead of
        // throwing.
        Customer customer = (Customer) CollectionsKt.getOrNull(this.customers, this.spinner.getSelectedItemPosition());
        if (customer != null) {
            this.fragment.convertToInvoice(false, customer);
        }
    }
}
