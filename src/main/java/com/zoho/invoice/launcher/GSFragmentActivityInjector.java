package com.zoho.invoice.launcher;

/**
 * The object returned by generatedComponent() must implement this, or the injection cast fails.
 */
public interface GSFragmentActivityInjector {
    void injectGSFragmentActivity(GSFragmentActivity activity);
}
