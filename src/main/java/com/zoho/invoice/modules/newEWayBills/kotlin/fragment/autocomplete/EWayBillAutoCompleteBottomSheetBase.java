/*
 * Gives the autocomplete bottom sheet a dependency-injection component and a context that wraps
 * the host context with that component. Either onAttach overload first wraps the context through
 * ensureComponentContext, then fetches the component once per instance. generatedComponent builds
 * that component lazily under a lock. getContext, the layout inflater and the default ViewModel
 * factory all go through the same component.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.autocomplete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@link EWayBillAutoCompleteBottomSheet} that provides the component-wrapped context
 * and the generated component.
 */
public abstract class EWayBillAutoCompleteBottomSheetBase extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first ensureComponentContext call, then is kept and reused for as long
     * as the instance lives.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the
     * wrapper is built. getContext checks it whenever the fragment has no host context.
     */
    public boolean contextFixEnabled = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component is fetched, so when both onAttach overloads run for one attach the
     * lookup still happens only once.
     */
    public boolean injectionDone = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach, because ensureComponentContext wraps whatever
        // super.getContext() returns, and only after attach is that the host context.
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // Casting the component to the injector type, and this to the concrete sheet, throws
            // ClassCastException at attach time if either type does not match.
            EWayBillAutoCompleteBottomSheet_AutoCompleteBottomSheetUtilsInjector injector = (EWayBillAutoCompleteBottomSheet_AutoCompleteBottomSheetUtilsInjector) generatedComponent();
            EWayBillAutoCompleteBottomSheet sheet = (EWayBillAutoCompleteBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because no wrapper exists yet. A later attach passes only if the
        // stored wrapper resolves to this same activity; otherwise checkState throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            EWayBillAutoCompleteBottomSheet_AutoCompleteBottomSheetUtilsInjector injector = (EWayBillAutoCompleteBottomSheet_AutoCompleteBottomSheetUtilsInjector) generatedComponent();
            EWayBillAutoCompleteBottomSheet sheet = (EWayBillAutoCompleteBottomSheet) this;
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null like a plain fragment. In
        // every other case it returns the stored wrapper, building it first if needed.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater lInflater = super.onGetLayoutInflater(bundle);
        return lInflater.cloneInContext(FragmentComponentManager.createContextWrapper(lInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads from each creating one.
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
