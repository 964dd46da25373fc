package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.autocomplete;

/**
 * Hilt injector its base class casts the generated component to; the component implements it. The class has no injected members, so it declares none.
 */
public interface EWayBillAutoCompleteBottomSheet_AutoCompleteBottomSheetUtilsInjector {
}
