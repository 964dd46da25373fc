/*
 * Fragment base that ties a fragment into Hilt. onAttach builds the context wrapper and then marks
 * the fragment injected once. getContext and onGetLayoutInflater hand out wrapped contexts, and
 * the component manager is created once under a lock. The wrapper and both flags are set on the
 * first attach and kept for the fragment's life.
 */
package settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for a fragment whose context and layout inflater are wrapped by Hilt's fragment context wrapper, with the component
 * manager built lazily on first use.
 */
public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Taken from FragmentGetContextFix; when true, getContext still returns the wrapper after the
     * base context has become null.
     */
    public boolean contextInjected;
    /**
     * Ensures that attaching a second time does not repeat injection.
     */
    public boolean injected;
    /**
     * Volatile, so that the unlocked null check in componentManager sees a fully built instance
     * made on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock;

    public HiltFragment() {
        super();
        this.contextInjected = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    @CallSuper
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Creates the wrapper only on the first attach; later attaches keep it.
        this.ensureComponentManager();
        if(!this.injected) {
            this.injected = true;
            // The generated injector has no members to set on this fragment.
            ComponentHolder injector = (ComponentHolder) this.generatedComponent();
            // Only a RefreshIntervalFragment can attach: for any other subclass this cast throws
            // ClassCastException.
            RefreshIntervalFragment fragment = (RefreshIntervalFragment) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, the activity it wraps must be the one given now; otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if(!this.injected) {
            this.injected = true;
            // The generated injector has no members to set on this fragment.
            ComponentHolder injector = (ComponentHolder) this.generatedComponent();
            RefreshIntervalFragment fragment = (RefreshIntervalFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponentManager() {
        if(this.contextWrapper == null) {
            // Uses the base getContext because the override calls this method and would recurse
            // while the wrapper is still null.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null, and null is returned unless the context-fix flag
        // read at creation was true.
        if(super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.ensureComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base default factory passed in here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a clone of the inflater whose context is the Hilt wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner one stops two threads from both creating it.
        if(this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
