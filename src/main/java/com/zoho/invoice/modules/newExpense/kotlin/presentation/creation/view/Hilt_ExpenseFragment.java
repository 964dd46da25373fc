/*
 * Base fragment that connects ExpenseFragment to Hilt. On first attach it wraps the framework
 * context and reads the getContext-fix flag, then serves that wrapper from getContext and uses a
 * Hilt wrapper for inflation and view model creation. The generated component comes from one
 * lazily built FragmentComponentManager, and the injected flag lets the entry-point step run on
 * the first attach only, through either onAttach overload.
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
import com.zoho.invoice.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ExpenseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Hilt wrapper around the first attached context; nothing here resets it, so it outlives
     * detach and is reused on the next attach.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so concurrent callers share one
        // FragmentComponentManager.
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
        // Only the first call does any work, and it reads super.getContext(), so it must come
        // after super.onAttach has set that context.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When the framework context is null (before the first attach or after detach), null is
        // returned unless the fix was found disabled, in which case the saved wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so view models can be created through Hilt, with
        // the default kept as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt context wrapper so every view inflated for this fragment
        // sees the wrapper as its context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        // Calling super first makes super.getContext() non-null by the time ensureComponentManager
        // reads it.
        super.onAttach(context);
        ensureComponentManager();
        // The casts check that the component is an ExpenseFragmentEntryPoint, which declares no
        // members, and that this is an ExpenseFragment; a mismatch throws ClassCastException, and
        // the flag keeps this to the first attach.
        if (!this.injected) {
            this.injected = true;
            ((ExpenseFragmentEntryPoint) generatedComponent()).getClass();
            ((ExpenseFragment) this).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // A wrapper saved by an earlier attach must resolve to the same activity, otherwise
        // checkState fails with the retained-fragment message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((ExpenseFragmentEntryPoint) generatedComponent()).getClass();
            ((ExpenseFragment) this).getClass();
        }
    }
}
