/*
 * Wires a BaseFragment subclass into Hilt. Attaching creates a fragment-scoped context wrapper,
 * refuses an attach to a different activity once a wrapper exists, and on the first attach casts
 * the component to RetailCashDenominationEntryPoint. The component manager is built lazily under a
 * lock. getContext, the layout inflater and the ViewModel factory all draw on that wrapper or
 * component.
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

public abstract class RetailCashDenominationFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Filled in with the wrapper; when true, getContext returns the wrapper even though the
     * fragment's own context is null.
     */
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Volatile so the first, lock-free check in generatedComponent observes a finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Turned on before the cast so the entry-point step is not repeated if both attach overloads
     * run.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper from a previous attach must lead back to this activity, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The cast below throws ClassCastException if the component does not implement the entry
        // point, and getClass ignores its result, so the cast is all the injection there is.
        if (!this.injected) {
            this.injected = true;
            ((RetailCashDenominationEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((RetailCashDenominationEntryPoint) generatedComponent()).getClass();
        }
    }

    /**
     * Only the first call builds the wrapper; every later call reuses it whatever the current
     * context is.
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
        // Gives null while the fragment lacks its own context, unless the fix flag has been turned
        // off.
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
        // The clone gets a wrapper around this inflater rather than the stored contextWrapper, so
        // inflated views can still reach the component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice, once without and once under componentLock, so only one manager is ever
        // stored, even with racing threads.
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
