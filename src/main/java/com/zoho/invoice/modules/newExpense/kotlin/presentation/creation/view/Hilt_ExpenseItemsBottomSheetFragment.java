/*
 * Base bottom sheet that connects ExpenseItemsBottomSheetFragment to Hilt. The first attach builds
 * a context wrapper and reads the getContext-fix flag, after which getContext, inflation and the
 * view model factory go through Hilt. One FragmentComponentManager is created on first demand to
 * supply the generated component. The injected flag restricts the entry-point step to the first
 * attach, whichever onAttach overload arrives first.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ExpenseItemsBottomSheetFragment extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    /**
     * Hilt wrapper around the first attached context; it is never cleared here, so a later attach
     * or a detached getContext call sees the same wrapper.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field plus the second test under the lock create
        // the FragmentComponentManager only once.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        // Runs its body once and reads super.getContext(), so callers invoke it only after
        // super.onAttach has supplied the context.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A null framework context, as before the first attach or after detach, yields null unless
        // the fix was found disabled, in which case the kept wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so view models can be built through Hilt, with the
        // default handed over as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt context wrapper, so views inflated for this sheet
        // receive the wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        // super.onAttach first, so the framework context exists when ensureComponentManager reads
        // it.
        super.onAttach(context);
        ensureComponentManager();
        // The casts check that the component is an ExpenseItemsBottomSheetEntryPoint, which
        // declares no members, and that this is an ExpenseItemsBottomSheetFragment; a mismatch
        // throws ClassCastException, and the flag keeps this to the first attach.
        if (!this.injected) {
            this.injected = true;
            ((ExpenseItemsBottomSheetEntryPoint) generatedComponent()).getClass();
            ((ExpenseItemsBottomSheetFragment) this).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // A wrapper kept from an earlier attach has to point at this same activity, otherwise
        // checkState fails with the retained-fragment message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((ExpenseItemsBottomSheetEntryPoint) generatedComponent()).getClass();
            ((ExpenseItemsBottomSheetFragment) this).getClass();
        }
    }
}
