/*
 * Single Function0 that does one of three jobs chosen by kind, with first and second as untyped
 * arguments: build a view from a Context and AttributeSet, pass a String to a Function1, or ask an
 * activity to show an exit confirmation. Callers must pair each kind with arguments matching its
 * casts, or invoke() throws ClassCastException.
 */
package com.s.kt;

import android.content.Context;
import android.util.AttributeSet;

import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.modules.contact.details.ConfirmationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionFunction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 0:
                // Kind 0 returns whatever ViewFactory.create builds; the other kinds return Unit.
                return ViewFactory.create((Context) firstValue, (AttributeSet) secondValue);
            case 1:
                ((Function1) firstValue).invoke((String) secondValue);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here; a first argument that is not a BaseActivity
            // is skipped without error, and Unit is still returned.
            default:
                BaseActivity baseActivity = firstValue instanceof BaseActivity ? (BaseActivity) firstValue : null;
                if (baseActivity != null) {
                    // second must be a Function0, which ConfirmationAction receives together with
                    // the code 6.
                    baseActivity.showExitConfirmationDialog(new ConfirmationAction((Function0) secondValue, 6));
                }
                return Unit.INSTANCE;
        }
    }
}
