package com.zoho.invoice.modules.transactions.common.create.taxAutomation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.TaxSplitUpBottomSheetBinding
import app.dispatch.SwitchFunction
import com.billing.options.ClickHandler
import com.skydoves.balloon.Balloon
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

/**
 * Shows how the taxes of the transaction on the parent form were worked out: the contact, the
 * from and to addresses with their verification, the taxes applied and each line item's tax. The
 * data comes from the parent form's dialogHelper.splitTaxData and is drawn by SwitchFunction
 * kind 6 each time it changes.
 */
class TaxSplitUpBottomSheet : BaseBottomSheetFragment() {

    var binding: TaxSplitUpBottomSheetBinding? = null

    /** The tooltip open on the sheet; the next tooltip dismisses it before replacing it. */
    var balloon: Balloon? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = TaxSplitUpBottomSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showData = SwitchFunction(this, 6)
        parentForm(this)?.dialogHelper?.splitTaxData?.observe(viewLifecycleOwner) { showData(it) }
    }

    override fun onDestroyView() {
        balloon?.dismiss()
        balloon = null
        binding = null
        super.onDestroyView()
    }

    companion object {

        private fun parentForm(sheet: TaxSplitUpBottomSheet) = sheet.parentFragment as? BaseTransactionsFragment

        /**
         * The organization's side of the transaction: the address it dispatches from. An empty
         * address when the form has none, so callers always get an address to format.
         */
        @JvmStatic
        fun getOrganizationAddress(sheet: TaxSplitUpBottomSheet): Address =
            parentForm(sheet)?.presenter?.transactionDetails?.dispatchFromAddress ?: Address()

        /**
         * Shows the verification of [address] in [icon] and [status]. The icon of an address
         * that is not verified explains, when tapped, how to verify it.
         */
        @JvmStatic
        fun fillAddressFields(address: Address?, sheet: TaxSplitUpBottomSheet, icon: ImageView?, status: TextView?) {
            val isVerified = address?.addressVerificationStatus == "verified"
            icon?.setImageResource(if (isVerified) R.drawable.ic_zb_selected_tick else R.drawable.ic_warning_with_circle_bg)
            status?.text = sheet.mActivity.getString(if (isVerified) R.string.zb_address_verified else R.string.zb_address_not_verified)
            if (icon != null) {
                icon.setOnClickListener(if (isVerified) null else ClickHandler(2, sheet, icon))
            }
        }
    }
}
