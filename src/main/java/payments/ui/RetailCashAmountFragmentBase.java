/*
 * Supplies Hilt plumbing for a BaseFragment subclass. Each attach makes sure a fragment-bound
 * context wrapper exists, and the Activity overload also checks that a repeat attach keeps the
 * same activity. On the first attach only, the lazily created component is cast to
 * RetailCashAmountEntryPoint. Context lookups, inflaters and the ViewModel factory are then routed
 * through that wrapper or through Hilt's helpers.
 */
package payments.ui;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class RetailCashAmountFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Taken from the flag helper when the wrapper is made; true lets getContext return the wrapper
     * even while the fragment's own context is null.
     */
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Volatile so the lock-free read in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the entry-point cast so it happens once per fragment instance across both attach
     * overloads.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails with IllegalStateException when an existing wrapper belongs to another activity
        // than the one now attaching.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The cast below throws ClassCastException if the component lacks the entry-point
        // interface; getClass discards the result, so the cast is the whole injection step.
        if (!this.injected) {
            this.injected = true;
            ((RetailCashAmountEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((RetailCashAmountEntryPoint) generatedComponent()).getClass();
        }
    }

    /**
     * Creates the wrapper just once; later calls leave it alone even if the underlying context has
     * changed.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no context of its own, unless the fix flag says to
        // hand out the wrapper anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Uses a new wrapper around this inflater instead of the stored contextWrapper, so views
        // inflated here can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the fast path skips the lock, and the second check inside it
        // stops a second manager from being built.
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
