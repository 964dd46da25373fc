package com.zoho.invoice.launcher;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.finance.activities.ZFGSFragmentActivity;

import org.jetbrains.annotations.NotNull;

import sr.a_2;
import ur.c_2;

/**
 * Base for GSFragmentActivity. Subclasses must be GSFragmentActivity, because the context listener
 * casts this instance to that type when injecting.
 */
public abstract class Hilt_GSFragmentActivity extends ZFGSFragmentActivity implements c_2 {

    public volatile a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_GSFragmentActivity() {
        // Registered in the constructor so injection runs as soon as a context exists, before the
        // subclass's own onCreate body.
        addOnContextAvailableListener(new GSFragmentActivityContextListener(this));
    }

    @NotNull
    @Override
    public String getAppPackageName() {
        return getPackageName();
    }

    @Override
    public final Object t4() {
        return componentManager().t4();
    }

    /**
     * Double-checked locking. The volatile field lets readers outside the lock see a fully built
     * instance, so each activity creates exactly one.
     */
    public final a_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager;
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate has completed.
        componentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rr.a_2.a(
            this,
            super.getDefaultViewModelProviderFactory());

    }

}
