/*
 * Lists scanned items in a bottom sheet, reading them from the cursor of a RetailItemViewModel
 * owned by this sheet. Row clicks go to ItemSelectionResultListener and the close button goes to
 * ClickActionHandler. If the view model holds no cursor, no adapter is set and the list stays
 * empty, but the close button is still wired.
 */
package barcodeScan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.BottomSheetBinding
import app.listeners.ClickActionHandler
import com.zoho.invoice.base.AdaptiveDialogFragment
import item.ui.viewmodel.RetailItemViewModel

class ItemSelectionBottomSheet : AdaptiveDialogFragment() {

    var binding: BottomSheetBinding? = null
    /**
     * viewModels() scopes the view model to this sheet, so the cursor is whatever this sheet's own
     * instance holds.
     */
    private val viewModel: RetailItemViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.cursor != null) {
            val recyclerAdapter = ScannedItemListAdapter(mActivity, viewModel.cursor!!)
            recyclerAdapter.setItemClickListener(ItemSelectionResultListener(this))
            binding?.let { it.recyclerView.adapter = recyclerAdapter }
        }

        binding?.let {
            it.header.closeButton.setOnClickListener(ClickActionHandler(this, 1))
        }

    }
}
