/*
 * Hides the search box's results list when run, setting it to GONE so that it takes no layout
 * space.
 */
package com.zoho.invoice.ui;

import android.view.View;

public final class SearchBoxHideRunnable implements Runnable {
    public final SearchBox searchBox;

    public SearchBoxHideRunnable(SearchBox searchBox) {
        this.searchBox = searchBox;
    }

    @Override
    public void run() {
        this.searchBox.resultsList.setVisibility(View.GONE);
    }
}
