/*
 * Declares an empty class with no fields or methods.
 */
package com.zoho.modules.invoice;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class InvoiceModuleMarker {
}
