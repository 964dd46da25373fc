/*
 * Builds a switch and a km/mi radio pair in code, each set from its stored value and written back
 * as soon as it changes. The GPS flag lives in UserPrefs, while the unit lives under the same
 * ServicePrefs key that the expense preferences screen writes, so a unit chosen on either screen
 * shows on the other.
 */
package com.zoho.invoice.ui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.edit
import com.zoho.erp.retail.R

/**
 * Mileage tracking settings: GPS tracking on or off ("is_gps_enabled", what the trip screen
 * reads) and the distance unit ("mileage_unit", km or mi).
 */
class MileageTrackingSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.zb_mileage_tracking_settings)
        val userPrefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        val servicePrefs = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
        val padding = resources.getDimensionPixelSize(R.dimen.zf_size_15dp)
        val gpsSwitch = SwitchCompat(this).apply {
            text = getString(R.string.zb_gps_tracking)
            isChecked = userPrefs.getBoolean("is_gps_enabled", false)
            // The listener is attached after isChecked is set, so loading the stored value writes
            // nothing back.
            setOnCheckedChangeListener { _, checked -> userPrefs.edit { putBoolean("is_gps_enabled", checked) } }
        }
        // The framework ids give the two buttons fixed, distinct ids, which check() and the
        // listener compare against.
        val km = RadioButton(this).apply { id = android.R.id.text1; text = "km" }
        val mi = RadioButton(this).apply { id = android.R.id.text2; text = "mi" }
        val units = RadioGroup(this).apply {
            orientation = RadioGroup.HORIZONTAL
            addView(km)
            addView(mi)
            // Any stored value other than "mi", a missing one included, selects km. It is checked
            // before the listener is attached, so the stored value is not rewritten.
            check(if (servicePrefs.getString("mileage_unit", "km") == "mi") mi.id else km.id)
            setOnCheckedChangeListener { _, checkedId ->
                servicePrefs.edit { putString("mileage_unit", if (checkedId == mi.id) "mi" else "km") }
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(gpsSwitch)
            addView(units)
        })
    }
}
