package com.zoho.invoice.ui.voiceInput.data;

/**
 * Entry point of the voice input data layer, implemented by the app component; no caller in the
 * tree reads a member of it, so it declares none.
 */
public interface VoiceInputDataEntryPoint {
}
