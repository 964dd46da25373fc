package com.zoho.invoice.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

/**
 * Subclasses must be BaseListActivity instances, because the context listener casts the activity
 * to that type for injection.
 */
public abstract class ComponentDefaultActivity extends DefaultActivity implements ur.c_2 {
    public volatile sr.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ComponentDefaultActivity() {
        addOnContextAvailableListener(new ComponentContextListener(this));
    }

    public final sr.a_2 getComponentManager() {
        // This is double-checked locking. Volatile lets the unlocked read see a fully built
        // manager, and the lock stops two managers being created.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new sr.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return rr.a_2.a(this, defaultViewModelProviderFactory);
    }

    @Override
    public final Object t4() {
        return getComponentManager().t4();
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().a();
    }
}
