/*
 * Empty marker interface that the opening-balance fragment casts its component to.
 */
package com.zoho.invoice.modules.contact.openingbalance.presentation;

public interface OpeningBalanceSheetEntryPoint {
}
