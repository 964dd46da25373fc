/*
 * On every touch event, including moves, hides the soft keyboard and clears focus through the
 * fragment's activity.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

import android.view.MotionEvent;
import android.view.View;

import com.zoho.invoice.util.KeyboardUtils;

public final class HideKeyboardOnTouchListener implements View.OnTouchListener {
    public final ExpenseFragment fragment;

    public HideKeyboardOnTouchListener(ExpenseFragment expenseFragment) {
        this.fragment = expenseFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        KeyboardUtils.hideKeyboardAndClearFocus(this.fragment.requireActivity(), null);
        // Returning false leaves the event unconsumed, so the touched view still gets to handle
        // it.
        return false;
    }
}
