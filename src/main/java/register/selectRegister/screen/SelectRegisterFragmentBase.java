/*
 * Wraps the fragment's context in a ContextWrapper from FragmentComponentManager, builds the
 * component lazily and runs a one-time entry-point lookup on attach. Each onAttach overload calls
 * ensureComponentManager before generatedComponent, and getContext hands out the wrapper instead
 * of the raw context. The Activity overload also rejects a re-attach to a different activity, and
 * ViewModel factories and inflaters are routed through Hilt.
 */
package register.selectRegister.screen;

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

public abstract class SelectRegisterFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
   /**
    * Volatile so the unlocked null check in generatedComponent sees a fully constructed manager
    * written by another thread.
    */
   public volatile FragmentComponentManager generatedComponentHolder;
   /**
    * When true, getContext returns the wrapper even while super.getContext() is null.
    */
   public boolean contextReady = false;
   public final Object componentLock = new Object();
   /**
    * Shared by both onAttach overloads so the entry-point lookup runs once per instance, even if
    * the fragment attaches again.
    */
   public boolean injected = false;
   public ContextWrapper componentManager;

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         // The entry point declares no members, so only the cast and the null check remain.
         SelectRegisterEntryPoint entryPoint = (SelectRegisterEntryPoint) this.generatedComponent();
         // Throws ClassCastException unless the instance is a SelectRegisterFragment; the value
         // itself is not used.
         SelectRegisterFragment fragment = (SelectRegisterFragment) this;
         entryPoint.getClass();
      }
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // sameActivity is false only when a manager exists and FragmentComponentManager.b of it is not this activity,
      // so a first attach always passes.
      check: {
         ContextWrapper wrapper = this.componentManager;
         if (wrapper != null) {
            if (FragmentComponentManager.findActivity(wrapper) != activity) {
               sameActivity = false;
               break check;
            }
         }

         sameActivity = true;
      }

      // Runs before ensureComponentManager so it compares against the wrapper kept from an earlier
      // attach; a mismatch makes checkState throw IllegalStateException with this message.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         SelectRegisterEntryPoint entryPoint = (SelectRegisterEntryPoint) this.generatedComponent();
         SelectRegisterFragment fragment = (SelectRegisterFragment) this;
         entryPoint.getClass();
      }
   }

   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         // super.getContext() is used because this class's getContext calls
         // ensureComponentManager, which would recurse while componentManager is still null.
         Context context = super.getContext();
         this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
         boolean fixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         this.contextReady = fixEnabled;
      }

   }

   @Override
   public final Context getContext() {
      // Before any attach super.getContext() is null, so this returns null unless contextReady was
      // set; afterwards callers get componentManager, not the host context.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
      return factory;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // A fresh wrapper is built over the inflater on each call rather than reusing
      // componentManager.
      LayoutInflater wrappedInflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      return wrappedInflater;
   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final Object generatedComponent() {
      if (this.generatedComponentHolder == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentHolder == null) {
               this.generatedComponentHolder = new FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponentHolder.generatedComponent();
   }
}
