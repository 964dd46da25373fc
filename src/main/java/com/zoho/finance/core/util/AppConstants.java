/*
 * Holds the package name as a public, non-final static string that other code can reassign.
 */
package com.zoho.finance.core.util;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AppConstants {

    @NotNull
    public static String appPackageName = "com.zoho.books";

}
