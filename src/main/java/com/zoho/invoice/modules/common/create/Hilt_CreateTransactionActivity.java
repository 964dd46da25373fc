/*
 * Base activity that connects a BaseActivity subclass to Hilt dependency injection. One lazily
 * built ActivityComponentManager provides the component, the SavedStateHandleHolder and, through
 * DefaultViewModelFactories, the ViewModel factory. The constructor registers a
 * CreateTransactionContextListener, so work tied to the context runs before onCreate. onCreate and
 * onDestroy fill and clear the holder's extras, and both do so only when the Application is itself
 * a GeneratedComponentManager.
 */
package com.zoho.invoice.modules.common.create;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;

import hilt.activity.CreateTransactionContextListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CreateTransactionActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked lock in getComponentManager hands other threads a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_CreateTransactionActivity() {
        // ComponentActivity dispatches context-available listeners before onCreate, so anything
        // this listener sets up is ready when subclasses create their views.
        addOnContextAvailableListener(new CreateTransactionContextListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
            // Extras are supplied only while the holder is invalid, so a holder that is already
            // valid keeps the extras it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            // Clears the holder when the activity is destroyed, under the same Application check
            // as onCreate, so it is never touched when that check fails.
            getComponentManager().getSavedStateHandleHolder().clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate that DefaultViewModelFactories wraps.
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }
}
