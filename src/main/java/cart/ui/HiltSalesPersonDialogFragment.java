/*
 * Base dialog fragment that connects the sales person picker to dependency injection. It keeps one
 * wrapper around the host context, creates the component manager once behind a lock, and looks up
 * the component only on first attach. Both attach callbacks share the injected flag and the
 * wrapper, and the view-model factory and the layout inflater are both routed through the same
 * fragment component.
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

public abstract class HiltSalesPersonDialogFragment extends AdaptiveDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Made once from the host context and then reused; getContext returns it instead of the host
     * context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so the double-checked creation in generatedComponent never publishes a partly
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Stores whether the get-context fix is disabled; when true, a detached fragment still hands
     * out its wrapper.
     */
    public boolean contextInitialized = false;
    public final Object componentLock = new Object();
    /**
     * Makes the component lookup run on the first attach callback only, whichever of the two runs
     * first.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is prepared before the component is requested.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RetailCartListener retailCartListener = (RetailCartListener) generatedComponent();
            RetailSalesPersonFragment retailSalesPersonFragment = (RetailSalesPersonFragment) this;
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach is allowed only when it targets the activity the wrapper was created
        // for; any other activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RetailCartListener retailCartListener = (RetailCartListener) generatedComponent();
            RetailSalesPersonFragment retailSalesPersonFragment = (RetailSalesPersonFragment) this;
        }
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the host context immediately after the wrapper exists.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // The fragment yields null only when it has no host context and the flag is false.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View-model creation goes through the component's factories, with the parent's default
        // factory behind them.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater handed out is a clone bound to a component-aware wrapper of the inflater's
        // context.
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
