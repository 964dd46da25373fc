/*
 * Cleanup returned from a disposable effect: when the effect leaves composition or restarts, it
 * removes the given observer from the owner's lifecycle so the observer stops receiving events.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposer implements DisposableEffectResult {
    public final LifecycleOwner owner;
    public final ViewModelLifecycleObserver observer;

    public LifecycleObserverDisposer(LifecycleOwner lifecycleOwner, ViewModelLifecycleObserver viewModelLifecycleObserver) {
        this.owner = lifecycleOwner;
        this.observer = viewModelLifecycleObserver;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
    }
}
