/*
 * Keeps the search box's history suggestions filtered to the text being typed, and shows the clear
 * button after each edit.
 */
package com.zoho.invoice.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchBoxTextWatcher implements TextWatcher {
    public final SearchBox searchBox;

    public SearchBoxTextWatcher(SearchBox searchBox) {
        this.searchBox = searchBox;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        final SearchBox host = searchBox;
        // Filter runs its filtering asynchronously, so the adapter is also notified directly here.
        host.historyAdapter.getFilter().filter(s.toString());
        host.historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is made visible after every change, including one that empties the
        // field.
        searchBox.clearButton.setVisibility(View.VISIBLE);
    }
}
