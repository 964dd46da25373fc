package com.zoho.invoice.modules.common.list.customization;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.module.custommodule.details.viewmodel.Utf8Utils;
import com.zoho.invoice.base.BaseBottomSheetFragment;

import componentholders.GeneratedComponentOwner;
import componentmanagers.ComponentManager;
import componentmanagers.FragmentContextWrapper;
import contextchecks.ComponentCheckHelper;
import viewmodelfactories.HiltViewModelFactories;

/**
 * Bottom sheet base that creates its Hilt component lazily. It hands out a wrapped context so that
 * views and view models resolve through that component.
 */
public abstract class InjectableBottomSheetFragment extends BaseBottomSheetFragment implements GeneratedComponentOwner {
    public FragmentContextWrapper componentContext;
    public boolean baseContextReady = false;
    public volatile ComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * The injected flag makes the component lookup run at most once, across both onAttach
     * overloads.
     */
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
        // A fragment re-attached to a different activity would keep the old wrapper, so a
        // differing context is rejected here.
        Utf8Utils.checkArgument(
                componentContext == null || ComponentManager.unwrap(componentContext) == activity,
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
     * Builds the wrapper only once. baseContextReady records whether the base context is a Hilt
     * context, and getContext checks that flag before attach.
     */
    public final void initContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            baseContextReady = ComponentCheckHelper.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and no ready flag, return null instead of a wrapper around a null
        // context.
        if (super.getContext() == null && !baseContextReady) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.wrapFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views also get a wrapper context, so they can reach this fragment's component.
        return baseInflater.cloneInContext(new FragmentContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so the unsynchronized first read
        // sees a fully built instance, and only one manager is ever created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
