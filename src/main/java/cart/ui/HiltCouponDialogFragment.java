package cart.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.module.custommodule.details.viewmodel.StateChecks;
import com.zoho.invoice.base.AdaptiveDialogFragment;

import component.GeneratedComponentOwner;

import contextfix.ContextFlags;

import factories.ViewModelFactories;

import managers.ComponentContextWrapper;
import managers.FragmentComponentHolder;

/**
 * Component setup for RetailCouponFragment: wraps the context, handles first attach once, and
 * supplies a component-aware view-model factory and inflater.
 */
public abstract class HiltCouponDialogFragment extends AdaptiveDialogFragment implements GeneratedComponentOwner {
    public ComponentContextWrapper contextWrapper;
    public volatile FragmentComponentHolder componentManager;
    public boolean contextInitialized = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is set first, so the attach work runs only once whichever onAttach overload
        // arrives first.
        if (!this.injected) {
            this.injected = true;
            // Both casts require the component and this fragment to have the expected types; a
            // mismatch throws on the first attach.
            RetailCouponInjector injector = (RetailCouponInjector) generatedComponent();
            RetailCouponFragment retailCouponFragment = (RetailCouponFragment) this;
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again to a different activity fails here, since the wrapper keeps the first
        // context.
        StateChecks.check(contextWrapper == null || FragmentComponentHolder.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RetailCouponInjector injector = (RetailCouponInjector) generatedComponent();
            RetailCouponFragment retailCouponFragment = (RetailCouponFragment) this;
        }
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ComponentContextWrapper(context, this);
            // Records whether the base context carries the flag, which lets getContext return the
            // wrapper even after the base context is gone.
            this.contextInitialized = ContextFlags.isSet(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and the flag was not set.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's context carries this fragment's component into inflated views.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component holder
        if (this.componentManager == null) {
            // The lock plus the volatile re-check create the holder exactly once across threads.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
