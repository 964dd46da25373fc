package com.zoho.invoice.modules.contact.details;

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
 * Gives ContactDetailsFragment its component and wrapped context. Injection casts this to that
 * subclass, so no other subclass can attach.
 */
public abstract class ContactDetailsHiltBase extends BaseFragment
        implements ur.c_2 {

    public volatile sr.e_2 componentManager;
    public sr.g_2 contextWrapper;
    public boolean contextFromParent = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object t4() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new sr.e_2(this);
                }
            }
        }
        return componentManager.t4();
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag makes injection happen at most once per instance, even when both onAttach
        // overloads are called.
        if (!injected) {
            injected = true;
            ((ContactDetailsInjector) t4()).injectFragment((ContactDetailsFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        sr.g_2 fragmentContextWrapper = contextWrapper;
        // A retained fragment reattached to a different activity would keep a wrapper built for
        // the old one, so that case is rejected.
        Utf8Utils.checkArgument(fragmentContextWrapper == null
                        || sr.e_2.b(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((ContactDetailsInjector) t4()).injectFragment((ContactDetailsFragment) this);
        }
    }

    public final void ensureComponentContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    new sr.g_2(super.getContext(), this);
            contextFromParent = or.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless the context came from a parent. Otherwise
        // callers always get the wrapper, not the base context.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rr.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context built from this fragment, not the
        // bare host context.
        return inflater.cloneInContext(
                new sr.g_2(inflater, this));
    }
}
