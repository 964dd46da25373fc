package customModule;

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
import factories.HiltViewModelFactories;
import flags.ComponentCheckHelper;
import managers.ComponentManager;
import managers.FragmentContextWrapper;

/**
 * Fragment that builds its component lazily and injects at most once per instance.
 */
public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentOwner {
    public FragmentContextWrapper componentManager;
    public boolean contextReady = false;
    public volatile ComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates the context wrapper only once. The readiness flag is recorded at that same moment.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.contextReady = ComponentCheckHelper.isContextReady(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both onAttach overloads may run for one attach. The flag stops a second injection.
        if (!injected) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            RetailCMFragment retailCMFragment = (RetailCMFragment) this;
            // Only checks that the entry point is non-null.
            entryPoint.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // A re-attach must use the same activity. A retained fragment would otherwise keep a
        // wrapper bound to the old activity.
        Utf8Utils.checkArgument(fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            RetailCMFragment retailCMFragment = (RetailCMFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no context. Return null unless readiness was already recorded.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        // Returns the wrapper instead of the raw context, so lookups go through the component.
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapper so inflated views get the wrapped context as
        // well.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field must stay volatile so other threads see a fully built
        // manager.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }
}
