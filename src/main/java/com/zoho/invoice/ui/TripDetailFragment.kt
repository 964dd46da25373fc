package com.zoho.invoice.ui

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zoho.erp.retail.R

/**
 * The trip's details entered by hand: the odometer start and end readings (or the distance for a
 * manual trip); the distance is worked out from the readings and kept with the trip's start and
 * stop in the user preferences the GPS trip uses.
 */
class TripDetailFragment : Fragment() {

    private var startReading: EditText? = null
    private var endReading: EditText? = null
    private var distanceView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = resources.getDimensionPixelSize(R.dimen.zf_size_15dp)
        val isOdometer = arguments?.getString(TripIntentKeys.FRAGMENT_KEY) == TripIntentKeys.ODOMETER_DETAIL_FRAGMENT
        startReading = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = if (isOdometer) getString(R.string.zb_odometer_start_reading) else getString(R.string.zb_trip_distance)
        }
        endReading = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = getString(R.string.zb_odometer_end_reading)
            visibility = if (isOdometer) View.VISIBLE else View.GONE
        }
        distanceView = TextView(context)
        val save = Button(context).apply {
            text = getString(R.string.zohoinvoice_android_common_save)
            setOnClickListener { saveTrip(isOdometer) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(startReading)
            addView(endReading)
            addView(distanceView)
            addView(save)
        }
    }

    /** The trip's distance: end minus start reading, or the typed distance; null while invalid. */
    fun getDistance(isOdometer: Boolean): Double? {
        val start = startReading?.text?.toString()?.toDoubleOrNull() ?: return null
        if (!isOdometer) return start.takeIf { it > 0 }
        val end = endReading?.text?.toString()?.toDoubleOrNull() ?: return null
        return (end - start).takeIf { it > 0 }
    }

    private fun saveTrip(isOdometer: Boolean) {
        val distance = getDistance(isOdometer)
        if (distance == null) {
            distanceView?.text = getString(R.string.zb_invalid_trip_distance)
            return
        }
        val unit = requireContext().getSharedPreferences("ServicePrefs", 0).getString("mileage_unit", "km")
        distanceView?.text = "$distance $unit"
        requireContext().getSharedPreferences("UserPrefs", 0).edit()
            .putString("trip_distance", distance.toString())
            .putBoolean("trip_from_odometer", isOdometer)
            .apply()
        activity?.setResult(android.app.Activity.RESULT_OK)
        activity?.finish()
    }

    companion object {
        /** The screen name this fragment passes as ZFConstants.SCREEN_NAME. */
        const val SCREEN_NAME = "trip_detail_screen"
    }
}
