/*
 * Bottom sheet that shows the mileage rate for editing, binding its views by hand and filling them
 * from its arguments. onCreateView looks up each required child in turn and stores the binding
 * only when all of them are found. Before each lookup it records the id being sought, so a missing
 * view can be reported by its resource name. onViewCreated attaches the update and close click
 * handlers and copies the label and formatted rate from the arguments. onDestroyView clears the
 * binding so the views are not held once the view is gone.
 */
package com.zoho.invoice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import app.databinding.MileageRateBinding
import ui.listeners.ClickRouter
import app.bottomsheet.ClickListenerDispatcher

class EditMileageFragment : BaseBottomSheetFragment() {
    /**
     * Null before onCreateView and after onDestroyView, so every use goes through a safe call.
     */
    var binding: MileageRateBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = layoutInflater.inflate(R.layout.edit_mileage_fragment, null, false)
        // Updated before each lookup, so at the throw it names the first view that was not found.
        var missingId = R.id.mileage_rate_text
        val mileageRateText = ViewBindings.findChildViewById<RobotoRegularEditText>(root, R.id.mileage_rate_text)
        if (mileageRateText != null) {
            missingId = R.id.rate_per_mile_label
            val ratePerMileLabel = ViewBindings.findChildViewById<RobotoRegularTextView>(root, R.id.rate_per_mile_label)
            if (ratePerMileLabel != null) {
                missingId = R.id.toolbar_close
                val toolbarClose = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.toolbar_close)
                if (toolbarClose != null) {
                    missingId = R.id.toolbar_label
                    // toolbar_label and toolbar_layout must exist but are not kept in the binding.
                    if (ViewBindings.findChildViewById<RobotoMediumTextView>(root, R.id.toolbar_label) != null) {
                        missingId = R.id.toolbar_layout
                        if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.toolbar_layout) != null) {
                            missingId = R.id.update_button
                            val updateButton = ViewBindings.findChildViewById<RobotoRegularTextView>(root, R.id.update_button)
                            if (updateButton != null) {
                                // The layout's root must be a CoordinatorLayout, because this cast
                                // would otherwise fail.
                                val layout = root as CoordinatorLayout
                                binding = MileageRateBinding(layout, mileageRateText, ratePerMileLabel, toolbarClose, updateButton)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // For example, if only update_button is absent, missingId is still R.id.update_button and
        // the message names that view.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handlers are attached here because onViewCreated runs only after onCreateView has
        // set the binding.
        binding?.updateButton?.setOnClickListener(ClickListenerDispatcher(10, this))
        binding?.toolbarClose?.setOnClickListener(ClickRouter(this, 8))
        // Arguments are read only while the fragment is attached.
        if (isAdded) {
            val binding = binding
            if (binding != null) {
                binding.ratePerMileLabel.text = arguments?.getString("mileage_rate_label")
                binding.mileageRateText.setText(arguments?.getString("mileage_rate_value_formatted"))
            }
        }
    }
}
