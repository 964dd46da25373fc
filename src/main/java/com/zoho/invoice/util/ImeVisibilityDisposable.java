/*
 * Cleanup for a Compose disposable effect that tracked keyboard visibility. It resets the shared
 * state to false and detaches the matching layout listener from the view.
 */
package com.zoho.invoice.util;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

public final class ImeVisibilityDisposable implements DisposableEffectResult {
    public final ImeVisibilityListener listener;
    public final MutableState<Boolean> imeVisible;
    public final View view;

    public ImeVisibilityDisposable(MutableState mutableState, View view, ImeVisibilityListener imeVisibilityListener) {
        this.imeVisible = mutableState;
        this.view = view;
        this.listener = imeVisibilityListener;
    }

    @Override
    public void dispose() {
        this.imeVisible.setValue(Boolean.FALSE);
        // Removal goes through the view's current tree observer, and only detaches the listener if
        // it is the same instance that was registered.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.listener);
    }
}
