/*
 * Empty marker type that the bottom sheet's component is cast to during attach.
 */
package com.zoho.invoice.address.fragment;

public interface BottomSheetEntryPoint {
}
