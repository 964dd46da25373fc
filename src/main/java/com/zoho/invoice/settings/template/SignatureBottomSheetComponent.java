package com.zoho.invoice.settings.template;

/** Entry point of the signature sheet's component. */
public interface SignatureBottomSheetComponent {}
