package register.unmapRegister.screen;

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
import dagger.hilt.internal.GeneratedComponent;

/**
 * The unmap-register screen's Hilt base, as the other register screens have theirs: its view model
 * (UnmapRegisterViewModel, @Inject constructor) comes from the Hilt view model factory. Both
 * onAttach overloads share one injected flag, so the entry point is looked up at most once per
 * instance even if both overloads run.
 */
public abstract class UnmapRegisterFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager generatedComponentHolder;
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper componentManager;

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject (the view model comes from the factory); only the cast and the null check remain.
            GeneratedComponent entryPoint = (GeneratedComponent) generatedComponent();
            entryPoint.getClass();
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on a first attach; fails only when a manager already exists and FragmentComponentManager.b of it is
        // not this activity. This must run before ensureComponentManager so that it sees the
        // manager from an earlier attach.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        if (!injected) {
            injected = true;
            GeneratedComponent entryPoint = (GeneratedComponent) generatedComponent();
            entryPoint.getClass();
        }
    }

    /**
     * Builds the manager once per instance. Later calls keep the first manager and the first
     * contextReady value, even if the context has changed since.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // super.getContext() will be null before onAttach, non-null after.
    @Override
    public final Context getContext() {
        // Returns null only while detached with contextReady false. Otherwise callers get
        // componentManager, never the base context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    // Inflate views with a context wrapper bound to this fragment.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflation wraps the inflater in a new ContextWrapper instead of reusing componentManager.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // The unlocked first check relies on generatedComponentHolder being volatile, so other
        // threads see a fully built holder.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }
}
