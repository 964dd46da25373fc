package item.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.module.custommodule.details.viewmodel.Utf8Utils;

import common.ui.BaseItemSelectionFragment;

import components.GeneratedComponentOwner;
import contextcheck.ComponentCheckHelper;
import managers.ComponentManager;
import managers.FragmentContextWrapper;
import viewmodelfactory.HiltViewModelFactories;

/**
 * Injection base for the item list: wraps the context, builds the component lazily and injects
 * RetailItemListFragment.
 */
public abstract class BaseRetailItemListFragment extends BaseItemSelectionFragment implements GeneratedComponentOwner {
    public FragmentContextWrapper componentManager;
    public volatile ComponentManager component;
    public boolean parentContextAvailable;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseRetailItemListFragment() {
        parentContextAvailable = false;
    }

    /**
     * Created once; parentContextAvailable is captured at that moment and never refreshed.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            parentContextAvailable = ComponentCheckHelper.isComponentAvailable(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The injected flag stops injection running twice across both onAttach overloads.
        if (!injected) {
            injected = true;
            ((ItemListInjector) generatedComponent()).inject((RetailItemListFragment) this);
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = componentManager;
        // Attaching again to a different activity fails here, because the wrapper stays bound to
        // the first one.
        Utf8Utils.checkArgument(fragmentContextWrapper == null || ComponentManager.unwrapActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((ItemListInjector) generatedComponent()).inject((RetailItemListFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, returns null unless a parent component is available; after that it
        // returns the wrapper.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the field is volatile, so the unlocked read sees a fully built
        // instance.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }
}
