/*
 * Empty interface that the Hilt base class casts its generated component to.
 */
package com.zoho.invoice.modules.home.presentation;

public interface HomeFragmentComponent {
}
