/*
 * Empty marker type; ActivityContextListener casts the activity's generated component to it.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

public interface StripeTapToPayComponent {
}
