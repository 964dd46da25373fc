/*
 * Base dialog fragment that gives its coupon subclass a dependency-injection context. It wraps the
 * host context, builds the fragment's component on demand, and looks the component up once on
 * first attach. Both attach callbacks share the injected flag and the cached wrapper. getContext,
 * the layout inflater and the view-model factory all go through the same component manager, so
 * each hands out objects tied to this fragment's component rather than the raw host.
 */
package cart.ui;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltCouponDialogFragment extends AdaptiveDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the host context and reused afterwards; getContext returns it in place of
     * the raw context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the lock-free null check in generatedComponent sees a fully built manager
     * from any thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of the get-context fix flag check; when true, getContext keeps returning
     * the wrapper even while the host context is null.
     */
    public boolean contextInitialized = false;
    public final Object componentLock = new Object();
    /**
     * Keeps the component lookup from repeating, because both attach callbacks can run for a
     * single attach.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RetailCartCallback injector = (RetailCartCallback) generatedComponent();
            RetailCouponFragment retailCouponFragment = (RetailCouponFragment) this;
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check fails on a reattach to an activity other than the one the cached wrapper was
        // built for, since the wrapper and component would still point at the old host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RetailCartCallback injector = (RetailCartCallback) generatedComponent();
            RetailCouponFragment retailCouponFragment = (RetailCouponFragment) this;
        }
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the host context, not from the wrapper just created.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the host context is null and the flag is false; with the flag
        // true, a detached fragment still yields the wrapper it built earlier.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets the component's factories supply view models, falling back to the parent class's
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a component-aware wrapper so that inflated views get a
        // context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component holder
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
