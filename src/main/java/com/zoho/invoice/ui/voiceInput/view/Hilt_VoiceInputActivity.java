/*
 * Injects VoiceInputActivity from its Hilt activity component and routes view model creation
 * through Hilt. A context-available listener runs the injection once per instance through
 * VoiceInputActivityInjector. The component comes from an ActivityComponentManager that is built
 * lazily under a lock. When the application is a GeneratedComponentManager, onCreate gives the
 * manager's SavedStateHandleHolder the default creation extras if it has none, and onDestroy
 * clears that holder.
 */
package com.zoho.invoice.ui.voiceInput.view;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.invoice.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the voice input activity, written out as Hilt would generate it: the activity is
 * injected once, as soon as it has a context, from its activity component.
 */
public abstract class Hilt_VoiceInputActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first check in getComponentManager never sees a manager
     * another thread has only partly built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps the injection to one run per instance, even if the context-available listener fires
     * again.
     */
    public boolean injected = false;

    public Hilt_VoiceInputActivity() {
        // ComponentActivity dispatches this listener inside onCreate, before super.onCreate
        // returns, so the @Inject fields of VoiceInputActivity are set before its own onCreate
        // body continues.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((VoiceInputActivityInjector) generatedComponent()).injectVoiceInputActivity((VoiceInputActivity) this);
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory builds @HiltViewModel classes such as VoiceInputViewModel with
        // their injected constructor arguments, and hands any other class to the default factory
        // passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            getComponentManager().getSavedStateHandleHolder().clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
