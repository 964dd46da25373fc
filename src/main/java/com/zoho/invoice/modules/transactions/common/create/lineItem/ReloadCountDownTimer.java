/*
 * Once started, waits one second and then calls saveLineItem(true), but only when the text given
 * at construction is non-empty.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import android.os.CountDownTimer;

import com.zoho.invoice.util.StringUtils;

public final class ReloadCountDownTimer extends CountDownTimer {
    public final AddLineItemFragment fragment;
    public final String text;

    public ReloadCountDownTimer(String str, AddLineItemFragment addLineItemFragment) {
        // 1000 ms is the delay until onFinish. The 1500 ms tick interval is longer than that, and
        // onTick does nothing in any case.
        super(1000L, 1500L);
        this.text = str;
        this.fragment = addLineItemFragment;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        if (StringUtils.isNotEmpty(this.text)) {
            this.fragment.saveLineItem(true);
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
    }
}
