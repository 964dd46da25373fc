package com.zoho.invoice.modules.settings.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.module.custommodule.details.viewmodel.Utf8Utils;
import com.zoho.invoice.base.BaseFragment;

import components.GeneratedComponentOwner;
import contexts.ComponentCheckHelper;
import managers.ComponentManager;
import managers.FragmentContextWrapper;
import viewmodels.HiltViewModelFactories;

/**
 * Gives SettingsFragment its component, wrapped context and view-model factory, and injects it
 * once on attach.
 */
public abstract class SettingsFragmentBase extends BaseFragment implements GeneratedComponentOwner {
    public volatile ComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    @Override
    public final Object getComponent() {
        // Double-checked locking: volatile plus the lock ensure only one ComponentManager is ever
        // built, even on concurrent first calls.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if(componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }
    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = componentContext;
        // Rejects re-attaching to a different activity. The component context is bound to the
        // first one.
        Utf8Utils.checkArgument(
            fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Both onAttach overloads can run for one attach. The flag keeps inject to a single call.
        if (!injected) {
            injected = true;
            ((SettingsFragmentInjector) getComponent()).inject((SettingsFragment) this);
        }
    }
    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            SettingsFragment mSettingsFragment = (SettingsFragment) this;
            ((SettingsFragmentInjector) getComponent()).inject(mSettingsFragment);
        }
    }
    @Override
    public final Context getContext() {
        // While detached, super has no context, so null is returned unless the flag read in
        // ensureComponentContext disables this.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
    public FragmentContextWrapper componentContext;

    public final void ensureComponentContext() {
        // Built once and reused afterwards.
        if (componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = ComponentCheckHelper.isGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context tied to the fragment's component.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
