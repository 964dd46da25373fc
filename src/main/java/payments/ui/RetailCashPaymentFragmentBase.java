package payments.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.module.custommodule.details.viewmodel.Utf8Utils;
import com.zoho.invoice.base.AdaptiveDialogFragment;

import components.GeneratedComponentOwner;

import contexts.ComponentCheckHelper;

import factories.HiltViewModelFactories;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

public abstract class RetailCashPaymentFragmentBase extends AdaptiveDialogFragment implements GeneratedComponentOwner {
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    public volatile ComponentManager componentManager;
    public boolean injected = false;
    public FragmentContextWrapper contextWrapper;

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes on first attach, or when the existing wrapper resolves to this same activity;
        // attaching to a different activity fails the check.
        Utf8Utils.checkArgument(fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag keeps the entry-point lookup to once per instance, even when both onAttach
        // overloads run.
        if (!this.injected) {
            this.injected = true;
            ((RetailCashPaymentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((RetailCashPaymentEntryPoint) generatedComponent()).getClass();
        }
    }

    public final void initContextWrapper() {
        // Created once; disableGetContextFix is read from the context at that first call, and
        // later attaches reuse both.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = ComponentCheckHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only while detached and with disableGetContextFix unset; otherwise the wrapper is
        // built on demand.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context wrapper bound to this fragment instead of the plain
        // inflater context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field allows a lock-free read once set, and the
        // inner check keeps it to one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
