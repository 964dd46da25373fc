package register.selectRegister.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.module.custommodule.details.viewmodel.Utf8Utils;
import com.zoho.invoice.base.BaseFragment;

/**
 * This class follows the same attach flow as the open-register base. The injected flag keeps the
 * entry point lookup to one call across both onAttach overloads.
 */
public abstract class SelectRegisterFragmentBase extends BaseFragment implements ur.c_2 {
   public volatile sr.e_2 generatedComponentHolder;
   public boolean contextReady = false;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public sr.g_2 componentManager;

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         // The entry point declares no members, so only the cast and the null check remain.
         SelectRegisterEntryPoint entryPoint = (SelectRegisterEntryPoint) this.t4();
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
      // sameActivity is false only when a manager exists and sr.e_2.b of it is not this activity,
      // so a first attach always passes.
      check: {
         sr.g_2 wrapper = this.componentManager;
         if (wrapper != null) {
            if (sr.e_2.b(wrapper) != activity) {
               sameActivity = false;
               break check;
            }
         }

         sameActivity = true;
      }

      // Must stay ahead of ensureComponentManager, because that method never replaces an existing
      // manager.
      Utf8Utils.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         SelectRegisterEntryPoint entryPoint = (SelectRegisterEntryPoint) this.t4();
         SelectRegisterFragment fragment = (SelectRegisterFragment) this;
         entryPoint.getClass();
      }
   }

   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = new sr.g_2(context, this);
         // contextReady is set only here, on first creation. getContext keeps returning the
         // manager after detach only if this was true.
         boolean fixEnabled = or.a_2.a(super.getContext());
         this.contextReady = fixEnabled;
      }

   }

   @Override
   public final Context getContext() {
      // Returns null only when detached and contextReady is false. Otherwise it always returns the
      // manager, never the base context.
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
      ViewModelProvider.Factory factory = rr.a_2.b(this, defaultFactory);
      return factory;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each inflater gets its own new wrapper, separate from componentManager.
      LayoutInflater wrappedInflater = inflater.cloneInContext(new sr.g_2(inflater, this));
      return wrappedInflater;
   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final Object t4() {
      // The first check runs without the lock and relies on the volatile field to see a finished
      // holder.
      if (this.generatedComponentHolder == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentHolder == null) {
               this.generatedComponentHolder = new sr.e_2(this);
            }
         }
      }

      return this.generatedComponentHolder.t4();
   }
}
