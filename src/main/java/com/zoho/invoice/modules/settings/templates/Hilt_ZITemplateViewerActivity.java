/*
 * Base activity that ties the template viewer screen into Hilt's activity component. One component
 * manager is created lazily, under a lock, and it supplies the component, the saved-state holder
 * and the view model factory. On create the holder gets the default view model creation extras if
 * it reports itself invalid, and on destroy it is cleared. Both steps run only when the
 * application is itself a component manager.
 */
package com.zoho.invoice.modules.settings.templates;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;

import app.templates.ContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hand-written stand-in for the Hilt-generated base of the template viewer screen. */
public abstract class Hilt_ZITemplateViewerActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_ZITemplateViewerActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // The second null check, made under the lock, keeps two threads from each creating a
            // manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only on a holder that reports itself invalid, so a valid holder is
            // left as it is.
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

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
