package advInvTracking.batch

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BatchSelectionWithQtyBinding
import app.listeners.ClickDispatcher10
import app.retail.batch.BatchAdapter
import app.retail.batch.DialogActionListener
import app.retail.batch.DialogClickListener
import app.retail.batch.ViewClickListener
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import dorveDex.batch.selection.common.BatchSelectionPresenter

/**
 * Bottom sheet that picks batches of one item line with a quantity for each. The item's batches
 * are loaded through [BatchSelectionPresenter] (from the offline store when the arguments ask for
 * it); the line's current batches ("batches" argument) come preselected. Save (see
 * [ViewClickListener] 0) posts the chosen batches under the "select_batch_with_qty_request" result
 * key; closing with a selection asks first.
 */
class BatchSelectionWithQtyBSFragment : BaseBottomSheetFragment(), BatchSelectionPresenter.BatchSelectionView {

    var binding: BatchSelectionWithQtyBinding? = null
    var adapter: BatchAdapter? = null
    var presenter: BatchSelectionPresenter? = null

    /** True while the exit confirmation is on screen, so a second close does not stack another. */
    var isExitDialogShown = false

    /** The line's batches as passed in, edited in place by the adapter's quantity boxes. */
    private var selectedBatches: ArrayList<BatchDetails> = ArrayList()
    private var itemDetails: ItemsList? = null

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = savedInstanceState ?: arguments
        val batches = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getSerializable("batches", ArrayList::class.java)
        } else {
            args?.getSerializable("batches") as? ArrayList<*>
        } as ArrayList<BatchDetails>?
        selectedBatches = batches?.let { ArrayList(it) } ?: ArrayList()
        itemDetails = arguments?.getSerializable("item_details") as? ItemsList
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = BatchSelectionWithQtyBinding.inflate(inflater, container, false)
        binding = b
        b.title.text = itemDetails?.name ?: getString(R.string.zb_batches)
        b.batchList.layoutManager = LinearLayoutManager(mActivity)
        b.saveButton.setOnClickListener(ViewClickListener(this, 0))
        b.closeButton.setOnClickListener(ClickDispatcher10(this, 1))
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter looks the batches up by "item_id": the id of the line's item.
        val batchPresenter = BatchSelectionPresenter(this, arguments?.apply { putString("item_id", itemDetails?.item_id) }, null)
        batchPresenter.view = this
        presenter = batchPresenter
        batchPresenter.loadBatches(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("batches", selectedBatches)
    }

    override fun onDestroyView() {
        presenter?.view = null
        binding = null
        super.onDestroyView()
    }

    /** Closing with nothing chosen just closes; with a selection, it asks before dropping it. */
    fun showExitConfirmation() {
        if (selectedBatches.none { StringUtils.isPositiveQuantity(it.out_quantity, true) }) {
            dismiss()
            return
        }
        if (isExitDialogShown) return
        isExitDialogShown = true
        DialogUtils.showAlertDialog(
            mActivity,
            getString(R.string.zohoinvoice_android_common_discard_changes_title),
            getString(R.string.zb_exit_confirmation_message),
            getString(R.string.zohoinvoice_android_common_yes),
            getString(R.string.zohoinvoice_android_common_no),
            DialogClickListener(this, 0),
            DialogActionListener(this, 0),
            false,
        )
    }

    /** The adapter's running total of the chosen quantities. */
    fun setTotalQuantity(totalQuantity: Double) {
        binding?.totalQuantity?.text = getString(R.string.zb_total_quantity) + ": " +
            StringUtils.formatDecimalPlaces(totalQuantity)
    }

    override fun showBatchList(batches: ArrayList<BatchDetails>?, searchText: String?, shouldClearList: Boolean) {
        val list = batches ?: ArrayList()
        adapter = BatchAdapter(
            mActivity, this, list, selectedBatches, true,
            itemDetails?.sales_rate_formatted, itemDetails?.pricePreference, itemDetails?.itemRate,
        )
        binding?.batchList?.adapter = adapter
        setEmptyStateVisible(list.isEmpty())
    }

    override fun setProgressVisible(visible: Boolean) {
        binding?.progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun handleNetworkError(requestId: Int, errorCode: String?) {
        setProgressVisible(false)
        binding?.emptyText?.text = errorCode ?: getString(R.string.zohoinvoice_android_common_networkError_serverconnect)
        setEmptyStateVisible(true)
    }

    override fun setEmptyStateVisible(visible: Boolean) {
        binding?.emptyText?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.batchList?.visibility = if (visible) View.GONE else View.VISIBLE
    }
}
