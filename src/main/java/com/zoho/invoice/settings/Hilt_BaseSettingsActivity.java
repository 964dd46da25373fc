package com.zoho.invoice.settings;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;

import so.b_2;

import sr.a_2;

import ur.c_2;

/**
 * The constructor registers the context-available listener, so it is in place before any lifecycle
 * callback runs.
 */
public abstract class Hilt_BaseSettingsActivity extends BaseActivity implements c_2 {

    public volatile a_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_BaseSettingsActivity() {
        addOnContextAvailableListener(new b_2(this));
    }

    // Lazily creates the component manager using double-checked locking.
    public final a_2 componentManager() {
        // The field is volatile, so a thread that skips the lock still sees a fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate has finished.
        componentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy is final, so subclasses cannot bypass this call.
        componentManager().a();
    }

    /**
     * Creates the manager on the first call if it does not exist yet.
     */
    @Override
    public final Object t4() {
        return componentManager().t4();
    }
}
