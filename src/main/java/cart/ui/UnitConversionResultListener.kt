/*
 * Handles two fragment results by kind: for a retail cart fragment it applies a newly chosen unit
 * conversion to a cart line, and for an email contact chooser it reacts to whether a primary email
 * was updated. The cart branch does nothing unless the line exists and the chosen conversion
 * differs from its current one.
 */
package cart.ui

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentResultListener
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.common.details.email.EmailContactChooseActivity

// Shared fragment result listener; kind selects what target is.
class UnitConversionResultListener(val target: Any, val kind: Int) :
  FragmentResultListener {
  override fun onFragmentResult(key: String, bundle: Bundle) {
    when (kind) {
      0 -> (target as RetailCartFragment).let { activity ->
        val lineItem =
          activity.viewModel.findLineByCartId(bundle.getString("cart_line_item_id"))
        if (lineItem != null) {
          // A missing unit_conversion_id becomes empty and a null line id is read as empty, so
          // both count as no conversion and no change is made.
          val selectedUnitConversionId = bundle.getString("unit_conversion_id") ?: ""
          if (selectedUnitConversionId != lineItem.unit_conversion_id.orEmpty()) {
            val index = activity.viewModel
              .indexOfCartLine(bundle.getString("cart_line_item_id"))
            // Lines without batch or serial tracking get the new unit directly; tracked lines open
            // tracking details on a copy carrying the new unit, at the line's index.
            if (!lineItem.track_batch_number && !lineItem.track_serial_number) {
              activity.viewModel
                .updateUnitConversion(lineItem.item_id, lineItem.cartLineId, selectedUnitConversionId)
              activity.notifyItemListRefresh()
            } else {
              val tracking =
                activity.viewModel.copyLineWithUnit(lineItem, selectedUnitConversionId)
              if (tracking != null) activity.openTrackingDetails(tracking, index, selectedUnitConversionId)
            }
          }
        }
      }
      else -> (target as EmailContactChooseActivity).let { activity ->
        if (bundle.getBoolean("isUpdated", false)) {
          val email = bundle.getString("email", "")
          val errorMessage = activity.getString(R.string.zb_android_primary_email_address_added, email,activity.getString(
            R.string.app_name)
          )
          // The toast shows only for a non-blank email, but onEmailUpdated runs either way; a
          // false or absent isUpdated closes the activity instead.
          if (!email.isNullOrBlank()) {
            Toast.makeText(
              activity, errorMessage,
              Toast.LENGTH_SHORT
            ).show()
          }
          activity.onEmailUpdated()
        } else {
          activity.finish()
        }
      }
    }
  }
}
