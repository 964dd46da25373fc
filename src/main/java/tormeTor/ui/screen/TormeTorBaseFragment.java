/*
 * Hilt base fragment for TormeTorFragment. It wraps the fragment's context and layout inflater in
 * a Hilt context wrapper, routes the default ViewModel factory through Hilt, and lazily builds one
 * FragmentComponentManager per instance. Each onAttach overload builds the wrapper before
 * resolving the component once, guarded by injected; getContext and onGetLayoutInflater also build
 * the wrapper on demand.
 */
package tormeTor.ui.screen;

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

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseFragment;

/**
 * Wraps the context and layout inflater in ContextWrapper and keeps one component holder per fragment
 * instance.
 */
public abstract class TormeTorBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built holder
     * published by another thread.
     */
    public volatile FragmentComponentManager componentHolder;
    public ContextWrapper contextWrapper;
    /**
     * Taken from the Hilt flag when the wrapper is built; when true, getContext keeps returning
     * the wrapper after the base context becomes null.
     */
    public boolean contextReady = false;
    public final Object lock = new Object();
    /**
     * Ensures the component lookup runs once, even if both onAttach overloads fire.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Resolves the component entry point; this fragment has no members to inject.
            TormeTorEntryPoint entryPoint = (TormeTorEntryPoint) generatedComponent();
            // The cast requires every subclass to be TormeTorFragment; any other subclass throws
            // ClassCastException here.
            TormeTorFragment fragment = (TormeTorFragment) this;
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Passes only when no wrapper exists yet or FragmentComponentManager.b of it is this activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Comes after the activity check, so a retained fragment attached to a new activity fails
        // rather than reusing the stale wrapper.
        initContextWrapper();
        if (!injected) {
            injected = true;
            TormeTorEntryPoint entryPoint = (TormeTorEntryPoint) generatedComponent();
            TormeTorFragment fragment = (TormeTorFragment) this;
        }
    }

    /**
     * Only the first call creates a wrapper; later calls keep it even if the base context changes.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, and after detach unless contextReady is set, matching the
        // base fragment.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory falls back to the base factory for ViewModels it does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through a Hilt-wrapped context lets inflated views see the fragment component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock once the holder exists, and the
        // inner test stops two threads from creating two holders.
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }
}
