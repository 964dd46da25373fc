/*
 * Global layout listener that, after each layout pass, reads the view's root window insets and
 * writes whether the on-screen keyboard is visible into a Compose state.
 */
package com.zoho.invoice.util;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ImeVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MutableState<Boolean> imeVisible;
    public final View view;

    public ImeVisibilityListener(View view, MutableState mutableState) {
        this.imeVisible = mutableState;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(this.view);
        // Before the view is attached it has no root insets, and in that case the state is set to
        // true.
        Boolean boolValueOf = rootWindowInsets != null ? Boolean.valueOf(rootWindowInsets.isVisible(WindowInsetsCompat.Type.ime())) : true;
        this.imeVisible.setValue(boolValueOf);
    }
}
