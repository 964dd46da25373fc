/*
 * Shows e-invoice stamp counts in a bottom sheet fragment. onCreateView inflates the layout and
 * builds a StampDetailsBinding by hand, failing at once if a needed view is absent. onViewCreated
 * then reads the counts from the fragment arguments into freeStamps and paidStamps. It writes
 * them, along with the title, into the bound views.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import bindings.StampDetailsBinding
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoBoldTextView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.invoice.base.BaseBottomSheetFragment

class StampDetailsFragment : BaseBottomSheetFragment() {

    /**
     * Both counts stay at 0 until onViewCreated reads the arguments.
     */
    var freeStamps = 0
    var paidStamps = 0

    var binding: StampDetailsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.transaction_stamp_details, container, false)
        // Binds the layout by hand and reports the first required view that is missing
        var missingId = R.id.mx_einvoice_available_stamp_text
        // The two label views are only checked for presence; only the two value views and the
        // title go into the binding.
        if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.mx_einvoice_available_stamp_text) != null) {
            missingId = R.id.mx_einvoice_available_stamp_value
            val availableStampValue = ViewBindings.findChildViewById<RobotoBoldTextView>(view, R.id.mx_einvoice_available_stamp_value)
            if (availableStampValue != null) {
                missingId = R.id.mx_einvoice_free_stamp_text
                if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.mx_einvoice_free_stamp_text) != null) {
                    missingId = R.id.mx_einvoice_free_stamp_value
                    val freeStampValue = ViewBindings.findChildViewById<RobotoBoldTextView>(view, R.id.mx_einvoice_free_stamp_value)
                    if (freeStampValue != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.title)
                        if (title != null) {
                            // The root view must be a LinearLayout, or this cast throws.
                            val layout = view as LinearLayout
                            binding = StampDetailsBinding(layout, availableStampValue, freeStampValue, title)
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so an absent count shows as "0". With no
            // arguments at all, both fields keep their earlier values.
            freeStamps = it.getInt("free_stamps")
            paidStamps = it.getInt("paid_stamps")
        }

        binding?.title?.text = getString(R.string.mx_einvoice_stamp_count)
        binding?.availableStampValue?.text = freeStamps.toString()
        binding?.freeStampValue?.text = paidStamps.toString()
    }

}
