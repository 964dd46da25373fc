package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.module.custommodule.details.viewmodel.Utf8Utils;
import com.zoho.invoice.base.BaseBottomSheetFragment;

import sr.ComponentManager;
import sr.FragmentContextWrapper;

import or.ComponentCheckHelper;

import rr.HiltViewModelFactories;

import ur.GeneratedComponentOwner;

/**
 * Base of {@link LocationBottomSheet} that provides the component-wrapped context
 * and the generated component.
 */
public abstract class LocationBottomSheetBase extends BaseBottomSheetFragment implements GeneratedComponentOwner {
    /**
     * Made once, on first attach or first getContext call, then reused.
     */
    public FragmentContextWrapper componentContext;
    public boolean contextFixEnabled = false;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Never reset, so a later attach of this instance does not inject again.
     */
    public boolean injectionDone = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Both attach overloads hold this block; only the first one runs it.
        if (!this.injectionDone) {
            this.injectionDone = true;
            // The cast fails if the component lacks this injector type; getClass throws on null.
            LocationBottomSheet_LocationBottomSheetUtilsInjector injector = (LocationBottomSheet_LocationBottomSheetUtilsInjector) generatedComponent();
            LocationBottomSheet sheet = (LocationBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Passes only with no wrapper yet or one for this same activity, so a different activity
        // fails.
        Utf8Utils.checkArgument(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            LocationBottomSheet_LocationBottomSheetUtilsInjector injector = (LocationBottomSheet_LocationBottomSheetUtilsInjector) generatedComponent();
            LocationBottomSheet sheet = (LocationBottomSheet) this;
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        // The fix flag is read once with the wrapper and kept as is.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.contextFixEnabled = ComponentCheckHelper.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached, this returns null unless the flag was set; then the earlier wrapper.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater lInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a fragment-bound context; a new wrapper per call.
        return lInflater.cloneInContext(new FragmentContextWrapper(lInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the lock allow at most one manager, even under concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
