/*
 * Base class for the request/reject contact bottom sheet that makes the fragment's context, layout
 * inflater and default view model factory go through a Hilt FragmentComponentManager. onAttach
 * lets the superclass attach, wraps the host context once, then resolves the component a single
 * time as a RequestRejectContactEntryPoint. getContext and onGetLayoutInflater return wrapped
 * contexts. generatedComponent lazily creates one manager per instance using double-checked
 * locking on a volatile field.
 */
package com.zoho.invoice.modules.contact.requestRejectContact.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltRequestRejectContactBottomSheet extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    /**
     * Captured alongside the wrapper from the same base context. If set, getContext keeps
     * returning the wrapper when no host context exists.
     */
    public boolean disableGetContext = false;
    public volatile FragmentComponentManager generatedComponentLazy;
    /**
     * Holds the context wrapper, which stays null until injectComponent first runs. On a repeat
     * attach it is compared with the incoming activity.
     */
    public ContextWrapper componentManager = null;
    public final Object componentLock = new Object();
    /**
     * Flipped before resolving, so the resolve block runs once even if both attach overloads are
     * called.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
        if (!this.injected) {
            this.injected = true;
            // The entry point declares no members, so only the component is resolved here
            RequestRejectContactEntryPoint entryPoint = (RequestRejectContactEntryPoint) generatedComponent();
            // Throws ClassCastException unless this instance is a RequestRejectContactBottomSheet.
            RequestRejectContactBottomSheet requestRejectContactBottomSheet = (RequestRejectContactBottomSheet) this;
            // Dereferences the entry point, so a null component fails here.
            entryPoint.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // Rejects attaching to a different activity than the one the existing wrapper belongs to,
        // failing the precondition with the message shown.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        if (!this.injected) {
            this.injected = true;
            RequestRejectContactEntryPoint entryPoint = (RequestRejectContactEntryPoint) generatedComponent();
            RequestRejectContactBottomSheet requestRejectContactBottomSheet = (RequestRejectContactBottomSheet) this;
            entryPoint.getClass();
        }
    }

    public final void injectComponent() {
        if (this.componentManager == null) {
            // Reads the base context via super, because getContext here returns the wrapper. It
            // works only after super.onAttach has set that base context.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, except when the fix flag was disabled; then the
        // previously built wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        injectComponent();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater's context anew, so inflated views can reach the fragment
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked: the volatile read avoids the lock once set, and the second check under
        // the lock keeps a single FragmentComponentManager.
        if (this.generatedComponentLazy == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.generatedComponentLazy == null) {
                        this.generatedComponentLazy = new FragmentComponentManager(this);
                    }
                } catch (Throwable th2) {
                    throw th2;
                }
            }
        }
        return this.generatedComponentLazy.generatedComponent();
    }
}
