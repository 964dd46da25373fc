/*
 * Click listener that dispatches on kind: 0 forwards the view and stored item to
 * and.ItemAdapter.onItemClick, any other value hands the stored string to a TextClickHandler.
 */
package com.s.kt;

import android.view.View;

import app.gateway.TextClickHandler;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ClickHandler(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object arg = this.argument;
        Object receiver = this.target;
        switch (i) {
            case 0:
                and.ItemAdapter.onItemClick((and.ItemAdapter) receiver, (and.ItemAdapter.Item) arg, view);
                return;
            // Every non-zero kind takes this branch, so target must be a TextClickHandler and
            // argument a String.
            default:
                ((TextClickHandler) receiver).onTextClick((String) arg);
                return;
        }
    }
}
