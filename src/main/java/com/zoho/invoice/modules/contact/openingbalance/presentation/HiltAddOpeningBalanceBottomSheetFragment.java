package com.zoho.invoice.modules.contact.openingbalance.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.module.custommodule.details.viewmodel.Utf8Utils;
import com.zoho.invoice.base.BaseBottomSheetFragment;

import contextfix.ComponentCheckHelper;

import viewmodelfactory.HiltViewModelFactories;

import componentmanager.ComponentManager;
import componentmanager.FragmentContextWrapper;

import componentowner.GeneratedComponentOwner;

/**
 * Base for AddOpeningBalanceBottomSheetFragment: onAttach casts this to that subclass, so no other
 * class may extend it. Context, layout inflater and view model factory are all routed through the
 * generated component.
 */
public abstract class HiltAddOpeningBalanceBottomSheetFragment extends BaseBottomSheetFragment implements GeneratedComponentOwner {
    public boolean disableGetContext = false;
    public volatile ComponentManager generatedComponentLazy;
    public FragmentContextWrapper componentManager = null;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach so the injection block runs once, even when both onAttach overloads
     * are called.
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
            OpeningBalanceSheetEntryPoint entryPoint = (OpeningBalanceSheetEntryPoint) generatedComponent();
            AddOpeningBalanceBottomSheetFragment addOpeningBalanceBottomSheetFragment = (AddOpeningBalanceBottomSheetFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // Fails when the existing wrapper belongs to another activity, as happens when a retained
        // fragment is reattached elsewhere.
        Utf8Utils.checkArgument(fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        if (!this.injected) {
            this.injected = true;
            OpeningBalanceSheetEntryPoint entryPoint = (OpeningBalanceSheetEntryPoint) generatedComponent();
            AddOpeningBalanceBottomSheetFragment addOpeningBalanceBottomSheetFragment = (AddOpeningBalanceBottomSheetFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Builds the context wrapper once, from the context at first attach; later calls keep that
     * wrapper.
     */
    public final void injectComponent() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContext = ComponentCheckHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context this returns null, unless the fix is disabled; then the wrapper
        // is returned even without one.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        injectComponent();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the wrapper as their context, not the plain
        // base context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // componentowner.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked: the volatile read skips the lock once set, and the second check under
        // the lock keeps one ComponentManager per fragment.
        if (this.generatedComponentLazy == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.generatedComponentLazy == null) {
                        this.generatedComponentLazy = new ComponentManager(this);
                    }
                } catch (Throwable th2) {
                    throw th2;
                }
            }
        }
        return this.generatedComponentLazy.generatedComponent();
    }
}
