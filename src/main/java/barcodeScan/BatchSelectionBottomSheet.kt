/*
 * Shows a bottom sheet that the user cannot cancel, listing the batches passed in the arguments
 * under "batches". It reports the outcome to the parent fragment manager as the fragment result
 * "batch_selection_result", with the batch under "batch_details". The close button and
 * onCloseRequested both send a null batch through selectBatch, so the parent must read null as
 * "closed without a choice". The sheet is locked expanded and takes the full width.
 */
package barcodeScan

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.databinding.BottomSheetBinding
import com.zoho.erp.retail.R
import com.zoho.invoice.base.AdaptiveDialogFragment
import com.zoho.invoice.base.BottomSheetMode
import com.zoho.invoice.model.items.dorveDex.BatchDetails
import com.zoho.invoice.util.StringUtils
import dorveDex.batch.selection.common.BatchSelectionAdapter

class BatchSelectionBottomSheet : AdaptiveDialogFragment() {

    var batches: ArrayList<BatchDetails>? = null
    var binding: BottomSheetBinding? = null

    val sheetMode: BottomSheetMode = BottomSheetMode.LOCK_EXPANDED

    override val bottomSheetMode: BottomSheetMode get() {
        return sheetMode
    }

    override fun getWideBottomSheetWidthFraction(): Float = 1f

    override val sheetBackgroundColor: Int get() = ContextCompat.getColor(mActivity, R.color.zr_header_color)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = BottomSheetBinding.inflate(inflater, container)
        return this.binding?.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps cannot close the sheet, so the close paths shown here,
        // which all call selectBatch, are the ways out.
        isCancelable = false

        // The typed getSerializable exists from API 33; older versions use the untyped call, which
        // is why the deprecation is suppressed. Missing arguments or a missing key leave batches
        // null.
        batches = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable("batches", ArrayList::class.java) as ArrayList<BatchDetails>?
            else it.getSerializable("batches") as? ArrayList<BatchDetails>
        }

        this.binding?.header?.apply {
            title.text = getString(R.string.zb_select_batch)
            subtitle.text = getString(R.string.zb_multiple_batches_found_desc)
        }


        // An adapter is attached only when hasItems accepts the list; otherwise the list stays
        // empty, but the close button still works.
        if (StringUtils.hasItems(batches)) {
            val adapter = BatchSelectionAdapter(batches!!, true)
            adapter.listener = BatchSelectionListener(this)
            this.binding?.apply {
                recyclerView.adapter = adapter
            }
        }

        this.binding?.header?.closeButton?.setOnClickListener {
            selectBatch(null)
        }
    }

    /**
     * The result is posted before dismiss, so the parent gets it even though the sheet then goes
     * away.
     */
    fun selectBatch(batch: BatchDetails?) {
        parentFragmentManager.setFragmentResult("batch_selection_result", bundleOf("batch_details" to batch))
        dismiss()
    }

    override fun onCloseRequested() {
        selectBatch(null)
    }

}
