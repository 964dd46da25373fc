/*
 * Injection entry point for the OtherDetailsFragment's dependencies, called from its Hilt base
 * class.
 */
package com.zoho.invoice.modules.transactions.common.details;

public interface OtherDetailsFragmentComponent {

    void inject(OtherDetailsFragment otherDetailsFragment);
}
