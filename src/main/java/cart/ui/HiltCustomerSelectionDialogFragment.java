/*
 * Base dialog fragment that wires the customer selection sheet into dependency injection. It
 * creates a context wrapper from the host context, creates the component manager lazily under a
 * lock, and performs the component lookup only on first attach. The wrapper is shared by
 * getContext and the attach checks, while the inflater and the view-model factory are wrapped so
 * that they resolve through the fragment's component.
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

public abstract class HiltCustomerSelectionDialogFragment extends AdaptiveDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first initContextWrapper call that finds it null, then kept for the
     * fragment's lifetime.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile, which the double-checked creation in generatedComponent needs so that other
     * threads never see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * True when the get-context fix is disabled; this lets getContext return the cached wrapper
     * after the host context has gone.
     */
    public boolean contextInitialized = false;
    public final Object componentLock = new Object();
    /**
     * Set before the lookup so that the other attach callback, which may run during the same
     * attach, skips it.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before the component is requested, so it is created first.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RetailSelectionCallback retailSelectionCallback = (RetailSelectionCallback) generatedComponent();
            RetailCustomerSelectionBS retailCustomerSelectionBS = (RetailCustomerSelectionBS) this;
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check passes on a first attach, when no wrapper exists yet, or on a reattach to the
        // same activity; a different activity makes it fail.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RetailSelectionCallback retailSelectionCallback = (RetailSelectionCallback) generatedComponent();
            RetailCustomerSelectionBS retailCustomerSelectionBS = (RetailCustomerSelectionBS) this;
        }
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is taken from the host context right after the wrapper is made.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports null unless the flag is true, in which case the earlier
        // wrapper is returned.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models created through the default factory are routed through the component, with
        // the parent's factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater request gets a clone whose context is wrapped for this fragment's
        // component.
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
