package com.zoho.invoice.modules.newTax.kotlin.presentation.inputTaxCredit.view;

/** Component type that {@link InputTaxCreditFragmentBase} casts its generated component to. */
public interface InputTaxCreditEntryPoint {
}
