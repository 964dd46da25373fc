/*
 * Finishes a swap between two image views by hiding the first, showing the second at full opacity
 * and then running a completion callback.
 */
package com.zoho.invoice.util;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

public final class FadeOutRunnable
implements Runnable {
    public final ImageView fromView;
    public final View toView;
    public final Function0 onComplete;

    public FadeOutRunnable(ImageView fromView, ImageView toView, Function0 onComplete) {
        this.fromView = fromView;
        this.toView = toView;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        this.fromView.setVisibility(View.GONE);
        // toView may be null; in that case only fromView is hidden, and the callback still runs.
        if (this.toView != null) {
            this.toView.setVisibility(View.VISIBLE);
        }
        if (this.toView != null) {
            this.toView.setAlpha(1.0f);
        }
        this.onComplete.invoke();
    }
}
