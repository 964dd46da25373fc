package common.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.module.custommodule.details.viewmodel.Utf8Utils;
import com.zoho.invoice.base.BaseFragment;

import contextfix.ComponentCheckHelper;

import factories.HiltViewModelFactories;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentOwner;

/**
 * Same setup as HiltBaseFragment, but injection fills RetailHomeFragment through
 * RetailHomeInjector.
 */
public abstract class HiltBaseActivityFragment extends BaseFragment implements GeneratedComponentOwner {

    public boolean injected = false;

    public FragmentContextWrapper componentManager;
    public boolean parentContextReady = false;

    public final Object holderLock = new Object();
    public volatile ComponentManager componentHolder;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            // The flag is set first, so the other attach callback does not inject again. The cast
            // requires the subclass to be RetailHomeFragment and the component to implement
            // RetailHomeInjector.
            injected = true;
            ((RetailHomeInjector) generatedComponent()).injectFragment((RetailHomeFragment) this);
        }
    }

    @MainThread
    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a different activity fails, because the wrapper from the first attach keeps
        // the first context.
        Utf8Utils.checkArgument(componentManager == null
                        || ComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((RetailHomeInjector) generatedComponent()).injectFragment((RetailHomeFragment) this);
        }
    }

    public final void initComponentManager() {
        // Built only once per fragment instance. Later calls return the same wrapper.
        if (componentManager == null) {
            componentManager =
                    new FragmentContextWrapper(super.getContext(), HiltBaseActivityFragment.this);
            parentContextReady = ComponentCheckHelper.isParentContextReady(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null before attach unless the parent context was found ready. Otherwise this returns the
        // wrapper, not the raw context.
        if (super.getContext() == null && !parentContextReady) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component holder
        if (componentHolder == null) {
            // The double check under the lock plus the volatile field give a single
            // ComponentManager across threads.
            synchronized (holderLock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
}
