/*
 * Supplies the item details bottom sheet with a component-wrapped context and a lazily created
 * dependency-injection component. onAttach wraps the host context and then, guarded by
 * injectionDone, fetches the component once. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all build on that same component, so inflated views and
 * ViewModels see it.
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
import com.zoho.invoice.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@link ItemDetailsBottomSheetFragment} that provides the component-wrapped context
 * and the generated component.
 */
public abstract class ItemDetailsBottomSheetBase extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper created on the first ensureComponentContext call. It is kept afterwards, even across
     * later attaches.
     */
    public ContextWrapper componentContext;
    /**
     * Stores FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context.
     * getContext reads it only when the host context is null.
     */
    public boolean contextFixEnabled = false;
    /**
     * Volatile because generatedComponent reads it without holding componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against a second component fetch when both onAttach overloads fire for the same
     * attach.
     */
    public boolean injectionDone = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Placed after super.onAttach, because the wrapper is built from super.getContext(), which
        // is set by attaching.
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // Casts the component to the item details injector type and this to
            // ItemDetailsBottomSheetFragment. Either cast throws if the runtime types differ.
            ItemDetailsBottomSheet_ItemDetailsBottomSheetUtilsInjector injector = (ItemDetailsBottomSheet_ItemDetailsBottomSheetUtilsInjector) generatedComponent();
            ItemDetailsBottomSheetFragment fragment = (ItemDetailsBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach is accepted only when the existing wrapper leads back to the same
        // activity. Otherwise checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ItemDetailsBottomSheet_ItemDetailsBottomSheetUtilsInjector injector = (ItemDetailsBottomSheet_ItemDetailsBottomSheetUtilsInjector) generatedComponent();
            ItemDetailsBottomSheetFragment fragment = (ItemDetailsBottomSheetFragment) this;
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
        // Returns null only when there is no host context and the stored flag is false. Otherwise
        // it ensures the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so this fragment's ViewModels can be created from the
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater lInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a component wrapper gives every view inflated here access to
        // the component context.
        return lInflater.cloneInContext(FragmentComponentManager.createContextWrapper(lInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: at most one FragmentComponentManager is built even if two
        // threads call this at once.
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
