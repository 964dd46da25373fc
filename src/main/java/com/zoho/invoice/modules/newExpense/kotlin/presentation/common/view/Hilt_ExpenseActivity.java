/*
 * Base activity that ties its subclass to Hilt. The constructor registers a context-available
 * listener, and one lazily created ActivityComponentManager supplies both the generated component
 * and the saved-state holder. The view model factory is routed through Hilt. onCreate sets up the
 * saved-state holder only when the Application is itself a Hilt component manager, and onDestroy
 * clears it.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.ui.expense.ExpenseActivityContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ExpenseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ExpenseActivity() {
        // Registered in the constructor so the listener is already in place before any context
        // becomes available to the activity.
        addOnContextAvailableListener(new ExpenseActivityContextListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field lets concurrent callers share a single
        // ActivityComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so view models can be built through Hilt, with the
        // default passed as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The saved-state holder is set up and cleared each after the matching framework
        // callback, never before it.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid, so a valid holder
            // keeps the ones it already has.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null whenever the Application check in onCreate failed, which is why it
        // is tested before clear.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
