/*
 * Editor action handler for the unit conversions search field. On the keyboard's search action it
 * hides the keyboard, clears focus from the search text and reports the action as handled.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.util.KeyboardUtils;

import app.databinding.SearchBarBinding;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final ItemUnitConversionsFragment fragment;

    public SearchActionListener(ItemUnitConversionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Other actions return false so the default editor handling applies.
            return false;
        }
        ItemUnitConversionsFragment fragment = this.fragment;
        BaseActivity mActivity = fragment.getMActivity();
        SearchBarBinding searchBarBinding = fragment.getBinding();
        KeyboardUtils.INSTANCE.hideKeyboardAndClearFocus(mActivity,
                searchBarBinding != null ? searchBarBinding.searchLayout.searchText : null);
        // Returning true consumes the search action; no search is started from here.
        return true;
    }
}
