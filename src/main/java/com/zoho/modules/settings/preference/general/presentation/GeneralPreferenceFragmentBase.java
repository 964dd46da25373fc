/*
 * Base class that gives the general preference fragment its Hilt wiring. It lazily creates a
 * component manager, wraps the fragment's context in a component-aware wrapper, and performs a
 * one-time injection step on first attach. Both onAttach overloads share the injected flag, so
 * whichever runs first does the step and the other skips it. getContext and onGetLayoutInflater
 * hand out wrapped contexts. View models are created through the Hilt default factory, which wraps
 * the factory the base class provides.
 */
package com.zoho.modules.settings.preference.general.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class GeneralPreferenceFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the double-checked locking in generatedComponent sees a fully built manager
     * without taking the lock on every call.
     */
    public volatile FragmentComponentManager componentHolder;
    public ContextWrapper contextWrapper;
    /**
     * Taken from the context-fix flag. getContext uses it to decide whether to return the wrapper
     * even after the base context has become null.
     */
    public boolean contextWrapperAttached = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once, so later calls keep the wrapper tied to the context of the
     * first attach.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The entry point declares no members, so resolving it is all the injection does
            GeneralPreferenceEntryPoint entryPoint = (GeneralPreferenceEntryPoint) generatedComponent();
            GeneralPreferenceFragment fragment = (GeneralPreferenceFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails with IllegalStateException when an earlier wrapper belongs to a different
        // activity. This stops a retained fragment from reattaching to a new activity with a stale
        // component.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            GeneralPreferenceEntryPoint entryPoint = (GeneralPreferenceEntryPoint) generatedComponent();
            GeneralPreferenceFragment fragment = (GeneralPreferenceFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Once the fragment is detached, super.getContext() is null. Null is then returned unless
        // the flag says the wrapper should still be handed out.
        if (super.getContext() == null && !this.contextWrapperAttached) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapper, so views the fragment inflates get the
        // component-aware context instead of the plain one.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking on every call. The inner check under the lock stops two
        // threads that both saw null from creating two managers.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }
}
