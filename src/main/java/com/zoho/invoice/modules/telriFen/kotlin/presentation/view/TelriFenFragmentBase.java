/*
 * Routes this bottom sheet's context, layout inflater and default view model factory through one
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out wrappers made by
 * FragmentComponentManager.createContextWrapper, and the stored wrapper is built on first need and
 * never replaced. Either onAttach overload builds the wrapper first and then injects once, guarded
 * by the injected flag.
 */
package com.zoho.invoice.modules.telriFen.kotlin.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zoho.invoice.base.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Bottom sheet base holding the component manager and context wrapper. The injection step casts
 * this to TelriFenFragment, so any other subclass fails on attach.
 */
public abstract class TelriFenFragmentBase extends BaseBottomSheetFragment
        implements GeneratedComponentManager<Object> {
  /**
   * Written once under componentLock and read without it, which is why it is volatile.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper componentContext;

  public boolean contextReady;

  public final Object componentLock = new Object();

  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // The first attach always passes since the wrapper is still null. A later attach from a
    // different activity throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should"
            + " not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      // The entry point declares no members; injecting only checks the component and fragment types.
      TelriFenEntryPoint entryPoint = (TelriFenEntryPoint) generatedComponent();
      TelriFenFragment fragment = (TelriFenFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // There are three cases. A present host context gives the wrapper. An absent host context with
    // the flag false gives null. An absent host context with the flag true gives the kept wrapper,
    // which must already exist because the flag is only set alongside it.
    if (super.getContext() == null && !contextReady) {
      return null;
    } else {
      ensureComponentContext();
      return componentContext;
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      // The entry point declares no members; injecting only checks the component and fragment types.
      TelriFenEntryPoint entryPoint = (TelriFenEntryPoint) generatedComponent();
      TelriFenFragment fragment = (TelriFenFragment) this;
    }
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models requested without an explicit factory go
    // through Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the parent inflater rather than changing it, so only views inflated for this fragment
    // see the wrapped context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Set before the casts in either onAttach, so the injection block runs at most once per
   * instance.
   */
  public boolean injected = false;
}
