/*
 * Inflates the customer portal promotion sheet and checks by hand that its three required child
 * views are present. It then wraps the root and the learn-more view in a binding. Once the view
 * exists, it records a tracking event and wires the learn-more click. The binding lives only from
 * onCreateView to onDestroyView, so later code must treat it as nullable.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.common.list.ListClickListener
import databinding.CustomerPortalPromotionBinding

class CustomerPortalPromotionBottomSheet : BaseBottomSheetFragment() {

    var binding: CustomerPortalPromotionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.customer_portal_prmotion_layout, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.customer_portal_promotion_tv
        // Each nested check moves missingId on before the next lookup. If the text view exists but
        // the image view does not, the exception names did_you_know_imageview.
        if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.customer_portal_promotion_tv) != null) {
            missingId = R.id.did_you_know_imageview
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.did_you_know_imageview) != null) {
                missingId = R.id.learn_more_btn
                val learnMoreButton = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.learn_more_btn)
                if (learnMoreButton != null) {
                    // The root is cast to LinearLayout. The binding keeps only the root and the
                    // learn-more view; the text and image views are checked but not stored.
                    val layout = view as LinearLayout
                    binding = CustomerPortalPromotionBinding(layout, learnMoreButton)
                    return layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment drops the destroyed hierarchy, which is why onViewCreated
        // reaches the binding through safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, so a recreated sheet logs the event again.
        TrackingUtils.trackEvent("customer_portal_promotion_shown", "estimates")

        binding?.learnMoreButton?.setOnClickListener(ListClickListener(this, 5))
    }
}
