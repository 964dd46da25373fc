/*
 * Attaches a dependency-injection component to the add-or-edit transporter fragment and routes its
 * context, inflater and ViewModel factory through it. On attach the host context is wrapped once,
 * and the component is fetched a single time, guarded by injectionDone. generatedComponent creates
 * its FragmentComponentManager on first use under componentLock and delegates to it afterwards.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@link AddOrEditTransporterFragment} that provides the component-wrapped context
 * and the generated component.
 */
public abstract class AddOrEditTransporterBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Component-aware wrapper of the host context. It is built by the first ensureComponentContext
     * call and never replaced afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built.
     * Until then it is false, so getContext returns null while the fragment is detached.
     */
    public boolean contextFixEnabled = false;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flips to true on the first attach, and from then on neither onAttach overload fetches the
     * component again.
     */
    public boolean injectionDone = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Comes after super.onAttach so that super.getContext() already returns the host context
        // that gets wrapped.
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // The casts tie this base to AddOrEditTransporterFragment and its injector interface.
            // A mismatch fails with ClassCastException during attach.
            AddOrEditTransporterFragment_AddOrEditTransporterUtilsInjector injector = (AddOrEditTransporterFragment_AddOrEditTransporterUtilsInjector) generatedComponent();
            AddOrEditTransporterFragment fragment = (AddOrEditTransporterFragment) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists and belongs to a different
        // activity than the one now attaching. On the first attach the wrapper is null, so the
        // check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            AddOrEditTransporterFragment_AddOrEditTransporterUtilsInjector injector = (AddOrEditTransporterFragment_AddOrEditTransporterUtilsInjector) generatedComponent();
            AddOrEditTransporterFragment fragment = (AddOrEditTransporterFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        // Only the first call wraps the context; later calls leave the existing wrapper in place.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels requested by this fragment can be created from
        // its component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater lInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment receive a context wrapped with the component rather than
        // the bare host context.
        return lInflater.cloneInContext(FragmentComponentManager.createContextWrapper(lInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null, so calls after creation skip
        // synchronization.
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
