/*
 * Chooses the key name for location or warehouse ids from one app preference flag. The flag is
 * read on first use and then kept in a static field.
 */
package com.zoho.invoice.util;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LocationIdHelper {
    @Nullable
    public static Boolean cachedLocationEnabled;

    @NotNull
    public static String getLocationOrWarehouseIdKey() {
        if (isLocationEnabled()) {
            return "location_id";
        }
        return "warehouse_id";
    }

    // The value is looked up once and then cached.
    public static boolean isLocationEnabled() {
        if (cachedLocationEnabled == null) {
            cachedLocationEnabled = AppUtils.isFlagEnabled(AppUtils.getAppPreferences(InvoiceUtil.getAppContext()));
        }
        Boolean locationEnabled = cachedLocationEnabled;
        if (locationEnabled != null) {
            return locationEnabled;
        }
        return false;
    }
}
