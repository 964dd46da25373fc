/*
 * Applies a unit chosen in the unit conversion sheet to the line being edited. Null ids count as
 * empty, so choosing the current unit does nothing. Tracked lines reopen tracking selection with a
 * copy carrying the new unit, while other lines get the conversion applied in place and the unit
 * row refreshed.
 */
package item.ui.screen

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class RetailLineItemUnitConversionListener(private val fragment: RetailLineItemFragment) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val li = fragment.lineItem ?: return
        val newUnitConversionId = result.getString("unit_conversion_id") ?: ""
        val currentUnitConversionId = li.unit_conversion_id ?: ""

        if (newUnitConversionId == currentUnitConversionId) return

        if (li.track_batch_number || li.track_serial_number) {
            fragment.showTrackingDetails(
                fragment.viewModel.copyLineWithUnit(li, newUnitConversionId),
                newUnitConversionId
            )
        } else {
            fragment.viewModel.unitConversion.applyUnitConversion(li, newUnitConversionId)
            fragment.updateUnitVisibility()
        }
    }
}
