/*
 * Sets up the activity's Hilt component and the way it makes ViewModels. A listener that runs once
 * the context is available builds the component a single time. getComponentManager creates the
 * manager on first use under a lock. onCreate and onDestroy fill and clear the manager's
 * saved-state handle holder, but only when the application itself is a component manager.
 * ViewModels come from Hilt's activity factory, which is layered over the default one.
 */
package com.zoho.invoice.modules.transactions.common.details;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of InvoiceDetailsActivity (written by hand like the other Hilt_ activities): owns one
 * lazily created ActivityComponentManager, so the Hilt details fragment it hosts can get its
 * component from the activity.
 */
public abstract class Hilt_InvoiceDetailsActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that reads this without the lock sees the manager once another thread
     * has set it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_InvoiceDetailsActivity() {
        // The activity has no injected fields; injection is only marked done once per activity.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                generatedComponent();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock, because two threads that both passed the first
                // check would otherwise each create a manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder gets the activity's default ViewModel creation extras, and a valid
            // one is left as it is.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            // Cleared after super.onDestroy, so the holder keeps nothing once the activity has
            // ended.
            getComponentManager().getSavedStateHandleHolder().clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in as the one that Hilt's factory builds on.
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }
}
