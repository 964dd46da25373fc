/*
 * Applies edits of four text preferences (prefix, notes, terms and next_number) to the fragment's
 * transactionSettings, and mirrors each value into that preference's summary and text.
 */
package androidx.compose.foundation.layout

import androidx.preference.EditTextPreference
import androidx.preference.Preference

import app.invoice.prefs.InvoiceSettingsFragment

/**
 * A preference listener, with boundTarget an InvoiceSettingsFragment.
 */
class e_2(
    val boundTarget: Any?
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val outerFragment = boundTarget as InvoiceSettingsFragment
        // Keys outside these four change nothing. Each handled key expects a String newValue and
        // throws ClassCastException otherwise. With transactionSettings null, the settings write
        // is skipped but the summary and text still update.
        when (preference.key) {
            "prefix" -> {
                val value = newValue as String
                outerFragment.transactionSettings?.prefix_string = value
                outerFragment.prefixPreference?.summary = value
                val editTextPreference: EditTextPreference? = outerFragment.prefixPreference
                if (editTextPreference != null) {
                    editTextPreference.text = value
                }
            }
            "notes" -> {
                val value = newValue as String
                outerFragment.transactionSettings?.notes = value
                outerFragment.notesPreference?.summary = value
                val editTextPreference: EditTextPreference? = outerFragment.notesPreference
                if (editTextPreference != null) {
                    editTextPreference.text = value
                }
            }
            "terms" -> {
                val value = newValue as String
                outerFragment.transactionSettings?.terms = value
                outerFragment.termsPreference?.summary = value
                val editTextPreference: EditTextPreference? = outerFragment.termsPreference
                if (editTextPreference != null) {
                    editTextPreference.text = value
                }
            }
            "next_number" -> {
                val value = newValue as String
                outerFragment.transactionSettings?.next_number = value
                outerFragment.nextNumberPreference?.summary = value
                val editTextPreference: EditTextPreference? = outerFragment.nextNumberPreference
                if (editTextPreference != null) {
                    editTextPreference.text = value
                }
            }
        }
        // Returning false tells the preference framework not to store newValue itself. The value
        // reaches the screen only through the summary and text set above, and the settings only
        // through transactionSettings.
        return false
    }
}
