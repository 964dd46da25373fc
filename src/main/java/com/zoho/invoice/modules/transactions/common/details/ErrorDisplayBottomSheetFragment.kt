/*
 * A bottom sheet that shows errors passed in its arguments: a title, then either one inflated row
 * per entry of bottom_sheet_error_list or, when that list is empty, a single HTML message from
 * bottom_sheet_error_message. The binding is built by hand in onCreateView and lives until
 * onDestroyView. The close icon and the okay button both just dismiss the sheet.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.ErrorInfoBinding
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularButton
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseBottomSheetFragment

class ErrorDisplayBottomSheetFragment : BaseBottomSheetFragment() {
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * The binding is non-null only between onCreateView and onDestroyView; the !! uses in
     * onViewCreated rely on that order.
     */
    private var binding: ErrorInfoBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.error_display_info_bottomsheet, container, false)
        // Bind each required child view; the first missing one is reported by its resource name
        var missingId = R.id.close_icon
        val closeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.close_icon)
        if (closeIcon != null) {
            missingId = R.id.error_info_rootview
            val errorInfoRootview = ViewBindings.findChildViewById<LinearLayout>(view, R.id.error_info_rootview)
            if (errorInfoRootview != null) {
                missingId = R.id.error_message_textview
                val errorMessageTextview = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.error_message_textview)
                if (errorMessageTextview != null) {
                    missingId = R.id.okay_button
                    val okayButton = ViewBindings.findChildViewById<RobotoRegularButton>(view, R.id.okay_button)
                    if (okayButton != null) {
                        missingId = R.id.title
                        val titleTextview = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.title)
                        if (titleTextview != null) {
                            // The layout root must be an InsetAwareLinearLayout, or this cast
                            // throws.
                            val root = view as InsetAwareLinearLayout
                            binding = ErrorInfoBinding(root, closeIcon, errorInfoRootview, errorMessageTextview, okayButton, titleTextview)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.closeIcon.setOnClickListener {
            dismiss()
        }
        binding!!.okayButton.setOnClickListener {
            dismiss()
        }
        // Missing arguments give a null title, and a missing key gives an empty one.
        binding!!.titleTextview.text = arguments?.getString("bottomsheet_title_text", "")

        val errorList = arguments?.getStringArrayList("bottom_sheet_error_list") ?: arrayListOf()
        val textArray =  arguments?.getString("bottom_sheet_error_message")
        // The list wins over the message when both are given; with neither, the layout's default
        // content stays.
        if (errorList.isNotEmpty()) {
            // Existing children of the container are removed first, so only the passed errors
            // show.
            binding!!.errorInfoRootview.removeAllViews()
            for (error in errorList) {
                // Each row is inflated with the container as parent for its layout params but is
                // attached only by addView.
                val errorView = mActivity.layoutInflater.inflate(R.layout.einvoice_error_info_textview, binding!!.errorInfoRootview, false)
                errorView.findViewById<TextView>(R.id.error_message_textview).text = error
                binding!!.errorInfoRootview.addView(errorView)
            }
        } else if (!textArray.isNullOrEmpty()) {
            binding!!.errorInfoRootview.visibility = View.GONE
            binding!!.errorMessageTextview.visibility = View.VISIBLE
            // Html.fromHtml with flags 0, which is legacy mode, renders the message's markup.
            binding!!.errorMessageTextview.text = Html.fromHtml(textArray,0)
        }
    }
}
