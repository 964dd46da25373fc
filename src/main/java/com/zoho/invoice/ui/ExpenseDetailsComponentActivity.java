package com.zoho.invoice.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;

/**
 * Subclasses must be ExpenseDetailsActivity instances, because ExpenseDetailsContextListener casts
 * the activity to that type.
 */
public abstract class ExpenseDetailsComponentActivity extends BaseActivity implements ur.c_2 {
    public volatile sr.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ExpenseDetailsComponentActivity() {
        addOnContextAvailableListener(new ExpenseDetailsContextListener(this));
    }

    public final sr.a_2 getComponentManager() {
        // This is double-checked locking. Volatile lets the unlocked read see a fully built
        // manager, and the lock prevents creating two.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The manager hook runs after the superclass onCreate. onDestroy below keeps the same
        // order.
        super.onCreate(savedInstanceState);
        getComponentManager().c();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().a();
    }
}
