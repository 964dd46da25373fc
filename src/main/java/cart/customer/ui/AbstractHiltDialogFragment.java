package cart.customer.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import checks.ComponentCheckHelper;

import com.zoho.finance.module.custommodule.details.viewmodel.ArgumentChecks;
import com.zoho.invoice.base.AdaptiveDialogFragment;

import components.GeneratedComponentOwner;

import factories.HiltViewModelFactories;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

/**
 * Base dialog fragment that wraps the context, builds its component lazily and injects once.
 * Injection casts this to CustomerCreationBS, so any other subclass fails on attach.
 */
public abstract class AbstractHiltDialogFragment extends AdaptiveDialogFragment implements GeneratedComponentOwner {
    public volatile ComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public FragmentContextWrapper componentManager;

    public boolean contextAvailable = false;


    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // AndroidX calls onAttach(Activity) from onAttach(Context) when an activity hosts the
        // fragment, so both overloads run. This flag keeps injection to one pass.
        if (!this.injected) {
            this.injected = true;
            CustomerUiMarker marker = (CustomerUiMarker) generatedComponent();
            CustomerCreationBS cr = (CustomerCreationBS) this;
            // Only a null check on the component; nothing is assigned to the fragment.
            marker.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        boolean z = true;
        // A fragment reattached to a different activity would keep a wrapper built on the old one;
        // that case fails the check below.
        if (fragmentContextWrapper != null && ComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z = false;
        }
        ArgumentChecks.checkArgument(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            CustomerUiMarker marker = (CustomerUiMarker) generatedComponent();
            CustomerCreationBS cr2 = (CustomerCreationBS) this;
            marker.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // super.getContext() gives the raw host context; calling this class's getContext()
            // here would recurse back into this method.
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.contextAvailable = ComponentCheckHelper.isEnabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the host context is gone and contextAvailable is false; otherwise
        // the cached wrapper is returned, even after detach.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }


    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh wrapper from the inflater, not the cached componentManager.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // components.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a fully built ComponentManager visible
        // to other threads, and only one is ever created.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }
}
