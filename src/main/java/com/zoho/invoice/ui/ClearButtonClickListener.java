package com.zoho.invoice.ui;

import android.view.View;

/** The search box's clear button: empties the field and hides itself until text is typed again. */
public final class ClearButtonClickListener implements View.OnClickListener {
    public final SearchBox searchBox;

    public ClearButtonClickListener(SearchBox searchBox) {
        this.searchBox = searchBox;
    }

    @Override
    public void onClick(View v) {
        searchBox.searchEditText.setText("");
        // The text watcher shows the button on every change, so it is hidden after clearing.
        searchBox.clearButton.setVisibility(View.GONE);
    }
}
