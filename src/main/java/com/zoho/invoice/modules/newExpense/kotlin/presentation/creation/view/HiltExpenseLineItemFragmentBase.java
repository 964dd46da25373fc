/*
 * Adds Hilt wiring to a bottom-sheet fragment through its attach, context, view-model factory and
 * inflater hooks. onAttach wraps the host context first; only on the first attach does it request
 * the component, which generatedComponent creates lazily under a lock. getContext and the layout
 * inflater then hand out wrappers tied to this fragment.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltExpenseLineItemFragmentBase extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    /**
     * Copied from the FragmentGetContextFix flag when the wrapper is built; if true, getContext
     * keeps returning the wrapper after the fragment loses its base context.
     */
    public boolean contextAvailable;
    /**
     * Volatile so the double-checked creation in generatedComponent never exposes a half-built
     * manager to another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach and never cleared, so re-attaching skips the injection step.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked inside the lock: two threads that both passed the outer check would
                // otherwise each create a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ExpenseLineItemFragment_HiltModules_KeyModule_ProvideFactory) generatedComponent()).getClass();
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A first attach passes because no wrapper exists yet; on a repeat attach, the activity
        // behind the wrapper must be this same activity or the check fails with the message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ExpenseLineItemFragment_HiltModules_KeyModule_ProvideFactory) generatedComponent()).getClass();
    }

    @Nullable
    public ContextWrapper contextWrapper;

    @Override
    @Nullable
    public final Context getContext() {
        // A detached fragment with the flag off gets null; otherwise the wrapper is built if
        // needed and returned in place of the base context.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see the ContextWrapper wrapper as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
