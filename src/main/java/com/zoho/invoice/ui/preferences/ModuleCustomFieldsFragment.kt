/*
 * Builds a preference screen holding a single "custom_fields" category for one module's entity
 * code, read from the arguments that newInstance sets, then hands over to the base class's
 * loadCustomFields.
 */
package com.zoho.invoice.ui.preferences

import android.os.Bundle
import androidx.preference.PreferenceCategory
import com.zoho.invoice.ui.CustomFieldsPreferenceFragment

/** The stored custom fields of one module (entity code in "entity_type"), for [CustomFieldActivity]. */
class ModuleCustomFieldsFragment : CustomFieldsPreferenceFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        // Without arguments the entity code falls back to 4, the invoice module in
        // CustomFieldActivity's table.
        entityType = arguments?.getInt("entity_type", 4) ?: 4
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        preferenceScreen = screen
        screen.addPreference(PreferenceCategory(requireContext()).apply {
            key = "custom_fields"
            isIconSpaceReserved = false
        })
        loadCustomFields()
    }

    companion object {
        fun newInstance(entityType: Int) = ModuleCustomFieldsFragment().apply {
            arguments = Bundle().apply { putInt("entity_type", entityType) }
        }
    }
}
