/*
 * Abstract fragment base that routes its context, layout inflater and view-model factory through
 * dagger Hilt's FragmentComponentManager. On attach it builds a wrapper around the base context,
 * and getContext then returns that wrapper. The first attach, through either onAttach overload,
 * fetches the generated component and casts it to FragmentEntryPoint. generatedComponent lazily
 * creates a single manager per instance, guarded by componentLock, so it may be called from any
 * thread.
 */
package modules.dashboard.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.BaseSpinnerFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltSpinnerFragment extends BaseSpinnerFragment implements GeneratedComponentManager<Object> {
    /**
     * The fragment's base context wrapped for the component; built once and handed out by
     * getContext.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager componentHolder;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's base context is
     * gone.
     */
    public boolean injectionDone = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking. componentHolder is volatile so that a thread skipping the lock
        // sees a fully built manager. Only one FragmentComponentManager is ever created.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    public final void createComponentManager() {
        // Built once. injectionDone records whether the base context at that moment passed
        // FragmentGetContextFix.isFragmentGetContextFixDisabled.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectionDone = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null is returned only when there is no base context and the flag is false; otherwise the
        // wrapper is built if needed, so after detach with the flag true the old wrapper is still
        // returned.
        if (super.getContext() == null && !this.injectionDone) {
            return null;
        }
        createComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to DefaultViewModelFactories.getFragmentFactory and returns
        // the factory it produces.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a context wrapper, so views inflated through it see the
        // component's context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // The check fails only when a wrapper already exists and its activity differs from the one
        // now attaching; the first attach always passes.
        if (this.componentManager != null && FragmentComponentManager.findActivity(this.componentManager) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        // Both onAttach overloads share the injected flag, so the component is fetched and checked
        // once, whichever overload runs first.
        if (!this.injected) {
            this.injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            // This cast throws ClassCastException unless the concrete subclass is
            // HomeSpinnerFragment.
            HomeSpinnerFragment fragment = (HomeSpinnerFragment) this;
            // Nothing to inject; only the component and the fragment type are checked
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one does not compare the attaching context with the
        // wrapper's activity.
        createComponentManager();
        if (!this.injected) {
            this.injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            HomeSpinnerFragment fragment = (HomeSpinnerFragment) this;
            entryPoint.getClass();
        }
    }
}
