/*
 * Base fragment that wires Hilt into the fragment lifecycle. On attach it creates a context
 * wrapper once, then on the first attach only builds the fragment component and injects through
 * RetailHomeInjector. getContext and the layout inflater hand out that wrapper, and the ViewModel
 * factory is wrapped for Hilt view models.
 */
package common.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivityFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Set before the first injection, so a later attach through either onAttach overload skips it.
     */
    public boolean injected = false;

    /**
     * Created once in initComponentManager and reused for every later attach and getContext call.
     */
    public ContextWrapper componentManager;
    /**
     * True when FragmentGetContextFix is disabled. getContext then keeps returning the wrapper
     * even when the parent context is null.
     */
    public boolean parentContextReady = false;

    public final Object holderLock = new Object();
    public volatile FragmentComponentManager componentHolder;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            ((RetailHomeInjector) generatedComponent()).injectFragment((RetailHomeFragment) this);
        }
    }

    @MainThread
    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching is accepted only to the same activity the existing wrapper was built from.
        Preconditions.checkState(componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((RetailHomeInjector) generatedComponent()).injectFragment((RetailHomeFragment) this);
        }
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), HiltBaseActivityFragment.this);
            parentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, or after detach while parentContextReady is false.
        if (super.getContext() == null && !parentContextReady) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models are built through the component, and
        // others fall back to it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper tied to this fragment, so inflated views can reach
        // it and its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component holder
        if (componentHolder == null) {
            // The double check under the lock plus the volatile field give a single
            // FragmentComponentManager across threads.
            synchronized (holderLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        // FragmentComponentManager builds the component from the host activity's component, so the
        // fragment must be attached first.
        return componentHolder.generatedComponent();
    }
}
