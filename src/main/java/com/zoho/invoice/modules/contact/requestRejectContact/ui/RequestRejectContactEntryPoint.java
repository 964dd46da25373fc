package com.zoho.invoice.modules.contact.requestRejectContact.ui;

/**
 * Declares no members; onAttach only casts the generated component to this type.
 */
public interface RequestRejectContactEntryPoint {
}
