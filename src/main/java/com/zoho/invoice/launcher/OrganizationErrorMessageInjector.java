/*
 * Methodless type the activity's generated component is cast to before injection.
 */
package com.zoho.invoice.launcher;

public interface OrganizationErrorMessageInjector {
}
