package com.zoho.invoice.modules.common.list;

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
 * Base fragment that injects ListFragment dependencies on attach. Subclasses must be ListFragment,
 * or the cast during injection fails.
 */
public abstract class InjectableListFragment extends BaseFragment implements ur.c_2 {
    public sr.g_2 contextWrapper;
    public volatile sr.e_2 componentManager;
    public boolean contextCreated = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            // The flag is set before injecting, so the two onAttach overloads never inject twice.
            this.injected = true;
            ((FragmentInjector) t4()).injectFragment((ListFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        sr.g_2 fragmentContextWrapper = this.contextWrapper;
        // Rejects a second attach to an activity other than the one the existing wrapper was built
        // from.
        Utf8Utils.checkArgument(fragmentContextWrapper == null || sr.e_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) t4()).injectFragment((ListFragment) this);
        }
    }

    /**
     * The wrapper is created only once, from the first context seen.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new sr.g_2(super.getContext(), this);
            this.contextCreated = or.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached when no wrapper context was ever created.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that inflated views get a context built from this fragment.
        return onGetLayoutInflater.cloneInContext(new sr.g_2(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking: componentManager is volatile and is created at most once under
     * componentLock.
     */
    @Override
    public final Object t4() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new sr.e_2(this);
                }
            }
        }
        return this.componentManager.t4();
    }
}
