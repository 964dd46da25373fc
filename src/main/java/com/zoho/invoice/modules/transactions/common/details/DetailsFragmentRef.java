/*
 * Immutable holder of a single DetailsFragment reference, fixed at construction.
 */
package com.zoho.invoice.modules.transactions.common.details;

public final class DetailsFragmentRef {
    public final DetailsFragment fragment;

    public DetailsFragmentRef(DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }
}
