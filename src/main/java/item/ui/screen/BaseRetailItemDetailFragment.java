/*
 * Base dialog fragment that links the retail item detail screen to a Hilt component. It wraps the
 * fragment's context in a component-aware ContextWrapper, creates the FragmentComponentManager
 * lazily under a lock, and marks the fragment as injected on its first attach. getContext, the
 * layout inflater and the default ViewModel factory all go through Hilt's wrappers, so views and
 * view models built here reach the same component. ensureComponentManager must run before the
 * wrapper is read; both onAttach overloads and getContext call it first.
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
import com.zoho.invoice.base.AdaptiveDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseRetailItemDetailFragment extends AdaptiveDialogFragment implements GeneratedComponentManager<Object> {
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
     * Stops the attach step running twice, since both onAttach overloads can be called.
     */
    public boolean injected = false;

    public BaseRetailItemDetailFragment() {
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
            injected = true;
            // The component only has to be of the injector type; nothing is injected
            RetailDetailHost host = (RetailDetailHost) generatedComponent();
            RetailItemDetailBS detailsScreen = (RetailItemDetailBS) this;
            // getClass throws if the component is null, and the casts above fail unless the
            // component implements RetailDetailHost and this fragment is a RetailItemDetailBS.
            host.getClass();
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
            RetailDetailHost host = (RetailDetailHost) generatedComponent();
            RetailItemDetailBS detailsScreen = (RetailItemDetailBS) this;
            host.getClass();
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
