package com.zoho.invoice.modules.transactions.common.create.lineItem.domain;

/**
 * Entry point of the line item screens, implemented by the app component; no caller in the tree
 * reads a member of it, so it declares none.
 */
public interface LineItemEntryPoint {
}
