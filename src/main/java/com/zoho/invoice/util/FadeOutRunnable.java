package com.zoho.invoice.util;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

public final class FadeOutRunnable
implements Runnable {
    public final ImageView imageView;
    public final View placeholderView;
    public final Function0 onComplete;

    public FadeOutRunnable(ImageView fromView, ImageView toView, Function0 onComplete) {
        this.imageView = fromView;
        this.placeholderView = toView;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        ImageView imageView = this.imageView;
        imageView.setVisibility(View.GONE);
        View view2 = this.placeholderView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        if (view2 != null) {
            view2.setAlpha(1.0f);
        }
        this.onComplete.invoke();
    }
}
