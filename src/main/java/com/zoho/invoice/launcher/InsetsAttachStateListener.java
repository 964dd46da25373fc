/*
 * One-shot attach listener that, once the parent view reaches a window, installs a
 * BottomBarInsetsListener for the bottom container on the insets target and requests insets.
 */
package com.zoho.invoice.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

public final class InsetsAttachStateListener implements View.OnAttachStateChangeListener {
    public final LinearLayout bottomContainer;
    public final ViewGroup insetsTarget;
    public final ViewGroup parentView;

    /**
     * Argument order matters: parent view, then insets target, then bottom container.
     */
    public InsetsAttachStateListener(ViewGroup viewGroup, ViewGroup viewGroup2, LinearLayout linearLayout) {
        this.parentView = viewGroup;
        this.insetsTarget = viewGroup2;
        this.bottomContainer = linearLayout;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Removing itself first makes the setup run on the first attach only.
        this.parentView.removeOnAttachStateChangeListener(this);
        ViewCompat.setOnApplyWindowInsetsListener(this.insetsTarget, new BottomBarInsetsListener(this.bottomContainer));
        this.insetsTarget.requestApplyInsets();
    }
}
