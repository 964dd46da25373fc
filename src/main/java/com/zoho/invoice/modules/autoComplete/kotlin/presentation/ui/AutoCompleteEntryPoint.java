/*
 * Methodless type that AutoCompleteHiltFragment casts its generated component to when injecting.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui;

public interface AutoCompleteEntryPoint {
}
