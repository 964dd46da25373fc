package com.zoho.invoice.ui.voiceInput;

/**
 * Entry point of the voice input feature, implemented by the app component; no caller in the tree
 * reads a member of it, so it declares none.
 */
public interface VoiceInputEntryPoint {
}
