/*
 * Base class that owns the Hilt activity component for AddOrEditAddressActivity. The constructor
 * registers a context listener. getComponentManager builds one manager on first use, and
 * generatedComponent and the saved-state handling both go through it. onCreate fills the
 * saved-state holder's extras when the holder is invalid, and onDestroy clears it, each only when
 * the application is itself a Hilt component manager.
 */
package com.zoho.invoice.address.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;

import activity.context.ActivityContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of {@link AddOrEditAddressActivity}, written by hand: it owns the activity component and
 * hands the Hilt view model factory to the address fragment it hosts.
 */
public abstract class Hilt_AddOrEditAddressActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile, so a manager published under the lock is seen by threads that read the field
     * without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /** Registered in the constructor so injection runs once the context is available, once. */
    public Hilt_AddOrEditAddressActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    /** Lazily creates one manager per activity, with double-checked locking. */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory that super returns; view models without Hilt bindings fall back to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate. In a Hilt application an invalid holder gets this activity's
        // default creation extras, so saved-state handles for view models built here are made from
        // them.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * final, so subclasses such as AddOrEditAddressActivity cannot override it; the holder is
     * cleared only after super.onDestroy has run.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().getSavedStateHandleHolder().clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on this call if nothing has created it yet.
        return getComponentManager().generatedComponent();
    }
}
