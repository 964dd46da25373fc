/*
 * Hilt base for the settings fragment. It lazily creates one FragmentComponentManager, injects the
 * concrete SettingsFragment on the first attach, and wraps the fragment's context and layout
 * inflater so that view models and inflated views resolve through the Hilt component. onAttach
 * builds the wrapped context and then injects; getContext and onGetLayoutInflater serve that
 * wrapper afterwards. Because this is cast to SettingsFragment, any other subclass would throw
 * ClassCastException on attach.
 */
package com.zoho.invoice.modules.settings.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SettingsFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so that threads reading outside the lock see a manager that was written
     * under it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set in ensureComponentContext. When true, getContext still returns the wrapper after the
     * host context becomes null.
     */
    public boolean disableGetContextFix = false;
    /**
     * Stops a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile plus the lock ensure only one FragmentComponentManager is ever
        // built, even on concurrent first calls.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if(componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = componentContext;
        // Fails if the cached wrapper belongs to a different activity, which happens when a
        // fragment is retained and reattached.
        Preconditions.checkState(
            fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection, so getContext already returns it while injection
        // runs.
        ensureComponentContext();
        if (!injected) {
            // The flag is set before inject is called, so a repeated onAttach does not inject
            // again.
            injected = true;
            ((SettingsFragmentInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }
    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            SettingsFragment mSettingsFragment = (SettingsFragment) this;
            ((SettingsFragmentInjector) generatedComponent()).inject(mSettingsFragment);
        }
    }
    @Override
    public final Context getContext() {
        // If there is no host context and the fix is enabled, return null as a detached fragment
        // would. If the fix is disabled, fall through and return the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
    /**
     * Never reset, so it keeps wrapping the context from the first attach.
     */
    public ContextWrapper componentContext;

    public final void ensureComponentContext() {
        // Only the first call builds the wrapper and reads the flag.
        if (componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so this fragment can get Hilt view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper tied to this fragment, so views it inflates see the
        // Hilt component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
