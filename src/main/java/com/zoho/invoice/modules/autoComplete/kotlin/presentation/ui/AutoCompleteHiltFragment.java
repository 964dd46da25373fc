/*
 * Abstract Hilt base for AutoCompleteFragment that wraps the fragment's context with
 * FragmentComponentManager and holds a lazily built component. Attaching builds the wrapper once
 * and runs the one-time injection step. After that, getContext and onGetLayoutInflater hand out
 * the wrapper instead of the raw host context.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AutoCompleteHiltFragment extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {

    /**
     * Created once by initComponentManager from the host context and reused afterwards;
     * onAttach(Activity) compares its activity with each new host.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    /**
     * Holds the flag read once when the wrapper is built; when true, getContext keeps returning
     * the wrapper even after super.getContext() turns null.
     */
    public boolean contextInitialized = false;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Both onAttach overloads run this guarded block, so whichever reaches it first injects
        // and the other skips.
        if (!injected) {
            injected = true;
            AutoCompleteEntryPoint injector = (AutoCompleteEntryPoint) generatedComponent();
            AutoCompleteFragment autoCompleteFragment = (AutoCompleteFragment) this;
            // getClass throws on a null component; no inject call follows, as
            // AutoCompleteEntryPoint declares no methods.
            injector.getClass();
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean argument;
        // Passes when no wrapper exists yet or when FragmentComponentManager.b of the existing wrapper is this
        // activity. Otherwise checkArgument rejects the attach.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            argument = true;
        } else {
            argument = false;
        }
        // A false flag makes checkState fail with this message, so a fragment re-attached to
        // another activity is rejected instead of keeping the old wrapper.
        Preconditions.checkState(argument,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            AutoCompleteEntryPoint injector = (AutoCompleteEntryPoint) generatedComponent();
            AutoCompleteFragment autoCompleteFragment = (AutoCompleteFragment) this;
            injector.getClass();
        }
    }

    public final void initComponentManager() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls this method and
            // would recurse while the wrapper is still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and the flag false, so null is
        // returned; once attached, the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        } else {
            initComponentManager();
            return contextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so each fragment builds exactly one FragmentComponentManager even
        // under concurrent calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());

    }
}
