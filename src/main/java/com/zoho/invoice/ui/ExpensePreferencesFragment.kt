package com.zoho.invoice.ui

import android.os.Bundle
import androidx.camera.core.ListenerDispatcher
import androidx.preference.ListPreference
import com.zoho.erp.retail.R
import com.zoho.invoice.clientapi.core.ZIApiController

/**
 * Expense settings: the distance unit of mileage expenses ("mileage_unit" in ServicePrefs, km or
 * mi, where the mileage screens read it). A change goes through the preference listener, which
 * updates [expenseSettings] and the row's summary before the value is stored.
 */
class ExpensePreferencesFragment(val apiController: ZIApiController? = null) : BasePreferenceFragment() {

    /** The settings shown on this screen. */
    class ExpenseSettings(var mileageUnit: String? = null)

    var expenseSettings: ExpenseSettings? = null
    var mileageUnitPreference: ListPreference? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = "ServicePrefs"
        val context = requireContext()
        val storedUnit = preferenceManager.sharedPreferences?.getString("mileage_unit", "km") ?: "km"
        expenseSettings = ExpenseSettings(storedUnit)

        val screen = preferenceManager.createPreferenceScreen(context)
        val unitPreference = ListPreference(context).apply {
            key = "mileage_unit"
            title = getString(R.string.zb_mileage_unit)
            dialogTitle = getString(R.string.zb_mileage_unit)
            entries = arrayOf(getString(R.string.zb_unit_kilometers), getString(R.string.zb_unit_miles))
            entryValues = arrayOf("km", "mi")
            setDefaultValue("km")
            isIconSpaceReserved = false
            onPreferenceChangeListener = ListenerDispatcher(this@ExpensePreferencesFragment, 0)
        }
        screen.addPreference(unitPreference)
        preferenceScreen = screen
        unitPreference.value = storedUnit
        unitPreference.summary = unitPreference.entry
        mileageUnitPreference = unitPreference
    }
}
