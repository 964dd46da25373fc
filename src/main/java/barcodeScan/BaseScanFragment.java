/*
 * A Hilt base fragment that wraps the fragment's context, builds a fragment component lazily and
 * injects the concrete fragment on its first attach. Both onAttach overloads build the component
 * context first and then inject once, guarded by injectionDone, so repeated attaches do not inject
 * again. getContext and onGetLayoutInflater hand out the wrapped context, which lets lookups made
 * through it reach the component. The default view model factory is routed through Hilt's fragment
 * factory. Injection casts this to NativeScanItemSelFragment, so an instance of any other type
 * fails on its first attach.
 */
package barcodeScan;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import common.ui.BaseItemSelectionFragment;

import dagger.hilt.internal.Preconditions;

public abstract class BaseScanFragment extends BaseItemSelectionFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is created. When true, getContext still
     * returns the wrapper after the parent context has become null.
     */
    public boolean contextFromParent = false;
    public final Object componentLock = new Object();
    /**
     * Keeps inject to at most one run per instance, even though both onAttach overloads can run.
     */
    public boolean injectionDone = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).inject((NativeScanItemSelFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = componentContext;
        // Rejects a second attach to a different activity, because the cached wrapper would still
        // point at the first one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).inject((NativeScanItemSelFragment) this);
        }
    }

    public final void ensureComponentContext() {
        // Built once and then reused. It is called after super.onAttach, so the parent context
        // exists when the wrapper is created.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach unless contextFromParent is set, there is no host
        // context, so null is returned instead of the wrapper.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component wrapper, so views inflated by this fragment carry
        // a context that can reach the component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Creates the component manager once, guarded by the lock.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
