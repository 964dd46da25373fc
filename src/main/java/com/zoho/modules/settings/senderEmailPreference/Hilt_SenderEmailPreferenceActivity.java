/*
 * Base activity that connects the sender email screen to Hilt's activity component. A lazily
 * created component manager backs generatedComponent, the view model factory and the saved state
 * holder. When the application is a GeneratedComponentManager, onCreate sets the holder's extras
 * after super.onCreate and onDestroy clears the holder after super.onDestroy. A context-available
 * listener built with index 1 is registered in the constructor, ahead of the activity receiving
 * its context.
 */
package com.zoho.modules.settings.senderEmailPreference;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.invoice.prefs.IndexedContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SenderEmailPreferenceActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager published inside the lock is seen fully built by the
     * unsynchronized check.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_SenderEmailPreferenceActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new IndexedContextListener(this, 1));
    }

    /**
     * The first null check skips locking once a manager exists. The second check, made under the
     * lock, keeps a concurrent caller from replacing a manager another thread has just created.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory from super to Hilt's activity factory, which uses it as its
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default creation extras; a valid one is left as
            // it is.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            // Runs after super.onDestroy, so the holder is cleared only once the platform teardown
            // has finished.
            getComponentManager().getSavedStateHandleHolder().clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager, which creates the manager if this is the first call.
        return getComponentManager().generatedComponent();
    }
}
