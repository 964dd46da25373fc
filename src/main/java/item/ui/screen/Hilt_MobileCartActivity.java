/*
 * Base for the phone cart activity. It creates one activity component manager on first use and
 * routes view models through the Hilt factory. It also ties the saved-state handle holder to
 * onCreate and onDestroy, but only when the application itself provides components.
 */
package item.ui.screen;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;

/**
 * Base activity of the phone cart (MobileCartActivity): holds the component manager, so the Hilt cart
 * fragment it hosts finds its activity component, and its view models come from the app's factory. No members to inject.
 */
public abstract class Hilt_MobileCartActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so getComponentManager's double-checked creation shows a fully built manager to
     * other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();

    public final ActivityComponentManager getComponentManager() {
        // The unlocked check skips the lock once the manager exists. The check inside the lock
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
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
            // An invalid holder takes this activity's default creation extras, so saved-state
            // handles can be built for view models.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            // Clearing on destroy drops the holder's extras.
            getComponentManager().getSavedStateHandleHolder().clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
