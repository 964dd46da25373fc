/*
 * Hilt plumbing for the contacts comment fragment, built like the contact details base but without
 * member injection. The first onAttach builds a context wrapper and casts the lazily created
 * component to ContactsCommentEntryPoint. getContext, the view model factory and the layout
 * inflater then hand out wrappers that resolve through the fragment component.
 */
package com.zoho.invoice.modules.contact.details;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseFragment;

public abstract class ContactsCommentHiltBase extends BaseFragment
        implements GeneratedComponentManager<Object> {

    /**
     * volatile so the double-checked creation in generatedComponent is seen fully built by other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;
    /**
     * True when FragmentGetContextFix is disabled for the base context; getContext then returns
     * the existing wrapper even after detach.
     */
    public boolean contextFromParent = false;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so two threads racing here build only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            // injected is set before the casts, so a cast that throws is not retried on a later
            // attach.
            injected = true;
            // The entry point declares nothing to inject; only the casts are checked
            ContactsCommentEntryPoint entryPoint = (ContactsCommentEntryPoint) generatedComponent();
            ContactsCommentFragment fragment = (ContactsCommentFragment) this;
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Fails with IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity, as happens when a retained instance is reattached.
        Preconditions.checkState(fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ContactsCommentEntryPoint entryPoint = (ContactsCommentEntryPoint) generatedComponent();
            ContactsCommentFragment fragment = (ContactsCommentFragment) this;
        }
    }

    public final void ensureComponentContext() {
        if (contextWrapper == null) {
            // Built once; later calls keep the first wrapper even if the base context changes.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply the view models this fragment requests.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt wrapper, so views inflated through it see the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
