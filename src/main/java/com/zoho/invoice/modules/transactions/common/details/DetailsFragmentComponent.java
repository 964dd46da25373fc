/*
 * Injection entry point for the DetailsFragment's dependencies, called from its Hilt base class.
 */
package com.zoho.invoice.modules.transactions.common.details;

public interface DetailsFragmentComponent {

    void inject(DetailsFragment detailsFragment);
}
