package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.module.custommodule.details.viewmodel.Utf8Utils;
import com.zoho.invoice.base.BaseBottomSheetFragment;

import sr.e_2;
import sr.g_2;
import ur.c_2;

/**
 * Subclasses must be AutoCompleteFragment. Both onAttach overloads cast this instance to that
 * type.
 */
public abstract class AutoCompleteHiltFragment extends BaseBottomSheetFragment implements c_2 {

    public g_2 contextWrapper;

    public volatile e_2 componentManager;

    public boolean contextInitialized = false;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // Fragment.onAttach(Context) also calls onAttach(Activity) when hosted by an activity, so
        // the injected flag keeps this block from running twice.
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            AutoCompleteEntryPoint injector = (AutoCompleteEntryPoint) t4();
            AutoCompleteFragment autoCompleteFragment = (AutoCompleteFragment) this;
            injector.getClass();
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean argument;
        // Passes when no wrapper exists yet or when e_2.b of the existing wrapper is this
        // activity. Otherwise checkArgument rejects the attach.
        if (contextWrapper == null || e_2.b(contextWrapper) == activity) {
            argument = true;
        } else {
            argument = false;
        }
        Utf8Utils.checkArgument(argument,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            AutoCompleteEntryPoint injector = (AutoCompleteEntryPoint) t4();
            AutoCompleteFragment autoCompleteFragment = (AutoCompleteFragment) this;
            injector.getClass();
        }
    }

    /**
     * Builds the wrapper once. Later attaches reuse it, which is why the Activity overload checks
     * it against the new activity.
     */
    public final void initComponentManager() {
        if (contextWrapper == null) {
            contextWrapper = new g_2(super.getContext(), this);
            contextInitialized = or.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only before the first attach when contextInitialized is still false.
        // Otherwise it returns the wrapper, building it on demand.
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
        // Clones the inflater so that views inflated by this fragment receive the wrapper, not the
        // bare host context.
        return layoutInflater.cloneInContext(new g_2(layoutInflater, this));
    }

    @Override
    public final Object t4() {
        // Double-checked locking on a volatile field, so each fragment builds exactly one e_2 even
        // under concurrent calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.t4();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rr.a_2.b(
            this,
            super.getDefaultViewModelProviderFactory());

    }
}
