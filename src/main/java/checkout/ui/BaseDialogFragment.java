/*
 * Gives a dialog fragment Hilt injection support: FragmentComponentManager wraps the fragment's
 * context and layout inflater, and a component is created lazily and fetched on first attach.
 * ensureContextInitialized builds the wrapper when it is first needed, getContext and
 * onGetLayoutInflater hand it out, and generatedComponent supplies the component used at attach
 * time. The injected flag limits the attach work to a single run per instance.
 */
package checkout.ui;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseDialogFragment extends AdaptiveDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked read in generatedComponent sees a fully built manager from any
     * thread.
     */
    public volatile FragmentComponentManager component;
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after the framework context is gone.
     */
    public boolean contextRetained = false;
    public boolean injected = false;

    public BaseDialogFragment() {
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // A wrapper left over from an earlier attach must belong to this same activity, otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextInitialized();
        // Both onAttach overloads share this flag, so the component lookup happens once no matter
        // how many times attach runs.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // These casts require a DialogFragmentComponent and a PaymentMethodsBottomSheet instance;
        // anything else throws ClassCastException on first attach, and getClass throws if the
        // component is null.
        DialogFragmentComponent dialogFragmentComponent = (DialogFragmentComponent) generatedComponent();
        PaymentMethodsBottomSheet paymentMethodsBottomSheet = (PaymentMethodsBottomSheet) this;
        dialogFragmentComponent.getClass();
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextInitialized();
        if (this.injected) {
            return;
        }
        this.injected = true;
        DialogFragmentComponent dialogFragmentComponent = (DialogFragmentComponent) generatedComponent();
        PaymentMethodsBottomSheet paymentMethodsBottomSheet = (PaymentMethodsBottomSheet) this;
        dialogFragmentComponent.getClass();
    }

    public final void ensureContextInitialized() {
        // Built only once; later calls reuse the same wrapper and the same contextRetained value.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless contextRetained is set; otherwise the wrapper is
        // built if needed and returned in place of the base context.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        ensureContextInitialized();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed along, so DefaultViewModelFactories has it to build on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager lazily, guarded by double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapped context means views inflated through this fragment get the Hilt
        // context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
