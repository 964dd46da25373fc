/*
 * Back-press callback, enabled from construction, that hands every back press to the list
 * fragment's own handleBackPress.
 */
package com.zoho.invoice.modules.common.list;

import androidx.activity.OnBackPressedCallback;

public final class BackPressListener extends OnBackPressedCallback {
    public final ListFragment fragment;

    public BackPressListener(ListFragment listFragment) {
        super(true);
        this.fragment = listFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.fragment.handleBackPress();
    }
}
