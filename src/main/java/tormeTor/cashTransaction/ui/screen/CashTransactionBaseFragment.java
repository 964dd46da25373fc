package tormeTor.cashTransaction.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.module.custommodule.details.viewmodel.k;
import com.zoho.invoice.base.BaseFragment;

/**
 * Wraps the context and layout inflater in sr.g_2 and keeps one component holder per fragment
 * instance.
 */
public abstract class CashTransactionBaseFragment extends BaseFragment implements ur.c_2 {
    public volatile sr.e_2 componentHolder;
    public sr.g_2 contextWrapper;
    public boolean contextReady = false;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads can run for one attach, so this flag keeps the entry point
        // lookup to a single run.
        if (!injected) {
            injected = true;
            // Resolves the component entry point; this fragment has no members to inject.
            CashTransactionEntryPoint entryPoint = (CashTransactionEntryPoint) t4();
            CashTransactionDetailsFragment fragment = (CashTransactionDetailsFragment) this;
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        sr.g_2 fragmentContextWrapper = contextWrapper;
        // Passes only when no wrapper exists yet or sr.e_2.b of it is this activity; otherwise it
        // reports the message about different contexts.
        k.a(fragmentContextWrapper == null || sr.e_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            CashTransactionEntryPoint entryPoint = (CashTransactionEntryPoint) t4();
            CashTransactionDetailsFragment fragment = (CashTransactionDetailsFragment) this;
        }
    }

    public final void initContextWrapper() {
        // Built once; later calls keep the first wrapper and its contextReady value.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new sr.g_2(context, this);
            contextReady = or.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless the wrapper was already marked ready.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater gets a fresh wrapper around itself rather than the cached contextWrapper.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new sr.g_2(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object t4() {
        // Double-checked locking: componentHolder is volatile, so at most one holder is created
        // and other threads see it fully built.
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new sr.e_2(this);
                }
            }
        }
        return componentHolder.t4();
    }
}
