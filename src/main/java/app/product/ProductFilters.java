/*
 * Exposes one shared default filter name taken from PlatformTypes.FilterDefaults.
 */
package app.product;

import names.FqName;

import org.jetbrains.annotations.NotNull;

import platform.PlatformTypes;

public final class ProductFilters {
    @NotNull
    public static final FqName DEFAULT_FILTER = PlatformTypes.FilterDefaults.DEFAULT_FQ_NAME;
}
