/*
 * Hilt base for the close-register fragment. It wraps the fragment context in a component context
 * and lazily builds one FragmentComponentManager. It injects once, on whichever onAttach runs
 * first. getContext, the layout inflater and the default ViewModel factory all go through that
 * component context. onAttach must run before injection-dependent calls. ensureComponentContext
 * then generatedComponent is the order followed in each attach path.
 */
package register.closeRegister.ui.screen;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class CloseRegisterFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first attach, or until getContext is called with a host context
     * present.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds whether the getContext fix is disabled for this host. When it is, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    public boolean contextInitialized = false;
    public final Object lock = new Object();
    /**
     * Guards against running injection twice when both onAttach overloads are invoked for one
     * attach.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            CloseRegisterEntryPoint injector = (CloseRegisterEntryPoint) generatedComponent();
            CloseRegisterFragment closeRegisterFragment = (CloseRegisterFragment) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A retained fragment re-attached to a different activity fails this check instead of
        // reusing a wrapper bound to the old one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            CloseRegisterEntryPoint injector = (CloseRegisterEntryPoint) generatedComponent();
            CloseRegisterFragment closeRegisterFragment = (CloseRegisterFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() rather than the overridden getContext. The override calls
            // this method, so calling it here would recurse.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, with the fix flag false, returns null instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component-context wrapper so views inflated by this fragment
        // see the Hilt context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // Second null check inside the lock, so two threads racing past the first check
                // still create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
