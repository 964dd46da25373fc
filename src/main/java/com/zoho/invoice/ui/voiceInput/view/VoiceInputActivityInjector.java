package com.zoho.invoice.ui.voiceInput.view;

/**
 * Injector of the voice input activity; the activity component implements it.
 */
public interface VoiceInputActivityInjector {
    void injectVoiceInputActivity(VoiceInputActivity voiceInputActivity);
}
