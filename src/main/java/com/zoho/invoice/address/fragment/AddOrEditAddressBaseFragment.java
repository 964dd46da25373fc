package com.zoho.invoice.address.fragment;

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
 * Hilt-style base that wraps the context, builds the component lazily and injects exactly once per
 * instance.
 */
public abstract class AddOrEditAddressBaseFragment extends BaseFragment implements ur.c_2 {
    public sr.g_2 viewContext;
    /**
     * Volatile so the double-checked creation in t4 publishes a fully built manager to other
     * threads.
     */
    public volatile sr.e_2 componentManager = null;
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Both onAttach overloads can run for one attach, so this flag keeps injection to a single
        // pass.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Hilt injection; the entry point declares no members
        AddressFragmentEntryPoint entryPoint = (AddressFragmentEntryPoint) t4();
        AddOrEditAddressFragment fragment = (AddOrEditAddressFragment) this;
        entryPoint.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        sr.g_2 fragmentContextWrapper = this.viewContext;
        // Reattaching to a different activity fails here, because the cached wrapper would still
        // point at the old one.
        Utf8Utils.checkArgument(fragmentContextWrapper == null || sr.e_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        AddressFragmentEntryPoint entryPoint = (AddressFragmentEntryPoint) t4();
        AddOrEditAddressFragment fragment = (AddOrEditAddressFragment) this;
        entryPoint.getClass();
    }

    /**
     * The wrapper is built once and reused. contextReady is fixed from the base context at that
     * moment.
     */
    public final void ensureComponentContext() {
        if (this.viewContext == null) {
            this.viewContext = new sr.g_2(super.getContext(), this);
            this.contextReady = or.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while the fragment has no context, unless contextReady was set. In every
        // other case it returns the wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.viewContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context instead of the raw one.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new sr.g_2(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object t4() {
        // The unlocked check skips the lock after the first creation. The locked check stops two
        // threads from both building a manager.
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
