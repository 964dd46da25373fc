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
 * Same attach and context handling as the contact details base, but for ContactsCommentFragment.
 * Its entry point has nothing to inject.
 */
public abstract class ContactsCommentHiltBase extends BaseFragment
        implements ur.c_2 {

    public volatile sr.e_2 componentManager;

    public sr.g_2 contextWrapper;
    public boolean contextFromParent = false;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object t4() {
        // Double-checked locking on a volatile field, so the manager is built once and seen fully
        // built.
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
        if (!injected) {
            // The flag limits this to one pass when both onAttach overloads run.
            injected = true;
            // The entry point declares nothing to inject; only the casts are checked
            ContactsCommentEntryPoint entryPoint = (ContactsCommentEntryPoint) t4();
            ContactsCommentFragment fragment = (ContactsCommentFragment) this;
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        sr.g_2 fragmentContextWrapper = contextWrapper;
        // A fragment reattached to a different activity would keep a stale wrapper, so that case
        // is rejected.
        Utf8Utils.checkArgument(fragmentContextWrapper == null
                        || sr.e_2.b(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ContactsCommentEntryPoint entryPoint = (ContactsCommentEntryPoint) t4();
            ContactsCommentFragment fragment = (ContactsCommentFragment) this;
        }
    }

    public final void ensureComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = new sr.g_2(super.getContext(), this);
            contextFromParent = or.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the context came from a parent. After that it always
        // returns the wrapper.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context built from this fragment.
        return inflater.cloneInContext(new sr.g_2(inflater, this));
    }
}
