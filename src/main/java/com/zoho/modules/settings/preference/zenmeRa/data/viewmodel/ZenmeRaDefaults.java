/*
 * Holds a single shared integer default of zero.
 */
package com.zoho.modules.settings.preference.zenmeRa.data.viewmodel;

public final class ZenmeRaDefaults {
    public static final int DEFAULT_VALUE = 0;
}
