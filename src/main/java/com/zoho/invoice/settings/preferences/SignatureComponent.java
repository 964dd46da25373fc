/*
 * Empty marker type that the signature activity's component is cast to.
 */
package com.zoho.invoice.settings.preferences;

public interface SignatureComponent {
}
