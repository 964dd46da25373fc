/*
 * Base item selection fragment that links the retail item list screen to a Hilt component and
 * injects it once. It wraps the fragment's context in a component-aware ContextWrapper, creates
 * the FragmentComponentManager lazily under a lock, and calls the ItemListInjector on the first
 * attach. getContext, the layout inflater and the default ViewModel factory go through Hilt's
 * wrappers, so views and view models built here reach the same component.
 */
package item.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import common.ui.BaseItemSelectionFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseRetailItemListFragment extends BaseItemSelectionFragment implements GeneratedComponentManager<Object> {
    /**
     * Component-aware context, built once by ensureComponentManager and then reused by getContext.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager component;
    /**
     * Read from Hilt's flag when the wrapper is built; when true, getContext returns the wrapper
     * even after the parent context is gone.
     */
    public boolean parentContextAvailable;
    public final Object componentLock = new Object();
    /**
     * Ensures injection happens once, whichever onAttach overload runs first.
     */
    public boolean injected = false;

    public BaseRetailItemListFragment() {
        parentContextAvailable = false;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            // The flag is set before injecting, so a second attach skips it; the cast needs this
            // fragment to be a RetailItemListFragment.
            injected = true;
            ((ItemListInjector) generatedComponent()).inject((RetailItemListFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = componentManager;
        // A fragment attached again to a different activity would still hold a wrapper for the old
        // one; this check throws instead of reusing it.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((ItemListInjector) generatedComponent()).inject((RetailItemListFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with the flag unset, null is returned rather than a wrapper around a null
        // context.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component wrapper so views it inflates can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets this unlocked read see only a fully
        // built manager, and the second check inside the lock stops two threads from each creating
        // one.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }
}
