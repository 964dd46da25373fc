/*
 * Supplies search suggestions by returning the search box's history cursor for every query,
 * ignoring the typed constraint entirely.
 */
package com.zoho.invoice.ui;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

public final class SearchBoxFilterQueryProvider implements FilterQueryProvider {
    public final SearchBox searchBox;

    public SearchBoxFilterQueryProvider(SearchBox searchBox) {
        this.searchBox = searchBox;
    }

    @Override
    public Cursor runQuery(CharSequence charSequence) {
        return SearchBox.historyCursorOf(this.searchBox);
    }
}
