package com.zoho.invoice.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.module.custommodule.details.viewmodel.Utf8Utils;
import com.zoho.invoice.base.BaseFragment;

/**
 * Subclasses must be ExpenseDetailsFragment instances, because both onAttach overloads cast this
 * to that type for injection.
 */
public abstract class ExpenseDetailsComponentFragment extends BaseFragment implements ur.c_2 {
    public sr.g_2 contextWrapper;
    public volatile sr.e_2 componentManager;
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = false;
        sr.g_2 contextWrapper = this.contextWrapper;
        // The fragment may only attach to the activity that its existing context wrapper was built
        // from. A different activity fails the check below.
        if (contextWrapper == null || sr.e_2.b(contextWrapper) == activity) {
            z = true;
        }
        Utf8Utils.checkArgument(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The Context overload also reaches this Activity overload, so the flag keeps injection to
        // the first call.
        if (!injected) {
            injected = true;
            ((ExpenseDetailsFragmentInjector) t4())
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
            ((ExpenseDetailsFragmentInjector) t4())
                    .injectExpenseDetailsFragment((ExpenseDetailsFragment) this);
        }
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = new sr.g_2(superContext, this);
            contextReady = or.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // This returns null only when there is no host context and contextReady is false.
        // Otherwise it hands out the same wrapper instance.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return rr.a_2.b(this, defaultViewModelProviderFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(new sr.g_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object t4() {
        // This is the same double-checked locking as the activities. componentManager is volatile,
        // so the unlocked read is sound.
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new sr.e_2(this);
                }
            }
        }
        return componentManager.t4();
    }
}
