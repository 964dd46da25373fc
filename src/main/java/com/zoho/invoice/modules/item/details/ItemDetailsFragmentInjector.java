package com.zoho.invoice.modules.item.details;

/**
 * Injector of the item details fragment; the fragment component implements it.
 */
public interface ItemDetailsFragmentInjector {
    void injectItemDetailsFragment(ItemDetailsFragment itemDetailsFragment);
}
