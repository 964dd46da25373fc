/*
 * Base fragment for the retail cart that wires it into dependency injection. It wraps the host
 * context, creates the component manager on first use, and on first attach uses the component to
 * inject the cart fragment through RetailCartInjector. Both attach callbacks, getContext, the
 * inflater and the view-model factory share the same cached wrapper and manager, so the injected
 * fields are set before the subclass runs any later lifecycle code.
 */
package cart.ui;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltRetailCartFragment extends BaseItemSelectionFragment implements GeneratedComponentManager<Object> {
    /**
     * Cached context wrapper; created only while null and returned by getContext afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Mirrors the get-context fix flag; when true, getContext still returns the wrapper after the
     * host context becomes null.
     */
    public boolean contextInitialized = false;
    public final Object componentLock = new Object();
    /**
     * Guards injection so it runs once, even though both attach callbacks may fire during one
     * attach.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((RetailCartInjector) generatedComponent()).inject((RetailCartFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a cached wrapper belongs to a different activity, because injection already
        // bound this fragment to the earlier host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((RetailCartInjector) generatedComponent()).inject((RetailCartFragment) this);
        }
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag comes from the host context at the moment the wrapper is created.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment is detached and the flag is false.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The component's factories take over view-model creation, and the parent's default
        // factory is passed as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The returned inflater is a clone whose context is a component-aware wrapper, so views
        // inflated by the cart resolve through it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component holder
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
