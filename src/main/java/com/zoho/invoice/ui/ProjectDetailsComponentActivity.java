/*
 * Lifecycle base for the project details screen that owns its dependency-injection component. Its
 * constructor adds ProjectDetailsContextListener, which hands the activity to the component once.
 * The ActivityComponentManager is created on first use and backs generatedComponent, and view
 * models get a factory wrapped by DefaultViewModelFactories. onCreate fills an invalid saved-state
 * holder with creation extras and onDestroy clears it, each only if the application is a
 * GeneratedComponentManager.
 */
package com.zoho.invoice.ui;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ProjectDetailsComponentActivity extends DefaultActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile because getComponentManager tests it outside the lock before deciding to
     * synchronize.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards ProjectDetailsContextListener against running its setup more than once.
     */
    public boolean injected = false;

    public ProjectDetailsComponentActivity() {
        addOnContextAvailableListener(new ProjectDetailsContextListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        // The fast path skips locking once the manager exists; the inner check covers two threads
        // racing past this test.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().getSavedStateHandleHolder().clear();
        }
    }
}
