/*
 * Gives the tax registration activity a lazily built Hilt activity component and ties it to the
 * activity's lifecycle. The component manager is created at most once, under a lock, the first
 * time getComponentManager is called. The context-available listener, generatedComponent and
 * onCreate all go through it. onCreate runs after super.onCreate and takes the saved-state holder
 * when the application is itself a component manager. onDestroy clears that holder after
 * super.onDestroy, and the default ViewModel factory wraps the superclass's factory through Hilt's
 * activity factory.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TaxRegistrationActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TaxRegistrationActivity() {
        addOnContextAvailableListener(context -> {
            // Only the first time the context becomes available; the screen has no injected
            // members, so fetching the component only builds it for the activity.
            if (!injected) {
                injected = true;
                generatedComponent().getClass();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: the volatile read lets later calls skip the lock, and the second check
        // under the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new ActivityComponentManager(this);
                    }
                } catch (Throwable th2) {
                    throw th2;
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate; the holder is likewise cleared only after super.onDestroy.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default ViewModel creation extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null when onCreate's application check failed, so this check keeps
        // onDestroy from throwing.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
