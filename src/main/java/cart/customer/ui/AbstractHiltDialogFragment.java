/*
 * Base dialog fragment that ties a Hilt fragment component to the fragment lifecycle. Either
 * onAttach overload makes sure a component-aware ContextWrapper exists, then runs a one-time
 * injection step guarded by the injected flag. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so code using this fragment's context or inflater reaches the component.
 * generatedComponent builds the FragmentComponentManager lazily under componentLock.
 */
package cart.customer.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.AdaptiveDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class AbstractHiltDialogFragment extends AdaptiveDialogFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Set before the injection step in both onAttach overloads, so the step runs once per instance
     * even if both are called.
     */
    public boolean injected = false;

    /**
     * Null until ensureComponentManager first runs; from then on it wraps the host context of the
     * first attach.
     */
    public ContextWrapper componentManager;

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext keeps returning the wrapper after super.getContext() has become null.
     */
    public boolean contextAvailable = false;


    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The step casts the component to CustomerUiMarker and this to CustomerCreationBS, so
            // a subclass of another type fails with ClassCastException on first attach; getClass()
            // throws NullPointerException if the component is null.
            CustomerUiMarker marker = (CustomerUiMarker) generatedComponent();
            CustomerCreationBS cr = (CustomerCreationBS) this;
            marker.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        boolean z = true;
        // z stays true on a first attach (no wrapper yet) or when the wrapper resolves to this
        // same activity; a different activity makes checkState fail.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
            // Both onAttach paths call this after super.onAttach, when super.getContext() is the
            // host context being wrapped.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null is returned only when there is no host context and the fix flag is false; otherwise
        // the wrapper is created on demand and returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }


    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt context wrapper, so views inflated for this fragment
        // resolve against the fragment component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a fully built FragmentComponentManager visible
        // to other threads, and only one is ever created.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }
}
