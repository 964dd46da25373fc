/*
 * Gives the signature bottom sheet its Hilt wiring. It lazily builds one FragmentComponentManager,
 * wraps the fragment's context on attach, and hands that wrapper back from getContext and through
 * the layout inflater. Both onAttach overloads build the wrapper and then run the component lookup
 * only once per instance, guarded by injected. The default ViewModel factory is routed through
 * Hilt's fragment factory, with the base fragment's factory passed in.
 */
package com.zoho.invoice.settings.template;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseBottomSheetFragment;

import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


/** Hilt base of {@link SignatureBottomSheet}: wraps the fragment's context and holds its component. */
public abstract class HiltBaseBottomSheet extends BaseBottomSheetFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Created at most once by generatedComponent. It is volatile so that a thread seeing it
     * non-null also sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor guarding the creation of componentManager, so that two threads cannot each build a
     * manager.
     */
    public final Object componentLock = new Object();
    /**
     * Set on the first onAttach, so the component lookup runs once even if the fragment is
     * attached again.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * Recorded when the wrapper is built. When true, getContext returns the saved wrapper even
     * while the base fragment reports no context.
     */
    public boolean contextInjected = false;

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops a thread that waited on the lock from replacing a manager another thread
        // just built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager creates the component on first request and returns it for this fragment.
        return componentManager.generatedComponent();
    } 

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before the component lookup, so getContext already returns it by
        // then.
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component's injector declares no members, so only the types are checked here.
            SignatureBottomSheetComponent generatedComponent = ((SignatureBottomSheetComponent) generatedComponent());
            SignatureBottomSheet sheet = (SignatureBottomSheet) this;
        } 
    }
 
    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with the given message when a wrapper already exists and FragmentComponentManager.b of it is not this
        // activity.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Runs after the check above, so a retained wrapper is only reused for the same activity.
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component's injector declares no members, so only the types are checked here.
            SignatureBottomSheetComponent generatedComponent = ((SignatureBottomSheetComponent) generatedComponent());
            SignatureBottomSheet sheet = (SignatureBottomSheet) this;
        } 
    }
    
    /**
     * Builds the wrapper only the first time, from the base fragment's context. Later calls keep
     * that first wrapper, which is why the activity overload of onAttach checks that the activity
     * is unchanged.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While the base fragment has no context, null is returned unless contextInjected was
        // recorded as true. In that case the saved wrapper is returned, even after detach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the base fragment's own factory to Hilt's fragment factory, and
        // returns the result as the default.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
    
    /**
     * Clones the inflater with a ContextWrapper wrapper, so views inflated by this fragment get that context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) { 
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Builds a separate wrapper around the inflater itself. It does not reuse the
        // contextWrapper field.
        return original.cloneInContext(
                FragmentComponentManager.createContextWrapper(original, this));
    } 

}
