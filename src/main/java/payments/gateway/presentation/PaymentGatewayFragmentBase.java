package payments.gateway.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.module.custommodule.details.viewmodel.Utf8Utils;

import components.GeneratedComponentOwner;

import contexts.ComponentCheckHelper;

import factories.HiltViewModelFactories;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import payments.ui.LockedBottomSheetFragment;

public abstract class PaymentGatewayFragmentBase extends LockedBottomSheetFragment implements GeneratedComponentOwner {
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
        // Passes only on the first attach, or when the existing wrapper resolves to this same
        // activity; a fragment re-attached to another activity fails here.
        Utf8Utils.checkArgument(fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag keeps the entry-point lookup to once per instance, even when both onAttach
        // overloads run.
        if (!this.injected) {
            this.injected = true;
            ((PaymentGatewayEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PaymentGatewayEntryPoint) generatedComponent()).getClass();
        }
    }

    public final void initContextWrapper() {
        // The wrapper is built once, and disableGetContextFix is read from the context seen at
        // that first call; later attaches reuse both.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = ComponentCheckHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached and with disableGetContextFix unset; otherwise the
        // wrapper is created on demand.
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
        // Double-checked locking: the volatile read lets callers skip the lock once set, and the
        // second check inside it keeps to a single manager.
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
