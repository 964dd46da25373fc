package com.zoho.invoice.modules.telriFen.kotlin.presentation.view;

/** Component type that {@link TelriFenFragmentBase} casts its generated component to. */
public interface TelriFenEntryPoint {
}
