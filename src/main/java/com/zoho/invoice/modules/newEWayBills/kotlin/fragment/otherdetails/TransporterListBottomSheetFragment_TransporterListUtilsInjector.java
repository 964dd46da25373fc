/*
 * Declares the empty interface that TransporterListBottomSheetBase casts its component to during
 * attach.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails;

public interface TransporterListBottomSheetFragment_TransporterListUtilsInjector {}
