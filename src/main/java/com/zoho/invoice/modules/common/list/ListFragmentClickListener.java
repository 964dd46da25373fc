/*
 * Click listener for two list fragment actions. Action 0 runs the fragment's back handling; any
 * other value shows its progress bar.
 */
package com.zoho.invoice.modules.common.list;

import android.view.View;

public final class ListFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final ListFragment fragment;

    public ListFragmentClickListener(ListFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ListFragment listFragment = this.fragment;
        // Any nonzero action, not just 1, takes the progress-bar branch.
        if (i != 0) {
            listFragment.updateProgressBar(true);
        } else {
            listFragment.handleBackPress();
        }
    }
}
