/*
 * Forwards a swipe-to-refresh gesture straight to the owning list activity's refreshData and adds
 * no logic of its own.
 */
package com.zoho.invoice.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class BaseListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BaseListActivity activity;

    public BaseListRefreshListener(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.refreshData();
    }
}
