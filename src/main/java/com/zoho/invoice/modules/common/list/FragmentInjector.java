/*
 * Injection entry point the fragment component implements to inject a ListFragment.
 */
package com.zoho.invoice.modules.common.list;

public interface FragmentInjector {
    void injectFragment(ListFragment listFragment);
}
