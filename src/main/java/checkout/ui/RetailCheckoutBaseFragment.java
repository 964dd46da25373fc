/*
 * Gives the retail checkout dialog fragment Hilt injection support by wrapping its context and
 * layout inflater through FragmentComponentManager. On first attach it builds the context wrapper,
 * then obtains the lazily created component once, guarded by the injected flag. getContext and
 * onGetLayoutInflater hand out the same wrapper, while the view model factory and the attach step
 * go through the same component.
 */
package checkout.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.AdaptiveDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class RetailCheckoutBaseFragment extends AdaptiveDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread reading it outside the lock in generatedComponent never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager component;
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * When true, getContext still returns the stored wrapper after detach instead of null.
     */
    public boolean contextRetained = false;
    public boolean injected = false;

    public RetailCheckoutBaseFragment() {
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // Attaching to an activity other than the one the existing wrapper belongs to fails here
        // with IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Either onAttach overload sets this, so a second attach skips the component lookup.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Only a RetailCheckoutFragment with a RetailCheckoutComponent passes these casts; any
        // other type throws ClassCastException, and a null component makes getClass throw
        // NullPointerException.
        RetailCheckoutComponent retailCheckoutComponent = (RetailCheckoutComponent) generatedComponent();
        RetailCheckoutFragment retailCheckoutFragment = (RetailCheckoutFragment) this;
        retailCheckoutComponent.getClass();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        RetailCheckoutComponent retailCheckoutComponent = (RetailCheckoutComponent) generatedComponent();
        RetailCheckoutFragment retailCheckoutFragment = (RetailCheckoutFragment) this;
        retailCheckoutComponent.getClass();
    }

    public final void ensureComponentManager() {
        // Guarded so the wrapper and the contextRetained value are computed once per instance.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no framework context and contextRetained false this returns null; otherwise it
        // returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default factory is passed in for DefaultViewModelFactories to build on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager lazily, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries the Hilt wrapper, so layouts inflated through this fragment get the
        // wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
