package com.zoho.invoice.ui;

public final class BaseListChildScrollChecker implements ZISwipeRefreshLayout.SwipeCanScrollUpCallback {
    public final BaseListActivity activity;

    public BaseListChildScrollChecker(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean canScrollUp() {
        // The refresh gesture is blocked unless row 0 is the first visible row and fully shown at the top.
        return this.activity.listView.getFirstVisiblePosition() != 0
                || (this.activity.listView.getChildCount() > 0
                && this.activity.listView.getChildAt(0).getTop() < this.activity.listView.getPaddingTop());
    }
}
