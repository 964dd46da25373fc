/*
 * Shows a tax summary in Compose. The tax list and the taxable and tax totals are read from
 * arguments and handed, with the fragment, to TaxSummaryContent inside the binding's ComposeView.
 * The sheet's peek height is then set to 600 pixels and dragging stays enabled.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.invoice.base.BaseBottomSheetFragment
import app.databinding.ContactAddressBinding

class TaxDetailsBottomSheetFragment : BaseBottomSheetFragment() {

    lateinit var mBinding: ContactAddressBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent; the container argument is not used.
        mBinding = ContactAddressBinding.inflate(inflater, null)
        return mBinding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or non-List value gives null, and missing totals become empty strings. All
        // three are passed on unchanged.
        val taxList = arguments?.getSerializable("tax") as? List<*>
        val taxTotal = arguments?.getString("tax_total") ?: ""
        val taxableTotal = arguments?.getString("taxable_total") ?: ""

        mBinding.composeView.setContent {
            TaxSummaryContent(taxList, taxableTotal, taxTotal, this)
        }

        view.let {
            val mBottomSheetBehavior = BottomSheetBehavior.from(it.parent as View)
            mBottomSheetBehavior.peekHeight = 600
            mBottomSheetBehavior.isDraggable = true
        }
    }
}
