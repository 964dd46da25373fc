package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity that holds the component manager and registers injection before any context
 * exists.
 */
public abstract class Hilt_StripeTapToPayActivity extends AppCompatActivity implements ur.c_2 {
    public volatile sr.a_2 componentManager;
    public final Object lock;
    public boolean injected;

    public Hilt_StripeTapToPayActivity() {
        this.lock = new Object();
        this.injected = false;
        // Registered in the constructor because the context-available callback can fire before
        // onCreate runs.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public final sr.a_2 getComponentManager() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // instance, and the second check under the lock stops two threads each building one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new sr.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return rr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        getComponentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().a();
    }

    @Override // ur.c_2
    public final Object t4() {
        return getComponentManager().t4();
    }
}
