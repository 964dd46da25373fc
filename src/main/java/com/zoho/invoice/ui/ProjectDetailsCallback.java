/*
 * Single-method callback interface whose implementers receive a ProjectDetailsActivity instance.
 */
package com.zoho.invoice.ui;

public interface ProjectDetailsCallback {
    void onDetailsAvailable(ProjectDetailsActivity activity);
}
