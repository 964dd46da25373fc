package barcodeScan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import common.ui.BaseItemSelectionFragment;

import com.zoho.finance.module.custommodule.details.viewmodel.Utf8Utils;

/**
 * Wraps the context once and runs injection once per instance. Both onAttach overloads share the
 * same steps.
 */
public abstract class BaseScanFragment extends BaseItemSelectionFragment implements ur.c_2 {
    public volatile sr.e_2 componentManager;
    public sr.g_2 componentContext;
    public boolean contextFromParent = false;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag makes injection run once even if onAttach fires again or through both
        // overloads.
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) t4()).inject((NativeScanItemSelFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        sr.g_2 fragmentContextWrapper = componentContext;
        // Reattaching to a different activity fails this check, because the wrapper built first is
        // never replaced.
        Utf8Utils.checkArgument(fragmentContextWrapper == null || sr.e_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) t4()).inject((NativeScanItemSelFragment) this);
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new sr.g_2(super.getContext(), this);
            // Recorded together with the wrapper. getContext reads it to decide whether to return
            // null.
            contextFromParent = or.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, and without a parent-provided context, this returns null instead of
        // wrapping a null base.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment instead of the bare inflater
        // context.
        return onGetLayoutInflater.cloneInContext(new sr.g_2(onGetLayoutInflater, this));
    }

    // Creates the component manager once, guarded by the lock.
    @Override
    public final Object t4() {
        // Volatile lets this unlocked check be read safely. The second check under the lock keeps
        // two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new sr.e_2(this);
                }
            }
        }
        return componentManager.t4();
    }
}
