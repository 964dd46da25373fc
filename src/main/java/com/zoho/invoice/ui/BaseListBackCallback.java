/*
 * Handles the back gesture for a list screen. When a search is open, it closes the search and
 * notifies the search listener; it finishes the activity only when no search is active.
 */
package com.zoho.invoice.ui;

import androidx.activity.OnBackPressedCallback;

public final class BaseListBackCallback extends OnBackPressedCallback {
    public final BaseListActivity activity;

    public BaseListBackCallback(BaseListActivity activity) {
        // Passing true enables the callback as soon as it is created.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        BaseListActivity baseListActivity = this.activity;
        if (baseListActivity.searchBox.searchMode) {
            baseListActivity.searchBox.deactivateSearch(false);
            baseListActivity.searchBox.searchViewListener.onSearchViewClosed();
        } else {
            baseListActivity.finish();
        }
    }
}
