/*
 * Builds the app component lazily for the application and injects the delegate once, before
 * BaseAppDelegate's own onCreate runs.
 */
package app.di2;

import androidx.annotation.CallSuper;

import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.invoice.common.ZIAppDelegate;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseInjectedAppDelegate extends BaseAppDelegate implements GeneratedComponentManager<Object> {
    /**
     * The component is first created on the first generatedComponent() call, wrapping this
     * delegate as the application context.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new AppComponent(new ApplicationContextModule(this)));
    public boolean injected = false;

    @Override
    @CallSuper
    public void onCreate() {
        // The flag blocks a second injection if onCreate runs again; the cast means a subclass
        // that is not a ZIAppDelegate throws ClassCastException here.
        if (!this.injected) {
            this.injected = true;
            ((AppDelegateInjector) this.componentManager.generatedComponent()).inject((ZIAppDelegate) this);
        }
        // Runs after injection, so injected fields are already set when BaseAppDelegate.onCreate
        // executes.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
}
