/*
 * Entry point type for the fragment's generated component. It declares no members, so nothing is
 * injected through it.
 */
package com.zoho.modules.settings.preference.general.presentation;

public interface GeneralPreferenceEntryPoint {
}
