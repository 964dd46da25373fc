/*
 * Abstract bottom-sheet base that hooks a NewAddressBottomSheetFragment into Hilt. Attaching
 * builds a component-aware ContextWrapper from the host context once, then asks the lazily created
 * FragmentComponentManager for the component, with the injected flag stopping repeat requests.
 * Context, layout inflater and default ViewModel factory are all routed through that component, so
 * views and ViewModels created by the sheet resolve from it.
 */
package com.zoho.invoice.address.fragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseBottomSheetFragment;

public abstract class NewAddressBottomSheetBaseFragment extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper viewContext;
    public volatile FragmentComponentManager componentManager = null;
    /**
     * When true, getContext keeps returning viewContext after the host context is gone; the value
     * is taken from Hilt's getContext-fix flag when the wrapper is first built.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Repeat attaches, or both overloads running in one attach, skip the component request
        // once it has run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Hilt injection; the entry point declares no members
        BottomSheetEntryPoint entryPoint = (BottomSheetEntryPoint) generatedComponent();
        // This instance must be a NewAddressBottomSheetFragment, or the cast throws
        // ClassCastException during attach.
        NewAddressBottomSheetFragment fragment = (NewAddressBottomSheetFragment) this;
        entryPoint.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.viewContext;
        // Passes on a first attach, when no wrapper exists yet, or on a reattach to the same
        // activity; a different activity throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        BottomSheetEntryPoint entryPoint = (BottomSheetEntryPoint) generatedComponent();
        NewAddressBottomSheetFragment fragment = (NewAddressBottomSheetFragment) this;
        entryPoint.getClass();
    }

    public final void ensureComponentContext() {
        // Runs only until the first wrapper exists, so contextReady is fixed by the context
        // present at that moment.
        if (this.viewContext == null) {
            this.viewContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.viewContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater's context is wrapped fresh on each call, so inflated views get a
        // component-aware context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read lets every call after the first skip synchronization; the volatile
        // field makes the published manager visible across threads.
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
