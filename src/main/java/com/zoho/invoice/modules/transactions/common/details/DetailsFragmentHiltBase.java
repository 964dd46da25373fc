/*
 * Hilt base for DetailsFragment. It wraps the fragment's context, supplies Hilt's view-model
 * factory and injects the fragment once per instance. Either onAttach overload first calls
 * ensureComponentManager, which builds the ContextWrapper from the base context. It then injects
 * through generatedComponent, which lazily creates a single FragmentComponentManager and casts its
 * component to DetailsFragmentComponent. getContext and onGetLayoutInflater hand out the wrapper,
 * so views and code under this fragment resolve Hilt bindings through it.
 */
package com.zoho.invoice.modules.transactions.common.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseFragment;

public abstract class DetailsFragmentHiltBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first generatedComponent call; once set, it is never replaced.
     */
    public volatile FragmentComponentManager componentSupplier;
    /**
     * Built once by ensureComponentManager and returned from getContext.
     */
    public ContextWrapper componentManager;
    /**
     * FragmentGetContextFix result for the attach context. When true, getContext keeps returning
     * the wrapper after the fragment detaches.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    /**
     * Guards injection so that inject runs at most once for this instance.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((DetailsFragmentComponent) generatedComponent()).inject((DetailsFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContext = this.componentManager;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // which happens when the same fragment instance is re-attached elsewhere.
        Preconditions.checkState(fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((DetailsFragmentComponent) generatedComponent()).inject((DetailsFragment) this);
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Recorded together with the wrapper, so later getContext calls decide the detached
            // case from the first attach.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the flag false gives null, as with a plain fragment. Otherwise the stored
        // wrapper comes back, even if it still refers to the earlier context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        } else {
            ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so that Hilt-injected view models for this fragment are built
        // through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, factory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a ContextWrapper around the inflater's
        // context.
        LayoutInflater clonedInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return clonedInflater;
    }

    @Override
    public final Object generatedComponent() {
        // componentSupplier is volatile, so the unlocked read is valid. The recheck under the lock
        // means only one FragmentComponentManager is ever created.
        if (componentSupplier == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                if (componentSupplier == null) {
                    componentSupplier = new FragmentComponentManager(this);
                }
            }
        }
        // The manager builds its component on first use and returns the same one afterwards.
        return componentSupplier.generatedComponent();
    }
}
