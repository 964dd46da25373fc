/*
 * Hook the fragment component is cast to for injecting ContactDetailsFragment.
 */
package com.zoho.invoice.modules.contact.details;

public interface ContactDetailsInjector {
    public abstract void injectFragment(ContactDetailsFragment contactDetailsFragment);
}
