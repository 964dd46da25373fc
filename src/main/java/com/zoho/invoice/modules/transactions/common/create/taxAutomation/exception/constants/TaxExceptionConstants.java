/*
 * Holds process-wide mutable static fields that start as null, zero or -1, plus two int constants.
 * Any code can read or reassign the mutable fields.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.constants;

import java.util.List;

import theme.ThemeResourceProvider;
import views.AddressView;

public final class TaxExceptionConstants {
    public static List exceptions = null;
    public static AddressView exceptionModel = null;
    public static ThemeResourceProvider resourceProvider = null;
    public static int appIcon = 0;
    /** Activities the app lock is not applied to. */
    public static List<Class<?>> excludedActivities = null;
    /**
     * Starts at -1, which lies outside every list index.
     */
    public static int selectedIndex = -1;
    /**
     * DEFAULT_EXCEPTION and NO_EXCEPTION are both 0, so comparing a value against one also matches
     * the other.
     */
    public static final int DEFAULT_EXCEPTION = 0;
    public static final int NO_EXCEPTION = 0;
}
