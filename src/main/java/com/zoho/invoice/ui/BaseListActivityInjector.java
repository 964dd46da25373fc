/*
 * Declares the one call that supplies a BaseListActivity with its injected dependencies.
 */
package com.zoho.invoice.ui;

public interface BaseListActivityInjector {
    void injectActivity(BaseListActivity baseListActivity);
}
