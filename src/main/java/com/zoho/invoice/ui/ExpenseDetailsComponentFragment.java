/*
 * Base fragment that gives the expense details fragment an injection component and a wrapped
 * context. Both onAttach overloads make sure the wrapper context exists and then inject once,
 * guarded by the injected flag. getContext and onGetLayoutInflater hand out contexts wrapped by
 * FragmentComponentManager, and generatedComponent lazily builds the FragmentComponentManager
 * under a lock.
 */
package com.zoho.invoice.ui;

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

public abstract class ExpenseDetailsComponentFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once in ensureContext and returned by getContext from then on.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the FragmentGetContextFix flag value; while it is false, getContext returns null
     * whenever the fragment's own context is null.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = false;
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on first attach, when no wrapper exists yet, or when the wrapper
        // resolves to the same activity; attaching again to a different activity fails the
        // precondition.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            z = true;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Whichever overload runs first performs the injection; the flag makes the other skip it.
        if (!injected) {
            injected = true;
            ((ExpenseDetailsFragmentInjector) generatedComponent())
                    .injectExpenseDetailsFragment((ExpenseDetailsFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((ExpenseDetailsFragmentInjector) generatedComponent())
                    .injectExpenseDetailsFragment((ExpenseDetailsFragment) this);
        }
    }

    public final void ensureContext() {
        // The wrapper is built only once, from the fragment's context at that moment.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null; otherwise the wrapper is
        // created if needed and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context, so views inflated by this fragment
        // receive the wrapped context instead of the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Uses the same double-checked locking as the activity bases: a volatile field, re-tested
        // inside the lock.
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
