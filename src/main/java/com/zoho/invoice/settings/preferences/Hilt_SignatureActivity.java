/*
 * Base for the signature activity, linking it to a Hilt activity component. The constructor
 * registers a SignatureActivityContextListener. When a context first becomes available, that
 * listener sets injected and calls generatedComponent(), which builds the single
 * ActivityComponentManager through componentManager(). onCreate gives the manager's saved-state
 * holder its creation extras, and onDestroy clears the holder. Both steps happen only when the
 * application is a GeneratedComponentManager. The default view-model factory is routed through
 * Hilt's activity factory.
 */
package com.zoho.invoice.settings.preferences;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SignatureActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the unlocked null check in componentManager() never sees a half-built manager.
     * Only that method assigns it.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Read and set by SignatureActivityContextListener, so its one-time step runs at most once per
     * activity instance.
     */
    public boolean injected = false;

    public Hilt_SignatureActivity() {
        addOnContextAvailableListener(new SignatureActivityContextListener(this));
    }

    // Lazily creates the component manager using double-checked locking.
    public final ActivityComponentManager componentManager() {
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
        // The superclass factory is handed to Hilt's factory, which receives it alongside its own.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are applied only while the holder is invalid, so a valid holder is not
            // overwritten.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the holder after the superclass has run its own destroy logic.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager().getSavedStateHandleHolder().clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
