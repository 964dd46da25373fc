/*
 * A bottom sheet fragment with two cards that send the user to UPI settings or to payment gateway
 * settings through the hosting BaseActivity. onCreateView inflates the layout, checks that each
 * required child view exists and keeps the root and both cards in binding. onViewCreated then
 * attaches click listeners to the cards, and onDestroy clears the binding.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.base.BaseBottomSheetFragment
import databinding.PaymentOptionsConfigureBottomSheetBinding

class PaymentOptionsConfigureFragment : BaseBottomSheetFragment() {
    /**
     * Null before onCreateView and after onDestroy, so the listeners reach it only through safe
     * calls.
     */
    private var binding: PaymentOptionsConfigureBottomSheetBinding? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.payment_options_configure_bottom_sheet, container, false)
        // The title and the two divider lines are only checked, not kept. A missing one throws
        // here and the sheet is never built.
        view.findRequiredView<RobotoMediumTextView>(R.id.char_title)
        val configureUpiCardview = view.findRequiredView<MaterialCardView>(R.id.configure_upi_cardview)
        view.findRequiredView<View>(R.id.line1)
        view.findRequiredView<View>(R.id.line2)
        val setupPgCardview = view.findRequiredView<MaterialCardView>(R.id.setup_pg_cardview)
        val root = view as InsetAwareLinearLayout
        binding = PaymentOptionsConfigureBottomSheetBinding(root, configureUpiCardview, setupPgCardview)
        return root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the host is not a BaseActivity, the safe cast gives null and the click does nothing.
        binding?.configureUpiCardview?.setOnClickListener {
            (this.activity as? BaseActivity)?.navigateToUPISetting()
        }

        binding?.setupPgCardview?.setOnClickListener {
            (this.activity as? BaseActivity)?.navigateToPaymentGatewaySetting()
        }
    }

    // Fails the same way a generated view binding does when a required child view is missing
    private fun <T : View> View.findRequiredView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
