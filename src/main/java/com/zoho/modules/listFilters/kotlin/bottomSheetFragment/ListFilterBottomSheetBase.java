/*
 * Abstract bottom-sheet base that connects the fragment to Hilt. On attach, it wraps the host
 * context in a FragmentComponentManager context wrapper and runs the component step once, casting
 * itself to ListFilterBottomSheet, so the concrete class must be that type. getContext, the layout
 * inflater and the ViewModel factory all go through that wrapper or the lazily built component
 * manager. The component manager is built under a lock and kept for the fragment's lifetime.
 */
package com.zoho.modules.listFilters.kotlin.bottomSheetFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseBottomSheetFragment;

import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;



public abstract class ListFilterBottomSheetBase extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once, on the first attach or the first getContext call, and reused after that.
     */
    public ContextWrapper injectedContext;
    /**
     * Volatile and guarded by componentLock, so generatedComponent builds the manager at most once
     * even across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Holds the FragmentGetContextFix flag; when it is true, getContext keeps returning the
     * wrapper after the fragment loses its base context.
     */
    public boolean contextInjected = false;

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.injectedContext;
        // A fragment re-attached to a different activity than the one its wrapper was built for
        // fails here with an IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        // Both onAttach overloads may run for one attach, and this flag keeps the component step
        // to a single run.
        if (!this.injected) {
            this.injected = true;
            ListFilterBottomSheetInjector injector = (ListFilterBottomSheetInjector) generatedComponent();
            ListFilterBottomSheet listFilterBottomSheet = (ListFilterBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
        if (!this.injected) {
            this.injected = true;
            ListFilterBottomSheetInjector injector = (ListFilterBottomSheetInjector) generatedComponent();
            ListFilterBottomSheet listFilterBottomSheet = (ListFilterBottomSheet) this;
            injector.getClass();
        }
    }

    public final void injectComponent() {
        if (this.injectedContext == null) {
            Context context = super.getContext();
            this.injectedContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no base context unless the flag is set; otherwise it creates
        // the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectComponent();
        return this.injectedContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so Hilt view models can be
        // created, with the default factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper tied to this fragment gives views inflated through
        // it access to the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the check inside the lock stops two threads from each building one.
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
