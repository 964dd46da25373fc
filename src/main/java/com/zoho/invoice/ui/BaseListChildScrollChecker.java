package com.zoho.invoice.ui;

public final class BaseListChildScrollChecker implements ZISwipeRefreshLayout.SwipeCanScrollUpCallback {
    public final BaseListActivity activity;

    public BaseListChildScrollChecker(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canScrollUp() {
        // The refresh gesture is blocked unless row 0 is the first visible row.
        return this.activity.listView.getFirstVisiblePosition() != 0;
    }
}
