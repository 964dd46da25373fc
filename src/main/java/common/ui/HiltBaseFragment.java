/*
 * Base fragment that connects a fragment to Hilt. On attach it creates a context wrapper once and,
 * on the first attach only, obtains the fragment component from a holder that is created lazily
 * and shared across threads. getContext and onGetLayoutInflater return that wrapper, the ViewModel
 * factory is wrapped for Hilt view models, and startFragment stacks another fragment over this
 * one.
 */
package common.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.erp.retail.R;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Set before the component is first obtained, so a later attach through either onAttach
     * overload skips that step.
     */
    public boolean injected = false;

    /**
     * Created once in initComponentManager and reused on every later attach and getContext call.
     */
    public ContextWrapper componentManager;
    /**
     * True when FragmentGetContextFix is disabled. getContext then returns the wrapper even after
     * the parent context becomes null.
     */
    public boolean parentContextReady = false;

    /**
     * Guards the first creation of componentHolder in generatedComponent.
     */
    public final Object holderLock = new Object();
    /**
     * Declared volatile so that a holder assigned under the lock is visible to threads that read
     * it without locking.
     */
    public volatile FragmentComponentManager componentHolder;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            GeneratedComponent injector = (GeneratedComponent) generatedComponent();
            // Nothing to inject; only the casts and the null check remain
            ModuleSelectionFragment fragment = (ModuleSelectionFragment) this;
            injector.getClass();
        }
    }

    @MainThread
    @Override
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching is accepted only to the same activity the existing wrapper was built from;
        // any other activity throws.
        Preconditions.checkState(componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            GeneratedComponent injector = (GeneratedComponent) generatedComponent();
            // Nothing to inject; only the casts and the null check remain
            ModuleSelectionFragment fragment = (ModuleSelectionFragment) this;
            injector.getClass();
        }
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), HiltBaseFragment.this);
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
        // Wraps the default factory so that Hilt view models are created through the component,
        // and others fall back to it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper bound to this fragment, so inflated views can
        // reach the fragment and its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component holder
        if (componentHolder == null) {
            synchronized (holderLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        // FragmentComponentManager builds the component from the host activity's component, so the
        // fragment must be attached before this is called.
        return componentHolder.generatedComponent();
    }

    /**
     * Opens fragment over this screen in the host's container, on the back stack under the
     * fragment's class name, so back returns here.
     */
    public final void startFragment(Fragment fragment) {
        // The simple class name serves as both the tag and the back-stack entry name. commit
        // schedules the transaction rather than running it at once.
        String tag = fragment.getClass().getSimpleName();
        // The parent's layout needs a view with id container, or adding the fragment fails when
        // the transaction runs.
        getParentFragmentManager().beginTransaction()
                .add(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
