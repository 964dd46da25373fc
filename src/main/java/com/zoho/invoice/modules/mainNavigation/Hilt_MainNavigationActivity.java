/*
 * Gives the navigation shell its dependency-injection plumbing: one activity component manager per
 * instance, made on first use and shared by generatedComponent, onCreate and the view-model
 * factory. onCreate binds a saved-state holder to the activity's default creation extras, and
 * onDestroy clears that holder. The view-model factory wraps the superclass factory, so the
 * default provider can create injected view models.
 */
package com.zoho.invoice.modules.mainNavigation;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.modules.common.list.BaseListFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for MainNavigationActivity. The activity component it owns is what the shell's
 * fragments build their own components from, so every fragment hosted here can be injected.
 */
public abstract class Hilt_MainNavigationActivity extends BaseListFragmentActivity<Object> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public Hilt_MainNavigationActivity() {
        // Registered in the constructor so that it runs when the activity's context becomes
        // available, which happens inside super.onCreate.
        addOnContextAvailableListener(new MainNavigationContextListener(this));
    }

    /**
     * Double-checked locking on a volatile field creates at most one manager per activity.
     */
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
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is taken only when the application is itself a component manager; otherwise
        // savedStateHandleHolder stays null, which is why onDestroy checks for null.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, so a holder that is
            // already bound keeps its extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback for view models that the injection
        // factory does not create.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
