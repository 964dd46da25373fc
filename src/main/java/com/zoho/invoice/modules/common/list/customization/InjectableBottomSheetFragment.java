/*
 * Bottom-sheet base whose context, layout inflater and view-model factory all go through one
 * lazily built FragmentComponentManager. Both onAttach overloads wrap the base context once via
 * initContext, then look up the component cast to ListCustomizationComponent. The injected flag
 * makes that lookup happen once per instance. getContext and onGetLayoutInflater hand out the
 * wrapper, so inflated views and lookups see the component context.
 */
package com.zoho.invoice.modules.common.list.customization;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableBottomSheetFragment extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initContext and kept for the fragment's life; a later attach to a different
     * activity fails the check in onAttach(Activity).
     */
    public ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is made; when false, getContext returns
     * null once the base context is gone.
     */
    public boolean baseContextReady = false;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            // The component declares no members to inject.
            ListCustomizationComponent component = (ListCustomizationComponent) generatedComponent();
            ListCustomizationFragment fragment = (ListCustomizationFragment) this;
            component.getClass();
        }
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper remembers the first activity; attaching to any other activity throws
        // IllegalStateException with this message.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            // The component declares no members to inject.
            ListCustomizationComponent component = (ListCustomizationComponent) generatedComponent();
            ListCustomizationFragment fragment = (ListCustomizationFragment) this;
            component.getClass();
        }
    }

    /**
     * Only the first call, while the wrapper is null, builds it; later calls keep that first
     * wrapper even if the base context changes.
     */
    public final void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            baseContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !baseContextReady) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the base inflater's settings but binds views it inflates to the component
        // context wrapper.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second null check under the lock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
