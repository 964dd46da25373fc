package barcodeScan

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.gallelia.GalleLiaFragment
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment

/**
 * [FragmentResultListener] shared by several fragments. [type] decides which
 * fragment [target] is and how the result bundle is applied to it.
 */
class SelectionResultListener(
    val target: BaseFragment,
    val type: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Any type other than 0 and 1 is treated as the batch quantity case, and a target of the
        // wrong class throws ClassCastException.
        when (type) {
            0 -> {
                // Applies the returned result to the cart and refreshes the scan screen.
                val fragment = target as NativeScanItemSelFragment
                fragment.viewModel.handleSelectionResult(bundle)
                fragment.updateItemDetails()
            }

            1 -> {
                val fragment = target as ContactDetailsFragment
                // A missing key reads as false, so the result is ignored.
                if (bundle.getBoolean("refresh_and_show_details")) {
                    fragment.loadContactDetails()
                }
            }

            else -> {
                // Hands every picked batch back when the result asks for it.
                val fragment = target as GalleLiaFragment
                if (bundle.getBoolean("select_all_picked_batches")) {
                    // A null picked list is returned as an empty list instead of being skipped.
                    fragment.returnSelectedBatches(fragment.pickedBatches ?: arrayListOf())
                }
            }
        }
    }
}
