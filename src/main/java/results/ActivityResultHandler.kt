package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.modules.item.create.common.BaseItemFragment

/**
 * Activity results over [target]; [kind] selects the body. Kind 3 is the item form's batch / serial
 * number entry (opened from the tracking details): what it returns goes into the item and the
 * details are bound again (mask 1 batches, mask 2 serial numbers).
 */
class ActivityResultHandler(private val target: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            3 -> {
                val fragment = target as BaseItemFragment
                val extras = result.data?.extras ?: return
                val itemDetails = fragment.presenter.itemDetails ?: return
                val serialNumbers = extras.getSerializable("serial_numbers") as? ArrayList<String>
                val batches = extras.getSerializable("batches") as? ArrayList<BatchDetails>
                if (serialNumbers != null) {
                    itemDetails.serial_numbers = serialNumbers
                    BaseItemFragment.updateTrackingDetailsVisibility(fragment, 2)
                } else if (batches != null) {
                    itemDetails.batches = batches
                    BaseItemFragment.updateTrackingDetailsVisibility(fragment, 1)
                }
            }
        }
    }
}
