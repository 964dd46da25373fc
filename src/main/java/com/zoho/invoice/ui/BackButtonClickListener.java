package com.zoho.invoice.ui;

import android.view.View;

/**
 * The search box's back button: leaves search mode (field, results and overlay hidden, keyboard
 * closed) and tells the listener the search view closed.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    public final SearchBox searchBox;

    public BackButtonClickListener(SearchBox searchBox) {
        this.searchBox = searchBox;
    }

    @Override
    public void onClick(View v) {
        searchBox.searchMode = false;
        searchBox.deactivateSearch(true);
        if (searchBox.searchViewListener != null) {
            searchBox.searchViewListener.onSearchViewClosed();
        }
    }
}
