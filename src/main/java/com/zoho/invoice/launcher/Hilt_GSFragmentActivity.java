/*
 * Abstract Hilt base for GSFragmentActivity that lazily builds one ActivityComponentManager and
 * serves its component through generatedComponent(). The constructor registers a context listener
 * that does the injection. onCreate primes the manager's SavedStateHandleHolder and onDestroy
 * clears it, and the default ViewModel factory is wrapped by Hilt's activity factory.
 * generatedComponent, onDestroy and that factory are final, so subclasses hook in through
 * onCreate, which must call super.
 */
package com.zoho.invoice.launcher;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.activities.ZFGSFragmentActivity;

import org.jetbrains.annotations.NotNull;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GSFragmentActivity extends ZFGSFragmentActivity implements GeneratedComponentManager<Object> {

    /**
     * Null until the first componentManager() call; volatile so the unlocked null check sees a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_GSFragmentActivity() {
        // Added in the constructor so the listener is registered before the activity's context
        // becomes available.
        addOnContextAvailableListener(new GSFragmentActivityContextListener(this));
    }

    @NotNull
    @Override
    public String getAppPackageName() {
        return getPackageName();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is used only when the Application implements GeneratedComponentManager;
        // otherwise onCreate adds nothing to super.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager().getSavedStateHandleHolder().clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
