/*
 * Shows a bottom sheet banner inflated from transaction_suspend_banner. onCreateView builds its
 * view binding by hand, onViewCreated attaches the save click handler, and onDestroyView drops the
 * binding, so the fragment keeps no view reference after its view is destroyed.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import app.databinding.TransactionSuspendBannerBinding
import app.listeners.ClickDispatcher8

class SuspendBannerFragment: BaseBottomSheetFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why callers use safe calls.
     */
    var binding : TransactionSuspendBannerBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.transaction_suspend_banner, container, false)
        // Id of the first required child view that is missing
        var missingId = R.id.desc
        // The required children are checked in the order desc, line_item_save, title. missingId is
        // advanced before each check, so it names the first child not found.
        if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.desc) != null) {
            missingId = R.id.line_item_save
            val lineItemSave = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.line_item_save)
            if (lineItemSave != null) {
                // The root must be a LinearLayout; any other root type throws ClassCastException.
                val layout = view as LinearLayout
                if (ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.title) != null) {
                    // Only line_item_save is kept in the binding; desc and title are checked for
                    // presence only.
                    binding = TransactionSuspendBannerBinding(layout, lineItemSave)
                    return layout
                }
                missingId = R.id.title
            }
        }
        // Reached only when a required child is missing, so the fragment never runs with an
        // incomplete layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.lineItemSave?.setOnClickListener(ClickDispatcher8(this, 12))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
