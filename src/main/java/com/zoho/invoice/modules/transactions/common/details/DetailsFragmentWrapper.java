/*
 * Keeps a final DetailsFragment reference captured at construction and has no other behaviour.
 */
package com.zoho.invoice.modules.transactions.common.details;

public final class DetailsFragmentWrapper {
    public final DetailsFragment fragment;

    public DetailsFragmentWrapper(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }
}
