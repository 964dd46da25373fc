/*
 * Base activity for the contact preferences screen that supplies a dependency-injection component
 * and connects view-model creation to it. The component manager is created at most once and shared
 * by generatedComponent, the view-model factory and the saved-state handling. onCreate fills the
 * saved-state holder's extras and onDestroy clears the holder. Both steps happen only when the
 * Application implements GeneratedComponentManager.
 */
package com.zoho.invoice.ui.preferences;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;

import app.invoice.prefs.ActivityContextListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ContactPreferencesActivity extends BaseActivity implements GeneratedComponentManager<Object> {
	/**
	 * volatile is needed so the double-checked locking below hands other threads a fully built
	 * manager.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	public Hilt_ContactPreferencesActivity() {
		// Registering in the constructor puts the listener in place before the context becomes
		// available.
		this.addOnContextAvailableListener(new ActivityContextListener(this));
	}

	// Lazily creates the component manager with double-checked locking.
	public final ActivityComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the parent factory so view models of this activity are created through the
		// injection-aware factory.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	@CallSuper
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getApplication() instanceof GeneratedComponentManager) {
		    SavedStateHandleHolder savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
		    // Extras are set only while the holder is invalid, so an already filled holder is left
		    // as it is.
		    if (savedStateHandleHolder.isInvalid()) {
		        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
		    }
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (getApplication() instanceof GeneratedComponentManager) {
		    // Clearing happens after super.onDestroy, once the activity's own teardown is done.
		    getComponentManager().getSavedStateHandleHolder().clear();
		}
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}
}
